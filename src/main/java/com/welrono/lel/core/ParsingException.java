/*
 * Checked exception whose message can show the failing expression with a caret under the error
 * position, and which can keep an underlying cause.
 */
package com.welrono.lel.core;

public class ParsingException extends Exception {
	StringBuilder errorMesssage;
	Throwable exception;
	
	public Throwable getException() {
		return exception;
	}
		
	public ParsingException() {
		super();
		
	}
	public ParsingException(String message) {
		super(message);
		errorMesssage = new StringBuilder(message);
	}
	
	/**
	 * Builds three lines: for message "Bad", position 2 and expression "a+*b" they are Bad, a+*b
	 * and __^_.
	 */
	public ParsingException(String message,int position, String expression,Throwable exception) {
		errorMesssage = new StringBuilder(message).append('\n');
		errorMesssage.append(expression).append('\n');
		
		for (int i=0;i<position;i++)
			errorMesssage.append('_');
		errorMesssage.append('^');
		for (int i=position+1;i<expression.length();i++)
			errorMesssage.append('_');
		
		this.exception = exception;
		// The cause's stack trace is printed as soon as this exception is built.
		if (exception != null) exception.printStackTrace();
	}
	
	@Override
	public String toString() {
		// An instance made with the no-argument constructor has no errorMesssage: the class name alone.
		return errorMesssage == null ? super.toString() : getClass().getName() + ":" + errorMesssage.toString();
	}

}
