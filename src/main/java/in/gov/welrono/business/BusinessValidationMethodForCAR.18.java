package in.gov.welrono.business;
import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.dimension.ContextModel;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public class BusinessValidationMethodForCAR {

	/**
	 * Shared mutable state read by every check in this class. Rules compare the year from
	 * getYrValueFromContext against these strings, and checks that guard on null add nothing while
	 * they are unset.
	 */
	public static String CURRENT_YEAR = null;
	public static String FIRST_PREV_YEAR = null;

	private static NonFractionNumericTypeHandler fractionNumericTypeHandler = new NonFractionNumericTypeHandler();

	public static String validateSumAccordingtoproductID(BaseBusinessObject object, String lineItemtoCompare,
			String ELRTocompare, String hypercubenametoCompare, String dimensionalLineitem, String ELRtoAdd,
			String HyperCubetoAdd, String dependentTag, String Year, String containingDocument) {
		String YearGiven = Year;
		StringBuilder error = new StringBuilder();
		if (object != null && isValidReport(containingDocument)) {
			ArrayList<XBRLItemModel> listItems = getlistOfitemCorrespondingToElr(object, ELRTocompare,
					hypercubenametoCompare, dependentTag);
			if (listItems == null) {
				return null;
			}
			// "current" is matched case-insensitively, and any other value selects
			// FIRST_PREV_YEAR.
			if (YearGiven.equalsIgnoreCase("current"))
				Year = CURRENT_YEAR;
			else
				Year = FIRST_PREV_YEAR;
			listItems = getYearListItem(listItems).get(Year);
			if (listItems == null) {
				return null;
			}
			HashMap<String, ArrayList<XBRLItemModel>> finallyTocheck = getArrangedInHashmap(listItems);
			ArrayList<XBRLItemModel> listItems1 = getlistOfitemCorrespondingToElr(object, ELRtoAdd, HyperCubetoAdd,
					dependentTag);
			if (listItems1 == null) {
				return null;
			}
			if (YearGiven.equalsIgnoreCase("current"))
				Year = CURRENT_YEAR;
			else
				Year = FIRST_PREV_YEAR;
			listItems1 = getYearListItem(listItems1).get(Year);
			if (listItems == null) {
				return null;
			}
			HashMap<String, ArrayList<XBRLItemModel>> finallyToAdd = getArrangedInHashmap(listItems1);
			for (String code : finallyToAdd.keySet()) {
				ArrayList<XBRLItemModel> prodcode = finallyToAdd.get(code);
				ArrayList<XBRLItemModel> procdcodeTocheck = finallyTocheck.get(code);
				ArrayList<XBRLItemModel> finallytoadd = getCorrespondingElementfromList(object, prodcode,
						dimensionalLineitem);
				HashMap<String, Double> domainMapToCheck = new HashMap<String, Double>();

				HashMap<String, Double> domainMapToAdd = new HashMap<String, Double>();
				for (XBRLItemModel finallytoaddL : finallytoadd) {
					try {
						// The domain key is the toString of the member values on the product axis,
						// so items with equal members share one bucket. A context without that
						// axis throws a NullPointerException here, which the catch below does not
						// handle.
						String domainID = ((finallytoaddL.getContextModel()).viewScenario.typedDimension
								.get("IdentificationOfManufacturedProductOrServiceAxis").domainMembers).values()
										.toString();
						// Values are summed per domain. For example, items of 10 and 5 under the
						// same key store 15.
						if (!domainMapToAdd.containsKey(domainID))
							domainMapToAdd.put(domainID,
									fractionNumericTypeHandler.getValue(finallytoaddL.getElement()));
						else {
							double sum = domainMapToAdd.get(domainID)
									+ fractionNumericTypeHandler.getValue(finallytoaddL.getElement());
							domainMapToAdd.put(domainID, sum);
						}

					} catch (ValidationException e) {
						e.printStackTrace();
					}

				}

				ArrayList<XBRLItemModel> finallytoCheck = getCorrespondingElementfromList(object, procdcodeTocheck,
						lineItemtoCompare);
				for (XBRLItemModel finallytoCheckL : finallytoCheck) {
					String domainID = ((finallytoCheckL.getContextModel()).viewScenario.typedDimension
							.get("IdentificationOfManufacturedProductOrServiceAxis").domainMembers).values()
									.toString();
					domainMapToCheck.put(domainID, Double.parseDouble(finallytoCheckL.getElementValue()));
				}
			}
		}
		if (error.length() < 1)
			return null;
		return error.toString();
	}

	// check according to date
	public static String mandatoryLineItemBasedOnDate(BaseBusinessObject baseObj, String itemToMandate,
			String depTagName, String valueOfDepTag, String axisName, String tableName, String periodType) {

		StringBuilder error = new StringBuilder();
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		boolean mandateLineItem = false;
		try {
			if (baseObj != null)
				if (baseObj.getItems().get(depTagName) != null) {

					for (XBRLItemModel depItem : baseObj.getItems().get(depTagName)) {
						// Only dependent items from the current year can trigger the mandate.
						if (getYrValueFromContext(depItem.getContextModel()).equals(CURRENT_YEAR)) {

							ContextModel cm = depItem.getContextModel();
							Date date = formatter.parse(depItem.getElementValue());
							Date maxD = formatter.parse(valueOfDepTag);
							// The comparison is strict, so a date equal to valueOfDepTag does not
							// mandate anything. One later item among the current-year items is
							// enough.
							if (date.after(maxD))
								mandateLineItem = true;
						}
					}

					Collection<ContextModel> currItemsCmList = baseObj.getContexts().values();
					ArrayList<ContextModel> listOfContextIDsForAxis = new ArrayList<ContextModel>();
					if (currItemsCmList != null)
						for (ContextModel cm : currItemsCmList) {
							if (cm.viewScenario != null)
								if (((!cm.viewScenario.explicitDimension.isEmpty()
										&& cm.viewScenario.explicitDimension.containsKey(axisName))
										|| (!cm.viewScenario.typedDimension.isEmpty()
												&& cm.viewScenario.typedDimension.containsKey(axisName))))
									listOfContextIDsForAxis.add(cm);
						}

					if (mandateLineItem)
						if (!listOfContextIDsForAxis.isEmpty()) {
							for (ContextModel cm : listOfContextIDsForAxis)
								if (getYrValueFromContext(cm).equals(CURRENT_YEAR))
									if ((periodType.equalsIgnoreCase("duration") && cm.getPeriod().getEndDate() != null)
											|| (periodType.equalsIgnoreCase("instant")
													&& cm.getPeriod().getInstant() != null)) {
										// A context with no items at all is skipped. An error is
										// raised only when the context has items but lacks
										// itemToMandate.
										if ((baseObj.getContextItems().get(cm)) != null
												&& !((HashMap<String, XBRLItemModel>) baseObj.getContextItems()
														.get(cm)).containsKey(itemToMandate))
											error.append(
													"For table '" + tableName + "', the mandatory element "
															+ itemToMandate + " for '" + axisName
															+ "' is/are required if " + depTagName + " is after "
															+ valueOfDepTag + ", not present " + getEffectiveDate(cm)
															+ "\n");
									}

						}
				}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (error.toString().length() > 0)
			return error.toString();
		return null;
	}

	public static String mandatoryLineItemBasedOnDepTagValue(BaseBusinessObject baseObj, String itemToMandate,
			String depTagName, String valueOfDepTag, String axisName, String tableName, String periodType,
			String typeOfSector) throws ValidationException {
		StringBuilder error = new StringBuilder();

		ArrayList<ContextModel> listOfContextIDsForAxis = new ArrayList<ContextModel>();

		// This is null when the sector element is absent. The contains call below then throws, the
		// broad catch swallows it, and no error is reported.
		ArrayList<ContextModel> contextList = getContextIDsBasedOnSector(baseObj, typeOfSector);

		try {
			if (baseObj != null)
				if (baseObj.getItems().get(depTagName) != null) {

					for (XBRLItemModel depItem : baseObj.getItems().get(depTagName)) {
						if (getYrValueFromContext(depItem.getContextModel()).equals(CURRENT_YEAR)) {
							ContextModel cm = depItem.getContextModel();
							// The dependent value must match exactly, including case.
							if (depItem.getElementValue().equals(valueOfDepTag) && contextList.contains(cm)) {
								listOfContextIDsForAxis.add(cm);
							}
						}
					}

					if (!listOfContextIDsForAxis.isEmpty())
						for (ContextModel cm : listOfContextIDsForAxis)
							if (getYrValueFromContext(cm).equals(CURRENT_YEAR))
								if ((periodType.equalsIgnoreCase("duration") && cm.getPeriod().getEndDate() != null)
										|| (periodType.equalsIgnoreCase("instant")
												&& cm.getPeriod().getInstant() != null)) {
									if ((baseObj.getContextItems().get(cm)) != null
											&& !((HashMap<String, XBRLItemModel>) baseObj.getContextItems()
													.get(cm)).containsKey(itemToMandate))
										error.append("For table '" + tableName + "', the mandatory element "
												+ itemToMandate + " for '" + axisName + "' is/are required if "
												+ depTagName + " is has value " + valueOfDepTag + ", not present "
												+ getEffectiveDate(cm) + "\n");
								}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (error.toString().length() > 0)
			return error.toString();
		return null;
	}

	public static String shouldBeEqualToOtherNonTabElementValue(String elementTobeAdded, String summatedNonTabElement,
			BaseBusinessObject baseObj, String year) throws ValidationException {
		StringBuilder error = new StringBuilder();

		BigDecimal sum = new BigDecimal(0);

		if (baseObj != null)
			if (baseObj.getItems().get(elementTobeAdded) != null) {
				for (XBRLItemModel item : baseObj.getItems().get(elementTobeAdded)) {

					// Only "current" or "previous", in any case, add to the sum. Any other year
					// string leaves the sum at zero.
					if (year.equalsIgnoreCase("current"))
						if (CURRENT_YEAR != null)
							if (getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR)) {
								// A value that is not numeric throws NumberFormatException out of
								// this method.
								sum = sum.add(new BigDecimal(item.getElementValue()));
							}
					if (year.equalsIgnoreCase("previous"))
						if (FIRST_PREV_YEAR != null)
							if (getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR))
								sum = sum.add(new BigDecimal(item.getElementValue()));
				}
			}

		// From here on baseObj must be non-null.
		ArrayList<XBRLItemModel> depTagItem = baseObj.getItems().get(summatedNonTabElement);
		BigDecimal valueToCheck = new BigDecimal(0);
		String effectiveDate = null;
		if (depTagItem != null) {
			// If several items match the year, the last one supplies valueToCheck and
			// effectiveDate.
			for (XBRLItemModel item : depTagItem) {
				if (year.equalsIgnoreCase("current")) {
					if (getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR)) {
						valueToCheck = new BigDecimal(item.getElementValue());
						effectiveDate = getEffectiveDate(item.getContextModel());
					}
				} else if (year.equalsIgnoreCase("previous"))
					if (getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR)) {
						valueToCheck = new BigDecimal(item.getElementValue());
						effectiveDate = getEffectiveDate(item.getContextModel());
					}
			}
			// Absolute values are compared, and an error is raised only when |sum| exceeds
			// |value|. For example, a sum of 120 against 100 errors, while 80 against 100 passes.
			// When summatedNonTabElement is absent, no comparison is made.
			if ((sum.abs().subtract(valueToCheck.abs()).compareTo(BigDecimal.ZERO)) > 0)
				error.append("Sum of '" + elementTobeAdded + "' should be equal to value of element '"
						+ summatedNonTabElement + "' ," + effectiveDate + "\n");
		}

		if (error.toString().length() == 0)
			return null;
		return error.toString();
	}

	/**
	 * Requires a non-null baseObj and a context-item map for every context that itemName is
	 * reported in.
	 */
	public static String validateMandatoryForCorrespodingElement2019(BaseBusinessObject baseObj, String itemName,
			String corrItemName) {
		StringBuilder error = new StringBuilder();
		if (baseObj.getItems().get(itemName) != null)
			for (XBRLItemModel xbrlItem : baseObj.getItems().get(itemName))
				if (getValueOf(xbrlItem.getElement()) > 0)
					if (baseObj.getContextItems().get(xbrlItem.getContextModel()).get(corrItemName) == null)
						error.append("Element '" + corrItemName + "' is required, since value for the element '"
								+ itemName + "' is greater than zero, for " + xbrlItem.getContextModel().getId()
								+ "\n");
		if (error.toString().length() > 0)
			return error.toString();
		return null;
	}

	public static String mandatoryCheckOnlyForCurrentYear2019(BaseBusinessObject baseObj, String itemToMandate,
			String periodType) {

		StringBuilder error = new StringBuilder();
		// The check applies only to elements listed in COMMON_APPLICABLELIST.
		if (baseObj != null)
			if (BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST") != null
					&& BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemToMandate))
				for (ContextModel cm : baseObj.getContextItems().keySet())
					if (cm.viewScenario == null) {
						if ((periodType.equalsIgnoreCase("duration") && cm.getPeriod().getEndDate() != null)
								|| (periodType.equalsIgnoreCase("instant") && cm.getPeriod().getInstant() != null)) {

							if (CURRENT_YEAR != null)
								if (getYrValueFromContext(cm).equals(CURRENT_YEAR))
									if (!((HashMap<String, XBRLItemModel>) baseObj.getContextItems()
											.get(cm)).containsKey(itemToMandate))
										error.append("Element '" + itemToMandate
												+ "' is required for current year for context " + cm.getId());
						}
					}
		if (error.toString().length() > 0)
			return error.toString();
		return null;
	}

	public static ArrayList<ContextModel> getContextIDsBasedOnSector(BaseBusinessObject baseObj, String typeOfSector)
			throws ValidationException {
		// The result is null when the sector element is absent, and an empty list when it is
		// present but nothing matches.
		ArrayList<ContextModel> contextList = null;
		String selectSectorElement = "SelectSectorForClassifyingManufacturedProductOrService";

		if (baseObj != null)
			if (baseObj.getItems().get(selectSectorElement) != null) {
				contextList = new ArrayList<ContextModel>();
				for (XBRLItemModel item : baseObj.getItems().get(selectSectorElement)) {
					if (item.getElementValue().equals(typeOfSector)) {
						// Duplicates are dropped while first-seen order is kept.
						if (!contextList.contains(item.getContextModel())) {
							contextList.add(item.getContextModel());
						}
					}
				}
				return contextList;
			}
		return contextList;
	}
	
	public static ArrayList<String> getDomainIDsBasedOnSector(BaseBusinessObject baseObj, String typeOfSector)
			throws ValidationException {
		ArrayList<String> domainList = null;
		
		String selectSectorElement = "SelectSectorForClassifyingManufacturedProductOrService";

		if (baseObj != null)
			if (baseObj.getItems().get(selectSectorElement) != null) {
				domainList = new ArrayList<String>();
				for (XBRLItemModel item : baseObj.getItems().get(selectSectorElement)) {
					if (item.getElementValue().equals(typeOfSector)) {
						String domainID = ((item.getContextModel()).viewScenario.typedDimension
								.get("IdentificationOfManufacturedProductOrServiceAxis").domainMembers).values()
										.toString();
						if (!domainList.contains(domainID)) {
							domainList.add(domainID);
						}
					}
				}
				return domainList;
			}
		return domainList;
	}

	public static String mandateTableIfSumGTZ(BaseBusinessObject baseObj, String elementTobeAdded, String typeOfSector,
			String axisToMandate, String tableNameToMandate, String year) throws ValidationException {
		StringBuilder error = new StringBuilder();
		double sum = 0;
		ArrayList<ContextModel> contextList = getContextIDsBasedOnSector(baseObj, typeOfSector);
		if (baseObj != null)
			if (baseObj.getItems().get(elementTobeAdded) != null) {
				for (XBRLItemModel item : baseObj.getItems().get(elementTobeAdded)) {
					// contextList is null when the sector element is absent, so the sector element
					// must be present whenever elementTobeAdded is.
					if (contextList.contains(item.getContextModel())) {
						if (year.equalsIgnoreCase("current"))
							if (CURRENT_YEAR != null)
								if (getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR)) {
									sum = sum + (fractionNumericTypeHandler.getValue(item.getElement()));

								}
						if (year.equalsIgnoreCase("previous"))
							if (FIRST_PREV_YEAR != null)
								if (getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR))
									sum = sum + (fractionNumericTypeHandler.getValue(item.getElement()));
					}
				}
			}

		// Only a strictly positive total mandates the table. A zero or negative total requires
		// nothing.
		if (sum > 0) {
			boolean found = false;
			Collection<ContextModel> allCmList = baseObj.getContexts().values();

			// The existence of any context on the axis for the requested year satisfies the rule,
			// whether or not it holds items.
			if (allCmList != null)
				for (ContextModel cm : allCmList) {
					if (cm.viewScenario != null)
						if (((!cm.viewScenario.explicitDimension.isEmpty()
								&& cm.viewScenario.explicitDimension.containsKey(axisToMandate))
								|| (!cm.viewScenario.typedDimension.isEmpty()
										&& cm.viewScenario.typedDimension.containsKey(axisToMandate))))
							if ((year.equalsIgnoreCase("current") && getYrValueFromContext(cm).equals(CURRENT_YEAR))
									|| (year.equalsIgnoreCase("previous")
											&& getYrValueFromContext(cm).equals(FIRST_PREV_YEAR)))
								found = true;

				}

			if (!found)

				error.append("Items for table '" + tableNameToMandate + "' are required to be entered since sum of '"
						+ elementTobeAdded + "' is greater than zero for " + year + " year.");

		}
		if (error.toString().length() == 0)
			return null;
		return error.toString();
	}

	public static String mandateInCaseYesIsSelectedForELR100360(BaseBusinessObject baseObj, String itemToMandate,
			String depItem, String forWhichYr, String containingDocument, boolean duration) {
		StringBuilder error = new StringBuilder();
		boolean flag = false;
		ContextModel cmFound = null;
		String yrToValidate = null;
		// Matching is exact-case on "CURRENT" or "PREVIOUS". Any other value leaves yrToValidate
		// null, so no item can set the flag.
		if (forWhichYr.equals("CURRENT"))
			yrToValidate = CURRENT_YEAR;
		if (forWhichYr.equals("PREVIOUS"))
			yrToValidate = FIRST_PREV_YEAR;
		if (baseObj != null)
			if (isValidReport(containingDocument))
				if (BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST") != null
						&& ((ArrayList<String>) BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST"))
								.contains(itemToMandate)) {

					if (baseObj.getItems().get(depItem) != null) {
						for (XBRLItemModel item : baseObj.getItems().get(depItem)) {

							if (item.getContextModel().viewScenario != null)
								if (yrToValidate != null)
									if (getYrValueFromContext(item.getContextModel()).equals(yrToValidate))
										if (item.getElementValue().equals("true") || item.getElementValue().equals("1")) {
											flag = true;
											cmFound = item.getContextModel();
											break;
										}
						}
					}

					if (flag) {
						ContextModel simpleContextDurationTypeForPreviousPeriod = BusinessValidationMethodForCAR
								.getDurationTypeContextForPreviousPeriod(baseObj.getContextItems(), cmFound, "temp");
						ContextModel simpleContextDurationTypeForCurrentPeriod = BusinessValidationMethodForCAR
								.getDurationTypeContextForCurrentPeriod(baseObj.getContextItems(), "temp");

						// When duration is false, nothing is checked even if the flag is set.
						if (duration) {
							if (simpleContextDurationTypeForCurrentPeriod != null)
								if ((baseObj.getContextItems().get(simpleContextDurationTypeForCurrentPeriod)) != null
										&& !((HashMap<String, XBRLItemModel>) baseObj.getContextItems()
												.get(simpleContextDurationTypeForCurrentPeriod))
														.containsKey(itemToMandate))
									error.append("Element '" + itemToMandate + "' is not present, since value for element '"
											+ depItem + "' is [true/yes] "
											+ getEffectiveDate(simpleContextDurationTypeForCurrentPeriod) + "\n");
							if (simpleContextDurationTypeForPreviousPeriod != null)
								if ((baseObj.getContextItems().get(simpleContextDurationTypeForPreviousPeriod)) != null
										&& !((HashMap<String, XBRLItemModel>) baseObj.getContextItems()
												.get(simpleContextDurationTypeForPreviousPeriod))
														.containsKey(itemToMandate))
									error.append("Element '" + itemToMandate + "' is not present, since value for element '"
											+ depItem + "' is [true/yes] "
											+ getEffectiveDate(simpleContextDurationTypeForPreviousPeriod) + "\n");
						}
					}
				}
		if (error.toString().length() > 0)
			return error.toString();
		return null;
	}

}
