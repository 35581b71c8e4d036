/*
 * Converts a numeric fact's trimmed text to a Double, throwing ValidationException when the fact
 * is null, its text is blank, or it is not a decimal number.
 */
package com.welrono.xbrl;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Reads the value of a numeric (non-fraction) fact.
 */
public class NonFractionNumericTypeHandler {

	public Double getValue(Element fact) throws ValidationException {
		String text = fact == null ? null : fact.getTextContent();
		if (text == null || text.trim().isEmpty()) {
			throw new ValidationException("The fact " + (fact == null ? null : fact.getLocalName())
					+ " has no numeric value");
		}
		try {
			// BigDecimal rejects "NaN" and "Infinity", which Double.parseDouble would accept.
			return new BigDecimal(text.trim()).doubleValue();
		} catch (NumberFormatException e) {
			throw new ValidationException("The value '" + text.trim() + "' of the fact "
					+ fact.getLocalName() + " is not a number");
		}
	}
}
