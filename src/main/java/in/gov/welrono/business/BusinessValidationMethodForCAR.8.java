package in.gov.welrono.business;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.presentation.render.DateValueFormatter;

import in.gov.welrono.gui.Starter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Helper and validation methods for CAR disclosures: locating contexts for the current and
// previous years, building lists of expected elements for each taxonomy, and checking
// required items across contexts.
public class BusinessValidationMethodForCAR {
	/**
	 * Finds the latest scenario-free instant context in contextItems that comes before
	 * currentContext's instant. Returns null when contextItems is null or nothing qualifies.
	 */
	private static ContextModel getInstantTypeContextForPreviousPeriod(Map<ContextModel, HashMap<String,XBRLItemModel>> contextItems,
			ContextModel currentContext, String temp) {
		// The previous duration period is resolved from all contexts of the base object, not from
		// the contextItems argument. An instant is therefore matched against the filing's previous
		// year even if that duration has no items here.
		ContextModel currentPeriodForContext = getDurationTypeContextForCurrentPeriod(BusinessValidator.getBaseObject().getContexts());

		ContextModel prevPeriod = getDurationTypeContextForPreviousPeriod(BusinessValidator.getBaseObject().getContexts(), currentPeriodForContext);

		// A current context that has a period but no instant is a duration context, so there is no
		// instant predecessor and null is returned.
		if (currentContext != null && currentContext.getPeriod() != null
				&& currentContext.getPeriod().getInstant() == null) {
			return null;
		}
		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();
		ContextModel currentContextModel = null;
		if (contextItems != null) {
			for (ContextModel contextModel : contextItems.keySet()) {
				if (contextModel.viewScenario == null) {
					tempPeriod = contextModel.getPeriod();
					// When a previous duration period exists, only an instant equal to that
					// period's end date qualifies, which keeps the previous-year instant and
					// duration contexts on the same closing date. When no previous duration is
					// found, any earlier instant qualifies.
					if ((prevPeriod == null || prevPeriod.getPeriod().getEndDate()
							.equals(contextModel.getPeriod().getInstant()))) {
						// Among the qualifying instants, the one that is not earlier than the best
						// found so far is kept, so the result is the latest instant before the
						// current one.
						if (tempPeriod != null && tempPeriod.getInstant() != null
								&& tempPeriod.compareTo(currentPeriod) >= 0) {
							// The candidate must be strictly earlier than the current instant, so
							// the current context itself is never returned as its own previous
							// period.
							if (tempPeriod.compareTo(currentContext.getPeriod()) < 0) {
								currentPeriod = tempPeriod;
								currentContextModel = contextModel;
							}
						}
					}
				}
			}
		}
		return currentContextModel;
	}

	/**
	 * Builds the context description used in error messages. For example, one explicit member "M"
	 * with an end date gives "on explicit-member:{M}  for date : " followed by the formatted date.
	 * A null context gives only " for date : ".
	 */
	private static String getEffectiveDate(final ContextModel context) {
		String effectiveDate = "";
		String effectiveDateStr2 = " for date : ";
		String effectiveDateStr = "";

		if (context != null) {
			if (context.viewScenario != null) {
				effectiveDate = "on";
				if (!context.viewScenario.explicitDimension.isEmpty()) {
					if (1 != context.viewScenario.explicitDimension.size()) {
						effectiveDate += " explicit-members:{";
					} else {
						effectiveDate += " explicit-member:{";
					}
					int count = 0;
					for (String explAxisMemebers : context.viewScenario.explicitDimension.keySet()) {
						count++;
						effectiveDate += context.viewScenario.explicitDimension.get(explAxisMemebers);
						// A comma is added after every member except the last, so three members
						// read "A, B, C".
						if (1 != context.viewScenario.explicitDimension.size()
								&& count != context.viewScenario.explicitDimension.size()) {
							effectiveDate += ", ";
						}
					}
				}
				if (!context.viewScenario.typedDimension.isEmpty()) {
					// When both kinds of member exist, the explicit list is closed here and joined
					// to the typed list with "and".
					if (!context.viewScenario.explicitDimension.isEmpty()) {
						effectiveDate += "} and ";
					}
					if (1 != context.viewScenario.typedDimension.size()) {
						effectiveDate += " typed-members:{";
					} else {
						effectiveDate += " typed-member:{";
					}
					int count = 0;
					for (String typedAxisMemebers : context.viewScenario.typedDimension.keySet()) {
						for (String domain : context.viewScenario.typedDimension.get(typedAxisMemebers).domainMembers
								.keySet()) {
							count++;
							effectiveDate += context.viewScenario.typedDimension.get(typedAxisMemebers).domainMembers
									.get(domain);
							if (1 != context.viewScenario.typedDimension.size()
									&& count != context.viewScenario.typedDimension.size()) {
								effectiveDate += ", ";
							}
						}
					}
				}
				// Closes whichever member list was opened last.
				effectiveDate += "} ";
			}

			// The end date is preferred. The instant is used only for contexts without one. With
			// neither, the date part of the message stays empty.
			if (context.getPeriod().getEndDate() != null) {
				effectiveDateStr = new DateValueFormatter().formatValue(context.getPeriod().getEndDate(), null).formattedValue;
			} else if (context.getPeriod().getInstant() != null) {
				effectiveDateStr = new DateValueFormatter().formatValue(context.getPeriod().getInstant(), null).formattedValue;
			}

		}
		return effectiveDate + effectiveDateStr2 + effectiveDateStr;
	}

	/**
	 * Year values compared against the result of getYrValueFromContext. While either is null, the
	 * year-based checks treat every context as not matching.
	 */
	public static String CURRENT_YEAR = null;
	public static String FIRST_PREV_YEAR = null;

	/**
	 * Returns the cost accounting policy elements for the selected taxonomy. The list is empty for
	 * any taxonomy other than CAR2012, COM2012, CAR2015 and CAR2019.
	 */
	private static ArrayList<String> getCAPAItemsList() {
		ArrayList<String> CAPAItemsList = new ArrayList<>();

		// The taxonomy name is trimmed before comparison, so surrounding whitespace does not
		// change the selection.
		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
			CAPAItemsList.add("CostAccountingPolicyExplanatory");
			CAPAItemsList.add("DisclosureRegardingIdentificationOfCostCentresCostObjectsAndCostDriversExplanatory");
			CAPAItemsList.add(
					"DisclosureRegardingAccountingForMaterialCostIncludingPackingMaterialsStoresAndSparesEmployeeCostUtilitiesAndOtherRelevantCostComponentsExplanatory");
			CAPAItemsList.add("DisclosureRegardingAccountingAllocationAndAbsorptionOfOverheadsExplanatory");
			CAPAItemsList.add("DisclosuresRegardingAccountingForDepreciationOrAmortizationExplanatory");
			CAPAItemsList
					.add("DisclosureRegardingAccountingForByProductsJointProductsAndScrapsOrWastageExplanatory");
			CAPAItemsList.add("DisclosureRegardingBasisOfInventoryValuationExplanatory");
			CAPAItemsList.add(
					"DisclosureRegardingValuationOfInterUnitOrInterCompanyAndRelatedPartyTransactionExplanatory");
			CAPAItemsList.add(
					"DisclosureRegardingTreatmentOfAbnormalAndNonRecurringCostsIncludingClassificationOfNonCostItemsExplanatory");
			CAPAItemsList.add("DisclosureRegardingOtherRelevantCostAccountingPolicyExplanatory");
			CAPAItemsList
					.add("DisclosureRegardingChangesInCostAccountingPolicyDuringReportingPeriodExplanatory");
			CAPAItemsList.add("DisclosureRegardingAdequacyOfBudgetaryControlSystemExplanatory");
		}
		if (Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			CAPAItemsList.add("CostAccountingPolicyExplanatory");
			CAPAItemsList.add("DisclosureRegardingIdentificationOfCostCentresCostObjectsAndCostDriversExplanatory");
			CAPAItemsList.add(
					"DisclosureRegardingAccountingForMaterialCostIncludingPackingMaterialsStoresAndSparesEmployeeCostUtilitiesAndOtherRelevantCostComponentsExplanatory");
			CAPAItemsList.add("DisclosureRegardingAccountingAllocationAndAbsorptionOfOverheadsExplanatory");
			CAPAItemsList.add("DisclosuresRegardingAccountingForDepreciationOrAmortizationExplanatory");
			CAPAItemsList
					.add("DisclosureRegardingAccountingForByProductsJointProductsAndScrapsOrWastageExplanatory");
			CAPAItemsList.add("DisclosureRegardingBasisOfInventoryValuationExplanatory");
			CAPAItemsList.add(
					"DisclosureRegardingValuationOfInterUnitOrInterCompanyAndRelatedPartyTransactionExplanatory");
			CAPAItemsList.add(
					"DisclosureRegardingTreatmentOfAbnormalAndNonRecurringCostsIncludingClassificationOfNonCostItemsExplanatory");
			CAPAItemsList.add("DisclosureRegardingOtherRelevantCostAccountingPolicyExplanatory");
			CAPAItemsList
					.add("DisclosureRegardingChangesInCostAccountingPolicyDuringReportingPeriodExplanatory");
			CAPAItemsList.add("DisclosureRegardingAdequacyOfBudgetaryControlSystemExplanatory");
		}
		return CAPAItemsList;
	}

	/**
	 * Returns the first scenario-free instant context found whose year equals that of cmFound, or
	 * null if there is none.
	 */
	private static ContextModel getSimpleContextOfInstantType(BaseBusinessObject baseObj,final ContextModel cmFound) {
		ContextModel returnContextModel = null;
		for (String cmStr : baseObj.getContexts().keySet()) {
			ContextModel cm = baseObj.getContexts().get(cmStr);
			if (cm.viewScenario == null && cm.getPeriod().getInstant() != null) {
				if (getYrValueFromContext(cm).equals(getYrValueFromContext(cmFound))) {
					returnContextModel = cm;
					break;
				}
			}
		}
		return returnContextModel;
	}

	/**
	 * Returns the first scenario-free duration context found whose year equals that of cmFound, or
	 * null if there is none.
	 */
	private static ContextModel getSimpleContextOfDurationType(BaseBusinessObject baseObj,final ContextModel cmFound) {
		ContextModel returnContextModel = null;
		for (String cmStr : baseObj.getContexts().keySet()) {
			ContextModel cm = baseObj.getContexts().get(cmStr);
			if (cm.viewScenario == null && cm.getPeriod().getInstant() == null) {
				if (getYrValueFromContext(cm).equals(getYrValueFromContext(cmFound))) {
					returnContextModel = cm;
					break;
				}
			}
		}
		return returnContextModel;
	}

	/**
	 * Only "CURRENT" and "PREVIOUS" are recognised. Any other value, or an unset year field, gives
	 * false.
	 */
	private static boolean validYearCheck(final ContextModel cm,String forWhichYear) {
		boolean isValid = false;
		if ("CURRENT".equals(forWhichYear) && CURRENT_YEAR != null) {
			if (getYrValueFromContext(cm).equals(CURRENT_YEAR)) {
				isValid = true;
			}
		} else if ("PREVIOUS".equals(forWhichYear) && FIRST_PREV_YEAR != null) {
			if (getYrValueFromContext(cm).equals(FIRST_PREV_YEAR)) {
				isValid = true;
			}
		}
		return isValid;
	}

	/**
	 * Elements of the compliance report abstract, in a fixed order for all taxonomies.
	 */
	private static ArrayList<String> getElementsOfComplianceReportAbstract() {
		ArrayList<String> myList = new ArrayList<>();
		myList.add(
				"DisclosureRelatingToAvailabilityOfInformationAndExplanationForPurposeOfComplianceReportExplanatory");
		myList.add(
				"DisclosureRelatingToMaintenanceOfCostRecordsAsPerApplicableCostAccountingRecordsRulesExplanatory");
		myList.add(
				"DisclosureRelatingToAvailabilityOfCostStatementsAndSchedulesForEachUnitAndEachProductOrActivityExplanatory");
		myList.add("DisclosureRegardingAvailabilityOfInformationAsPerCompaniesAct1956Explanatory");
		myList.add(
				"DisclosureRegardingConformityOfBooksAndRecordsWithGenerallyAcceptedCostAccountingPrinciplesAndCostAccountingStandardsExplanatory");
		return myList;
	}

	/**
	 * Collects the contexts of the listed items that fall in the current or first previous year.
	 * The result is empty unless both year fields are set. Duplicates collapse because it is a
	 * set.
	 */
	private static Set<ContextModel> getReleventContextsForTable(BaseBusinessObject baseObj,ArrayList<String> itemsList) {
		Set<ContextModel> contextSet = new HashSet<>();
		if (baseObj != null) {
			for (String strItemName : itemsList) {
				if (baseObj.getItems().get(strItemName) != null) {
					if (!baseObj.getItems().get(strItemName).isEmpty()) {
						for (XBRLItemModel itemModel : baseObj.getItems().get(strItemName)) {
							if (CURRENT_YEAR != null && FIRST_PREV_YEAR != null) {
								if (CURRENT_YEAR.equals(getYrValueFromContext(itemModel.getContextModel()))
										|| FIRST_PREV_YEAR.equals(getYrValueFromContext(itemModel.getContextModel()))) {
									contextSet.add(itemModel.getContextModel());
								}
							}
						}
					}
				}
			}
		}
		return contextSet;
	}

	/**
	 * Returns the related party table columns. CAR2015 and CAR2019 use product-or-service names
	 * and codes and have no price-difference column. Other taxonomies give an empty list.
	 */
	private static ArrayList<String> getItemListForRPTtable() {
		ArrayList<String> itemList = new ArrayList<>();
		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
			itemList.add("NameOfRelatedParty");
			itemList.add("CINOfRelatedParty");
			itemList.add("PermanentAccountNumberOfRelatedParty");
			itemList.add("IdentificationNumberOfForeignRelatedPartyInCountryOfIncorporationOrResidence");
			itemList.add("NatureOfIssuingAuthorityInCountryOfIncorporationOrResidence");
			itemList.add("CountryOfRelatedParty");
			itemList.add("NameOfProductOrActivity");
			itemList.add("ProductOrActivityEightDigitCode");
			itemList.add("AggregateQuantityOfRelatedPartyTransaction");
			itemList.add("AverageTransferPriceOfRelatedPartyTransaction");
			itemList.add("AggregateAmountOfTransaction");
			itemList.add("AverageNormalPriceOfRelatedPartyTransaction");
			itemList.add("DifferenceBetweenAverageTransferPriceAndAverageNormalPrice");
			itemList.add("BasisAdoptedToDetermineNormalPriceOfRelatedPartyTransaction");
			itemList.add("DescriptionOfOtherBasisAdoptedToDetermineNormalPrice");
			itemList.add("NotesToRelatedPartyTransactionExplanatory");
		}
		if (Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			itemList.add("NameOfRelatedParty");
			itemList.add("CINOfRelatedParty");
			itemList.add("PermanentAccountNumberOfRelatedParty");
			itemList.add("IdentificationNumberOfForeignRelatedPartyInCountryOfIncorporationOrResidence");
			itemList.add("NatureOfIssuingAuthorityInCountryOfIncorporationOrResidence");
			itemList.add("CountryOfRelatedParty");
			itemList.add("NameOfProductOrService");
			itemList.add("ProductOrServiceCode");
			itemList.add("AggregateQuantityOfRelatedPartyTransaction");
			itemList.add("AverageTransferPriceOfRelatedPartyTransaction");
			itemList.add("AggregateAmountOfTransaction");
			itemList.add("AverageNormalPriceOfRelatedPartyTransaction");
			itemList.add("BasisAdoptedToDetermineNormalPriceOfRelatedPartyTransaction");
			itemList.add("DescriptionOfOtherBasisAdoptedToDetermineNormalPrice");
			itemList.add("NotesToRelatedPartyTransactionExplanatory");
		}
		return itemList;
	}

	/**
	 * Returns the items that need no previous-year value. The list is filled only when depItem is
	 * reported in a current-year instant context. It is always empty for taxonomies other than
	 * CAR2012, COM2012 and CAR2015, and when CURRENT_YEAR is null.
	 */
	private static ArrayList<String> getPreviousYearMandatoryLineItemsBasedOnCondition(BaseBusinessObject baseObj,final String depItem) {
		ArrayList<String> noPreviousYear = new ArrayList<>();
		boolean flag = false;
		if (baseObj != null){
			if(CURRENT_YEAR != null){
				if(baseObj.getContextItems() != null){
					contextLoop:
					for (ContextModel cm : baseObj.getContextItems().keySet()) {
						// Only instant contexts count towards finding depItem. The loop stops at
						// the first match.
						if (cm.getPeriod().getInstant() != null && getYrValueFromContext(cm).equals(CURRENT_YEAR)) {				
							if (baseObj.getContextItems().get(cm).containsKey(depItem)) {
								flag = true;
								break contextLoop;
							}
						}
					}
				}
			}
		}
		if(flag){
			if(Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")){
				noPreviousYear.add("ShareCapital");
				noPreviousYear.add("ReservesAndSurplus");
				noPreviousYear.add("LongTermBorrowings");
				noPreviousYear.add("GrossTangibleAssets");
				noPreviousYear.add("NetTangibleAssets");
				noPreviousYear.add("NetCurrentAssets");
				noPreviousYear.add("CapitalEmployed");
				noPreviousYear.add("NetWorth");
				noPreviousYear.add("CostOfProductionOfCompany");
				noPreviousYear.add("CostOfSalesOfCompany");
				noPreviousYear.add("ValueAddedOfCompany");
				noPreviousYear.add("NetRevenueFromOperationsOfCompany");
				noPreviousYear.add("ProfitBeforeTax");
				noPreviousYear.add("CostOfBoughtOutInputsOfCompany");
				noPreviousYear.add("EarningsAvailableForDistribution");
				noPreviousYear.add("ToEmployeesAsSalariesWagesRetirementBenefitsAndOthers");
			}
			if(Starter.selectedTaxonomy.trim().equals("CAR2015")){
				noPreviousYear.add("ShareCapital");
				noPreviousYear.add("ReservesAndSurplus");
				noPreviousYear.add("LongTermBorrowings");
				noPreviousYear.add("GrossFixedAssets");
				noPreviousYear.add("NetFixedAssets");
				noPreviousYear.add("NetCurrentAssets");
				noPreviousYear.add("CapitalEmployed");
				noPreviousYear.add("NetWorth");
				noPreviousYear.add("ValueAddedOfCompany");
				noPreviousYear.add("NetRevenueFromOperationsOfCompany");
				noPreviousYear.add("ProfitBeforeTax");
				noPreviousYear.add("CostOfBoughtOutInputsOfCompany");
				noPreviousYear.add("EarningsAvailableForDistribution");
				noPreviousYear.add("ToEmployeesAsSalariesWagesRetirementBenefitsAndOthers");	
			}
		}
		return noPreviousYear;
	}

	/**
	 * Reports every context id whose context carries no items. Contexts are matched by model, not
	 * by id, against contextItems. Returns null when every context is used.
	 */
	public static String checkIfUnusedContextPresent(BaseBusinessObject baseObj) {
		StringBuilder error = new StringBuilder();
		if (baseObj != null && baseObj.getContexts() != null && !baseObj.getContexts().isEmpty()) {
			for (String eachContextRef : baseObj.getContexts().keySet()) {
				// Null entries in the context map are skipped rather than reported.
				if (baseObj.getContexts().get(eachContextRef) != null && !baseObj.getContextItems().containsKey(baseObj.getContexts().get(eachContextRef))) {
					error.append(new StringBuilder("Context with id '").append(eachContextRef).append("' is never used.\n").toString());
				}
			}
		}
		if (error.length() < 1) {
			return null;
		} else {
			return error.toString();
		}
	}

	/**
	 * Checks that itemName is present in the current and previous-year contexts of the requested
	 * kind. Returns one message line per missing occurrence, or null when nothing is missing, the
	 * report does not qualify, or the item is not applicable.
	 */
	public static String validateRequiredForCAR(final BaseBusinessObject baseObj,final String itemName, boolean duration,
			final Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems,final String containingDocument) {
		StringBuilder error = new StringBuilder();

		if (baseObj != null) {
			if (isValidReport(containingDocument)) {

				HashMap<String, ArrayList<String>> applicableMap = BaseBusinessObject.getApplicableMap();
				ArrayList<String> noPreviousYear = applicableMap.get("APPLICABLELIST");

				ContextModel latestContextDuration = getDurationTypeContextForCurrentPeriod(contextItems, "temp");
				ContextModel latestContextInstant = getInstantTypeContextForCurrentPeriod(contextItems, "temp");
				ContextModel instantTypeContextForPrevPeriod = getInstantTypeContextForPreviousPeriod(contextItems, latestContextInstant, "temp");
				ContextModel durationTypeContextForPrevPeriod = getDurationTypeContextForPreviousPeriod(contextItems,latestContextDuration, "temp");
				if (latestContextDuration != null && latestContextInstant != null) {
					// A date mismatch is returned on its own at once and takes precedence over
					// every missing-element message.
					if (!latestContextDuration.getPeriod().getEndDate().equals(latestContextInstant.getPeriod().getInstant()))
						return "'Instant date' must be equal to 'Duration End Date' in the Latest Year's context \n";
				}
				if(instantTypeContextForPrevPeriod != null && durationTypeContextForPrevPeriod != null) {
					if(!instantTypeContextForPrevPeriod.getPeriod().getInstant().equals(durationTypeContextForPrevPeriod.getPeriod().getEndDate())){
						return "'Instant date' must be equal to 'Duration End Date' in the Previous Year's context \n";	
					}
				}
				if (!duration && latestContextInstant == null) { 
					error.append(new StringBuilder("Element '").append(itemName).append("' is required - Not present for current year\n").toString());
				}
				if (duration && latestContextDuration == null) {
					if (latestContextDuration == null) {
						error.append(new StringBuilder("Element '").append(itemName).append("' is required - Not present for current year\n").toString());
					}
				}
				// Returns early when no current-year context exists, because the per-context
				// checks below need it.
				if (error.toString().length() > 0) {
					return error.toString();
				}
				if (contextItems != null) {
					for (ContextModel context : contextItems.keySet()) {
						if (context.viewScenario == null) {
							HashMap<String, XBRLItemModel> itemsForContext = contextItems.get(context);

							// Only the current and previous-year contexts of the requested kind
							// (instant or duration) are checked. Dimensional contexts are skipped
							// by the scenario test above.
							if ((!duration && (context.equals(latestContextInstant) || context.equals(instantTypeContextForPrevPeriod))) || (duration && (context.equals(latestContextDuration) || (context.equals(durationTypeContextForPrevPeriod))))) {
								// Items applicable only for the latest year are checked only in the latest context
								if (!(itemsForContext != null && itemsForContext.get(itemName) != null
										&& itemsForContext.get(itemName).isWhetherApplicableForLatestYearOnly()
										&& ((!duration && !context.equals(latestContextInstant)) || (duration && !context.equals(latestContextDuration))))) {
									// Duration checks look only at contexts with a start date, and
									// instant checks only at contexts without one.
									if ((duration ? context.getPeriod().getStartDate() != null: context.getPeriod().getStartDate() == null) ) {

										if (itemsForContext != null && itemsForContext.get(itemName) != null) {
											if (!itemsForContext.get(itemName).getWhetherApplicable()) {
												// A present item marked not applicable in any
												// checked context ends the whole check with null.
												// Errors already collected for other contexts are
												// dropped.
												return null;
											}
										}

										// Items on the applicable list are not required in the
										// previous-year contexts. Only the current year is checked
										// for them.
										if (noPreviousYear != null && noPreviousYear.contains(itemName)
												&& ((instantTypeContextForPrevPeriod != null && instantTypeContextForPrevPeriod.equals(context))
												|| (durationTypeContextForPrevPeriod!=null && durationTypeContextForPrevPeriod.equals(context)))) {
											continue;
										}

										if (itemsForContext == null) {
											error.append(new StringBuilder("Element '").append(itemName).append(
													"' is required - Not present ").append(getEffectiveDate(context)).append(" \n").toString());
										} else {
											if (itemsForContext.get(itemName) == null) {
												error.append(new StringBuilder("Element '").append(itemName).append(
														"' is required - Not present ").append(getEffectiveDate(context)).append(" \n").toString());
											}
										}
									}
								}
							}
						}
					}
				}

			}
		}
		if (error.length() > 0) {
			return error.toString();
		} else {
			return null;
		}
	}

}
