/*
 * Stand-in for the WebLogic EJB container (not to be had): a plain replacement that lets the
 * project's code run, with only the members that the project calls.
 */
package weblogic.ejb.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.cmp.rdbms.PSRdbms_Base;
import weblogic.ejb.extensions.EJBHome;

/**
 * A bean's home. The store's setup hands it the store; the stand-in neither serves the generic
 * javax.ejb.EJBHome calls nor undeploys a home.
 */
public class EJBHomeImpl implements EJBHome
{
	public PSRdbms_Base persistenceStore;

	public void checkIfActive() { }

	public EJBMetaData getEJBMetaData() throws RemoteException { throw new RemoteException("not served by the container stand-in"); }
	public HomeHandle getHomeHandle() throws RemoteException { throw new RemoteException("not served by the container stand-in"); }
	public void remove(Handle handle) throws RemoteException { throw new RemoteException("not served by the container stand-in"); }
	public void remove(Object primaryKey) throws RemoteException { throw new RemoteException("not served by the container stand-in"); }
}
