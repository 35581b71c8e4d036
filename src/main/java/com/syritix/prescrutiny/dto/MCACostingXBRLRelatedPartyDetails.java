/*
 * Holds one related party record: the financial year, an id, the related party's CIN and name, and
 * a single nested related product row. Accessors read and write the fields directly with no
 * checks, so a record with no product leaves the nested reference null.
 */
package com.syritix.prescrutiny.dto;

/**
 * Repersents the dto for the Related Party  details. 
 */
public class MCACostingXBRLRelatedPartyDetails {

	private String finYear;
	private String id;
	private String cinOfRelatedparty;
	private String nameOfRelatedParty;
    /**
     * Has no access modifier, so classes in this package can read or replace it without the
     * accessor; it holds one product, not a list.
     */
    MCACostingXBRLRelatedProductDetails mcaCostingXBRRelatedProductDetails;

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

	public String getCinOfRelatedparty() {
		return cinOfRelatedparty;
	}

	public void setCinOfRelatedparty(String cinOfRelatedparty) {
		this.cinOfRelatedparty = cinOfRelatedparty;
	}

	public String getNameOfRelatedParty() {
		return nameOfRelatedParty;
	}

	public void setNameOfRelatedParty(String nameOfRelatedParty) {
		this.nameOfRelatedParty = nameOfRelatedParty;
	}

    public MCACostingXBRLRelatedProductDetails getMcaCostingXBRRelatedProductDetails() {
        return mcaCostingXBRRelatedProductDetails;
    }

    public void setMcaCostingXBRRelatedProductDetails(MCACostingXBRLRelatedProductDetails mcaCostingXBRRelatedProductDetails) {
        this.mcaCostingXBRRelatedProductDetails = mcaCostingXBRRelatedProductDetails;
    }
	
	
	
}
