package com.welrono.lel.core;

/**
 * A mutable box that expressions can pass to CommonMethods, which store a deciding element in it.
 */
public class ObjectHolder {
	private Object value;

	/**
	 * Overwrites any earlier value; null is stored as given.
	 */
	public void setValue(Object value) {
		this.value = value;
	}
}
