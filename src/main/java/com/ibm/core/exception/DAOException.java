package com.ibm.core.exception;

/**
 * Data access layer checked exception class
 * 
 */
public class DAOException extends AppLevelException {
	/**
	 * 
	 * Constructor with string msg
	 */
	public DAOException(String msg) {
		// Only a message is kept here; no cause is chained.
		super(msg);
	}

}
