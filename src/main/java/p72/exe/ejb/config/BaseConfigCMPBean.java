package p72.exe.ejb.config;

/**
 * Base of the configuration entity beans: holds the configuration xml that each bean's ejbLoad reads.
 */
public abstract class BaseConfigCMPBean
{
	// xml de configuracion
	protected String	xmlConfiguracion;

	public String getConfigXML() {		return this.xmlConfiguracion; 	}
}
