/*
 * Stand-in for the WebLogic EJB container (not to be had): a plain replacement that lets the
 * project's code run, with only the members that the project calls.
 */
package weblogic.ejb.internal;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The remote objects that a finder found, handed out once each as an Enumeration.
 */
public class EJBObjectCollection extends Vector implements Enumeration
{
	private int next;

	public boolean hasMoreElements()
	{
		return next < size();
	}

	public Object nextElement()
	{
		return elementAt(next++);
	}
}
