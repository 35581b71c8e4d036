/*
 * Holds one product or service row for the CAR2012 taxonomy: an id, the financial year, a CETA
 * code, a product name, a manufactured flag and a sub type. All of these are unvalidated strings,
 * set and read through plain accessors.
 */
package com.syritix.prescrutiny.dto;

/**
 * Repersents the dto for the Product Service details. 
 */
public class MCACostingXBRLProductServiceCAR2012Details {

	private String id;
	private String finYear;
	private String cetaCodeOfManufacturedProduct;
	private String productName;
	/**
	 * Kept as a string, so whatever text the caller sets comes back unchanged; no allowed values
	 * are checked.
	 */
	private String manufacturedFlag;
	private String subType;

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

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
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
