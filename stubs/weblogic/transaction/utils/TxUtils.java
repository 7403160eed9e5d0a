/*
 * Stand-in for the WebLogic EJB container (not to be had): a plain replacement that lets the
 * project's code run, with only the members that the project calls.
 */
package weblogic.transaction.utils;

import javax.transaction.Transaction;

public class TxUtils
{
	/** The stand-in has no transaction manager: there is never a transaction. */
	public static Transaction getTransaction()
	{
		return null;
	}
}
