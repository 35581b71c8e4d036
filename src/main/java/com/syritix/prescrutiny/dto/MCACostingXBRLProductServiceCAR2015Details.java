/*
 * Holds one product or service row for the CAR2015 taxonomy with the same string fields as the
 * CAR2012 row, except that the product name is dropped and a CETA subheading is added. Every field
 * is a mutable string with a plain getter and setter and no validation.
 */
package com.syritix.prescrutiny.dto;

/**
 * Repersents the dto for the Product Service details. 
 */
public class MCACostingXBRLProductServiceCAR2015Details {

    
    private String id;
	private String finYear;
	private String cetaCodeOfManufacturedProduct;
	private String manufacturedFlag;
	private String subType;
	/**
	 * Stored beside cetaCodeOfManufacturedProduct rather than derived from it; the two are set
	 * independently and nothing keeps them consistent.
	 */
	private String subheadingOfCETACode;
	
	
	public String getSubheadingOfCETACode() {
		return subheadingOfCETACode;
	}

	public void setSubheadingOfCETACode(String subheadingOfCETACode) {
		this.subheadingOfCETACode = subheadingOfCETACode;
	}
	
    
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

	public String getCetaCodeOfManufacturedProduct() {
		return cetaCodeOfManufacturedProduct;
	}

	public void setCetaCodeOfManufacturedProduct(String cetaCodeOfManufacturedProduct) {
		this.cetaCodeOfManufacturedProduct = cetaCodeOfManufacturedProduct;
	}

	public String getManufacturedFlag() {
		return manufacturedFlag;
	}

	public void setManufacturedFlag(String manufacturedFlag) {
		this.manufacturedFlag = manufacturedFlag;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}
}
