package com.syritix.prescrutiny.dto;

/**
 * Header of every pre-scrutiny request: request id, form type, submitter, taxonomy code
 * (taxType) and the company CIN (accountLocation).
 */
public class ServiceRequest {

	private String id;
	private String formType;
	private String submittedBy;
	private String taxType;
	private String accountLocation;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getSubmittedBy() {
		return submittedBy;
	}

	public void setSubmittedBy(String submittedBy) {
		this.submittedBy = submittedBy;
	}

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public String getAccountLocation() {
		return accountLocation;
	}

	public void setAccountLocation(String accountLocation) {
		this.accountLocation = accountLocation;
	}
}
