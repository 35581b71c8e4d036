package in.gov.welrono.business;

import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.dimension.ContextModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Validation helpers that compare sums of business items across domain members and
 * years, check blocked member combinations, and check items against the system date.
 */
public class BusinessValidationMethodForCAR {

	/**
	 * Both year labels must be set before the sum checks run; while null, the matching "current"
	 * or "previous" branch is skipped and nothing is reported.
	 */
	public static String CURRENT_YEAR = null;
	public static String FIRST_PREV_YEAR = null;

	private static NonFractionNumericTypeHandler fractionNumericTypeHandler = new NonFractionNumericTypeHandler();

	/**
	 * Sums the summed element per typed domain member for one year label, then compares each
	 * compared item against that sum. Returns null when every domain matches, or one line per
	 * mismatch. A domain with no summed items counts as a sum of zero.
	 */
	public static String validateSumBasedOnDomainID(BaseBusinessObject baseObj, String elementTobeAdded,
			String typeOfSector, String axisForSummation, String elementToBeCompared, String axisToCompare,
			String year) throws ValidationException {

		StringBuilder error = new StringBuilder();
		HashMap<String, Double> sumMap = new HashMap<String, Double>();
		ArrayList<String> domainList = getDomainIDsBasedOnSector(baseObj, typeOfSector);

		if (baseObj != null && baseObj.getItems().get(elementTobeAdded) != null) {
			for (XBRLItemModel item : baseObj.getItems().get(elementTobeAdded)) {

				if (item.getContextModel().viewScenario != null
						&& !item.getContextModel().viewScenario.explicitDimension.isEmpty()
						&& item.getContextModel().viewScenario.explicitDimension.containsKey(axisForSummation)) {
					// The domain key is the string form of the typed member values, for example
					// "[A1]", so entries in the sector list must use that same bracketed form or
					// contains never matches.
					String domainID = item.getContextModel().viewScenario.typedDimension.get(axisToCompare).domainMembers
							.values().toString();

					if (domainList.contains(domainID)) {
						// The year label is matched ignoring case; any label other than "current"
						// or "previous" makes both checks skip.
						if (year.equalsIgnoreCase("current") && CURRENT_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR)) {
							double sum = 0d;
							if (sumMap.containsKey(domainID)) {
								sum = (double) sumMap.get(domainID);
							}
							sum = sum + fractionNumericTypeHandler.getValue(item.getElement());
							sumMap.put(domainID, sum);
						}

						if (year.equalsIgnoreCase("previous") && FIRST_PREV_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR)) {
							double sum = 0d;
							if (sumMap.containsKey(domainID)) {
								sum = (double) sumMap.get(domainID);
							}
							sum = sum + fractionNumericTypeHandler.getValue(item.getElement());
							sumMap.put(domainID, sum);
						}

					}
				}
			}
		}

		if (baseObj != null && baseObj.getItems().get(elementToBeCompared) != null) {
			for (XBRLItemModel item : baseObj.getItems().get(elementToBeCompared)) {
				// Compared items must carry no explicit dimension at all, while summed items must
				// carry the summation axis, so one item is never both summed and compared.
				if (item.getContextModel().viewScenario != null
						&& item.getContextModel().viewScenario.explicitDimension.isEmpty()
						&& item.getContextModel().viewScenario.typedDimension.containsKey(axisToCompare)) {
					String domainID = item.getContextModel().viewScenario.typedDimension.get(axisToCompare).domainMembers
							.values().toString();
					if (domainList.contains(domainID)) {

						if (year.equalsIgnoreCase("current") && CURRENT_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR)) {
							double sum = 0d;
							if (sumMap.containsKey(domainID)) {
								sum = (double) sumMap.get(domainID);
							}
							// The gap is measured against the absolute value of the sum, so a sum
							// of -500 matches a compared value of 500; any nonzero gap, however
							// small, is reported.
							if (Math.abs(Math.abs(sum) - getValueOf(item.getElement())) > 0) {
								error.append("Sum of '" + elementTobeAdded + "' on " + axisForSummation
										+ " should be equal to '" + elementToBeCompared + "' on " + axisToCompare
										+ " for " + domainID + " for " + year + " year.\n");

							}
						}

						if (year.equalsIgnoreCase("previous") && FIRST_PREV_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR)) {
							double sum = 0d;
							if (sumMap.containsKey(domainID)) {
								sum = (double) sumMap.get(domainID);
							}
							if (Math.abs(Math.abs(sum) - getValueOf(item.getElement())) > 0) {
								error.append("Sum of '" + elementTobeAdded + "' on " + axisForSummation
										+ " should be equal to '" + elementToBeCompared + "' on " + axisToCompare
										+ " for " + domainID + " for " + year + " year.\n");

							}
						}

					}
				}
			}
		}

		// Callers take null to mean the check passed, so an empty builder is never returned.
		if (error.toString().length() == 0) {
			return null;
		} else {
			return error.toString();
		}
	}

	/**
	 * Same check as validateSumBasedOnDomainID but with BigDecimal sums taken from the raw element
	 * value.
	 */
	public static String validateSumBasedOnDomainIDBigDecimal(BaseBusinessObject baseObj, String elementTobeAdded,
			String typeOfSector, String axisForSummation, String elementToBeCompared, String axisToCompare,
			String year) throws ValidationException {

		StringBuilder error = new StringBuilder();
		HashMap<String, BigDecimal> sumMap = new HashMap<String, BigDecimal>();
		ArrayList<String> domainList = getDomainIDsBasedOnSector(baseObj, typeOfSector);

		if (baseObj != null && baseObj.getItems().get(elementTobeAdded) != null) {
			for (XBRLItemModel item : baseObj.getItems().get(elementTobeAdded)) {

				if (item.getContextModel().viewScenario != null
						&& !item.getContextModel().viewScenario.explicitDimension.isEmpty()
						&& item.getContextModel().viewScenario.explicitDimension.containsKey(axisForSummation)) {
					// Same bracketed key as the double version; summed and compared items meet
					// only when their typed members print identically.
					String domainID = item.getContextModel().viewScenario.typedDimension.get(axisToCompare).domainMembers
							.values().toString();

					if (domainList.contains(domainID)) {
						if (year.equalsIgnoreCase("current") && CURRENT_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR)) {
							BigDecimal sum = new BigDecimal(0);
							if (sumMap.containsKey(domainID)) {
								sum = (BigDecimal) sumMap.get(domainID);
							}

							// The value string is parsed exactly, so digit strings add without the
							// rounding of the double version; a value that is not a plain number
							// makes the BigDecimal constructor throw.
							sum = sum.add(new BigDecimal(item.getElementValue()));

							sumMap.put(domainID, sum);
						}

						if (year.equalsIgnoreCase("previous") && FIRST_PREV_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR)) {
							BigDecimal sum = new BigDecimal(0);
							if (sumMap.containsKey(domainID)) {
								sum = (BigDecimal) sumMap.get(domainID);
							}

							sum = sum.add(new BigDecimal(item.getElementValue()));

							sumMap.put(domainID, sum);
						}

					}
				}
			}
		}

		if (baseObj != null && baseObj.getItems().get(elementToBeCompared) != null) {
			for (XBRLItemModel item : baseObj.getItems().get(elementToBeCompared)) {
				if (item.getContextModel().viewScenario != null
						&& item.getContextModel().viewScenario.explicitDimension.isEmpty()
						&& item.getContextModel().viewScenario.typedDimension.containsKey(axisToCompare)) {
					String domainID = item.getContextModel().viewScenario.typedDimension.get(axisToCompare).domainMembers
							.values().toString();
					if (domainList.contains(domainID)) {

						if (year.equalsIgnoreCase("current") && CURRENT_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR)) {
							BigDecimal sum = new BigDecimal(0);
							if (sumMap.containsKey(domainID)) {
								sum = (BigDecimal) sumMap.get(domainID);
							}
							// Only a summed magnitude larger than the compared magnitude is
							// reported; a smaller sum gives a negative difference and passes.
							// Example: sum 90 against 100 gives -10 and no error, while sum 110
							// gives 10 and an error.
							if (((sum.abs()).subtract(new BigDecimal(item.getElementValue()).abs()))
									.compareTo(BigDecimal.ZERO) > 0) {
								error.append("Sum of '" + elementTobeAdded + "' on " + axisForSummation
										+ " should be equal to '" + elementToBeCompared + "' on " + axisToCompare
										+ " for " + domainID + " for " + year + " year.\n");

							}
						}

						if (year.equalsIgnoreCase("previous") && FIRST_PREV_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR)) {
							BigDecimal sum = new BigDecimal(0);
							if (sumMap.containsKey(domainID)) {
								sum = (BigDecimal) sumMap.get(domainID);
							}
							if ((sum.abs().subtract(new BigDecimal(item.getElementValue()).abs()))
									.compareTo(BigDecimal.ZERO) > 0) {
								error.append("Sum of '" + elementTobeAdded + "' on " + axisForSummation
										+ " should be equal to '" + elementToBeCompared + "' on " + axisToCompare
										+ " for " + domainID + " for " + year + " year.\n");

							}
						}

					}
				}
			}
		}

		if (error.toString().length() == 0) {
			return null;
		} else {
			return error.toString();
		}
	}

	/**
	 * Reports every item of the element whose context has exactly the two given axes, with the
	 * first axis on the given member and the second axis on a blocked member. Contexts with a
	 * third axis are ignored.
	 */
	public static String blockMemberAgainstAnotherMember(BaseBusinessObject baseObj, String element,
			String memberOfFirstAxis, String firstAxis, String secondAxis, String... membersToBeBlocked)
			throws ValidationException {
		StringBuilder error = new StringBuilder();
		List<String> memeberList = Arrays.asList(membersToBeBlocked);
		ArrayList<String> blockedMemeberList = new ArrayList<String>(memeberList);
		if (baseObj != null && baseObj.getItems().get(element) != null) {
			for (XBRLItemModel item : baseObj.getItems().get(element)) {
				// The size check keeps contexts with extra dimensions out of this rule.
				if (item.getContextModel().viewScenario != null
						&& !item.getContextModel().viewScenario.explicitDimension.isEmpty()
						&& item.getContextModel().viewScenario.explicitDimension.size() == 2
						&& item.getContextModel().viewScenario.explicitDimension.containsKey(firstAxis)
						&& item.getContextModel().viewScenario.explicitDimension.containsKey(secondAxis)) {
					String domainID1 = item.getContextModel().viewScenario.explicitDimension.get(firstAxis);
					String domainID2 = item.getContextModel().viewScenario.explicitDimension.get(secondAxis);
					if (domainID1.equals(memberOfFirstAxis) && blockedMemeberList.contains(domainID2)) {
						error.append("Value cannot be entered for '" + element + "' on " + memberOfFirstAxis
								+ " against '" + Arrays.toString(membersToBeBlocked) + "' for "
								+ item.getContextModel().getId() + " .\n");
					}
				}
			}
		}

		if (error.toString().length() == 0) {
			return null;
		} else {
			return error.toString();
		}
	}

	/**
	 * Reports every item of the element whose member on the given axis is one of the blocked
	 * members; any other dimensions of the context do not matter.
	 */
	public static String blockElementAgainstMembers(BaseBusinessObject baseObj, String element, String axis,
			String... membersToBeBlocked) throws ValidationException {
		StringBuilder error = new StringBuilder();
		List<String> memeberList = Arrays.asList(membersToBeBlocked);
		ArrayList<String> blockedMemeberList = new ArrayList<String>(memeberList);
		// The member list is formatted once for the message rather than for each reported item.
		String stringMemebers = Arrays.toString(blockedMemeberList.toArray());
		if (baseObj != null && baseObj.getItems().get(element) != null) {
			for (XBRLItemModel item : baseObj.getItems().get(element)) {
				if (item.getContextModel().viewScenario != null
						&& !item.getContextModel().viewScenario.explicitDimension.isEmpty()
						&& item.getContextModel().viewScenario.explicitDimension.containsKey(axis)) {
					String domainID = item.getContextModel().viewScenario.explicitDimension.get(axis);
					if (blockedMemeberList.contains(domainID)) {
						error.append("Value cannot be entered for '" + element + "' on " + axis + " against '"
								+ stringMemebers + "' for " + item.getContextModel().getId() + " .\n");
					}
				}
			}
		}

		if (error.toString().length() == 0) {
			return null;
		} else {
			return error.toString();
		}
	}

	/**
	 * Flags each context in which the line item holds a date later than now. Returns null when no
	 * context has such a date or the object has no contexts.
	 */
	public static String checkForSystemDate(BaseBusinessObject baseObj, String lineItem) {

		// The clock is read once, so all contexts are compared against the same instant.
		Date sysDate = new Date();
		StringBuilder error = new StringBuilder();

		Map<String, ContextModel> contextList = null;

		if (baseObj != null) {
			contextList = baseObj.getContexts();
		}
		if (contextList != null) {
			for (ContextModel context : contextList.values()) {
				if (context != null) {
					if(baseObj.getContextItems() != null){
						if(baseObj.getContextItems().get(context) != null){
							XBRLItemModel greaterItem = baseObj.getContextItems().get(context).get(lineItem);

							if (greaterItem != null
									&& sysDate.before(stringToDate(greaterItem.getElementValue()))) {
								error.append("'" + lineItem + "' Should be less than or equal to system date.  : "
										+ context.getPeriod() + "\n");
							}
						}
					}
					

				}
			}
		}

		if (error.toString().length() == 0) {
			return null;
		} else {
			return error.toString();
		}

	}

}
