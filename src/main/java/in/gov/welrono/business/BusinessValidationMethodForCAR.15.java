package in.gov.welrono.business;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.ViewDomainMember;

import in.gov.welrono.gui.Starter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Months;

public class BusinessValidationMethodForCAR {
	public static String CURRENT_YEAR = null;
	public static String FIRST_PREV_YEAR = null;
	public static String FILING_DATE_VALUE = null;

	/*
	 * Item1 should be mandatory when period is more than Date
	 */
	public static String mandateIfPeriodIsMoreThanDate(
			BaseBusinessObject baseObj, String itemToMandate,
			String depPeriod, String depDate, String containingDocument,
			boolean duration) {

		StringBuilder error = new StringBuilder("");
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		if (baseObj != null && isValidReport(containingDocument)) {

			// Check if list of applicable item contains this element
			if (BaseBusinessObject.getApplicableMap().get(
					"COMMON_APPLICABLELIST") != null
					&& ((ArrayList<String>) BaseBusinessObject.getApplicableMap()
							.get("COMMON_APPLICABLELIST"))
							.contains(itemToMandate)) {

				if(CURRENT_YEAR!=null) {
					
					for (ContextModel cm : baseObj.getContextItems().keySet()) {

						// Only non-dimensional instant contexts of the current year are checked,
						// and the check is skipped while CURRENT_YEAR is unset.
						if (cm.viewScenario == null
								&& getYrValueFromContext(cm).equals(CURRENT_YEAR)

								&& cm.getPeriod().getInstant() != null) {

							try {
								// Dates are parsed as yyyy-MM-dd in the default time zone; a
								// missing dependent item or an unparsable value throws and is only
								// logged, so no error is reported for that context.
								Date maxD = formatter.parse(depDate);

								XBRLItemModel startDateOfReporting = baseObj
										.getContextItems().get(cm).get(depPeriod);
								Date date = formatter
										.parse(startDateOfReporting
												.getElementValue());
								// A date equal to depDate does not make the item mandatory; only a
								// strictly later date does.
								if (date.after(maxD)
										&& (baseObj.getContextItems().get(cm)
												.get(itemToMandate) == null)) {
									error.append(
											"Element '")
											.append(itemToMandate)
											.append("' is mandatory "
													+ "if '")
											.append(depPeriod)
											.append("' is more than '")
											.append(depDate)

											.append("'.")
											.toString();

								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}
				}

			}
		}

		if (error.toString().length() > 0)
			return (error.toString());

		else
			return null;
	}

	/*
	 * Item1 should be mandatory when filing date is before the given date
	 */
	public static String mandateIfPeriodIsLessThanDate(
			BaseBusinessObject baseObj, String itemToMandate,
			String depPeriod, String depDate, String containingDocument,
			boolean duration) {

		StringBuilder error = new StringBuilder("");

		// FILING_DATE_VALUE must be set before this is called, since a null value throws here;
		// only the exact value "Before" triggers the check.
		if (baseObj != null && 
			FILING_DATE_VALUE.equals("Before") ) {

			// The item counts as present in any context, so the period and date arguments are used
			// only in the message.
			ArrayList<XBRLItemModel> item = baseObj.getItems().get(itemToMandate);
			if (item == null) {
				error.append(
						"Element '")
						.append(itemToMandate)
						.append("' is mandatory "
								+ "if '").append(depPeriod)
						.append("' is less than '")

						.append(depDate)

						.append("'.").toString();
			}

		}

		if (error.toString().length() > 0)
			return (error.toString());

		else
			return null;
	}

	/*
	 *  atleast one dimensional member should be present
	 */
	public static String validateAtleastOneDimensionalMemberIsYes(
			BaseBusinessObject obj, String itemName, String axisName, String containingDocument) {
		StringBuilder error = new StringBuilder();
		
		if (obj != null && isValidReport(containingDocument)) {
			boolean flag = false;
			
			if (obj.getItems().containsKey(itemName)) {
				for (XBRLItemModel item : obj.getItems().get(itemName)) {
					// Only dimensional contexts with a typed dimension on the given axis count; a
					// value of "true" or "1", ignoring case and whitespace, satisfies the rule.
					if(item.getContextModel().viewScenario!=null && !item.getContextModel().viewScenario.typedDimension
							.isEmpty()) {
						if(item.getContextModel().viewScenario.typedDimension
							.containsKey(axisName)) {
							
							if (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) {
								// valid case.
								flag = true;
							}
							
						}
					}
				}
			}

			// The error is reported when no item exists at all, as well as when none is true.
			if (flag == false) {
				error.append("Value of element '").append(itemName).append("' should be 'true/yes' for atleast one dimensional member.\n");
			}

		}

		if (error.toString().length() > 0)
			return (error.toString());

		else
			return null;
	}
	
	
	
	/*
	 * Months from start date to end date (both inclusive) should be equal to
	 * the duration item, values taken from any context
	 */
	public static String validateDateDifferenceEqualToPeriod2015(
			BaseBusinessObject objBaseBusinessObject, String startDateTag, 
			String endDateTag,String depPeriod,
			String containingDocument) {
		
		StringBuilder error = new StringBuilder("");

		// The dates are looked up across all contexts, but the check only runs while at least one
		// context has no scenario; the loop below serves only as that gate.
		if (objBaseBusinessObject != null && isValidReport(containingDocument)) {
			
			// The three values may come from different contexts, and when several contexts carry
			// the same tag, the one visited last in key-set order wins.
			Map<String, String> datesDurationMap = checkTagForDuration(objBaseBusinessObject,startDateTag, endDateTag,depPeriod);
			Map<ContextModel, HashMap<String, XBRLItemModel>> mapContextModel = objBaseBusinessObject.getContextItems();
			Set<ContextModel> keysContextModel = mapContextModel.keySet();
			if (keysContextModel != null) {
				for (ContextModel context : keysContextModel) {
					
					if (context.viewScenario != null )
						continue;
					
						if (
								datesDurationMap!=null && datesDurationMap.get("durationValue")!=null &&
								datesDurationMap.get("startDateValue")!=null &&
										datesDurationMap.get("endDateValue")!=null
								) {
							
								String strEndReporting = datesDurationMap.get("endDateValue");
								String strStartReporting = datesDurationMap.get("startDateValue");
								String strdepPeriod = datesDurationMap.get("durationValue");
								
								if (strEndReporting != null && strStartReporting != null ) {
								
								
								// A date that fails to parse is only logged, so the loop moves on
								// to the next context and tries the same values again.
								try {
									Date dateStart = new SimpleDateFormat("yyyy-MM-dd").parse(strStartReporting);
									DateTime dateStartTime = new DateTime(dateStart);
									
									Date dateEnd = new SimpleDateFormat("yyyy-MM-dd").parse(strEndReporting);
									DateTime dateEndTime = new DateTime(dateEnd);
									
									// Joda counts whole months between the two instants; the +1
									// makes both ends inclusive, e.g. 2015-04-01 to 2016-03-31
									// gives 11 whole months, so 12 is compared.
									Months d = Months.monthsBetween(dateStartTime, dateEndTime);
									
									String monthsDiff = String.valueOf(d.getMonths()+1);

									// The month count and the duration are compared as strings, so
									// a duration written as "12.0" or " 12" fails even when the
									// numbers agree.
									if (!monthsDiff.equals(strdepPeriod)){

										error.append(new StringBuilder("Difference between '").append(endDateTag).append("' & '")
												.append(startDateTag).append("' should be equal to ")
												.append(depPeriod).append(". \n")
												.toString());
									}
									// the dates are context independent, so one check is enough
									break;
								} catch (ParseException e) {
									e.printStackTrace();
								}
								
							}
							
						}
				}
			}
		}

		if (error.length() < 1)
			return null;
		else
			return error.toString();
		}

		
	/*
	 * Collects the duration, start date and end date values found in any
	 * context; a later context overwrites an earlier one
	 */
	public static Map<String, String> checkTagForDuration(
			BaseBusinessObject objBaseBusinessObject, String startDateTag, 
			String endDateTag,String depPeriod) {
		
		
		Map<ContextModel, HashMap<String, XBRLItemModel>> mapContextModel = objBaseBusinessObject.getContextItems();
		Set<ContextModel> keysContextModel = mapContextModel.keySet();
		Map<String, String> datesDurationMap = new HashMap<String, String>();
		
					for (ContextModel context : keysContextModel) {
					
						if (mapContextModel.get(context).get(depPeriod) != null){
						
							String depVal = mapContextModel.get(context).get(depPeriod).getElementValue();
							datesDurationMap.put("durationValue", depVal);
						}
						if (mapContextModel.get(context).get(startDateTag) != null){
							
							String startDateVal = mapContextModel.get(context).get(startDateTag).getElementValue();
							datesDurationMap.put("startDateValue", startDateVal);
						}
						if (mapContextModel.get(context).get(endDateTag) != null){
						
							String endDateVal = mapContextModel.get(context).get(endDateTag).getElementValue();
							datesDurationMap.put("endDateValue", endDateVal);
						}
					}
				return datesDurationMap;
		}
	


	/*
	 * Months between end date and start date should be equal to the period item
	 */

	public static String validateDateDifferenceEqualToPeriod(
			BaseBusinessObject objBaseBusinessObject, String endDateTag,
			String startDateTag, String depPeriod, String containingDocument) {
		StringBuilder error = new StringBuilder("");

		if (objBaseBusinessObject != null && isValidReport(containingDocument)) {
			Map<ContextModel, HashMap<String, XBRLItemModel>> mapContextModel = objBaseBusinessObject.getContextItems();
			Set<ContextModel> keysContextModel = mapContextModel.keySet();
			if (keysContextModel != null) {
				for (ContextModel context : keysContextModel) {
					
					if (context.viewScenario != null)
						continue;
						if (
								mapContextModel.get(context)
								.get(endDateTag) != null
								&& mapContextModel.get(context).get(
										startDateTag) != null
										&& mapContextModel.get(context).get(depPeriod) != null
								&& mapContextModel.get(context)
									.get(endDateTag).getElementValue() != null &&
										mapContextModel.get(context).get(
												startDateTag).getElementValue() != null
												&& mapContextModel.get(context).get(depPeriod).getElementValue() != null) {
									
							String strEndReporting = mapContextModel.get(context)
											.get(endDateTag).getElementValue();
							String strStartReporting = mapContextModel.get(context)
									.get(startDateTag).getElementValue();
									String strdepPeriod = mapContextModel.get(context).get(depPeriod).getElementValue();
							
							if (strEndReporting != null && strStartReporting != null ) {
								try {
									Date dateStart = new SimpleDateFormat("yyyy-MM-dd").parse(strStartReporting);
									DateTime dateStartTime = new DateTime(dateStart);
									
									Date dateEnd = new SimpleDateFormat("yyyy-MM-dd").parse(strEndReporting);
									DateTime dateEndTime = new DateTime(dateEnd);
									
									// Months are counted from end to start, so an end date after
									// the start date yields a negative count, e.g. start
									// 2014-04-01 and end 2015-04-01 give -12.
									Months d = Months.monthsBetween(dateEndTime, dateStartTime);
									
									// Unlike the 2015 variant, no month is added here, so the ends
									// are not counted inclusively.
									String monthsDiff = String.valueOf(d.getMonths());

									if (!monthsDiff.equals(strdepPeriod)){

										error.append("Difference between '")
												.append(endDateTag)
												.append("' & '").append(startDateTag)
												.append("' should be equal to ")
												.append(depPeriod)
												.append(". \n").toString();
									}
								} catch (ParseException e) {
									e.printStackTrace();
								}
								
							}
						
					}else{
						error.append("Either ").append(endDateTag)
						.append(" or ").append(startDateTag).append(" or ").append(depPeriod)
						.append(" is not present.\n").toString();
					}
					}
			}
		}
		if (error.length() < 1)
			return null;
		else
			return error.toString();
	}



	/*
	 * Item should be of n digits
	 */
	public static String validateNumberOfDigits(
			BaseBusinessObject objBaseBusinessObject, String itemName,
			int digits, String containingDocument) {
		StringBuilder error = new StringBuilder("");

		if (objBaseBusinessObject != null && isValidReport(containingDocument)) {
			Map<ContextModel, HashMap<String, XBRLItemModel>> mapContextModel = objBaseBusinessObject.getContextItems();
			Set<ContextModel> keysContextModel = mapContextModel.keySet();
			if (keysContextModel != null) {
				for (ContextModel context : keysContextModel) {
					
					if (context.viewScenario != null)
						continue;
						if (  mapContextModel.get(context)
								.get(itemName) != null ) {
							
							if(mapContextModel.get(context)
									.get(itemName).getElementValue() != null) {
									
							String strItemName = mapContextModel.get(context)
											.get(itemName).getElementValue();
							
								// This counts characters, not digits, so signs, decimal points or
								// spaces count toward the length.
								if (strItemName.length() != digits) {

										error.append("Element ").append(itemName)
												.append(" should be of ").append(digits)
												.append(" digits.\n").toString();
								}

						}
					}
				}

				// This returns inside the guard; when the guard fails, the null below is returned.
				if (error.length() > 0)
					return error.toString();
				else
					return null;
			}
		}
		return null;
	}

	/*
	 * Item should be maximum of n digits
	 */
	public static String validateMaxNumberOfDigits(
			BaseBusinessObject objBaseBusinessObject, String itemName,
			int digits, String containingDocument) {
		StringBuilder error = new StringBuilder("");

		if (objBaseBusinessObject != null && isValidReport(containingDocument)) {
			Map<ContextModel, HashMap<String, XBRLItemModel>> mapContextModel = objBaseBusinessObject.getContextItems();
			Set<ContextModel> keysContextModel = mapContextModel.keySet();
			if (keysContextModel != null) {
				for (ContextModel context : keysContextModel) {
					
					if (context.viewScenario != null)
						continue;
						if (  mapContextModel.get(context)
								.get(itemName) != null ) {
							
							if(mapContextModel.get(context)
									.get(itemName).getElementValue() != null) {
									
							String strItemName = mapContextModel.get(context)
											.get(itemName).getElementValue();
							
								// As above, this is a character count, so "-12" is three long.
								if (strItemName.length() > digits) {

										error.append("Element ").append(itemName)
												.append(" should be of maximum ").append(digits)
												.append(" digits.\n").toString();
								}

						}
					}
				}

				if (error.length() > 0)
					return error.toString();
				else
					return null;
			}
		}
		return null;
	}


	/*
	 * Item date of the current year should be on or after the given date
	 */
	public static String dateShouldBeOnOrAfterPeriod(
			BaseBusinessObject baseObj,
			String itemName,
			String datePeriod,
			String containingDocument) {
		StringBuilder error = new StringBuilder("");
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		if (baseObj != null && isValidReport(containingDocument)) {
			
			if(CURRENT_YEAR!=null) {
			for (ContextModel cm : baseObj.getContextItems().keySet()) {

				if (cm.viewScenario == null
						&& getYrValueFromContext(cm).equals(CURRENT_YEAR)

						&& cm.getPeriod().getInstant() != null
						&&
						baseObj.getContextItems().get(cm)
								.get(itemName) != null) {
					
						try {
							Date maxD = formatter.parse(datePeriod);

							XBRLItemModel startDateOfReporting = baseObj
									.getContextItems().get(cm)
									.get(itemName);
							Date date = formatter.parse(startDateOfReporting
									.getElementValue());
							// Equal to the given date passes; only a strictly earlier date is an
							// error.
							if (!date.after(maxD) && !date.equals(maxD)){
								error.append(
										"Value for the element '")
										.append(itemName)
										.append("', should be on or after ")
										.append(datePeriod)
										.append(", for current year\n")
										.toString();

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
				


				}
			}
			}

		}
		if (error.toString().length() > 0)
			return (error.toString());
		else
			return null;
	}

	/*
	 * Item date of the current year should be before the given date
	 */
	public static String dateShouldBeBeforePeriod(
			BaseBusinessObject baseObj, String itemName,
			String datePeriod, String containingDocument) {
		StringBuilder error = new StringBuilder("");
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");


		
		
		if (baseObj != null && isValidReport(containingDocument)) {

			if(CURRENT_YEAR!=null) {
			for (ContextModel cm : baseObj.getContextItems().keySet()) {

					if (cm.viewScenario == null
							&& getYrValueFromContext(cm).equals(CURRENT_YEAR)

							&& cm.getPeriod().getInstant() != null
							&&
							baseObj.getContextItems().get(cm)
									.get(itemName) != null) {
						
							try {
								Date maxD = formatter.parse(datePeriod);
	
								XBRLItemModel startDateOfReporting = baseObj
										.getContextItems().get(cm).get(itemName);
								Date date = formatter.parse(startDateOfReporting
										.getElementValue());
								// A date equal to the given date fails, since the date must be
								// strictly before it.
								if (!date.before(maxD)){
										error.append("Value for the element '")
										.append(itemName)
										.append("', should be before ")
																

										.append(datePeriod)
										.append(", for current year\n")
										.toString();

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
					
	
	
					}
				}
			}

		}
		if (error.toString().length() > 0)
			return (error.toString());
		else
			return null;
	}



	/*
	 * Depending on whether the entity deals in services or manufactured
	 * products, the matching item should be equal to its dependent item for
	 * current and previous year
	 */

	public static String shouldBeEqualToOtherElementsValueForProductOrService(
			String productOrService, String toBeCheckedService, String depTagService,
			String toBeCheckedProduct, String depTagProduct, 
			BaseBusinessObject baseObj
			) {
		StringBuilder error = new StringBuilder();
		String checkItem = null;
		// baseObj is dereferenced here before the null checks further down, so a null argument
		// throws here.
		if (baseObj.getItems().get(productOrService) != null) {

			// the last dimensional value decides the kind
			for (XBRLItemModel item : baseObj.getItems().get(
					productOrService)) {

				if (item.getContextModel().viewScenario == null) {
					continue;
				} else {
					if (item.getElementValue().equals("Service")) {
						checkItem = "Service";
					} else {
						checkItem = "Manufactured Product";
					}
				}

			}

		}

		if (checkItem != null && checkItem.equals("Service")) {

			if (baseObj != null
					&& baseObj.getItems().get(toBeCheckedService) != null) {

				for (XBRLItemModel item : baseObj.getItems().get(
						toBeCheckedService)) {
					
					// The && binds before the ||, so this reads as current year when set, or
					// previous year when set.
					if(CURRENT_YEAR!=null && 
							getYrValueFromContext(item.getContextModel())
								.equals(CURRENT_YEAR) || 
							(FIRST_PREV_YEAR!=null && 
									getYrValueFromContext(item.getContextModel())
									.equals(FIRST_PREV_YEAR)) ) {
					
					XBRLItemModel depTagItem =baseObj
							.getContextItems().get(item.getContextModel())
							.get(depTagService);

					// Values within 1e-9 of each other count as equal, which absorbs floating
					// point noise from parsing.
					if (depTagItem != null && Math.abs(getValueOf(item.getElement()) 
							-getValueOf(depTagItem.getElement())) > 0.000000001d) {

							error.append("Value for element '")
							.append(toBeCheckedService)
							.append("' should be equal to value of element '")
							.append(depTagService)
							.append("' ,")
									.append(getEffectiveDate(item.getContextModel()))
									.append("\n")
									.toString();

					}
				}
				}
				
			}
		}
		
		
		
		if (checkItem!=null && checkItem.contains("Manufactured Product")) {

			if (baseObj != null
					&& baseObj.getItems().get(toBeCheckedProduct) != null) {

				for (XBRLItemModel item : baseObj.getItems().get(
						toBeCheckedProduct)) {
					
					if(CURRENT_YEAR!=null && 
							getYrValueFromContext(item.getContextModel())
								.equals(CURRENT_YEAR) || 
							(FIRST_PREV_YEAR!=null && 
									getYrValueFromContext(item.getContextModel())
									.equals(FIRST_PREV_YEAR)) ) {
					
					XBRLItemModel depTagItem =baseObj
							.getContextItems().get(item.getContextModel())
							.get(depTagProduct);

					
					if (depTagItem != null 
							&& Math.abs(getValueOf(item.getElement()) 
									-getValueOf(depTagItem.getElement())) > 0.000000001d) 
							
					{

							error.append("Value for element '")
							.append(toBeCheckedProduct)
							.append("' should be equal to value of element '")
							.append(depTagProduct)
							.append("' ,")
									.append(getEffectiveDate(item.getContextModel()))
									.append("\n")
									.toString();

					}
				}
				}
				
			}
		}

		if (error.toString().length() == 0)
			return null;
		else
			return (error.toString());
	}

	public static String validateTableMandatoryForSelectSector(
			String containingDocument, String tableName, String roleName,
			BaseBusinessObject baseObj, String sourceItem, String periodToCheck, 
			String sector) {

		StringBuilder error = new StringBuilder();
		HashMap<ContextModel.Period, ArrayList<ContextModel>> foundContexts = 
				new HashMap<ContextModel.Period, ArrayList<ContextModel>>();
		
		String axisName="";
		// The axis depends on the selected taxonomy; for any other taxonomy the name stays empty,
		// and the lookup of the typed member below returns nothing.
		if(Starter.selectedTaxonomy.trim().equals("CAR2012") || 
				Starter.selectedTaxonomy.trim().equals("COM2012") 
				) {
			axisName="IdentificationOfProductOrActivityGroupAxis";
		}
		
		if(Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019") 
				) {
			axisName="IdentificationOfManufacturedProductOrServiceAxis";
		}
		
		if (baseObj != null && isValidReport(containingDocument)) {
			
			ArrayList<ContextModel.Period> periodsToMatch = 
					new ArrayList<ContextModel.Period>();
			
			Map<String, ArrayList<XBRLItemModel>> itemsListMap = 
					baseObj.getItems();
			ArrayList<XBRLItemModel> itemsList = null;
			itemsList = BusinessValidationMethodForCAR.getListOfCurrentAndPrevItem(sourceItem, itemsListMap);
			
			// group the dimensional contexts having the selected sector by period
			if(itemsList!=null){
				for (XBRLItemModel xbrlItem : itemsList) {
					boolean checkItem = false;
					if (xbrlItem.getContextModel().viewScenario == null)
						continue;

					
					// Only "current", ignoring case, narrows to the current year; any other value,
					// including null, accepts every year.
					if (periodToCheck != null
							&& periodToCheck.equalsIgnoreCase("current")) {

						if (BusinessValidationMethodForCAR.getYrValueFromContext(
								xbrlItem.getContextModel()).equalsIgnoreCase(
								CURRENT_YEAR)) {
							checkItem = true;
						}

					} else {
						checkItem = true;
					}
					
					if(checkItem) {
						if(xbrlItem.getElementValue().trim().equalsIgnoreCase(sector)){
						

						// periodsToMatch keeps the first-seen order of periods for the messages,
						// while foundContexts holds each period's distinct contexts.
						if(!periodsToMatch.contains(xbrlItem.getContextModel().getPeriod()))
						{
							periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
							foundContexts.put(xbrlItem.getContextModel().getPeriod(), 
									new ArrayList<ContextModel>());
						}
						
						if(!foundContexts.get(xbrlItem.getContextModel().getPeriod())
								.contains(xbrlItem.getContextModel()))
						{
							foundContexts.get(xbrlItem.getContextModel().getPeriod())
							.add(xbrlItem.getContextModel());
						}
					}
				}
			}
			}
			
			for(ContextModel.Period period : periodsToMatch) {
				// Judging by the branches below, 0 means the table is absent and 1 means it is
				// present; any other value is not reported.
				int tablePresent = BusinessValidationMethodForCAR.isTablePresent(baseObj, roleName,
						tableName, period);

				if (tablePresent == 0) {
					// error if table is not present

					String msg = "";
					
					for(ContextModel cm : foundContexts.get(period)) {
						ViewDomainMember vdm = cm.viewScenario.typedDimension.get(axisName);
						
						// Every domain member of the typed dimension on the axis is listed, so
						// contexts sharing a member repeat it in the message.
						for (String domMem : vdm.domainMembers.keySet()) {
							
							msg = msg + " , " + "'"+vdm.domainMembers.get(domMem)+"'" ;
						}
					}
					// This drops the leading " ," but leaves a leading space before the first
					// member; when no member name was collected, the string is empty and this
					// throws.
					msg = msg.substring(2);
					
					error.append("Item(s) for ")
							.append(tableName)
							.append(" {")
							.append(roleName)
							.append("} should be present ")							
							.append(period)
							.append(" as value of item '")
							.append(sourceItem)
							.append("' is '")
							.append(sector)
							.append("'")
							.append(" for typed-member(s) : [ ")
							.append(msg)
							.append(" ]\n").toString();
				
				} else if (tablePresent == 1) {
					// check if all the mandatory items are present
					String errorMsg = checkIfAllMandatoryItemsArePresentOnGiven(
							baseObj, tableName, roleName, period,
							foundContexts.get(period));
					// An empty or null result from the item check means no missing items.
					if (errorMsg != null && !errorMsg.equals("")) {
						error.append(errorMsg);
					}
				}

			}

		}

		if (error.length() < 1)
			return null;
		else
			return error.toString();
	}
	
}
