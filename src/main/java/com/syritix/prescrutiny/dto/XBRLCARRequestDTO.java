package com.syritix.prescrutiny.dto;

/**
 * Request of a pre-scrutiny call: each value is the encoded text built by
 * PrescrutinyServiceCARV2 (count#value::contextId;...), except HashCode, ToolVersion,
 * TypeOfTaxanomy and ContentOfReport, which are raw values.
 */
public class XBRLCARRequestDTO {

	private String addressOfCompany;
	private String cetaCodeOfManufacturedProduct;
	private String cinOfCompany;
	private String cinOfRelatedParty;
	private String contentOfReport;
	private String contextIDs;
	private String costAuditOrderDate;
	private String costAuditOrderNumber;
	private String dateOfBoardOfDirectorsMeeting;
	private String dateOfBoardOfDirectorsMeetingCompliance;
	private String dateOfEndOfFirstPreviousFinancialYear;
	private String dateOfEndOfReportingPeriod;
	private String dateOfSigningComplianceReportbyCostAccountant;
	private String dateOfSigningCostAuditReportAndAnnexureByCostAuditor;
	private String dateOfStartOfFirstPreviousFinancialYear;
	private String dateOfStartOfReportingPeriod;
	private String hashCode;
	private String levelOfRoundingUsedInCostStatements;
	private String membershipNumberOfMemberSigningReport;
	private String nameOfCompany;
	private String nameOfCostAccountantOrCostAccountantsFirm;
	private String nameOfMemberSigningReport;
	private String nameOfProductOrActivityGroup;
	private String nameOfRelatedParty;
	private String natureOfEmploymentOfCostAccountant;
	private String productOrActivityEightDigitCode;
	private String productOrActivityGroupCode;
	private String productOrServiceCode;
	private String reportingCurrencyOfEntity;
	private String serviceCode;
	private String shareCapital;
	private String srnNumberOfForm23C;
	private String srnNumberOfForm23CAdditional1;
	private String srnNumberOfForm23CAdditional2;
	private String srnNumberOfForm23CAdditional3;
	private String srnNumberOfForm23CAdditional4;
	private String srnNumberOfForm23CFormCRA2;
	private String srnNumberOfForm23CFormCRA2Additional1;
	private String srnNumberOfForm23CFormCRA2Additional2;
	private String srnNumberOfForm23CFormCRA2Additional3;
	private String srnNumberOfForm23CFormCRA2Additional4;
	private String srnNumberOfForm23D;
	private String srnNumberOfForm23DAdditional1;
	private String srnNumberOfForm23DAdditional2;
	private String srnNumberOfForm23DAdditional3;
	private String srnNumberOfForm23DAdditional4;
	private String subheadingOfCetaCode;
	private String toolVersion;
	private String typeOfTaxanomy;

	public String getAddressOfCompany() {
		return addressOfCompany;
	}

	public void setAddressOfCompany(String addressOfCompany) {
		this.addressOfCompany = addressOfCompany;
	}

	public String getCetaCodeOfManufacturedProduct() {
		return cetaCodeOfManufacturedProduct;
	}

	public void setCetaCodeOfManufacturedProduct(String cetaCodeOfManufacturedProduct) {
		this.cetaCodeOfManufacturedProduct = cetaCodeOfManufacturedProduct;
	}

	public String getCinOfCompany() {
		return cinOfCompany;
	}

	public void setCinOfCompany(String cinOfCompany) {
		this.cinOfCompany = cinOfCompany;
	}

	public String getCinOfRelatedParty() {
		return cinOfRelatedParty;
	}

	public void setCinOfRelatedParty(String cinOfRelatedParty) {
		this.cinOfRelatedParty = cinOfRelatedParty;
	}

	public String getContentOfReport() {
		return contentOfReport;
	}

	public void setContentOfReport(String contentOfReport) {
		this.contentOfReport = contentOfReport;
	}

	public String getContextIDs() {
		return contextIDs;
	}

	public void setContextIDs(String contextIDs) {
		this.contextIDs = contextIDs;
	}

	public String getCostAuditOrderDate() {
		return costAuditOrderDate;
	}

	public void setCostAuditOrderDate(String costAuditOrderDate) {
		this.costAuditOrderDate = costAuditOrderDate;
	}

	public String getCostAuditOrderNumber() {
		return costAuditOrderNumber;
	}

	public void setCostAuditOrderNumber(String costAuditOrderNumber) {
		this.costAuditOrderNumber = costAuditOrderNumber;
	}

	public String getDateOfBoardOfDirectorsMeeting() {
		return dateOfBoardOfDirectorsMeeting;
	}

	public void setDateOfBoardOfDirectorsMeeting(String dateOfBoardOfDirectorsMeeting) {
		this.dateOfBoardOfDirectorsMeeting = dateOfBoardOfDirectorsMeeting;
	}

	public String getDateOfBoardOfDirectorsMeetingCompliance() {
		return dateOfBoardOfDirectorsMeetingCompliance;
	}

	public void setDateOfBoardOfDirectorsMeetingCompliance(String dateOfBoardOfDirectorsMeetingCompliance) {
		this.dateOfBoardOfDirectorsMeetingCompliance = dateOfBoardOfDirectorsMeetingCompliance;
	}

	public String getDateOfEndOfFirstPreviousFinancialYear() {
		return dateOfEndOfFirstPreviousFinancialYear;
	}

	public void setDateOfEndOfFirstPreviousFinancialYear(String dateOfEndOfFirstPreviousFinancialYear) {
		this.dateOfEndOfFirstPreviousFinancialYear = dateOfEndOfFirstPreviousFinancialYear;
	}

	public String getDateOfEndOfReportingPeriod() {
		return dateOfEndOfReportingPeriod;
	}

	public void setDateOfEndOfReportingPeriod(String dateOfEndOfReportingPeriod) {
		this.dateOfEndOfReportingPeriod = dateOfEndOfReportingPeriod;
	}

	public String getDateOfSigningComplianceReportbyCostAccountant() {
		return dateOfSigningComplianceReportbyCostAccountant;
	}

	public void setDateOfSigningComplianceReportbyCostAccountant(String dateOfSigningComplianceReportbyCostAccountant) {
		this.dateOfSigningComplianceReportbyCostAccountant = dateOfSigningComplianceReportbyCostAccountant;
	}

	public String getDateOfSigningCostAuditReportAndAnnexureByCostAuditor() {
		return dateOfSigningCostAuditReportAndAnnexureByCostAuditor;
	}

	public void setDateOfSigningCostAuditReportAndAnnexureByCostAuditor(String dateOfSigningCostAuditReportAndAnnexureByCostAuditor) {
		this.dateOfSigningCostAuditReportAndAnnexureByCostAuditor = dateOfSigningCostAuditReportAndAnnexureByCostAuditor;
	}

	public String getDateOfStartOfFirstPreviousFinancialYear() {
		return dateOfStartOfFirstPreviousFinancialYear;
	}

	public void setDateOfStartOfFirstPreviousFinancialYear(String dateOfStartOfFirstPreviousFinancialYear) {
		this.dateOfStartOfFirstPreviousFinancialYear = dateOfStartOfFirstPreviousFinancialYear;
	}

	public String getDateOfStartOfReportingPeriod() {
		return dateOfStartOfReportingPeriod;
	}

	public void setDateOfStartOfReportingPeriod(String dateOfStartOfReportingPeriod) {
		this.dateOfStartOfReportingPeriod = dateOfStartOfReportingPeriod;
	}

	public String getHashCode() {
		return hashCode;
	}

	public void setHashCode(String hashCode) {
		this.hashCode = hashCode;
	}

	public String getLevelOfRoundingUsedInCostStatements() {
		return levelOfRoundingUsedInCostStatements;
	}

	public void setLevelOfRoundingUsedInCostStatements(String levelOfRoundingUsedInCostStatements) {
		this.levelOfRoundingUsedInCostStatements = levelOfRoundingUsedInCostStatements;
	}

	public String getMembershipNumberOfMemberSigningReport() {
		return membershipNumberOfMemberSigningReport;
	}

	public void setMembershipNumberOfMemberSigningReport(String membershipNumberOfMemberSigningReport) {
		this.membershipNumberOfMemberSigningReport = membershipNumberOfMemberSigningReport;
	}

	public String getNameOfCompany() {
		return nameOfCompany;
	}

	public void setNameOfCompany(String nameOfCompany) {
		this.nameOfCompany = nameOfCompany;
	}

	public String getNameOfCostAccountantOrCostAccountantsFirm() {
		return nameOfCostAccountantOrCostAccountantsFirm;
	}

	public void setNameOfCostAccountantOrCostAccountantsFirm(String nameOfCostAccountantOrCostAccountantsFirm) {
		this.nameOfCostAccountantOrCostAccountantsFirm = nameOfCostAccountantOrCostAccountantsFirm;
	}

	public String getNameOfMemberSigningReport() {
		return nameOfMemberSigningReport;
	}

	public void setNameOfMemberSigningReport(String nameOfMemberSigningReport) {
		this.nameOfMemberSigningReport = nameOfMemberSigningReport;
	}

	public String getNameOfProductOrActivityGroup() {
		return nameOfProductOrActivityGroup;
	}

	public void setNameOfProductOrActivityGroup(String nameOfProductOrActivityGroup) {
		this.nameOfProductOrActivityGroup = nameOfProductOrActivityGroup;
	}

	public String getNameOfRelatedParty() {
		return nameOfRelatedParty;
	}

	public void setNameOfRelatedParty(String nameOfRelatedParty) {
		this.nameOfRelatedParty = nameOfRelatedParty;
	}

	public String getNatureOfEmploymentOfCostAccountant() {
		return natureOfEmploymentOfCostAccountant;
	}

	public void setNatureOfEmploymentOfCostAccountant(String natureOfEmploymentOfCostAccountant) {
		this.natureOfEmploymentOfCostAccountant = natureOfEmploymentOfCostAccountant;
	}

	public String getProductOrActivityEightDigitCode() {
		return productOrActivityEightDigitCode;
	}

	public void setProductOrActivityEightDigitCode(String productOrActivityEightDigitCode) {
		this.productOrActivityEightDigitCode = productOrActivityEightDigitCode;
	}

	public String getProductOrActivityGroupCode() {
		return productOrActivityGroupCode;
	}

	public void setProductOrActivityGroupCode(String productOrActivityGroupCode) {
		this.productOrActivityGroupCode = productOrActivityGroupCode;
	}

	public String getProductOrServiceCode() {
		return productOrServiceCode;
	}

	public void setProductOrServiceCode(String productOrServiceCode) {
		this.productOrServiceCode = productOrServiceCode;
	}

	public String getReportingCurrencyOfEntity() {
		return reportingCurrencyOfEntity;
	}

	public void setReportingCurrencyOfEntity(String reportingCurrencyOfEntity) {
		this.reportingCurrencyOfEntity = reportingCurrencyOfEntity;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getShareCapital() {
		return shareCapital;
	}

	public void setShareCapital(String shareCapital) {
		this.shareCapital = shareCapital;
	}

	public String getSrnNumberOfForm23C() {
		return srnNumberOfForm23C;
	}

	public void setSrnNumberOfForm23C(String srnNumberOfForm23C) {
		this.srnNumberOfForm23C = srnNumberOfForm23C;
	}

	public String getSrnNumberOfForm23CAdditional1() {
		return srnNumberOfForm23CAdditional1;
	}

	public void setSrnNumberOfForm23CAdditional1(String srnNumberOfForm23CAdditional1) {
		this.srnNumberOfForm23CAdditional1 = srnNumberOfForm23CAdditional1;
	}

	public String getSrnNumberOfForm23CAdditional2() {
		return srnNumberOfForm23CAdditional2;
	}

	public void setSrnNumberOfForm23CAdditional2(String srnNumberOfForm23CAdditional2) {
		this.srnNumberOfForm23CAdditional2 = srnNumberOfForm23CAdditional2;
	}

	public String getSrnNumberOfForm23CAdditional3() {
		return srnNumberOfForm23CAdditional3;
	}

	public void setSrnNumberOfForm23CAdditional3(String srnNumberOfForm23CAdditional3) {
		this.srnNumberOfForm23CAdditional3 = srnNumberOfForm23CAdditional3;
	}

	public String getSrnNumberOfForm23CAdditional4() {
		return srnNumberOfForm23CAdditional4;
	}

	public void setSrnNumberOfForm23CAdditional4(String srnNumberOfForm23CAdditional4) {
		this.srnNumberOfForm23CAdditional4 = srnNumberOfForm23CAdditional4;
	}

	public String getSrnNumberOfForm23CFormCRA2() {
		return srnNumberOfForm23CFormCRA2;
	}

	public void setSrnNumberOfForm23CFormCRA2(String srnNumberOfForm23CFormCRA2) {
		this.srnNumberOfForm23CFormCRA2 = srnNumberOfForm23CFormCRA2;
	}

	public String getSrnNumberOfForm23CFormCRA2Additional1() {
		return srnNumberOfForm23CFormCRA2Additional1;
	}

	public void setSrnNumberOfForm23CFormCRA2Additional1(String srnNumberOfForm23CFormCRA2Additional1) {
		this.srnNumberOfForm23CFormCRA2Additional1 = srnNumberOfForm23CFormCRA2Additional1;
	}

	public String getSrnNumberOfForm23CFormCRA2Additional2() {
		return srnNumberOfForm23CFormCRA2Additional2;
	}

	public void setSrnNumberOfForm23CFormCRA2Additional2(String srnNumberOfForm23CFormCRA2Additional2) {
		this.srnNumberOfForm23CFormCRA2Additional2 = srnNumberOfForm23CFormCRA2Additional2;
	}

	public String getSrnNumberOfForm23CFormCRA2Additional3() {
		return srnNumberOfForm23CFormCRA2Additional3;
	}

	public void setSrnNumberOfForm23CFormCRA2Additional3(String srnNumberOfForm23CFormCRA2Additional3) {
		this.srnNumberOfForm23CFormCRA2Additional3 = srnNumberOfForm23CFormCRA2Additional3;
	}

	public String getSrnNumberOfForm23CFormCRA2Additional4() {
		return srnNumberOfForm23CFormCRA2Additional4;
	}

	public void setSrnNumberOfForm23CFormCRA2Additional4(String srnNumberOfForm23CFormCRA2Additional4) {
		this.srnNumberOfForm23CFormCRA2Additional4 = srnNumberOfForm23CFormCRA2Additional4;
	}

	public String getSrnNumberOfForm23D() {
		return srnNumberOfForm23D;
	}

	public void setSrnNumberOfForm23D(String srnNumberOfForm23D) {
		this.srnNumberOfForm23D = srnNumberOfForm23D;
	}

	public String getSrnNumberOfForm23DAdditional1() {
		return srnNumberOfForm23DAdditional1;
	}

	public void setSrnNumberOfForm23DAdditional1(String srnNumberOfForm23DAdditional1) {
		this.srnNumberOfForm23DAdditional1 = srnNumberOfForm23DAdditional1;
	}

	public String getSrnNumberOfForm23DAdditional2() {
		return srnNumberOfForm23DAdditional2;
	}

	public void setSrnNumberOfForm23DAdditional2(String srnNumberOfForm23DAdditional2) {
		this.srnNumberOfForm23DAdditional2 = srnNumberOfForm23DAdditional2;
	}

	public String getSrnNumberOfForm23DAdditional3() {
		return srnNumberOfForm23DAdditional3;
	}

	public void setSrnNumberOfForm23DAdditional3(String srnNumberOfForm23DAdditional3) {
		this.srnNumberOfForm23DAdditional3 = srnNumberOfForm23DAdditional3;
	}

	public String getSrnNumberOfForm23DAdditional4() {
		return srnNumberOfForm23DAdditional4;
	}

	public void setSrnNumberOfForm23DAdditional4(String srnNumberOfForm23DAdditional4) {
		this.srnNumberOfForm23DAdditional4 = srnNumberOfForm23DAdditional4;
	}

	public String getSubheadingOfCetaCode() {
		return subheadingOfCetaCode;
	}

	public void setSubheadingOfCetaCode(String subheadingOfCetaCode) {
		this.subheadingOfCetaCode = subheadingOfCetaCode;
	}

	public String getToolVersion() {
		return toolVersion;
	}

	public void setToolVersion(String toolVersion) {
		this.toolVersion = toolVersion;
	}

	public String getTypeOfTaxanomy() {
		return typeOfTaxanomy;
	}

	public void setTypeOfTaxanomy(String typeOfTaxanomy) {
		this.typeOfTaxanomy = typeOfTaxanomy;
	}
}
