/*
 * Holds one related product row, made of an id, a financial year and a product or service code as
 * plain strings; a related party record nests one of these.
 */
package com.syritix.prescrutiny.dto;

/**
 * Repersents the dto for the Related Products details. 
 */
public class MCACostingXBRLRelatedProductDetails {

	private String id;
	private String finYear;
	private String productOrServiceCode;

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

	public String getProductOrServiceCode() {
		return productOrServiceCode;
	}

	public void setProductOrServiceCode(String productOrServiceCode) {
		this.productOrServiceCode = productOrServiceCode;
	}
	
	
	


}
