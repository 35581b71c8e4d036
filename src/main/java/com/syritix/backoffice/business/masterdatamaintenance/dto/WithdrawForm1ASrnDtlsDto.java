package com.syritix.backoffice.business.masterdatamaintenance.dto;

import com.syritix.core.context.IUserContext;
import com.syritix.core.dto.BasicQueryDTO;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;

public class WithdrawForm1ASrnDtlsDto extends BasicQueryDTO implements Serializable
{
	
	/**
	 * Most fields start as null, so callers must null-check them before use; statusFlag starts as
	 * an empty string and satisfactoryReply as "no" instead.
	 */
	private String strApprName = null;
	private String strSrn = null;
	private Date dApprDate = null;
	private String strReason = null;
	private String strNotings  = null;
	private IUserContext userContext =null;
	/**
	 * Raw ArrayList with no element type: the compiler checks nothing about what is added, so
	 * readers must cast each element themselves.
	 */
	private ArrayList arrBOAlertList = null;
	private java.sql.Date dateOfSendingNotice = null;
	private java.sql.Date dueDateForStakeHolder = null;
	private String statusFlag = "";
	/**
	 * The default is the lowercase string "no", not null, so a fresh instance already reads as
	 * having no satisfactory reply until the setter changes it.
	 */
	private String satisfactoryReply = "no";
	private java.sql.Date dateOfReply = null;
	private String status = null;
	private String withdrawlStatus = null;
	private String strRefNo = null;
	private String documentName = null;
	private String documentType = null;
	private String documentId   = null;
	private byte[] documentByte = null;
	/**
	 * Unlike the other list, this one starts as an empty list, so getStrarrDocList returns
	 * non-null until the setter is given null.
	 */
	private ArrayList StrarrDocList = new ArrayList();
	/**
	 * The paging fields default to 0 as ints; nothing here rejects negative values or checks that
	 * startIndex and rowsToFetch fit a result size.
	 */
	private int startIndex;
	private int rowsToFetch;
	
	/**
	 * @return Returns the rowsToFetch.
	 */
	public int getRowsToFetch() {
		return rowsToFetch;
	}
	/**
	 * @param rowsToFetch The rowsToFetch to set.
	 */
	public void setRowsToFetch(int rowsToFetch) {
		this.rowsToFetch = rowsToFetch;
	}
	/**
	 * @return Returns the startIndex.
	 */
	public int getStartIndex() {
		return startIndex;
	}
	/**
	 * @param startIndex The startIndex to set.
	 */
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	/**
	 * @return Returns the strarrDocList.
	 */
	public ArrayList getStrarrDocList() {
		// Returns the held list itself, so changes made by the caller show up in this object.
		return StrarrDocList;
	}
	/**
	 * @param strarrDocList The strarrDocList to set.
	 */
	public void setStrarrDocList(ArrayList strarrDocList) {
		StrarrDocList = strarrDocList;
	}
	/**
	 * @return Returns the documentId.
	 */
	public String getDocumentId() {
		return documentId;
	}
	/**
	 * @param documentId The documentId to set.
	 */
	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}
	/**
	 * @return Returns the documentByte.
	 */
	public byte[] getDocumentByte() {
		// Returns the stored array reference, so writing into the returned bytes changes this
		// object's document content.
		return documentByte;
	}
	/**
	 * @param documentByte The documentByte to set.
	 */
	public void setDocumentByte(byte[] documentByte) {
		this.documentByte = documentByte;
	}
	/**
	 * @return Returns the documentName.
	 */
	public String getDocumentName() {
		return documentName;
	}
	/**
	 * @param documentName The documentName to set.
	 */
	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}
	/**
	 * @return Returns the documentType.
	 */
	public String getDocumentType() {
		return documentType;
	}
	/**
	 * @param documentType The documentType to set.
	 */
	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}
	/**
	 * @return Returns the strRefNo.
	 */
	public String getStrRefNo() {
		return strRefNo;
	}
	/**
	 * @param strRefNo The strRefNo to set.
	 */
	public void setStrRefNo(String strRefNo) {
		this.strRefNo = strRefNo;
	}
	/**
	 * @return Returns the withdrawlStatus.
	 */
	public String getWithdrawlStatus() {
		return withdrawlStatus;
	}
	/**
	 * @param withdrawlStatus The withdrawlStatus to set.
	 */
	public void setWithdrawlStatus(String withdrawlStatus) {
		this.withdrawlStatus = withdrawlStatus;
	}
	/**
	 * @return Returns the dateOfReply.
	 */
	public java.sql.Date getDateOfReply() {
		return dateOfReply;
	}
	/**
	 * @param dateOfReply The dateOfReply to set.
	 */
	public void setDateOfReply(java.sql.Date dateOfReply) {
		this.dateOfReply = dateOfReply;
	}
	/**
	 * @return Returns the satisfactoryReply.
	 */
	public String getSatisfactoryReply() {
		return satisfactoryReply;
	}
	/**
	 * @param satisfactoryReply The satisfactoryReply to set.
	 */
	public void setSatisfactoryReply(String satisfactoryReply) {
		this.satisfactoryReply = satisfactoryReply;
	}

	/**
	 * The getter and setter names differ from the field names (getApprName reads strApprName and
	 * so on), which matters to code that maps properties by name.
	 */
	public Date getDApprDate() {
		return dApprDate;
	}
	public String getApprName() {
		return strApprName;
	}
	public String getNotings() {
		return strNotings;
	}
	public String getReason() {
		return strReason;
	}
	public String getSrn() {
		return strSrn;
	}
	/**
	 * The parameter is java.sql.Date because of the import, not java.util.Date; callers holding a
	 * java.util.Date must convert it first.
	 */
	public void setDApprDate(Date date) {
		dApprDate = date;
	}
	public void setApprName(String string) {
		strApprName = string;
	}
	public void setNotings(String string) {
		strNotings = string;
	}
	public void setReason(String string) {
		strReason = string;
	}
	public void setSrn(String string) {
		strSrn = string;
	}
	/**
	 * @return Returns the userContext.
	 */
	public IUserContext getUserContext() {
		return userContext;
	}
	/**
	 * @param userContext The userContext to set.
	 */
	public void setUserContext(IUserContext userContext) {
		this.userContext = userContext;
	}
	/**
	 * @return Returns the arrBOAlertList.
	 */
	public ArrayList getArrBOAlertList() {
		return arrBOAlertList;
	}
	/**
	 * @param arrBOAlertList The arrBOAlertList to set.
	 */
	public void setArrBOAlertList(ArrayList arrBOAlertList) {
		this.arrBOAlertList = arrBOAlertList;
	}
	public java.sql.Date getDateOfSendingNotice() {
		return dateOfSendingNotice;
	}
	public void setDateOfSendingNotice(java.sql.Date dateOfSendingNotice) {
		this.dateOfSendingNotice = dateOfSendingNotice;
	}
	public java.sql.Date getDueDateForStakeHolder() {
		return dueDateForStakeHolder;
	}
	public void setDueDateForStakeHolder(java.sql.Date dueDateForStackHolder) {
		this.dueDateForStakeHolder = dueDateForStackHolder;
	}
	public String getStatusFlag() {
		return statusFlag;
	}
	
	public void setStatusFlag(String statusFlag) {
		this.statusFlag = statusFlag;
	}

	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
}
