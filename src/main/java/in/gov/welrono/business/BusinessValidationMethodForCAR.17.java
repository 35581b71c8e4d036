package in.gov.welrono.business;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.ViewDomainMember;
import com.welrono.xbrl.light.XBRLProcessorForPDF;

import in.gov.welrono.gui.Starter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Validation and context-matching helpers for CAR filings, which work out the service and
// product domain members and their contexts.
public class BusinessValidationMethodForCAR {

	/**
	 * These static fields hold state shared between calls for one filing. clearAllListsAndVars
	 * resets all of them except CURRENT_YEAR, so CURRENT_YEAR keeps its value from the previous
	 * run until something sets it again.
	 */
	public static String CURRENT_YEAR = null;
	public static String SECTOR_SELECTED = null;
	public static String FILING_DATE_VALUE = null;
	public static HashMap<String, String> contextRefListforProductOrService = new HashMap<String, String>();
	/**
	 * The context-id lists are filled by the ReRun methods. The domain lists are filled by
	 * populateServiceAndProductDomainMembers from those ids, so the order of the calls decides
	 * what each list holds.
	 */
	public static List<String> contextRefListforProduct = new ArrayList<String>();
	public static List<String> contextRefListforService = new ArrayList<String>();
	public static List<String> domainListforProduct = new ArrayList<String>();
	public static List<String> domainListforService = new ArrayList<String>();

	/**
	 * For each period, this collects the typed members on the product/service axis and resolves
	 * each member to its context. A member's domain values go to the product or service domain
	 * list only when that context id is already in the matching context-ref list. The domain lists
	 * are appended to without a duplicate check, so calling this twice repeats entries. Nothing is
	 * ever appended to error, so this returns null.
	 */
	public static String populateServiceAndProductDomainMembers(String containingDocument, String sector, BaseBusinessObject baseObj, String periodToCheck, String... axisNotToBePresentForItem) {

		StringBuilder error = new StringBuilder();
		String axisName = null;
		// Any taxonomy other than these four leaves axisName null, so no typed member is found and
		// nothing is collected.
		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
			axisName = "IdentificationOfProductOrActivityGroupAxis";
		}

		if (Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			axisName = "IdentificationOfManufacturedProductOrServiceAxis";
		}

		if (baseObj != null) {
			if (isValidReport(containingDocument)) {
				ArrayList<ContextModel.Period> periodsToMatch = new ArrayList<ContextModel.Period>();
				Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
				ArrayList<XBRLItemModel> itemsList = null;
				HashMap<ContextModel.Period, ArrayList<ViewDomainMember>> axisMemberListPeriodWise = new HashMap<ContextModel.Period, ArrayList<ViewDomainMember>>();

						itemsList = getListOfCurrentAndPrevItem(sector, itemsListMap);
						if (itemsList != null) {
							for (XBRLItemModel xbrlItem : itemsList) {
								boolean checkItem = false;
								// Only the value "current" (in any case) limits items to those
								// whose context year equals CURRENT_YEAR. A null or any other
								// value keeps items from every period.
								if (periodToCheck != null && periodToCheck.equalsIgnoreCase("current")) {
									if (getYrValueFromContext(xbrlItem.getContextModel()).equalsIgnoreCase(CURRENT_YEAR)) {
										checkItem = true;
									}
								} else {
									checkItem = true;
								}
								if (checkItem) {
									// Items whose context has no scenario carry no dimensions and
									// are skipped entirely.
									if (xbrlItem.getContextModel().viewScenario != null) {
										boolean axisFound = false;
										
										// An item is skipped when any listed axis appears as
										// either an explicit or a typed dimension on its context.
										if (axisNotToBePresentForItem != null) {
											for (String axis : axisNotToBePresentForItem) {
												if (xbrlItem.getContextModel().viewScenario.explicitDimension.containsKey(axis)
														|| xbrlItem.getContextModel().viewScenario.typedDimension.containsKey(axis)) {
													axisFound = true;
												}
												if (axisFound) {
													break;
												}
											}
										}
										if (!axisFound) {
											// The period is registered before the member is looked
											// up. A period whose items lack the axis still gets an
											// empty member list and is iterated later without
											// effect.
											if (!periodsToMatch.contains(xbrlItem.getContextModel().getPeriod())) {
												periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
												axisMemberListPeriodWise.put(xbrlItem.getContextModel().getPeriod(), new ArrayList<ViewDomainMember>());
											}
											ViewDomainMember axisValue = null;
											if (xbrlItem.getContextModel().viewScenario.typedDimension.containsKey(axisName)) {
												axisValue = xbrlItem.getContextModel().viewScenario.typedDimension.get(axisName);

											}
											// Members are kept unique per period, so two items
											// sharing a context member are resolved once.
											if (axisValue != null && !axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).contains(axisValue)) {
												axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).add(axisValue);
											}

										}
									}
								}
							}
						}

					

				
				for (ContextModel.Period period : periodsToMatch) {

					String tag = null;
					if (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2015"))
						tag = "http://www.icmai.in/xbrl/2015-04-01";
					else if (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2019"))
						tag = "http://www.icmai.in/xbrl/2018-04-01";
					ArrayList<ContextModel> contextsToCheck = getContextsForGivenMembersAndTable(axisMemberListPeriodWise.get(period), period, baseObj,
							"ManufacturedProductOrServiceTable", tag + "/in-cost-aud/role/ManufacturedProductOrService");
					
					// When several contexts carry the same member, the last one in contextsToCheck
					// wins.
					for (ViewDomainMember vdm : axisMemberListPeriodWise.get(period)) {
						// Now check from the context list
						ContextModel cm1 = new ContextModel();
						for (ContextModel cm : contextsToCheck) {
							if (cm.viewScenario.typedDimension.get(axisName).equals(vdm)) {
								cm1 = cm;
							}
						}
						for (String domMem : vdm.domainMembers.keySet()) {
							if (contextRefListforProduct.contains(cm1.getId())) {
								domainListforProduct.add(vdm.domainMembers.get(domMem));
							}
							if (contextRefListforService.contains(cm1.getId())) {
								domainListforService.add(vdm.domainMembers.get(domMem));
							}
						}

					}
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
	 * This is the inverse of populateServiceAndProductDomainMembers. It records the ids of
	 * contexts whose member has a domain value already present in domainListforService. The
	 * keyItem argument is not used; items are always read from "NameOfService". It always returns
	 * null.
	 */
	public static String populateServiceContextReRun(String containingDocument, String keyItem, BaseBusinessObject baseObj) {

		StringBuilder error = new StringBuilder();
		String axisName = null;
		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
			axisName = "IdentificationOfProductOrActivityGroupAxis";
		}

		if (Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			axisName = "IdentificationOfManufacturedProductOrServiceAxis";
		}

		if (baseObj != null) {
			if (isValidReport(containingDocument)) {
				ArrayList<ContextModel.Period> periodsToMatch = new ArrayList<ContextModel.Period>();
				Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
				ArrayList<XBRLItemModel> itemsList = null;
				HashMap<ContextModel.Period, ArrayList<ViewDomainMember>> axisMemberListPeriodWise = new HashMap<ContextModel.Period, ArrayList<ViewDomainMember>>();

				itemsList = getListOfCurrentAndPrevItem("NameOfService", itemsListMap);
				if (itemsList != null) {
					for (XBRLItemModel xbrlItem : itemsList) {
						if (xbrlItem.getContextModel().viewScenario != null) {
							if (!periodsToMatch.contains(xbrlItem.getContextModel().getPeriod())) {
								periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
								axisMemberListPeriodWise.put(xbrlItem.getContextModel().getPeriod(), new ArrayList<ViewDomainMember>());
							}
							ViewDomainMember axisValue = null;
							if (xbrlItem.getContextModel().viewScenario.typedDimension.containsKey(axisName)) {
										axisValue = xbrlItem.getContextModel().viewScenario.typedDimension.get(axisName);
							}
							if (axisValue != null && !axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).contains(axisValue)) {
								axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).add(axisValue);
							}
						}
					
					} 
				}
				

				String tag = null;
				if (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2015"))
					tag = "http://www.icmai.in/xbrl/2015-04-01";
				else if (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2019"))
					tag = "http://www.icmai.in/xbrl/2018-04-01";
				for (ContextModel.Period period : periodsToMatch) {

					ArrayList<ContextModel> contextsToCheck = getContextsForGivenMembersAndTable(axisMemberListPeriodWise.get(period), period, baseObj,
							"ManufacturedProductOrServiceTable", tag + "/in-cost-aud/role/ManufacturedProductOrService");
					for (ViewDomainMember vdm : axisMemberListPeriodWise.get(period)) {
						// Now check from the context list
						ContextModel cm1 = new ContextModel();
						for (ContextModel cm : contextsToCheck) {
							if (cm.viewScenario.typedDimension.get(axisName).equals(vdm)) {
								cm1 = cm;
							}
						}
						// The contains check keeps contextRefListforService free of duplicate ids
						// across periods and repeated runs.
						for (String domMem : vdm.domainMembers.keySet()) {
								if (domainListforService.contains(vdm.domainMembers.get(domMem)) && !contextRefListforService.contains(cm1.getId())) {
									contextRefListforService.add(cm1.getId());
								}
							
						}

					}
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
	 * This works like populateServiceContextReRun but for products. Items are read from keyItem,
	 * and matching contexts are recorded in contextRefListforProduct. It always returns null.
	 */
	public static String populateProductContextReRun(String containingDocument, String keyItem, BaseBusinessObject baseObj) {

		StringBuilder error = new StringBuilder();
		String axisName = null;
		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
			axisName = "IdentificationOfProductOrActivityGroupAxis";
		}

		if (Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			axisName = "IdentificationOfManufacturedProductOrServiceAxis";
		}

		if (baseObj != null) {
			if (isValidReport(containingDocument)) {
				ArrayList<ContextModel.Period> periodsToMatch = new ArrayList<ContextModel.Period>();
				Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
				ArrayList<XBRLItemModel> itemsList = null;
				HashMap<ContextModel.Period, ArrayList<ViewDomainMember>> axisMemberListPeriodWise = new HashMap<ContextModel.Period, ArrayList<ViewDomainMember>>();

				itemsList = getListOfCurrentAndPrevItem(keyItem, itemsListMap);
				if (itemsList != null) {
					for (XBRLItemModel xbrlItem : itemsList) {
						if (xbrlItem.getContextModel().viewScenario != null) {
							if (!periodsToMatch.contains(xbrlItem.getContextModel().getPeriod())) {
								periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
								axisMemberListPeriodWise.put(xbrlItem.getContextModel().getPeriod(), new ArrayList<ViewDomainMember>());
							}
							ViewDomainMember axisValue = null;
							if (xbrlItem.getContextModel().viewScenario.typedDimension.containsKey(axisName)) {
										axisValue = xbrlItem.getContextModel().viewScenario.typedDimension.get(axisName);
							}
							if (axisValue != null && !axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).contains(axisValue)) {
								axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).add(axisValue);
							}
						}
					
					} 
				}
				
				String tag = null;
				if (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2015"))
					tag = "http://www.icmai.in/xbrl/2015-04-01";
				else if (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2019"))
					tag = "http://www.icmai.in/xbrl/2018-04-01";
				for (ContextModel.Period period : periodsToMatch) {

					ArrayList<ContextModel> contextsToCheck = getContextsForGivenMembersAndTable(axisMemberListPeriodWise.get(period), period, baseObj,
							"ManufacturedProductOrServiceTable", tag + "/in-cost-aud/role/ManufacturedProductOrService");
					
					for (ViewDomainMember vdm : axisMemberListPeriodWise.get(period)) {
						// Now check from the context list
						ContextModel cm1 = new ContextModel();
						for (ContextModel cm : contextsToCheck) {
							if (cm.viewScenario.typedDimension.get(axisName).equals(vdm)) {
								cm1 = cm;
							}
						}
						for (String domMem : vdm.domainMembers.keySet()) {
								if (domainListforProduct.contains(vdm.domainMembers.get(domMem)) && !contextRefListforProduct.contains(cm1.getId())) {
									contextRefListforProduct.add(cm1.getId());
								}
							
						}
						
					}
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
	 * Reports every context that has dependentItem but no itemToBeChecked in the same context. For
	 * example, dependent contexts {c1, c2, c3} with subheadings in {c2} produce errors for c1 and
	 * c3. Nothing is reported when dependentItem is absent. On an exception, the errors collected
	 * so far are returned.
	 */
	public static String validateMandatoryForSubHeadingOfCETAInCaseOfProduct(BaseBusinessObject baseObj, String itemToBeChecked, String dependentItem) {

		StringBuilder error = new StringBuilder();

		try {

			if (baseObj.getItems().get(dependentItem) != null) {

				ArrayList<String> contextIdsOfCETACodes = new ArrayList<>();
				for (XBRLItemModel item : baseObj.getItems().get(dependentItem)) {
					contextIdsOfCETACodes.add(item.getContextModel().getId());
				}

				ArrayList<String> subheadingContexts = new ArrayList<>();
				if (baseObj.getItems().get(itemToBeChecked) != null) {

					for (XBRLItemModel item : baseObj.getItems().get(itemToBeChecked)) {
						subheadingContexts.add(item.getContextModel().getId());
					}
				}

				// removeAll drops every occurrence, so a dependent context listed twice is cleared
				// by a single subheading in that context.
				contextIdsOfCETACodes.removeAll(subheadingContexts);

				// The CAR2019 message names the CTA code; every other taxonomy uses the CETA
				// wording.
				if (Starter.selectedTaxonomy.trim().equals("CAR2019")) {
					for (String contextId : contextIdsOfCETACodes) {
						error.append("Element '" + itemToBeChecked + "'" + " is mandatory to enter in case " + dependentItem
								+ " is entered .Subheading of CTA code here means last 4 digit of the eight digit CTA code. Kindly fill accordingly to avoid rejection of Form. Not present for context ID -'" + contextId + "'\n");
					}
				}

				else {
					for (String contextId : contextIdsOfCETACodes) {
						error.append("Element '" + itemToBeChecked + "'" + " is mandatory to enter in case " + dependentItem
								+ " is entered .Subheading of CETA code here means last 4 digit of the eight digit CETA code. Kindly fill accordingly to avoid rejection of Form. Not present for context ID -'" + contextId + "'\n");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (error.length() > 0) {
			return error.toString();
		}
		return null;
	}

	/**
	 * Each value of itemName must be exactly digits characters long and pass isNumeric. Each
	 * failing context adds one line. Returns null when the item is absent or all values pass.
	 */
	public static String validateSubheadingOfCETACode(BaseBusinessObject baseObj, String itemName, int digits) {
		StringBuilder error = new StringBuilder();

		try {
			if (baseObj.getItems().get(itemName) != null) {
				ArrayList<XBRLItemModel> values = baseObj.getItems().get(itemName);
				for (XBRLItemModel i : values) {
					String str = i.getElementValue();
					if (str.length() != digits || !isNumeric(str, 4)) {
						error.append("Element " + itemName + " should be of numeric " + digits + " digits. Not present for context ID -" + i.getContextModel().getId() + "\n");
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (error.length() > 0) {
			return error.toString();
		}
		return null;

	}

	/**
	 * Each combined code taken from the three detail axes must also occur as a combined code in
	 * the abridged statement on the typed product axis. Only the values are compared, not the
	 * contexts, so a code found under any context of the statement satisfies every matching detail
	 * row. Errors are keyed by the detail context id.
	 */
	public static String validateCETACodesIsPartOfAbridgedCostStatementCodes(BaseBusinessObject baseObj, String itemToBeChecked1, String itemToBeChecked2) {
		StringBuilder error = new StringBuilder();
		boolean elementPresent = true;

		// Fetch list of CETA codes present in ELR 100340a, 100340b, 100340c
		String[] axisList = new String[] { "DetailsOfMaterialConsumedOfManufacturedProductAxis", "DetailsOfUtilitiesOfManufacturedProductAxis", "DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis" };
		HashMap<String, String> eightDigitCodes340abc = fetchEightDigitList(baseObj, itemToBeChecked1, itemToBeChecked2, axisList,"explicit");

		String[] axisList2 = new String[] { "IdentificationOfManufacturedProductOrServiceAxis" };
		HashMap<String, String> eightDigitCodes340 = fetchEightDigitList(baseObj, itemToBeChecked1, itemToBeChecked2, axisList2,"typed");

		for (Map.Entry entry : eightDigitCodes340abc.entrySet()) {
			Boolean flg = false;
			if (eightDigitCodes340.containsValue(entry.getValue())) {
				flg = true;
			}

			if (flg == false) {
				error.append("Elements " + itemToBeChecked1 + " and " + itemToBeChecked2
						+ " entered in the ELR 100340a, 100340b, 100340c should " + "also be present in ELR 100340-Abridged cost statement of manufactured product" + ". For context Id - '" + entry.getKey() + "'\n");
			}
		}
		if (error.length() > 0) {
			return error.toString();
		}
		return null;
	}

	/**
	 * Builds a map from context id to a combined code for contexts that carry both items. In
	 * "explicit" mode, an item counts when its context has any axis from axisList as an explicit
	 * dimension. In "typed" mode, the axis must be typed, and the context must carry none of the
	 * three detail explicit axes, so detail rows are not counted as statement rows. Any other mode
	 * value yields an empty map. If either item is missing or an exception occurs, an empty map is
	 * returned.
	 */
	public static HashMap<String, String> fetchEightDigitList(BaseBusinessObject baseObj, String itemToBeChecked1, String itemToBeChecked2, String[] axisList,String dimension) {
		StringBuilder error = new StringBuilder();
		HashMap<String, String> eightDigitCodes = new HashMap<String, String>();
		try {
			if (baseObj.getItems().get(itemToBeChecked1) != null && baseObj.getItems().get(itemToBeChecked2) != null) {
				ArrayList<XBRLItemModel> cetaCode340ABC = baseObj.getItems().get(itemToBeChecked1);
				ArrayList<XBRLItemModel> subCETACode340ABC = baseObj.getItems().get(itemToBeChecked2);

				HashMap<String, String> cetaHmap = new HashMap<String, String>();
				HashMap<String, String> subCetaHmap = new HashMap<String, String>();
				
				// These are the same three axes used for the detail ELRs, listed here so that
				// typed mode can exclude their contexts.
				String[] expliciAxis = new String[] { "DetailsOfMaterialConsumedOfManufacturedProductAxis", "DetailsOfUtilitiesOfManufacturedProductAxis", "DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis" };

				for (XBRLItemModel item : cetaCode340ABC) {
					// A context matching more than one axis is put once; later puts only overwrite
					// the same id with the same value.
					for (String axis : axisList) {
						if(dimension.equals("explicit")) {
							if (item.getContextModel().viewScenario.explicitDimension.containsKey(axis)) {
								cetaHmap.put(item.getContextModel().getId(), item.getElementValue());
							}
						}else if(dimension.equals("typed")) {
							if (item.getContextModel().viewScenario.typedDimension.containsKey(axis) && 
							!item.getContextModel().viewScenario.explicitDimension.containsKey(expliciAxis[0]) &&
							!item.getContextModel().viewScenario.explicitDimension.containsKey(expliciAxis[1]) &&
							!item.getContextModel().viewScenario.explicitDimension.containsKey(expliciAxis[2])) {
								cetaHmap.put(item.getContextModel().getId(), item.getElementValue());
							}
						}
						
					}
				}

				for (XBRLItemModel item : subCETACode340ABC) {
					for (String axis : axisList) {
						if(dimension.equals("explicit")) {
							if (item.getContextModel().viewScenario.explicitDimension.containsKey(axis)) {
								subCetaHmap.put(item.getContextModel().getId(), item.getElementValue());
							}
						}else if(dimension.equals("typed")) {
							if (item.getContextModel().viewScenario.typedDimension.containsKey(axis) && 
							!item.getContextModel().viewScenario.explicitDimension.containsKey(expliciAxis[0]) &&
							!item.getContextModel().viewScenario.explicitDimension.containsKey(expliciAxis[1]) &&
							!item.getContextModel().viewScenario.explicitDimension.containsKey(expliciAxis[2])) {
								subCetaHmap.put(item.getContextModel().getId(), item.getElementValue());
							}
						}
					}
				}

				// The result keeps only context ids present in both maps.
				eightDigitCodes = mergeMaps(cetaHmap, subCetaHmap);
				return eightDigitCodes;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eightDigitCodes;
	}

	/**
	 * Concatenates the value from map1 with the value from map2 for each context id found in both
	 * maps, map1 first. For example, a code of "1234" and a subheading of "5678" give "12345678".
	 * Ids present in only one map are dropped.
	 */
	public static HashMap<String, String> mergeMaps(HashMap<String, String> map1, HashMap<String, String> map2) {
		HashMap<String, String> result = new HashMap<String, String>();

		for (String conID : map1.keySet()) {
			if (map2.containsKey(conID)) {
				result.put(conID, map1.get(conID) + map2.get(conID));
			}
		}
		return result;
	}

	/**
	 * Resets the per-filing state before another filing is processed. CURRENT_YEAR is left
	 * unchanged.
	 */
	public static void clearAllListsAndVars() {
		SECTOR_SELECTED = null;
		FILING_DATE_VALUE = null;
		contextRefListforProductOrService.clear();
		contextRefListforProduct.clear();
		contextRefListforService.clear();
		domainListforProduct.clear();
		domainListforService.clear();
	}

}
