/*
 * Turns an XBRL cost-audit filing, held in a BaseBusinessObjectForPrescrutinyDto, into a flat map
 * of element name to encoded string, copies that map into an XBRLCARRequestDTO and passes it to
 * XBRLCARResponseProcessor.callService. serviceXBRLTool drives the path: it reads element-name
 * lists from classpath text files chosen by Prescrutiny.typeOfTaxonomy, encodes each element's
 * facts as count#value::contextId;... strings, and fills productServiceMap with per-context
 * product and service values. Year slots for the slot-based elements come from
 * setCurrPrevand2ndPrevYearMeaning, which must run before those elements are read. The year
 * fields, conList1, responseList and productServiceMap are static and shared by all instances.
 * prepareDataForPrescrutiny later reads the productServiceMap left by the most recent
 * serviceXBRLTool call.
 */
package com.syritix.prescrutiny;

import com.syritix.prescrutiny.dto.XBRLCARRequestDTO;
import com.syritix.prescrutiny.dto.XBRLCARResponseDTO;
import com.welrono.xbrl.dimension.ContextModel;

import in.gov.welrono.business.BaseBusinessObjectForPrescrutinyDto;
import in.gov.welrono.business.BusinessValidator;
import in.gov.welrono.business.Prescrutiny;
import in.gov.welrono.business.XBRLItemModel;
import in.gov.welrono.util.CommanUtility;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every field is static, so an instance holds no state of its own and only serves as the receiver
 * for serviceXBRLTool, populatePrescrutinyCarDataMap and prepareDataForPrescrutiny.
 */
public class PrescrutinyServiceCARV2 {

	/**
	 * The three newest distinct period dates of the last filing passed to
	 * setCurrPrevand2ndPrevYearMeaning, as yyyy-MM-dd text. serviceXBRLTool compares instants and
	 * end dates to them with String.equals, so a context date only lands in a slot when it is
	 * written in the same zero-padded form.
	 */
	public static String CURRENT_YEAR = null;
	public static String FIRST_PREV_YEAR = null;
	public static String SECOND_PREV_YEAR = null;

	/**
	 * Context id mapped to the toString of its period, for each context used by an item taken in
	 * the current serviceXBRLTool call; it becomes the ContextIDs entry.
	 */
	public static HashMap<String, String> conList1 = new HashMap();
	/**
	 * Element name mapped to its encoded result string. serviceXBRLTool fills it and populateDto
	 * empties it again, because populateDto clears the map it is given.
	 */
	public static HashMap<String, String> responseList = new HashMap();

	/**
	 * Element name mapped to an inner map of context id to element value, for the twelve product
	 * and service elements. serviceXBRLTool replaces every inner map on each call, and
	 * prepareDataForPrescrutiny hands the whole map on for the CAR taxonomies.
	 */
	public static Map<String, Map<String, String>> productServiceMap = new HashMap<String, Map<String, String>>();

	/**
	 * Builds the result map in three passes: dynamic elements list every counted item, the year
	 * slots are fixed, then static elements get one value per year slot. Context ids and filing
	 * metadata are added last, before the map goes through populateDto to callService.
	 */
	public XBRLCARResponseDTO serviceXBRLTool(
			BaseBusinessObjectForPrescrutinyDto baseObjForPre) {
		System.out
				.println("inside prescutiny service serviceXBRLTool>>>>>>>>>");
		System.out.println("baseObj-" + baseObjForPre);
		// elementList drives the dynamic pass, where every item is listed; elementList1 drives the
		// static pass, where items are placed in year slots.
		ArrayList<String> elementList = null;
		ArrayList<String> elementList1 = null;
		System.out.println("Prescrutiny.typeOfTaxonomy   :::::::-"
				+ Prescrutiny.typeOfTaxonomy);
		if (Prescrutiny.typeOfTaxonomy.trim().equalsIgnoreCase("CAR2015")) {
			elementList = getTokensFromTextFile("/in/gov/welrono/resources/itemsForPrescrutinyCAR2015_V2Dynamic.txt");
			elementList1 = getTokensFromTextFile("/in/gov/welrono/resources/itemsForPrescrutinyCAR2015_V2Static.txt");
		}
		// COM2012 reads the same two lists as CAR2012.
		if (Prescrutiny.typeOfTaxonomy.trim().equalsIgnoreCase("CAR2012")
				|| Prescrutiny.typeOfTaxonomy.trim()
				.equalsIgnoreCase("COM2012")) {
			System.out.println("INSIDE THE CAR2012 METHOD");
			elementList = getTokensFromTextFile("/in/gov/welrono/resources/itemsForPrescrutinyCAR2012_V2Dynamic.txt");
			elementList1 = getTokensFromTextFile("/in/gov/welrono/resources/itemsForPrescrutinyCAR2012_V2Static.txt");
		}

		if (Prescrutiny.typeOfTaxonomy.trim().equalsIgnoreCase("CAR2019")) {
			elementList = getTokensFromTextFile("/in/gov/welrono/resources/itemsForPrescrutinyCAR2019_V2Dynamic.txt");
			elementList1 = getTokensFromTextFile("/in/gov/welrono/resources/itemsForPrescrutinyCAR2019_V2Static.txt");
		}

		// Context ids where WhetherManufacturedProductOrServiceCoveredUnderCostAudit has exactly
		// the text true. The comparison is case-sensitive, so True or TRUE leaves a context out.
		List<String> conListForCETAAubSubHdCode = new ArrayList<String>();
		// conList1 is static, so the contexts of an earlier filing are dropped before this one's
		// are collected.
		conList1.clear();

		if (baseObjForPre.getItems() != null && baseObjForPre.getItems().get("WhetherManufacturedProductOrServiceCoveredUnderCostAudit") != null) {
			for (XBRLItemModel item : baseObjForPre.getItems().get("WhetherManufacturedProductOrServiceCoveredUnderCostAudit")) {
				if (item.getElementValue().equals("true")) {
					conListForCETAAubSubHdCode.add(item.getContextModel().getId());
				}

			}
		}



		// For each dynamic element present in the filing, response1 collects each counted item as
		// item::contextId; and is then prefixed with the count. For example, two counted items in
		// contexts C1 and C2 give 2#<item1>::C1;<item2>::C2;, where <item> is the item's own
		// toString text, not only its value.
		for (String eName : elementList) {
			int count = 0;
			String response1 = "";
			// Elements absent from the filing get no entry at all, while an element whose items
			// are all filtered out still gets 0#.
			if (baseObjForPre.getItems().get(eName) != null) {
				for (XBRLItemModel checkItem : baseObjForPre.getItems()
						.get(eName)) {
					if (checkItem != null) {

						// CETA/CTA codes only count for contexts covered under cost audit
						if (eName.equals("CETACodeOfManufacturedProduct")
								|| eName.equals("SubheadingOfCETACode")) {

							// A CETA or CTA code in a context not covered under cost audit is
							// neither counted nor added to conList1.
							if (conListForCETAAubSubHdCode
									.contains(checkItem.getContextModel().getId())) {
								count = count + 1;
								response1 += checkItem + "::"
										+ checkItem.getContextModel().getId()
										+ ";";
								conList1.put(checkItem.getContextModel().getId()
												.toString(), checkItem
														.getContextModel().getPeriod()
														.toString());
							}
						} 
						else if(eName.equals("CTACodeOfManufacturedProduct")
								|| eName.equals("SubheadingOfCTACode")) {
							
							if (conListForCETAAubSubHdCode
									.contains(checkItem.getContextModel().getId())) {
								count = count + 1;
								response1 += checkItem + "::"
										+ checkItem.getContextModel().getId()
										+ ";";
								conList1.put(checkItem.getContextModel().getId()
												.toString(), checkItem
														.getContextModel().getPeriod()
														.toString());
							}
							
						}
						 else {
							// Every other dynamic element counts each non-null item without
							// filtering.
							count = count + 1;
							response1 += checkItem + "::"
									+ checkItem.getContextModel().getId() + ";";
							conList1.put(checkItem.getContextModel().getId()
											.toString(), checkItem
													.getContextModel().getPeriod()
													.toString());
						}
					}
				}
				response1 = count + "#" + response1;
				responseList.put(eName, response1);
			}
		}

		// Must run here, before the static pass, because that pass matches periods against
		// CURRENT_YEAR, FIRST_PREV_YEAR and SECOND_PREV_YEAR.
		setCurrPrevand2ndPrevYearMeaning(baseObjForPre);

		// Start of collecting prescrutiny product and service codes

		productServiceMap.put("NameOfProductOrActivityGroup",
				new HashMap<String, String>());
		// Fresh inner maps replace the ones from the previous call, so product and service values
		// from an earlier filing do not carry over.
		productServiceMap.put("ProductOrActivityGroupCode",
				new HashMap<String, String>());
		productServiceMap
				.put("WhetherManufacturedProductOrServiceCoveredUnderCostAudit",
						new HashMap<String, String>());
		productServiceMap
				.put("WhetherProductOrActivityGroupCoveredUnderCostAudit",
						new HashMap<String, String>());
		productServiceMap.put("NameOfRelatedParty",
				new HashMap<String, String>());
		productServiceMap.put("CINOfRelatedParty",
				new HashMap<String, String>());
		productServiceMap.put("CETACodeOfManufacturedProduct",
				new HashMap<String, String>());
		productServiceMap.put("SubheadingOfCETACode",
				new HashMap<String, String>());
		productServiceMap.put("CTACodeOfManufacturedProduct",
				new HashMap<String, String>());
		productServiceMap.put("SubheadingOfCTACode",
				new HashMap<String, String>());
		productServiceMap.put("ProductOrActivityEightDigitCode",
				new HashMap<String, String>());
		productServiceMap.put("ProductOrServiceCode",
				new HashMap<String, String>());

		// End of collecting prescrutiny product and service codes

		for (String eName1 : elementList1) {
			// count and isInstant end up reflecting only the last item whose period is an instant
			// or a start-end duration. That item decides whether three instant slots or two
			// duration slots are written.
			int count = 0;

			String response1 = "";
			boolean isInstant = false;
			// @ marks an empty slot. For instants, index 0 is CURRENT_YEAR, 1 is FIRST_PREV_YEAR
			// and 2 is SECOND_PREV_YEAR; duration slots are 0 for current and 1 for previous. An
			// actual value of @ is written out as an empty slot.
			String[] eValueI = { "@", "@", "@" };
			String[] eValueICon = { "@", "@", "@" };
			String[] eValueD = { "@", "@" };
			String[] eValueDCon = { "@", "@" };

			if (baseObjForPre.getItems().get(eName1) != null) {

				System.out.println("ElementPresent-" + eName1);

				for (XBRLItemModel checkItem1 : baseObjForPre.getItems().get(
						eName1)) {
					if (checkItem1 != null) {

						// Start of collecting prescrutiny product and service codes

						if (eName1.equalsIgnoreCase("NameOfProductOrActivityGroup")
								|| eName1.equalsIgnoreCase("ProductOrActivityGroupCode")
								|| eName1.equalsIgnoreCase("WhetherProductOrActivityGroupCoveredUnderCostAudit")
								|| eName1.equalsIgnoreCase("NameOfRelatedParty")
								|| eName1.equalsIgnoreCase("CINOfRelatedParty")
								|| eName1.equalsIgnoreCase("WhetherManufacturedProductOrServiceCoveredUnderCostAudit")
								|| eName1.equalsIgnoreCase("CETACodeOfManufacturedProduct")
								|| eName1.equalsIgnoreCase("SubheadingOfCETACode")
								|| eName1.equalsIgnoreCase("CTACodeOfManufacturedProduct")
								|| eName1.equalsIgnoreCase("SubheadingOfCTACode")
								|| eName1.equalsIgnoreCase("ProductOrActivityEightDigitCode")
								|| eName1.equalsIgnoreCase("ProductOrServiceCode")) {

							// The name test ignores case but the lookup uses the exact key, so
							// only names in the exact case are stored. A later item in the same
							// context overwrites an earlier one.
							if (productServiceMap.get(eName1) != null) {

								productServiceMap.get(eName1).put(
										checkItem1.getContextModel().getId(),checkItem1.getElementValue());

							}

						}

						// End of collecting prescrutiny product and service codes

						if (checkItem1.getContextModel().getPeriod()
								.getEndDate() == null
								&& checkItem1.getContextModel().getPeriod()
										.getStartDate() == null
								&& checkItem1.getContextModel().getPeriod()
										.getInstant() != null) {
							// The three year strings are distinct, so at most one of these tests
							// matches. An item on any other date still goes into conList1 but
							// fills no slot, and a later item on the same date overwrites the
							// slot.
							if (checkItem1.getContextModel().getPeriod()
									.getInstant().equals(CURRENT_YEAR)) {
								eValueI[0] = checkItem1.getElementValue();
								eValueICon[0] = checkItem1.getContextModel()
										.getId();

							}

							if (checkItem1.getContextModel().getPeriod()
									.getInstant().equals(FIRST_PREV_YEAR)) {
								eValueI[1] = checkItem1.getElementValue();
								eValueICon[1] = checkItem1.getContextModel()
										.getId();
							}

							if (checkItem1.getContextModel().getPeriod()
									.getInstant().equals(SECOND_PREV_YEAR)) {
								eValueI[2] = checkItem1.getElementValue();
								eValueICon[2] = checkItem1.getContextModel()
										.getId();
							}

							isInstant = true;
							// count here is the number of slots, 3 for instants and 2 for
							// durations, not the number of items found.
							count = 3;
						} else if (checkItem1.getContextModel().getPeriod()
								.getInstant() == null
								&& checkItem1.getContextModel().getPeriod()
										.getEndDate() != null
								&& checkItem1.getContextModel().getPeriod()
										.getStartDate() != null) {

							// Durations are placed by their end date only; the start date just has
							// to be present.
							if (checkItem1.getContextModel().getPeriod()
									.getEndDate().equals(CURRENT_YEAR)) {
								eValueD[0] = checkItem1.getElementValue();
								eValueDCon[0] = checkItem1.getContextModel()
										.getId();
							}

							// A duration ending on SECOND_PREV_YEAR also goes into slot 1, so
							// where both exist the one processed last wins. Example: contexts
							// dated 2020-03-31, 2019-09-30 and 2019-03-31 sort in that order, so a
							// prior-year duration ending 2019-03-31 matches SECOND_PREV_YEAR.
							if (checkItem1.getContextModel().getPeriod()
									.getEndDate().equals(FIRST_PREV_YEAR)) {
								eValueD[1] = checkItem1.getElementValue();
								eValueDCon[1] = checkItem1.getContextModel()
										.getId();
							} else if (checkItem1.getContextModel().getPeriod()
									.getEndDate().equals(SECOND_PREV_YEAR)) {
								eValueD[1] = checkItem1.getElementValue();
								eValueDCon[1] = checkItem1.getContextModel()
										.getId();
							}

							count = 2;
							isInstant = false;
						}

						

						// Every non-null static item adds its context, whether or not its date
						// matched a slot.
						conList1.put(checkItem1.getContextModel().getId()
								.toString(), checkItem1.getContextModel()
								.getPeriod().toString());
					}
				}

				// Example: an instant element with 100 in context C1 for CURRENT_YEAR and 80 in C3
				// for SECOND_PREV_YEAR yields 3#100::C1;;80::C3;. A duration element with only a
				// current value of 500 in D1 yields 2#500::D1;;.
				if (isInstant) {
					int slotIndex = 0;
					for (String s : eValueI) {
						if (s.equals("@")) {
							response1 += ";";
						} else {
							response1 += s + "::" + eValueICon[slotIndex] + ";";
						}
						slotIndex++;
					}
				} else {
					// This branch is also taken when no item had an instant or a start-end
					// duration period, which gives 0#;;.
					int slotIndex = 0;
					for (String s : eValueD) {
						if (s.equals("@")) {
							response1 += ";";
						} else {
							response1 += s + "::" + eValueDCon[slotIndex] + ";";
						}
						slotIndex++;
					}
				}

				response1 = count + "#" + response1;
				responseList.put(eName1, response1);
			}

		}
		
		// conList1 holds the contexts of this filing only. The entry is size#id::period;..., and
		// the order follows HashMap iteration order.
		String conListStrKey = "";
		for (String str : conList1.keySet()) {
			conListStrKey += str +"::"+conList1.get(str)+ ";";
		}
		conListStrKey = conList1.keySet().size() + "#" + conListStrKey;
		responseList.put("ContextIDs", conListStrKey);
		// TypeOfTaxanomy takes getStrSection() from the business object, not
		// Prescrutiny.typeOfTaxonomy.
		responseList.put("HashCode", baseObjForPre.getHashCode());
		responseList.put("ToolVersion", baseObjForPre.getStrFormVersion());
		responseList.put("TypeOfTaxanomy", baseObjForPre.getStrSection());
		responseList.put("ContentOfReport", "CAR");
		// populateDto clears responseList after reading it, so the static map starts the next call
		// empty.
		XBRLCARRequestDTO dto = populateDto(responseList);

		return XBRLCARResponseProcessor.callService(dto);

	}

	/**
	 * Reads a classpath resource line by line, trimming each line and dropping blank lines and
	 * lines whose trimmed text starts with #. The leading slash in the paths makes the name
	 * absolute rather than relative to BusinessValidator's package. A read error is printed, and
	 * the tokens read so far are returned.
	 */
	private static ArrayList<String> getTokensFromTextFile(String file) {
		ArrayList<String> tokens = new ArrayList<String>();
		BufferedReader reader;
		InputStream customValidationInput = BusinessValidator.class
				.getResourceAsStream(file);
		reader = new BufferedReader(new InputStreamReader(customValidationInput));
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				if (line.trim().startsWith("#"))
					continue;
				if (line.trim().length() > 0) {
					tokens.add(line.trim());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tokens;
	}

	/**
	 * When baseObj is null this does nothing, and the three year fields keep whatever the previous
	 * call set.
	 */
	public static void setCurrPrevand2ndPrevYearMeaning(
			BaseBusinessObjectForPrescrutinyDto baseObj) {

		if (null != baseObj) {
			// Index 0 is the newest period date, 1 the next older and 2 the one before, as ordered
			// by sortDates. With only one or two dates the older fields are null, not what an
			// earlier call left in them.
			Date[] sortedDates = getDateList(baseObj);
			// Formatting back to yyyy-MM-dd lets the fields compare as text with the period
			// strings held in the contexts.
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			FIRST_PREV_YEAR = null;
			SECOND_PREV_YEAR = null;
			if (sortedDates.length == 1) {

				CURRENT_YEAR = formatter.format(sortedDates[0]);
			} else if (sortedDates.length == 2) {
				CURRENT_YEAR = formatter.format(sortedDates[0]);
				FIRST_PREV_YEAR = formatter.format(sortedDates[1]);
			} else if (sortedDates.length > 2) {
				CURRENT_YEAR = formatter.format(sortedDates[0]);
				FIRST_PREV_YEAR = formatter.format(sortedDates[1]);
				SECOND_PREV_YEAR = formatter.format(sortedDates[2]);

			}
		}

	}

	/**
	 * Takes one date per distinct period: the instant for instant periods and the end date for
	 * start-end durations. Start dates and any other period shape are ignored. The date strings
	 * are deduplicated, parsed as yyyy-MM-dd and ordered newest first. Returns null, not an empty
	 * array, when no date parses.
	 */
	public static Date[] getDateList(BaseBusinessObjectForPrescrutinyDto baseObj) {
		Set<ContextModel.Period> setofperiod = new HashSet<ContextModel.Period>();
		Set<String> datesSet = new HashSet<String>();

		for (String contextTag : baseObj.getContexts().keySet()) {

			setofperiod.add(baseObj.getContexts().get(contextTag).getPeriod());

		}

		for (ContextModel.Period period : setofperiod) {

			if (period.getEndDate() == null && period.getStartDate() == null
					&& period.getInstant() != null) {

				datesSet.add(period.getInstant());

			} else if (period.getInstant() == null
					&& period.getEndDate() != null
					&& period.getStartDate() != null) {

				datesSet.add(period.getEndDate());

			}

		}

		// Strings that do not parse leave null entries here, and sortDates drops them.
		Date[] arrayListDate = new Date[datesSet.size()];
		int i = 0;
		for (String strdate : datesSet) {
			arrayListDate[i] = getDateFromStringFormatDates(strdate);
			i++;
		}

		Set<Date> setSorted = sortDates(arrayListDate);
		Date[] dateArray = null;
		if (!(setSorted.isEmpty())) {
			dateArray = new Date[setSorted.size()];
			int sortedIndex = 0;
			for (Date dd : setSorted) {
				dateArray[sortedIndex] = dd;
				sortedIndex++;
			}

			return dateArray;
		} else {

			return dateArray;
		}

	}

	/**
	 * Returns null when strDate does not parse as yyyy-MM-dd, after printing the stack trace.
	 */
	private static Date getDateFromStringFormatDates(String strDate) {

		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date retDate = null;
		try {
			retDate = formatter.parse(strDate);

		} catch (ParseException e) {

			e.printStackTrace();
		}
		return retDate;
	}

	/**
	 * The comparator returns 0 for equal dates, so the TreeSet keeps only one of them. Example:
	 * 2019-03-31, null, 2020-03-31 come back as 2020-03-31 then 2019-03-31.
	 */
	public static Set<Date> sortDates(Date[] dates) {
		// Sorted newest first; nulls are skipped
		Set<Date> sortedList = new TreeSet<Date>(new Comparator<Date>() {
			@Override
			public int compare(Date arg0, Date arg1) {
				if (arg0.before(arg1)) {
					return 1;
				} else if (arg1.before(arg0)) {
					return -1;
				} else {
					return 0;
				}
			}
		});

		for (Date date : dates) {
			if (date != null) {
				sortedList.add(date);
			}
		}

		return sortedList;
	}

	/**
	 * Copies each recognised key of hmap into the matching DTO setter and ignores every other key,
	 * then clears hmap, which is the caller's own map. A null map yields an empty DTO. Values are
	 * copied unchanged, so the DTO carries the encoded count#... strings.
	 */
	public static XBRLCARRequestDTO populateDto(HashMap<String, String> hmap) {

		System.out.println("PKS HMAP-" + hmap);
		XBRLCARRequestDTO dto = new XBRLCARRequestDTO();
	
		if(hmap != null)
		{
			// Some keys share a setter: CTACodeOfManufacturedProduct with
			// CETACodeOfManufacturedProduct, SubheadingOfCTACode with SubheadingOfCETACode, and
			// SRNNumberOfFormCRA2 with SRNNumberOfForm23CFormCRA2. When both keys of a pair are
			// present, whichever comes later in HashMap iteration order sets the field.
			for (String item : hmap.keySet()) {
				if (item.equals("CorporateIdentityNumberOrForeignCompanyRegistrationNumber")) {
					dto.setCinOfCompany(hmap
							.get("CorporateIdentityNumberOrForeignCompanyRegistrationNumber"));
				}
				if (item.equals("NameOfCompany")) {
					dto.setNameOfCompany(hmap.get("NameOfCompany"));
				}
				if (item.equals("DateOfStartOfReportingPeriod")) {
					dto.setDateOfStartOfReportingPeriod(hmap
							.get("DateOfStartOfReportingPeriod"));
				}
				if (item.equals("DateOfEndOfReportingPeriod")) {
					dto.setDateOfEndOfReportingPeriod(hmap
							.get("DateOfEndOfReportingPeriod"));
				}
				if (item.equals("DateOfStartOfFirstPreviousFinancialYear")) {
					dto.setDateOfStartOfFirstPreviousFinancialYear(hmap
							.get("DateOfStartOfFirstPreviousFinancialYear"));
				}
				if (item.equals("DateOfEndOfFirstPreviousFinancialYear")) {
					dto.setDateOfEndOfFirstPreviousFinancialYear(hmap
							.get("DateOfEndOfFirstPreviousFinancialYear"));
				}
				if (item
						.equals("DateOfBoardOfDirectorsMeetingInWhichAnnexureToCostAuditReportWasApproved")) {
					dto.setDateOfBoardOfDirectorsMeeting(hmap
							.get("DateOfBoardOfDirectorsMeetingInWhichAnnexureToCostAuditReportWasApproved"));
				}
				if (item.equals("MembershipNumberOfMemberSigningReport")) {
					dto.setMembershipNumberOfMemberSigningReport(hmap
							.get("MembershipNumberOfMemberSigningReport"));
				}
				if (item.equals("NameOfMemberSigningReport")) {
					dto.setNameOfMemberSigningReport(hmap
							.get("NameOfMemberSigningReport"));
				}
	
				if (item.equals("SRNNumberOfForm23CFormCRA2")) {
					dto.setSrnNumberOfForm23CFormCRA2(hmap
							.get("SRNNumberOfForm23CFormCRA2"));
				}
				if (item.equals("SRNNumberOfForm23CFormCRA2Additional1")) {
					dto.setSrnNumberOfForm23CFormCRA2Additional1(hmap
							.get("SRNNumberOfForm23CFormCRA2Additional1"));
				}
				if (item.equals("SRNNumberOfForm23CFormCRA2Additional2")) {
					dto.setSrnNumberOfForm23CFormCRA2Additional2(hmap
							.get("SRNNumberOfForm23CFormCRA2Additional2"));
				}
				if (item.equals("SRNNumberOfForm23CFormCRA2Additional3")) {
					dto.setSrnNumberOfForm23CFormCRA2Additional3(hmap
							.get("SRNNumberOfForm23CFormCRA2Additional3"));
				}
				if (item.equals("SRNNumberOfForm23CFormCRA2Additional4")) {
					dto.setSrnNumberOfForm23CFormCRA2Additional4(hmap
							.get("SRNNumberOfForm23CFormCRA2Additional4"));
				}
				if (item
						.equals("DateOfSigningCostAuditReportAndAnnexureByCostAuditor")) {
					dto.setDateOfSigningCostAuditReportAndAnnexureByCostAuditor(hmap
							.get("DateOfSigningCostAuditReportAndAnnexureByCostAuditor"));
				}
				if (item.equals("CETACodeOfManufacturedProduct")) {
					dto.setCetaCodeOfManufacturedProduct(hmap
							.get("CETACodeOfManufacturedProduct"));
				}
				if (item.equals("ServiceCode")) {
					dto.setServiceCode(hmap.get("ServiceCode"));
				}
				if (item.equals("ShareCapital")) {
					dto.setShareCapital(hmap.get("ShareCapital"));
				}
				if (item.equals("NameOfRelatedParty")) {
					dto.setNameOfRelatedParty(hmap.get("NameOfRelatedParty"));
				}
				if (item.equals("CINOfRelatedParty")) {
					dto.setCinOfRelatedParty(hmap.get("CINOfRelatedParty"));
				}
				if (item.equals("ProductOrServiceCode")) {
					dto.setProductOrServiceCode(hmap.get("ProductOrServiceCode"));
				}
				if (item.equals("AddressOfRegisteredOfficeOrOfPrincipalPlaceOfBusinessInIndiaOfCompany")) {
					dto.setAddressOfCompany(hmap
							.get("AddressOfRegisteredOfficeOrOfPrincipalPlaceOfBusinessInIndiaOfCompany"));
				}
				if (item.equals("LevelOfRoundingUsedInCostStatements")) {
					dto.setLevelOfRoundingUsedInCostStatements(hmap
							.get("LevelOfRoundingUsedInCostStatements"));
				}
	
				if (item.equals("ReportingCurrencyOfEntity")) {
					dto.setReportingCurrencyOfEntity(hmap
							.get("ReportingCurrencyOfEntity"));
				}
	
				if (item.equals("ContextIDs")) {
					dto.setContextIDs(hmap.get("ContextIDs"));
				}
				if (item.equals("HashCode")) {
					dto.setHashCode(hmap.get("HashCode"));
				}
				if (item.equals("ToolVersion")) {
					dto.setToolVersion(hmap.get("ToolVersion"));
				}
				if (item.equals("TypeOfTaxanomy")) {
					dto.setTypeOfTaxanomy(hmap.get("TypeOfTaxanomy"));
				}
	
				if (item.equals("ContentOfReport")) {
					dto.setContentOfReport(hmap.get("ContentOfReport"));
				}
	
				if (item.equals("CostAuditOrderDate")) {
					dto.setCostAuditOrderDate(hmap.get("CostAuditOrderDate"));
				}
				if (item.equals("CostAuditOrderNumber")) {
					dto.setCostAuditOrderNumber(hmap.get("CostAuditOrderNumber"));
				}
				if (item.equals("SRNNumberOfForm23C")) {
					dto.setSrnNumberOfForm23C(hmap.get("SRNNumberOfForm23C"));
				}
				if (item.equals("SRNNumberOfForm23CAdditional1")) {
					dto.setSrnNumberOfForm23CAdditional1(hmap
							.get("SRNNumberOfForm23CAdditional1"));
				}
				if (item.equals("SRNNumberOfForm23CAdditional2")) {
					dto.setSrnNumberOfForm23CAdditional2(hmap
							.get("SRNNumberOfForm23CAdditional2"));
				}
	
				if (item.equals("SRNNumberOfForm23CAdditional3")) {
					dto.setSrnNumberOfForm23CAdditional3(hmap
							.get("SRNNumberOfForm23CAdditional3"));
				}
	
				if (item.equals("SRNNumberOfForm23CAdditional4")) {
					dto.setSrnNumberOfForm23CAdditional4(hmap
							.get("SRNNumberOfForm23CAdditional4"));
				}
	
				if (item.equals("SRNNumberOfForm23D")) {
					dto.setSrnNumberOfForm23D(hmap.get("SRNNumberOfForm23D"));
				}
				if (item.equals("SRNNumberOfForm23DAdditional1")) {
					dto.setSrnNumberOfForm23DAdditional1(hmap
							.get("SRNNumberOfForm23DAdditional1"));
				}
				if (item.equals("SRNNumberOfForm23DAdditional2")) {
					dto.setSrnNumberOfForm23DAdditional2(hmap
							.get("SRNNumberOfForm23DAdditional2"));
				}
				if (item.equals("SRNNumberOfForm23DAdditional3")) {
					dto.setSrnNumberOfForm23DAdditional3(hmap
							.get("SRNNumberOfForm23DAdditional3"));
				}
				if (item.equals("SRNNumberOfForm23DAdditional4")) {
					dto.setSrnNumberOfForm23DAdditional4(hmap
							.get("SRNNumberOfForm23DAdditional4"));
				}
	
				if (item.equals("NameOfProductOrActivityGroup")) {
					dto.setNameOfProductOrActivityGroup(hmap
							.get("NameOfProductOrActivityGroup"));
				}
				if (item.equals("ProductOrActivityGroupCode")) {
					dto.setProductOrActivityGroupCode(hmap
							.get("ProductOrActivityGroupCode"));
				}
				if (item.equals("ProductOrActivityEightDigitCode")) {
					dto.setProductOrActivityEightDigitCode(hmap.get("ProductOrActivityEightDigitCode"));
				}
				if (item.equals("NameOfCostAccountantOrCostAccountantsFirmWhoHasCertifiedComplianceReportOfCompany")) {
					dto.setNameOfCostAccountantOrCostAccountantsFirm(hmap.get("NameOfCostAccountantOrCostAccountantsFirmWhoHasCertifiedComplianceReportOfCompany"));
				} 
				if (item.equals("DateOfSigningComplianceReportbyCostAccountant")) {
					dto.setDateOfSigningComplianceReportbyCostAccountant(hmap.get("DateOfSigningComplianceReportbyCostAccountant"));
				} 
				if (item.equals("DateOfBoardOfDirectorsMeetingInwhichAnnexureToComplianceReportWasApproved")) {
					dto.setDateOfBoardOfDirectorsMeetingCompliance(hmap.get("DateOfBoardOfDirectorsMeetingInwhichAnnexureToComplianceReportWasApproved"));
				} 
				// contentEquals gives the same result as equals for a String argument.
				if (item.contentEquals("NatureOfEmploymentOfCostAccountant")) {
					dto.setNatureOfEmploymentOfCostAccountant(hmap.get("NatureOfEmploymentOfCostAccountant"));
				}
				if(item.equals("SubheadingOfCETACode")) {
					dto.setSubheadingOfCetaCode(hmap.get("SubheadingOfCETACode"));
				}
				if(item.equals("CTACodeOfManufacturedProduct")) {
					dto.setCetaCodeOfManufacturedProduct(hmap.get("CTACodeOfManufacturedProduct"));
				}
				if(item.equals("SubheadingOfCTACode")) {
					dto.setSubheadingOfCetaCode(hmap.get("SubheadingOfCTACode"));
				}
				if(item.equals("SRNNumberOfFormCRA2")) {
					dto.setSrnNumberOfForm23CFormCRA2(hmap.get("SRNNumberOfFormCRA2"));
				}
				if(item.equals("DateOfSigningCostAuditReportAndAnnexureByCostAuditor")) {
					dto.setDateOfSigningCostAuditReportAndAnnexureByCostAuditor(hmap.get("DateOfSigningCostAuditReportAndAnnexureByCostAuditor"));
				}
				
				
			}
			
			// When serviceXBRLTool is the caller, this empties the static responseList.
			hmap.clear();
		}

		return dto;
	}

	/**
	 * Writes each DTO field into the caller's map under a fixed key, including null values. Some
	 * keys differ from the populateDto keys; for example, the company identifier goes under
	 * CinOfCompany.
	 */
	public void populatePrescrutinyCarDataMap(HashMap<String, String> prescrutinyCarDataMap, XBRLCARRequestDTO dto) {
		
		prescrutinyCarDataMap.put("CinOfCompany", dto.getCinOfCompany());
		prescrutinyCarDataMap.put("NameOfCompany", dto.getNameOfCompany());
		prescrutinyCarDataMap.put("DateOfStartOfReportingPeriod", dto.getDateOfStartOfReportingPeriod());
		prescrutinyCarDataMap.put("DateOfEndOfReportingPeriod", dto.getDateOfEndOfReportingPeriod());
		prescrutinyCarDataMap.put("DateOfStartOfFirstPreviousFinancialYear", dto.getDateOfStartOfFirstPreviousFinancialYear());
		prescrutinyCarDataMap.put("DateOfEndOfFirstPreviousFinancialYear", dto.getDateOfEndOfFirstPreviousFinancialYear());
		prescrutinyCarDataMap.put("DateOfBoardOfDirectorsMeeting", dto.getDateOfBoardOfDirectorsMeeting());
		prescrutinyCarDataMap.put("MembershipNumberOfMemberSigningReport", dto.getMembershipNumberOfMemberSigningReport());
		prescrutinyCarDataMap.put("NameOfMemberSigningReport", dto.getNameOfMemberSigningReport());
		prescrutinyCarDataMap.put("SrnNumberOfForm23CFormCRA2", dto.getSrnNumberOfForm23CFormCRA2());
		prescrutinyCarDataMap.put("SrnNumberOfForm23CFormCRA2Additional1", dto.getSrnNumberOfForm23CFormCRA2Additional1());
		prescrutinyCarDataMap.put("SrnNumberOfForm23CFormCRA2Additional2", dto.getSrnNumberOfForm23CFormCRA2Additional2());
		prescrutinyCarDataMap.put("SrnNumberOfForm23CFormCRA2Additional3", dto.getSrnNumberOfForm23CFormCRA2Additional3());
		prescrutinyCarDataMap.put("SrnNumberOfForm23CFormCRA2Additional4", dto.getSrnNumberOfForm23CFormCRA2Additional4());
		prescrutinyCarDataMap.put("DateOfSigningCostAuditReportAndAnnexureByCostAuditor", dto.getDateOfSigningCostAuditReportAndAnnexureByCostAuditor());
		prescrutinyCarDataMap.put("CetaCodeOfManufacturedProduct", dto.getCetaCodeOfManufacturedProduct());
		prescrutinyCarDataMap.put("ServiceCode", dto.getServiceCode());
		prescrutinyCarDataMap.put("ShareCapital", dto.getShareCapital());
		prescrutinyCarDataMap.put("NameOfRelatedParty", dto.getNameOfRelatedParty());
		prescrutinyCarDataMap.put("CinOfRelatedParty", dto.getCinOfRelatedParty());
		prescrutinyCarDataMap.put("ProductOrServiceCode", dto.getProductOrServiceCode());
		prescrutinyCarDataMap.put("AddressOfCompany", dto.getAddressOfCompany());
		prescrutinyCarDataMap.put("LevelOfRoundingUsedInCostStatements", dto.getLevelOfRoundingUsedInCostStatements());
		prescrutinyCarDataMap.put("ReportingCurrencyOfEntity ", dto.getReportingCurrencyOfEntity());
		prescrutinyCarDataMap.put("ContextIDs", dto.getContextIDs());
		prescrutinyCarDataMap.put("HashCode", dto.getHashCode());
		prescrutinyCarDataMap.put("ToolVersion", dto.getToolVersion());
		prescrutinyCarDataMap.put("TypeOfTaxanomy", dto.getTypeOfTaxanomy());
		prescrutinyCarDataMap.put("CostAuditOrderDate", dto.getCostAuditOrderDate());
		prescrutinyCarDataMap.put("CostAuditOrderNumber", dto.getCostAuditOrderNumber());
		prescrutinyCarDataMap.put("SrnNumberOfForm23C", dto.getSrnNumberOfForm23C());
		prescrutinyCarDataMap.put("SrnNumberOfForm23CAdditional1", dto.getSrnNumberOfForm23CAdditional1());
		prescrutinyCarDataMap.put("SrnNumberOfForm23CAdditional2", dto.getSrnNumberOfForm23CAdditional2());
		prescrutinyCarDataMap.put("SrnNumberOfForm23CAdditional3", dto.getSrnNumberOfForm23CAdditional3());
		prescrutinyCarDataMap.put("SrnNumberOfForm23CAdditional4", dto.getSrnNumberOfForm23CAdditional4());
		prescrutinyCarDataMap.put("SrnNumberOfForm23D", dto.getSrnNumberOfForm23D());
		prescrutinyCarDataMap.put("SrnNumberOfForm23DAdditional1", dto.getSrnNumberOfForm23DAdditional1());
		prescrutinyCarDataMap.put("SrnNumberOfForm23DAdditional2", dto.getSrnNumberOfForm23DAdditional2());
		prescrutinyCarDataMap.put("SrnNumberOfForm23DAdditional3", dto.getSrnNumberOfForm23DAdditional3());
		prescrutinyCarDataMap.put("SrnNumberOfForm23DAdditional4", dto.getSrnNumberOfForm23DAdditional4());
		prescrutinyCarDataMap.put("NameOfProductOrActivityGroup", dto.getNameOfProductOrActivityGroup());
		prescrutinyCarDataMap.put("ProductOrActivityGroupCode", dto.getProductOrActivityGroupCode());
		prescrutinyCarDataMap.put("ProductOrActivityEightDigitCode", dto.getProductOrActivityEightDigitCode());
		prescrutinyCarDataMap.put("ContentOfReport", dto.getContentOfReport());
		prescrutinyCarDataMap.put("NatureOfEmploymentOfCostAccountant", dto.getNatureOfEmploymentOfCostAccountant());
		prescrutinyCarDataMap.put("NameOfCostAccountantOrCostAccountantsFirmWhoHasCertifiedComplianceReportOfCompany",dto.getNameOfCostAccountantOrCostAccountantsFirm());
		prescrutinyCarDataMap.put("DateOfSigningComplianceReportbyCostAccountant",dto.getDateOfSigningComplianceReportbyCostAccountant());
		prescrutinyCarDataMap.put("DateOfBoardOfDirectorsMeetingInwhichAnnexureToComplianceReportWasApproved",dto.getDateOfBoardOfDirectorsMeetingCompliance());
		
		// The taxonomy is compared case-sensitively here. For CAR2015 and CAR2019, the eight-digit
		// code entry is overwritten with the subheading, which populateDto fills from
		// SubheadingOfCETACode or SubheadingOfCTACode.
		if(dto.getTypeOfTaxanomy().equals("CAR2015") || dto.getTypeOfTaxanomy().equals("CAR2019")) {
			prescrutinyCarDataMap.put("ProductOrActivityEightDigitCode", dto.getSubheadingOfCetaCode());
		}
	}

	/**
	 * Chooses the CommanUtility builder by taxonomy, ignoring case. COM2012 uses the compliance
	 * builder, which does not receive productServiceMap, and an unrecognised taxonomy returns an
	 * empty string.
	 */
	public String prepareDataForPrescrutiny(
			HashMap<String, String> someKeyPointMap, String typeTaxanomy) {

		String xbrlDataElementDtoToJson = "";
		CommanUtility utility = new CommanUtility();

		if(typeTaxanomy.equalsIgnoreCase("COM2012")) {
			xbrlDataElementDtoToJson = utility.prepareDataForCompliancePrescrutiny(someKeyPointMap);	
		}
		
		// The CAR builders read productServiceMap as the most recent serviceXBRLTool call left it,
		// so that call must come first for the same filing.
		if (typeTaxanomy.equalsIgnoreCase("CAR2012")) {
			xbrlDataElementDtoToJson = utility.prepareDataForCAR2012Prescrutiny(someKeyPointMap, productServiceMap);
		}

		if (typeTaxanomy.equalsIgnoreCase("CAR2015")) {

			xbrlDataElementDtoToJson = utility.prepareDataForCAR2015Prescrutiny(someKeyPointMap, productServiceMap);

		}
		
		if (typeTaxanomy.equalsIgnoreCase("CAR2019")) {

			xbrlDataElementDtoToJson = utility.prepareDataForCAR2019Prescrutiny(someKeyPointMap, productServiceMap);

		}

		return xbrlDataElementDtoToJson;
	
	}

}
