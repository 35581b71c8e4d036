/*
 * Builds static sets of XBRL role URIs and element names: roles not to include, plus roles and
 * elements that bypass parent-child handling. populateRoleChecks picks a per-taxonomy routine from
 * a code. Each routine first removes its own roles from rolesNotToInclude, then adds exclusions
 * chosen by the code or by text read from the instance document of the shared LinkBaseModel. All
 * state is static and kept between calls, so removing first lets a later call start from included
 * roles instead of inheriting earlier exclusions. setLinkBaseModel, and for the 2012 cost
 * taxonomies the typeOfTaxo field, must be set before populateRoleChecks runs.
 */
package com.welrono.xbrl.presentation.render;

import com.welrono.xbrl.LinkBaseModel;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds only static fields and static methods, so every caller reads and changes the same sets.
 */
public class OfflineRenderer {
	/**
	 * Role URIs currently excluded. The populate methods change this set in place, always removing
	 * before adding, so a role's presence reflects the latest call that touched it.
	 */
	private static Set<String> rolesNotToInclude = new HashSet<String>();
	/**
	 * Filled only in the CNI2011 branch, and nothing here removes entries, so they pile up across
	 * calls; HashSet ignores repeated adds.
	 */
	private static Set<String> rolesToBypassParentChild = new HashSet<String>();
	/**
	 * Local element names, with no namespace, added in the CNI2011 branch; they pile up across
	 * calls the same way as the role set above.
	 */
	private static Set<String> elementsToBypassParentChild = new HashSet<String>();
	/**
	 * Source of the instance document that the CNI2011 and CNI2012 checks query; it is
	 * dereferenced with no null check, so it must be set before those codes are dispatched.
	 */
	private static LinkBaseModel linkBaseModel;
	/**
	 * Taxonomy code read only by populateRoleChecksFORCAR2012, compared ignoring case with car2012
	 * and com2012. It is separate from the argument of populateRoleChecks, and it must be non-null
	 * when the CAR2012 or COM2012 path runs.
	 */
	public static String typeOfTaxo;
	public static LinkBaseModel getLinkBaseModel() {
		return linkBaseModel;
	}
	/**
	 * Replaces the shared model for all later calls; checks that already ran keep the exclusions
	 * they added until their roles are reset.
	 */
	public static void setLinkBaseModel(LinkBaseModel linkBaseModel) {
		OfflineRenderer.linkBaseModel = linkBaseModel;
	}
	/**
	 * Returns the live set, not a copy, so changes made through it and changes made by the
	 * populate methods are seen by both sides.
	 */
	public static Set<String> getRolesNotToInclude() {
		return rolesNotToInclude;
	}
	/**
	 * Replaces the shared reference; later populate calls add to and remove from the set passed
	 * in, so it has to be mutable.
	 */
	public static void setRolesNotToInclude(Set<String> rolesNotToInclude) {
		OfflineRenderer.rolesNotToInclude = rolesNotToInclude;
	}
	public static Set<String> getRolesToBypassParentChild() {
		return rolesToBypassParentChild;
	}
	/**
	 * Replaces the shared set that the CNI2011 branch adds to; entries already in the new set are
	 * kept.
	 */
	public static void setRolesToBypassParentChild(
			Set<String> rolesToBypassParentChild) {
		OfflineRenderer.rolesToBypassParentChild = rolesToBypassParentChild;
	}
	public static Set<String> getElementsToBypassParentChild() {
		return elementsToBypassParentChild;
	}
	/**
	 * Replaces the shared element-name set; the CNI2011 branch adds names to whatever set is
	 * current.
	 */
	public static void setElementsToBypassParentChild(
			Set<String> elementsToBypassParentChild) {
		OfflineRenderer.elementsToBypassParentChild = elementsToBypassParentChild;
	}
		
	/**
	 * Applies the CNI2012 rules in three steps: the cash flow choice, then a reset of the
	 * statement and note roles, then the ContentOfReport exclusions, which may override the cash
	 * flow choice.
	 */
	public static void populateRoleChecksFOR2012(){		
		// Both cash flow roles are reset to included, so exactly one is hidden below whatever an
		// earlier call left.
		rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/CashFlowStatementDirect");
		rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/CashFlowStatementIndirect");			
		// Only the first matching element is used; any later TypeOfCashFlowStatement elements in
		// the document are ignored.
		NodeList cashFlowType = linkBaseModel.getInstanceDoc().getElementsByTagNameNS("http://www.icai.org/xbrl/taxonomy/2012-03-31/in-ca", "TypeOfCashFlowStatement");
		if (cashFlowType == null || cashFlowType.getLength() <= 0) {
			cashFlowType = linkBaseModel.getInstanceDoc().getElementsByTagNameNS("http://www.icai.org/xbrl/taxonomy/2012-03-31/in-ca", "TypeOfCashFlowStatement");
		}
	if (cashFlowType != null && cashFlowType.getLength()>0) {
		Element cashFlowItem = (Element) cashFlowType.item(0);
		String cashFlowValue = cashFlowItem.getTextContent().trim();
		// Substring test on the trimmed text: "Indirect Method" anywhere hides the direct role.
		// Any other text, including an empty element, hides the indirect role.
		if (cashFlowValue.contains("Indirect Method")) {
		rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/CashFlowStatementDirect");
	}
	else{
		rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/CashFlowStatementIndirect");
	}
	}
	else{
		// With no TypeOfCashFlowStatement element the indirect role is hidden and the direct one
		// stays, the same result as text lacking "Indirect Method".
		rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/CashFlowStatementIndirect");
	}
	// Resets every role that the ContentOfReport branches below can hide, so a report type chosen
	// on an earlier call does not carry over. The cash flow roles are not in this reset, so the
	// choice made above stands unless the Profit branch hides both.
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/BalanceSheet");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesShareCapital");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesReservesAndSurplus");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesBorrowings");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesNoncurrentInvestments");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesCurrentInvestments");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesSubclassificationAndNotesOnLiabilitiesAndAssets");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesAdditionalDisclosuresOnBalanceSheet");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesTangibleAssets");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesIntangibleAssets");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesRelatedParty");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesInvestmentsInAssociates");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesFinancialReportingOfInterestsInJointVentures");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesConsolidatedFinancialStatements");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-ca/NotesSubsidiaryInformation");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-ca/DisclosuresAuditorsReport");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-ca/DisclosuresSignatoriesOfBalanceSheet");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-ca/DisclosuresDirectorsReport");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/StatementOfProfitAndLoss");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesEffectsOfChangesInForeignExchangeRates");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesRevenue");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesSubclassificationAndNotesOnIncomeAndExpenses");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesAdditionalInformationStatementOfProfitAndLoss");
	rolesNotToInclude.remove("http://www.icai.org/xbrl/taxonomy/role/in-ca/NotesDirectorRemunerationAndOtherInformation");
	rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ca/role/	");
	
	// If ContentOfReport is absent, or its trimmed text contains neither "Balance" nor "Profit",
	// no role from the reset list is hidden.
	NodeList typeOfContentOfReport = linkBaseModel.getInstanceDoc().getElementsByTagNameNS("http://www.icai.org/xbrl/taxonomy/2012-03-31/in-ca", "ContentOfReport");
	if (typeOfContentOfReport != null && typeOfContentOfReport.getLength()>0) {
		Element contentOfReportItem = (Element) typeOfContentOfReport.item(0);
		String contentOfReportValue = contentOfReportItem.getTextContent().trim();
		// "Balance" is tested first, so a value naming both statements, such as "Balance Sheet and
		// Profit and Loss", takes this branch and hides only the profit-and-loss roles.
		if (contentOfReportValue.contains("Balance")) {
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/StatementOfProfitAndLoss");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesEffectsOfChangesInForeignExchangeRates");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesRevenue");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesSubclassificationAndNotesOnIncomeAndExpenses");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesAdditionalInformationStatementOfProfitAndLoss");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-ca/NotesDirectorRemunerationAndOtherInformation");
		} else if(contentOfReportValue.contains("Profit")){
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/BalanceSheet");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/CashFlowStatementDirect");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/CashFlowStatementIndirect");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesShareCapital");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesReservesAndSurplus");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesBorrowings");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesNoncurrentInvestments");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesCurrentInvestments");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesSubclassificationAndNotesOnLiabilitiesAndAssets");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesAdditionalDisclosuresOnBalanceSheet");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesTangibleAssets");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesIntangibleAssets");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesRelatedParty");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesInvestmentsInAssociates");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesFinancialReportingOfInterestsInJointVentures");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-gaap/NotesConsolidatedFinancialStatements");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-ca/NotesSubsidiaryInformation");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-ca/DisclosuresAuditorsReport");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-ca/DisclosuresSignatoriesOfBalanceSheet");
			rolesNotToInclude.add("http://www.icai.org/xbrl/taxonomy/role/in-ca/DisclosuresDirectorsReport");
		}
	}
	}
	
	/**
	 * Serves both CAR2012 and COM2012. It resets 17 in-cost-aud roles and 6 in-cost-com roles to
	 * included, then hides one group based on the static typeOfTaxo, not on the code passed to
	 * populateRoleChecks.
	 */
	public static void populateRoleChecksFORCAR2012() {
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/GeneralInformation");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/CostAuditReportFormII");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/CostAccountingPolicy");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/QuantitativeInformationOfProductGroup");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroup");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/OperatingRatioAnalysisOfProductGroup");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ProfitReconciliation");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ProfitReconciliationDetailsOfIncomesNotConsidereda");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ProfitReconciliationDetailsOfExpensesNotConsideredb");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ValueAdditionAndDistributionOfEarnings");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/FinancialPositionAndRatioAnalysis");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/RelatedPartyTransactions");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ReconciliationOfIndirectTaxes");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/GeneralInformationCompliance");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/QuantitativeInformation");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/ReconciliationStatement");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/ReconciliationStatementDetailsOfIncomesNotConsidereda");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/ReconciliationStatementDetailsOfExpensesNotConsideredb");
		rolesNotToInclude
				.remove("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/ComplianceReportFormB");

		// Example: with typeOfTaxo "CAR2012" the six in-cost-com roles are hidden and the
		// seventeen in-cost-aud roles shown; with "com2012" it is the reverse. Any other non-null
		// value leaves all 23 roles included.
		if (typeOfTaxo.equalsIgnoreCase("car2012")) {
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/GeneralInformationCompliance");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/QuantitativeInformation");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/ReconciliationStatement");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/ReconciliationStatementDetailsOfIncomesNotConsidereda");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/ReconciliationStatementDetailsOfExpensesNotConsideredb");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-com/role/ComplianceReportFormB");

		} else if (typeOfTaxo.equalsIgnoreCase("com2012")) {
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/GeneralInformation");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/CostAuditReportFormII");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/CostAccountingPolicy");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/QuantitativeInformationOfProductGroup");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroup");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/OperatingRatioAnalysisOfProductGroup");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ProfitReconciliation");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ProfitReconciliationDetailsOfIncomesNotConsidereda");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ProfitReconciliationDetailsOfExpensesNotConsideredb");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ValueAdditionAndDistributionOfEarnings");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/FinancialPositionAndRatioAnalysis");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/RelatedPartyTransactions");
			rolesNotToInclude
					.add("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/ReconciliationOfIndirectTaxes");
		
		}

	}
	
	/**
	 * Matches exact, case-sensitive codes; an unknown code changes nothing, and a null code throws
	 * on the first equals. The codes are distinct, so at most one branch runs per call.
	 */
	public static void populateRoleChecks(String typeoftaxo) {
		
		if(typeoftaxo.equals("CNI2012")){
			populateRoleChecksFOR2012();
		}
		// Both codes reach the same method without passing this argument, so the group it hides
		// depends on typeOfTaxo, which must agree with this code.
		if((typeoftaxo.equals("CAR2012")) || (typeoftaxo.equals("COM2012"))){
			populateRoleChecksFORCAR2012();
		}
		if (typeoftaxo.equals("CAR2015")) {
			populateRoleChecksFORCAR2015();
		}
		// Only CAR2019 and CNI2011 are joined by else; since each code matches one test, this acts
		// the same as separate ifs.
		if (typeoftaxo.equals("CAR2019")) {
			populateRoleChecksFORCAR2019();
		} else if (typeoftaxo.equals("CNI2011")){
		// Bypass roles and element names are only added here, so they stay in place after a later
		// call for a different taxonomy.
		rolesToBypassParentChild.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/NotesDeferredTaxAssetsAndLiabilities");
		rolesToBypassParentChild.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/NotesNetDeferredTaxAssets");
		rolesToBypassParentChild.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/NotesNetDeferredTaxLiabilities");
		 
		elementsToBypassParentChild.add("NetProfitLossbeforeMinorityInterestShareJointVenture");
		elementsToBypassParentChild.add("ShareEarningsAssociatesJointVenturesAbstract");
		elementsToBypassParentChild.add("ShareEarningsAssociates");
		elementsToBypassParentChild.add("ShareEarningsJointVentures");
		elementsToBypassParentChild.add("ShareEarningsAssociatesJointVentures");
		elementsToBypassParentChild.add("ShareMinorityInterestProfitLoss");
		elementsToBypassParentChild.add("AdjustmentsRelatedMergerAcquisitions");
		
		// Same cash flow rule as CNI2012 but in the 2011 in-ca namespace: both methods are reset,
		// then one is hidden, and the indirect role is hidden when TypeOfCashFlowStatement is
		// absent.
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/StatementOfCashFlowsDirectMethod");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/StatementOfCashFlowsIndirectMethod");
		NodeList cashFlowType = linkBaseModel.getInstanceDoc().getElementsByTagNameNS("http://www.xbrl.org/in/2011-03-31/in-ca", "TypeOfCashFlowStatement");
		if (cashFlowType != null && cashFlowType.getLength()>0) {
			Element cashFlowItem = (Element) cashFlowType.item(0);
			String cashFlowValue = cashFlowItem.getTextContent().trim();
			if (cashFlowValue.contains("Indirect Method")) {
			rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/StatementOfCashFlowsDirectMethod");
		}
		else{
			rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/StatementOfCashFlowsIndirectMethod");
		}
		}
		else{
			rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/StatementOfCashFlowsIndirectMethod");
		}
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/IncomeStatementMain");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/IncomeStatementAlternative");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/QuarterlyFormatClause41Main");
		// "Alternative" anywhere in the first TypeOfIncomeStatement hides the main statement;
		// other text hides the alternative. When the element is absent, both the alternative and
		// the quarterly main role are hidden and the main statement stays.
		NodeList typeOfIncomeStatements = linkBaseModel.getInstanceDoc().getElementsByTagNameNS("http://www.xbrl.org/in/2011-03-31/in-ca", "TypeOfIncomeStatement");
		if (typeOfIncomeStatements != null && typeOfIncomeStatements.getLength()>0) {
			Element incomeItem = (Element) typeOfIncomeStatements.item(0);
			String incomeValue = incomeItem.getTextContent().trim();
			if (incomeValue.contains("Alternative")) {
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/IncomeStatementMain");
			} else {
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/IncomeStatementAlternative");
			}
		} else {
		rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/IncomeStatementAlternative");
		rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/QuarterlyFormatClause41Main");
		}
		// Both balance sheet formats are reset; if TypeOfBalanceSheet is absent neither is hidden
		// here, so both stay included unless the profit-and-loss content branch hides them.
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/TotalAssetsLiabilities");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/SourcesAndApplicationOfFunds");
		NodeList typeOfBalanceSheet = linkBaseModel.getInstanceDoc().getElementsByTagNameNS("http://www.xbrl.org/in/2011-03-31/in-ca", "TypeOfBalanceSheet");
		if (typeOfBalanceSheet != null && typeOfBalanceSheet.getLength()>0) {
			Element balanceItem = (Element) typeOfBalanceSheet.item(0);
			String balanceValue = balanceItem.getTextContent().trim();		
			// The whole bracketed phrase must appear as a substring. Text reading only "Sources
			// and Application of Funds" falls to the else branch and hides that role instead.
			if (balanceValue.contains("Sources and Application of Funds [Vertical Format]")) {
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/TotalAssetsLiabilities");
			} else{
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/SourcesAndApplicationOfFunds");
			}
		}
		// Resets the schedules, quarterly formats and disclosures that ContentOfReport may hide. The
		// quarterly main role is reset before the income statement check, which may hide it.
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleIncome");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleExpenditure");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/AdditionalDetailsIncomeStatement");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/NotesPriorPeriodAndExtraordinaryItems");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/NotesForeignExchangeTransactions");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/NotesDirectorsRemuerationAndOtherInformation");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleShareCapital");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleReservesAndSurplus");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleSecuredDebt");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleUnsecuredDebt");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleFixedAssets");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleFixedAssetsNetGrossClassification");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleInvestments");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleSundryDebtors");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleCashAndBankBalances");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleInventories");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleOtherCurrentAssets");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleLoansAndAdvances");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleCurrentLiabilities");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleProvisions");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleMiscellaneousExpenditureNotWrittenOff");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/AdditionalDetailsBalanceSheet");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ci/roles/QuarterlyFormatClause41Alternative");
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ca/role/DisclosuresAuditorsReport");	
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ca/role/DisclosuresDirectorsReport");		
		rolesNotToInclude.remove("http://www.xbrl.org/in/2011-03-31/in-ca/role/DisclosuresSignatoriesOfBalanceSheet");				
		// Runs last, so its exclusions override the cash flow, income statement and balance sheet
		// choices above. An absent element, or text with neither phrase, adds nothing.
		NodeList typeOfContentOfReport = linkBaseModel.getInstanceDoc().getElementsByTagNameNS("http://www.xbrl.org/in/2011-03-31/in-ca", "ContentOfReport");
		if (typeOfContentOfReport != null && typeOfContentOfReport.getLength()>0) {
			Element contentOfReportItem = (Element) typeOfContentOfReport.item(0);
			String contentOfReportValue = contentOfReportItem.getTextContent().trim();
			// Hides both income statement formats plus the income schedules and notes. The
			// quarterly roles are untouched here, so they keep whatever the income statement check
			// decided.
			if (contentOfReportValue.contains("Balance Sheet")) {
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/IncomeStatementMain");			
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleIncome");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleExpenditure");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/AdditionalDetailsIncomeStatement");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/NotesPriorPeriodAndExtraordinaryItems");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/NotesForeignExchangeTransactions");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/NotesDirectorsRemuerationAndOtherInformation");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/IncomeStatementAlternative");
			} else if(contentOfReportValue.contains("Profit and Loss Statement")){
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/SourcesAndApplicationOfFunds");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleShareCapital");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleReservesAndSurplus");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleSecuredDebt");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleUnsecuredDebt");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleFixedAssets");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleFixedAssetsNetGrossClassification");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleInvestments");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleSundryDebtors");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleCashAndBankBalances");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleInventories");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleOtherCurrentAssets");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleLoansAndAdvances");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleCurrentLiabilities");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleProvisions");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/ScheduleMiscellaneousExpenditureNotWrittenOff");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/AdditionalDetailsBalanceSheet");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/StatementOfCashFlowsIndirectMethod");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/QuarterlyFormatClause41Main");
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/QuarterlyFormatClause41Alternative");	
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ca/role/DisclosuresAuditorsReport");	
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ca/role/DisclosuresDirectorsReport");			
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ca/role/DisclosuresSignatoriesOfBalanceSheet");			
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/StatementOfCashFlowsDirectMethod");		
				rolesNotToInclude.add("http://www.xbrl.org/in/2011-03-31/in-ci/roles/TotalAssetsLiabilities");					
				}
		
		}
		}
		}
	/**
	 * Only resets 23 roles of the 2018 cost audit taxonomy to included. It hides nothing and reads
	 * neither the instance document nor typeOfTaxo, so after it runs every listed role is shown.
	 */
	private static void populateRoleChecksFORCAR2019() {
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud-role/CostAuditReportOfTheCompany");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/GeneralInformation");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/GeneralDetailsOfCostAuditor");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/CostAccountingPolicy");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/ManufacturedProductOrService");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/QuantitativeInformationOfManufacturedProduct");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/AbridgedCostStatementOfManufacturedProduct");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/QuantitativeInformationOfService");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/AbridgedCostStatementOfService");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/AbridgedCostStatementServiceDetailsOfMaterialConsumeda");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfUtilitiesb");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfIndustrySpecificOperatingExpensesc");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/ProductAndServiceProfitabilityStatementOfManufacturedProductOrService");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/ProfitReconciliation");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/ProfitReconciliationDetailsOfIncomesNotConsidereda");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/ProfitReconciliationDetailsOfExpensesNotConsideredb");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/ValueAdditionAndDistributionOfEarnings");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/FinancialPositionAndRatioAnalysis");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud/role/RelatedPartyTransactions");
		rolesNotToInclude
				.remove("http://www.icmai.in/xbrl/2018-04-01/in-cost-aud-role/ReconciliationOfIndirectTaxesForTheCompany");

	}

	/**
	 * Resets 22 roles of the 2015 cost audit taxonomy to included, the same reset-only pattern.
	 * The role URIs must match those used elsewhere exactly, since HashSet.remove compares whole
	 * strings.
	 */
	public static void populateRoleChecksFORCAR2015(){
		rolesNotToInclude
		.remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/GeneralInformation");	
	rolesNotToInclude
	       .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/GeneralDetailsOfCostAuditor");
	rolesNotToInclude
	       .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/CostAccountingPolicy");
	rolesNotToInclude
	       .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/ManufacturedProductOrService");
	rolesNotToInclude
	       .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/QuantitativeInformationOfManufacturedProduct");
	rolesNotToInclude
	       .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementOfManufacturedProduct");
	rolesNotToInclude
	       .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda");
	rolesNotToInclude
	       .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb");
	rolesNotToInclude
	       .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc");
	rolesNotToInclude
	        .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/QuantitativeInformationOfService");
	rolesNotToInclude
           .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementOfService");
	rolesNotToInclude
         .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementServiceDetailsOfMaterialConsumeda");
	rolesNotToInclude
        .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfUtilitiesb");
	rolesNotToInclude
       .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfIndustrySpecificOperatingExpensesc");
	rolesNotToInclude
     .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/ProductAndServiceProfitabilityStatementOfManufacturedProductOrService");
	rolesNotToInclude
   .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/ProfitReconciliation");
	rolesNotToInclude
   .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/ProfitReconciliationDetailsOfIncomesNotConsidereda");
	rolesNotToInclude
   .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/ProfitReconciliationDetailsOfExpensesNotConsideredb");
	rolesNotToInclude
   .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/ValueAdditionAndDistributionOfEarnings");
	rolesNotToInclude
   .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/FinancialPositionAndRatioAnalysis");
	rolesNotToInclude
     .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/RelatedPartyTransactions");
	rolesNotToInclude
   .remove("http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/ReconciliationOfIndirectTaxes");
		
	}
}
