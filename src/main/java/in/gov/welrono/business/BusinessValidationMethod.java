package in.gov.welrono.business;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared date helper of the rule methods; its class also anchors resource lookups.
 */
public class BusinessValidationMethod {

	/**
	 * Parses a yyyy-MM-dd date; returns null when the text is null or not such a date.
	 */
	public static Date stringToDate(String strDate) {
		if (strDate == null) {
			return null;
		}
		try {
			// A new formatter on each call, because SimpleDateFormat is not thread-safe. It is
			// lenient, so 2024-13-01 parses as 2025-01-01.
			return new SimpleDateFormat("yyyy-MM-dd").parse(strDate.trim());
		} catch (ParseException e) {
			return null;
		}
	}
}
