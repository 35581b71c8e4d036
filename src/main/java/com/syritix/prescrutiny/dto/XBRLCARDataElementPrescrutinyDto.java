/*
 * Holds a taxonomy type, a hash code and a tool version as private strings.
 */
package com.syritix.prescrutiny.dto;

public class XBRLCARDataElementPrescrutinyDto {

	private String typeOfTaxanomy;
	private String hashCode;
	private String toolVersion;
}
