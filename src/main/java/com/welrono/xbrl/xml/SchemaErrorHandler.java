/*
 * Records the message of every SAX error and fatal error in one list, in arrival order; clean
 * empties it so the handler can be reused.
 */
package com.welrono.xbrl.xml;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Collects the errors of a validation instead of stopping at the first one.
 */
public class SchemaErrorHandler implements ErrorHandler {
	private List<String> exceptions = new ArrayList<String>();

	public void clean() {
		exceptions.clear();
	}

	public List<String> getExceptions() {
		return exceptions;
	}

	/**
	 * Warnings are ignored and never appear in getExceptions.
	 */
	@Override
	public void warning(SAXParseException exception) {
	}

	@Override
	public void error(SAXParseException exception) {
		exceptions.add(exception.getMessage());
	}

	@Override
	public void fatalError(SAXParseException exception) {
		exceptions.add(exception.getMessage());
	}
}
