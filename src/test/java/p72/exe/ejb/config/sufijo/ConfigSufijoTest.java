package p72.exe.ejb.config.sufijo;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import p01.exe.ejie.sql.BDConnectionHelpper;
import weblogic.ejb.deployment.dd.BeanDescriptor;

/**
 * The jobs of ConfigSufijo, deployed as the example deploys it, on the tests' own H2 database
 * (src/test/resources/p72/pasarelaPagos.properties).
 */
class ConfigSufijoTest
{
	static final Properties conx = BDConnectionHelpper.obtainConnectionProperties("p72", "pasarelaPagos");

	ConfigSufijoCMPBeanHomeImpl home = new ConfigSufijoCMPBeanHomeImpl();
	ConfigSufijoCMPPSWebLogic_CMP_RDBMS store = new ConfigSufijoCMPPSWebLogic_CMP_RDBMS();

	@BeforeEach
	void deploy() throws Exception
	{
		store.setup(home, ConfigSufijoCMPBean.class, new BeanDescriptor(ConfigSufijoCMPBean.class, ConfigSufijoCMPBeanEOImpl.class, conx), new Hashtable());
		sql("DELETE FROM P7206T00");
	}

	static int sql(String statement, Object... values) throws Exception
	{
		try (Connection connection = DriverManager.getConnection(conx.getProperty("url"), conx.getProperty("user"), conx.getProperty("password"));
			PreparedStatement prepared = connection.prepareStatement(statement))
		{
			for (int i = 0; i < values.length; i++)
				prepared.setObject(i + 1, values[i]);
			if (!prepared.execute())
				return prepared.getUpdateCount();
			try (ResultSet rows = prepared.getResultSet())
			{
				rows.next();
				return rows.getInt(1);
			}
		}
	}

	static int rows(String pasarela, String entidad, String sufijo) throws Exception
	{
		return sql("SELECT COUNT(*) FROM P7206T00 WHERE PSRLID05 = ? AND ENTIDA03 = ? AND SUFIJO06 = ?", pasarela, entidad, sufijo);
	}

	@Test
	void createInsertsTheKeysAndRefusesThemAgain() throws Exception
	{
		ConfigSufijoCMP entry = home.create("P", "E", "S", "<c/>");
		assertEquals("S", entry.getSufijo());
		assertEquals(1, rows("P", "E", "S"));
		assertThrows(DuplicateKeyException.class, () -> home.create("P", "E", "S", "<c/>"));
		// an insert that fails with no row to read back is not a duplicate
		assertThrows(EJBException.class, () -> home.create("P", null, "S", "<c/>"));
	}
}
