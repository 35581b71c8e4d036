package com.syritix.prescrutiny.dto;

/**
 * Signing-member details for CAR 2012: besides the 2015 fields it carries srn1, srn2 and the
 * cost audit order number.
 */
public class MCACostingXBRLCostAuditorCAR2012Details {

	private String id;
	private String finYear;
	private String membershipNumberOfMemberSigningReport;
	private String srn;
	private String srn1;
	private String srn2;
	private String srn3;
	private String costAuditOrderNumber;
	private String nameOfMemberSigningReport;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFinYear() {
		return finYear;
	}

	public void setFinYear(String finYear) {
		this.finYear = finYear;
	}

	public String getMembershipNumberOfMemberSigningReport() {
		return membershipNumberOfMemberSigningReport;
	}

	public void setMembershipNumberOfMemberSigningReport(String membershipNumberOfMemberSigningReport) {
		this.membershipNumberOfMemberSigningReport = membershipNumberOfMemberSigningReport;
	}

	public String getSrn() {
		return srn;
	}

	public void setSrn(String srn) {
		this.srn = srn;
	}

	public String getSrn1() {
		return srn1;
	}

	public void setSrn1(String srn1) {
		this.srn1 = srn1;
	}

	public String getSrn2() {
		return srn2;
	}

	public void setSrn2(String srn2) {
		this.srn2 = srn2;
	}

	public String getSrn3() {
		return srn3;
	}

	public void setSrn3(String srn3) {
		this.srn3 = srn3;
	}

	public String getCostAuditOrderNumber() {
		return costAuditOrderNumber;
	}

	public void setCostAuditOrderNumber(String costAuditOrderNumber) {
		this.costAuditOrderNumber = costAuditOrderNumber;
	}

	public String getNameOfMemberSigningReport() {
		return nameOfMemberSigningReport;
	}

	public void setNameOfMemberSigningReport(String nameOfMemberSigningReport) {
		this.nameOfMemberSigningReport = nameOfMemberSigningReport;
	}
}
