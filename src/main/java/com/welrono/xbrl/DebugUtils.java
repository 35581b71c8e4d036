/*
 * Prints any object's string form as one line on standard output.
 */
package com.welrono.xbrl;

public class DebugUtils {
	public static void sysout(Object o) {
		System.out.println(o);
	}
}
