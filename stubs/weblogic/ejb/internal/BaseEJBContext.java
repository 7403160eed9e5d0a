/*
 * Stand-in for the WebLogic EJB container (not to be had): a plain replacement that lets the
 * project's code run, with only the members that the project calls.
 */
package weblogic.ejb.internal;

import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBObject;

/**
 * One entity instance: its key, its bean and the remote object whose calls reach that bean.
 */
public class BaseEJBContext implements EJBContext
{
	Object primaryKey;
	private final Object bean;
	private final EntityEJBObject ejbObject;
	private boolean needsRefresh = true;
	/** True while the context stands in its store's cache. */
	public boolean cached;

	public BaseEJBContext(Object primaryKey, Object bean, EntityEJBObject ejbObject)
	{
		this.primaryKey = primaryKey;
		this.bean = bean;
		this.ejbObject = ejbObject;
		ejbObject.ctx = this;
	}

	public Object getBean() { return bean; }
	public Object getPrimaryKey() { return primaryKey; }
	public EJBObject getEJBObject() { return ejbObject; }
	public boolean isCached() { return cached; }
	public boolean getNeedsRefresh() { return needsRefresh; }
	public void setNeedsRefresh(boolean needsRefresh) { this.needsRefresh = needsRefresh; }
}
