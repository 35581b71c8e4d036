package com.syritix.backoffice.business.eformmessages.dto;

import java.io.Serializable;

/**
 * Plain serializable holder with no validation: every field starts as null and the setters store
 * whatever they are given, including null or empty strings.
 */
public class ProfessionalDtlsDDto implements Serializable{
	private String strCategory;
	private String strAssociateFellowFlag;
	private String strMemberShipNo;
	/**
	 * @return Returns the strAssociateFellowFlag.
	 */
	public String getStrAssociateFellowFlag() {
		return strAssociateFellowFlag;
	}
	/**
	 * @return Returns the strCategory.
	 */
	public String getStrCategory() {
		return strCategory;
	}
	/**
	 * @return Returns the strMemberShipNo.
	 */
	public String getStrMemberShipNo() {
		return strMemberShipNo;
	}
	/**
	 * @param strAssociateFellowFlag The strAssociateFellowFlag to set.
	 */
	public void setStrAssociateFellowFlag(String strAssociateFellowFlag) {
		this.strAssociateFellowFlag = strAssociateFellowFlag;
	}
	/**
	 * @param strCategory The strCategory to set.
	 */
	public void setStrCategory(String strCategory) {
		this.strCategory = strCategory;
	}
	/**
	 * @param strMemberShipNo The strMemberShipNo to set.
	 */
	public void setStrMemberShipNo(String strMemberShipNo) {
		this.strMemberShipNo = strMemberShipNo;
	}
}
