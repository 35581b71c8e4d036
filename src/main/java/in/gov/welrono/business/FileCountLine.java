package in.gov.welrono.business;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileCountLine {

	/**
	 * Counts the lines of the stream as BufferedReader.readLine sees them and closes it. A read
	 * error ends the count.
	 */
	public static int getLine(InputStream input) {
		int lines = 0;
		// Decodes with the platform charset. A last line with no line end still counts, and an
		// empty stream gives 0.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
			while (reader.readLine() != null) {
				lines++;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines;
	}
}
