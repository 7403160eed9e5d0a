/*
 * Stand-in for the WebLogic EJB container (not to be had): a plain replacement that lets the
 * project's code run, with only the members that the project calls.
 */
package weblogic.ejb.deployment.dd;

import java.util.Properties;

/**
 * What the container deploys: the bean class, the class of its remote object and the database
 * (url, user, password) that its store connects to.
 */
public class BeanDescriptor
{
	public final Class beanClass;
	public final Class ejbObjectClass;
	public final Properties connection;

	public BeanDescriptor(Class beanClass, Class ejbObjectClass, Properties connection)
	{
		this.beanClass = beanClass;
		this.ejbObjectClass = ejbObjectClass;
		this.connection = connection;
	}
}
