package com.syritix.prescrutiny.dto;

/**
 * Form header shared by the CAR 2012, 2015 and 2019 DTOs; every value, dates included, is held as
 * an unparsed string.
 */
public class MCACostingXBRLCAR2012Form{
	private String id;
	private String nameOfCompany;
	private String fcrn;
	private String cin;
	/**
	 * A string field unrelated to Object.hashCode; equality and hashing stay those of Object.
	 */
	private String hashCode;
	private String toolVersion;
	/**
	 * Dates stay strings, so any format check or comparison is up to the code that reads them.
	 */
	private String dateOfStartOfReportingPeriod;
	private String dateOfEndOfReportingPeriod;
	/**
	 * Only CAR forms carry this date and the reporting-period end date; the COM form has neither.
	 */
	private String dateOfStartOfFirstPreviousFinancialYear;
	
	
    
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the dateOfStartOfReportingPeriod
	 */
	public String getDateOfStartOfReportingPeriod() {
		return dateOfStartOfReportingPeriod;
	}
	/**
	 * @param dateOfStartOfReportingPeriod the dateOfStartOfReportingPeriod to set
	 */
	public void setDateOfStartOfReportingPeriod(String dateOfStartOfReportingPeriod) {
		this.dateOfStartOfReportingPeriod = dateOfStartOfReportingPeriod;
	}
   
	
	
	/**
	 * @return the nameOfCompany
	 */
	public String getNameOfCompany() {
		return nameOfCompany;
	}
	/**
	 * @param nameOfCompany the nameOfCompany to set
	 */
	public void setNameOfCompany(String nameOfCompany) {
		this.nameOfCompany = nameOfCompany;
	}
	
	
	/**
	 * @return the fcrn
	 */
	public String getFcrn() {
		return fcrn;
	}
	/**
	 * @param fcrn the fcrn to set
	 */
	public void setFcrn(String fcrn) {
		this.fcrn = fcrn;
	}
	/**
	 * @return the cin
	 */
	public String getCin() {
		return cin;
	}
	/**
	 * @param cin the cin to set
	 */
	public void setCin(String cin) {
		this.cin = cin;
	}

	/**
	 * @return the hashCode
	 */
	public String getHashCode() {
		return hashCode;
	}
	/**
	 * @param hashCode the hashCode to set
	 */
	public void setHashCode(String hashCode) {
		this.hashCode = hashCode;
	}
	public String getToolVersion() {
		return toolVersion;
	}
	public void setToolVersion(String toolVersion) {
		this.toolVersion = toolVersion;
	}
	public String getDateOfEndOfReportingPeriod() {
		return dateOfEndOfReportingPeriod;
	}
	public void setDateOfEndOfReportingPeriod(String dateOfEndOfReportingPeriod) {
		this.dateOfEndOfReportingPeriod = dateOfEndOfReportingPeriod;
	}
	public String getDateOfStartOfFirstPreviousFinancialYear() {
		return dateOfStartOfFirstPreviousFinancialYear;
	}
	public void setDateOfStartOfFirstPreviousFinancialYear(String dateOfStartOfFirstPreviousFinancialYear) {
		this.dateOfStartOfFirstPreviousFinancialYear = dateOfStartOfFirstPreviousFinancialYear;
	}
	
	
}
