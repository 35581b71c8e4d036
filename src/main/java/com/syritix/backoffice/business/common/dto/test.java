/*
 * Splits text on a regular expression, so "a,b,,c" split on "," gives a, b, empty, c.
 */
package com.syritix.backoffice.business.common.dto;

import java.util.regex.Pattern;

public class test {
	
	public String[] exsplit(String input, String delimiter){
		
		final Pattern pattern = Pattern.compile(delimiter);
		return pattern.split(input);
	}
	}
