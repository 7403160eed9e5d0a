/*
 * Maps one entity type to the p7206T00 table, whose three string columns PSRLID05, ENTIDA03 and
 * SUFIJO06 form the whole key held in ConfigSufijoPK and are also the bean's only persistent
 * fields. The container-facing create, load, store and remove calls each unwrap an EJBContext into
 * its key and bean and run one prepared statement, while exists checks whether a matching row is
 * present. The finders run a SELECT and pass the rows to resultSetToCollection. That method turns
 * each row into a key and gets a context for it, keyed by the caller's transaction or thread. It
 * reloads stale cached beans and collects the EJB objects. Each JDBC method gets its own
 * connection and releases connection, statement and result set in a finally block.
 */
package p72.exe.ejb.config.sufijo;

import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EntityBean;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.transaction.Transaction;

import weblogic.cmp.rdbms.PSRdbms_Base;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBHome;
import weblogic.ejb.extensions.EJBObject;
import weblogic.ejb.internal.BaseEJBContext;
import weblogic.ejb.internal.EJBHomeImpl;
import weblogic.ejb.internal.EJBObjectCollection;
import weblogic.ejb.internal.StatefulEJBCache;
import weblogic.ejb.pstore.KeyNotFoundException;
import weblogic.transaction.utils.TxUtils;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Relies on inherited getConnection, getEJBContext, releaseEJBContext, setFieldNull and
 * releaseResources for connections, context handling and null binding.
 */
public class ConfigSufijoCMPPSWebLogic_CMP_RDBMS extends weblogic.cmp.rdbms.PSRdbms_Base
  implements ConfigSufijoCMPPS
{
  private static final boolean __WL_verbose = false;
  private static final boolean __WL_updateable = false;
  /**
   * Bean field names, in the same order as the table columns and as result set positions 1 to 3
   * used throughout.
   */
  String[] __WL_FIELD_NAMES = { "instanciaPasarela", "entidad", "sufijo" };

  /**
   * Same row mapping as resultSetToCollection, but returns an EJBObjectCollection. It calls next
   * without a null check, so resultSet must not be null. A failed transaction lookup becomes a
   * RemoteException, and an SQLException while reading becomes a FinderException carrying the
   * stack trace.
   */
  public Enumeration resultSetToEnum(ResultSet resultSet)
    throws Exception
  {
    Transaction transaction = null;
    try
    {
      transaction = TxUtils.getTransaction();
    }
    catch (Exception e)
    {
      throw new RemoteException("Exception while getting caller transaction " + e.getMessage());
    }

    // Contexts are keyed by the caller transaction, or by the thread when there is none
    Object txKey = null;

    if (transaction == null)
      txKey = Thread.currentThread();
    else {
      txKey = transaction;
    }
    EJBObjectCollection collection = new EJBObjectCollection();
    try
    {
      while (resultSet.next()) {
        ConfigSufijoPK pk = new ConfigSufijoPK();
        pk.instanciaPasarela = resultSet.getString(1);
        if (resultSet.wasNull()) {
          pk.instanciaPasarela = null;
        }
        pk.entidad = resultSet.getString(2);
        if (resultSet.wasNull()) {
          pk.entidad = null;
        }
        pk.sufijo = resultSet.getString(3);
        if (resultSet.wasNull()) {
          pk.sufijo = null;
        }
        BaseEJBContext context = null;
        try {
          // The context is fetched per row and handed back to releaseEJBContext in finally, even
          // when ejbLoad or getEJBObject throws.
          context = getEJBContext(pk, txKey);

          // A cached bean flagged for refresh gets the row's key copied in before ejbLoad runs.
          // The flag is then cleared, so this path does not run for it again until the flag is set
          // again. Other contexts are used as they are.
          if ((context.isCached()) && (context.getNeedsRefresh()))
          {
            ConfigSufijoCMPBean bean = (ConfigSufijoCMPBean)context.getBean();
            bean.instanciaPasarela = pk.instanciaPasarela;
            bean.entidad = pk.entidad;
            bean.sufijo = pk.sufijo;
            ((EntityBean)context.getBean()).ejbLoad();
            context.setNeedsRefresh(false);
          }
          // The EJB object is taken while the context is still held, before the finally releases
          // it.
          collection.addElement(context.getEJBObject());
        }
        finally {
          if (context != null) {
            releaseEJBContext(context, txKey);
          }
        }
      }
      return collection;
    } catch (SQLException e) {
      throw new FinderException("Exception while using result set: '" + resultSet + "'" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public Collection resultSetToCollection(ResultSet resultSet) throws Exception
  {
    Transaction transaction = null;
    try
    {
      transaction = TxUtils.getTransaction();
    }
    catch (Exception e)
    {
      throw new RemoteException("Exception while getting caller transaction " + e.getMessage());
    }

    // Contexts are keyed by the caller transaction, or by the thread when there is none
    Object txKey = null;

    if (transaction == null)
      txKey = Thread.currentThread();
    else {
      txKey = transaction;
    }
    ArrayList list = new ArrayList();

    // A null result set yields an empty list rather than an exception.
    if (resultSet == null) {
      return list;
    }
    try
    {
      while (resultSet.next()) {
        // Columns 1 to 3 follow the SELECT order PSRLID05, ENTIDA03, SUFIJO06. For example, a row
        // ("P1", "E1", NULL) yields a key with instanciaPasarela "P1", entidad "E1" and sufijo
        // null.
        ConfigSufijoPK pk = new ConfigSufijoPK();
        pk.instanciaPasarela = resultSet.getString(1);
        if (resultSet.wasNull()) {
          pk.instanciaPasarela = null;
        }
        pk.entidad = resultSet.getString(2);
        if (resultSet.wasNull()) {
          pk.entidad = null;
        }
        pk.sufijo = resultSet.getString(3);
        if (resultSet.wasNull()) {
          pk.sufijo = null;
        }
        BaseEJBContext context = null;
        try {
          context = getEJBContext(pk, txKey);

          if ((context.isCached()) && (context.getNeedsRefresh()))
          {
            ConfigSufijoCMPBean bean = (ConfigSufijoCMPBean)context.getBean();
            bean.instanciaPasarela = pk.instanciaPasarela;
            bean.entidad = pk.entidad;
            bean.sufijo = pk.sufijo;
            ((EntityBean)context.getBean()).ejbLoad();
            context.setNeedsRefresh(false);
          }
          list.add(context.getEJBObject());
        }
        finally {
          if (context != null) {
            releaseEJBContext(context, txKey);
          }
        }
      }
      return list;
    } catch (SQLException e) {
      throw new FinderException("Exception while using result set: '" + resultSet + "'" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Runs the base setup with this home and descriptor first, then the three-argument overload.
   * beanClass and hashtable go no further than that call.
   */
  public void setup(EJBHome home, Class beanClass, BeanDescriptor descriptor, Hashtable hashtable)
    throws Exception
  {
    super.setup(home, descriptor, false);
    setup(beanClass, null, hashtable);
  }

  /**
   * Ignores its arguments and performs the base setup followed by building the field SQL type map,
   * in that order.
   */
  public void setup(Class beanClass, Field[] fields, Hashtable hashtable) throws Exception
  {
    baseSetup();
    populateFieldSQLTypeMap();
  }

  /**
   * Inserts the row for the context's key and bean and returns the same context object.
   */
  public EJBContext create(EJBContext context) throws Exception {
    create(context.getPrimaryKey(), context.getBean());
    return context;
  }
  /**
   * Inserts only the three key columns. A row count other than one throws a plain Exception, which
   * is not caught by the SQLException handler below.
   */
  public void create(Object primaryKey, Object beanInstance) throws Exception {
    Connection connection = null;
    PreparedStatement statement = null;
    try {
      ConfigSufijoPK pk = (ConfigSufijoPK)primaryKey;
      ConfigSufijoCMPBean bean = (ConfigSufijoCMPBean)beanInstance;

      connection = getConnection();

      String sql = "insert into p7206T00 (PSRLID05, ENTIDA03, SUFIJO06) values (?, ?, ?)";
      statement = connection.prepareStatement(sql);

      // When setFieldNull returns true it has bound the parameter itself; otherwise the value is
      // bound as a string. The same pattern and positions recur in every keyed statement below.
      if (!setFieldNull(pk.instanciaPasarela, "instanciaPasarela", 1, statement))
        statement.setString(1, pk.instanciaPasarela);
      if (!setFieldNull(pk.entidad, "entidad", 2, statement))
        statement.setString(2, pk.entidad);
      if (!setFieldNull(pk.sufijo, "sufijo", 3, statement))
        statement.setString(3, pk.sufijo);
      int rows = statement.executeUpdate();
      if (rows != 1)
        throw new Exception("Bean with primary key: '" + pk + "' not found in home: '" + getEJBHome() + "' and therefore wasn't updated");
    }
    catch (SQLException e) {
      ConfigSufijoPK pk = (ConfigSufijoPK)primaryKey;
      // The insert failed: if the row can be read back it is a duplicate key, otherwise rethrow the original error
      try {
        // On success, refresh also copies the stored column values into beanInstance before the
        // DuplicateKeyException is thrown.
        refresh(primaryKey, beanInstance);
      } catch (KeyNotFoundException notFound) {
        throw e;
      } catch (Exception other) {
        throw e;
      }

      throw new DuplicateKeyException("Bean with primary key: '" + pk + "' already exists in home '" + getEJBHome() + "'");
    }
    finally {
      releaseResources(connection, statement, null);
    }
  }

  /**
   * Reloads the bean's three fields from the row matching the context's key.
   */
  public EJBContext load(EJBContext context) throws Exception
  {
    refresh(context.getPrimaryKey(), context.getBean());
    return context;
  }
  /**
   * Throws KeyNotFoundException when no row matches, which create uses to tell a duplicate from
   * another insert failure. Only the first matching row is read.
   */
  public void refresh(Object primaryKey, Object beanInstance) throws Exception {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try {
      ConfigSufijoPK pk = (ConfigSufijoPK)primaryKey;
      ConfigSufijoCMPBean bean = (ConfigSufijoCMPBean)beanInstance;

      connection = getConnection();

      String sql = "select PSRLID05, ENTIDA03, SUFIJO06 from  p7206T00 where PSRLID05 = ? AND ENTIDA03 = ? AND SUFIJO06 = ?";
      statement = connection.prepareStatement(sql);

      if (!setFieldNull(pk.instanciaPasarela, "instanciaPasarela", 1, statement))
        statement.setString(1, pk.instanciaPasarela);
      if (!setFieldNull(pk.entidad, "entidad", 2, statement))
        statement.setString(2, pk.entidad);
      if (!setFieldNull(pk.sufijo, "sufijo", 3, statement))
        statement.setString(3, pk.sufijo);
      resultSet = statement.executeQuery();
      if (!resultSet.next()) {
        throw new KeyNotFoundException("Bean with primary key: '" + pk + "' not found in home: '" + getEJBHome() + "'");
      }

      bean.instanciaPasarela = resultSet.getString(1);
      if (resultSet.wasNull()) {
        bean.instanciaPasarela = null;
      }
      bean.entidad = resultSet.getString(2);
      if (resultSet.wasNull()) {
        bean.entidad = null;
      }
      bean.sufijo = resultSet.getString(3);
      if (resultSet.wasNull())
        bean.sufijo = null;
    }
    finally {
      releaseResources(connection, statement, resultSet);
    }
  }

  /**
   * Delegates to update, which writes nothing, so store issues no SQL and simply returns the
   * context.
   */
  public EJBContext store(EJBContext context) throws Exception
  {
    update(context.getPrimaryKey(), context.getBean());
    return context;
  }

  // All fields belong to the primary key, so there is nothing to update
  public void update(Object primaryKey, Object beanInstance)
    throws Exception
  {
  }

  public void remove(EJBContext context)
    throws Exception
  {
    remove(context.getPrimaryKey());
  }
  /**
   * Deletes the row for the key. Zero deleted rows throws KeyNotFoundException, while any positive
   * count is accepted without further checks.
   */
  public void remove(Object primaryKey) throws Exception {
    Connection connection = null;
    PreparedStatement statement = null;
    try {
      ConfigSufijoPK pk = (ConfigSufijoPK)primaryKey;

      connection = getConnection();

      String sql = "delete from p7206T00 where PSRLID05 = ? AND ENTIDA03 = ? AND SUFIJO06 = ?";
      statement = connection.prepareStatement(sql);

      if (!setFieldNull(pk.instanciaPasarela, "instanciaPasarela", 1, statement))
        statement.setString(1, pk.instanciaPasarela);
      if (!setFieldNull(pk.entidad, "entidad", 2, statement))
        statement.setString(2, pk.entidad);
      if (!setFieldNull(pk.sufijo, "sufijo", 3, statement))
        statement.setString(3, pk.sufijo);
      int rows = statement.executeUpdate();
      if (rows == 0)
        throw new KeyNotFoundException("Bean with primary key: '" + pk + "' not found in home: '" + getEJBHome() + "'");
    }
    finally
    {
      releaseResources(connection, statement, null);
    }
  }

  /**
   * Returns true when at least one row matches the full key. next is evaluated before finally
   * releases the result set.
   */
  public boolean exists(Object primaryKey) throws Exception {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try {
      ConfigSufijoPK pk = (ConfigSufijoPK)primaryKey;

      connection = getConnection();

      String sql = "select PSRLID05, ENTIDA03, SUFIJO06 from p7206T00 where PSRLID05 = ? AND ENTIDA03 = ? AND SUFIJO06 = ?";
      statement = connection.prepareStatement(sql);

      if (!setFieldNull(pk.instanciaPasarela, "instanciaPasarela", 1, statement))
        statement.setString(1, pk.instanciaPasarela);
      if (!setFieldNull(pk.entidad, "entidad", 2, statement))
        statement.setString(2, pk.entidad);
      if (!setFieldNull(pk.sufijo, "sufijo", 3, statement))
        statement.setString(3, pk.sufijo);
      resultSet = statement.executeQuery();
      return resultSet.next();
    }
    finally {
      releaseResources(connection, statement, resultSet);
    }
  }
  public void close()
    throws Exception
  {
  }
  /**
   * Returns EJB objects for rows whose PSRLID05 and ENTIDA03 equal the two arguments, whatever
   * their SUFIJO06. Failures while getting a connection or running the statement release resources
   * and become FinderException. During mapping, RemoteException and FinderException pass through
   * unchanged and anything else is wrapped.
   */
  public Collection findByPasarelaAndEntidad(String instanciaPasarela, String entidad)
    throws FinderException, RemoteException
  {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    String sql;
    try {
      connection = getConnection();

      sql = "SELECT PSRLID05, ENTIDA03, SUFIJO06 FROM p7206T00  WHERE ((PSRLID05 = ?) AND (ENTIDA03 = ?))";
    } catch (Exception e) {
      releaseResources(connection, statement, resultSet);
      throw new FinderException("Couldn't get connection: " + StackTraceUtils.throwable2StackTrace(e));
    }
    try
    {
      statement = connection.prepareStatement(sql);
      // index advances with each bind. For example, ("P1", "E1") puts P1 at position 1 and E1 at
      // position 2, leaving index at 3.
      int index = 1;

      // SQL "=" never matches NULL, so a null argument binds a VARCHAR NULL and finds no rows.
      if (instanciaPasarela == null) {
        statement.setNull(index++, Types.VARCHAR);
      }
      else {
        statement.setString(index++, instanciaPasarela);
      }

      if (entidad == null) {
        statement.setNull(index++, Types.VARCHAR);
      }
      else {
        statement.setString(index++, entidad);
      }
      resultSet = statement.executeQuery();
    }
    catch (SQLException e) {
      // Resources are released here because the finally at the end is only reached once the query
      // has run.
      releaseResources(connection, statement, resultSet);
      throw new FinderException("Exception preparing or executing statement: '" + sql + "'" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e));
    }
    try {
      return resultSetToCollection(resultSet);
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (FinderException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new FinderException("Exception executing finder: " + StackTraceUtils.throwable2StackTrace(e));
    }
    finally
    {
      // resultSetToCollection has read every row before this runs, so the returned list does not
      // depend on the open result set.
      releaseResources(connection, statement, resultSet);
    }
  }

  /**
   * Same flow as findByPasarelaAndEntidad with no parameters, returning an EJB object for every
   * row in the table. An empty table gives an empty list.
   */
  public Collection findAll()
    throws FinderException, RemoteException
  {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    String sql;
    try {
      connection = getConnection();

      sql = "SELECT PSRLID05, ENTIDA03, SUFIJO06 FROM p7206T00 ";
    } catch (Exception e) {
      releaseResources(connection, statement, resultSet);
      throw new FinderException("Couldn't get connection: " + StackTraceUtils.throwable2StackTrace(e));
    }
    try
    {
      statement = connection.prepareStatement(sql);
      resultSet = statement.executeQuery();
    }
    catch (SQLException e) {
      releaseResources(connection, statement, resultSet);
      throw new FinderException("Exception preparing or executing statement: '" + sql + "'" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e));
    }
    try {
      return resultSetToCollection(resultSet);
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (FinderException e) {
      throw e;
    }
    catch (Exception e)
    {
      throw new FinderException("Exception executing finder: " + StackTraceUtils.throwable2StackTrace(e));
    }
    finally
    {
      releaseResources(connection, statement, resultSet);
    }
  }

  /**
   * Generic entry point that casts the key to ConfigSufijoPK, so any other key type fails with
   * ClassCastException before the lookup starts.
   */
  public EJBObject findByPrimaryKey(Object primaryKey)
    throws FinderException, RemoteException
  {
    return (EJBObject)findByPrimaryKey((ConfigSufijoPK)primaryKey);
  }

  public ConfigSufijoCMP findByPrimaryKey(ConfigSufijoPK pk) throws FinderException, RemoteException {
    ((EJBHomeImpl)getEJBHome()).checkIfActive();
    // A null key throws FinderException directly, because this check sits outside the try that
    // converts errors into ObjectNotFoundException.
    if (pk == null) {
      throw new FinderException("Primary key cannot be null");
    }
    BaseEJBContext context = null;
    Transaction transaction = null;
    try
    {
      transaction = TxUtils.getTransaction();
    }
    catch (Exception e)
    {
      throw new RemoteException("Exception while getting caller transaction " + e.getMessage());
    }

    // Contexts are keyed by the caller transaction, or by the thread when there is none
    Object txKey = null;

    if (transaction == null)
      txKey = Thread.currentThread();
    else {
      txKey = transaction;
    }
    try {
      // A context already known for this key and txKey is reused without a database read.
      // Otherwise a new one is loaded by key, ejbLoad runs and the refresh flag is cleared before
      // cache insertion is attempted.
      context = getFinderContext(pk, txKey);

      if (context == null) {
        context = createNewCtx(pk);
        loadByPrimaryKey(context);
        ((EntityBean)context.getBean()).ejbLoad();
        context.setNeedsRefresh(false);
        // The insertion may return a different context than the one built here, so the returned
        // one is used for the EJB object and for the release in finally.
        context = attemptFinderCtxCacheInsertion(context, txKey, pk);
      }

      return (ConfigSufijoCMP)context.getEJBObject();
    } catch (FinderException e) {
      throw new ObjectNotFoundException("Could not find EJB with primary key " + pk);
    }
    catch (KeyNotFoundException e) {
      throw new ObjectNotFoundException("Could not find EJB with primary key " + pk);
    }
    catch (Exception e)
    {
      throw new ObjectNotFoundException("Exception raised while finding bean with primary key: '" + pk + "' in home: '" + getEJBHome() + "'" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e));
    }
    finally
    {
      // The context is released whether the lookup succeeded or failed, using the same txKey it
      // was obtained under.
      if (context != null)
        releaseEJBContext(context, txKey);
    }
  }

  /**
   * Used by findByPrimaryKey on a newly created context. A missing row raises
   * KeyNotFoundException, which the caller turns into ObjectNotFoundException.
   */
  public EJBContext loadByPrimaryKey(EJBContext context)
    throws Exception
  {
    refreshByPrimaryKey(context.getPrimaryKey(), context.getBean());
    return context;
  }
  /**
   * Runs the same keyed query and field copy as refresh, throwing KeyNotFoundException when no row
   * matches.
   */
  public void refreshByPrimaryKey(Object primaryKey, Object beanInstance) throws Exception {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try {
      ConfigSufijoPK pk = (ConfigSufijoPK)primaryKey;
      ConfigSufijoCMPBean bean = (ConfigSufijoCMPBean)beanInstance;

      connection = getConnection();

      String sql = "select PSRLID05, ENTIDA03, SUFIJO06 from  p7206T00 where PSRLID05 = ? AND ENTIDA03 = ? AND SUFIJO06 = ? ";
      statement = connection.prepareStatement(sql);

      if (!setFieldNull(pk.instanciaPasarela, "instanciaPasarela", 1, statement))
        statement.setString(1, pk.instanciaPasarela);
      if (!setFieldNull(pk.entidad, "entidad", 2, statement))
        statement.setString(2, pk.entidad);
      if (!setFieldNull(pk.sufijo, "sufijo", 3, statement))
        statement.setString(3, pk.sufijo);
      resultSet = statement.executeQuery();
      if (!resultSet.next()) {
        throw new KeyNotFoundException("Bean with primary key: '" + pk + "' not found in home: '" + getEJBHome() + "'");
      }

      bean.instanciaPasarela = resultSet.getString(1);
      if (resultSet.wasNull()) {
        bean.instanciaPasarela = null;
      }
      bean.entidad = resultSet.getString(2);
      if (resultSet.wasNull()) {
        bean.entidad = null;
      }
      bean.sufijo = resultSet.getString(3);
      if (resultSet.wasNull())
        bean.sufijo = null;
    }
    finally {
      releaseResources(connection, statement, resultSet);
    }
  }
}
