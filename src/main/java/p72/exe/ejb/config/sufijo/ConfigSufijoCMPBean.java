/*
 * Entity bean for one configuration row, identified by the three strings instanciaPasarela,
 * entidad and sufijo. ejbCreate fills the key fields and returns the matching ConfigSufijoPK.
 * ejbLoad uses those same fields to read the XML CLOB into the inherited xmlConfiguracion. The
 * other lifecycle callbacks only log, so the key fields must be set before the container calls
 * ejbLoad.
 */
package p72.exe.ejb.config.sufijo;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

import p01.exe.ejie.sql.BDConnectionHelpper;
import p01.exe.ejie.sql.SQLHelpper;
import p01.exe.ejie.util.SysLog;

import p72.exe.ejb.config.BaseConfigCMPBean;

public class ConfigSufijoCMPBean extends BaseConfigCMPBean implements EntityBean
{
	/**
	 * Connection properties read once, when the class is loaded, and shared by every instance for
	 * each SQLHelpper that ejbLoad creates.
	 */
	private static final Properties conxProps = BDConnectionHelpper.obtainConnectionProperties("p72", "pasarelaPagos");

	/**
	 * Set by the container in setEntityContext and cleared in unsetEntityContext. Nothing in this
	 * class reads it.
	 */
	protected EntityContext ctx;

	// atributos
	public String	instanciaPasarela;
	/**
	 * These three public fields form the composite key. EOImpl.create copies them straight into
	 * the primary key after ejbCreate.
	 */
	public String	entidad;
	public String	sufijo;

	// accessors
	public String getInstanciaPasarela() {		return this.instanciaPasarela; 	}
	public void setInstanciaPasarela(String instanciaPasarela) {		this.instanciaPasarela = instanciaPasarela; 	}

	public String getEntidad() {		return this.entidad; 	}
	public void setEntidad(String entidad) {		this.entidad = entidad; 	}

	public String getSufijo() {		return this.sufijo; 	}
	public void setSufijo(String sufijo) {		this.sufijo = sufijo; 	}


	// ciclo de vida del ejb /////////////////////////////////////////////////////////////////////////////////////////
	public void setEntityContext(EntityContext ctx) throws RemoteException
	{
		SysLog.logLine(40, "p01", "ejb", this.getClass().getName()+".setEntityContext()");
		this.ctx = ctx;
	}

	public void unsetEntityContext() throws RemoteException
	{
		SysLog.logLine(40, "p01", "ejb", this.getClass().getName()+".unsetEntityContext()");
		ctx = null;
	}


	public void ejbActivate() throws RemoteException
	{
		SysLog.logLine(40, "p01", "ejb", this.getClass().getName()+".ejbActivate()");
	}

	public void ejbPassivate()
	{
		SysLog.logLine(40, "p01", "ejb", this.getClass().getName()+".ejbPassivate()");
	}

	public void ejbRemove() throws RemoteException
	{
		SysLog.logLine(40, "p01", "ejb", this.getClass().getName()+".ejbRemove()");
	}


	// carga del xml de configuracion a traves del helper
	public void ejbLoad() throws RemoteException
	{
		// Each lifecycle callback logs at level 40 under "p01"/"ejb" and includes the concrete
		// class name.
		SysLog.logLine(40, "p01", "ejb", this.getClass().getName()+".ejbLoad()");

		try
		{
			// Maps column names to the current key values, so a null key field yields a null value
			// in the lookup.
			Map clave = new HashMap();
			clave.put ("PSRLID05", 	this.instanciaPasarela);
			clave.put ("ENTIDA03", 	this.entidad);
			clave.put ("SUFIJO06", 		this.sufijo);

			SQLHelpper helpper = new SQLHelpper(conxProps);
			helpper.obtainConnection();
			try
			{
				// Reads column XCONFG06 of table P7206T00 for the row matching the key map and
				// stores it in the inherited xmlConfiguracion.
				this.xmlConfiguracion = helpper.loadCLOB ("P7206T00", "XCONFG06", clave);
			}
			finally
			{
				// Releases the connection even when loadCLOB fails, so each ejbLoad leaves no
				// connection open.
				helpper.releaseConnection();
			}
		}
		catch (SQLException ex)
		{
			// Turns the SQLException into an unchecked EJBException whose message carries the key
			// as "instancia:entidad:sufijo" plus the original error text.
			throw new EJBException ("Error al cargar el xml de configuracion del ejb "+this.getClass().getName()+" con oid ='"+
									this.instanciaPasarela+":"+this.entidad+":"+this.sufijo+"':\r\n"+ex.toString());
		}
	}

	public void ejbStore() throws RemoteException
	{
		// Only logs; this method writes nothing to the database.
		SysLog.logLine(40, "p01", "ejb", this.getClass().getName()+".ejbStore()");
	}

	// constructores //////////////////////////////////////////////////////////////////////////////////////////
	public ConfigSufijoPK ejbCreate (String instanciaPasarela, String entidad, String sufijo, String configuracion) throws RemoteException
	{
		SysLog.logLine(40, "p01", "ejb", this.getClass().getName()+".ejbCreate()");
		this.instanciaPasarela=instanciaPasarela;
		this.entidad=entidad;
		this.sufijo=sufijo;
	
		// The key object is built from the fields just assigned, so it always matches the bean's
		// state.
		return new ConfigSufijoPK (this.instanciaPasarela, this.entidad, this.sufijo);
	}

	public void ejbPostCreate (String instanciaPasarela, String entidad, String sufijo, String configuracion)
	{
		SysLog.logLine(40, "p01", "ejb", this.getClass().getName()+".ejbPostCreate()");
	}
}
