package p72.exe.ejb.config.sufijo;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.FinderException;

/**
 * Persistence store of ConfigSufijo: the finders that its home hands on.
 */
public interface ConfigSufijoCMPPS
{
	public ConfigSufijoCMP 	findByPrimaryKey(ConfigSufijoPK pk) throws FinderException, RemoteException;
	public Collection 	findByPasarelaAndEntidad(String instanciaPasarela, String entidad) throws FinderException, RemoteException;
	public Collection 	findAll() throws FinderException, RemoteException;
}
