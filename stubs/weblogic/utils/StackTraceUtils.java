/*
 * Stand-in for the WebLogic EJB container (not to be had): a plain replacement that lets the
 * project's code run, with only the members that the project calls.
 */
package weblogic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils
{
	public static String throwable2StackTrace(Throwable throwable)
	{
		StringWriter trace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(trace));
		return trace.toString();
	}
}
