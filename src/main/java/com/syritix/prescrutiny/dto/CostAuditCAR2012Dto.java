/*
 * Plain mutable holder that groups one service request, one form and one auditor-details object
 * with three lists: related-party rows, product-or-service rows and share-capital rows. It has no
 * logic. Each getter returns the stored reference, and each setter stores the given one without
 * copying, so a list passed in stays shared with the caller. Every field is null until it is set.
 */
package com.syritix.prescrutiny.dto;

import java.util.List;

public class CostAuditCAR2012Dto  {

	private ServiceRequest serviceRequest;
	/**
	 * Uses the same form type as the 2015 and 2019 holders.
	 */
	private MCACostingXBRLCAR2012Form mcaCostingXBRLForm;
	/**
	 * Unlike the form type, this auditor-details type is specific to the 2012 holder.
	 */
	private MCACostingXBRLCostAuditorCAR2012Details mcaCostingXBRLCostAuditorDetails;
	/**
	 * The same row type is used by the 2015 and 2019 holders.
	 */
	private List<MCACostingXBRLRelatedPartyDetails> mcaCostingXBRLRelatedPartyDetails;
	/**
	 * Product-or-service rows use the 2012 type here, while the 2015 and 2019 holders use the 2015
	 * type.
	 */
	private List<MCACostingXBRLProductServiceCAR2012Details> mcaCostingXBRLProductServiceDetails;
	private List<MCACostingXBRLShareCapitalDetails> mcaCostingXBRLShareCapitalDetails;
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
	public MCACostingXBRLCAR2012Form getMcaCostingXBRLForm() {
		return mcaCostingXBRLForm;
	}
	/**
	 * @param mcaCostingXBRLForm the mcaCostingXBRLForm to set
	 */
	public void setMcaCostingXBRLForm(MCACostingXBRLCAR2012Form mcaCostingXBRLForm) {
		this.mcaCostingXBRLForm = mcaCostingXBRLForm;
	}
	/**
	 * @return the mcaCostingXBRLCostAuditorDetails
	 */
	public MCACostingXBRLCostAuditorCAR2012Details getMcaCostingXBRLCostAuditorDetails() {
		return mcaCostingXBRLCostAuditorDetails;
	}
	/**
	 * @param mcaCostingXBRLCostAuditorDetails the mcaCostingXBRLCostAuditorDetails to set
	 */
	public void setMcaCostingXBRLCostAuditorDetails(
			MCACostingXBRLCostAuditorCAR2012Details mcaCostingXBRLCostAuditorDetails) {
		this.mcaCostingXBRLCostAuditorDetails = mcaCostingXBRLCostAuditorDetails;
	}
	/**
	 * @return the mcaCostingXBRLProductServiceDetails
	 */
	public List<MCACostingXBRLProductServiceCAR2012Details> getMcaCostingXBRLProductServiceDetails() {
		return mcaCostingXBRLProductServiceDetails;
	}
	/**
	 * @param mcaCostingXBRLProductServiceDetails the mcaCostingXBRLProductServiceDetails to set
	 */
	public void setMcaCostingXBRLProductServiceDetails(
			List<MCACostingXBRLProductServiceCAR2012Details> mcaCostingXBRLProductServiceDetails) {
		this.mcaCostingXBRLProductServiceDetails = mcaCostingXBRLProductServiceDetails;
	}
	/**
	 * Returns the stored list itself, so a caller that adds rows changes this object's contents.
	 */
	public List<MCACostingXBRLRelatedPartyDetails> getMcaCostingXBRLRelatedPartyDetails() {
		return mcaCostingXBRLRelatedPartyDetails;
	}
	public void setMcaCostingXBRLRelatedPartyDetails(
			List<MCACostingXBRLRelatedPartyDetails> mcaCostingXBRLRelatedPartyDetails) {
		this.mcaCostingXBRLRelatedPartyDetails = mcaCostingXBRLRelatedPartyDetails;
	}
	public List<MCACostingXBRLShareCapitalDetails> getMcaCostingXBRLShareCapitalDetails() {
		return mcaCostingXBRLShareCapitalDetails;
	}
	public void setMcaCostingXBRLShareCapitalDetails(
			List<MCACostingXBRLShareCapitalDetails> mcaCostingXBRLShareCapitalDetails) {
		this.mcaCostingXBRLShareCapitalDetails = mcaCostingXBRLShareCapitalDetails;
	}
	

}
