package com.syritix.prescrutiny.dto;

/**
 * Signing-member details for CAR 2012: besides the 2015 fields it carries srn1, srn2 and the
 * cost audit order number.
 */
public class MCACostingXBRLCostAuditorCAR2012Details extends MCACostingXBRLCostAuditorCAR2015Details {

	private String srn1;
	private String srn2;
	private String costAuditOrderNumber;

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

	public String getCostAuditOrderNumber() {
		return costAuditOrderNumber;
	}

	public void setCostAuditOrderNumber(String costAuditOrderNumber) {
		this.costAuditOrderNumber = costAuditOrderNumber;
	}
}
