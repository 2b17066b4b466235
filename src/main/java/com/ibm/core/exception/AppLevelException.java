package com.ibm.core.exception;

/**
 * Application layer checked exception class
 * 
 * 
 * 
 */
public class AppLevelException extends Exception {
	/**
	 * 
	 * 
	 * Constructor with string msg and its throwable object
	 */
	public AppLevelException(String msg, Throwable th) {
		// This is a checked exception, so callers must declare or handle it. The cause keeps the
		// underlying reflection or SQL failure.
		super(msg, th);
	}

	/**
	 * 
	 * Constructor with string msg
	 */
	public AppLevelException(String msg) {
		super(msg);
	}

	/**
	 * 
	 * Constructor with throwable object
	 */
	public AppLevelException(Throwable th) {
		super(th);
	}

}
