package com.ibm.core.dev;

import com.ibm.core.exception.SysLevelException;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This object contains methods that locates the Datasource using a cache, in
 * the case that it's already been found.
 * 
 */
public class ServiceLocator {
	/**
	 * This is built eagerly when the class loads. A SysLevelException from the constructor
	 * therefore surfaces as a class initialization error on first use.
	 */
	private static ServiceLocator instance = new ServiceLocator();

	private InitialContext ic;

	private final Map cacheMap = new HashMap();

	/**
	 * 
	 * Constructor as private
	 */
	private ServiceLocator() throws SysLevelException {
		ic = null;
		try {
			ic = new InitialContext();
		} catch (NamingException ne) {
			throw new SysLevelException(ne);
		}
	}

	/**
	 * 
	 * Return instance for current Object
	 */
	public static ServiceLocator getInstance() {
		return instance;
	}

	/**
	 * 
	 * Returns the Naming Context Lookup For resource by its JNDI name
	 */
	public synchronized Object lookup(String jndiName) throws NamingException {
		// Only this method caches. A null result is stored as null, so that name is looked up
		// again on every call.
		Object obj = cacheMap.get(jndiName);
		try {
			if (obj == null) {
				obj = ic.lookup(jndiName);
				this.cacheMap.put(jndiName, obj);
			}
		} catch (Exception e) {
			// Every failure, including NamingException, is rethrown as the unchecked
			// SysLevelException.
			throw new SysLevelException(e);
		}
		return obj;
	}

	/**
	 * 
	 * clear catched Objects
	 */
	public synchronized void clearCache() {
		// After clearing, each name goes back to the naming context on its next lookup.
		this.cacheMap.clear();
	}

	/**
	 * 
	 * Return env. property value from Naming Context For given key value
	 */
	public String getEnvEntry(String jndiName) {
		try {
			// This is not cached, unlike lookup. A bound value that is not a String fails with a
			// ClassCastException, which is not caught here.
			return (String) ic.lookup(jndiName);
		} catch (NamingException e) {
			throw new SysLevelException(e);
		}
	}

	/**
	 * 
	 * Return the value of URL Environment Entry from JNDI
	 */
	public URL getUrl(String envName) throws SysLevelException {
		try {
			return (URL) this.ic.lookup(envName);
		} catch (Exception e) {
			throw new SysLevelException(e);
		}
	}

	/**
	 * 
	 * Return the value of property from Environment variables
	 */
	public boolean getBoolean(String envName) throws SysLevelException {
		try {
			return ((Boolean) this.ic.lookup(envName)).booleanValue();
		} catch (Exception e) {
			throw new SysLevelException(e);
		}
	}

}
