package com.syritix.prescrutiny.dto;

/**
 * Signing-member details for CAR 2015; differs from the 2019 type only in the extra srn3 field.
 */
public class MCACostingXBRLCostAuditorCAR2015Details {
	
	private String id;
	/**
	 * Financial year is kept as free text; no format is enforced.
	 */
	private String finYear;
	private String membershipNumberOfMemberSigningReport;
	private String srn;
	/**
	 * Kept alongside srn; the 2019 type has no such field, so values are lost when data is moved
	 * across.
	 */
	private String srn3;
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
	 * @return the srn3
	 */
	public String getSrn3() {
		return srn3;
	}
	/**
	 * @param srn3 the srn3 to set
	 */
	public void setSrn3(String srn3) {
		this.srn3 = srn3;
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
