package com.syritix.core.util;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Base exception of the adapter layer. The 4- and 5-argument constructors set the fields, stamp
 * the time and raise the error; a subclass overrides raiseError to log it.
 */
public class DCAException extends Exception {

	protected String className;
	protected String methodName;
	protected String errorNo;
	protected String errorType;
	protected Timestamp timeStamp;
	protected String exceptionId;
	protected Exception parentException;
	// Statement lines logged for SQL errors; null when there are none.
	protected ArrayList msgList;

	public DCAException() {
	}

	public DCAException(String className, String methodName, String errorNo, String errorType) {
		this(className, methodName, errorNo, errorType, null);
	}

	public DCAException(String className, String methodName, String errorNo, String errorType,
			Exception parentException) {
		super(parentException);
		this.className = className;
		this.methodName = methodName;
		this.errorNo = errorNo;
		this.errorType = errorType;
		this.parentException = parentException;
		this.timeStamp = new Timestamp(System.currentTimeMillis());
		raiseError(errorNo);
	}

	/**
	 * Gives this exception a new id, stores it and returns it.
	 */
	public String setExceptionId() {
		exceptionId = UUID.randomUUID().toString();
		return exceptionId;
	}

	public void raiseError(String szErrorNo) {
		setExceptionId();
		System.out.println("DCAException " + exceptionId + " " + className + "." + methodName + " type "
				+ errorType + " error " + szErrorNo);
	}

	public String getClassName() {
		return className;
	}

	public String getMethodName() {
		return methodName;
	}

	public String getErrorNo() {
		return errorNo;
	}

	public String getErrorType() {
		return errorType;
	}

	public String getExceptionId() {
		return exceptionId;
	}

	public ArrayList getMsgList() {
		return msgList;
	}
}
