import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import p01.exe.ejie.sql.BDConnectionHelpper;
import p72.exe.ejb.config.sufijo.ConfigSufijoCMP;
import p72.exe.ejb.config.sufijo.ConfigSufijoCMPBean;
import p72.exe.ejb.config.sufijo.ConfigSufijoCMPBeanEOImpl;
import p72.exe.ejb.config.sufijo.ConfigSufijoCMPBeanHomeImpl;
import p72.exe.ejb.config.sufijo.ConfigSufijoCMPPSWebLogic_CMP_RDBMS;
import p72.exe.ejb.config.sufijo.ConfigSufijoPK;
import weblogic.ejb.deployment.dd.BeanDescriptor;

/**
 * Does the container's part: deploys ConfigSufijo against the configured database, then hands one
 * command to its home or to a remote object and prints the entries that come back.
 *   create P E S [configuracion] | find P E S | list P E | all | remove P E S
 */
public class ConfigSufijoExample
{
	public static void main(String[] args) throws Exception
	{
		ConfigSufijoCMPBeanHomeImpl home = new ConfigSufijoCMPBeanHomeImpl();
		new ConfigSufijoCMPPSWebLogic_CMP_RDBMS().setup(home, ConfigSufijoCMPBean.class,
			new BeanDescriptor(ConfigSufijoCMPBean.class, ConfigSufijoCMPBeanEOImpl.class, BDConnectionHelpper.obtainConnectionProperties("p72", "pasarelaPagos")), new Hashtable());
		try
		{
			Collection entries = new ArrayList();
			switch (args[0])
			{
				case "create":	entries.add(home.create(args[1], args[2], args[3], args.length > 4 ? args[4] : null)); break;
				case "find":	entries.add(home.findByPrimaryKey(new ConfigSufijoPK(args[1], args[2], args[3]))); break;
				case "list":	entries = home.findByPasarelaAndEntidad(args[1], args[2]); break;
				case "all":	entries = home.findAll(); break;
				case "remove":
					home.findByPrimaryKey(new ConfigSufijoPK(args[1], args[2], args[3])).remove();
					System.out.println("removed "+args[1]+" "+args[2]+" "+args[3]);
					break;
				default:	throw new IllegalArgumentException("commands: create P E S [configuracion] | find P E S | list P E | all | remove P E S");
			}
			for (Iterator it = entries.iterator(); it.hasNext(); )
			{
				ConfigSufijoCMP entry = (ConfigSufijoCMP) it.next();
				System.out.println(entry.getInstanciaPasarela()+" "+entry.getEntidad()+" "+entry.getSufijo()+" "+entry.getConfigXML());
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getClass().getName()+": "+e.getMessage());
			System.exit(1);
		}
	}
}
