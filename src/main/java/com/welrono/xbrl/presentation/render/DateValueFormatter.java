package com.welrono.xbrl.presentation.render;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Formats an ISO date (yyyy-MM-dd) for display, dd/MM/yyyy unless a pattern is given. Text that is
 * not such a date is returned as it is.
 */
public class DateValueFormatter {

	public static class FormattedValue {
		public String formattedValue;

		FormattedValue(String formattedValue) {
			this.formattedValue = formattedValue;
		}
	}

	public FormattedValue formatValue(String isoDate, String format) {
		if (isoDate == null) {
			return new FormattedValue(null);
		}
		String text = isoDate.trim();
		try {
			LocalDate date = LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
			return new FormattedValue(date.format(DateTimeFormatter.ofPattern(format == null ? "dd/MM/yyyy" : format)));
		} catch (DateTimeParseException e) {
			return new FormattedValue(text);
		}
	}
}
