package com.syritix.prescrutiny.dto;

/**
 * Signing-member details for CAR 2019; the same fields as the 2015 type minus srn3.
 */
public class MCACostingXBRLCostAuditorCAR2019Details {
	private String id;
	/**
	 * Free-text financial year; nothing here checks its format.
	 */
	private String finYear;
	private String membershipNumberOfMemberSigningReport;
	/**
	 * The only SRN held here; a second SRN value from the 2015 type has no matching field.
	 */
	private String srn;
	private String nameOfMemberSigningReport;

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
	 * @return the finYear
	 */
	public String getFinYear() {
		return finYear;
	}

	/**
	 * @param finYear the finYear to set
	 */
	public void setFinYear(String finYear) {
		this.finYear = finYear;
	}

	/**
	 * @return the membershipNumberOfMemberSigningReport
	 */
	public String getMembershipNumberOfMemberSigningReport() {
		return membershipNumberOfMemberSigningReport;
	}

	/**
	 * @param membershipNumberOfMemberSigningReport the membershipNumberOfMemberSigningReport to set
	 */
	public void setMembershipNumberOfMemberSigningReport(String membershipNumberOfMemberSigningReport) {
		this.membershipNumberOfMemberSigningReport = membershipNumberOfMemberSigningReport;
	}

	/**
	 * @return the srn
	 */
	public String getSrn() {
		return srn;
	}

	/**
	 * @param srn the srn to set
	 */
	public void setSrn(String srn) {
		this.srn = srn;
	}

	/**
	 * @return the nameOfMemberSigningReport
	 */
	public String getNameOfMemberSigningReport() {
		return nameOfMemberSigningReport;
	}

	/**
	 * @param nameOfMemberSigningReport the nameOfMemberSigningReport to set
	 */
	public void setNameOfMemberSigningReport(String nameOfMemberSigningReport) {
		this.nameOfMemberSigningReport = nameOfMemberSigningReport;
	}
}
