/*
 * Carries one document through a back-office query: its id, name, type, title, MIME type and raw
 * content bytes, plus the user context of the caller. The class only stores values through plain
 * getters and setters and applies no checks or defaults beyond null.
 */
package com.syritix.backoffice.business.common.dto;

import com.syritix.core.context.IUserContext;
import com.syritix.core.dto.BasicQueryDTO;

public class DocResignDto extends BasicQueryDTO {

	private String strDocumentId=null;
	private String strDocumentName=null;
	private String strDocumentType=null;
	private String strTitle=null;
	/**
	 * The getter and setter pass this array reference straight through, so a caller that changes
	 * the returned bytes changes what this object holds.
	 */
	private byte[] documentByte=null;
	private String strMimeType=null;
	/**
	 * Protected rather than private, so subclasses can read and replace the user context directly
	 * as well as through the accessors.
	 */
	protected IUserContext userContext = null;
	
	public String getStrDocumentId() {
		return strDocumentId;
	}
	public void setStrDocumentId(String strDocumentId) {
		this.strDocumentId = strDocumentId;
	}
	public String getStrDocumentName() {
		return strDocumentName;
	}
	public void setStrDocumentName(String strDocumentName) {
		this.strDocumentName = strDocumentName;
	}
	public String getStrDocumentType() {
		return strDocumentType;
	}
	public void setStrDocumentType(String strDocumentType) {
		this.strDocumentType = strDocumentType;
	}
	public String getStrMimeType() {
		return strMimeType;
	}
	public void setStrMimeType(String strMimeType) {
		this.strMimeType = strMimeType;
	}
	public String getStrTitle() {
		return strTitle;
	}
	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}
	public byte[] getDocumentByte() {
		return documentByte;
	}
	public void setDocumentByte(byte[] documentByte) {
		this.documentByte = documentByte;
	}
	public IUserContext getUserContext() {
		return userContext;
	}
	public void setUserContext(IUserContext userContext) {
		this.userContext = userContext;
	}
	
	
	
	
}
