/*
 * Mutable holder of eight string fields for one form, with a getter and a setter for each field
 * and no validation, so any value, including null, is stored as given.
 */
package com.syritix.prescrutiny.dto;

public class MCACostingXBRLCOM2012Form {

	private String id;
	private String dateOfStartOfReportingPeriod;
	private String nameOfCompany;
	private String fcrn;
	private String cin;
	/**
	 * This is a plain String field; it is unrelated to Object.hashCode, which this class does not
	 * override.
	 */
	private String hashCode;
	private String toolVersion;
	/**
	 * This field is left out of toString, so it never appears in that output.
	 */
	private String contentOfReport;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDateOfStartOfReportingPeriod() {
		return dateOfStartOfReportingPeriod;
	}

	public void setDateOfStartOfReportingPeriod(String dateOfStartOfReportingPeriod) {
		this.dateOfStartOfReportingPeriod = dateOfStartOfReportingPeriod;
	}

	public String getNameOfCompany() {
		return nameOfCompany;
	}

	public void setNameOfCompany(String nameOfCompany) {
		this.nameOfCompany = nameOfCompany;
	}

	public String getFcrn() {
		return fcrn;
	}

	public void setFcrn(String fcrn) {
		this.fcrn = fcrn;
	}

	public String getCin() {
		return cin;
	}

	public void setCin(String cin) {
		this.cin = cin;
	}

	public String getHashCode() {
		return hashCode;
	}

	public void setHashCode(String hashCode) {
		this.hashCode = hashCode;
	}

	public String getToolVersion() {
		return toolVersion;
	}

	public void setToolVersion(String toolVersion) {
		this.toolVersion = toolVersion;
	}
	/**
	 * @return the contentOfReport
	 */
	public String getContentOfReport() {
		return contentOfReport;
	}
	/**
	 * @param contentOfReport the contentOfReport to set
	 */
	public void setContentOfReport(String contentOfReport) {
		this.contentOfReport = contentOfReport;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Covers seven of the eight fields, leaving out contentOfReport, under the label
		// MCACostingXBRLForm.
		return "MCACostingXBRLForm [id=" + id + ", dateOfStartOfReportingPeriod=" + dateOfStartOfReportingPeriod
				+ ", nameOfCompany=" + nameOfCompany + ", fcrn=" + fcrn + ", cin=" + cin + ", hashCode=" + hashCode
				+ ", toolVersion=" + toolVersion + "]";
	}

}
