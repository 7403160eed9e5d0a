package p72.exe.ejb.config;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view shared by the configuration entities: the configuration xml of the entry.
 */
public interface BaseConfigCMP extends EJBObject
{
	public String 	getConfigXML() throws RemoteException;
}
