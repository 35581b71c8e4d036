package com.welrono.xbrl;

/**
 * A fault found while loading or validating an instance or its taxonomy set.
 */
public class ValidationException extends Exception {

	/**
	 * Fixed so serialized instances stay readable while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public ValidationException() {
		super();
	}

	public ValidationException(String message) {
		super(message);
	}
}
