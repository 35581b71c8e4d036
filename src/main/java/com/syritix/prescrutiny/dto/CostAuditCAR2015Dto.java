/*
 * Plain mutable holder with the same six-part shape as the 2012 holder: a service request, a form,
 * auditor details, and lists of related-party, product-or-service and share-capital rows. Only the
 * auditor-details and product-or-service row types differ, and both are the 2015 variants.
 * Accessors store and return references without copying, and no field is checked or defaulted, so
 * each stays null until it is set.
 */
package com.syritix.prescrutiny.dto;

import java.util.List;

public class CostAuditCAR2015Dto {
	private ServiceRequest serviceRequest;
	/**
	 * The form type is still the 2012 one, so code that fills this field can be shared with the
	 * 2012 holder.
	 */
	private MCACostingXBRLCAR2012Form mcaCostingXBRLForm;
	/**
	 * This is the only member whose type is specific to 2015 and not reused by the 2019 holder.
	 */
	private MCACostingXBRLCostAuditorCAR2015Details mcaCostingXBRLCostAuditorDetails;
	private List<MCACostingXBRLRelatedPartyDetails> mcaCostingXBRLRelatedPartyDetails;
	/**
	 * Also used by the 2019 holder for its product-or-service rows.
	 */
	private List<MCACostingXBRLProductServiceCAR2015Details> mcaCostingXBRLProductServiceDetails;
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
	public MCACostingXBRLCostAuditorCAR2015Details getMcaCostingXBRLCostAuditorDetails() {
		return mcaCostingXBRLCostAuditorDetails;
	}
	/**
	 * @param mcaCostingXBRLCostAuditorDetails the mcaCostingXBRLCostAuditorDetails to set
	 */
	public void setMcaCostingXBRLCostAuditorDetails(
			MCACostingXBRLCostAuditorCAR2015Details mcaCostingXBRLCostAuditorDetails) {
		this.mcaCostingXBRLCostAuditorDetails = mcaCostingXBRLCostAuditorDetails;
	}
	/**
	 * @return the mcaCostingXBRLProductServiceDetails
	 */
	public List<MCACostingXBRLProductServiceCAR2015Details> getMcaCostingXBRLProductServiceDetails() {
		// Returns the stored list, not a copy, so changes to it show up here.
		return mcaCostingXBRLProductServiceDetails;
	}
	/**
	 * @param mcaCostingXBRLProductServiceDetails the mcaCostingXBRLProductServiceDetails to set
	 */
	public void setMcaCostingXBRLProductServiceDetails(
			List<MCACostingXBRLProductServiceCAR2015Details> mcaCostingXBRLProductServiceDetails) {
		// Keeps the caller's list reference; later changes the caller makes to that list are seen
		// through this object.
		this.mcaCostingXBRLProductServiceDetails = mcaCostingXBRLProductServiceDetails;
	}
	/**
	 * @return the mcaCostingXBRLRelatedPartyDetails
	 */
	public List<MCACostingXBRLRelatedPartyDetails> getMcaCostingXBRLRelatedPartyDetails() {
		// The related-party row type is the same across the 2012, 2015 and 2019 holders.
		return mcaCostingXBRLRelatedPartyDetails;
	}
	/**
	 * @param mcaCostingXBRLRelatedPartyDetails the mcaCostingXBRLRelatedPartyDetails to set
	 */
	public void setMcaCostingXBRLRelatedPartyDetails(
			List<MCACostingXBRLRelatedPartyDetails> mcaCostingXBRLRelatedPartyDetails) {
		this.mcaCostingXBRLRelatedPartyDetails = mcaCostingXBRLRelatedPartyDetails;
	}
	/**
	 * @return the mcaCostingXBRLShareCapitalDetails
	 */
	public List<MCACostingXBRLShareCapitalDetails> getMcaCostingXBRLShareCapitalDetails() {
		return mcaCostingXBRLShareCapitalDetails;
	}
	/**
	 * @param mcaCostingXBRLShareCapitalDetails the mcaCostingXBRLShareCapitalDetails to set
	 */
	public void setMcaCostingXBRLShareCapitalDetails(
			List<MCACostingXBRLShareCapitalDetails> mcaCostingXBRLShareCapitalDetails) {
		// Passing null clears the field, since the setter does no check.
		this.mcaCostingXBRLShareCapitalDetails = mcaCostingXBRLShareCapitalDetails;
	}	

}
