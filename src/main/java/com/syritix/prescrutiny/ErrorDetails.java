/*
 * Serializable holder of four private string fields that declares no accessors or constructors;
 * serialVersionUID fixes the version of its serialized form.
 */
package com.syritix.prescrutiny;

import java.io.Serializable;

public class ErrorDetails implements Serializable{

	private static final long serialVersionUID = -8437897880716796897L;

	@SuppressWarnings("unused")
	private String type;
	@SuppressWarnings("unused")
	private String id;
	@SuppressWarnings("unused")
	private String msgNumber;
	@SuppressWarnings({ "unused", "unused" })
	private String msgDetails;
}
