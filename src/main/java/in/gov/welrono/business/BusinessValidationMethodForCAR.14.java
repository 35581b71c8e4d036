package in.gov.welrono.business;
import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.dimension.ContextModel;

import in.gov.welrono.gui.Starter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Validation helpers for cost audit reports (CAR).
 */
public class BusinessValidationMethodForCAR {
	/**
	 * Shared across calls. It holds at most two distinct duration periods, latest end date first,
	 * and populateTwoContexts rebuilds it on each call. Validators that read index 0 depend on
	 * that call having run first for the same report.
	 */
	public static ArrayList<ContextModel.Period> twoPeriodList = new ArrayList<ContextModel.Period>();

	/**
	 * Collects the duration contexts of obj, meaning those with a start date and no instant. It
	 * orders them by end date, newest first, and keeps the periods of the first two distinct ones
	 * in twoPeriodList. If there are no duration contexts, the list is left empty.
	 */
	public static void populateTwoContexts(BaseBusinessObject obj) {

		ArrayList<ContextModel> targetContextList = new ArrayList<ContextModel>();
		for (String ss : obj.getContexts().keySet()) {

			ContextModel cm = (ContextModel) obj.getContexts().get(ss);
			// Checking Duration context
			if (!targetContextList.contains(cm) && cm.getPeriod().getStartDate() != null && cm.getPeriod().getInstant() == null) {
				targetContextList.add(cm);
			}
		}
		int i, j, n;
		ContextModel temp = null;
		n = targetContextList.size();
		// sort by end date, latest first
		for (i = 0; i < n; i++) {

			// A bubble sort in descending order. Each pass moves the earliest remaining end date
			// to the tail. For example, end dates 2014-03-31, 2015-03-31 and 2013-03-31 sort to
			// 2015, 2014, 2013.
			for (j = 1; j < (n - i); j++) {

				if (stringToDate(targetContextList.get(j - 1).getPeriod().getEndDate())
						.before(stringToDate(targetContextList.get(j).getPeriod().getEndDate()))) {

					// swap the elements!
					temp = targetContextList.get(j - 1);
					targetContextList.set(j - 1, targetContextList.get(j));
					targetContextList.set(j, temp);
				}

			}
		}
		// Clearing here keeps periods from an earlier report from leaking into this one.
		twoPeriodList.clear();
		for (ContextModel cm : targetContextList) {
			// Stops once two periods are held, so the current period sits at index 0 and the
			// previous one at index 1.
			if (twoPeriodList.size() > 1) {
				break;
			}

			// Several contexts can share one period, for example the same dates with different
			// scenarios. This check keeps the two entries distinct periods rather than two
			// contexts of the same period.
			if (!twoPeriodList.contains(cm.getPeriod())) {
				twoPeriodList.add(cm.getPeriod());
			}
		}

	}

	/**
	 * Returns null when nothing is wrong, otherwise the accumulated messages. It only acts when
	 * twoPeriodList is non-empty, and it only considers facts whose period equals the latest
	 * period (index 0).
	 */
	public static String validateNumberOfCostAuditorsForReportingPeriod(BaseBusinessObject obj, String containingDocument) {
		/*
		 * The number of distinct cost auditor membership numbers entered must be at
		 * least NumberOfCostAuditorsForReportingPeriod.
		 */

		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {

				// NumberOfCostAuditorsForReportingPeriod
				NonFractionNumericTypeHandler objNonFractionNumericTypeHandler = new NonFractionNumericTypeHandler();
				if (twoPeriodList.size() > 0 && obj.getItems().containsKey("NumberOfCostAuditorsForReportingPeriod")) {

					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems()
							.get("NumberOfCostAuditorsForReportingPeriod")) {
						// Facts for the previous period are ignored, so only the latest reporting
						// period is checked.
						if (!item.getContextModel().getPeriod().equals(twoPeriodList.get(0))) {
							continue;
						}
						try {
							int count = 0;
							// A missing value counts as 0. intValue truncates, so 2.9 becomes 2.
							Double tarVal = objNonFractionNumericTypeHandler.getValue(item.getElement());
							if (tarVal != null) {

								count = tarVal.intValue();
							}
							// A set, so repeated membership numbers count once. For example, a
							// required count of 3 with entries A, A and B gives 2 distinct
							// numbers, and an error.
							HashSet<String> allMembershipNumbers = new HashSet<String>();
							if (obj.getItems().containsKey("MembershipNumberOfMemberSigningReport")) {

								for (XBRLItemModel item2 : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems()
										.get("MembershipNumberOfMemberSigningReport")) {
									if (item2.getContextModel().getPeriod().equals(twoPeriodList.get(0))) {

										// Only membership numbers reported under the
										// GeneralDetailsOfCostAuditorAxis typed dimension are
										// counted. Values outside that axis are not counted.
										if (item2.getContextModel().viewScenario != null
												&& !item2.getContextModel().viewScenario.typedDimension.isEmpty()) {
											if (item2.getContextModel().viewScenario.typedDimension
													.containsKey("GeneralDetailsOfCostAuditorAxis")) {
												allMembershipNumbers.add(item2.getElementValue().trim());
											}

										}

									}
								}
							}

							if (!allMembershipNumbers.isEmpty()) {
								if (allMembershipNumbers.size() < count) {
									error.append("Details of atleast " + count
											+ " distinct cost auditors should be provided for DetailsOfCostAuditorTable in ELR - [100300] Cost audit report (Form-II).\n");

								}

							} else {
								// With no membership numbers, the message is raised only when a
								// non-zero count was declared. A count of 0 with no details
								// passes.
								if (count != 0) {
									error.append("Details of atleast " + count
											+ " distinct cost auditors should be provided for DetailsOfCostAuditorTable in ELR - [100300] Cost audit report (Form-II).\n");
								}

							}

						} catch (ValidationException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		if (error.toString().length() > 0) {
			return error.toString();
		} else {
			return null;

		}
	};

	/**
	 * Passes only if at least one fact under IdentificationOfProductOrActivityGroupAxis is "true"
	 * or "1", ignoring case. When the element is absent entirely, flag stays false and the error
	 * is reported.
	 */
	public static String validateWhetherProductOrActivityGroupCoveredUnderCostAudit(BaseBusinessObject obj,
			String containingDocument) {
		/*
		 * 1. Atleast one dimensional member, WhetherProductOrActivityGroupCoveredUnderCostAudit should be true.
		 */
		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				boolean flag = false;
				if (obj.getItems().containsKey("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems()
							.get("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
						if (item.getContextModel().viewScenario != null
								&& !item.getContextModel().viewScenario.typedDimension.isEmpty()) {
							if (item.getContextModel().viewScenario.typedDimension
									.containsKey("IdentificationOfProductOrActivityGroupAxis")) {
								if (item.getElementValue().trim().equalsIgnoreCase("true")
										|| item.getElementValue().trim().equalsIgnoreCase("1")) {

									flag = true;
								}

							}
						}
					}
				}

				if (!flag) {
					error.append("Value of element 'WhetherProductOrActivityGroupCoveredUnderCostAudit' should be 'true' for atleast one dimensional member.\n");
				}
			}
		}

		if (error.toString().length() > 0) {
			return error.toString();
		} else {
			return null;

		}

	}

	/**
	 * Reads a classpath resource in which each line is "code:name". Lines without a colon are
	 * skipped. Names for a repeated code are appended in file order, so get(0) is the first one
	 * listed. The code key is not trimmed, but names are.
	 */
	public static HashMap<String, ArrayList<String>> getProductCodeAndName(String filePath) {
		String line = "";
		HashMap<String, ArrayList<String>> retCodeAndName = new HashMap<String, ArrayList<String>>();
		InputStream input = BusinessValidator.class.getResourceAsStream(filePath);
		BufferedReader br = new BufferedReader(new InputStreamReader(input));
		String[] array = new String[1];
		try {
			// each line is "code:name"; a code may have several names
			while ((line = br.readLine()) != null) {
				if (line.contains(":")) {
					// Only the first two fields are used. A line "a:b:c" maps code "a" to name
					// "b".
					array = line.split(":");

					if (retCodeAndName.containsKey(array[0])) {
						retCodeAndName.get(array[0]).add(array[1].trim());
					} else {
						ArrayList<String> name = new ArrayList<String>();
						name.add(array[1].trim());
						retCodeAndName.put(array[0], name);
					}

				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return retCodeAndName;
	}

	/**
	 * Each value gets two independent checks: exactly 4 digits, and presence as a key in
	 * ProductCode.csv. One value can therefore produce two messages. A null result means every
	 * value passed.
	 */
	public static String validateProductGroupCode(BaseBusinessObject obj, String codeToCheck) {
		StringBuilder error = new StringBuilder();

		ArrayList<XBRLItemModel> itemToCheck = (ArrayList) obj.getItems().get(codeToCheck);

		String filePath = "/in/gov/welrono/resources/ProductCode.csv";
		HashMap<String, ArrayList<String>> codeFromCsv = getProductCodeAndName(filePath);

		if (itemToCheck != null && codeFromCsv != null) {
			for (XBRLItemModel item : itemToCheck) {
				String valueToMatch = item.getElementValue().trim();

				if (!isNumeric(item.getElementValue().trim(), 4)) {
					error.append("Element '" + codeToCheck + "' should be a 4 digit code , for contextId "
							+ item.getContextModel().getId() + "\n");
				}
				// The lookup uses the trimmed value, so the CSV keys must carry no surrounding
				// spaces to match.
				if (!codeFromCsv.containsKey(valueToMatch)) {

					error.append("Value[" + valueToMatch + "] is not a valid '" + codeToCheck + "', for contextId "
							+ item.getContextModel().getId() + "\n");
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
	 * Pairs each name fact with the code fact of the same context. It compares the name with the
	 * first CSV name for that code, ignoring case and every non-word character. For example, "Iron
	 * & Steel" and "iron steel" both reduce to "IronSteel" and match. Codes that are not in the
	 * CSV are left to validateProductGroupCode.
	 */
	public static String validateNameofProductOrActivityGroupCode(BaseBusinessObject obj, String nameToCheck,
			String codeToCheck) {
		StringBuilder error = new StringBuilder();

		ArrayList<XBRLItemModel> itemToCheck = (ArrayList) obj.getItems().get(nameToCheck);
		ArrayList<XBRLItemModel> codeForCheck = (ArrayList) obj.getItems().get(codeToCheck);

		String filePath = "/in/gov/welrono/resources/ProductCode.csv";
		HashMap<String, ArrayList<String>> codeFromCsv = getProductCodeAndName(filePath);

		// first name per code, then with non-word characters stripped
		HashMap<String, String> codeFromCsvnew = new HashMap<String, String>();
		HashMap<String, String> codeFromCsvnew2 = new HashMap<String, String>();
		for (String dd : codeFromCsv.keySet()) {
			codeFromCsvnew.put(dd, codeFromCsv.get(dd).get(0));
		}
		for (String ss : codeFromCsvnew.keySet()) {
			// Stripping \W removes spaces and punctuation, so the comparison only looks at
			// letters, digits and underscores.
			String abc = codeFromCsvnew.get(ss).replaceAll("\\W", "");
			codeFromCsvnew2.put(ss, abc);
		}

		if (itemToCheck != null && codeForCheck != null) {
			for (XBRLItemModel item : itemToCheck) {
				for (XBRLItemModel item2 : codeForCheck) {
					// Only facts in the same context belong to the same table row.
					if (!item.getContextModel().equals(item2.getContextModel())) {
						continue;
					}
					if (codeFromCsv.containsKey(item2.getElementValue().trim())) {

						String nameFromCsv = codeFromCsvnew2.get(item2.getElementValue().trim());

						String nameGiven = item.getElementValue().trim();

						String nameForChecking = nameGiven.replaceAll("\\W", "");

						if (!nameFromCsv.equalsIgnoreCase(nameForChecking)) {
							error.append("'" + nameToCheck + "' for contextId " + item.getContextModel().getId()
									+ " is not according to given '" + codeToCheck + "' \n");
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
	 * Checks every fact of toBeChecked against the anchored pattern. For example,
	 * "52/AB12/CAB/2014" passes, while "52/ABCDE/CAB/2014" (five characters) and "52/AB/cab/2014"
	 * (lowercase) fail. Because of the ^ and $ anchors, find() here requires the whole value to
	 * match.
	 */
	public static String validFormat(String toBeChecked, BaseBusinessObject obj, String containingDocument) {

		// expected format: 52/<1-4 alphanumerics>/CAB/<year>

		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {

				ArrayList<XBRLItemModel> itemModel = (ArrayList) obj.getItems().get(toBeChecked);
				if (itemModel != null) {
					for (XBRLItemModel item : itemModel) {
						String dd = item.getElementValue();
						String pattern = "^52/[A-Za-z0-9]{1,4}/[C][A][B]/[1-2][0-9][0-9][0-9]$";
						Pattern pattern1 = Pattern.compile(pattern);
						Matcher matcher = pattern1.matcher(dd);
						if (!matcher.find()) {
							error.append("For element '" + toBeChecked
									+ "' the value is not in proper format  " + getEffectiveDate(item.getContextModel())
									+ "\n");

						}

					}
				}
			}
		}
		if (error.toString().length() < 1) {
			return null;
		} else {
			return error.toString();
		}

	}

	/**
	 * Builds a map from ELR to table to the element names to skip, based on the selected taxonomy.
	 * CAR2012 and COM2012 share the 2012 roles, CAR2015 uses the 2015 roles, and any other
	 * taxonomy yields an empty map.
	 */
	public static HashMap<String, HashMap<String, ArrayList<String>>> populateItemToskip() {
		HashMap<String, HashMap<String, ArrayList<String>>> ret = new HashMap<String, HashMap<String, ArrayList<String>>>();
		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {

			String ELR = "http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb";
			String table = "DetailsOfUtilitiesOfProductGroupTable";
			ArrayList<String> Elementstoskip = new ArrayList<String>();
			Elementstoskip.add("NameOfProductOrActivityGroup");
			Elementstoskip.add("ProductOrActivityGroupCode");
			Elementstoskip.add("CostOfUtilitiesConsumed");
			HashMap<String, ArrayList<String>> maps = new HashMap<String, ArrayList<String>>();
			maps.put(table, Elementstoskip);
			ret.put(ELR, maps);

			ELR = "http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda";
			table = "DetailsOfMaterialConsumedOfProductGroupTable";
			Elementstoskip = new ArrayList<String>();
			Elementstoskip.add("NameOfProductOrActivityGroup");
			Elementstoskip.add("ProductOrActivityGroupCode");
			Elementstoskip.add("CostOfMaterialsConsumed");
			maps = new HashMap<String, ArrayList<String>>();
			maps.put(table, Elementstoskip);
			ret.put(ELR, maps);

			ELR = "http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc";
			table = "DetailsOfIndustrySpecificElementsOfOperatingExpensesTable";
			Elementstoskip = new ArrayList<String>();
			Elementstoskip.add("NameOfProductOrActivityGroup");
			Elementstoskip.add("ProductOrActivityGroupCode");
			Elementstoskip.add("CostOfIndustrySpecificOperatingExpenses");
			maps = new HashMap<String, ArrayList<String>>();
			maps.put(table, Elementstoskip);
			ret.put(ELR, maps);

			ELR = "http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/RelatedPartyTransactions";
			table = "DescriptionOfRelatedPartyTransactionsTable";
			Elementstoskip = new ArrayList<String>();
			// The related-party table is registered with a single empty-string element. This gives
			// the table an entry while naming no real element.
			Elementstoskip.add("");
			maps = new HashMap<String, ArrayList<String>>();
			maps.put(table, Elementstoskip);
			ret.put(ELR, maps);
		}

		if (Starter.selectedTaxonomy.trim().equals("CAR2015")) {
			String ELR = "http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb";
			String table = "DetailsOfUtilitiesOfManufacturedProductTable";
			ArrayList<String> Elementstoskip = new ArrayList<String>();
			Elementstoskip.add("NameOfManufacturedProduct");
			Elementstoskip.add("CETACodeOfManufacturedProduct");
			Elementstoskip.add("SubheadingOfCETACode");
			Elementstoskip.add("CostOfUtilitiesConsumed");
			HashMap<String, ArrayList<String>> maps = new HashMap<String, ArrayList<String>>();
			maps.put(table, Elementstoskip);
			ret.put(ELR, maps);

			ELR = "http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda";
			table = "DetailsOfMaterialConsumedOfManufacturedProductTable";
			Elementstoskip = new ArrayList<String>();
			Elementstoskip.add("NameOfManufacturedProduct");
			Elementstoskip.add("CETACodeOfManufacturedProduct");
			Elementstoskip.add("SubheadingOfCETACode");
			Elementstoskip.add("CostOfMaterialsConsumed");
			maps = new HashMap<String, ArrayList<String>>();
			maps.put(table, Elementstoskip);
			ret.put(ELR, maps);

			ELR = "http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc";
			table = "DetailsOfIndustrySpecificElementsOfOperatingExpensesTable";
			Elementstoskip = new ArrayList<String>();
			Elementstoskip.add("NameOfManufacturedProduct");
			Elementstoskip.add("CETACodeOfManufacturedProduct");
			Elementstoskip.add("SubheadingOfCETACode");
			Elementstoskip.add("CostOfIndustrySpecificOperatingExpenses");
			maps = new HashMap<String, ArrayList<String>>();
			maps.put(table, Elementstoskip);
			ret.put(ELR, maps);

			ELR = "http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/RelatedPartyTransactions";
			table = "DescriptionOfRelatedPartyTransactionsTable";
			Elementstoskip = new ArrayList<String>();
			Elementstoskip.add("");
			maps = new HashMap<String, ArrayList<String>>();
			maps.put(table, Elementstoskip);
			ret.put(ELR, maps);

		}

		return ret;
	}

	/**
	 * Builds a map from table name to the axes required for that table. CAR2015 and CAR2019 share
	 * one set, CAR2012 and COM2012 share the other, and any other taxonomy yields an empty map.
	 */
	public static HashMap<String, ArrayList<String>> getAxisMandatoryForTable() {
		HashMap<String, ArrayList<String>> returnmap = new HashMap<String, ArrayList<String>>();

		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {

			String table = "DetailsOfMaterialConsumedOfProductGroupTable";
			ArrayList<String> axisname = new ArrayList<String>();
			axisname.add("DetailsOfMaterialConsumedOfProductGroupAxis");
			axisname.add("IdentificationOfProductOrActivityGroupAxis");
			returnmap.put(table, axisname);

			table = "DetailsOfUtilitiesOfProductGroupTable";
			axisname = new ArrayList<String>();
			axisname.add("DetailsOfUtilitiesOfProductGroupAxis");
			axisname.add("IdentificationOfProductOrActivityGroupAxis");
			returnmap.put(table, axisname);

			table = "DetailsOfIndustrySpecificElementsOfOperatingExpensesTable";
			axisname = new ArrayList<String>();
			axisname.add("DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis");
			axisname.add("IdentificationOfProductOrActivityGroupAxis");
			returnmap.put(table, axisname);

			table = "DescriptionOfRelatedPartyTransactionsTable";
			axisname = new ArrayList<String>();
			axisname.add("NameOfRelatedPartyAxis");
			axisname.add("IdentificationDetailsForProductOrActivityAxis");
			axisname.add("NatureOfRelatedPartyTransactionsAxis");
			returnmap.put(table, axisname);

		}

		if (Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			String table = "DetailsOfMaterialConsumedOfManufacturedProductTable";
			ArrayList<String> axisname = new ArrayList<String>();
			axisname.add("DetailsOfMaterialConsumedOfManufacturedProductAxis");
			axisname.add("IdentificationOfManufacturedProductOrServiceAxis");
			returnmap.put(table, axisname);

			table = "DetailsOfUtilitiesOfManufacturedProductTable";
			axisname = new ArrayList<String>();
			axisname.add("DetailsOfUtilitiesOfManufacturedProductAxis");
			axisname.add("IdentificationOfManufacturedProductOrServiceAxis");
			returnmap.put(table, axisname);

			table = "DetailsOfIndustrySpecificElementsOfOperatingExpensesTable";
			axisname = new ArrayList<String>();
			axisname.add("DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis");
			axisname.add("IdentificationOfManufacturedProductOrServiceAxis");
			returnmap.put(table, axisname);

			table = "DetailsOfMaterialConsumedOfServiceTable";
			axisname = new ArrayList<String>();
			axisname.add("DetailsOfMaterialConsumedOfServiceAxis");
			axisname.add("IdentificationOfManufacturedProductOrServiceAxis");
			returnmap.put(table, axisname);

			table = "DetailsOfUtilitiesForServiceTable";
			axisname = new ArrayList<String>();
			axisname.add("DetailsOfUtilitiesForServiceAxis");
			axisname.add("IdentificationOfManufacturedProductOrServiceAxis");
			returnmap.put(table, axisname);

			table = "DescriptionOfRelatedPartyTransactionsTable";
			axisname = new ArrayList<String>();
			axisname.add("NameOfRelatedPartyAxis");
			axisname.add("IdentificationDetailsForProductOrServiceAxis");
			axisname.add("NatureOfRelatedPartyTransactionsAxis");
			returnmap.put(table, axisname);

		}

		return returnmap;

	}

	/**
	 * Same rule as the product-group check, but for
	 * IdentificationOfManufacturedProductOrServiceAxis. "true" or "1", ignoring case, on at least
	 * one member passes. An absent element fails.
	 */
	public static String validateWhetherManufacturedProductOrServiceCoveredUnderCostAudit(BaseBusinessObject obj,
			String containingDocument) {
		/*
		 * 1. Atleast one dimensional member, WhetherManufacturedProductOrServiceCoveredUnderCostAudit should be true.
		 */
		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				boolean flag = false;
				if (obj.getItems().containsKey("WhetherManufacturedProductOrServiceCoveredUnderCostAudit")) {
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems()
							.get("WhetherManufacturedProductOrServiceCoveredUnderCostAudit")) {
						if (item.getContextModel().viewScenario != null
								&& !item.getContextModel().viewScenario.typedDimension.isEmpty()) {
							if (item.getContextModel().viewScenario.typedDimension
									.containsKey("IdentificationOfManufacturedProductOrServiceAxis")) {
								if (item.getElementValue().trim().equalsIgnoreCase("true")
										|| item.getElementValue().trim().equalsIgnoreCase("1")) {

									flag = true;
								}

							}
						}
					}
				}

				if (!flag) {
					error.append("Value of element 'WhetherManufacturedProductOrServiceCoveredUnderCostAudit' should be 'true' for atleast one dimensional member.\n");
				}
			}
		}

		if (error.toString().length() > 0) {
			return error.toString();
		} else {
			return null;

		}

	}


	public static void printMessage(String message) {
	}

}
