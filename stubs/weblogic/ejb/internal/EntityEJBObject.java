/*
 * Stand-in for the WebLogic EJB container (not to be had): a plain replacement that lets the
 * project's code run, with only the members that the project calls.
 */
package weblogic.ejb.internal;

import java.rmi.RemoteException;

import javax.ejb.EntityBean;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBObject;

/**
 * Base of an entity's remote object: every call reaches the bean of this object's context.
 */
public class EntityEJBObject implements EJBObject
{
	private EJBHomeImpl home;
	/** Set by the context that this object serves. */
	BaseEJBContext ctx;

	public EntityEJBObject() { }

	public EntityEJBObject(EJBHomeImpl home)
	{
		this.home = home;
	}

	public void setEJBHome(javax.ejb.EJBHome home)
	{
		this.home = (EJBHomeImpl) home;
	}

	public MethodInfo findMethodInfo(String signature)
	{
		return new MethodInfo();
	}

	/**
	 * The context of this object; a create (1) gets a new one, with a new bean and no key yet.
	 */
	public EJBContext preInvoke(MethodInfo minfo, int create) throws Exception
	{
		return create == 1 ? home.persistenceStore.newContext(null, this) : ctx;
	}

	/**
	 * Throws the exception that the call ended with, if any.
	 */
	public void postInvoke(EJBContext context, Transaction callerTx, Transaction tx, MethodInfo minfo, Throwable exception) throws Exception
	{
		if (exception instanceof Error)
			throw (Error) exception;
		if (exception != null)
			throw (Exception) exception;
	}

	/**
	 * Gives the new context its key and has the store insert the row.
	 */
	public void postCreate(EJBContext context, Object primaryKey, MethodInfo minfo) throws Exception
	{
		((BaseEJBContext) context).primaryKey = primaryKey;
		home.persistenceStore.create(context);
	}

	/**
	 * Runs the bean's ejbRemove, then has the store delete the row.
	 */
	public void remove() throws RemoteException, RemoveException
	{
		try
		{
			((EntityBean) ctx.getBean()).ejbRemove();
			home.persistenceStore.remove(ctx);
		}
		catch (Exception e)
		{
			throw new RemoveException(e.getMessage());
		}
	}

	public javax.ejb.EJBHome getEJBHome() { return home; }
	public Object getPrimaryKey() { return ctx.getPrimaryKey(); }
	public boolean isIdentical(javax.ejb.EJBObject obj) throws RemoteException { return obj != null && getPrimaryKey().equals(obj.getPrimaryKey()); }
	public Handle getHandle() throws RemoteException { throw new RemoteException("not served by the container stand-in"); }
}
