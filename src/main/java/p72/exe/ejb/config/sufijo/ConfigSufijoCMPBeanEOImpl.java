/*
 * Container-side object through which remote clients reach a ConfigSufijoCMPBean instance on
 * WebLogic. Every business method follows one pattern. It records the caller's transaction, looks
 * up the MethodInfo by signature string and calls preInvoke to get the EJBContext holding the
 * bean. It then delegates to the bean, captures any Throwable and passes it to postInvoke, whose
 * exceptions are mapped onto the method's declared types. create also builds the primary key from
 * the bean's fields and runs postCreate before ejbPostCreate.
 */
package p72.exe.ejb.config.sufijo;

import java.rmi.RemoteException;

import javax.transaction.Transaction;

import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.internal.EJBHomeImpl;
import weblogic.ejb.internal.MethodConstants;
import weblogic.ejb.internal.MethodInfo;
import weblogic.transaction.utils.TxUtils;

public class ConfigSufijoCMPBeanEOImpl extends weblogic.ejb.internal.EntityEJBObject implements ConfigSufijoCMP, MethodConstants {

	/**
	 * Holds the same home as the superclass, narrowed to ConfigSufijoCMPBeanHomeImpl. Both the
	 * constructor and setEJBHome refresh it.
	 */
	private ConfigSufijoCMPBeanHomeImpl home;

	/**
	 * No-argument form. The home stays null until setEJBHome is called.
	 */
	public ConfigSufijoCMPBeanEOImpl() { }

	public ConfigSufijoCMPBeanEOImpl(EJBHomeImpl home) throws Exception {
		super(home);
		// The cast fails with ClassCastException if the container passes any other EJBHomeImpl.
		this.home = (ConfigSufijoCMPBeanHomeImpl) home;
	}

	public void setEJBHome(javax.ejb.EJBHome home) {
		super.setEJBHome(home);
		// Calls super first so the inherited home and this typed copy stay in step.
		this.home = (ConfigSufijoCMPBeanHomeImpl) home;
	}

	/**
	 * Drives bean creation inside the container's invocation window. Failures surface as
	 * RemoteException, CreateException or EJBException, never as raw Throwable.
	 */
	public void create (String instanciaPasarela, String entidad, String sufijo, String configuracion) throws javax.ejb.CreateException, RemoteException {
	
		Transaction callerTx = null;
		Transaction tx = null;
		try {
			// Captures the caller's transaction before preInvoke, which may start or suspend one.
			// postInvoke needs this value to restore the caller's state.
			callerTx = TxUtils.getTransaction();
		} catch (Exception e) {
			// Failing to read the transaction aborts the call before preInvoke, so no postInvoke
			// is needed on this path.
			throw new RemoteException("Unable to obtain current transaction: " + e.getMessage());
		}
	
		Throwable exception = null;
		EJBContext ctx = null;
        MethodInfo minfo;

       	// The signature string must match the descriptor entry exactly, including fully qualified
       	// parameter types, or no MethodInfo is found.
       	minfo = this.findMethodInfo ("create(java.lang.String,java.lang.String,java.lang.String,java.lang.String)");
		try {
			// create passes 1 as the second argument, whereas every accessor and setter passes 0.
			ctx = this.preInvoke(minfo, 1);
			// Read after preInvoke, so it is the transaction in effect while the bean method runs.
			// It may differ from callerTx.
			tx = TxUtils.getTransaction();
      
			ConfigSufijoCMPBean __bean = (ConfigSufijoCMPBean) ctx.getBean();
			ConfigSufijoPK __pk = null;
			// The value ejbCreate returns is discarded. Instead the key is copied from the bean's
			// public fields, which ejbCreate has just set.
			__pk  = new ConfigSufijoPK();
			__bean.ejbCreate(instanciaPasarela, entidad, sufijo, configuracion);
		
			__pk.instanciaPasarela = __bean.instanciaPasarela;
			__pk.entidad = __bean.entidad;
			__pk.sufijo = __bean.sufijo;

			// Registers the new identity with the container before ejbPostCreate runs, so
			// ejbPostCreate sees a bean that already has its key.
			postCreate(ctx, __pk, minfo);
			((ConfigSufijoCMPBean) ctx.getBean()).ejbPostCreate(instanciaPasarela, entidad, sufijo, configuracion);
			
		} catch (Throwable e) {
			// Any failure, including Errors, is held here rather than thrown, so postInvoke always
			// runs and can roll back or release the bean.
			exception = e;
		}
      
		try {
			// postInvoke receives the captured exception and may rethrow it or another one. Only
			// its exceptions reach the caller.
			this.postInvoke(ctx, callerTx, tx, minfo, exception);
		} catch (Exception e) {
			// A RemoteException, including a TransactionRolledbackException, is rethrown
			// unchanged, an SQLException is wrapped in EJBException and a CreateException is
			// rethrown. Anything else becomes UnexpectedException with the stack trace in the
			// message.
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof java.sql.SQLException)
				throw new javax.ejb.EJBException((java.sql.SQLException) e);
			else if (e instanceof javax.ejb.CreateException)
				throw (javax.ejb.CreateException) e;
			else
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in p72.exe.ejb.config.sufijo.ConfigSufijoCMPBean.create():" + weblogic.utils.PlatformConstants.EOL +  	weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		
		return;
	}

	public java.lang.String getSufijo() throws RemoteException {
	
		Transaction callerTx = null;
		Transaction tx = null;
		try {
			callerTx = TxUtils.getTransaction();
		} catch (Exception e) {
			throw new RemoteException("Unable to obtain current transaction: " + e.getMessage());
		}
	
		Throwable exception = null;
		EJBContext ctx = null;
        MethodInfo minfo;
	// Stays null when the bean call fails. In that case postInvoke is expected to throw, so the
	// null is not returned.
	java.lang.String objectReturned = null;
       	minfo = this.findMethodInfo ("getSufijo()");
		try {
			// Accessors and setters pass 0 here, unlike create.
			ctx = this.preInvoke(minfo, 0);
			tx = TxUtils.getTransaction();
      
			ConfigSufijoCMPBean __bean = (ConfigSufijoCMPBean) ctx.getBean();
		
			// Returns the bean's current field value; this getter does not touch the database.
			objectReturned = __bean.getSufijo();
			
		} catch (Throwable e) {
			exception = e;
		}
      
		try {
			this.postInvoke(ctx, callerTx, tx, minfo, exception);
		} catch (Exception e) {
			// TransactionRolledbackException extends RemoteException, so both this branch and the
			// next one rethrow it unchanged. Checking it first changes nothing in the outcome.
			if (e instanceof javax.transaction.TransactionRolledbackException)
				throw (javax.transaction.TransactionRolledbackException) e;
			else if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof java.sql.SQLException)
				throw new javax.ejb.EJBException((java.sql.SQLException) e);
			else
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in p72.exe.ejb.config.sufijo.ConfigSufijoCMPBean.getSufijo():" + weblogic.utils.PlatformConstants.EOL +  	weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		
		return objectReturned;
	}

	public java.lang.String getInstanciaPasarela() throws RemoteException {
	
		Transaction callerTx = null;
		Transaction tx = null;
		try {
			callerTx = TxUtils.getTransaction();
		} catch (Exception e) {
			throw new RemoteException("Unable to obtain current transaction: " + e.getMessage());
		}
	
		Throwable exception = null;
		EJBContext ctx = null;
        MethodInfo minfo;
	java.lang.String objectReturned = null;
       	minfo = this.findMethodInfo ("getInstanciaPasarela()");
		try {
			ctx = this.preInvoke(minfo, 0);
			tx = TxUtils.getTransaction();
      
			ConfigSufijoCMPBean __bean = (ConfigSufijoCMPBean) ctx.getBean();
		
			// Same wrapper pattern as getSufijo. Only the delegated bean method and the signature
			// string differ.
			objectReturned = __bean.getInstanciaPasarela();
			
		} catch (Throwable e) {
			exception = e;
		}
      
		try {
			this.postInvoke(ctx, callerTx, tx, minfo, exception);
		} catch (Exception e) {
			if (e instanceof javax.transaction.TransactionRolledbackException)
				throw (javax.transaction.TransactionRolledbackException) e;
			else if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof java.sql.SQLException)
				throw new javax.ejb.EJBException((java.sql.SQLException) e);
			else
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in p72.exe.ejb.config.sufijo.ConfigSufijoCMPBean.getInstanciaPasarela():" + weblogic.utils.PlatformConstants.EOL +  	weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		
		return objectReturned;
	}

	public java.lang.String getConfigXML() throws RemoteException {
	
		Transaction callerTx = null;
		Transaction tx = null;
		try {
			callerTx = TxUtils.getTransaction();
		} catch (Exception e) {
			throw new RemoteException("Unable to obtain current transaction: " + e.getMessage());
		}
	
		Throwable exception = null;
		EJBContext ctx = null;
        MethodInfo minfo;
	java.lang.String objectReturned = null;
       	// The signature comes from the base interface, and so does the bean method called below.
       	minfo = this.findMethodInfo ("getConfigXML()");
		try {
			ctx = this.preInvoke(minfo, 0);
			tx = TxUtils.getTransaction();
      
			ConfigSufijoCMPBean __bean = (ConfigSufijoCMPBean) ctx.getBean();
		
			// ConfigSufijoCMPBean declares no getConfigXML itself, so this calls the one it
			// inherits from BaseConfigCMPBean.
			objectReturned = __bean.getConfigXML();
			
		} catch (Throwable e) {
			exception = e;
		}
      
		try {
			this.postInvoke(ctx, callerTx, tx, minfo, exception);
		} catch (Exception e) {
			if (e instanceof javax.transaction.TransactionRolledbackException)
				throw (javax.transaction.TransactionRolledbackException) e;
			else if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof java.sql.SQLException)
				throw new javax.ejb.EJBException((java.sql.SQLException) e);
			else
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in p72.exe.ejb.config.sufijo.ConfigSufijoCMPBean.getConfigXML():" + weblogic.utils.PlatformConstants.EOL +  	weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		
		return objectReturned;
	}

	public java.lang.String getEntidad() throws RemoteException {
	
		Transaction callerTx = null;
		Transaction tx = null;
		try {
			callerTx = TxUtils.getTransaction();
		} catch (Exception e) {
			throw new RemoteException("Unable to obtain current transaction: " + e.getMessage());
		}
	
		Throwable exception = null;
		EJBContext ctx = null;
        MethodInfo minfo;
	java.lang.String objectReturned = null;
       	minfo = this.findMethodInfo ("getEntidad()");
		try {
			ctx = this.preInvoke(minfo, 0);
			tx = TxUtils.getTransaction();
      
			ConfigSufijoCMPBean __bean = (ConfigSufijoCMPBean) ctx.getBean();
		
			// Same wrapper pattern as getSufijo. Only the delegated bean method and the signature
			// string differ.
			objectReturned = __bean.getEntidad();
			
		} catch (Throwable e) {
			exception = e;
		}
      
		try {
			this.postInvoke(ctx, callerTx, tx, minfo, exception);
		} catch (Exception e) {
			if (e instanceof javax.transaction.TransactionRolledbackException)
				throw (javax.transaction.TransactionRolledbackException) e;
			else if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof java.sql.SQLException)
				throw new javax.ejb.EJBException((java.sql.SQLException) e);
			else
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in p72.exe.ejb.config.sufijo.ConfigSufijoCMPBean.getEntidad():" + weblogic.utils.PlatformConstants.EOL +  	weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		
		return objectReturned;
	}

	public void setEntidad(java.lang.String entidad) throws RemoteException {
	
		Transaction callerTx = null;
		Transaction tx = null;
		try {
			callerTx = TxUtils.getTransaction();
		} catch (Exception e) {
			throw new RemoteException("Unable to obtain current transaction: " + e.getMessage());
		}
	
		Throwable exception = null;
		EJBContext ctx = null;
        MethodInfo minfo;
	
       	minfo = this.findMethodInfo ("setEntidad(java.lang.String)");
		try {
			ctx = this.preInvoke(minfo, 0);
			tx = TxUtils.getTransaction();
      
			ConfigSufijoCMPBean __bean = (ConfigSufijoCMPBean) ctx.getBean();
			// Assigns the bean's public field directly, within the transaction preInvoke set up.
			__bean.setEntidad (entidad);
			
		} catch (Throwable e) {
			exception = e;
		}
      
		try {
			this.postInvoke(ctx, callerTx, tx, minfo, exception);
		} catch (Exception e) {
			// Same exception mapping as the getters. A setter has no return value to lose when it
			// fails.
			if (e instanceof javax.transaction.TransactionRolledbackException)
				throw (javax.transaction.TransactionRolledbackException) e;
			else if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof java.sql.SQLException)
				throw new javax.ejb.EJBException((java.sql.SQLException) e);
			else
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in p72.exe.ejb.config.sufijo.ConfigSufijoCMPBean.setEntidad():" + weblogic.utils.PlatformConstants.EOL +  	weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		
		return ;
	}

	public void setInstanciaPasarela(java.lang.String instanciaPasarela) throws RemoteException {
	
		Transaction callerTx = null;
		Transaction tx = null;
		try {
			callerTx = TxUtils.getTransaction();
		} catch (Exception e) {
			throw new RemoteException("Unable to obtain current transaction: " + e.getMessage());
		}
	
		Throwable exception = null;
		EJBContext ctx = null;
        MethodInfo minfo;
	
       	minfo = this.findMethodInfo ("setInstanciaPasarela(java.lang.String)");
		try {
			ctx = this.preInvoke(minfo, 0);
			tx = TxUtils.getTransaction();
      
			ConfigSufijoCMPBean __bean = (ConfigSufijoCMPBean) ctx.getBean();
			// Changes one of the three key fields of the loaded bean instance.
			__bean.setInstanciaPasarela (instanciaPasarela);
			
		} catch (Throwable e) {
			exception = e;
		}
      
		try {
			this.postInvoke(ctx, callerTx, tx, minfo, exception);
		} catch (Exception e) {
			if (e instanceof javax.transaction.TransactionRolledbackException)
				throw (javax.transaction.TransactionRolledbackException) e;
			else if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof java.sql.SQLException)
				throw new javax.ejb.EJBException((java.sql.SQLException) e);
			else
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in p72.exe.ejb.config.sufijo.ConfigSufijoCMPBean.setInstanciaPasarela():" + weblogic.utils.PlatformConstants.EOL +  	weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		
		return ;
	}

	public void setSufijo(java.lang.String sufijo) throws RemoteException {
	
		Transaction callerTx = null;
		Transaction tx = null;
		try {
			callerTx = TxUtils.getTransaction();
		} catch (Exception e) {
			throw new RemoteException("Unable to obtain current transaction: " + e.getMessage());
		}
	
		Throwable exception = null;
		EJBContext ctx = null;
        MethodInfo minfo;
	
       	minfo = this.findMethodInfo ("setSufijo(java.lang.String)");
		try {
			ctx = this.preInvoke(minfo, 0);
			tx = TxUtils.getTransaction();
      
			ConfigSufijoCMPBean __bean = (ConfigSufijoCMPBean) ctx.getBean();
			// Changes one of the three key fields of the loaded bean instance.
			__bean.setSufijo (sufijo);
			
		} catch (Throwable e) {
			exception = e;
		}
      
		try {
			this.postInvoke(ctx, callerTx, tx, minfo, exception);
		} catch (Exception e) {
			if (e instanceof javax.transaction.TransactionRolledbackException)
				throw (javax.transaction.TransactionRolledbackException) e;
			else if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof java.sql.SQLException)
				throw new javax.ejb.EJBException((java.sql.SQLException) e);
			else
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in p72.exe.ejb.config.sufijo.ConfigSufijoCMPBean.setSufijo():" + weblogic.utils.PlatformConstants.EOL +  	weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		
		return ;
	}

	/**
	 * Empty; this class needs no extra initialisation.
	 */
	public void setup() {}
	
	public void remove() throws RemoteException, javax.ejb.RemoveException {
		// Removal is handled entirely by the inherited EntityEJBObject implementation.
		super.remove();
	}
}
