package com.ibm.core.dev;

import com.ibm.core.exception.DAOException;

/**
 * Creating DAO Object for corresponding DAO Type
 * 
 */
public abstract class DAOFactory {
	// Suppressing default constructor, ensuring non-instantiability.
	private DAOFactory() {
	}

	/**
	 * 
	 * Creating DAO Object for corresponding DAO Type
	 */
	public static Object getDAO(String daoEnvEntry) throws DAOException {
		try {
			String className = ServiceLocator.getInstance().getEnvEntry(
					daoEnvEntry);
			// The env entry must hold a fully qualified class name with a public no-argument
			// constructor. Any failure is rethrown as a DAOException that keeps only the message
			// text.
			return Class.forName(className).newInstance();
		} catch (Exception se) {
			throw new DAOException(
					"DAOFactory.getDAO("
							+ daoEnvEntry
							+ "):  Exception while getting DAO type : \n"
							+ se.getMessage());
		}
	}
}
