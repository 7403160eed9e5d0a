/*
 * Stand-in for the p01 library (not to be had): a small working replacement with only the member
 * that the project calls.
 */
package p01.exe.ejie.sql;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class BDConnectionHelpper
{
	/**
	 * The settings of one database connection of an application: the class-path resource
	 * /aplicacion/conexion.properties, with the keys url, user and password.
	 */
	public static Properties obtainConnectionProperties(String aplicacion, String conexion)
	{
		Properties props = new Properties();
		try (InputStream in = BDConnectionHelpper.class.getResourceAsStream("/"+aplicacion+"/"+conexion+".properties"))
		{
			props.load(in);
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
		return props;
	}
}
