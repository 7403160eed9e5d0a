/*
 * Stand-in for the WebLogic EJB container (not to be had): a plain replacement that lets the
 * project's code run, with only the members that the project calls.
 */
package weblogic.cmp.rdbms;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Properties;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBHome;
import weblogic.ejb.internal.BaseEJBContext;
import weblogic.ejb.internal.EJBHomeImpl;
import weblogic.ejb.internal.EntityEJBObject;

/**
 * Base of a bean's RDBMS persistence store. The stand-in has no transactions: a context stands in
 * the cache only from the call that found it until that call releases it.
 */
public abstract class PSRdbms_Base
{
	private EJBHome home;
	private BeanDescriptor descriptor;
	private final Hashtable cache = new Hashtable();

	public abstract EJBContext create(EJBContext context) throws Exception;
	public abstract void remove(EJBContext context) throws Exception;

	/**
	 * Deploys this store with the bean's home, which is handed this store.
	 */
	public void setup(EJBHome home, BeanDescriptor descriptor, boolean unused) throws Exception
	{
		this.home = home;
		this.descriptor = descriptor;
		((EJBHomeImpl) home).persistenceStore = this;
	}

	/** Nothing to prepare: the stand-in binds every NULL as VARCHAR. */
	public void baseSetup() { }
	public void populateFieldSQLTypeMap() { }

	public EJBHome getEJBHome()
	{
		return home;
	}

	public Connection getConnection() throws SQLException
	{
		Properties conx = descriptor.connection;
		return DriverManager.getConnection(conx.getProperty("url"), conx.getProperty("user"), conx.getProperty("password"));
	}

	/**
	 * Binds NULL when the value is null, and says whether it did.
	 */
	public boolean setFieldNull(Object value, String fieldName, int index, PreparedStatement statement) throws SQLException
	{
		if (value != null)
			return false;
		statement.setNull(index, Types.VARCHAR);
		return true;
	}

	public void releaseResources(Connection connection, PreparedStatement statement, ResultSet resultSet)
	{
		for (AutoCloseable resource : new AutoCloseable[] { resultSet, statement, connection })
		{
			try
			{
				if (resource != null)
					resource.close();
			}
			catch (Exception ignored) { }
		}
	}

	/**
	 * A new context for the key: a new instance of the deployed bean, served by the remote object given.
	 */
	public BaseEJBContext newContext(Object primaryKey, EntityEJBObject ejbObject) throws Exception
	{
		return new BaseEJBContext(primaryKey, descriptor.beanClass.getConstructor().newInstance(), ejbObject);
	}

	public BaseEJBContext createNewCtx(Object primaryKey) throws Exception
	{
		return newContext(primaryKey, (EntityEJBObject) descriptor.ejbObjectClass.getConstructor(EJBHomeImpl.class).newInstance(home));
	}

	public BaseEJBContext getFinderContext(Object primaryKey, Object txKey)
	{
		return (BaseEJBContext) cache.get(primaryKey);
	}

	/**
	 * Caches the context unless one for the key is cached already, and returns the cached one.
	 */
	public BaseEJBContext attemptFinderCtxCacheInsertion(BaseEJBContext context, Object txKey, Object primaryKey)
	{
		BaseEJBContext cached = getFinderContext(primaryKey, txKey);
		if (cached != null)
			return cached;
		cache.put(primaryKey, context);
		context.cached = true;
		return context;
	}

	/**
	 * The cached context of the key, or a new one, cached and still to be loaded.
	 */
	public BaseEJBContext getEJBContext(Object primaryKey, Object txKey) throws Exception
	{
		BaseEJBContext context = getFinderContext(primaryKey, txKey);
		return context != null ? context : attemptFinderCtxCacheInsertion(createNewCtx(primaryKey), txKey, primaryKey);
	}

	public void releaseEJBContext(BaseEJBContext context, Object txKey)
	{
		cache.remove(context.getPrimaryKey());
		context.cached = false;
	}
}
