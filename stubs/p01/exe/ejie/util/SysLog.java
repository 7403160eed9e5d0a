/*
 * Stand-in for the p01 library (not to be had): a small working replacement with only the member
 * that the project calls.
 */
package p01.exe.ejie.util;

public class SysLog
{
	/**
	 * Writes one line to the standard error: level, application, category and text.
	 */
	public static void logLine(int nivel, String aplicacion, String categoria, String texto)
	{
		System.err.println(nivel+" "+aplicacion+" "+categoria+" "+texto);
	}
}
