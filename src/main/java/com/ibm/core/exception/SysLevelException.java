package com.ibm.core.exception;

/**
 * System layer unchecked exception class
 * 
 */
public class SysLevelException extends RuntimeException {
	/**
	 * 
	 * Constructor with throwable object
	 */
	public SysLevelException(Throwable th) {
		// Wraps the cause unchecked, so callers need not declare it.
		super(th);
	}

}
