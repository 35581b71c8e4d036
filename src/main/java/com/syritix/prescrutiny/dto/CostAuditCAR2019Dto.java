/*
 * Plain mutable holder with the same six-part shape as the 2015 holder, differing only in its
 * auditor-details type, which is the 2019 variant. It still uses the 2012 form type and the 2015
 * product-or-service row type. Each getter returns the stored reference and each setter assigns
 * the argument directly, so lists stay shared with whoever passed them in, and unset fields read
 * as null.
 */
package com.syritix.prescrutiny.dto;

import java.util.List;

public class CostAuditCAR2019Dto {
	private ServiceRequest serviceRequest;
	/**
	 * The form type is shared with the 2012 and 2015 holders.
	 */
	private MCACostingXBRLCAR2012Form mcaCostingXBRLForm;
	/**
	 * Of this holder's six members, only this auditor-details type is specific to 2019.
	 */
	private MCACostingXBRLCostAuditorCAR2019Details mcaCostingXBRLCostAuditorDetails;
	private List<MCACostingXBRLRelatedPartyDetails> mcaCostingXBRLRelatedPartyDetails;
	/**
	 * Reuses the 2015 row type, so the 2015 and 2019 holders accept the same product-or-service
	 * rows.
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
	public MCACostingXBRLCostAuditorCAR2019Details getMcaCostingXBRLCostAuditorDetails() {
		return mcaCostingXBRLCostAuditorDetails;
	}

	/**
	 * @param mcaCostingXBRLCostAuditorDetails the mcaCostingXBRLCostAuditorDetails to set
	 */
	public void setMcaCostingXBRLCostAuditorDetails(MCACostingXBRLCostAuditorCAR2019Details mcaCostingXBRLCostAuditorDetails) {
		this.mcaCostingXBRLCostAuditorDetails = mcaCostingXBRLCostAuditorDetails;
	}

	/**
	 * @return the mcaCostingXBRLProductServiceDetails
	 */
	public List<MCACostingXBRLProductServiceCAR2015Details> getMcaCostingXBRLProductServiceDetails() {
		// Returns the stored list itself; adding to it changes this holder.
		return mcaCostingXBRLProductServiceDetails;
	}

	/**
	 * @param mcaCostingXBRLProductServiceDetails the mcaCostingXBRLProductServiceDetails to set
	 */
	public void setMcaCostingXBRLProductServiceDetails(List<MCACostingXBRLProductServiceCAR2015Details> mcaCostingXBRLProductServiceDetails) {
		// Stores the reference without copying, and accepts null.
		this.mcaCostingXBRLProductServiceDetails = mcaCostingXBRLProductServiceDetails;
	}

	/**
	 * @return the mcaCostingXBRLRelatedPartyDetails
	 */
	public List<MCACostingXBRLRelatedPartyDetails> getMcaCostingXBRLRelatedPartyDetails() {
		// The related-party row type is the same as in the 2012 and 2015 holders.
		return mcaCostingXBRLRelatedPartyDetails;
	}

	/**
	 * @param mcaCostingXBRLRelatedPartyDetails the mcaCostingXBRLRelatedPartyDetails to set
	 */
	public void setMcaCostingXBRLRelatedPartyDetails(List<MCACostingXBRLRelatedPartyDetails> mcaCostingXBRLRelatedPartyDetails) {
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
	public void setMcaCostingXBRLShareCapitalDetails(List<MCACostingXBRLShareCapitalDetails> mcaCostingXBRLShareCapitalDetails) {
		// No check is made, so the list may be null or empty.
		this.mcaCostingXBRLShareCapitalDetails = mcaCostingXBRLShareCapitalDetails;
	}
}
