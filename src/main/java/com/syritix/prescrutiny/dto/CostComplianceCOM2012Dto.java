/*
 * Holds one service request, one form, one auditor-details object and one list of
 * product-or-service rows. Getters and setters store and return references without copying. Unlike
 * the three cost-audit holders, it has no related-party or share-capital lists, and it overrides
 * toString.
 */
package com.syritix.prescrutiny.dto;

import java.util.List;

public class CostComplianceCOM2012Dto {

	private ServiceRequest serviceRequest;
	/**
	 * Uses its own form type, not the 2012 form type shared by the cost-audit holders.
	 */
	private MCACostingXBRLCOM2012Form mcaCostingXBRLForm;
	private MCACostingXBRLCostAuditorCOM2012Details mcaCostingXBRLCostAuditorDetails;
	/**
	 * Stored by reference, so the caller's list and this field are the same object.
	 */
	private List<MCACostingXBRLProductServiceCOM2012Details> mcaCostingXBRLProductServiceDetails;
	/**
	 * @return the serviceRequest
	 */
	public ServiceRequest getServiceRequest() {
		return serviceRequest;
	}
	/**
	 * @param serviceRequest the serviceRequest to set
	 */
	public void setServiceRequest(ServiceRequest serviceRequest) {
		this.serviceRequest = serviceRequest;
	}
	/**
	 * @return the mcaCostingXBRLForm
	 */
	public MCACostingXBRLCOM2012Form getMcaCostingXBRLForm() {
		return mcaCostingXBRLForm;
	}
	/**
	 * @param mcaCostingXBRLForm the mcaCostingXBRLForm to set
	 */
	public void setMcaCostingXBRLForm(MCACostingXBRLCOM2012Form mcaCostingXBRLForm) {
		this.mcaCostingXBRLForm = mcaCostingXBRLForm;
	}
	/**
	 * @return the mcaCostingXBRLCostAuditorDetails
	 */
	public MCACostingXBRLCostAuditorCOM2012Details getMcaCostingXBRLCostAuditorDetails() {
		return mcaCostingXBRLCostAuditorDetails;
	}
	/**
	 * @param mcaCostingXBRLCostAuditorDetails the mcaCostingXBRLCostAuditorDetails to set
	 */
	public void setMcaCostingXBRLCostAuditorDetails(
			MCACostingXBRLCostAuditorCOM2012Details mcaCostingXBRLCostAuditorDetails) {
		this.mcaCostingXBRLCostAuditorDetails = mcaCostingXBRLCostAuditorDetails;
	}
	/**
	 * @return the mcaCostingXBRLProductServiceDetails
	 */
	public List<MCACostingXBRLProductServiceCOM2012Details> getMcaCostingXBRLProductServiceDetails() {
		return mcaCostingXBRLProductServiceDetails;
	}
	/**
	 * @param mcaCostingXBRLProductServiceDetails the mcaCostingXBRLProductServiceDetails to set
	 */
	public void setMcaCostingXBRLProductServiceDetails(
			List<MCACostingXBRLProductServiceCOM2012Details> mcaCostingXBRLProductServiceDetails) {
		this.mcaCostingXBRLProductServiceDetails = mcaCostingXBRLProductServiceDetails;
	}
	/**
	 * The output begins with the label CostComplianceReportDto and embeds each field's own
	 * toString, so an unset field prints as null.
	 */
	@Override
	public String toString() {
		return "CostComplianceReportDto [serviceRequest=" + serviceRequest + ", mcaCostingXBRLForm="
				+ mcaCostingXBRLForm + ", mcaCostingXBRLCostAuditorDetails=" + mcaCostingXBRLCostAuditorDetails
				+ ", mcaCostingXBRLProductServiceDetails=" + mcaCostingXBRLProductServiceDetails + "]";
	}
}
