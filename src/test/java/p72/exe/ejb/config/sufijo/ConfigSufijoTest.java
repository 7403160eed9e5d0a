/*
 * Checks ConfigSufijo end to end. Before each test, the home and store are redeployed and P7206T00
 * is emptied. The sql helper reads and writes the table over plain JDBC, so each check compares
 * what the home returns with what the table holds. The entries helper turns found remote objects
 * into sorted text lines.
 */
package p72.exe.ejb.config.sufijo;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import p01.exe.ejie.sql.BDConnectionHelpper;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.pstore.KeyNotFoundException;

/**
 * The jobs of ConfigSufijo, deployed as the example deploys it, on the tests' own H2 database
 * (src/test/resources/p72/pasarelaPagos.properties).
 */
class ConfigSufijoTest
{
	/**
	 * Loaded once and used both for deployment and for the direct connections, so both reach the
	 * same database.
	 */
	static final Properties conx = BDConnectionHelpper.obtainConnectionProperties("p72", "pasarelaPagos");

	ConfigSufijoCMPBeanHomeImpl home = new ConfigSufijoCMPBeanHomeImpl();
	ConfigSufijoCMPPSWebLogic_CMP_RDBMS store = new ConfigSufijoCMPPSWebLogic_CMP_RDBMS();

	@BeforeEach
	void deploy() throws Exception
	{
		// Setup hands this store to the home, and no home call works before it. The DELETE runs on
		// every test, but the table itself persists.
		store.setup(home, ConfigSufijoCMPBean.class, new BeanDescriptor(ConfigSufijoCMPBean.class, ConfigSufijoCMPBeanEOImpl.class, conx), new Hashtable());
		sql("DELETE FROM P7206T00");
	}

	static Connection connect() throws Exception
	{
		return DriverManager.getConnection(conx.getProperty("url"), conx.getProperty("user"), conx.getProperty("password"));
	}

	/**
	 * Returns the update count when the statement yields no result set, otherwise the first column
	 * of the first row. It suits statements such as INSERT, DELETE and ALTER, and single-value
	 * queries such as COUNT(*).
	 */
	static int sql(String statement, Object... values) throws Exception
	{
		try (Connection connection = connect();
			PreparedStatement prepared = connection.prepareStatement(statement))
		{
			for (int i = 0; i < values.length; i++)
				prepared.setObject(i + 1, values[i]);
			if (!prepared.execute())
				return prepared.getUpdateCount();
			try (ResultSet rows = prepared.getResultSet())
			{
				// The query must return at least one row, because the first column is read without
				// checking.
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
		// The same three key values again, so the second insert hits an existing row.
		assertThrows(DuplicateKeyException.class, () -> home.create("P", "E", "S", "<c/>"));
		// an insert that fails with no row to read back is not a duplicate
		assertThrows(EJBException.class, () -> home.create("P", null, "S", "<c/>"));
	}

	/**
	 * Two rows share P and E, one differs only in entidad and one only in instanciaPasarela. This
	 * lets the listing test show that both columns filter.
	 */
	static void insertFour() throws Exception
	{
		sql("INSERT INTO P7206T00 VALUES ('P', 'E', 'S1', '<a/>'), ('P', 'E', 'S2', '<b/>'), ('P', 'F', 'S1', '<c/>'), ('Q', 'E', 'S1', '<d/>')");
	}

	/** Each entry as "instanciaPasarela entidad sufijo xml", sorted. */
	static List<String> entries(Collection found) throws Exception
	{
		List<String> entries = new ArrayList<>();
		for (Iterator it = found.iterator(); it.hasNext(); )
		{
			ConfigSufijoCMP entry = (ConfigSufijoCMP) it.next();
			entries.add(entry.getInstanciaPasarela() + " " + entry.getEntidad() + " " + entry.getSufijo() + " " + entry.getConfigXML());
		}
		// Sorting keeps the assertions independent of the order in which the finders return
		// entries.
		Collections.sort(entries);
		return entries;
	}

	@Test
	void findByPrimaryKeyReadsTheEntryAndItsXml() throws Exception
	{
		home.create("P", "E", "S", null);
		// The entry is created without xml and the column is filled directly, so the finder must
		// read the xml from the table.
		sql("UPDATE P7206T00 SET XCONFG06 = '<config/>'");
		assertEquals(List.of("P E S <config/>"), entries(List.of(home.findByPrimaryKey(new ConfigSufijoPK("P", "E", "S")))));
		assertThrows(ObjectNotFoundException.class, () -> home.findByPrimaryKey(new ConfigSufijoPK("P", "E", "X")));
		// Comparing the class rejects subclasses, so a null key must not come back as
		// ObjectNotFoundException.
		assertEquals(FinderException.class, assertThrows(FinderException.class, () -> home.findByPrimaryKey(null)).getClass());

		// With the xml column renamed, loading the xml fails. The finally block restores the
		// column, because the next tests reuse the table.
		sql("ALTER TABLE P7206T00 ALTER COLUMN XCONFG06 RENAME TO XCONFG99");
		try
		{
			// This count includes the helper's own open session, and so does the later one, so
			// equal counts mean the failed load opened nothing it kept.
			int sessions = sql("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
			String message = assertThrows(ObjectNotFoundException.class, () -> home.findByPrimaryKey(new ConfigSufijoPK("P", "E", "S"))).getMessage();
			// The oid in the message is the key's toString, P:E:S.
			assertTrue(message.contains("EJBException: Error al cargar el xml") && message.contains("oid ='P:E:S'"), message);
			assertEquals(sessions, sql("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS"), "the failed load released its connection");
		}
		finally
		{
			sql("ALTER TABLE P7206T00 ALTER COLUMN XCONFG99 RENAME TO XCONFG06");
		}
	}

	@Test
	void findByPasarelaAndEntidadListsOnlyThatInstanceAndEntity() throws Exception
	{
		insertFour();
		assertEquals(List.of("P E S1 <a/>", "P E S2 <b/>"), entries(home.findByPasarelaAndEntidad("P", "E")));
	}

	@Test
	void findAllListsEveryEntry() throws Exception
	{
		insertFour();
		assertEquals(List.of("P E S1 <a/>", "P E S2 <b/>", "P F S1 <c/>", "Q E S1 <d/>"), entries(home.findAll()));
	}

	@Test
	void removeDeletesTheRowAndAGoneEntryIsAnError() throws Exception
	{
		home.create("P", "E", "S", null);
		ConfigSufijoCMP entry = home.findByPrimaryKey(new ConfigSufijoPK("P", "E", "S"));
		entry.remove();
		assertEquals(0, rows("P", "E", "S"));
		// The row is already gone, and EntityEJBObject.remove wraps any failure of the second
		// remove in RemoveException.
		assertThrows(RemoveException.class, entry::remove);
	}

	@Test
	void settersChangeTheObjectAndNotTheTable() throws Exception
	{
		home.create("P", "E", "S", null);
		ConfigSufijoCMP entry = home.findByPrimaryKey(new ConfigSufijoPK("P", "E", "S"));
		// The setters change only the bean's fields, and no store call follows, so the row stays
		// under P, E, S.
		entry.setInstanciaPasarela("Q");
		entry.setEntidad("F");
		entry.setSufijo("T");
		// The entry was created with null xml and nothing set it since, so it prints as null.
		assertEquals(List.of("Q F T null"), entries(List.of(entry)));
		assertEquals(1, rows("P", "E", "S"));
		assertEquals(0, rows("Q", "F", "T"));
	}

	@Test
	void storeAnswersTheContainersOtherCalls() throws Exception
	{
		sql("INSERT INTO P7206T00 VALUES ('P', 'E', 'S', '<c/>')");
		ConfigSufijoPK pk = new ConfigSufijoPK("P", "E", "S");
		assertTrue(store.exists(pk));
		assertFalse(store.exists(new ConfigSufijoPK("P", "E", "X")));

		// A new context with a new bean, outside the cache, which load then fills from the row of
		// its key.
		EJBContext context = store.createNewCtx(pk);
		ConfigSufijoCMPBean bean = (ConfigSufijoCMPBean) context.getBean();
		store.load(context);
		assertEquals("P:E:S", bean.instanciaPasarela + ":" + bean.entidad + ":" + bean.sufijo);
		assertThrows(KeyNotFoundException.class, () -> store.load(store.createNewCtx(new ConfigSufijoPK("P", "E", "X"))));
		// Storing after the sufijo changes still leaves the row under S.
		bean.sufijo = "T";
		store.store(context);
		assertEquals(1, rows("P", "E", "S"));
		assertEquals(0, rows("P", "E", "T"));

		// The query selects only the key columns, yet the expected entry carries the xml <c/>.
		try (Connection connection = connect(); ResultSet found = connection.createStatement().executeQuery("SELECT PSRLID05, ENTIDA03, SUFIJO06 FROM P7206T00"))
		{
			assertEquals(List.of("P E S <c/>"), entries(Collections.list(store.resultSetToEnum(found))));
		}
	}
}
