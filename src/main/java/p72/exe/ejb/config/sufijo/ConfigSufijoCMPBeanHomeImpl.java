/*
 * Builds entries and answers finders for ConfigSufijo through the persistence store that
 * deployment puts in the inherited persistenceStore field, so the store's setup must run before
 * any call here. Each finder casts that store to ConfigSufijoCMPPS and returns its result as it
 * is.
 */
package p72.exe.ejb.config.sufijo;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

import weblogic.ejb.internal.EJBHomeImpl;

/**
 * Home of ConfigSufijoCMPBean: create runs through a new remote object, and the finders go to the
 * persistence store that this home was deployed with.
 */
public class ConfigSufijoCMPBeanHomeImpl extends EJBHomeImpl
{
	public ConfigSufijoCMP create(String instanciaPasarela, String entidad, String sufijo, String configuracion) throws CreateException, RemoteException
	{
		ConfigSufijoCMPBeanEOImpl ejbObject = new ConfigSufijoCMPBeanEOImpl();
		// The new remote object has no home until this call, and it reaches the persistence store
		// that runs the create through that home.
		ejbObject.setEJBHome(this);
		ejbObject.create(instanciaPasarela, entidad, sufijo, configuracion);
		return ejbObject;
	}

	public ConfigSufijoCMP findByPrimaryKey(ConfigSufijoPK pk) throws FinderException, RemoteException
	{
		return ((ConfigSufijoCMPPS) persistenceStore).findByPrimaryKey(pk);
	}

	public Collection findByPasarelaAndEntidad(String instanciaPasarela, String entidad) throws FinderException, RemoteException
	{
		return ((ConfigSufijoCMPPS) persistenceStore).findByPasarelaAndEntidad(instanciaPasarela, entidad);
	}

	public Collection findAll() throws FinderException, RemoteException
	{
		return ((ConfigSufijoCMPPS) persistenceStore).findAll();
	}
}
