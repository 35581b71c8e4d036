/*
 * Carries one cost auditor record for the COM2012 taxonomy as three mutable string fields with
 * plain getters and setters, plus a toString for logging.
 */
package com.syritix.prescrutiny.dto;

/**
 * Repersents the dto for the Cost Auditor COM2012 details. 
 */
public class MCACostingXBRLCostAuditorCOM2012Details {

	private String id;
	private String finYear;
	private String membershipNumberOfMemberSigningReport;


	public String getFinYear() {
		return finYear;
	}

	public void setFinYear(String finYear) {
		this.finYear = finYear;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMembershipNumberOfMemberSigningReport() {
		return membershipNumberOfMemberSigningReport;
	}

	public void setMembershipNumberOfMemberSigningReport(String membershipNumberOfMemberSigningReport) {
		this.membershipNumberOfMemberSigningReport = membershipNumberOfMemberSigningReport;
	}

	/**
	 * Joins all three fields into one line in the order finYear, id, membership number; a null
	 * field prints as the text null.
	 */
	@Override
	public String toString() {
		return "MCACostingXBRLCostAuditorDetails [finYear=" + finYear + ", id=" + id
				+ ", membershipNumberOfMemberSigningReport=" + membershipNumberOfMemberSigningReport + "]";
	}
}
