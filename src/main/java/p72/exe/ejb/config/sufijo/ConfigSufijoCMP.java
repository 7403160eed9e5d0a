/*
 * Remote interface for a configuration entity identified by three strings (gateway instance,
 * entity and suffix). It adds their accessors to those of BaseConfigCMP, and every call can raise
 * RemoteException.
 */
package p72.exe.ejb.config.sufijo;

import java.rmi.RemoteException;

import p72.exe.ejb.config.BaseConfigCMP;

public interface ConfigSufijoCMP extends BaseConfigCMP
{
	public String 	getInstanciaPasarela() throws RemoteException;
	public void 	setInstanciaPasarela(String instanciaPasarela) throws RemoteException;

	public String 	getEntidad() throws RemoteException;
	public void 	setEntidad(String entidad) throws RemoteException;

	public String 	getSufijo() throws RemoteException;
	public void 	setSufijo(String sufijo) throws RemoteException;
}
