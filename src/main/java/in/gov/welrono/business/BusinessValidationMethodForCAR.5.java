package in.gov.welrono.business;

import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.ContextModel.Period;
import com.welrono.xbrl.dimension.ViewDomainMember;

import in.gov.welrono.gui.Starter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BusinessValidationMethodForCAR {

	// store current year
	public static String CURRENT_YEAR = null;

	// use for numeric element
	private static NonFractionNumericTypeHandler fractionNumericTypeHandler = new NonFractionNumericTypeHandler();

	/**
	 * Method to check if Elements specified in orderedItemsList are entered in order
	 * <p>
	 * <br>
	 * Rules:<br>
	 * If any context has any value in orderedItemsList, the items must be present
	 * in sequential order: an item of orderedItemsList may be missing only if all
	 * items after it are missing too. E.g. for orderedItemsList =
	 * [Item1,Item2,Item3], Item2 may not be missing when Item3 is present.
	 * 
	 * @param containingDocument
	 * @param baseObj
	 * @param orderedItemsList: List of Ordered Items
	 * @return - error found
	 */
	public static String checkForOrderElements(String containingDocument, BaseBusinessObject baseObj,
			String... orderedItemsList) {
		StringBuilder error = new StringBuilder();
		if (baseObj != null && isValidReport(containingDocument)) {
			for (ContextModel cm : baseObj.getContextItems().keySet()) {
				ArrayList<String> itemsFound = new ArrayList<>();
				// fill items present in this context
				for (String item : orderedItemsList) {
					if (baseObj.getContextItems().get(cm).containsKey(item)) {
						itemsFound.add(item);
					}
				}
				// A context with none of the items, or with all of them, can have no gap, so only
				// partly filled contexts are scanned.
				if (itemsFound.size() > 0 && itemsFound.size() != orderedItemsList.length) {
					int i = 0;
					// i counts the found items seen so far; once all found items are passed, the
					// later missing items are trailing gaps and are allowed, so the loop stops
					// there.
					for (int j = 0; i < itemsFound.size() && j < orderedItemsList.length; j++) {

						if (itemsFound.contains(orderedItemsList[j])) {
							i++;
						} else if (i < itemsFound.size()) {
							String msg = "Since Additional SRNs of Form 23";

							// The form letter in the message comes from the first item name: "C"
							// if that name contains a C anywhere, otherwise "D".
							if ((orderedItemsList[0]).contains("C")) {
								msg += "C";
							} else {
								msg += "D";
							}

							msg += " should be entered in sequential order (i.e. 1, 2..... 4)";

							error.append(msg + ", value for item '" + orderedItemsList[j]
									+ "' should be present for contextId " + cm.getId() + "\n");

						}
					}

				}
			}

		}
		// Callers get null, not an empty string, when no context has a gap.
		if (error.length() > 0) {
			return error.toString();
		} else {
			return null;
		}

	}

	/**
	 * Method to validate ITC Code. Rules :<br>
	 * 1. ITC8 code should be 8 Digits <br>
	 * 2. The first 4 digits of the ITC code must match a value from
	 * ITCCode4.csv
	 * 
	 * @param containingDocument
	 * @param baseObj
	 * @param itc8Code - ITC8Code to validate
	 * @return - error found
	 */
	public static String validateITCCode(String containingDocument, BaseBusinessObject baseObj, String itc8Code) {
		StringBuilder error = new StringBuilder();
		if (baseObj != null && isValidReport(containingDocument)) {
			// get list of ITC8Code values
			ArrayList<XBRLItemModel> itc8ItemsList = getListOfCurrentAndPrevItem(itc8Code, baseObj.getItems());
			String filePath = "/in/gov/welrono/resources/ITCCode4.csv";
			ArrayList<String> codesToMatch = readFromCsv(filePath);
			for (XBRLItemModel itcItem : itc8ItemsList) {
				// The 8-digit check and the 4-digit prefix check are independent, so one value can
				// add two errors.
				if (!isNumeric(itcItem.getElementValue().trim(), 8)) {
					error.append("Element '" + itc8Code + "' should be a 8 digit code , for contextId "
							+ itcItem.getContextModel().getId() + "\n");
				}
				// values shorter than 4 characters are already reported above
				if (itcItem.getElementValue().trim().length() < 4) {
					continue;
				}
				String valueToMatch = itcItem.getElementValue().trim().substring(0, 4);

				// match the value with ITCCode4.csv list
				if (codesToMatch != null && !codesToMatch.contains(valueToMatch)) {
					error.append("Value [" + itcItem.getElementValue().trim()
							+ "] is not a valid ITC-HS/NPCS code at element '" + itc8Code + "', for contextId "
							+ itcItem.getContextModel().getId() + "\n");
				}
			}

		}
		if (error.length() < 1) {
			return null;
		}
		return error.toString();
	}

	/**
	 * Method to check if value is n digits and numeric
	 * 
	 * @param val
	 * @param dgts
	 * @return - true or false as error
	 */
	private static boolean isNumeric(String val, int dgts) {
		// An empty value counts as not numeric, so it is reported as not being 8 digits.
		if (val == null || "".equals(val)) {
			return false;
		}
		// Create regex pattern having dgts digits.
		String strRegexpattern = "^\\d{" + dgts + "}$";
		Pattern objPattern = Pattern.compile(strRegexpattern);
		Matcher objMatcher = objPattern.matcher(val);
		if (objMatcher.find()) {
			return true;
		}
		return false;
	}

	/**
	 * Method to read data from CSV into list of values
	 * 
	 * @param filePath
	 * @return - distinct trimmed lines of the file
	 */
	private static ArrayList<String> readFromCsv(String filePath) {

		ArrayList<String> temp = new ArrayList<>();

		// The resource is looked up relative to BusinessValidator, but the path starts with "/"
		// and so is taken from the classpath root.
		InputStream input = BusinessValidator.class.getResourceAsStream(filePath);
		BufferedReader br = new BufferedReader(new InputStreamReader(input));
		String line = "";
		try {
			while ((line = br.readLine()) != null) {

				// Duplicate lines are kept once, and comparison is on trimmed text, so surrounding
				// spaces do not create extra entries. Lines are kept whole, without splitting on
				// commas.
				if (!temp.contains(line.trim())) {
					temp.add(line.trim());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return temp;

	}

	/**
	 * Checks that the table is present, with its mandatory items, for the typed
	 * members whose source item is true
	 * 
	 * @param containingDocument
	 * @param tableName
	 * @param roleName
	 * @param baseObj
	 * @param sourceItem
	 * @param periodToCheck
	 * @return
	 */
	public static String validateTableMandatoryForMemberInCaseYES(String containingDocument, String tableName,
			String roleName, BaseBusinessObject baseObj, String sourceItem, String periodToCheck) {
		StringBuilder error = new StringBuilder();

		HashMap<ContextModel.Period, ArrayList<ContextModel>> foundContexts = new HashMap<>();

		String axisName = "";

		// The axis holding product members depends on the selected taxonomy. For any other
		// taxonomy axisName stays empty and no typed member is found under it.
		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
			axisName = "IdentificationOfProductOrActivityGroupAxis";

		}
		if (Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			axisName = "IdentificationOfManufacturedProductOrServiceAxis";
		}

		if (baseObj != null && isValidReport(containingDocument)) {
			ArrayList<Period> periodsToMatch = new ArrayList<ContextModel.Period>();
			Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();

			ArrayList<XBRLItemModel> itemsList = null;
			itemsList = getListOfCurrentAndPrevItem(sourceItem, itemsListMap);

			if (itemsList != null) {
				for (XBRLItemModel xbrlItem : itemsList) {
					boolean checkItem = false;
					// Only items whose context has a scenario are used, because the message lists
					// the typed members of those contexts.
					if (xbrlItem.getContextModel().viewScenario != null) {
						if (periodToCheck != null) {
							// For "current", only contexts whose year equals CURRENT_YEAR are
							// used. Any other non-null value, or null, takes items of every year.
							if (periodToCheck.equalsIgnoreCase("current")) {
								String contextPrevYr = getYrValueFromContext(xbrlItem.getContextModel());
								if (contextPrevYr.equalsIgnoreCase(CURRENT_YEAR)) {
									checkItem = true;

								}

							} else {// To add here previous code if it is
									// different for previous year
								checkItem = true;

							}
						} else {
							checkItem = true;
						}

						if (checkItem) {
							// The source item counts as YES when its trimmed value is "1" or
							// "true", ignoring case.
							if ((xbrlItem.getElementValue().trim().equalsIgnoreCase("1"))
									|| xbrlItem.getElementValue().trim().equalsIgnoreCase("true")) {
								// periodsToMatch keeps periods in first-seen order, and
								// foundContexts gets an empty list the first time a period is met,
								// so the get calls below never return null for a listed period.
								if (!periodsToMatch.contains(xbrlItem.getContextModel().getPeriod())) {
									periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
									foundContexts.put(xbrlItem.getContextModel().getPeriod(),
											new ArrayList<ContextModel>());
								}
								if (!foundContexts.get(xbrlItem.getContextModel().getPeriod())
										.contains(xbrlItem.getContextModel())) {
									foundContexts.get(xbrlItem.getContextModel().getPeriod())
											.add(xbrlItem.getContextModel());
								}

							}

						}

					}

				}

			}

			for (Period period : periodsToMatch) {
				int tablePresent = isTablePresent(baseObj, roleName, tableName, period);
				// isTablePresent is read as a three-way result: 0 means the table is absent, 1
				// means it is present and is checked further, and any other value adds no error.
				if (tablePresent == 0) {
					// table is not present for the period
					String msg = "";

					// get the members that are TRUE from foundContexts
					for (ContextModel cm : foundContexts.get(period)) {

						ViewDomainMember vdm = cm.viewScenario.typedDimension.get(axisName);
						if (vdm.domainMembers != null) {
							for (String domMem : vdm.domainMembers.keySet()) {
								msg += " , '" + vdm.domainMembers.get(domMem) + "'";
							}
						}
					}
					// This drops the leading " ," of the first member. It assumes at least one
					// member name was added; an empty msg would make substring(2) throw.
					msg = msg.substring(2);

					error.append("Item(s) for " + tableName + " {" + roleName + "} should be present " + period
							+ " as value of item '" + sourceItem + "' is [true] for typed-member(s)" + " : [ " + msg
							+ " ]" + "\n");
				} else if (tablePresent == 1) {
					// table is present for the period
					// check for all mandatory items present for the table for
					// the given context
					String errorMsg = checkIfAllMandatoryItemsArePresentOnGiven(baseObj, tableName, roleName, period,
							foundContexts.get(period));
					if (errorMsg != null && !errorMsg.equals("")) {
						error.append(errorMsg);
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
	 * Method to check that table mandatory or not Rules:<br>
	 * 1. if YES=true THEN {table} mandatory for source item on/of current/previous
	 * year.
	 *
	 * @param containingDocument
	 * @param tableName
	 * @param roleName
	 * @param baseObj
	 * @param sourceItem
	 * @param periodToCheck
	 * @return
	 */
	public static String validateTableMandatoryInCaseYES(String containingDocument, String tableName, String roleName,
			BaseBusinessObject baseObj, String sourceItem, String periodToCheck) {
		StringBuilder error = new StringBuilder();

		if (baseObj != null && isValidReport(containingDocument)) {
			ArrayList<Period> periodsToMatch = new ArrayList<ContextModel.Period>();
			Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();

			ArrayList<XBRLItemModel> itemsList = null;
			itemsList = getListOfCurrentAndPrevItem(sourceItem, itemsListMap);

			if (itemsList != null) {
				for (XBRLItemModel xbrlItem : itemsList) {
					boolean checkItem = false;
					// This is the no-axis counterpart of the member method: only items in contexts
					// without a scenario are considered.
					if (xbrlItem.getContextModel().viewScenario == null) {
						// skip there is axis
						if (periodToCheck != null) {
							if (periodToCheck.equalsIgnoreCase("current")) {
								String contextPrevYr = getYrValueFromContext(xbrlItem.getContextModel());
								if (contextPrevYr.equalsIgnoreCase(CURRENT_YEAR)) {
									checkItem = true;

								}

							} else {// To add here previous code if it is
									// different for previous year
								checkItem = true;

							}
						} else {
							checkItem = true;
						}

						if (checkItem) {
							if ((xbrlItem.getElementValue().trim().equalsIgnoreCase("1"))
									|| xbrlItem.getElementValue().trim().equalsIgnoreCase("true")) {
								if (!periodsToMatch.contains(xbrlItem.getContextModel().getPeriod())) {
									periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
								}

							}

						}

					}

				}

			}

			for (Period period : periodsToMatch) {
				int tablePresent = isTablePresent(baseObj, roleName, tableName, period);
				if (tablePresent == 0) {
					// table is not present for the period
					error.append("Item(s) for " + tableName + " {" + roleName + "} should be present " + period
							+ " as value of item '" + sourceItem + "' is [true] " + "\n");

				} else if (tablePresent == 1) {
					// table is present for the period
					// check for all mandatory items present for the table for
					// the given context
					String errorMsg = checkIfAllMandatoryItemsArePresent(baseObj, tableName, roleName, period);
					if (errorMsg != null && !errorMsg.equals("")) {
						error.append(errorMsg);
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
	 * Method to check that table contexts present or not for Axis member<br>
	 * Rules<br>
	 * 1. if {source item} > 0 for a typed member of the product axis, THEN
	 * {table} mandatory for that member in the same period.
	 * <p>
	 * 2. Items whose context has an axis from axisNotToBePresentForItem are
	 * ignored.
	 *
	 * 
	 * @param containingDocument
	 * @param tableName
	 * @param roleName
	 * @param baseObj
	 * @param sourceItem
	 * @param periodToCheck
	 * @param axisNotToBePresentForItem
	 * @return
	 **/

	public static String validateTableMandatoryGTZForMember(String containingDocument, String tableName,
			String roleName, BaseBusinessObject baseObj, String sourceItem, String periodToCheck,
			String... axisNotToBePresentForItem) {
		StringBuilder error = new StringBuilder();

		String axisName = null;

		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
			axisName = "IdentificationOfProductOrActivityGroupAxis";

		}
		if (Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			axisName = "IdentificationOfManufacturedProductOrServiceAxis";
		}

		if (baseObj != null && isValidReport(containingDocument)) {
			ArrayList<Period> periodsToMatch = new ArrayList<ContextModel.Period>();
			Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();

			ArrayList<XBRLItemModel> itemsList = null;
			HashMap<Period, ArrayList<ViewDomainMember>> axisMemberListPeriodWise = new HashMap<Period, ArrayList<ViewDomainMember>>();
			itemsList = getListOfCurrentAndPrevItem(sourceItem, itemsListMap);

			if (itemsList != null) {
				for (XBRLItemModel xbrlItem : itemsList) {
					boolean checkItem = false;
					if (periodToCheck != null) {

						if (periodToCheck.equalsIgnoreCase("current")) {
							String contextYr = getYrValueFromContext(xbrlItem.getContextModel());
							if (contextYr.equalsIgnoreCase(CURRENT_YEAR)) {
								checkItem = true;
							}

						} else {// To add here previous code if it is different
							// for previous year
							checkItem = true;

						}
					} else {
						checkItem = true;
					}
					// Items without a scenario are skipped here, while validateTableMandatoryGTZ
					// handles only those.
					if (checkItem && xbrlItem.getContextModel().viewScenario != null) {

						boolean axisFound = false;
						if (axisNotToBePresentForItem != null) {

							for (String axis : axisNotToBePresentForItem) {

								// One matching axis, whether explicit or typed, is enough to
								// exclude the item.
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

							double value = 0;
							try {
								// A value that cannot be read stays 0 after the trace is printed,
								// so it never makes the table mandatory.
								value = fractionNumericTypeHandler.getValue(xbrlItem.getElement());
							} catch (Exception e) {

								e.printStackTrace();
							}

							if (value > 0) {
								if (!periodsToMatch.contains(xbrlItem.getContextModel().getPeriod())) {
									periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
									axisMemberListPeriodWise.put(xbrlItem.getContextModel().getPeriod(),
											new ArrayList<>());
								}

								ViewDomainMember axisValue = null;

								// A positive value whose context lacks the product axis still
								// marks its period, but adds no member, so the member list for
								// that period can be empty.
								if (xbrlItem.getContextModel().viewScenario.typedDimension.containsKey(axisName)) {
									axisValue = xbrlItem.getContextModel().viewScenario.typedDimension.get(axisName);
								}

								if (axisValue != null) {
									if (!axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod())
											.contains(axisValue)) {
										axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod())
												.add(axisValue);
									}
								}

							}
						}

					}

				}

			}

			for (Period period : periodsToMatch) {
				String msg = "";
				int tablePresent = isTablePresent(baseObj, roleName, tableName, period);
				if (tablePresent == 0) {
					// table is not present for the period
					// get members from axismemberlistperiodwise for periodsToMatch
					for (ViewDomainMember vdm : axisMemberListPeriodWise.get(period)) {
						for (String domMem : vdm.domainMembers.keySet()) {
							msg += " , '" + vdm.domainMembers.get(domMem) + "'";
						}
					}
					// If no member was collected for the period, msg is empty here and
					// substring(2) throws.
					msg = msg.substring(2);

					error.append("Item(s) for " + tableName + " {" + roleName + "} should be present " + period
							+ " as value of item '" + sourceItem + "' is greater than zero for typed-member(s) "
							+ ": [ " + msg + " ]" + "\n");
				} else if (tablePresent == 1) {
					// table is present for the period
					// check for all mandatory items present for the table for
					// the given context
					// get contexts which have at least one member for the
					// period or member type list

					// get contexts for current/previous period type with domain
					// member present
					ArrayList<ContextModel> contextsToCheck = getContextsForGivenMembersAndTable(
							axisMemberListPeriodWise.get(period), period, baseObj, tableName, roleName);

					// Each member with a positive value must have at least one table context
					// carrying that same typed member; the members without one are listed
					// together.
					for (ViewDomainMember vdm : axisMemberListPeriodWise.get(period)) {
						boolean flag = false;
						for (ContextModel cm : contextsToCheck) {
							// Every context in contextsToCheck was picked because it has one of
							// the two product axes. If it has only the other axis, get returns
							// null and equals throws.
							if (cm.viewScenario.typedDimension.get(axisName).equals(vdm)) {
								flag = true;

							}

						}
						if (!flag) {
							for (String domMem : vdm.domainMembers.keySet()) {
								msg += " , '" + vdm.domainMembers.get(domMem) + "'";
							}
						}

					}

					// msg is only filled by members that lack a table context, so an empty msg
					// means every member is covered.
					if (!msg.equals("")) {
						msg = msg.substring(2);

						error.append("Item(s) for " + tableName + " {" + roleName + "} should be present " + period
								+ " as value of item '" + sourceItem + "' is greater than zero for typed-member(s) "
								+ ": [ " + msg + " ]" + "\n");
					}
					if (contextsToCheck != null) {

						String errorMsg = checkIfAllMandatoryItemsArePresentOnGiven(baseObj, tableName, roleName, period,
								contextsToCheck);
						if (errorMsg != null && !errorMsg.equals("")) {
							error.append(errorMsg);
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
	 * Method to get contexts for given domain member list and given periodtype
	 * having those typed member in scenario
	 * 
	 * @param domainList:
	 *            List of DomainMembers for which context required
	 * @param period:
	 *            Period of context required
	 * @param baseObj:
	 *            BaseObject
	 * @param tableName
	 * @param roleName
	 * @return - Context list
	 */
	private static ArrayList<ContextModel> getContextsForGivenMembersAndTable(ArrayList<ViewDomainMember> domainList,
			Period period, BaseBusinessObject baseObj, String tableName, String roleName) {
		ArrayList<ContextModel> foundContexts = new ArrayList<ContextModel>();
		// getAllCurrentAndPrevYrContextsForGivenInstanceDoc is called twice, once for the null
		// test and once for the loop.
		if (baseObj == null || getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj) == null
				|| domainList == null) {
			return null;
		}
		for (ContextModel cm : getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj)) {
			if (isContextToCheck(cm, period, baseObj, tableName, roleName)) {
				// Both product axes are tested, regardless of taxonomy. A context carrying members
				// of both axes in the list is added twice.
				if (domainList.contains(
						cm.viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis"))) {
					foundContexts.add(cm);
				}
				if (domainList.contains(cm.viewScenario.typedDimension
						.get("IdentificationOfManufacturedProductOrServiceAxis"))) {
					foundContexts.add(cm);
				}
			}

		}

		return foundContexts;
	}

	/**
	 * Method to check value of table greater than zero or not Rules:<br>
	 * 1. if {source item} > 0 THEN {table} mandatory for source item on OR of
	 * current/previous year.
	 *
	 * @param containingDocument
	 * @param tableName
	 * @param roleName
	 * @param baseObj
	 * @param periodToCheck
	 * @param sourceItem
	 * @return
	 */
	public static String validateTableMandatoryGTZ(String containingDocument, String tableName, String roleName,
			BaseBusinessObject baseObj, String periodToCheck, String sourceItem) {
		StringBuilder error = new StringBuilder();

		if (baseObj != null && isValidReport(containingDocument)) {
			ArrayList<Period> periodsToMatch = new ArrayList<ContextModel.Period>();
			Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
			ArrayList<XBRLItemModel> itemsList = null;
			itemsList = getListOfCurrentAndPrevItem(sourceItem, itemsListMap);

			if (itemsList != null) {
				for (XBRLItemModel xbrlItem : itemsList) {
					boolean checkItem = false;
					if (periodToCheck != null) {
						if (periodToCheck.equalsIgnoreCase("current")) {
							String currentYr = getYrValueFromContext(xbrlItem.getContextModel());
							if (currentYr.equalsIgnoreCase(CURRENT_YEAR)) {
								checkItem = true;
							}

						} else {// To add here previous code if it is different
							// for previous year
							checkItem = true;

						}
					} else {
						checkItem = true;
					}
					if (checkItem) {
						// Only items without a scenario count, so values reported per product
						// member never make the plain table mandatory.
						if (xbrlItem.getContextModel().viewScenario == null) {
							double value = 0;
							try {
								value = fractionNumericTypeHandler.getValue(xbrlItem.getElement());
							} catch (Exception e) {
								
								e.printStackTrace();
							}
							// Periods are added only for values strictly greater than zero; zero,
							// negative and unreadable values add nothing.
							if (value > 0) {
								if (!periodsToMatch.contains(xbrlItem.getContextModel().getPeriod())) {
									periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
								}
							}
						}

					}

				}

			}

			for (Period period : periodsToMatch) {
				int tablePresent = isTablePresent(baseObj, roleName, tableName, period);
				if (tablePresent == 0) {
					// table is not present for the period
					error.append("Item(s) for " + tableName + " {" + roleName + "} should be present " + period
							+ " as value of item '" + sourceItem + "' is greater than zero " + "\n");
				} else if (tablePresent == 1) {
					// table is present for the period
					// check for all mandatory items present for the table for
					// the given context
					String errorMsg = checkIfAllMandatoryItemsArePresent(baseObj, tableName, roleName, period);
					if (errorMsg != null && !errorMsg.equals("")) {
						error.append(errorMsg);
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
	 * Method to return the table's items and it's mandatory specification
	 * 
	 * @param filePath:
	 *            Path of the input file
	 * @return - the table's items and
	 *         it's mandatory specification
	 */
	private static HashMap<String, HashMap<String, ArrayList<String>>> getMandatoryTablesToLineItemsMap(String filePath) {
		HashMap<String, HashMap<String, ArrayList<String>>> mandatoryTablesToLineItemsMap = new HashMap<String, HashMap<String, ArrayList<String>>>();
		try {
			BufferedReader br = new BufferedReader(
					new InputStreamReader(BusinessValidationMethod.class.getResourceAsStream(filePath)));
			String line = "";
			// Each data line is read as table,item,value. Only the value is trimmed, so spaces
			// around the table or item name become part of the key.
			String[] lineValue = new String[3];

			ArrayList<String> lineItemsList = null;
			HashMap<String, ArrayList<String>> newTableItemMap = null;

			while ((line = br.readLine()) != null) {
				// ignore comment and separator lines
				if (line.startsWith("#") || line.startsWith("=")) {
					continue;
				}
				lineValue = line.split(",");
				// check if key is already present in the map
				if (mandatoryTablesToLineItemsMap.containsKey(lineValue[0])) {
					// check if item is present for the table
					if (mandatoryTablesToLineItemsMap.get(lineValue[0]).containsKey(lineValue[1])) {
						// Repeated table and item pairs add to one list, in file order, and
						// duplicates are kept.
						mandatoryTablesToLineItemsMap.get(lineValue[0]).get(lineValue[1]).add(lineValue[2].trim());
					} else {
						lineItemsList = new ArrayList<String>();
						lineItemsList.add(lineValue[2].trim());
						mandatoryTablesToLineItemsMap.get(lineValue[0]).put(lineValue[1], lineItemsList);
					}
				} else {// key is not present in the map
					lineItemsList = new ArrayList<String>();
					lineItemsList.add(lineValue[2].trim());
					newTableItemMap = new HashMap<String, ArrayList<String>>();
					newTableItemMap.put(lineValue[1], lineItemsList);
					mandatoryTablesToLineItemsMap.put(lineValue[0], newTableItemMap);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mandatoryTablesToLineItemsMap;
	}

}
