package in.gov.welrono.business;
import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.HyperCube;

import in.gov.welrono.gui.Starter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BusinessValidationMethodForCAR {
	/**
	 * Class used to perform business validations.
	 */
	
	public static String CURRENT_YEAR = null;
	public static String FIRST_PREV_YEAR = null;
	public static String SECOND_PREV_YEAR = null;
	/**
	 * These are static and shared by every call, so values set for one filing carry over to later
	 * validations until they are overwritten.
	 */
	public static ArrayList<ContextModel.Period> twoPeriodList=new ArrayList<ContextModel.Period>();
	public static String SECTOR_SELECTED=null;
	public static String FILING_DATE_VALUE=null;
	public static HashMap<String,String> contextRefListforProductOrService=new HashMap<String,String>();
	public static List <String> contextRefListforProduct=new ArrayList<String>();
	public static List <String> contextRefListforService=new ArrayList<String>();
	
	public static List <String> domainListforProduct=new ArrayList<String>();
	public static List <String> domainListforService=new ArrayList<String>();
	
	
	/**
	 * Fills CURRENT_YEAR, FIRST_PREV_YEAR and SECOND_PREV_YEAR from the latest three dates,
	 * formatted as yyyy-MM-dd. Fields with no matching date keep their earlier values; they are
	 * not reset to null.
	 */
	public static void setCurrPrevand2ndPrevYearMeaning(BaseBusinessObject baseObj) {

		if (baseObj != null) {
			Date datelist[] = getDateList(baseObj);
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			// getDateList can return null when no context yields a parseable date, and reading
			// length would then throw.
			if (datelist.length == 1) {
				CURRENT_YEAR = formatter.format(datelist[0]);
			} else if (datelist.length == 2) {
				CURRENT_YEAR = formatter.format(datelist[0]);
				FIRST_PREV_YEAR = formatter.format(datelist[1]);
			} else if (datelist.length > 2) {
				CURRENT_YEAR = formatter.format(datelist[0]);
				FIRST_PREV_YEAR = formatter.format(datelist[1]);
				SECOND_PREV_YEAR = formatter.format(datelist[2]);
			}
		}

	}
	/**
	 * Returns the distinct reporting dates across all contexts, latest first. Any string that
	 * fails to parse becomes null and is dropped in sortDates. The method returns null only when
	 * no date survives.
	 */
	public static Date[] getDateList(BaseBusinessObject baseObj){

		Set<ContextModel.Period> setofperiod= new HashSet<ContextModel.Period>();
		Set<String> datesSet = new HashSet<String>();
		for (String contextTag : baseObj.getContexts().keySet()) {
			setofperiod.add(baseObj.getContexts().get(contextTag).getPeriod());
		}
		// Instant periods contribute their instant and duration periods contribute their end date.
		// A period that has neither, or that mixes instant with start or end, adds no date.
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
		// With a single reporting date, a date one year earlier is added so that a previous year
		// always exists. For example, 2023-03-31 also yields 2022-03-31.
		if (datesSet.size() == 1) {
			List<String> dateList= new ArrayList<String>(datesSet);
			String dateStr=dateList.get(0);
			LocalDate date =LocalDate.parse(dateStr);
			date = date.minusYears(1);
			dateStr=date.toString();
			datesSet.add(dateStr);
		}
		Date[] arrayListDate = new Date[datesSet.size()];
		int i = 0;
		for (String strdate : datesSet) {
			Date date = getDateFromStringFormatDates(strdate);
			arrayListDate[i] = date;
			i++;
		}
		Set<Date> setSorted = sortDates(arrayListDate);
		Date []dateArray = null;
		if (!setSorted.isEmpty()) {
			dateArray = new Date[setSorted.size()];
			int index = 0;
			for (Date dateItem : setSorted) {
				dateArray[index] = dateItem;
				index++;
			}
			return dateArray;
		} else {
			return dateArray;

		}
	}
	
	/**
	 * On a parse failure this prints the stack trace and returns null instead of throwing.
	 */
	private static Date getDateFromStringFormatDates(String strDate){
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date retDate =null;
		try {
			retDate = formatter.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return retDate;
	}

	public static Set<Date> sortDates(Date[] dates){
		 Set<Date> sortedList = new TreeSet<Date>(new Comparator<Date>() {

	            @Override
	            public int compare(final Date date1, final Date date2) {
	                // Sorts newest first: an earlier date ranks after a later one, so index 0 of
	                // the result is the latest date. Equal dates compare as 0, so the TreeSet
	                // keeps only one of them.
	                if (date1.before(date2)) {
	                    return 1;
	                } else if (date2.before(date1)) {
	                    return -1;
	                } else {
	                    return 0;
	                }
	            }
	        });

	        for (final Date date : dates) {
	        	if(date!=null)
	        		sortedList.add(date);
	        }

	        return sortedList;
	    }
	
	
	/**
	 * Returns null when every context passes. The format of each identifier is checked only when
	 * all contexts share one scheme, either all CIN or all FCRN. Mixed schemes produce a single
	 * message instead of per-context format errors.
	 */
	public static String validateCINofFCRN(BaseBusinessObject baseObj) {
		StringBuilder error = new StringBuilder();
		boolean flag = false;
		boolean allCinorFCRN = false;
		int count1 = 0,count2=0;
		if (baseObj != null && baseObj.getContextItems() != null && !baseObj.getContextItems().isEmpty()) {
			for (String ss : baseObj.getContexts().keySet()) {
				ContextModel cm = (ContextModel) baseObj.getContexts().get(ss);
				if (!cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/CIN") &&
						!cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/FCRN")) {
					error.append("The scheme in the context with id : '" + cm.getId()
							+ "' must be 'http://www.welrono.gov.in/CIN' - for Indian Companies" 
							+" or 'http://www.welrono.gov.in/FCRN' - for Foreign Companies.\n");
				}
				if(cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/CIN"))
					count1++;
				if(cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/FCRN"))
					count2++;
			}
			
			// Comparing counts with the total number of contexts shows whether every context used
			// the same scheme.
			if (baseObj.getContexts().size() == count1|| baseObj.getContexts().size() == count2)
			{	
				allCinorFCRN = true;
			}
			if (!allCinorFCRN)
			{
				error.append("The scheme in all the contexts must be of same type i.e. either 'http://www.welrono.gov.in/CIN' - for"
								+ " Indian Companies or 'http://www.welrono.gov.in/FCRN' - for Foreign Companies.\n");
			}
			else if (allCinorFCRN)
			{
				for (String ss : baseObj.getContexts().keySet()) {
					ContextModel cm = (ContextModel) baseObj.getContexts().get(ss);
					flag = false;
					if (cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/CIN")) 
					{
						if (!isValidCINorFCRN("CIN", cm.getEntity().getIdentifier())) 
							flag = true;
					} else if (cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/FCRN")) 
					{
						if (!isValidCINorFCRN("FCRN", cm.getEntity().getIdentifier())) 
							flag = true;
					} 
					if (flag) {
						error.append("For context with id : '" + cm.getId()
								+ "', value for Identifier Scheme is of incorrect format.\n");
					}
				}
			}
		}
		if (error.length() > 0) {
			return error.toString();
		}
		return null;
	}
	
	private static boolean isValidCINorFCRN(String cinORfcrn, String valueForCINorFCRN) {
		boolean isValid=false;
		if(cinORfcrn.equalsIgnoreCase("CIN")){
			if(valueForCINorFCRN!=null){
				// The length check comes before the regex, so only 21-character CINs and
				// 6-character FCRNs can match. The anchored pattern alone would already force
				// those lengths.
				if(valueForCINorFCRN.length()==21){
					String strRegexpattern="^[A-Za-z][0-9]{5}[A-Za-z]{2}[0-9]{4}[A-Za-z]{3}[0-9]{6}$";
					Pattern objPattern=Pattern.compile(strRegexpattern);
					Matcher objMatcher=objPattern.matcher(valueForCINorFCRN);
					isValid=objMatcher.find()?true:false;
				}
			}
		}
		if(cinORfcrn.equalsIgnoreCase("FCRN")){
			if(valueForCINorFCRN!=null){
				if(valueForCINorFCRN.length()==6){
					String strRegexpattern="^F[A-Za-z0-9]{5}$";
					Pattern objPattern=Pattern.compile(strRegexpattern);
					Matcher objMatcher=objPattern.matcher(valueForCINorFCRN);
					isValid=objMatcher.find()?true:false;
				}
			}
		}
		
		return isValid;
	}
	private static NonFractionNumericTypeHandler fractionNumericTypeHandler = new NonFractionNumericTypeHandler();

	/**
	 * Takes the first CorporateIdentityNumberOrForeignCompanyRegistrationNumber fact found in any
	 * context. Every context identifier is then compared to it, trimmed and ignoring case. When no
	 * such fact exists, nothing is reported.
	 */
	public static String validateCinOfCompany(BaseBusinessObject baseObj) {
		String strCIN = null;
		XBRLItemModel item = null;
		StringBuilder error = new StringBuilder();
		for (ContextModel context : baseObj.getContexts().values()) {
			if(baseObj.getContextItems().get(context)==null)
				continue;
			item = (XBRLItemModel) baseObj.getContextItems().get(context).get("CorporateIdentityNumberOrForeignCompanyRegistrationNumber");
			if (item != null)
				break;
		}
		for (ContextModel context : baseObj.getContexts().values()) {
			strCIN = context.getEntity().getIdentifier();
			if (strCIN != null) {
				if (strCIN != null) {
					if (item != null) {
						if (!strCIN.trim().equalsIgnoreCase(item.getElementValue().trim())) {
							error.append("CIN/FCRN provided in identifier should be equal to 'CorporateIdentityNumberOrForeignCompanyRegistrationNumber' for ContextId ["
									+ context.getId() + "]\n");
						}
					}
				}
			}
		}
		if (error.toString().length() == 0) {
			return null;
		}
		return error.toString();
	}
	/**
	 * Only runs for the compliance-or-cost-audit report type. Every item of the named table, apart
	 * from the configured skips, must carry each axis mandatory for that table. Each item gets one
	 * message naming the first missing axis.
	 */
	public static String checkAxisMandatoryInTable(BaseBusinessObject obj,String Table,String ELR, String Applicableto) {
		StringBuilder error = new StringBuilder();
		if (obj != null && Applicableto.equals(Starter.complianceOrCostAuditReport.toString()))  {
			if (Starter.presRoleTohyperToitems.get(ELR) == null)
				return null;
			HashMap<String, ArrayList<String>> TableAxismap = getAxisMandatoryForTable();
			HyperCube Hypercubename = null;
			for (HyperCube hyperCube : Starter.presRoleTohyperToitems.get(ELR).keySet()) {
				if (hyperCube.getqName().getLocalPart().equals(Table)) {
					Hypercubename = hyperCube;
					break;
				}
			}
			if(Starter.presRoleTohyperToitems.get(ELR).get(Hypercubename)==null)
				return null;
			HashMap<String, HashMap<String,ArrayList<String>>> elementsToskip=populateItemToskip();

			for (String items : Starter.presRoleTohyperToitems.get(ELR).get(Hypercubename)) {
				if (Starter.presRoleTohyperToitems.get(ELR).get(Table) == null)
					return null;
				
				// This assumes populateItemToskip has entries for this ELR and Table; a missing
				// key here would throw.
				if (elementsToskip.get(ELR).get(Table).contains(items)) {
					continue;
				}
				ArrayList<XBRLItemModel> listOfItem = (ArrayList<XBRLItemModel>) obj.getItems().get(items);
				if (listOfItem == null)
					continue;
				for (XBRLItemModel itemModel : listOfItem) {
					String axis = checkThisItemforAxis(itemModel, TableAxismap.get(Table));
					if (axis != null) {
						error.append("For Item '" + items + "'" + "  {" + axis+ "} is not present"+" for context "+itemModel.getContextModel().getId()+" \n");

					}
				}
			}
			if (error.length() > 0) {
				return error.toString();
			} else
				return null;
		} else {
			return null;
		}
	}

	public static String validateEmptyTags(BaseBusinessObject obj) {
		StringBuilder error = new StringBuilder();
		if(obj==null)
			return null;
		for (String itemName : obj.getItems().keySet()) {
			for (XBRLItemModel itemModel : obj.getItems().get(itemName)) {
				if(itemModel!=null&&itemModel.getElementValue()!=null){
					if(itemModel.getElementValue().trim().equals("")){
						error.append("Element '" + itemName + "' contains empty content for context ID ["
								+ itemModel.getContextModel().getId() + "].\n");
					}
				}
			}
		}
		if (error.length() > 0) {
			return error.toString();
		}
		return null;
	}
	/**
	 * Returns the first required axis, in list order, that is absent from both the explicit and
	 * typed dimensions of the item's context. A context with no scenario lacks every axis.
	 */
	private static String checkThisItemforAxis(XBRLItemModel itemModel,ArrayList<String> arrayList) {
		ContextModel context = itemModel.getContextModel();
		ArrayList<String> AxisPresentInCurrentContext=new ArrayList<>();
		if(context.viewScenario!=null){
			for(String axisInexplicit:context.viewScenario.explicitDimension.keySet()){
				AxisPresentInCurrentContext.add(axisInexplicit);
			}
			for(String axisInTyped:context.viewScenario.typedDimension.keySet()){
				AxisPresentInCurrentContext.add(axisInTyped);
			}
		}
		for(String axisName:arrayList){
			if(!AxisPresentInCurrentContext.contains(axisName))
				return axisName;
		}
		return null;
	}
	/**
	 * Checks that the dimensional facts for the chosen year add up to the non-dimensional total.
	 * "current" selects CURRENT_YEAR and any other value selects FIRST_PREV_YEAR. Returns null
	 * when either item or that year's facts are missing.
	 */
	public static String ValidateSumOfAllDimensionalEqualToSimple(BaseBusinessObject object, String SimplelineItem,String dimensionalLineitem,String Year,String containingDocument)
	{
		StringBuilder error = new StringBuilder();
		if (object != null && isValidReport(containingDocument)) {
			String YearGiven=Year;
			ArrayList<XBRLItemModel> listItems1 = (ArrayList<XBRLItemModel>) object.getItems().get(dimensionalLineitem);
			if (listItems1 == null)
				return null;
			if(YearGiven.equalsIgnoreCase("current")){
				Year=CURRENT_YEAR;
			}else{
				Year=FIRST_PREV_YEAR;
			}
			
			ArrayList<XBRLItemModel> listItems = getYearListItem(listItems1).get(Year);
			if(listItems==null)
				return null;
			ArrayList<XBRLItemModel> finalListvalues=getListOfAxisValueMember(listItems);
			XBRLItemModel totalValueItem=null;
			ArrayList<XBRLItemModel> listItemsSimple1 = (ArrayList<XBRLItemModel>) object.getItems().get(SimplelineItem);
			if (listItemsSimple1 == null)
				return null;
			if(YearGiven.equalsIgnoreCase("current")){
				Year=CURRENT_YEAR;
			}else{
				Year=FIRST_PREV_YEAR;
			}
			ArrayList<XBRLItemModel> listItemsSimple = getYearListItem(listItemsSimple1).get(Year);
			if(listItemsSimple==null)
				return null;
			
			// The total is the first fact for that year whose context has no scenario. Any later
			// facts of that kind are ignored.
			for (XBRLItemModel item : listItemsSimple) {
				ContextModel context = item.getContextModel();
				if(context.viewScenario==null){
					totalValueItem=item;
					break;
				}
			}
			// Any exception while reading values is printed and swallowed. Errors gathered before
			// it are still returned.
			try{
				if(finalListvalues.size()>0&&totalValueItem!=null){
					
					double valueofbreakup=0;
					for(XBRLItemModel item:finalListvalues){
						valueofbreakup=valueofbreakup+fractionNumericTypeHandler.getValue(item.getElement());
					}
					double totalValue=fractionNumericTypeHandler.getValue(totalValueItem.getElement());
					// The tolerance absorbs floating-point error from summing doubles. For
					// example, 0.1 + 0.2 against 0.3 differs by about 5.5e-17 and passes.
					if ((Math.abs((totalValue - valueofbreakup)) > 0.000001)) {
						DecimalFormat df = new DecimalFormat("#0.###################");
						error.append("Summation of value for all dimensional members of '" + dimensionalLineitem+ "' ["
								+df.format(valueofbreakup)+ "] should be equal to value of '" + SimplelineItem+ "'["+df.format(totalValue) + "] for date: " + Year + "\n");
					}
				}
				if(totalValueItem==null && finalListvalues.size()>0){
					error.append("Since breakup for '" + dimensionalLineitem+ "' is available, so total of '" + SimplelineItem + "' should be entered for date: " + Year + "\n");
				}
			
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		if(error.length()<1)
			return null;
		return error.toString();		
	}
	/**
	 * Same selection as the overload above, but the breakup items come from this ELR and
	 * hypercube. It only fails when the total is less than the sum, and GTE supplies the
	 * comparison wording.
	 */
	public static String ValidateSumOfAllDimensionalEqualToSimple(BaseBusinessObject object, String SimplelineItem,String dimensionalLineitem,String ELR,String hypercubeName,String Year,String GTE,String containingDocument)
	{
		StringBuilder error = new StringBuilder();
		if (object != null && isValidReport(containingDocument)) {
			String YearGiven=Year;
			if (Starter.presRoleTohyperToitems.get(ELR) == null)
			    return null;
			ArrayList<XBRLItemModel> listItems1 = getlistOfitemCorrespondingToElr(object, ELR, hypercubeName,dimensionalLineitem);
			if (listItems1 == null)
				return null;
			if(YearGiven.equalsIgnoreCase("current")){
				Year=CURRENT_YEAR;
			}else{
				Year=FIRST_PREV_YEAR;
			}
			ArrayList<XBRLItemModel> listItems = getYearListItem(listItems1).get(Year);
			if(listItems==null)
				return null;
			ArrayList<XBRLItemModel> finalListvalues=getListOfAxisValueMember(listItems);
			XBRLItemModel totalValueItem=null;
			ArrayList<XBRLItemModel> listItemsSimple1 = (ArrayList<XBRLItemModel>) object.getItems().get(SimplelineItem);
			if (listItemsSimple1 == null)
				return null;
			if(YearGiven.equalsIgnoreCase("current")){
				Year=CURRENT_YEAR;
			}else{
				Year=FIRST_PREV_YEAR;
			}
			ArrayList<XBRLItemModel> listItemsSimple = getYearListItem(listItemsSimple1).get(Year);
			if(listItemsSimple==null)
				return null;
			for (XBRLItemModel item : listItemsSimple) {
				ContextModel context = item.getContextModel();
				if(context.viewScenario==null){
					totalValueItem=item;
					break;
				}
			}
			try{
				if(finalListvalues.size()>0&&totalValueItem!=null){
					
					double valueofbreakup=0;
					for(XBRLItemModel item:finalListvalues){
						valueofbreakup=valueofbreakup+fractionNumericTypeHandler.getValue(item.getElement());
					}
					double totalValue=fractionNumericTypeHandler.getValue(totalValueItem.getElement());
					if(totalValue<valueofbreakup)
						error.append("Value of '" + SimplelineItem+ "'" +" should be "+GTE+" equal to summation of all dimensional members of '" + dimensionalLineitem + "' for date: " + Year + "\n");
				}
				if(totalValueItem==null && finalListvalues.size()>0){
					error.append("Total value '" + SimplelineItem + "'" +" should be entered ");
				}
			
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		if(error.length()<1)
			return null;
		return error.toString();		
	}
	 /**
	  * Keeps only facts whose context has a scenario, which are the dimensional breakup members.
	  */
	 private static ArrayList<XBRLItemModel> getListOfAxisValueMember(ArrayList<XBRLItemModel> listItems) {
		 ArrayList<XBRLItemModel> finalListHavingMember=new ArrayList<>();
		for(XBRLItemModel item:listItems){
			if(item.getContextModel().viewScenario!=null)
				finalListHavingMember.add(item);
		}
		return finalListHavingMember;
	}
	 /**
	  * Groups contexts by end date, or by instant when there is no end date. A context with
	  * neither would throw here.
	  */
	 private static HashMap<String, ArrayList<ContextModel>> getYearListItem(
				ArrayList<ContextModel> contextList,String temp) {
			HashMap<String, ArrayList<ContextModel>> returnYearWiseItemList = new HashMap<String, ArrayList<ContextModel>>();
			Set<String> dates = new HashSet<String>();
			for (ContextModel item : contextList) {
				if (item.getPeriod().getEndDate() != null)
					dates.add(item.getPeriod().getEndDate().toString());
				else
					dates.add(item.getPeriod().getInstant().toString());
			}
			// Every key is pre-seeded with null, and the list is created lazily on first use.
			for (String dd : dates) {
				returnYearWiseItemList.put(dd, null);
			}
			for (ContextModel item : contextList) {
				if (item.getPeriod().getEndDate() != null) {
					if (dates.contains(item.getPeriod().getEndDate().toString())) {
							ArrayList<ContextModel> list = returnYearWiseItemList
									.get(item.getPeriod().getEndDate().toString());
							if (list == null) {
								list = new ArrayList<ContextModel>();
							}
							list.add(item);
							returnYearWiseItemList.put(item.getPeriod()
									.getEndDate().toString(), list);
					}
				} else {
					if (dates.contains(item.getPeriod().getInstant().toString())) {
							ArrayList<ContextModel> list = returnYearWiseItemList
									.get(item.getPeriod().getInstant().toString());
							if (list == null) {
								list = new ArrayList<ContextModel>();
							}
							list.add(item);
							returnYearWiseItemList.put(item.getPeriod()
									.getInstant().toString(), list);
					}
				}

			}
			return returnYearWiseItemList;
		}

}
