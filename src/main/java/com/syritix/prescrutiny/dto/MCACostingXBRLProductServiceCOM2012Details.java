package com.syritix.prescrutiny.dto;

/**
 * Product or activity group row of a COM 2012 compliance request. The code accessors are
 * spelt with a capital A (cetACode...), unlike the CAR 2012 and 2015 product types.
 */
public class MCACostingXBRLProductServiceCOM2012Details {

	private String id;
	private String finYear;
	private String productName;
	private String cetACodeOfManufacturedProduct;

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

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getCetACodeOfManufacturedProduct() {
		return cetACodeOfManufacturedProduct;
	}

	public void setCetACodeOfManufacturedProduct(String cetACodeOfManufacturedProduct) {
		this.cetACodeOfManufacturedProduct = cetACodeOfManufacturedProduct;
	}
}
