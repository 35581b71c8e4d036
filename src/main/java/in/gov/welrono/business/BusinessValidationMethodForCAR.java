package in.gov.welrono.business;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.ContextModel.Period;
import com.welrono.xbrl.dimension.Dimension;
import com.welrono.xbrl.dimension.Domain;
import com.welrono.xbrl.dimension.ExplicitDimension;
import com.welrono.xbrl.dimension.HasHyperCubeDetails;
import com.welrono.xbrl.dimension.HyperCube;
import com.welrono.xbrl.dimension.HyperCubeSet;
import com.welrono.xbrl.dimension.TypedDimension;
import com.welrono.xbrl.dimension.UsabilityDomain;
import com.welrono.xbrl.dimension.ViewDomainMember;
import com.welrono.xbrl.light.XBRLProcessorForPDF;
import com.welrono.xbrl.presentation.render.DateValueFormatter;
import in.gov.welrono.gui.Starter;
import org.joda.time.DateTime;
import org.joda.time.Months;
import org.w3c.dom.Element;

/**
 * Class used to perform business validations.
 * <p>
 * Static rule checks run over a parsed instance document. Each public check returns null when it
 * passes, or newline-separated messages when it fails. The checks read the shared CURRENT_YEAR and
 * twoPeriodList, so those must be set before any check that uses them is called.
 */
@SuppressWarnings("unchecked")
public class BusinessValidationMethodForCAR {

	/**
	 * Year values compared against the result of getYrValueFromContext. While either is null, the
	 * year-based checks treat every context as not matching.
	 * <p>
	 * Shared across all checks and set outside this class. While it is null, every current-year
	 * filter below is skipped or fails, depending on how that method tests it.
	 */
	public static String CURRENT_YEAR = null;
	public static String FIRST_PREV_YEAR = null;
	public static String SECOND_PREV_YEAR = null;
	/**
	 * Shared across calls. It holds at most two distinct duration periods, latest end date first,
	 * and populateTwoContexts rebuilds it on each call. Validators that read index 0 depend on
	 * that call having run first for the same report.
	 */
	public static ArrayList<ContextModel.Period> twoPeriodList=new ArrayList<ContextModel.Period>();
	/**
	 * These static fields hold state shared between calls for one filing. clearAllListsAndVars
	 * resets SECTOR_SELECTED, FILING_DATE_VALUE and the five lists below, but not CURRENT_YEAR,
	 * FIRST_PREV_YEAR, SECOND_PREV_YEAR or twoPeriodList, so those keep their values from the
	 * previous run until something sets them again.
	 */
	public static String SECTOR_SELECTED=null;
	public static String FILING_DATE_VALUE=null;
	/**
	 * These are filled by populateContextReferenceForProductOrService and are only added to in
	 * this class. Repeated runs therefore accumulate context ids.
	 */
	public static HashMap<String,String> contextRefListforProductOrService=new HashMap<String,String>();
	/**
	 * The context-id lists are filled by the ReRun methods. The domain lists are filled by
	 * populateServiceAndProductDomainMembers from those ids, so the order of the calls decides
	 * what each list holds.
	 */
	public static List <String> contextRefListforProduct=new ArrayList<String>();
	public static List <String> contextRefListforService=new ArrayList<String>();
	
	public static List <String> domainListforProduct=new ArrayList<String>();
	public static List <String> domainListforService=new ArrayList<String>();

	/**
	 * A single shared handler parses numeric element values for getValueOf.
	 */
	private static NonFractionNumericTypeHandler fractionNumericTypeHandler=new NonFractionNumericTypeHandler();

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
		int cinCount = 0,fcrnCount=0;
		if (baseObj != null && baseObj.getContextItems() != null && !baseObj.getContextItems().isEmpty()) {
			for (String ss : baseObj.getContexts().keySet()) {
				ContextModel cm = baseObj.getContexts().get(ss);
				if (!cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/CIN") &&
						!cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/FCRN")) {
					error.append("The scheme in the context with id : '" + cm.getId()
							+ "' must be 'http://www.welrono.gov.in/CIN' - for Indian Companies" 
							+" or 'http://www.welrono.gov.in/FCRN' - for Foreign Companies.\n");
				}
				if(cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/CIN"))
					cinCount++;
				if(cm.getEntity().getIdentifierScheme().equals("http://www.welrono.gov.in/FCRN"))
					fcrnCount++;
			}
			
			// Comparing counts with the total number of contexts shows whether every context used
			// the same scheme.
			if (baseObj.getContexts().size() == cinCount|| baseObj.getContexts().size() == fcrnCount)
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
					ContextModel cm = baseObj.getContexts().get(ss);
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
			item = baseObj.getContextItems().get(context).get("CorporateIdentityNumberOrForeignCompanyRegistrationNumber");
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
				if (Starter.presRoleTohyperToitems.get(ELR).get(Hypercubename) == null)
					return null;
				
				// This assumes populateItemToskip has entries for this ELR and Table; a missing
				// key here would throw.
				if (elementsToskip.get(ELR).get(Table).contains(items)) {
					continue;
				}
				ArrayList<XBRLItemModel> listOfItem = obj.getItems().get(items);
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
			ArrayList<XBRLItemModel> listItems1 = object.getItems().get(dimensionalLineitem);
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
			ArrayList<XBRLItemModel> listItemsSimple1 = object.getItems().get(SimplelineItem);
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
			ArrayList<XBRLItemModel> listItemsSimple1 = object.getItems().get(SimplelineItem);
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

	/**
	 * Groups items by period end date, falling back to the instant when there is no end date, so
	 * duration and instant facts share one key per date string.
	 */
	private static HashMap<String, ArrayList<XBRLItemModel>> getYearListItem(ArrayList<XBRLItemModel> listItems){
		HashMap<String,ArrayList<XBRLItemModel>> returnYearWiseItemList=new HashMap<String, ArrayList<XBRLItemModel>>();

		Set<String> dates=new HashSet<String>();
		for(XBRLItemModel item:listItems){
			if(item.getContextModel().getPeriod().getEndDate()!=null)
				dates.add(item.getContextModel().getPeriod().getEndDate().toString());
			else
				dates.add(item.getContextModel().getPeriod().getInstant().toString());
		}
		// Every key starts with null, so the get below creates the list on first use.
		for(String dd:dates)
			returnYearWiseItemList.put(dd, null);
		for(XBRLItemModel item:listItems){
			if(item.getContextModel().getPeriod().getEndDate()!=null){
				if(dates.contains(item.getContextModel().getPeriod().getEndDate().toString())){
					ArrayList<XBRLItemModel> list=returnYearWiseItemList.get(item.getContextModel().getPeriod().getEndDate().toString());
					if(list==null)
						list=new ArrayList<XBRLItemModel>();
					list.add(item);
					returnYearWiseItemList.put(item.getContextModel().getPeriod().getEndDate().toString(), list);
				}

			}
			else{
				if(dates.contains(item.getContextModel().getPeriod().getInstant().toString())){
					ArrayList<XBRLItemModel> list=returnYearWiseItemList.get(item.getContextModel().getPeriod().getInstant().toString());
					if(list==null)
						list=new ArrayList<XBRLItemModel>();
					list.add(item);
					returnYearWiseItemList.put(item.getContextModel().getPeriod().getInstant().toString(), list);
				}

			}
		}

		return returnYearWiseItemList;

	}

	/**
	 * Picks the latest date ("Current") or the second latest ("Previous") from yyyy-MM-dd strings;
	 * unparsable strings are printed and skipped. Example: {2019-03-31, 2020-03-31} gives
	 * 2020-03-31 for Current and 2019-03-31 for Previous.
	 */
	public static String getCurrPrevFromDate(Set<String> listOfdate,String Year){
		ArrayList<Date> dates=new ArrayList<Date>();
		for(String c:listOfdate){
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
			try {
				Date date = formatter.parse(c);
				dates.add(date);
			} catch (ParseException e) {
				e.printStackTrace();
			} 
		}
		String floorDate="1957-01-01";
		DateFormat floorFormatter = new SimpleDateFormat("yyyy-MM-dd"); 
		Date maxDate = null;
		try {
			maxDate = floorFormatter.parse(floorDate);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		for(Date datt:dates){
			if(datt.compareTo(maxDate)>0)
				maxDate=datt;
		}

		// The lower bound 1957-01-01 acts as a floor, so any date on or before it is never chosen;
		// if no date parses, maxDate stays at the floor and is returned as is.
		if(Year.equalsIgnoreCase("Current")){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
			return formatter.format(maxDate);
		}
		else{
			floorDate="1957-01-01";
			floorFormatter = new SimpleDateFormat("yyyy-MM-dd"); 
			Date previousDate = null;
			try {
				previousDate = floorFormatter.parse(floorDate);
			} catch (ParseException e) {
				e.printStackTrace();
			} 
			// The previous year is the latest date strictly before the current maximum, so
			// duplicate strings of the maximum are skipped; with only one distinct date the floor
			// value is returned.
			for(Date datt:dates){
				if(datt.compareTo(previousDate)>0 && datt.compareTo(maxDate)<0)
					previousDate=datt;
			}
			if(Year.equalsIgnoreCase("Previous")){
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
				return formatter.format(previousDate);
			}
		}
		// Any Year other than "Current" or "Previous" (case ignored) yields null.
		return null;
	}

		/**
		 * Compares, per product code, the sum of dimensionalLineitem in ELRtoAdd against the total
		 * of lineItemtoCompare in ELRTocompare for one year; returns null when nothing mismatches
		 * or any required list is missing.
		 */
		public static String validateSumAccordingtoproductGroupCode(BaseBusinessObject object,String lineItemtoCompare, String ELRTocompare,String hypercubenametoCompare,
			String dimensionalLineitem, String ELRtoAdd,String HyperCubetoAdd, String dependentTag,String Year, String containingDocument){
		String YearGiven=Year;
		StringBuilder error=new StringBuilder();
		if(Starter.presRoleTohyperToitems.get(ELRTocompare)==null)
			return null;
			if(object!=null && isValidReport(containingDocument)){
			ArrayList<XBRLItemModel> listItems1=getlistOfitemCorrespondingToElr(object, ELRTocompare, hypercubenametoCompare,dependentTag );
			if(listItems1==null)
				return null;
			// Year is rebound from the label to the actual date string held in CURRENT_YEAR or
			// FIRST_PREV_YEAR, which must be set before this call or the lookup below finds
			// nothing.
			if(YearGiven.equalsIgnoreCase("current"))
				Year=CURRENT_YEAR;
		else
				Year=FIRST_PREV_YEAR;

			ArrayList<XBRLItemModel> listItems=getYearListItem(listItems1).get(Year);
			if(listItems==null)
				return null;
			HashMap<String, ArrayList<XBRLItemModel>> finallyTocheck=getArrangedInHashmap(listItems);

			//list to add
			if(Starter.presRoleTohyperToitems.get(ELRtoAdd)==null)
				return null;
			ArrayList<XBRLItemModel> listItems2=getlistOfitemCorrespondingToElr(object, ELRtoAdd, HyperCubetoAdd, dependentTag);
			if(listItems2==null)
				return null;
			if(YearGiven.equalsIgnoreCase("current"))
				Year=CURRENT_YEAR;
			else
				Year=FIRST_PREV_YEAR;

			ArrayList<XBRLItemModel> listItemsToAdd=getYearListItem(listItems2).get(Year);
			if(listItemsToAdd==null)
				return null;
			HashMap<String, ArrayList<XBRLItemModel>> finallyToAdd=getArrangedInHashmap(listItemsToAdd);
			// Codes present only in the compare side are never checked, since iteration runs over
			// the add side.
			for(String code:finallyToAdd.keySet()){
				ArrayList<XBRLItemModel> prodcode=finallyToAdd.get(code);
				ArrayList<XBRLItemModel> procdcodeTocheck=finallyTocheck.get(code);

				ArrayList<XBRLItemModel> finallytoadd=getCorrespondingElementfromList(object, prodcode, dimensionalLineitem);
				ArrayList<XBRLItemModel> finallytoCheck=getCorrespondingElementfromList(object, procdcodeTocheck, lineItemtoCompare);
				double adding=0;
				// A value that fails to parse is printed and counted as zero, so the sum can still
				// differ.
				for(XBRLItemModel item:finallytoadd)
					try {
						adding=adding+(fractionNumericTypeHandler.getValue(item.getElement()));
					} catch (ValidationException e) {
						e.printStackTrace();
					}
				double totalvalue=0;
				for(XBRLItemModel item:finallytoCheck)
					try {
						totalvalue=totalvalue+(fractionNumericTypeHandler.getValue(item.getElement()));
					} catch (ValidationException e) {
						e.printStackTrace();
					}
				// A tolerance of 0.000001 absorbs floating point rounding; codes with nothing to
				// add raise no error even when the compare total is non-zero.
				if(finallytoadd.size()>0 && Math.abs((totalvalue-adding))>0.000001)
					error.append("For product code [").append(code).append("] summation of '").append(dimensionalLineitem).append("'{").append(ELRtoAdd).append("} doesnot match with '").append(lineItemtoCompare).append("'{").append(ELRTocompare).append("} for date: ").append(Year).append("\n");
			}
			}
		if(error.length()<1)
			return null;
		return error.toString();

	}

	/**
	 * Returns items of itemname whose context carries exactly the dimensions of the named
	 * hypercube, no more and no fewer; returns null when none match, or when no hypercube of that
	 * name is under the ELR. The ELR must be a key of presRoleTohyperToitems.
	 */
	public static ArrayList<XBRLItemModel> getlistOfitemCorrespondingToElr(BaseBusinessObject object,String ELR,String hypercube,String itemname){

		ArrayList<XBRLItemModel> returnList=new ArrayList<XBRLItemModel>();
		ArrayList<Dimension> dimensioninHypercube = null;
		Set<HyperCube> hypercubeTocheck=Starter.presRoleTohyperToitems.get(ELR).keySet();
		for(HyperCube hyper:hypercubeTocheck){
			if(hyper.getqName().getLocalPart().equals(hypercube))
				dimensioninHypercube=hyper.getDimensions();
		}
		if(dimensioninHypercube==null)
			return null;
		HashSet<String> totalDimension=new HashSet<String>();
		for(Dimension dim:dimensioninHypercube)
			totalDimension.add(dim.getQName().getLocalPart());
		ArrayList<XBRLItemModel> listItems1=object.getItems().get(itemname);
		if(listItems1==null)
			return null;

		for(XBRLItemModel item:listItems1){
			ContextModel context=item.getContextModel();
			HashSet<String> availabledimension=new HashSet<String>();
			if(context.viewScenario!= null){
				for(String dime:context.viewScenario.explicitDimension.keySet())
					availabledimension.add(dime);
				for(String dime:context.viewScenario.typedDimension.keySet())
					availabledimension.add(dime);
			}
				// Equal size plus containment of every hypercube dimension means the two sets are
				// equal.
				if(availabledimension.size()==totalDimension.size()){
					boolean flag=false;
					for(String str:totalDimension){
							if(!availabledimension.contains(str)){
								flag=true;
									break;
								}

						}
					if(!flag)
						returnList.add(item);
				}
		}
		if(returnList.size()>0)
			return returnList;
		return null;
	}

	/**
	 * For each item, fetches itemToObtain reported in the same context; a null input list yields
	 * an empty list.
	 */
	public static ArrayList<XBRLItemModel> getCorrespondingElementfromList(BaseBusinessObject obj,ArrayList<XBRLItemModel> listOfitems,String itemToObtain){
		ArrayList<XBRLItemModel> retList=new ArrayList<XBRLItemModel>();
		if(listOfitems!=null){
			for(XBRLItemModel item:listOfitems){
				ContextModel con=item.getContextModel();
				XBRLItemModel itemreturned=obj.getContextItems().get(con).get(itemToObtain);
				if(itemreturned!=null){
					retList.add(itemreturned);
				}
			}
			return retList;
		}
		return retList;
	}

	/**
	 * Keys items by their own value, here a product code, so facts sharing a code fall into one
	 * list.
	 */
	public static HashMap<String,ArrayList<XBRLItemModel>> getArrangedInHashmap(ArrayList<XBRLItemModel> list){
		HashMap<String,ArrayList<XBRLItemModel>> returnmap=new HashMap<String,ArrayList<XBRLItemModel>>();
		for(XBRLItemModel item:list){
			String prodcode=item.getElementValue().toString();
			ArrayList<XBRLItemModel> listOfItem;
			if(returnmap.containsKey(prodcode))
				listOfItem=returnmap.get(prodcode);
			else
				listOfItem=new ArrayList<XBRLItemModel>();
			listOfItem.add(item);
			returnmap.put(prodcode, listOfItem);
		}
		return returnmap;
	}

	/**
	 * When several declarations share the name, the last one scanned wins; null if none match.
	 */
	private static String getPeriodType(String lineItem) {
		String str = null;
		for(String uid: Starter.model.getElemUIDDeclMap().keySet())
		{
			if(lineItem.trim().equals(Starter.model.getElemUIDDeclMap().get(uid).fName))
			{
				Element ee = Starter.model.getXSDElementForUniqueID(uid);
				str = ee.getAttribute("xbrli:periodType");
			}
		}
		return str;
	}

	/**
	 * Keeps only items dated CURRENT_YEAR or FIRST_PREV_YEAR, using the instant or the end date
	 * according to the element's period type; items of unknown type are dropped.
	 */
	private static ArrayList<XBRLItemModel> getListOfCurrentAndPrevItem(String itemName,Map<String,ArrayList<XBRLItemModel>> itemsMap){
		ArrayList<XBRLItemModel> itemsList = new ArrayList<XBRLItemModel>();
		if(!itemsMap.isEmpty() && itemsMap.get(itemName) != null){
			String type = getPeriodType(itemName);
			for(XBRLItemModel item:itemsMap.get(itemName)){
				String year = "";
				if(type != null && type.contains("instant")){
					try{
						year=item.getContextModel().getPeriod().getInstant();
					}
					catch(Exception e){
						
					}
					if( year!= null && (year.equals(CURRENT_YEAR) || year.equals(FIRST_PREV_YEAR)) ){
						itemsList.add(item);
					}
					continue;
				}
				else if(type != null && type.contains("duration")){
					try{
						year = item.getContextModel().getPeriod().getEndDate();
					}
					catch(Exception e){
						
					}
					if( year != null && (year.equals(CURRENT_YEAR) || year.equals(FIRST_PREV_YEAR))){
						itemsList.add(item);
					}
				}
				
			}
			return itemsList;
		}
		
		return itemsList;
	}

	/**
	 * Prefers the instant over the end date; returns an empty string when the period or both dates
	 * are absent, which never equals a set year.
	 */
	private static String getYrValueFromContext(ContextModel cm) {

		String yearValue = null;
		yearValue = new String();
		if (cm.getPeriod() != null) {
			if (cm.getPeriod().getInstant() != null) {
				yearValue =  cm.getPeriod().getInstant();
			}else if (cm.getPeriod().getEndDate() != null) {
				yearValue =  cm.getPeriod().getEndDate();
			}
		}
		return yearValue;
	}

	private static ArrayList<ContextModel> getAllCurrentAndPrevYrContextsForGivenInstanceDoc(BaseBusinessObject baseObj){
		ArrayList<ContextModel> contextList = new ArrayList<ContextModel>();
		
		if(baseObj.getContextItems()!=null){
			for(ContextModel cm:baseObj.getContextItems().keySet()){
				// Both checks are separate, so a context would be added twice only if the two
				// years were equal.
				if( (CURRENT_YEAR!=null) && (CURRENT_YEAR.equals(getYrValueFromContext(cm))) ){
					contextList.add(cm);

				}
				if( (FIRST_PREV_YEAR!=null) && (FIRST_PREV_YEAR.equals(getYrValueFromContext(cm))) ){
					contextList.add(cm);

				}
			}
		}
		
		if(contextList.size()>0)
			return contextList;
		
		return contextList;
	}

	/**
	 * Only the first hypercube returned is examined: a name mismatch on it returns null at once.
	 */
	private static String checkForDefault(XBRLItemModel xbrlItem, String axis, String tableName)
	{
		HyperCubeSet cubeSet = Starter.getDefProcessor().validateContextForItem(xbrlItem.getContextModel(), xbrlItem.getElementName().getLocalPart());
		if(null == cubeSet)
		{
			return null;
		}
		for(HasHyperCubeDetails hcDetails : cubeSet.getAllHyperCubes())
		{
			HyperCube hc = hcDetails.getHyperCube();
			if(hc.getqName().getLocalPart().equalsIgnoreCase(tableName))
			{
				for(Dimension dd : hc.getDimensions())
				{
					if(dd.getQName().getLocalPart().equalsIgnoreCase(axis))
					{
						return getDefaultMemberNameForAxis(axis);
					}
				}
			}
			else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Axis and member names are split on ':' and the third part is taken, so entries need at least
	 * two colons. Returns the default of the first matching axis found, or an empty string.
	 */
	private static String getDefaultMemberNameForAxis(String axis){
		String defaultMemName = "";
		HashMap<String,HashMap<String,HashMap<String, String>>> itemAxisDefaultMap = Starter.getDefProcessor().itemAxisDefaultMember;
		for(String itemName:itemAxisDefaultMap.keySet()){
			for(String tableName:itemAxisDefaultMap.get(itemName).keySet()){
				for(String axisName:itemAxisDefaultMap.get(itemName).get(tableName).keySet()){
					String toMatch = axisName.split(":")[2];
					if(toMatch.equalsIgnoreCase(axis)){
						defaultMemName = itemAxisDefaultMap.get(itemName).get(tableName).get(axisName).split(":")[2];
						return defaultMemName;
					}
				}
			}
		}
		return defaultMemName;
	}

	/**
	 * Returns domains of the first explicit dimension named axis, or null when it has none or no
	 * such axis exists.
	 */
	private static ArrayList<Domain> getDomainForAxis(String axis){
		HashMap<HyperCube,HashSet<String>> hypecubeItemMap = Starter.getDefProcessor().getHypercubeDefItem();
		ArrayList<Domain> domains = new ArrayList<Domain>();
		for(HyperCube hc:hypecubeItemMap.keySet()){
			for(Dimension dim:hc.getDimensions()){
				if(dim instanceof ExplicitDimension){
					ExplicitDimension exDim = (ExplicitDimension)dim;
					if(exDim.getQName().getLocalPart().equalsIgnoreCase(axis)){
						for(UsabilityDomain ud:exDim.getDomains()){
							domains.add(ud.getDomain());
						}
						if( domains.size() > 0) return domains;
						return null;
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * Breadth-first search from objDomain for a domain whose local name equals member; the queue
	 * grows while scanning, and null is returned when nothing matches or objDomain is null.
	 */
	private static Domain checkLocalName(Domain objDomain,String member){
		ArrayList<Domain> domainQue = new ArrayList<Domain>();
		domainQue.add(objDomain);
		if(objDomain != null &&objDomain.getqName().getLocalPart().equals(member)) return objDomain;
		if(objDomain!= null){
			for(int i=0;i<domainQue.size();){
				objDomain = domainQue.get(i);
				for(Domain d2:objDomain.getChildDomains()){
					if(d2.getqName().getLocalPart().equals(member)){
						return d2;
					}
					domainQue.add(d2);
				}
				i++;
			}
		}
		return null;
	}

	/**
	 * True when an item of the given period carries memberToCheck on axis. For the default member,
	 * a context lacking that axis counts as a match.
	 */
	private static boolean checkElementFound(String itemName,String memberToCheck,String axis,ContextModel.Period period,BaseBusinessObject baseObj){
		boolean flag = false;
		ArrayList<XBRLItemModel> itemsList = getListOfCurrentAndPrevItem(itemName, baseObj.getItems());
		HashMap<String,String> explicitDimList= new HashMap<String,String>();
		String defaultMember = getDefaultMemberNameForAxis(axis);
		
		for(XBRLItemModel item:itemsList){
			if(!item.getContextModel().getPeriod().equals(period)) continue;
			if(memberToCheck.equalsIgnoreCase(defaultMember)){
				if(item.getContextModel().viewScenario == null){
					return true;
				}
				else {
					explicitDimList = item.getContextModel().viewScenario.explicitDimension;
					// A context that names the axis explicitly is not on the default member, so it
					// is skipped.
					if(explicitDimList.containsKey(axis)) continue;
					return true;
				}
			}
			else{
				// Without a scenario the map from an earlier item is reused.
				if(item.getContextModel().viewScenario != null) explicitDimList = item.getContextModel().viewScenario.explicitDimension;
			}
			
			if(!explicitDimList.isEmpty()){
				for(String dimension:explicitDimList.keySet()){
					if(dimension.equals(axis)){
						if(item.getContextModel().getPeriod().equals(period)){
							String memberName = explicitDimList.get(dimension);
							if(memberName.equals(memberToCheck)) {
								flag = true;
								break;
							}
						}
					}
				}
				if(flag) return flag;
			}
		}
		return flag;
	}

	/**
	 * Reads lines of the form table,axis,member into table -> axis -> exempt parent members. Lines
	 * without a comma or not splitting into exactly three fields are skipped, and a repeated line
	 * adds the member again. A read error is printed and the entries read so far are returned.
	 */
	private static HashMap<String, HashMap<String, ArrayList<String>>> getParentExemptList(String filePath){
		HashMap<String, HashMap<String, ArrayList<String>>> temp = new HashMap<String, HashMap<String, ArrayList<String>>>();
		InputStream input = BusinessValidator.class.getResourceAsStream(filePath);
		BufferedReader br = new BufferedReader(new InputStreamReader(input));
		String line = "";
		String[] array = new String[2];
		HashMap<String, ArrayList<String>> tempMap;
		ArrayList<String> tempAxisMem;
		
		try (br) {
			while ((line = br.readLine()) != null) {
				if(line.contains(",")){
				array = line.split(",");
				if(array != null && array.length == 3){
					if(temp.containsKey(array[0])){
						if(temp.get(array[0]).containsKey(array[1])){
							temp.get(array[0]).get(array[1]).add(array[2]);
						}else{
							tempAxisMem = new ArrayList<String>();
							tempAxisMem.add(array[2]);
							temp.get(array[0]).put(array[1], tempAxisMem);
						}
					}else{
						tempMap = new HashMap<String, ArrayList<String>>();
						tempAxisMem = new ArrayList<String>();
						tempAxisMem.add(array[2]);
						tempMap.put(array[1], tempAxisMem);
						temp.put(array[0], tempMap);
					}
				}
				}
			} 
		}catch(Exception e){
			e.printStackTrace();
		}return temp;
	}

	// Tells whether the member on the axis is covered by a "not all" hypercube of the item's context
	private static boolean isNotAll(XBRLItemModel xbrlItem, String memberToCheck, String axis){
		HyperCubeSet cubeSet =  Starter.getDefProcessor().validateContextForItem(xbrlItem.getContextModel(), xbrlItem.getElementName().getLocalPart());
		HashMap<String, Boolean> memFoundMap = new HashMap<String, Boolean>();
    	// With no hypercube set for the item's context, the member counts as not-all covered, so
    	// the caller raises no missing-parent error.
    	if (cubeSet == null){
    		return true;
    	}
    	HyperCube hyperCube = null;
    	// Only the last hypercube from getAllHyperCubes survives this loop; the dimension checks
    	// below run against that one cube alone.
    	for (HasHyperCubeDetails hcDetails: cubeSet.getAllHyperCubes()){
	    	 hyperCube = hcDetails.getHyperCube();
	    	 
	     }
    	if (hyperCube == null){
    		return true;
    	}
    	HashMap<String, ArrayList<String>> notAllMem = new HashMap<String, ArrayList<String>>();
    	boolean flag = false;
     	 for(HasHyperCubeDetails hcDetails : cubeSet.getNotAllHyperCubes()){
     		HyperCube hc = hcDetails.getHyperCube();
     		for(Dimension dd: hc.getDimensions()){
     			if (dd instanceof ExplicitDimension){
 	         		ExplicitDimension ed = (ExplicitDimension) dd;
 	         		if(ed.getQName().getLocalPart().equals(axis)){
 	         			ArrayList<String> notAllMembersInAxis = new ArrayList<String>();
 		         		for(UsabilityDomain ud: ed.getDomains()){
		         			Domain dom = ud.getDomain();
		         			listDomain(dom, notAllMembersInAxis);
		         		}
		         		if(notAllMembersInAxis.contains(memberToCheck)){
		         			flag = true;
		         			break;
		         		}
 	         		}
 	         	}
     			
	         }
     		if(flag){
     			break;
     		}
     	 }
     	 
     	// A cube with only one dimension decides on the axis alone: true exactly when some not-all
     	// cube lists the member on this axis.
     	if(hyperCube.getDimensions().size() == 1){
     		return flag;
     	}
     	if (!flag){
     		return false;
     	}else{
     		// For multi-dimension cubes, the domain-member lists of every other explicit axis in
     		// the not-all cubes are gathered, keyed by axis local name; a later cube with the same
     		// axis name overwrites an earlier list.
     		for(HasHyperCubeDetails hcDetails : cubeSet.getNotAllHyperCubes()){
         		HyperCube hc = hcDetails.getHyperCube();
         		for(Dimension dim: hc.getDimensions()){
         			if(!dim.getQName().getLocalPart().equals(axis) && dim instanceof ExplicitDimension){
         				ExplicitDimension ed = (ExplicitDimension) dim;
                 		ArrayList<String> notAllMembersInAxis = new ArrayList<String>();
                 		for(UsabilityDomain ud: ed.getDomains()){
                 			Domain dom = ud.getDomain();
                 			listDomain(dom, notAllMembersInAxis);
                 		}
                 		notAllMem.put(ed.getQName().getLocalPart(), notAllMembersInAxis);
         			}
         		}
          	}
     	}
     	
     	for(Dimension dd: hyperCube.getDimensions()){
 			if(!dd.getQName().getLocalPart().equalsIgnoreCase(axis)){
 	         	if (dd instanceof ExplicitDimension){
 	         		// Axes that no not-all cube restricts are marked as found outright, so any
 	         		// single such axis makes the result true.
 	         		if(!notAllMem.containsKey(dd.getQName().getLocalPart())){
 		         		memFoundMap.put(dd.getQName().getLocalPart(), true);
 		         		continue;
 		         	}
 	         		ExplicitDimension ed = (ExplicitDimension) dd;
 	         		boolean containedFlag = true;
		         	for(UsabilityDomain ud: ed.getDomains()){
		         		Domain dom = ud.getDomain();
			         	containedFlag = containsMem(dom, notAllMem.get(ed.getQName().getLocalPart()));
			         	if(containedFlag == false){
			         		break;
			         	}
		         	}
		         	memFoundMap.put(dd.getQName().getLocalPart(),containedFlag);
 	         	}
 	         	
 			}
         }
     	// The result is an OR over the other axes: true if at least one is fully covered by the
     	// not-all lists; with no other explicit axes the map is empty and the result is false.
     	boolean finalVal = false;
     	for(String itemDim: memFoundMap.keySet()){
     	 boolean val = 	memFoundMap.get(itemDim).booleanValue();
     	 finalVal = finalVal || val;
     	}
     	
    	return finalVal;
		}

    	/**
    	 * Appends the domain and all its descendants depth-first, parent before children, into the
    	 * given list and returns that same list; duplicates are not filtered.
    	 */
    	private static ArrayList<String> listDomain(Domain dd, ArrayList<String> domain){
    		domain.add(dd.getqName().getLocalPart());
    		for (Domain dd1: dd.getChildDomains()){
    			listDomain(dd1, domain);
    		}
    		
    		
    		return domain;
    	}

		private static boolean containsMem(Domain objDomain, ArrayList<String> arrayList){
			// Breadth-first walk over the domain tree using an index instead of removing from the
			// head; returns false at the first node, root included, whose local name is missing
			// from the list, and true for a null domain.
			ArrayList<Domain> domainQue = new ArrayList<Domain>();
			int offset = 0;
			domainQue.add(objDomain);
			if ((objDomain != null)
					&& (!arrayList.contains(objDomain.getqName().getLocalPart()))) {
				return false;
			}
			if (objDomain != null) {
				while (offset < domainQue.size()) {
					objDomain = domainQue.get(offset);
					if (objDomain.getChildDomains() == null) {
						offset++;
						continue;
					}
					for (Domain d : objDomain.getChildDomains()) {
						if(!arrayList.contains(d.getqName().getLocalPart())){
							return false;
						}
						domainQue.add(d);
					}

					offset++;
				}

			}else{
				return true;
			}return true;
		}

		/**
		 * For each item of the table, finds its member on the axis (explicit in the scenario, else
		 * the default from checkForDefault) and, if that member has a parent in the axis domain
		 * tree, reports an error when the parent is neither exempt for this table and axis, nor
		 * covered by a not-all cube, nor present as a fact for the same element and period.
		 * Returns null when nothing is reported.
		 */
		public static String validateParentChild(String axis, BaseBusinessObject baseObj, HashMap<String, HashMap<String, ArrayList<String>>> parentExemptList, ArrayList<String> itemsToCheck, String tableName){
			
			StringBuilder error = new StringBuilder();
			HashMap<String, String> explicitMembersList = null;
			Domain objDomain = null, exactDomain = null;
			ArrayList<Domain> domainsList = getDomainForAxis(axis);
			if(domainsList != null){
				// Only the first domain of the axis is searched for the member.
				objDomain = domainsList.get(0);
			}
			
			if (baseObj != null && objDomain != null){
				Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
				ArrayList<XBRLItemModel> itemsList = new ArrayList<XBRLItemModel>();
				for(String item: itemsToCheck){
					itemsList = getListOfCurrentAndPrevItem(item , itemsListMap);
					if (itemsList != null) {
						for (XBRLItemModel xbrlItem : itemsList) {
							String member = "";
							boolean axisFoundFlag = false;
							// A context with a scenario but no entry for this axis falls back to
							// the default member, the same as a context with no scenario at all.
							if (xbrlItem.getContextModel().viewScenario != null) {
								explicitMembersList = xbrlItem.getContextModel().viewScenario.explicitDimension;
								if(!explicitMembersList.isEmpty()){
									Iterator<String> it = explicitMembersList.keySet().iterator();
									while(it.hasNext()){
										String dim = it.next();
										if(dim.equals(axis)){
											axisFoundFlag = true;
											member = explicitMembersList.get(dim);
											break;
										}
									}
									}
								
								if (axisFoundFlag == false) {
									String defaultMem = checkForDefault(xbrlItem, axis, tableName);
									if(defaultMem != null){
										member = defaultMem;
										axisFoundFlag = true;
									}
								}
								
							}else{
								String defaultMem = checkForDefault(xbrlItem, axis, tableName);
								if(defaultMem!= null){
									member = defaultMem;
									axisFoundFlag = true;
								}
							}
							if (axisFoundFlag) {
								exactDomain = checkLocalName(objDomain , member);
								if(exactDomain != null && exactDomain.getParent()!= null){
									String parentMember = exactDomain.getParent().getqName().getLocalPart();
									
									// The exempt list is consulted only when it has an entry for
									// both this table and this axis; otherwise every parent member
									// is checked.
									if(parentExemptList.containsKey(tableName) && parentExemptList.get(tableName).containsKey(axis)){
										if(!(parentExemptList.get(tableName).get(axis).contains(parentMember))){
											if(!(isNotAll(xbrlItem, parentMember, axis)) && !(checkElementFound(xbrlItem.getElementName().getLocalPart(), parentMember, axis, xbrlItem.getContextModel().getPeriod(), baseObj))){
											error.append("The parent member " +
														 "{" + parentMember + "}"
														+ " for element " + "'" + xbrlItem.getElementName().getLocalPart() + "'"
														+ " should be present on axis :(" + axis + ")"
														+ " of table " + "'" + tableName + "'"+" "+xbrlItem.getContextModel().getPeriod() + "\n");
											}							
										}
									}else{
									if( !(isNotAll(xbrlItem, parentMember, axis)) && !(checkElementFound(xbrlItem.getElementName().getLocalPart(), parentMember, axis, xbrlItem.getContextModel().getPeriod(), baseObj))){
										error.append("The parent member " +
													 "{" + parentMember + "}"
													+ " for element " + "'" + xbrlItem.getElementName().getLocalPart() + "'"
													+ " should be present on axis :(" + axis + ")"
													+ " of table " + "'" + tableName + "'"+" "+xbrlItem.getContextModel().getPeriod() + "\n");
									}
								}									
								}
							}
						}
					}
				}
			}
			if(error.length() < 1){
				return null;
			}
			return error.toString();
		}

		// True when every child member name is letters followed by digits (an ordered series)
		private static boolean checkOrderingMembers(Domain targetDom) {
			// find() on an anchored pattern requires the whole name to match, e.g. "Product1" and
			// "Item12A" pass while "ProductA" fails.
			String strRegexpattern = "^[A-Za-z]+\\d+[A-Za-z]*$";
			Pattern objPattern = Pattern.compile(strRegexpattern);
			if (targetDom.getChildDomains() == null) {
				return false;
			}
			for (Domain dom : targetDom.getChildDomains()) {
				String domName = dom.getqName().getLocalPart();
				if (!(objPattern.matcher(domName).find())) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Checks that members of an ordered series are filed without gaps: per period and parent,
		 * every child listed before the last filed one must be present. Items in the common
		 * applicable list are skipped.
		 */
		public static String validateOrder(ArrayList<String> itemsToCheck, String axis, String tableName, BaseBusinessObject baseObj){
			StringBuilder error = new StringBuilder();
			String defaultMember = getDefaultMemberNameForAxis(axis);
			ArrayList<String> memberName = null;
			HashMap<String, ArrayList<String>> parentChildMap = new HashMap<String, ArrayList<String>>();
			HashMap<String, String> explicitDimMap = null;
			Domain objDomain = null, exactDomain = null;
			ArrayList<Domain> domainsList = getDomainForAxis(axis);
			if(domainsList != null){
				objDomain = domainsList.get(0);
			}
			
			if (baseObj != null && BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST") != null && objDomain != null ){
				ArrayList<XBRLItemModel> itemsList = null;
				HashMap<String, HashMap<String, ArrayList<String>>> foundMembersList = new HashMap<String, HashMap<String, ArrayList<String>>>();
				HashMap<String, ArrayList<String>> foundMembers;
				Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
				for (String item : itemsToCheck) {
					if(!BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(item)){
					itemsList = getListOfCurrentAndPrevItem(item,
							itemsListMap);
					if (itemsList != null) {
						for (XBRLItemModel xbrlItem : itemsList) {
							// An item without a scenario has no dimension map.
							explicitDimMap = null;
							if (xbrlItem.getContextModel().viewScenario != null) {
								explicitDimMap = xbrlItem.getContextModel().viewScenario.explicitDimension;
								}
							if(explicitDimMap != null && !explicitDimMap.isEmpty()){
								for (String dimension : explicitDimMap.keySet()) {
									String member = explicitDimMap.get(dimension);
									if (dimension.equals(axis)) {
										exactDomain = checkLocalName(objDomain , member);
										if(exactDomain != null && exactDomain.getParent()!= null){
											String parentMember = exactDomain.getParent().getqName().getLocalPart();
											if(checkOrderingMembers(exactDomain.getParent())){
												if(!parentChildMap.containsKey(parentMember)){
													memberName = new ArrayList<String>();
													for(Domain childDomain: exactDomain.getParent().getChildDomains()){
														memberName.add(childDomain.getqName().getLocalPart());
													}
													parentChildMap.put(parentMember, memberName);
												}
												// Members are grouped by the year value of the
												// context, so the order check runs per period.
												String periodEndDate = getYrValueFromContext(xbrlItem.getContextModel());
												
												if(foundMembersList.containsKey(periodEndDate)){
													foundMembers = foundMembersList.get(periodEndDate);
													if(!foundMembers.containsKey(parentMember)){
														foundMembersList.get(periodEndDate).put(parentMember, new ArrayList<String>());
														foundMembersList.get(periodEndDate).get(parentMember).add(member);
													}else{
														if(!(foundMembersList.get(periodEndDate).get(parentMember).contains(member))){
															foundMembersList.get(periodEndDate).get(parentMember).add(member);
														}
													}
												}
												else{
													foundMembers = new HashMap<String, ArrayList<String>>();
													foundMembers.put(parentMember, new ArrayList<String>());
													foundMembers.get(parentMember).add(member);
													foundMembersList.put(periodEndDate, foundMembers);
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
				
				for(String period: foundMembersList.keySet()){
					foundMembers = foundMembersList.get(period);
					String errorItems = "";
					for(String parent: foundMembers.keySet()){
						ArrayList<String> membersList = parentChildMap.get(parent);
						ArrayList<String> membersToCheckList = foundMembers.get(parent);
						int i=0, j=0;
						// Walks the parent's children in taxonomy order until all filed members
						// are matched; any child skipped before then is reported unless it is the
						// axis default. E.g. children M1, M2, M3 with M1 and M3 filed reports M2;
						// with only M1 filed nothing is reported.
						while(i < membersList.size() && j < membersToCheckList.size()){
							if(membersToCheckList.contains(membersList.get(i))){
								j++;
							}else{
								if((j<membersToCheckList.size()+1)){
									if(!defaultMember.equalsIgnoreCase(membersList.get(i))){
										errorItems = errorItems + " , " + membersList.get(i);
									}
								}
							}i++;
						}
					}if(!errorItems.equals("")){
						// Drops the leading space and comma from the first " , " separator,
						// leaving one leading space.
						errorItems = errorItems.substring(2);
						error.append("Explicit members on axis ( "+ axis + " ) of table " + tableName + " should be present in sequential order "
								+ " , Item(s) for the members  { "	+ errorItems + " } should be present for date: " + period + "\n");
					}
				}
				}
			if(error.length() < 1){
				return null;
			}
			return error.toString();
		}

		/**
		 * Looks for the first declaration whose name equals the trimmed line item and returns its
		 * abstract flag; later declarations with the same name are not examined.
		 */
		private static boolean checkIfAbstract(String lineItem) {
			Iterator<String> it = Starter.model.getElemUIDDeclMap().keySet().iterator();
			while(it.hasNext()){
				String uid = it.next();
				if(lineItem.trim().equals(Starter.model.getElemUIDDeclMap().get(uid).fName)){
					Element ee = Starter.model.getXSDElementForUniqueID(uid);
					if (ee.getAttribute("abstract").equals("true")) {
						return true;
					}
					return false;
				}
			}
				return false;
			}

	public static String validateParentChildForAllAxis(BaseBusinessObject baseObj){
		StringBuilder error = new StringBuilder();
		HashMap<String, HashMap<String, ArrayList<String>>> parentExemptList = null;
		// The exempt list file depends on the selected taxonomy; for any other taxonomy the list
		// stays null.
		if(Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")){
		parentExemptList = getParentExemptList("/in/gov/welrono/resources/parentExempForCAR.csv");
		}
		if(Starter.selectedTaxonomy.trim().equals("CAR2015")){
			parentExemptList = getParentExemptList("/in/gov/welrono/resources/parentExempForCAR2015.csv");
		}
		if(Starter.selectedTaxonomy.trim().equals("CAR2019")){
			parentExemptList = getParentExemptList("/in/gov/welrono/resources/parentExempForCAR2019.csv");
		}
		HashMap<String, HashMap<HyperCube, HashSet<String>>> presRoleTohyperToitems = Starter.presRoleTohyperToitems;
		ArrayList<String> itemsList = null;
		for(String role: presRoleTohyperToitems.keySet()){
			for(HyperCube hypercube: presRoleTohyperToitems.get(role).keySet()){
				itemsList = getItemsListForTable(hypercube.getqName().getLocalPart(), role);
				if(itemsList.size() >0){
					// Parent-child validation runs on every explicit dimension of every hypercube
					// that has items in its presentation role.
					for(Dimension dim: hypercube.getDimensions()){
						if(dim instanceof ExplicitDimension){
							String validateError = validateParentChild(dim.getQName().getLocalPart(), baseObj, parentExemptList, itemsList, hypercube.getqName().getLocalPart());
							if(validateError != null && validateError.length() > 0){
								error.append(validateError);
							}
						}
						
					}
				}
			}
		}if(error.length() > 0){
			return error.toString();
		}
		return null;
	}

	public static String validateOrderForAllAxis(BaseBusinessObject baseObj){
		StringBuilder error = new StringBuilder();
		HashMap<String, String> hypercubeAxisMap = new HashMap<String, String>();
		if(Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")){
		hypercubeAxisMap.put("DetailsOfMaterialConsumedOfProductGroupTable", "DetailsOfMaterialConsumedOfProductGroupAxis");
		hypercubeAxisMap.put("DetailsOfUtilitiesOfProductGroupTable", "DetailsOfUtilitiesOfProductGroupAxis");
		hypercubeAxisMap.put("DetailsOfIndustrySpecificElementsOfOperatingExpensesTable", "DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis");
		}
		// Order validation applies only to these table-to-axis pairs for the selected taxonomy;
		// other tables are never order-checked.
		if(Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")){
			hypercubeAxisMap.put("DetailsOfMaterialConsumedOfManufacturedProductTable", "DetailsOfMaterialConsumedOfManufacturedProductAxis");
			hypercubeAxisMap.put("DetailsOfUtilitiesOfManufacturedProductTable", "DetailsOfUtilitiesOfManufacturedProductAxis");
			hypercubeAxisMap.put("DetailsOfIndustrySpecificElementsOfOperatingExpensesTable", "DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis");
			}
		if(!Starter.presRoleTohyperToitems.isEmpty()){
		HashMap<String, HashMap<HyperCube, HashSet<String>>> presRoleTohyperToitems = Starter.presRoleTohyperToitems;
		for(String role: presRoleTohyperToitems.keySet()){
			for(HyperCube hypercube: presRoleTohyperToitems.get(role).keySet()){
				if(hypercubeAxisMap.containsKey(hypercube.getqName().getLocalPart())){
					ArrayList<String> itemsList = getItemsListForTable(hypercube.getqName().getLocalPart(), role);
					if(itemsList.size() >0){
						String errorMsg = validateOrder(itemsList, hypercubeAxisMap.get(hypercube.getqName().getLocalPart()), hypercube.getqName().getLocalPart(), baseObj);
						if(errorMsg != null && !errorMsg.equals("")){
							error.append(errorMsg);
						}
					}
				}
			}
		}}
		if(error.length() > 0){
			return error.toString();
		}
		return null;
	}

    public static String validateDateDifference(BaseBusinessObject objBaseBusinessObject, String containingDocument) {
        StringBuilder error = new StringBuilder();

        if(objBaseBusinessObject !=null && isValidReport(containingDocument)){
            Map<ContextModel, HashMap<String, XBRLItemModel>> mapContextModel = objBaseBusinessObject.getContextItems();
            Set<ContextModel> keysContextModel = mapContextModel.keySet();
            if (keysContextModel != null) {
                for (ContextModel context : keysContextModel) {
                    // Only contexts that carry both dates with non-null values are checked. A
                    // context that lacks either date is skipped silently instead of being
                    // reported.
                    if (mapContextModel.get(context).get("DateOfEndOfFirstPreviousFinancialYear") != null && mapContextModel.get(context).get("DateOfStartOfFirstPreviousFinancialYear") != null
                            && mapContextModel.get(context).get("DateOfEndOfFirstPreviousFinancialYear").getElementValue() != null && mapContextModel.get(context).get("DateOfStartOfFirstPreviousFinancialYear").getElementValue() != null) {
                        String strEndReporting  = mapContextModel.get(context).get("DateOfEndOfFirstPreviousFinancialYear").getElementValue();
                        String strStartReporting = mapContextModel.get(context).get("DateOfStartOfFirstPreviousFinancialYear").getElementValue();
                        if(strEndReporting != null && strStartReporting != null) {
                            Date dateEndReporting = BusinessValidationMethod.stringToDate(strEndReporting);
                            Date dateStartReporting = BusinessValidationMethod.stringToDate(strStartReporting);
                            Calendar dateEnd = Calendar.getInstance();
                            dateEnd.setTime(dateEndReporting);
                            // Moving the end date back 18 months and checking whether it is still
                            // after the start date tests the span without counting days. For
                            // example, a start of 2019-04-01 and an end of 2020-10-01 shifts back
                            // to 2019-04-01, which is not after the start, so no error is raised.
                            // An end of 2020-10-02 shifts to 2019-04-02, which is after the start,
                            // so the error is appended.
                            dateEnd.add(Calendar.MONTH, -18);
                            Calendar dateStart = Calendar.getInstance();
                            dateStart.setTime(dateStartReporting);
                            if (dateEnd.after(dateStart)) {
                                error.append("Difference between 'DateOfEndOfFirstPreviousFinancialYear' & 'DateOfStartOfFirstPreviousFinancialYear' should not be greater than 18 months \n");
                            }
                        }
                    }
                }
            }
        }

        // Callers get null when nothing failed, never an empty string. Every validator in this
        // class follows the same convention.
        if(error.length()<1){
            return null;
        }else{
            return error.toString();
        }
    }

    /**
     * Returns null when the text is not in yyyy-MM-dd form, because the parse exception is only
     * printed. Callers receive the null and are not told about the failure.
     */
    public static Date stringToDate(String strDate) {
        Date date = null;
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * @param baseObj        The base object against which the validation needs to be run
     * @param roleName       The presentation role containing the table
     * @param tableName      The given table
     * @param period         The period for which the table is checked
     * @return 1. 0 if table is not present 2. 1 if table is present 3. -1 if no non-abstract items are present for
     * the table 4. 0 if no items are found for the table in the role
     */
    private static int isTablePresent(BaseBusinessObject baseObj, String roleName, String tableName,
                                      ContextModel.Period period) {

        baseObj.getContextItems();

        HyperCube hyperCube = null;
        ArrayList<String> dimensionList = new ArrayList<>();
        HashMap<String, HashMap<HyperCube, HashSet<String>>> presRoleTohyperToitems = Starter.presRoleTohyperToitems;
        HashMap<HyperCube, HashSet<String>> hypecubeItemMap = null;
        ArrayList<String> itemsInHypecube = new ArrayList<>();
        if (baseObj != null) {
            Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();

            HashSet<String> elementsNames = null;
            if (presRoleTohyperToitems.containsKey(roleName)) {
                hypecubeItemMap = presRoleTohyperToitems.get(roleName);
                for (HyperCube hc : hypecubeItemMap.keySet()) {
                    // The table name is matched case-insensitively here. Hypercubes without
                    // dimensions are ignored, and the first match in map order is the one used.
                    if (hc.getqName().getLocalPart().equalsIgnoreCase(tableName) && hc.getDimensions().size() != 0) {
                        hyperCube = hc;
                        elementsNames = hypecubeItemMap.get(hc);
                        break;
                    }
                }
            }


            String name = null;
            // When the role or table is not found, or the table has no items, the result is 0,
            // which means "absent".
            if (elementsNames != null && !elementsNames.isEmpty()) {
                for (Iterator<String> it = elementsNames.iterator(); it.hasNext(); ) {
                    name = it.next();
                    if (!checkIfAbstract(name))
                        itemsInHypecube.add(name);
                }

                // Obtain the dimension list for the given hypercube
                for (Dimension dim : hyperCube.getDimensions()) {
                    dimensionList.add(dim.getQName().getLocalPart());
                }

                HashMap<String, String> explicitDimensionList = null;
                HashMap<String, ViewDomainMember> typedDimensionList = null;

                // Here every item of the table is abstract, so there is nothing that could ever be
                // tagged. Returning -1 makes mandatoryTableCheck raise no error for such tables.
                if (itemsInHypecube != null && itemsInHypecube.size() == 0) {
                    return -1;
                }

                /*
                 * Generic scenario check: Given the period and list of dimension(s). We have to check if the instant document has
                 * at least one content element of period with all the given dimensions which are "explicitly" tagged or "typed"
				 *
				 *
				 * Algorithm:
				 * 1. Check and iterate over all the items for this child set
				 * 2. Extract the element with period as required
				 * 3. If such an element exists, check if the scenario is present
				 * 4. If scenario is not null( Meaning possibility of the presence of explicitDimension and/or typed dimension)
				 * 5. If scenario is of size equal to the given dimension(s )
				 * 6. See if all the dimensions are present
				 * 7. If all are present then return 1
				 */
                if (itemsInHypecube == null) {
                    return -1;
                }

                for (String tableItemName : itemsInHypecube) {

                    // Get the content element for the particular item along with its period
                    // There can be multiple elements for each item with different period/scenario
                    ArrayList<XBRLItemModel> tableItemList = getListOfCurrentAndPrevItem(tableItemName, itemsListMap);
                    // Iterate over all occurrence of contents for that item
                    for (XBRLItemModel tableItem : tableItemList) {

                        // Only facts for the requested period that carry a scenario count. A fact
                        // with no dimensions can never make a dimensional table present.
                        if (tableItem.getContextModel().getPeriod().equivalent(period) && tableItem.getContextModel().viewScenario != null) {
                            // Check if the scenario of this element matches with the given dimension list
                            // i.e., every dimension of the element is present in the given dimensionList and vice versa
                            int scnerioSize = tableItem.getContextModel().viewScenario.explicitDimension.size()
                                    + tableItem.getContextModel().viewScenario.typedDimension.size();

                            // The count check combined with the containment loop below means the
                            // fact's dimensions must be exactly the hypercube's dimensions. For
                            // example, with the hypercube dimensions {A, B}, a fact tagged with A
                            // alone fails the count check, and a fact tagged with A, B and C also
                            // fails it.
                            if (scnerioSize == dimensionList.size()) {
                                // Compare all the scenarios
                                explicitDimensionList = tableItem.getContextModel().viewScenario.explicitDimension;
                                typedDimensionList = tableItem.getContextModel().viewScenario.typedDimension;

                                // Get all the items for all the dimensions and compare it with the dimension list
                                boolean allFound = true;
                                for (String dim : dimensionList) {
                                    if (!( explicitDimensionList.containsKey(dim) || typedDimensionList.containsKey(dim))) {
                                        allFound = false;
                                    }
                                }
                                if (allFound) {
                                    // One fully dimensioned fact for the period is enough for the
                                    // table to count as present.
                                    return 1;
                                }
                            }
                        }
                    }
                }
            } else {
                return 0;
            }
        }
        return 0;
    }

    public static String mandatoryTableCheck(String containingDocument, String roleName, String tableName, BaseBusinessObject baseObj,
                                             String periodCheck) {

        StringBuilder error = new StringBuilder();
        if (baseObj != null && isValidReport(containingDocument)) {

            ArrayList<ContextModel.Period> periodToMatch = new ArrayList<>();
            // With "current", only the periods whose end date string equals CURRENT_YEAR are
            // checked. Any other value, including null, checks every period in twoPeriodList. If
            // twoPeriodList is empty, nothing is checked and null is returned.
            if (periodCheck != null && periodCheck.equalsIgnoreCase("current")) {
                String year = CURRENT_YEAR;
                for (ContextModel.Period pd : twoPeriodList) {
                    if (pd.getEndDate().equals(year)) {
                        periodToMatch.add(pd);
                    }
                }
            } else {
                for (ContextModel.Period pd : twoPeriodList) {
                    periodToMatch.add(pd);
                }
            }

            for (ContextModel.Period period : periodToMatch) {
                int tablePresent = isTablePresent(baseObj, roleName, tableName, period);
                // A result of 0 reports the table as missing for this period. A result of 1 goes
                // on to the mandatory-item check. A result of -1, meaning the table has only
                // abstract items, is skipped without any message.
                if (tablePresent == 0) {
                    error.append(new StringBuilder("Item(s) for ").append(tableName).append(" {").append(roleName)
                            .append(
                                    "} should be present ")
                            .append(period).append("\n").toString());
                }
                else if (tablePresent == 1){
                    String errorMsg = checkIfAllMandatoryItemsArePresent(baseObj, tableName, roleName, period);
                    if(errorMsg != null && !errorMsg.equals("")){
                        error.append(errorMsg);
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

    /**
     * Membership is tested with Period.equivalent rather than equals, so periods that are
     * equivalent but are different objects count as the same.
     */
    private static boolean checkPeriodContainedInList(ContextModel.Period periodToMatch, ArrayList<ContextModel.Period> periodsToMatch) {
        for (ContextModel.Period period : periodsToMatch) {
            if (period.equivalent(periodToMatch))
                return true;
        }
        return false;
    }

    private static boolean isValidSRN(String strSRN) {
        boolean isSRNStatus = false;
        // SRN values must be exactly 9 characters: either one uppercase letter followed by 8
        // digits (A12345678), or two uppercase letters followed by 7 digits (AB1234567). Lowercase
        // letters are rejected.
        if (strSRN != null && strSRN.length() == 9) {
            String strRegexpattern = "^[A-Z]\\d{8}$";
            Pattern objPattern = java.util.regex.Pattern.compile(strRegexpattern);
            Matcher objMatcher = objPattern.matcher(strSRN);
            if (objMatcher.find()) {
                System.err.println(new StringBuilder("The match is correct1 ").append(objMatcher.find()).toString());
                isSRNStatus = true;
            }else if(!isSRNStatus){
                String strRegexpattern1 = "^[A-Z]{2}\\d{7}$";
                objPattern = java.util.regex.Pattern.compile(strRegexpattern1);
                objMatcher = objPattern.matcher(strSRN);
                if (objMatcher.find()) {
                    System.err.println(new StringBuilder("The match is correct 2").append(objMatcher.find()).toString());
                    isSRNStatus = true;
                }
            }
        }
        return isSRNStatus;
    }

    private static boolean isValidPAN(String strPAN) {

        boolean retVal = false;
        if (strPAN != null && !strPAN.equals("")) {
            // PAN letters are accepted in either case, so both ABCDE1234F and abcde1234f pass. The
            // null and empty checks above return false without compiling the pattern.
            String strRegexpattern = "^[A-Za-z]{5}\\d{4}[A-Za-z]$";
            Pattern objPattern = java.util.regex.Pattern.compile(strRegexpattern);
            Matcher objMatcher = objPattern.matcher(strPAN);

            if (objMatcher.find()) {
                retVal = true;
            }
        }

        return retVal;
    }

    public static String checkIfValidPAN(String containingDocument, BaseBusinessObject baseObj, String elementToBeChecked) {
        // Need to see if PAN value is in format: [A-Z][A-Z][A-Z][A-Z][A-Z][0-9][0-9][0-9][0-9][A-Z]
        StringBuilder error = new StringBuilder();
        if (baseObj != null && isValidReport(containingDocument)) {
            // When the element is absent from the document, no error is raised, so this check does
            // not enforce presence.
            if (baseObj.getItems().get(elementToBeChecked) != null) {
                for (XBRLItemModel item : baseObj.getItems().get(elementToBeChecked)) {
                    if (!isValidPAN(item.getElementValue())) {
                        error.append(new StringBuilder("Element '").append(elementToBeChecked)
                                .append("' is not in accordance with the valid PAN pattern for contextId, ")
                                .append(item.getContextModel().getId()).append(", This field's value must be in the format [A-Z][A-Z][A-Z][A-Z][A-Z][0-9][0-9][0-9][0-9][A-Z]\n").toString());
                    }
                }
            }
        }
        if (error.toString().length() > 0) {
            return error.toString();
        } else {
            return null;
        }
    }

    public static String checkIfValidSRN(BaseBusinessObject baseObj,
                                         String elementToBeChecked, String containingDocument) {
        // Need to see if SRN value is in format: [A-Z][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9] or [A-Z][A-Z][0-9][0-9][0-9][0-9][0-9][0-9][0-9]
        StringBuilder error = new StringBuilder();
        if (baseObj != null && isValidReport(containingDocument)) {
            ArrayList<XBRLItemModel> srnItems = getListOfCurrentAndPrevItem(elementToBeChecked, baseObj.getItems());
            for (XBRLItemModel item : srnItems) {
                // Only facts whose context year equals CURRENT_YEAR are validated. SRN values in
                // the previous year are never checked. The value is trimmed before matching, so
                // surrounding spaces are tolerated.
                if (getYrValueFromContext(item.getContextModel()).trim().equalsIgnoreCase(CURRENT_YEAR)) {
                    if (!isValidSRN(item.getElementValue().trim())) {
                        error.append(new StringBuilder("Element '").append(elementToBeChecked)
                                .append("' is not in accordance with the valid SRN pattern, for contextID ")
                                .append(item.getContextModel().getId()).append(", This field's value must be in the format [A-Z][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9] or [A-Z][A-Z][0-9][0-9][0-9][0-9][0-9][0-9][0-9]\n")
                                .toString());
                    }
                }
            }
        }


        if (error.toString().length() > 0) {
            return error.toString();
        } else {
            return null;
        }
    }

    public static String validateInCaseCountryIndia(String containingDocument, String countryItem, BaseBusinessObject baseObj, String... sourceItemsList) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null && isValidReport(containingDocument)) {
            Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
            ArrayList<ContextModel> currPrevContexts = getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj);
            ArrayList<XBRLItemModel> itemsList = null;

            itemsList = getListOfCurrentAndPrevItem(countryItem, itemsListMap);

            if(itemsList!=null) {

                for (XBRLItemModel xbrlItem : itemsList) {
                    // The country is compared after trimming and without regard to case, so "
                    // india " also triggers the requirement.
                    if (xbrlItem.getElementValue().trim().equalsIgnoreCase("INDIA")) {
                        boolean flag = false;
                        String msg = "";
                        for (String item : sourceItemsList) {
                            // A required item counts as present if it is in the country fact's own
                            // context, or in another context with the same entity, an equivalent
                            // period and the same scenario. The loop stops at the first source
                            // item found.
                            ContextModel equiContext = getEquivalentContext(xbrlItem.getContextModel(),
                                    currPrevContexts);
                            if (baseObj.getContextItems().get(xbrlItem.getContextModel()).containsKey(item)) {
                                flag = true;
                                break;
                            } else if ((equiContext != null) && baseObj.getContextItems().get(equiContext).containsKey(item)) {
                                flag = true;
                                break;
                            }
                        }

                        // A missing source item is reported only for current-year contexts.
                        // Previous-year contexts are looked up but never produce an error.
                        if (!flag && getYrValueFromContext(xbrlItem.getContextModel()).trim().equalsIgnoreCase(CURRENT_YEAR)) {
                            msg = msg + "Element '";
                            for (int i = 0; i < sourceItemsList.length; i++) {
                                msg = msg + sourceItemsList[i] + "'";
                                if (i < sourceItemsList.length - 1) {
                                    msg = msg + " or '";
                                }
                            }
                            msg = msg + " is required if value of '" + countryItem + "' is [INDIA] - "
                                    + " Not present for contextID " + xbrlItem.getContextModel().getId() + "\n";
                            error.append(msg);
                        }
                    }
                }
            }
        }

        if(error.length() < 1){
            return null;
        }else{
            return error.toString();
        }
    }

    /**
     * Finds a different context that has the same entity, an equivalent period and an equal
     * scenario. A context without a scenario matches only another context without one. Returns
     * null when there is no such context.
     */
    private static ContextModel getEquivalentContext(ContextModel cm, ArrayList<ContextModel> currPrevContexts) {
        ContextModel returnCm = null;
        if (currPrevContexts != null) {
            for (ContextModel currContext : currPrevContexts) {
                if (currContext.equals(cm)) {
                    continue;
                } else if (!cm.getEntity().equals(currContext.getEntity())) {
                    continue;
                } else if (!cm.getPeriod().equivalent(currContext.getPeriod())) {
                    continue;
                } else {
                    if (cm.viewScenario != null) {
                        if (cm.viewScenario.equals(currContext.viewScenario)) {
                            returnCm = currContext;
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        if (cm.viewScenario == null && currContext.viewScenario == null) {
                            returnCm = currContext;
                            break;
                        }
                    }
                }
            }
        }
        return returnCm;
    }

    public static String validateDuplicate(String containingDocument, BaseBusinessObject baseObj, String... lineItemsList) {
        ArrayList<XBRLItemModel> instanceItemsToProcess = null;
        XBRLItemModel itemToCheck = null;
        HashMap<String, ArrayList<String>> contentsToMatch = null;
        StringBuilder error = new StringBuilder();
        if (baseObj != null && isValidReport(containingDocument)) {
            for (String item : lineItemsList) {
                instanceItemsToProcess = getListOfCurrentAndPrevItem(item, baseObj.getItems());
                contentsToMatch = new HashMap<String, ArrayList<String>>();
                if (instanceItemsToProcess != null) {
                    for (int i = 0; i < instanceItemsToProcess.size(); i++) {// Get the particular item object into memory
                        itemToCheck = instanceItemsToProcess.get(i);
                        // The duplicate key is the trimmed value plus the period. For example,
                        // "ABC|<period>" matches a later fact with the same value and period,
                        // whatever its context id.
                        String itemWithPeriod = new StringBuilder(itemToCheck.getElementValue().trim()).append("|")
                                .append(itemToCheck.getContextModel().getPeriod().toString()).toString();
                        ArrayList<String> axisList = new ArrayList<String>();
                        String axisMsg = "";
                        if (itemToCheck.getContextModel().viewScenario != null) {
                            for (String axis : itemToCheck.getContextModel().viewScenario.explicitDimension.keySet()) {
                                axisList.add(axis);

                                axisMsg = new StringBuilder(axisMsg).append(axis).append(",").toString();

                            }
                            for (String axis : itemToCheck.getContextModel().viewScenario.typedDimension.keySet()) {
                                axisList.add(axis);
                                axisMsg = new StringBuilder(axisMsg).append(axis).append(",").toString();

                            }
                            // Drops the trailing comma left by the loops above. For example,
                            // "AxisA,AxisB," becomes "AxisA,AxisB".
                            axisMsg = axisMsg.substring(0, axisMsg.length() - 1);
                        }
                        // A repeat is reported only when its axis names match the first fact
                        // stored under the same key. Only the axis names are compared, not the
                        // members, so the same value under different members of one axis is still
                        // reported as a duplicate.
                        if (contentsToMatch.containsKey(itemWithPeriod)) {
                            boolean flag = false;
                            if (contentsToMatch.get(itemWithPeriod).size() == axisList.size()) {
                                flag = true;
                                for (String dim : contentsToMatch.get(itemWithPeriod)) {
                                    if (axisList.contains(dim)) {
                                        // Ok
                                    } else {
                                        flag = false;
                                    }
                                }
                            }
                            if (flag) {
                                if (axisMsg.equalsIgnoreCase("")) {
                                    error.append(new StringBuilder("Value for '").append(item).append("' ")
                                            .append(itemToCheck.getContextModel().getPeriod()).append(" should be unique \n").toString());
                                } else {
                                    error.append(new StringBuilder("Value for '").append(item).append("' ")
                                            .append(itemToCheck.getContextModel().getPeriod())
                                            .append(" should be unique for axis(s) (").append(axisMsg).append(") \n").toString());
                                }
                            }
                        } else {
                            // Only the first occurrence of a value and period is kept. Later facts
                            // are always compared against that fact's axes, not against each
                            // other.
                            contentsToMatch.put(itemWithPeriod, axisList);
                        }
                    }
                }
            }
        }

        if(error.length() < 1){
            return null;
        }else{
            return error.toString();
        }
    }

    //if table is present then at least one item of that table should be tagged with one of the given child members of AXIS
    public static String checkForChildMemberIfTablePresent(String containingDocument, BaseBusinessObject baseObj, String axis, String tableName, String roleName, String... childMembers) {
        StringBuilder error = new StringBuilder();
        ArrayList<String> childMembersList = new ArrayList<String>();
        for (String mem : childMembers) {
            childMembersList.add(mem);  // Contains list of child members
        }
        if (baseObj != null && isValidReport(containingDocument)) {
            // The check runs per period. A period where the table is absent, or where every table
            // item is abstract, adds no error.
            for (ContextModel.Period period : getCurrentAndPrevPeriodsInDoc(baseObj)) {
                if (isTablePresent(baseObj, roleName, tableName, period) == 1) {
                    boolean flag = false;
                    // Atleast one item should be tagged with child member
                    ArrayList<String> itemsList = getItemsListForTable(tableName, roleName);
                    // The labelled break leaves both loops as soon as one fact in the period
                    // carries one of the child members on the axis.
                    iteratingItems:
                    for (String itemName : itemsList) {
                        // XBRL itemlist of the current item for all contexts
                        ArrayList<XBRLItemModel> itemList = getListOfCurrentAndPrevItem(itemName, baseObj.getItems());
                        // Find if item is tagged with any one of the child member
                        for (XBRLItemModel item : itemList) {
                            ContextModel cm = item.getContextModel();
                            // Only explicit dimensions are considered. A typed dimension on the
                            // same axis never satisfies this check.
                            if (cm.getPeriod().equivalent(period)
                                    && cm.viewScenario != null
                                    && cm.viewScenario.explicitDimension.containsKey(axis)
                                    && (childMembersList.contains(cm.viewScenario.explicitDimension.get(axis)))) {
                                flag = true;
                                break iteratingItems;
                            }
                        }
                    }
                    if (!flag) {
                        error.append(new StringBuilder("Since table ").append(tableName).append(" is present , so items should be present for child members for axis (").append(axis).append(") ")
                                .append(period).append(" \n").toString());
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

    private static ArrayList<String> getItemsListForTable(String tableName, String roleName) {
        ArrayList<String> itemsList = new ArrayList<String>();
        HashMap<String, HashMap<HyperCube, HashSet<String>>> presRoleTohyperToitems = Starter.presRoleTohyperToitems;
        HashMap<HyperCube, HashSet<String>> hypecubeItemMap = null;
        if (presRoleTohyperToitems.containsKey(roleName)) {
            hypecubeItemMap = presRoleTohyperToitems.get(roleName);
            for (HyperCube hc : hypecubeItemMap.keySet()) {
                // As in isTablePresent, the table name is matched case-insensitively. Only the
                // first hypercube with that name and at least one dimension is used, and its
                // abstract items are left out.
                if (hc.getqName().getLocalPart().equalsIgnoreCase(tableName) && hc.getDimensions() != null && hc.getDimensions().size() > 0) {
                    for (String itemName : presRoleTohyperToitems.get(roleName).get(hc)) {
                        if (!checkIfAbstract(itemName)) {
                            itemsList.add(itemName);
                        }
                    }
                    break;
                }
            }
        }

        return itemsList;
    }

    /**
     * This function will return all the periods that are present in the given instance document
     * The function "getAllCurrentAndPrevYrContextsForGivenInstanceDoc" fetches all the current and prev year contexts for the baseObj
     */
    private static ArrayList<ContextModel.Period> getCurrentAndPrevPeriodsInDoc(BaseBusinessObject baseObj) {
        // Returns an empty list for a null object, so callers can iterate without checking.
        ArrayList<ContextModel.Period> temp = new ArrayList<ContextModel.Period>();
        if (baseObj == null) {
            return temp;
        }
        ArrayList<ContextModel> contexts = null;
        if (baseObj != null) {
            contexts = getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj);
            for (ContextModel cm : contexts) {
                // Periods are deduplicated by equivalence and kept in the order of first
                // appearance. Several contexts sharing one period therefore yield one entry.
                if (!checkPeriodContainedInList(cm.getPeriod(),temp)) {
                    temp.add(cm.getPeriod());
                }
            }
            return temp;
        } else {
            return temp;
        }
    }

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
		try (br) {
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
								String contextYr = getYrValueFromContext(xbrlItem.getContextModel());
								if (contextYr.equalsIgnoreCase(CURRENT_YEAR)) {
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
						if (vdm != null && vdm.domainMembers != null) {
							for (String domMem : vdm.domainMembers.keySet()) {
								msg += " , '" + vdm.domainMembers.get(domMem) + "'";
							}
						}
					}
					// This drops the leading " ," of the first member; with no member name
					// collected the list stays empty.
					if (!msg.equals(""))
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
								String contextYr = getYrValueFromContext(xbrlItem.getContextModel());
								if (contextYr.equalsIgnoreCase(CURRENT_YEAR)) {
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
					// If no member was collected for the period, the list stays empty.
					if (!msg.equals(""))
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
		try (BufferedReader br = new BufferedReader(
					new InputStreamReader(BusinessValidationMethod.class.getResourceAsStream(filePath)))) {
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

    /**
     * Collects one error line for each checked context that lacks mandatory line items of the
     * table under the role. It returns null when the line-item list is empty, when the hypercube
     * is not found, or when nothing is missing.
     */
    private static String checkIfAllMandatoryItemsArePresent(BaseBusinessObject baseObj, String tableName, String roleName, final ContextModel.Period period) {
        StringBuilder error = new StringBuilder();
        ArrayList<ContextModel> checkedContexts = new ArrayList<ContextModel>();
        ArrayList<String> lineItems = new ArrayList<String>();
        HashMap<String, HashMap<String, ArrayList<String>>> roleTableMandatoryLineItem = null;
        // The prefix is null unless the light taxonomy is CAR2015 or CAR2019. In that case the
        // skip entries become strings starting with "null/in-cost-aud/..." and can never match a
        // role.
        String taxonomyPrefix = (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2015")) ? "http://www.icmai.in/xbrl/2015-04-01" : (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2019")) ? "http://www.icmai.in/xbrl/2018-04-01" : null;

        ArrayList<String> rolesToSkip = new ArrayList<String>();
        // A service filing skips the manufactured-product roles, and a product filing skips the
        // service roles. When no sector is selected, nothing is skipped.
        if (SECTOR_SELECTED != null && SECTOR_SELECTED.equalsIgnoreCase("Service")) {
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfManufacturedProduct");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfManufacturedProduct");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc");
        }
        if (SECTOR_SELECTED != null && SECTOR_SELECTED.equalsIgnoreCase("Product")) {
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfService");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfService");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementServiceDetailsOfMaterialConsumeda");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfUtilitiesb");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfIndustrySpecificOperatingExpensesc");
        }
        if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
            roleTableMandatoryLineItem = getMandatoryTablesToLineItemsMap("/in/gov/welrono/resources/mandatoryItemsToHyperCubeWithPresRoleInCARTaxo2012.csv");
        }
        if (Starter.selectedTaxonomy.trim().equals("CAR2015")) {
            roleTableMandatoryLineItem = getMandatoryTablesToLineItemsMap("/in/gov/welrono/resources/mandatoryItemsToHyperCubeWithPresRoleInCARTaxo2015.csv");
        }
        if (Starter.selectedTaxonomy.trim().equals("CAR2019")) {
            roleTableMandatoryLineItem = getMandatoryTablesToLineItemsMap("/in/gov/welrono/resources/mandatoryItemsToHyperCubeWithPresRoleInCARTaxo2019.csv");
        }

        // Only CAR2015 and CAR2019 copy line items from the map. For CAR2012 and COM2012 the map
        // is loaded but lineItems stays empty, so the method returns null. If no taxonomy branch
        // above matched, the map is still null and this line throws.
        if (roleTableMandatoryLineItem.containsKey(roleName) && Starter.selectedTaxonomy.trim().equals("CAR2015")) {
            if (!rolesToSkip.contains(roleName)) {
                // Mandatory line items of the given hypercube, as defined in the csv
                if (roleTableMandatoryLineItem.get(roleName).containsKey(tableName)) {
                    lineItems = roleTableMandatoryLineItem.get(roleName).get(tableName);
                }
            }
        }
        if (roleTableMandatoryLineItem.containsKey(roleName) && Starter.selectedTaxonomy.trim().equals("CAR2019")) {
            if (!rolesToSkip.contains(roleName)) {
                // Mandatory line items of the given hypercube, as defined in the csv
                if (roleTableMandatoryLineItem.get(roleName).containsKey(tableName)) {
                    lineItems = roleTableMandatoryLineItem.get(roleName).get(tableName);
                }
            }
        }

        if (lineItems != null && lineItems.size() != 0) {
            ArrayList<ContextModel> currPrevContexts = getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj);
            ContextModel equiContext = null;
            for (ContextModel cm : currPrevContexts) {
                equiContext = getEquivalentContext(cm, currPrevContexts);
                // A context is checked once. Its equivalent context is marked as checked along
                // with it, so a current/previous pair produces one message, not two.
                if (isContextToCheck(cm, period, baseObj, tableName, roleName) && !checkedContexts.contains(cm)) {
                    checkedContexts.add(cm);
                    // equiContext can be null here, and then a null entry goes into the list. That
                    // is harmless because contains() is only ever called with non-null contexts.
                    checkedContexts.add(equiContext);
                    String errorMsg = "";
                    for (String lineItem : lineItems) {
                        // A missing hypercube aborts the whole check with null. Errors already
                        // collected for earlier contexts are dropped too.
                        if (getHypercube(tableName, roleName) == null) {
                            return null;
                        }
                        // A line item is skipped when this is not a context where it can appear.
                        // The four duties/tax items are also skipped when the indirect-tax axis is
                        // set to AssessableValueMember.
                        if (checkIfThisIsNotAllContextForThisItem(getHypercube(tableName, roleName), baseObj, cm, lineItem) ||

                                (((lineItem.equals("DutiesTaxesPaidByCompany") || lineItem.equals("DutiesTaxesPayableByCompany")
                                        || lineItem.equals("DifferenceBetweenDutiesTaxesPaidAndPayable") || lineItem.equals("InterestPenaltyFinesPaidByCompany")) && (cm.viewScenario != null)
                                        && !cm.viewScenario.explicitDimension.isEmpty() && cm.viewScenario.explicitDimension.containsKey("TypesOfIndirectTaxesOfCompanyAxis")
                                        && cm.viewScenario.explicitDimension.get("TypesOfIndirectTaxesOfCompanyAxis").equals("AssessableValueMember")))) {
                            continue;
                        }
                        // Search for the item in the context first, then in its equivalent context
                        else {
                            // The cast assumes each context maps to a HashMap keyed by line-item
                            // name. isContextToCheck has already confirmed the context is present,
                            // so get() is not null here.
                            if (((HashMap) baseObj.getContextItems().get(cm)).containsKey(lineItem)) {
                                continue;
                            }
                            // If it is not found in the context, search for it in the equivalent context
                            if (equiContext != null && baseObj.getContextItems().containsKey(equiContext) && baseObj.getContextItems().get(equiContext)
                                    .containsKey(lineItem)) {
                                continue;
                            } else
                                errorMsg += " , '" + lineItem + "'";
                        }
                    }
                    if (!errorMsg.equals("")) {
                        // This drops the leading " , " separator of three characters, so " , 'A' ,
                        // 'B'" becomes "'A' , 'B'".
                        errorMsg = errorMsg.substring(3);
                        error.append("For " + tableName + " {" + roleName + "} mandatory items [" + errorMsg + "]  should be present " + getEffectiveDate(cm) + " \n");
                    }
                }
            }
            if (error.length() > 0) {
                return error.toString();
            }
        }
        return null;
    }

    /**
     * Works like checkIfAllMandatoryItemsArePresent, but runs over the caller's contexts without
     * isContextToCheck or de-duplication. It also has no exemption for the duties/tax items.
     */
    private static String checkIfAllMandatoryItemsArePresentOnGiven(BaseBusinessObject baseObj, String tableName, String roleName, final ContextModel.Period period, ArrayList<ContextModel> contextsList) {
        StringBuilder error = new StringBuilder();
        ArrayList<ContextModel> checkedContexts = new ArrayList<ContextModel>();
        ArrayList<String> lineItems = new ArrayList<String>();
        HashMap<String, HashMap<String, ArrayList<String>>> roleTableMandatoryLineItem = null; //<RoleId<tbl, itms>>
        ArrayList<String> rolesToSkip = new ArrayList<String>();
        String taxonomyPrefix = (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2015")) ? "http://www.icmai.in/xbrl/2015-04-01" : (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2019")) ? "http://www.icmai.in/xbrl/2018-04-01" : null;

        if (SECTOR_SELECTED != null && SECTOR_SELECTED.equalsIgnoreCase("Service")) {
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfManufacturedProduct");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfManufacturedProduct");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc");
        }
        if (SECTOR_SELECTED != null && SECTOR_SELECTED.equalsIgnoreCase("Product")) {
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfService");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfService");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementServiceDetailsOfMaterialConsumeda");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfUtilitiesb");
            rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfIndustrySpecificOperatingExpensesc");
        }
        if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
            roleTableMandatoryLineItem = getMandatoryTablesToLineItemsMap("/in/gov/welrono/resources/mandatoryItemsToHyperCubeWithPresRoleInCARTaxo2012.csv");
        }
        if (Starter.selectedTaxonomy.trim().equals("CAR2015")) {
            roleTableMandatoryLineItem = getMandatoryTablesToLineItemsMap("/in/gov/welrono/resources/mandatoryItemsToHyperCubeWithPresRoleInCARTaxo2015.csv");
        }
        if (Starter.selectedTaxonomy.trim().equals("CAR2019")) {
            roleTableMandatoryLineItem = getMandatoryTablesToLineItemsMap("/in/gov/welrono/resources/mandatoryItemsToHyperCubeWithPresRoleInCARTaxo2019.csv");
        }
        // This block serves every taxonomy but CAR2015 and the block below every taxonomy but
        // CAR2019; both leave out a role in the skip list of the selected sector.
        if (roleTableMandatoryLineItem.containsKey(roleName) && (!Starter.selectedTaxonomy.trim().equals("CAR2015") && !rolesToSkip.contains(roleName))) {
            // Mandatory line items of the given hypercube, as defined in the csv
            if (roleTableMandatoryLineItem.get(roleName).containsKey(tableName)) {
                lineItems = roleTableMandatoryLineItem.get(roleName).get(tableName);
            }
        }
        // The later assignment wins when both conditions hold. Both read the same map entry, so
        // the result is the same either way.
        if (roleTableMandatoryLineItem.containsKey(roleName) && (!Starter.selectedTaxonomy.trim().equals("CAR2019") && !rolesToSkip.contains(roleName))) {
            // Mandatory line items of the given hypercube, as defined in the csv
            if (roleTableMandatoryLineItem.get(roleName).containsKey(tableName)) {
                lineItems = roleTableMandatoryLineItem.get(roleName).get(tableName);
            }
        }
        if (lineItems == null || lineItems.size() == 0) {
            return null;
        }
        ArrayList<ContextModel> currPrevContexts = getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj);
        ContextModel equiContext = null;
        for (ContextModel cm : contextsList) {
            equiContext = getEquivalentContext(cm, currPrevContexts);
            String errorMsg = "";
            for (String lineItem : lineItems) {
                if (getHypercube(tableName, roleName) == null) {
                    return null;
                }
                if (checkIfThisIsNotAllContextForThisItem(getHypercube(tableName, roleName), baseObj, cm, lineItem)) {
                    continue;
                } else {

                    // Search for the mandatory line item in the context
                    if (baseObj.getContextItems().get(cm).containsKey(lineItem)) {
                        continue;
                    }
                    // If it is not found in the context, search for it in the equivalent context
                    if (equiContext != null && baseObj.getContextItems().containsKey(equiContext) && baseObj.getContextItems().get(equiContext)
                            .containsKey(lineItem)) {
                        continue;
                    } else
                        errorMsg += " , '" + lineItem + "'";
                }
            }
            if (!errorMsg.equals("")) {
                errorMsg = errorMsg.substring(3);
                error.append("For " + tableName + " {" + roleName + "} mandatory items [" + errorMsg + "]  should be present " + getEffectiveDate(cm) + " \n");
            }
        }
        if (error.length() > 0) {
            return error.toString();
        }
        return null;
    }

    /**
     * Matches on the table's local name, case-sensitively. The role must be a key of
     * presRoleTohyperToitems, or get() returns null and the loop throws.
     */
    private static HyperCube getHypercube(String tableName, String roleName) {
        for (HyperCube hc : Starter.presRoleTohyperToitems.get(roleName).keySet()) {
            if (hc.getqName().getLocalPart().equals(tableName))
                return hc;
        }
        return null;
    }

    /**
     * True only when all of these hold: the context's period is equivalent to the requested one,
     * it has a scenario, its dimension count equals the hypercube's axis count, every axis appears
     * as an explicit or typed dimension, and it holds at least one non-abstract item of the
     * hypercube.
     */
    private static boolean isContextToCheck(ContextModel cm, final ContextModel.Period period, BaseBusinessObject baseObj, String tableName, String roleName) {
        HashMap<String, HashMap<HyperCube, HashSet<String>>> presRoleTohyperToitems = Starter.presRoleTohyperToitems;
        ArrayList<String> itemsInHypecube = new ArrayList<String>();
        HyperCube hyperCube = null;
        if (cm.getPeriod().equivalent(period) && cm.viewScenario != null) {
            int scnerioSize = cm.viewScenario.explicitDimension.size() + cm.viewScenario.typedDimension.size();
            if (presRoleTohyperToitems.containsKey(roleName)) {
                String name = "";
                for (HyperCube hc : presRoleTohyperToitems.get(roleName).keySet()) {
                    // Unlike getHypercube, this match ignores case. Hypercubes with no dimensions
                    // are passed over, so a table with no axes never yields a context to check.
                    if (hc.getqName().getLocalPart().equalsIgnoreCase(tableName) && hc.getDimensions().size() != 0) {
                        hyperCube = hc;
                        for (Iterator<String> it = presRoleTohyperToitems.get(roleName).get(hc).iterator(); it.hasNext(); ) {
                            name = it.next();
                            if (checkIfAbstract(name)) {
                                // do nothing
                            } else {
                                itemsInHypecube.add(name);
                            }
                        }
                        break;
                    }
                }
            }
            if (hyperCube == null || hyperCube.getDimensions() == null) {
                return false;
            }
            boolean allfoundFlag = true;
            // A context with no items cannot be checked. Returning here also protects the cast in
            // the loop below.
            if (!baseObj.getContextItems().containsKey(cm)) {
                return false;
            }
            // Requiring equal counts rules out contexts that carry extra dimensions. For example,
            // a two-axis table does not match a context with three dimensions, even if two of them
            // match.
            if (hyperCube.getDimensions().size() == scnerioSize) {
                for (Dimension axis : hyperCube.getDimensions()) {
                    // Every axis of the hypercube must be present in the context's scenario
                    if (cm.viewScenario.explicitDimension.containsKey(axis.getQName().getLocalPart())
                            || cm.viewScenario.typedDimension.containsKey(axis.getQName().getLocalPart())) {
                        continue;
                    } else {
                        allfoundFlag = false;
                        break;
                    }
                }
            } else {
                allfoundFlag = false;
            }
            if (!allfoundFlag) {
                return false;
            }
            for (String item : itemsInHypecube) {
                if (((HashMap) baseObj.getContextItems().get(cm)).containsKey(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For each period where toBeChecked is reported, at least one toBeProcessed fact in an
     * equivalent period must be "true" or "1", ignoring case and surrounding spaces. If
     * toBeProcessed has no facts at all, nothing is reported.
     */
    public static String valueShouldBeYes(String containingDocument, String toBeChecked, String toBeProcessed, BaseBusinessObject obj) {
        StringBuilder error = new StringBuilder();
        if (obj != null) {
            if (isValidReport(containingDocument)) {
                Map<String, ArrayList<XBRLItemModel>> itemsListMap = obj.getItems();
                ArrayList<XBRLItemModel> itemModel = getListOfCurrentAndPrevItem(toBeChecked, itemsListMap);
                ArrayList<XBRLItemModel> itemModel1 = getListOfCurrentAndPrevItem(toBeProcessed, itemsListMap);
                ContextModel.Period periodToCheck1 = null;

                if (itemModel != null) {
                    for (XBRLItemModel item : itemModel) {
                        boolean flag = true;
                        ContextModel.Period periodToCheck = item.getContextModel().getPeriod();
                        if (itemModel1 != null) {
                            for (XBRLItemModel item1 : itemModel1) {
                                periodToCheck1 = item1.getContextModel().getPeriod();
                                // Periods are compared with equivalent() rather than equals(), so
                                // facts under different dimension members of the same period still
                                // count.
                                if (periodToCheck.equivalent(periodToCheck1)) {
                                    String value = item1.getElementValue().trim();
                                    if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1")) {
                                        flag = false;
                                        break;
                                    }
                                }
                            }
                            if (flag) {
                                error.append("Since '" + toBeChecked + "' is present " + periodToCheck + " , value of '" + toBeProcessed + "' should be [true] for atleast one dimensional member" + "\n");
                            }
                        }
                    }
                }
            }
        }
        if (error.toString().isEmpty()) {
            return null;
        } else
            return error.toString();
    }

    /**
     * Reports every context where the date of the greater item is before the date of the
     * smaller item in an equivalent period.
     */
    public static String isDateGreaterThanEqualForDiffAxis(String containingDocument, BaseBusinessObject baseObj, String strgreaterItem, String strSmallerItem) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null) {
            if (isValidReport(containingDocument)) {
                Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
                ArrayList<XBRLItemModel> itemsList = getListOfCurrentAndPrevItem(strgreaterItem, itemsListMap);
                ArrayList<XBRLItemModel> smallerItems = new ArrayList<XBRLItemModel>();
                if (itemsList != null) {
                    for (XBRLItemModel greaterItem : itemsList) {
                        // Greater-side values that stringToDate cannot turn into a date are
                        // skipped without any error.
                        Date dateGreater = stringToDate(greaterItem.getElementValue());
                        if (dateGreater != null) {
                            // The same smaller-item list is fetched again on every pass. It
                            // depends only on strSmallerItem and the items map.
                            smallerItems = getListOfCurrentAndPrevItem(strSmallerItem, itemsListMap);
                            if (smallerItems != null) {
                                for (XBRLItemModel item : smallerItems) {
                                    // greaterItem and item are dereferenced before the null checks
                                    // in this condition, so those checks never take effect. A
                                    // smaller-side value that is not a date is skipped, as on the
                                    // greater side.
                                    Date dateSmaller = stringToDate(item.getElementValue());
                                    if (greaterItem.getContextModel().getPeriod().equivalent(item.getContextModel().getPeriod()) && greaterItem != null && item != null && dateGreater != null && dateSmaller != null && dateGreater.before(dateSmaller)) {
                                        error.append("'" + strgreaterItem + "' should be greater than or equal to '" + strSmallerItem + "' for contextId " + greaterItem.getContextModel().getId() + "\n");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (error.toString().isEmpty()) {
            return null;
        } else {
            return error.toString();
        }
    }

	/**
	 * Returns null when nothing is duplicated, otherwise one line per offending context. Values
	 * are compared after trimming, and the first occurrence of a value is kept while each later
	 * field repeating it is reported. For example, base "A", Additional1 "A", Additional2 "B" and
	 * Additional3 "B" report Additional1 and Additional3.
	 */
	public static String validateDifferentValueItem(String containingDocument, BaseBusinessObject baseObj, String itemName) {
		StringBuilder error = new StringBuilder();
		Map<ContextModel, HashMap<String, XBRLItemModel>> contextMap = baseObj != null ? baseObj.getContextItems() : null;

		String formName = null;

		// The base item name depends on the selected taxonomy. For any other taxonomy formName
		// stays null, equalsIgnoreCase(null) is false, and control falls through to the
		// SRNNumberOfForm23D branch.
		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
			formName = "SRNNumberOfForm23C";
		}
		if (Starter.selectedTaxonomy.trim().equals("CAR2015")) {
			formName = "SRNNumberOfForm23CFormCRA2";
		}
		if (Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			formName = "SRNNumberOfFormCRA2";
		}

		if (baseObj != null && isValidReport(containingDocument)) {
			if (itemName.equalsIgnoreCase(formName)) {
				ArrayList<XBRLItemModel> itemsList = getListOfCurrentAndPrevItem(formName, baseObj.getItems());
				if (itemsList != null && itemsList.size() > 0) {
					for (XBRLItemModel item : itemsList) {

						String errorItems = "";
						ArrayList<String> values = new ArrayList<String>();
						values.add(item.getElementValue().trim());

						// Each AdditionalN is looked up in the same context as the base item, so
						// values only clash within one context, never across periods.
						if (contextMap.get(item.getContextModel()).containsKey(formName + "Additional1")) {
							String val = contextMap.get(item.getContextModel()).get(formName + "Additional1").getElementValue().trim();
							if (values.contains(val)) {
								errorItems += " , '" + formName + "Additional1'";
							} else {
								values.add(val);
							}
						}
						if (contextMap.get(item.getContextModel()).containsKey(formName + "Additional2")) {
							String val = contextMap.get(item.getContextModel()).get(formName + "Additional2").getElementValue().trim();
							if (values.contains(val)) {
								errorItems += " , '" + formName + "Additional2'";
							} else {
								values.add(val);
							}
						}
						if (contextMap.get(item.getContextModel()).containsKey(formName + "Additional3")) {
							String val = contextMap.get(item.getContextModel()).get(formName + "Additional3").getElementValue().trim();
							if (values.contains(val)) {
								errorItems += " , '" + formName + "Additional3'";
							} else {
								values.add(val);
							}
						}
						if (contextMap.get(item.getContextModel()).containsKey(formName + "Additional4")) {
							String val = contextMap.get(item.getContextModel()).get(formName + "Additional4").getElementValue().trim();
							if (values.contains(val)) {
								errorItems += " , '" + formName + "Additional4'";
							} else {
								values.add(val);
							}
						}

						// errorItems starts with " , " so it can follow the quoted base name
						// directly inside the brackets.
						if (errorItems.length() > 0) {
							error.append("Values of item(s) ['" + formName + "'" + errorItems + "] should be unique for contextId " + item.getContextModel().getId() + "\n");
						}
					}
				}
			} else if (itemName.equalsIgnoreCase("SRNNumberOfForm23D")) {
				ArrayList<XBRLItemModel> itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23D", baseObj.getItems());
				if (itemsList != null && itemsList.size() > 0) {

					String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23D");
					if (errorItems != null && errorItems.length() > 0) {
						error.append(errorItems);
					}

				} else {
					itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23DAdditional1", baseObj.getItems());
					if (itemsList != null && itemsList.size() > 0) {
						String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23DAdditional1");
						if (errorItems != null && errorItems.length() > 0) {
							error.append(errorItems);
						}
					} else {
						itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23DAdditional2", baseObj.getItems());
						if (itemsList != null && itemsList.size() > 0) {
							String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23DAdditional2");
							if (errorItems != null && errorItems.length() > 0) {
								error.append(errorItems);
							}
						} else {
							itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23DAdditional3", baseObj.getItems());
							if (itemsList != null && itemsList.size() > 0) {
								String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23DAdditional3");
								if (errorItems != null && errorItems.length() > 0) {
									error.append(errorItems);
								}
							} else {
								itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23DAdditional4", baseObj.getItems());
								if (itemsList != null && itemsList.size() > 0) {
									String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23DAdditional4");
									if (errorItems != null && errorItems.length() > 0) {
										error.append(errorItems);
									}
								}
							}
						}
					}
				}
			}
		}

		if (error.length() < 1) {
			return null;
		}
		return error.toString();
	}

	/**
	 * Checks one context at a time: the base value, then each AdditionalN present in that context,
	 * in order 1 to 4. The field named by itemName is skipped so it is never compared with itself.
	 * Returns null when nothing repeats.
	 */
	private static String validateItemsValueForm23D(ArrayList<XBRLItemModel> itemsList, BaseBusinessObject baseObj, String itemName) {
		Map<ContextModel, HashMap<String, XBRLItemModel>> contextMap = baseObj.getContextItems();
		StringBuilder error = new StringBuilder();
		for (XBRLItemModel item : itemsList) {
			String errorItems = "";
			ArrayList<String> values = new ArrayList<String>();
			values.add(item.getElementValue().trim());

			if (contextMap.get(item.getContextModel()).containsKey("SRNNumberOfForm23DAdditional1") && !itemName.equals("SRNNumberOfForm23DAdditional1")) {
				String val = contextMap.get(item.getContextModel()).get("SRNNumberOfForm23DAdditional1").getElementValue().trim();
				if (values.contains(val)) {
					errorItems += " , 'SRNNumberOfForm23DAdditional1'";
				} else {
					values.add(val);
				}
			}

			if (contextMap.get(item.getContextModel()).containsKey("SRNNumberOfForm23DAdditional2") && !itemName.equals("SRNNumberOfForm23DAdditional2")) {
				String val = contextMap.get(item.getContextModel()).get("SRNNumberOfForm23DAdditional2").getElementValue().trim();
				if (values.contains(val)) {
					errorItems += " , 'SRNNumberOfForm23DAdditional2'";
				} else {
					values.add(val);
				}
			}
			if (contextMap.get(item.getContextModel()).containsKey("SRNNumberOfForm23DAdditional3") && !itemName.equals("SRNNumberOfForm23DAdditional3")) {
				String val = contextMap.get(item.getContextModel()).get("SRNNumberOfForm23DAdditional3").getElementValue().trim();
				if (values.contains(val)) {
					errorItems += " , 'SRNNumberOfForm23DAdditional3'";
				} else {
					values.add(val);
				}
			}
			if (contextMap.get(item.getContextModel()).containsKey("SRNNumberOfForm23DAdditional4") && !itemName.equals("SRNNumberOfForm23DAdditional4")) {
				String val = contextMap.get(item.getContextModel()).get("SRNNumberOfForm23DAdditional4").getElementValue().trim();
				if (values.contains(val)) {
					errorItems += " , 'SRNNumberOfForm23DAdditional4'";
				} else {
					values.add(val);
				}
			}

			if (errorItems.length() > 0) {
				error.append("Values of item(s) ['" + itemName + "'" + errorItems + "] should be unique for contextId " + item.getContextModel().getId() + "\n");
			}
		}
		if (error.length() < 1) {
			return null;
		}
		return error.toString();
	}

	/**
	 * Flags item1 when its trimmed value equals any item2 value sharing the same period end, but
	 * only for contexts whose year equals CURRENT_YEAR. Returns null when nothing clashes.
	 */
	public static String validateDifferentValueItem(String containingDocument, String item1, String item2, BaseBusinessObject baseObj) {

		HashMap<String, ArrayList<String>> panItemsMap = new HashMap<String, ArrayList<String>>();
		StringBuilder error = new StringBuilder();
		if (baseObj != null && isValidReport(containingDocument)) {

			// item2 values are collected first, keyed by period end, so that each item1 fact can
			// then be matched in a single pass.
			ArrayList<XBRLItemModel> itemsToprocess = getListOfCurrentAndPrevItem(item2, baseObj.getItems());
			if (itemsToprocess != null) {
				for (XBRLItemModel item : itemsToprocess) {
					String endDate = "";
					// The key is the instant for instant contexts and the end date otherwise, so
					// an instant and a duration ending on the same day share a bucket.
					if (item.getContextModel().getPeriod().getInstant() != null) {
						endDate = item.getContextModel().getPeriod().getInstant();
					} else {
						endDate = item.getContextModel().getPeriod().getEndDate();
					}

					if (!panItemsMap.containsKey(endDate)) {
						ArrayList<String> temp = new ArrayList<String>();
						temp.add(item.getElementValue().trim());
						panItemsMap.put(endDate, temp);
					} else {
						panItemsMap.get(endDate).add(item.getElementValue().trim());
					}
				}
			}

			itemsToprocess = getListOfCurrentAndPrevItem(item1, baseObj.getItems());
			if (itemsToprocess != null) {
				for (XBRLItemModel item : itemsToprocess) {
					String endDate = "";
					if (item.getContextModel().getPeriod().getInstant() != null) {
						endDate = item.getContextModel().getPeriod().getInstant();
					} else {
						endDate = item.getContextModel().getPeriod().getEndDate();
					}

					ArrayList<String> valuesToMatch = panItemsMap.get(endDate);
					// A matching value in a context from another year is not reported.
					if (valuesToMatch != null && valuesToMatch.contains(item.getElementValue().trim()) && getYrValueFromContext(item.getContextModel()).equalsIgnoreCase(CURRENT_YEAR)) {
						error.append("Value of Element '" + item1 + "' should be different from '" + item2 + "' for contextId " + item.getContextModel().getId() + "\n");
					}
				}
			}
		}

		if (error.length() < 1) {
			return null;
		}
		return error.toString();
	}

	/**
	 * True only when containingDocument names the currently selected report. Enum valueOf throws
	 * IllegalArgumentException for a name that is not a constant, and NullPointerException for
	 * null.
	 */
	private static boolean isValidReport(String containingDocument) {
		Starter.ComplianceOrCostAuditReport currentCARReport = Starter.complianceOrCostAuditReport;
		if (currentCARReport != null && Starter.ComplianceOrCostAuditReport.valueOf(containingDocument) == currentCARReport) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the item sits in hCube under some role and one of that role's notAll
	 * hypercubes matches the context. A notAll hypercube matches when every explicit dimension it
	 * shares with the context has a domain containing the context's member for that axis. Returns
	 * false for null inputs.
	 */
	private static boolean checkIfThisIsNotAllContextForThisItem(HyperCube hCube, BaseBusinessObject baseObj, ContextModel cm, String item) {
		HashMap<String, HashMap<String, HyperCubeSet>> itemHyperCubeMap = Starter.getDefProcessor().getItemHyperCubeMap();
		HashMap<String, String> cmEqvivMap = getMapEquivToContextModel(hCube, cm);
		boolean flag = false;
		boolean notAllFoundAtLevel1 = false;
		boolean notAllFoundAtLevel2 = false;
		boolean notAllFoundAtLevel3 = false;
		if (baseObj != null && cm != null && item != null && itemHyperCubeMap != null) {

			// count the no of typed dimensions
			int count = 0;
			for (Dimension dd : hCube.getDimensions()) {
				if (dd instanceof TypedDimension) {
					count++;
				}
			}
			// A hypercube made only of typed dimensions has no explicit members to match against,
			// so it can never be a notAll context.
			if (count == hCube.getDimensions().size()) {
				return false;
			}

			for (String itemUID : itemHyperCubeMap.keySet()) {
				XSElementDecl itemDecl = Starter.model.getElemUIDDeclMap().get(itemUID);
				HashMap<String, HyperCubeSet> roleHypercubeMap = itemHyperCubeMap.get(itemUID);
				if (roleHypercubeMap != null) {
					for (String role : roleHypercubeMap.keySet()) {
						// The flag is reset per role, so the notAll check uses only the cube set
						// of the role where hCube was found.
						flag = false;
						HyperCubeSet cubeSet = roleHypercubeMap.get(role);
						for (HasHyperCubeDetails hcDetails : cubeSet.getAllHyperCubes()) {
							HyperCube hc = hcDetails.getHyperCube();
							if (hc.equals(hCube) && item.equals(itemDecl.fName)) {
								flag = true;
								break;
							}
						}
						// check notallhypercubes
						if (flag) {
							for (HasHyperCubeDetails hcDetails : cubeSet.getNotAllHyperCubes()) {
								HyperCube hc = hcDetails.getHyperCube();
								hc.getDimensions();

								ArrayList<Boolean> booleans = new ArrayList<Boolean>();
								for (Dimension dd : hc.getDimensions()) {

									if (dd instanceof ExplicitDimension) {
										ExplicitDimension ed = (ExplicitDimension) dd;
										if (cmEqvivMap != null && !cmEqvivMap.isEmpty()) {
											for (String axisName : cmEqvivMap.keySet()) {
												if (axisName.equals(dd.getQName().getLocalPart())) {
													for (UsabilityDomain ud : ed.getDomains()) {
														ArrayList<String> domain = new ArrayList<String>();
														Starter.getDefProcessor().listDomain(ud.getDomain(),
																domain);
														// One entry is recorded per usability domain, so an
														// axis with several domains must contain the member
														// in all of them to count as a match.
														if (domain.contains(cmEqvivMap.get(axisName))) {
															booleans.add(true);
														} else {
															booleans.add(false);
														}
													}
												}

											}
										}
									}
								}
								// An empty list means no explicit axis of this cube overlapped the
								// context, and that does not count as a match.
								if (!booleans.isEmpty() && !booleans.contains(false)) {
									notAllFoundAtLevel1 = true;
									break;
								}
							}
							// The three level flags carry the match out through the nested role
							// and item loops, ending the search at the first hit.
							if (notAllFoundAtLevel1) {
								notAllFoundAtLevel2 = true;
								break;
							}
						}
					}
					if (notAllFoundAtLevel2) {
						notAllFoundAtLevel3 = true;
						break;
					}
				}
			}
			if (notAllFoundAtLevel3) {
				// this means this is a notall context
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Maps each explicit axis local name to a member name. When the dimension count equals the
	 * context's explicit member count, the context members are copied as they are. When the counts
	 * differ, the context members are copied and the axes missing from the context are filled,
	 * each with its default member. With no scenario at all, every explicit axis that has a
	 * default member gets it. Otherwise the map is empty.
	 */
	private static HashMap<String, String> getMapEquivToContextModel(HyperCube hc, ContextModel cm) {

		HashMap<String, String> contextEquivMap = new HashMap<String, String>();

		if (cm != null && hc != null && hc.getDimensions() != null && hc.getDimensions().size() > 0 && cm.viewScenario != null && cm.viewScenario.explicitDimension.size() > 0
				&& hc.getDimensions().size() == cm.viewScenario.explicitDimension.size()) {
			for (String ss : cm.viewScenario.explicitDimension.keySet()) {
				contextEquivMap.put(ss, cm.viewScenario.explicitDimension.get(ss));
			}
			return contextEquivMap;
		} else if (cm != null && hc != null && hc.getDimensions() != null && hc.getDimensions().size() > 0 && cm.viewScenario != null && cm.viewScenario.explicitDimension.size() > 0
				&& hc.getDimensions().size() != cm.viewScenario.explicitDimension.size()) {
			contextEquivMap.putAll(cm.viewScenario.explicitDimension);
			ExplicitDimension ed = null;
			for (Dimension dd : hc.getDimensions()) {
				if (dd instanceof ExplicitDimension) {
					ed = (ExplicitDimension) dd;
					if (ed != null && ed.getDefaultMember() != null) {
						// Default members are stored as element UIDs and resolved here to the
						// element's local name, matching the form used in the context.
						String defaultMember = Starter.model.getElemUIDDeclMap().get(ed.getDefaultMember()).fName;

						if (!cm.viewScenario.explicitDimension.containsKey(dd.getQName().getLocalPart())) {
							contextEquivMap.put(dd.getQName().getLocalPart(), defaultMember);
						}
					}
				}
			}
			return contextEquivMap;
		} else if (cm != null && cm.viewScenario == null) {

			ExplicitDimension ed = null;
			for (Dimension dd : hc.getDimensions()) {

				if (dd instanceof ExplicitDimension && ((ExplicitDimension) dd).getDefaultMember() != null) {
					ed = (ExplicitDimension) dd;
					String defaultMember = Starter.model.getElemUIDDeclMap().get(ed.getDefaultMember()).fName;
					contextEquivMap.put(dd.getQName().getLocalPart(), defaultMember);
				}
			}

			return contextEquivMap;
		}
		return contextEquivMap;
	}

	/**
	 * Picks the latest duration context with no scenario. The search starts from an empty Period,
	 * and ties replace the earlier pick because of the >=, so the last one iterated among equals
	 * wins. Returns null when there are no candidates or contextItems is null.
	 */
	private static ContextModel getDurationTypeContextForCurrentPeriod(Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems, String temp) {
		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();

		ContextModel currentContextModel = null;

		if (contextItems != null) {
			for (ContextModel contextModel : contextItems.keySet()) {
				// Dimensional contexts are skipped, so only the plain entity context can count as
				// current.
				if (contextModel.viewScenario != null)
					continue;
				tempPeriod = contextModel.getPeriod();
				// A start date marks a duration period, and instants are ignored here.
				if (tempPeriod != null && tempPeriod.getStartDate() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						currentPeriod = tempPeriod;
						currentContextModel = contextModel;
					}
				}
			}
			return currentContextModel;
		}

		return currentContextModel;
	}

	/**
	 * Same selection as the map-of-items overload, but drawing on all contexts keyed by id.
	 */
	private static ContextModel getDurationTypeContextForCurrentPeriod(Map<String, ContextModel> contexts) {
		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();

		ContextModel currentContextModel = null;
		if (contexts != null) {
			Collection<ContextModel> contextModels = contexts.values();

			for (ContextModel contextModel : contextModels) {
				if (contextModel.viewScenario != null)
					continue;
				tempPeriod = contextModel.getPeriod();
				if (tempPeriod != null && tempPeriod.getStartDate() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						currentPeriod = tempPeriod;
						currentContextModel = contextModel;
					}
				}
			}
			return currentContextModel;
		}
		return currentContextModel;
	}

	/**
	 * Picks the latest duration context that compares strictly below currentContext's period.
	 * Returns null when currentContext is a dated context with no start date. Unlike the other
	 * selectors, this one does not skip contexts with a scenario.
	 */
	private static ContextModel getDurationTypeContextForPreviousPeriod(Map<String, ContextModel> contexts, ContextModel currentContext) {

		if (currentContext != null) {
			if (currentContext.getPeriod() != null) {
				if (currentContext.getPeriod().getStartDate() == null) {
					return null;
				}
			}
		}

		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();

		ContextModel currentContextModel = null;
		if (contexts != null) {
			Collection<ContextModel> contextModels = contexts.values();
			for (ContextModel contextModel : contextModels) {
				tempPeriod = contextModel.getPeriod();
				if (tempPeriod != null && tempPeriod.getStartDate() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						// The strict upper bound prevents the current period from being picked as
						// its own predecessor.
						if (tempPeriod.compareTo(currentContext.getPeriod()) < 0) {
							currentPeriod = tempPeriod;
							currentContextModel = contextModel;
						}
					}
				}
			}
			return currentContextModel;
		}
		return currentContextModel;
	}

	/**
	 * Same as the previous-period search above, restricted to contexts that have no scenario.
	 */
	private static ContextModel getDurationTypeContextForPreviousPeriod(Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems, ContextModel currentContext, String temp) {

		if (currentContext != null) {
			if (currentContext.getPeriod() != null) {
				if (currentContext.getPeriod().getStartDate() == null) {
					return null;
				}
			}
		}

		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();
		ContextModel currentContextModel = null;

		if (contextItems != null) {
			for (ContextModel contextModel : contextItems.keySet()) {
				if (contextModel.viewScenario != null)
					continue;
				tempPeriod = contextModel.getPeriod();
				if (tempPeriod != null && tempPeriod.getStartDate() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						if (tempPeriod.compareTo(currentContext.getPeriod()) < 0) {
							currentPeriod = tempPeriod;
							currentContextModel = contextModel;
						}
					}
				}
			}
			return currentContextModel;
		}

		return currentContextModel;
	}

	/**
	 * Picks the latest instant context with no scenario, using the same empty starting Period and
	 * the same tie rule as the duration search.
	 */
	private static ContextModel getInstantTypeContextForCurrentPeriod(Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems, String temp) {
		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();
		ContextModel currentContextModel = null;

		if (contextItems != null) {
			for (ContextModel contextModel : contextItems.keySet()) {
				if (contextModel.viewScenario != null)
					continue;
				tempPeriod = contextModel.getPeriod();
				if (tempPeriod != null && tempPeriod.getInstant() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						currentPeriod = tempPeriod;
						currentContextModel = contextModel;
					}
				}
			}
			return currentContextModel;
		}

		return currentContextModel;
	}

	// Helper and validation methods for CAR disclosures: locating contexts for the current and
	// previous years, building lists of expected elements for each taxonomy, and checking
	// required items across contexts.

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

	// Validation checks for CAR reports, such as mandatory-element rules tied to the current and previous years.

	/**
	 * Reports tagName as missing for each relevant table context whose axisName member is
	 * firstMember or secondMember but which holds no tagName fact. Returns null when nothing is
	 * missing, as every check in this class does.
	 */
	public static String mandatoryIfMemberIsSelectedForGivenAxis (BaseBusinessObject baseObj,String tagName,String tableName,String axisName,
			String firstMember,String secondMember,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();
		String availbleMemberName=null;
		ContextModel foundContext = null;
		ArrayList<ContextModel> contextsList=null;
		boolean tagFound=false,memFound=false;
		System.out.println("stop me");
		// The whole check is skipped when the report type does not qualify, so an unqualified
		// document yields null and not an error.
		if(baseObj!=null && isValidReport(containingDocument))
		{
			// Tags in the common applicable list are exempt. If that list is absent, nothing is
			// checked at all.
			if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					   !BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(tagName)
					   )
			{
						ArrayList<String> itemsList = getItemListForRPTtable ();
						contextsList = new ArrayList<ContextModel> (getReleventContextsForTable (baseObj , itemsList))	;
						if (contextsList!= null)
						{
							for (ContextModel cm : contextsList)
							{
								// The flags are reset for each context, so a match found in one
								// context never carries into the next one.
								memFound=false;
								tagFound = false;
								// Only contexts that carry both typed and explicit dimensions and
								// have an end date are examined. All other contexts leave memFound
								// false and so cannot produce an error.
								if(cm!=null && cm.viewScenario!=null  && !cm.viewScenario.typedDimension.isEmpty()  && !cm.viewScenario.explicitDimension.isEmpty() && 
										cm.getPeriod().getEndDate()!=null	)
								{
									for(String axis : cm.viewScenario.explicitDimension.keySet())
									{
										// Only the requested axis is looked at. The first member
										// that matches ends the scan of this context.
										if(!axisName.equals(axis))
											continue;
										
										availbleMemberName=cm.viewScenario.explicitDimension.get(axis);
										if ( (availbleMemberName.equals(firstMember))|| (availbleMemberName.equals(secondMember)))
										{
											memFound = true;
											foundContext=cm;
											break;
										}
									}
								
									// The item map for the context may be missing or empty. Either
									// case counts as the tag being absent.
									if (memFound && 
										baseObj.getContextItems().get(cm)!= null	&& !baseObj.getContextItems().get(cm).isEmpty() && baseObj.getContextItems().get(cm).containsKey(tagName))
									{
											// 	fine -item present 
											tagFound= true;
											foundContext=cm;
									}	
								}
									if(!tagFound && memFound)
									{
									error.append("Element '" + tagName + "' is not present " + 
									getEffectiveDate(foundContext) + "\n");
								}
							}
						}//if(contextsList!=null)
			}
		}
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * Reports which cost-accounting-policy items are missing from the current-year,
	 * non-dimensional, non-instant context.
	 */
	public static String mandateCostAccountingPolicyAbstract(BaseBusinessObject baseObj,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();
		String msg="";
		ContextModel cmFound=null;
		int count=0;
		if(baseObj!=null && isValidReport(containingDocument))
		{
			for(ContextModel cm:baseObj.getContextItems().keySet())
			{
				// This condition reduces to "no scenario and no instant", which selects only the
				// duration contexts.
				if(cm.viewScenario==null && !(cm.viewScenario==null && cm.getPeriod().getInstant()!=null)) //taking context of type duration ie instance Doc
				{
					if(CURRENT_YEAR!=null&&getYrValueFromContext(cm).equals(CURRENT_YEAR))
					{
						cmFound=cm;
						for(String ss:getCAPAItemsList())
						{
							if(!baseObj.getContextItems().get(cm).containsKey(ss))
							{
								// The missing names are gathered as "A,B," and the trailing comma
								// is cut off when the message is built.
								msg+=ss+",";
								count++;
							}
						}
					}
				}
			}
		}
		String isAre="";
		String element="";
		
			// With count 1 the message says "element ... is". With more it says "elements ...
			// are".
			if(msg.length()>0 && cmFound!=null)
			{
				if ( count == 1)
				{
					isAre = "is";
					element = "element" ;
				}
				else 
				{
					isAre = "are";
					element = "elements" ;
				}
				// When every listed item is missing, a single "all are mandatory" message replaces
				// the list of names.
				if(count!=getCAPAItemsList().size())
					error.append("For 'CostAccountingPolicyAbstract' "+ element + " [" +msg.substring(0, msg.length()-1)+"] "+isAre +" not present - Required "+
									getEffectiveDate(cmFound)+"\n");
				else
					error.append("All the "+ element +" of 'CostAccountingPolicyAbstract' "+isAre +" mandatory - Required "+
									getEffectiveDate(cmFound)+"\n");
			}
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * Requires itemToMandate wherever corrItem has a current-year fact. It accepts itemToMandate
	 * from the matching current or previous-year context as a substitute.
	 */
	public static String mandatoryIfCorrespondingItemIsEntered(String itemToMandate,String corrItem,BaseBusinessObject baseObj,String containingDocument)
	{
		ContextModel cmFound=null;
		StringBuilder error= new StringBuilder();
		ArrayList<ContextModel> currPrevContexts=getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj);
		if(baseObj!=null && isValidReport(containingDocument))
		{
				if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					   !BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemToMandate) 
						&& baseObj.getItems().get(corrItem)!=null )
				{
						ContextModel cmeqModel=null;
						for(XBRLItemModel item:baseObj.getItems().get(corrItem))
						{
							// Once CURRENT_YEAR is set, facts from other years are ignored. While
							// it is null, every year is checked.
							if( CURRENT_YEAR!=null && !getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR) )
								continue;
							cmFound=item.getContextModel();
							cmeqModel=getEquivalentContext(item.getContextModel(),currPrevContexts);
						
								if(!baseObj.getContextItems().get(item.getContextModel()).containsKey(itemToMandate))
								{
									// Falling back to the equivalent context means a fact placed
									// in its paired context still satisfies the rule.
									if(  cmeqModel!=null && baseObj.getContextItems().get(cmeqModel)!=null &&
														baseObj.getContextItems().get(cmeqModel).containsKey(itemToMandate)
											)
									{
										cmFound=cmeqModel;
									}
									else
									{
										error.append("Element '" + itemToMandate + "' is not present - Required, since element '"+corrItem+"'"+ " is present "+
												getEffectiveDate(cmFound)+"\n");
									}
								}
						}
				}
		}
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * Requires itemToMandate wherever a current-year depTagName fact equals valueOfDepTag (or, when
	 * valueOfDepTag is "GTZ", is greater than zero).
	 */
	public static String mandatoryIfParticularValueIsGivenForDependentTag(BaseBusinessObject baseObj,String itemToMandate,String valueOfDepTag,String depTagName,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();
		boolean itemFound=true;
		boolean wheatherConditionIsTrue=false;

		String msg=null;
		ContextModel cmFound=null;
		ArrayList<ContextModel> currPrevContexts=getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj);
		if(baseObj!=null && isValidReport(containingDocument))
		{
			if(baseObj.getItems().get(depTagName)!=null)
			{
				for(XBRLItemModel depItem:baseObj.getItems().get(depTagName))
				{
					if( CURRENT_YEAR!=null && !getYrValueFromContext(depItem.getContextModel()).equals(CURRENT_YEAR) )
						continue;
					
					// The flags are reset for each dependent fact, so each fact produces its own
					// error.
					wheatherConditionIsTrue=false;
					itemFound=true;

					// If reading the type fails, the exception is printed and the condition stays
					// false, so no error is raised for that fact.
					try
					{
					if(depItem!=null && depItem.getDeclaration().getTypeDefinition().getName().equalsIgnoreCase("booleanItemType")){
						if(valueOfDepTag.equals(depItem.getElementValue())){ 
							wheatherConditionIsTrue=true;
						}
					}			//else for non-boolean items
					else if(depItem!=null && !depItem.getDeclaration().getTypeDefinition().getName().equalsIgnoreCase("booleanItemType")){
						// The "GTZ" marker asks for a value greater than zero.
						if(valueOfDepTag.equals(depItem.getElementValue()) || ("GTZ".equalsIgnoreCase(valueOfDepTag) && getValueOf(depItem.getElement()) > 0)){ 
							wheatherConditionIsTrue=true;
						}
					}
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					if(wheatherConditionIsTrue)
					{
							cmFound=depItem.getContextModel();
							ContextModel cmeqModel=getEquivalentContext(depItem.getContextModel(),currPrevContexts);
							if(!baseObj.getContextItems().get(depItem.getContextModel()).containsKey(itemToMandate))
							{
								if(  cmeqModel!=null && baseObj.getContextItems().get(cmeqModel)!=null &&
													baseObj.getContextItems().get(cmeqModel).containsKey(itemToMandate)
										)
								{
									cmFound=cmeqModel;
								}
								else
								{
									itemFound=false;
								}
							}
					}
					if(!itemFound)
					{
						msg="Element '" + itemToMandate + "' is required,";
						if("GTZ".equalsIgnoreCase(valueOfDepTag))
							msg+=" since value of " +depTagName +" is greater than zero";
						else
							msg+=" since value of " +depTagName +" is equal to ["+valueOfDepTag+"] "  ;
						
						error.append(msg+ "- Not present " +getEffectiveDate(cmFound)+"\n");
					}
				}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * Adds one "required for current year" error for each non-dimensional, current-year context
	 * with an end date that lacks the item.
	 */
	public static String mandatoryCheckOnlyForCurrentYear(BaseBusinessObject baseObj,String itemToMandate,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();

		if(baseObj!=null && isValidReport(containingDocument))
		{
			if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					   !BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemToMandate)
					   )
			{
						for(ContextModel cm:baseObj.getContextItems().keySet())
						{
						
								if(cm.viewScenario==null && cm.getPeriod().getEndDate()!=null) //taking context of type duration ie instance Doc
								{
									if(CURRENT_YEAR!=null && getYrValueFromContext(cm).equals(CURRENT_YEAR) 
										&& !baseObj.getContextItems().get(cm).containsKey(itemToMandate))
									{
										error.append("Element '" + itemToMandate + "' is required for current year."+"\n");
									}
								}
						}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * If any dimensional fact of depItem in the chosen year holds "true" or "1", itemToMandate
	 * must appear in the matching simple instant context, or in the duration context when duration
	 * is set.
	 */
	public static String mandateInCaseYesIsSelected(BaseBusinessObject baseObj,String itemToMandate,String depItem,
			String forWhichYr,String containingDocument,boolean duration)  
	{
		StringBuilder error= new StringBuilder();
		boolean flag=false;
		ContextModel cmFound=null;
		String yrToValidate=null	;
		
		// Only "CURRENT" and "PREVIOUS" are understood. Any other value leaves yrToValidate null,
		// so flag stays false and nothing is reported.
		if(forWhichYr.equals("CURRENT"))
				yrToValidate=CURRENT_YEAR;
		if(forWhichYr.equals("PREVIOUS"))
			yrToValidate=FIRST_PREV_YEAR;
		
		if(baseObj!=null && isValidReport(containingDocument))
		{
			if(baseObj.getItems().get(depItem)!=null)
			{
						for (XBRLItemModel item:baseObj.getItems().get(depItem))
						{
							if(item.getContextModel().viewScenario!=null  && yrToValidate!=null 
								&& getYrValueFromContext(item.getContextModel()).equals(yrToValidate) 
								&& (item.getElementValue().equals("true") || (item.getElementValue().equals("1"))) 
								)	
							{
								// The first qualifying fact wins. Its context is then used to find
								// the simple contexts.
								flag = true;  // Any one context item is conatining the dependent tag
								cmFound = item.getContextModel(); 
								break;
							}
						}
			}
			
			if(flag==true)
			{
				ContextModel simpleContextInstantType=getSimpleContextOfInstantType(baseObj,cmFound);
				ContextModel simpleContextDurationType=getSimpleContextOfDurationType(baseObj,cmFound);
				if(!duration)
				{
					if(simpleContextInstantType==null)
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+"" +" for current year"+"\n");
					}
					
					// A null item map for the instant context counts as missing only in the
					// current year, and only when the item appears nowhere in the report.
					if(simpleContextInstantType!=null &&  
							( baseObj.getContextItems().get(simpleContextInstantType)==null && CURRENT_YEAR!=null && getYrValueFromContext(simpleContextInstantType).equals(CURRENT_YEAR)) &&
										baseObj.getItems().get(itemToMandate)==null
									)
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+getEffectiveDate(simpleContextInstantType)+"\n");					
					}
	
					if(
							simpleContextInstantType!=null &&   baseObj.getContextItems().get(simpleContextInstantType)!=null && 
							!baseObj.getContextItems().get(simpleContextInstantType).containsKey(itemToMandate))
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+getEffectiveDate(simpleContextInstantType)+"\n");
					}
				}
				if(duration)
				{
					if(simpleContextDurationType==null)
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+"" +" for current year"+"\n");
					}
					
					
					if(simpleContextDurationType!=null &&  baseObj.getContextItems().get(simpleContextDurationType)==null)
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+getEffectiveDate(simpleContextDurationType)+"\n");
					}
	
					if(simpleContextDurationType!=null && baseObj.getContextItems().get(simpleContextDurationType)!=null &&
							!baseObj.getContextItems().get(simpleContextDurationType).containsKey(itemToMandate))
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+getEffectiveDate(simpleContextDurationType)+"\n");
					}
				}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * Runs only when a current-year CINOrFCRN value is exactly 21 characters long. It then
	 * requires the item in instant contexts for the current year, and for the first previous year
	 * only when that year's mandatory list names it.
	 */
	public static String validateShareCapitalForIndianCompany(BaseBusinessObject baseObj,String strItemToMandate,String CINOrFCRN,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();
		boolean cinFound=false;
		if(baseObj!=null && isValidReport(containingDocument))
		{
			
			if(baseObj.getItems().get(CINOrFCRN)!=null && baseObj.getItems().get(CINOrFCRN).size()>0)
			{
				for(XBRLItemModel cinOrFcrn: baseObj.getItems().get(CINOrFCRN))
				{
					if(CURRENT_YEAR!=null && getYrValueFromContext(cinOrFcrn.getContextModel()).equals(CURRENT_YEAR)
							 && cinOrFcrn.getElementValue().length()==21	)
					{
						cinFound=true;
						break;
					}
				}
			}
			
			if(cinFound)
			{
				for(ContextModel cm:baseObj.getContextItems().keySet())
				{
				
						if(cm.viewScenario==null && cm.getPeriod().getInstant()!=null) //taking context of type instant
						{
							// Previous-year contexts are checked only when strItemToMandate
							// appears in the conditional previous-year list.
							if( ( (CURRENT_YEAR!=null && getYrValueFromContext(cm).equals(CURRENT_YEAR)) ||((FIRST_PREV_YEAR!=null && getYrValueFromContext(cm).equals(FIRST_PREV_YEAR)) 
								&& (getPreviousYearMandatoryLineItemsBasedOnCondition(baseObj,"DateOfStartOfFirstPreviousFinancialYear")).contains(strItemToMandate)) 
								) && !baseObj.getContextItems().get(cm).containsKey(strItemToMandate)
									)
							{
								error.append("Element '" + strItemToMandate + "' is not present - Required for Indian Company, " 
									+ getEffectiveDate(cm)+"\n");
							}
						}
				}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * A stored value of 1 means 100%, so 1.0 passes and 0.95 fails.
	 */
	public static String shouldBeEqualTo100Percent(BaseBusinessObject baseObj,String itemToValidate,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();

		if(baseObj!=null && isValidReport(containingDocument))
		{
			if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					   !BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemToValidate) 
						 && baseObj.getItems().get(itemToValidate)!=null   )
			{
							for(XBRLItemModel item : baseObj.getItems().get(itemToValidate))
							{
								// The match must be exact. A value that cannot be parsed reads as
								// 0.0 and is therefore reported.
								if(getValueOf(item.getElement()) != 1)
									error.append("Value at the element '" + itemToValidate + "'" + " should be equal to 100 % " + 
										getEffectiveDate(item.getContextModel())+"\n");
							}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * On a parse failure this prints the stack trace and returns 0.0. Callers therefore treat an
	 * unreadable value as zero.
	 */
	public static double getValueOf(Element element) {
		try {
			return fractionNumericTypeHandler.getValue(element);
		} catch (ValidationException e) {
			e.printStackTrace();
			return 0.0;
		}
	}

	/**
	 * Requires itemName in a product-level context for the current or first previous year wherever
	 * corrItemName is greater than zero.
	 */
	public static String validateMandatoryForCorrespodingElementGTZ(BaseBusinessObject baseObj,String itemName,String corrItemName,String containingDocument)
	{
		StringBuilder error= new StringBuilder();
		String axisName = null;
		
		// The axis name depends on the selected taxonomy. For any other taxonomy axisName stays
		// null and no context can match.
		if(Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012"))
			axisName = "IdentificationOfProductOrActivityGroupAxis" ;
		if(Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019"))
			axisName = "IdentificationOfManufacturedProductOrServiceAxis" ;
				
		if(baseObj!=null && isValidReport(containingDocument))
		{
			// Unlike the other checks, this rule applies only when itemName is in the common
			// applicable list.
			if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					  BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemName))
			{
						for(ContextModel cm:baseObj.getContextItems().keySet())
						{
								// Only contexts with exactly one typed dimension, on that axis,
								// and with no explicit dimensions are considered.
								if(cm.viewScenario!=null  && cm.getPeriod().getEndDate()!=null && cm.viewScenario.explicitDimension.isEmpty() 
									&& cm.viewScenario.typedDimension.size()==1 && cm.viewScenario.typedDimension.containsKey(axisName) &&
									( (CURRENT_YEAR!=null && getYrValueFromContext(cm).equals(CURRENT_YEAR)) || (FIRST_PREV_YEAR!=null && getYrValueFromContext(cm).equals(FIRST_PREV_YEAR)) 
											)
									&& baseObj.getContextItems().get(cm).containsKey(corrItemName) 
									&& getValueOf( (baseObj.getContextItems().get(cm).get(corrItemName)).getElement() )> 0
								 	&& !baseObj.getContextItems().get(cm).containsKey(itemName) )
								{
									error.append("Element '" + itemName + "' is required, since value for the element " + "'" + corrItemName +"'"+
											" is greater than zero, "+ getEffectiveDate(cm)+ "\n");
								}
						}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	// Validation methods that check mandatory elements, dates and values for CAR report contexts.

    // To validate any element is mandatory if value for the corresponding other elements is greater than zero
    public static String validateMandatoryForEitherElementGTZ(BaseBusinessObject baseObj, String itemName,
            String eitherItemName, String orItemName, String containingDocument) {
        StringBuilder error = new StringBuilder();
        // For any taxonomy other than the four named here, this stays null.
        String axisName = null;
        // The axis name depends on the selected taxonomy
        if (Starter.selectedTaxonomy.trim().equals("CAR2012")
                || Starter.selectedTaxonomy.trim().equals("COM2012")) {
            axisName = "IdentificationOfProductOrActivityGroupAxis";
        }
        if (Starter.selectedTaxonomy.trim().equals("CAR2015")
                || Starter.selectedTaxonomy.trim().equals("CAR2019")) {
            axisName = "IdentificationOfManufacturedProductOrServiceAxis";
        }
        // A null object or an invalid report gives null, meaning no error.
        if (baseObj != null && BusinessValidationMethodForCAR.isValidReport(containingDocument)) {
            // If the applicable list is absent, the check still runs. If the list contains the
            // item, the item is exempt and null is returned.
            if (BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST") != null) {
                if (!BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemName)) {
                    Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems = baseObj.getContextItems();
                    for (ContextModel cm : contextItems.keySet()) {
                        // Only dimensional contexts with an end date take part. Their single typed
                        // dimension must be the axis chosen above.
                        if (cm.viewScenario == null) {
                            continue;
                        } else if (cm.getPeriod().getEndDate() == null) {
                            continue;
                        }
                        // need to check only for the Current & previous year contexts
                        if (cm.viewScenario.explicitDimension.isEmpty() && cm.viewScenario.typedDimension.size() == 1
                                && cm.viewScenario.typedDimension.containsKey(axisName)) {
                            // Only current and first previous year contexts are validated.
                            if ((CURRENT_YEAR != null && BusinessValidationMethodForCAR.getYrValueFromContext(cm)
                                    .equals(BusinessValidationMethodForCAR.CURRENT_YEAR))
                                    || (FIRST_PREV_YEAR != null && BusinessValidationMethodForCAR
                                            .getYrValueFromContext(cm).equals(BusinessValidationMethodForCAR.FIRST_PREV_YEAR))) {
                                // Check the condition, whether the value for the element(eitherItemName) is
                                // greater than Zero, if yes, then check for our item(itemName) presence
                                if (contextItems.get(cm).containsKey(eitherItemName)
                                        && BusinessValidationMethodForCAR.getValueOf(contextItems.get(cm).get(eitherItemName).getElement()) > 0) {
                                    // if items map doesn't contain itemName, we have to show error
                                    if (!contextItems.get(cm).containsKey(itemName)) {
                                        // The orItemName branch is tried only when eitherItemName
                                        // is absent or not positive. So each context gets at most
                                        // one message, and it names the element that triggered it.
                                        error.append("Element '" + itemName
                                                + "' is required, since value for the element '" + eitherItemName
                                                + "' is greater than zero, "
                                                + BusinessValidationMethodForCAR.getEffectiveDate(cm) + "\n");
                                    }
                                } else if (contextItems.get(cm).containsKey(orItemName)
                                        && BusinessValidationMethodForCAR.getValueOf(contextItems.get(cm).get(orItemName).getElement()) > 0) {
                                    // if items map doesn't contain itemName, we have to show error
                                    if (!contextItems.get(cm).containsKey(itemName)) {
                                        error.append("Element '" + itemName
                                                + "' is required, since value for the element '" + orItemName
                                                + "' is greater than zero, "
                                                + BusinessValidationMethodForCAR.getEffectiveDate(cm) + "\n");
                                    }
                                }

                            }
                        }
                    }
                } else {
                    return null;
                }
            }
        }

        // Callers receive null when there are no errors, never an empty string.
        if (error.toString().length() > 0) {
            return error.toString();
        }
        return null;
    }

    // Table mandatory line items check; no checks are currently performed, so this always returns null
    public static String validateTablesMandatoryLineItems(BaseBusinessObject baseObj, String presRole,
            String containingDocument) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null) {
            BusinessValidationMethodForCAR.isValidReport(containingDocument);
        }
        if (error.toString().length() > 0) {
            return error.toString();
        }
        return null;
    }

    // To validateDateOfEndOfReportingPeriod to be greater than or equal to
    // DateOfStartOfReportingPeriod
    // for Current or First Previous Financial Year as the case may be
    public static String validateDateOfEndOfReportingPeriod(BaseBusinessObject baseObj, String itemTocheck,
            String depItem, String forWhichYr, String containingDocument) {
        StringBuilder error = new StringBuilder();
        String yrToValidate = null;

        // Any other value of forWhichYr leaves the year null, so no item is checked.
        if (forWhichYr.equals("CURRENT")) {
            yrToValidate = CURRENT_YEAR;
        }

        if (forWhichYr.equals("PREVIOUS")) {
            yrToValidate = FIRST_PREV_YEAR;
        }

        if (baseObj != null && BusinessValidationMethodForCAR.isValidReport(containingDocument)) {
            if (baseObj.getItems().get(itemTocheck) != null) {
                ArrayList<XBRLItemModel> valuesOfItemToCheckList = baseObj.getItems().get(itemTocheck);
                for (XBRLItemModel item : valuesOfItemToCheckList) {
                    // Only non-dimensional contexts are compared.
                    if (item.getContextModel().viewScenario != null) {
                        continue;
                    } else if (yrToValidate != null && BusinessValidationMethodForCAR
                            .getYrValueFromContext(item.getContextModel()).equals(yrToValidate)) {
                        // The dependent date is taken from the same context, so both dates
                        // describe the same period.
                        XBRLItemModel depItemModel = baseObj.getContextItems().get(item.getContextModel())
                                .get(depItem);
                        if (depItemModel != null) {
                            // if ItemToCheck<DepItem, then error
                            if (BusinessValidationMethodForCAR.stringToDate(item.getElementValue())
                                    .before(BusinessValidationMethodForCAR.stringToDate(depItemModel.getElementValue()))) {
                                error.append("'" + itemTocheck + "' should be greater than or equal to '" + depItem
                                        + "' " + BusinessValidationMethodForCAR.getEffectiveDate(item.getContextModel()) + "\n");
                            }
                        }
                    }
                }
            }
        }
        if (error.length() > 0) {
            return error.toString();
        }
        return null;
    }

    // difference between dates of two tags shouldn't be greater than the
    // period of 18 months
    public static String validateDateDifferenceForSpecificCase(BaseBusinessObject objBaseBusinessObject,
            String endDateTag, String startDateTag, String containingDocument) {
        StringBuilder error = new StringBuilder();

        // for the passed "Report" Holder(eg:- pt1) and respective Fact Holder (eg:-
        // pt1bspl), do pass the element "endDateTag" and "startDateTag", tags of the same holder
        if (objBaseBusinessObject != null && BusinessValidationMethodForCAR.isValidReport(containingDocument)) {
            Map<ContextModel, HashMap<String, XBRLItemModel>> mapContextModel = objBaseBusinessObject.getContextItems();
            Set<ContextModel> keysContextModel = mapContextModel.keySet();
            if (keysContextModel != null) {
                for (ContextModel context : keysContextModel) {
                    // skip the context if it is dimensional
                    if (context.viewScenario != null) {
                        continue;
                    } else if (mapContextModel.get(context).get(endDateTag) == null
                            || mapContextModel.get(context).get(startDateTag) == null
                            || mapContextModel.get(context).get(endDateTag).getElementValue() == null
                            || mapContextModel.get(context).get(startDateTag).getElementValue() == null) {
                        continue;
                    }
                    String strEndReporting = mapContextModel.get(context).get(endDateTag).getElementValue();
                    String strStartReporting = mapContextModel.get(context).get(startDateTag).getElementValue();
                    // Both values are non-null here because of the skip above.
                    if (strEndReporting != null && strStartReporting != null) {
                        // Parsing uses BusinessValidationMethod's stringToDate, not the one in
                        // this class.
                        Date dateEndReporting = BusinessValidationMethod.stringToDate(strEndReporting);
                        Date dateStartReporting = BusinessValidationMethod.stringToDate(strStartReporting);

                        Calendar dateEnd = Calendar.getInstance();
                        dateEnd.setTime(dateEndReporting);
                        // Exactly 18 months is already too long. End 2020-03-31 minus 18 months
                        // gives 2018-09-30, because Calendar clamps the day to the month's length.
                        // A start of 2018-10-01 passes, while a start of 2018-09-30 is not before
                        // that date and is reported.
                        dateEnd.add(Calendar.MONTH, -18);
                        Calendar dateStart = Calendar.getInstance();
                        dateStart.setTime(dateStartReporting);
                        // here we have to show error, if startDateTag date is before 18 months from His
                        // endDateTag, if not then skip the node
                        if (!dateEnd.before(dateStart)) {
                            error.append("Difference between '" + endDateTag + "' & '" + startDateTag
                                    + "' should not be greater than 18 months. \n");
                        }
                    }
                }
            }
        }
        if (error.length() < 1) {
            return null;
        }
        return error.toString();
    }

    // To validate the toBeChecked element contains INR only
    public static String shouldBeINR(String toBeChecked, BaseBusinessObject baseObj) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null) {
            if (baseObj.getItems().get(toBeChecked) != null) {
                ArrayList<XBRLItemModel> valuesOfItemToCheckList = baseObj.getItems().get(toBeChecked);
                for (XBRLItemModel item : valuesOfItemToCheckList) {
                    // Only current-year facts are checked. The comparison with "INR" is exact and
                    // case-sensitive.
                    if (CURRENT_YEAR != null && BusinessValidationMethodForCAR.getYrValueFromContext(item.getContextModel())
                            .equals(CURRENT_YEAR)) {
                        if (!(item.getElementValue().equals("INR"))) {
                            error.append("Element '" + toBeChecked + "' should have value as INR only, "
                                    + BusinessValidationMethodForCAR.getEffectiveDate(item.getContextModel()) + "\n");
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

    // To validate value for toBeChecked element should be equal to value of depTag
    public static String shouldBeEqualToOtherElementsValue(String toBeChecked, String depTag,
            BaseBusinessObject baseObj) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null) {
            if (baseObj.getItems().get(toBeChecked) != null) {
                ArrayList<XBRLItemModel> valuesOfItemToCheckList = baseObj.getItems().get(toBeChecked);
                for (XBRLItemModel item : valuesOfItemToCheckList) {
                    // Facts outside the current and first previous years are skipped.
                    if (!(CURRENT_YEAR != null && BusinessValidationMethodForCAR
                            .getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR))
                            && !(FIRST_PREV_YEAR != null && BusinessValidationMethodForCAR
                                    .getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR))) {
                        continue;
                    } else {
                        // The dependent value must sit in the same context. If it is absent, the
                        // check is silently skipped.
                        XBRLItemModel depTagItem = baseObj.getContextItems().get(item.getContextModel()).get(depTag);
                        if (depTagItem != null) {
                            // This tolerance absorbs floating-point rounding from getValueOf. For
                            // example, 100.0 and 100.0000000001 count as equal.
                            if (Math.abs(BusinessValidationMethodForCAR.getValueOf(item.getElement())
                                    - BusinessValidationMethodForCAR.getValueOf(depTagItem.getElement())) > 0.000000001) {
                                error.append("Value for element '" + toBeChecked
                                        + "' should be equal to value of element '" + depTag + "' ,"
                                        + BusinessValidationMethodForCAR.getEffectiveDate(item.getContextModel()) + "\n");
                            }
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

    // To validate toBeChecked element should be one day less than the value of
    // depTag
    public static String shouldBeLessThanOneDay(BaseBusinessObject baseObj, String toBeChecked, String depTag) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null) {
            if (baseObj.getItems().get(toBeChecked) != null) {
                ArrayList<XBRLItemModel> valuesOfItemToCheckList = baseObj.getItems().get(toBeChecked);
                for (XBRLItemModel item : valuesOfItemToCheckList) {
                    // Every context of the item is checked here, with no year or dimension filter.
                    XBRLItemModel depTagItem = baseObj.getContextItems().get(item.getContextModel()).get(depTag);
                    if (depTagItem != null) {
                        Date toBeCheckedDate = BusinessValidationMethodForCAR.stringToDate(item.getElementValue());
                        Date depTagItemDate = BusinessValidationMethodForCAR.stringToDate(depTagItem.getElementValue());
                        // This turns each date into a whole day count since the epoch by integer
                        // division by 86,400,000 ms. For example, 2020-03-31 and 2020-04-01 differ
                        // by exactly 1, which passes. A gap of 0 or 2 days is reported.
                        Long depTagDay = depTagItemDate.getTime() / (1000 * 60 * 60 * 24);
                        Long toBeCheckedDay = toBeCheckedDate.getTime() / (1000 * 60 * 60 * 24);
                        if ((depTagDay - toBeCheckedDay) != 1) {
                            error.append("'" + toBeChecked + "' should be one day less than '" + depTag + "' ,"
                                    + BusinessValidationMethodForCAR.getEffectiveDate(item.getContextModel()) + "\n");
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

    // To validate Compliance Report Abstract
    public static String validateComplianceReportAbstract(BaseBusinessObject baseObj, String forWhichYear,
            String containingDocument) {
        StringBuilder error = new StringBuilder();
        ContextModel cmFound = null;
        String msg = "";
        int count = 0;
        if (baseObj != null && BusinessValidationMethodForCAR.isValidReport(containingDocument)) {
            Map<ContextModel, HashMap<String, XBRLItemModel>> mapContextModel = baseObj.getContextItems();
            Set<ContextModel> keysContextModel = mapContextModel.keySet();
            for (ContextModel cm : keysContextModel) {
                // skip the context if it is dimensional
                if (cm.viewScenario != null) {
                    // Dimensional contexts and contexts without an end date never count toward the
                    // abstract.
                    continue;
                } else if (cm.getPeriod().getEndDate() == null) {
                    continue;
                } else {
                    if (BusinessValidationMethodForCAR.validYearCheck(cm, forWhichYear)) {
                        // Missing names are collected across every matching context. The message's
                        // date comes from the last matching context visited.
                        cmFound = cm;
                        ArrayList<String> listOfElements = BusinessValidationMethodForCAR
                                .getElementsOfComplianceReportAbstract();
                        for (String ss : listOfElements) {
                            if (!(mapContextModel.get(cm).containsKey(ss))) {
                                msg = msg + ss + ",";
                                count++;
                            }
                        }
                    }
                }
            }
        }
        String isAre = "";
        String element = "";
        if (msg.length() > 0 && cmFound != null) {
            if (count == 1) {
                isAre = "is";
                element = "element";
            } else {
                isAre = "are";
                element = "elements";
            }
            // When every listed element is missing, one "all mandatory" message replaces the list
            // of names.
            if (count != BusinessValidationMethodForCAR.getElementsOfComplianceReportAbstract().size()) {
                // msg always ends with a comma, so the last character is dropped. For example,
                // "A,B," becomes "A,B".
                error.append("For 'ComplianceReportAbstract' " + element + " [" + msg.substring(0, msg.length() - 1)
                        + "] " + isAre + " not present - Required "
                        + BusinessValidationMethodForCAR.getEffectiveDate(cmFound) + "\n");
            } else {
                error.append("All the " + element + " of 'ComplianceReportAbstract' " + isAre + " mandatory - Required "
                        + BusinessValidationMethodForCAR.getEffectiveDate(cmFound) + "\n");
            }
        }
        if (error.toString().length() > 0) {
            return error.toString();
        }
        return null;
    }

    // To validate whether the value of toBeChecked element, should be less than
    // value for the depTag
    public static String shouldBeLessThanOtherElementsValue(String toBeChecked, String depTag, BaseBusinessObject baseObj) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null) {
            if (baseObj.getItems().get(toBeChecked) != null) {
                ArrayList<XBRLItemModel> valuesOfItemToCheckList = baseObj.getItems().get(toBeChecked);
                for (XBRLItemModel item : valuesOfItemToCheckList) {
                    if (!(CURRENT_YEAR != null && BusinessValidationMethodForCAR
                            .getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR))
                            && !(FIRST_PREV_YEAR != null && BusinessValidationMethodForCAR
                                    .getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR))) {
                        continue;
                    } else {
                        XBRLItemModel depTagItem = baseObj.getContextItems().get(item.getContextModel()).get(depTag);
                        if (depTagItem != null) {
                            // Equal values pass, because only a strictly greater value is
                            // reported.
                            if (BusinessValidationMethodForCAR.getValueOf(item.getElement()) > BusinessValidationMethodForCAR
                                    .getValueOf(depTagItem.getElement())) {
                                error.append("Value for element '" + toBeChecked
                                        + "' should be less than the value of element '" + depTag + "' ,"
                                        + BusinessValidationMethodForCAR.getEffectiveDate(item.getContextModel()) + "\n");
                            }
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

    // To validate Membership Number Of Member Signing Report
    public static String validateMembershipNumberOfMemberSigningReport(BaseBusinessObject baseObj, String itemToMandate,
            String valueOfDepTag, String depTagName, String containingDocument) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null && BusinessValidationMethodForCAR.isValidReport(containingDocument)) {
            if (BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST") != null) {
                if (!BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemToMandate)) {
                    if (baseObj.getItems().get(depTagName) != null) {
                        ArrayList<XBRLItemModel> depTagList = baseObj.getItems().get(depTagName);
                        for (XBRLItemModel depItem : depTagList) {
                            // Only current-year contexts of the dependent tag are considered.
                            if (CURRENT_YEAR != null && BusinessValidationMethodForCAR
                                    .getYrValueFromContext(depItem.getContextModel()).equals(CURRENT_YEAR)) {
                                if (depItem != null) {
                                    // The match is an exact string match against the given value.
                                    // A null element value never matches.
                                    if (valueOfDepTag.equals(depItem.getElementValue())) {
                                        // The mandated item must be in the same context as the
                                        // dependent tag.
                                        if (!baseObj.getContextItems().get(depItem.getContextModel())
                                                .containsKey(itemToMandate)) {
                                            error.append("Element '" + itemToMandate
                                                    + "' is required, since value of " + depTagName
                                                    + " is equal to [" + valueOfDepTag + "] -  Not present "
                                                    + BusinessValidationMethodForCAR.getEffectiveDate(depItem.getContextModel()) + "\n");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    return null;
                }
            }
        }

        if (error.toString().length() > 0) {
            return error.toString();
        }
        return null;
    }

    // To validate Name Of Member Signing Report
    public static String validateNameOfMemberSigningReport(BaseBusinessObject baseObj, String itemToMandate,
            String itemToEquate, String valueOfDepTag, String depTagName, String containingDocument) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null && BusinessValidationMethodForCAR.isValidReport(containingDocument)) {
            if (BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST") != null) {
                if (!BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemToMandate)) {
                    if (baseObj.getItems().get(depTagName) != null) {
                        ArrayList<XBRLItemModel> depTagList = baseObj.getItems().get(depTagName);
                        for (XBRLItemModel depItem : depTagList) {
                            if (CURRENT_YEAR != null && BusinessValidationMethodForCAR
                                    .getYrValueFromContext(depItem.getContextModel()).equals(CURRENT_YEAR)) {
                                if (depItem != null) {
                                    // The comparison runs only when the dependent tag has exactly
                                    // the given value.
                                    if (valueOfDepTag.equals(depItem.getElementValue())) {
                                        XBRLItemModel itemEquated = baseObj.getContextItems()
                                                .get(depItem.getContextModel()).get(itemToEquate);
                                        XBRLItemModel itemMandated = baseObj.getContextItems()
                                                .get(depItem.getContextModel()).get(itemToMandate);
                                        String valueOfItemToEquate = itemEquated != null ? itemEquated.getElementValue() : null;
                                        // A missing or null itemToEquate skips the comparison; a
                                        // missing itemToMandate is not equal.
                                        if (valueOfItemToEquate != null) {
                                            if (itemMandated == null || !valueOfItemToEquate
                                                    .equals(itemMandated.getElementValue())) {
                                                error.append("Element '" + itemToMandate
                                                        + "' should be equal to the value of element '" + itemToEquate
                                                        + "', since value of element '" + depTagName + "' is ["
                                                        + valueOfDepTag + "] "
                                                        + BusinessValidationMethodForCAR.getEffectiveDate(depItem.getContextModel()) + "\n");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    return null;
                }
            }
        }

        if (error.toString().length() > 0) {
            return error.toString();
        }
        return null;
    }

    // To validate DateGreaterThan 1st April 11
    public static String dateGreaterThanFirstApril(BaseBusinessObject baseObj, String itemName, String containingDocument) {
        StringBuilder error = new StringBuilder();
        // The formatter is created per call, so no instance is shared between calls.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        if (baseObj != null && BusinessValidationMethodForCAR.isValidReport(containingDocument)) {
            if (BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST") != null) {
                if (!BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemName)) {
                    if (CURRENT_YEAR != null) {
                        Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems = baseObj.getContextItems();
                        for (ContextModel cm : contextItems.keySet()) {
                            if (cm.viewScenario != null) {
                                continue;
                            } else if (BusinessValidationMethodForCAR.getYrValueFromContext(cm).equals(CURRENT_YEAR)) {
                                // Only instant contexts of the current year are checked.
                                if (cm.getPeriod().getInstant() != null) {
                                    if (contextItems.get(cm).get(itemName) != null) {
                                        try {
                                            // The cut-off date is inclusive. A value of 2011-04-01
                                            // itself passes.
                                            Date maxD = formatter.parse("2011-04-01");
                                            XBRLItemModel startDateOfReporting = contextItems.get(cm).get(itemName);
                                            Date date = formatter.parse(startDateOfReporting.getElementValue());
                                            if (date.before(maxD)) {
                                                error.append("Value for the Element '" + itemName
                                                        + "', should be greater than or equal to 2011-04-01(1st April,2011), for current year"
                                                        + "\n");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    return null;
                }
            }
        }
        if (error.length() < 1) {
            return null;
        }
        return error.toString();
    }

    // To validate the Mandatory elements for the Roles - 100370 & 100400
    public static String validateMandatoryFor100370AND100400Roles(BaseBusinessObject baseObj, String itemName, boolean duration,
            Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems, String containingDocument) {
        StringBuilder error = new StringBuilder();
        if (baseObj != null && BusinessValidationMethodForCAR.isValidReport(containingDocument)) {
            if (BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST") != null) {
                if (!BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemName)) {
                    // Items in this list are also required in the previous year's contexts.
                    ArrayList<String> noPreviousYear = BusinessValidationMethodForCAR
                            .getPreviousYearMandatoryLineItemsBasedOnCondition(baseObj, "DateOfStartOfFirstPreviousFinancialYear");
                    ContextModel latestContextDuration = BusinessValidationMethodForCAR
                            .getDurationTypeContextForCurrentPeriod(contextItems, "temp");
                    ContextModel latestContextInstant = BusinessValidationMethodForCAR
                            .getInstantTypeContextForCurrentPeriod(contextItems, "temp");
                    ContextModel instantTypeContextForPrevPeriod = BusinessValidationMethodForCAR
                            .getInstantTypeContextForPreviousPeriod(contextItems, latestContextInstant, "temp");
                    ContextModel durationTypeContextForPrevPeriod = BusinessValidationMethodForCAR
                            .getDurationTypeContextForPreviousPeriod(contextItems, latestContextDuration, "temp");
                    // A mismatch between the instant date and the duration end date returns at
                    // once with this single message. The mandatory checks below are then not run.
                    if (latestContextDuration != null && latestContextInstant != null) {
                        if (!latestContextDuration.getPeriod().getEndDate()
                                .equals(latestContextInstant.getPeriod().getInstant())) {
                            return "'Instant date' must be equal to 'Duration End Date' in the Latest Year's context \n";
                        }
                    }
                    if (instantTypeContextForPrevPeriod != null && durationTypeContextForPrevPeriod != null) {
                        if (!instantTypeContextForPrevPeriod.getPeriod().getInstant()
                                .equals(durationTypeContextForPrevPeriod.getPeriod().getEndDate())) {
                            return "'Instant date' must be equal to 'Duration End Date' in the Previous Year's context \n";
                        }
                    }
                    // Instant elements need a latest instant context, and duration elements need a
                    // latest duration context.
                    if (!duration) {
                        if (latestContextInstant == null) {
                            error.append("Element '" + itemName + "' is required - Not present for current year"
                                    + "\n");
                        }
                    }
                    if (duration) {
                        if (latestContextDuration == null) {
                            if (latestContextDuration == null) {
                                error.append(
                                        "Element '" + itemName + "' is required - Not present for current year" + "\n");
                            }
                        }
                    }
                    // If the latest-year context is missing, only that message is returned.
                    // Per-context messages are not added on top of it.
                    if (error.toString().length() > 0) {
                        return error.toString();
                    }
                    // if above 2 conditions are true, to ensure only consecutive 2 years contexts
                    // are valid(present), not more than 2, we checked in the still below code
                    if (contextItems != null) {
                        for (ContextModel context : contextItems.keySet()) {
                            if (context.viewScenario != null) {
                                continue;
                            }

                            HashMap<String, XBRLItemModel> itemsForContext = contextItems.get(context);
                            // only the latest and the previous year's contexts are checked
                            if (duration) {
                                // Only the latest context and the previous context of the
                                // element's period type are examined. All other contexts are
                                // ignored.
                                if ((!context.equals(latestContextDuration)
                                        && !context.equals(durationTypeContextForPrevPeriod))) {
                                    continue;
                                }
                            } else {
                                if (!context.equals(latestContextInstant)
                                        && !context.equals(instantTypeContextForPrevPeriod)) {
                                    continue;
                                }
                            }

                            // items applicable for the latest year only are checked in the latest year's
                            // context only
                            if (itemsForContext != null && itemsForContext.get(itemName) != null) {
                                // Items applicable to the latest year only are never required in
                                // the previous year's context.
                                if (itemsForContext.get(itemName).isWhetherApplicableForLatestYearOnly()) {
                                    if (duration) {
                                        if (!context.equals(latestContextDuration)) {
                                            continue;
                                        }
                                    } else {
                                        if (!context.equals(latestContextInstant)) {
                                            continue;
                                        }
                                    }
                                }
                            }

                            // skip contexts whose period type doesn't match the element's
                            if (duration) {
                                // Duration elements need contexts with a start date, and instant
                                // elements need contexts without one.
                                if (context.getPeriod().getStartDate() == null) {
                                    continue;
                                }
                            } else {
                                // now for instant based element check
                                if (context.getPeriod().getStartDate() != null) {
                                    continue;
                                }
                            }

                            // An item marked not applicable ends the whole check with no error,
                            // even if other contexts were already reported.
                            if (itemsForContext != null && itemsForContext.get(itemName) != null) {
                                if (!itemsForContext.get(itemName).getWhetherApplicable()) {
                                    return null;
                                }
                            }

                            // previous year's contexts are checked only for items mandatory for the previous year
                            if (noPreviousYear != null && !noPreviousYear.contains(itemName)) {
                                if ((instantTypeContextForPrevPeriod != null
                                        && instantTypeContextForPrevPeriod.equals(context))
                                        || (durationTypeContextForPrevPeriod != null
                                                && durationTypeContextForPrevPeriod.equals(context))) {
                                    continue;
                                }
                            }

                            // A context with no item map at all is reported in the same way as one
                            // that lacks the item.
                            if (itemsForContext != null) {
                                if (itemsForContext.get(itemName) == null) {
                                    error.append("Element '" + itemName + "' is required - Not present "
                                            + BusinessValidationMethodForCAR.getEffectiveDate(context) + " \n");
                                }
                            } else {
                                error.append("Element '" + itemName + "' is required - Not present "
                                        + BusinessValidationMethodForCAR.getEffectiveDate(context) + " \n");
                            }
                        }
                    }
                } else {
                    return null;
                }
            }
        }
        if (error.length() > 0) {
            return error.toString();
        }
        return null;
    }

	/*
	 * Validation routines for product and activity group checks on CAR reports,
	 * such as ELR applicability and the required details for product codes in the
	 * current and previous years.
	 */

	public static String validateELRApplicabilty(BaseBusinessObject obj,
			String presRole,String containingDocument) {
		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				
				HashSet<String> allowedProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported")) {
					// A flag counts as set when its trimmed value is "true" (any case) or "1". The
					// code is read from the same context as the flag; a flag with no code in its
					// context is ignored.
					for (XBRLItemModel item : obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
						if (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) {

							// Assumes every item's context has an entry in getContextItems(); a
							// missing entry throws here.
							if (obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode")) {
								XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
								allowedProductCodes.add(tar.getElementValue().trim());
							}
						}
					}
				}
				HashSet<String> allProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
					for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
						// Only codes in a context with exactly one typed dimension and no explicit
						// dimension are collected.
						if (item.getContextModel().viewScenario != null
								&& !item.getContextModel().viewScenario.typedDimension
										.isEmpty()
								&& item.getContextModel().viewScenario.explicitDimension
										.isEmpty()
								&& item.getContextModel().viewScenario.typedDimension
										.size() == 1) {
							allProductCodes.add(item.getElementValue().trim());
						}
					}
				}
				// What remains is every code without a true "previous year figures reported" flag;
				// only these can raise an error. Codes are trimmed, as in the lookup further down.
				allProductCodes.removeAll(allowedProductCodes);
				boolean flag=false; 
				HashSet<String> errorProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
					for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
						if (allProductCodes.contains(item.getElementValue().trim())) { 
							// Needs both periods: matches below compare against
							// twoPeriodList.get(1), so with fewer than two periods no code can be
							// reported.
							if (twoPeriodList.size() > 1 ) {									
								if (item.getContextModel().viewScenario.typedDimension .containsKey("IdentificationOfProductOrActivityGroupAxis")
										&& item.getContextModel().viewScenario.explicitDimension.isEmpty()
										&& item.getContextModel().viewScenario.typedDimension.size() == 1) {
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
									if (Starter.presRoleTohyperToitems.containsKey(presRole)) {
										for (HyperCube hc : Starter.presRoleTohyperToitems.get(presRole).keySet()) {
											for (String localName : Starter.presRoleTohyperToitems.get(presRole).get(hc)) {
												if(obj.getItems().containsKey(localName)){
													boolean status = false;
												for (XBRLItemModel localItem : obj.getItems().get(localName)) {
													// Only previous-period facts count here; a
													// current-period fact for the same member never
													// marks the ELR as inapplicable.
													if (localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1))) {
														if(localItem.getContextModel().viewScenario != null && !localItem .getContextModel().viewScenario.typedDimension .isEmpty()
																&& localItem.getContextModel().viewScenario.typedDimension .containsKey("IdentificationOfProductOrActivityGroupAxis")
																&& localItem.getContextModel().viewScenario.explicitDimension
																.isEmpty()
                                          && localItem.getContextModel().viewScenario.typedDimension
																.size() == 1){
															// A hit means this role holds previous-year data for
															// a product group whose "previous year figures
															// reported" flag was not true, which is what the
															// error reports.
															if(dm!=null && localItem.getContextModel().viewScenario.typedDimension
																		.get("IdentificationOfProductOrActivityGroupAxis").equals(dm)){
															status = true;
															}
														}
													}	
												}
                                          // status is reset for every line item, so one matching
                                          // fact in any hypercube of the role is enough to flag
                                          // the code.
                                          if(status==true){
                                        	  flag=true;
											 errorProductCodes.add(item.getElementValue().trim());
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
				// Joins the codes with commas and cuts off the trailing one, e.g. {A, B} gives
				// "A,B". Set order is not fixed, so the list order can change from run to run.
				String joinedCodes="";
				for(String ss:errorProductCodes)
				{
					joinedCodes=joinedCodes+ss+",";
				}
				if(!joinedCodes.equals(""))
					joinedCodes=joinedCodes.substring(0,joinedCodes.lastIndexOf(","));
				if(flag)
				{
					error.append("ELR '"+presRole+"' is not applicable for previous year for ProductOrActivityGroupCode ["+joinedCodes+"].\n");
				}
			}
		}
		// Returns null, not an empty string, when nothing was found; callers can test for null to
		// mean "no error".
		if (error.toString().length() > 0) {
			return error.toString();
		} else {
			return null;
		}

	}

	/**
	 * Same check as validateELRApplicabilty, but for the three abridged cost statement roles,
	 * whose facts also carry one explicit dimension tied to the role. For any other role axis
	 * stays empty, no context contains it, and no error is raised.
	 */
	public static String validateELRApplicabiltyABC(BaseBusinessObject obj,
			String presRole,String containingDocument) {
		
		StringBuilder error = new StringBuilder();
		String axis = "";
		if(presRole.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda")){
			axis = "DetailsOfMaterialConsumedOfProductGroupAxis";
		}else if(presRole.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb")){
			axis = "DetailsOfUtilitiesOfProductGroupAxis";
		}else if(presRole.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc")){
			axis = "DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis";
		}
		
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				
				HashSet<String> allowedProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported")) {
					for (XBRLItemModel item : obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
						if (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) {

							if (obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode")) {
								XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
								allowedProductCodes.add(tar.getElementValue().trim());
							}
						}
					}
				}
				HashSet<String> allProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
					for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
						if (item.getContextModel().viewScenario != null
								&& !item.getContextModel().viewScenario.typedDimension
										.isEmpty()
								&& item.getContextModel().viewScenario.explicitDimension
										.isEmpty()
								&& item.getContextModel().viewScenario.typedDimension
										.size() == 1) {
							allProductCodes.add(item.getElementValue().trim());
						}
					}
				}
				allProductCodes.removeAll(allowedProductCodes);
				boolean flag=false; 
				HashSet<String> errorProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
					for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
						if (allProductCodes.contains(item.getElementValue().trim())) { 
							if (twoPeriodList.size() > 1 ) {									
								// Unlike the plain variant, the code fact itself must carry the
								// role's explicit axis; otherwise it is skipped.
								if (item.getContextModel().viewScenario.typedDimension .containsKey("IdentificationOfProductOrActivityGroupAxis")
										 && item.getContextModel().viewScenario.typedDimension.size() == 1
										 && item.getContextModel().viewScenario.explicitDimension.containsKey(axis)
										 && item.getContextModel().viewScenario.explicitDimension.size() == 1){
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
									if (Starter.presRoleTohyperToitems.containsKey(presRole)) {
										for (HyperCube hc : Starter.presRoleTohyperToitems.get(presRole).keySet()) {
											for (String localName : Starter.presRoleTohyperToitems.get(presRole).get(hc)) {
												if(obj.getItems().containsKey(localName)){
													boolean status = false;
												for (XBRLItemModel localItem : obj.getItems().get(localName)) {
													if (localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1))) { 
														if(localItem.getContextModel().viewScenario != null 
														   && !localItem.getContextModel().viewScenario.typedDimension.isEmpty()
														   && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
														   && localItem.getContextModel().viewScenario.typedDimension.size() == 1
														   && localItem.getContextModel().viewScenario.explicitDimension.containsKey(axis)
														   && localItem.getContextModel().viewScenario.explicitDimension.size() == 1){
															if(dm!=null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm)){
																        status = true;
															}
														}
													}	
												}
                                          if(status==true){
                                        	 flag=true;
											 errorProductCodes.add(item.getElementValue().trim());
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
				
				String joinedCodes="";
				for(String ss:errorProductCodes){
					joinedCodes=joinedCodes+ss+",";
				}
				if(!joinedCodes.equals(""))
					joinedCodes=joinedCodes.substring(0,joinedCodes.lastIndexOf(","));
				if(flag)
				{
					error.append("ELR '"+presRole+"' is not applicable for previous year for ProductOrActivityGroupCode ["+joinedCodes+"].\n");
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
	 * Each code whose "covered under cost audit" flag is true must have a current-period name and
	 * code fact on its identification member. The error is added when no such member has both.
	 */
	public static String productActivityCode100330currentYear(BaseBusinessObject obj,String containingDocument)
	{
		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				HashSet<String> allowedProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
					for (XBRLItemModel item : obj.getItems().get("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
						if (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) {

							if (obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode")) {
								XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
								allowedProductCodes.add(tar.getElementValue().trim());
							}
						}
					}
				}
				// Both must be present for a member; either one missing puts it in errorCodes.
				ArrayList<String> mandateLineItems = new ArrayList<String>();
				mandateLineItems.add("NameOfProductOrActivityGroup");
				mandateLineItems.add("ProductOrActivityGroupCode");
				for (String code : allowedProductCodes) {
					HashMap<ViewDomainMember,  HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<ViewDomainMember,  HashMap<String, HashSet<String>>>();
					// Only the current period is needed here, so a single period is enough. With
					// no periods, or no code facts, errorCodesFordm stays empty and the error is
					// raised.
					if(twoPeriodList.size() > 0 && obj.getItems().containsKey("ProductOrActivityGroupCode")){
						for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
							if(code.equals(item.getElementValue().trim())){
								HashMap<String, HashSet<String>> errorCodes = new HashMap<String,HashSet<String>>();
								// Items found are recorded for this member alone, so a later code or member
								// is never taken as complete on an earlier one's items.
								HashMap<String,String> localnameStatusMap = new HashMap<String, String>();
								if(item.getContextModel().viewScenario != null
										&& !item.getContextModel().viewScenario.typedDimension.isEmpty()
										&& item.getContextModel().viewScenario.explicitDimension.isEmpty()
										&& item.getContextModel().viewScenario.typedDimension.size() == 1
										&& item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
										&& item.getContextModel().getPeriod().equals(twoPeriodList.get(0))){
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
									for(String localName : mandateLineItems){
										if(obj.getItems().containsKey(localName)){
											for(XBRLItemModel localItem : obj.getItems().get(localName)){
												if(localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0))){
													if(localItem.getContextModel().viewScenario != null
															&& !localItem.getContextModel().viewScenario.typedDimension.isEmpty()
															&& localItem.getContextModel().viewScenario.typedDimension
															.containsKey("IdentificationOfProductOrActivityGroupAxis")){
														// Unlike the code contexts above, extra dimensions
														// on the line item's context are allowed; only the
														// member must match.
														if(dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis")
																.equals(dm)){
															localnameStatusMap.put(localName, "true");
														}
													}
												}
											}
			                                if(!localnameStatusMap.containsKey(localName)){
												if(errorCodes.containsKey(localName)){
													errorCodes.get(localName).add(item.getElementValue().trim());
												}else{
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}else{
											if(!localnameStatusMap.containsKey(localName)){
												if(errorCodes.containsKey(localName)){
													errorCodes.get(localName).add(item.getElementValue().trim());
												}else{
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									// A member with an empty errorCodes map had every line item
									// present.
									if(dm != null){
										errorCodesFordm.put(dm, errorCodes);
									}
									}
								}
							}
						
						// flag becomes true once any member of this code has nothing missing; the
						// error is raised only when no member qualifies, including when there were
						// none at all.
						boolean flag = false;
						for(ViewDomainMember dm : errorCodesFordm.keySet()){
								if(errorCodesFordm.get(dm).isEmpty()){
									flag = true;
									break;
						   }
						}	
						if(!flag){
								error.append("All details of applicable ProductOrActivityGroupCode ["+code+"] are required for current year on role "
										  + "'[100330] Quantitative information of product or activity group'.\n");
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

	}

	/**
	 * Same as the current-year check, but for codes whose "previous year figures reported" flag is
	 * true, with the line items looked up in the previous period.
	 */
	public static String productActivityCode100330prevYear(BaseBusinessObject obj,String containingDocument)
	{
		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				HashSet<String> allowedProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported")) {
					for (XBRLItemModel item : obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
						if (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) {

							if (obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode")) {
								XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
								allowedProductCodes.add(tar.getElementValue().trim());
							}
						}
					}
				}
				ArrayList<String> mandateLineItems = new ArrayList<String>();
				mandateLineItems.add("NameOfProductOrActivityGroup");
				mandateLineItems.add("ProductOrActivityGroupCode");
				for (String code : allowedProductCodes) {
					HashMap<ViewDomainMember,  HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<ViewDomainMember,  HashMap<String, HashSet<String>>>();
					if(twoPeriodList.size() > 1){
						if(obj.getItems().containsKey("ProductOrActivityGroupCode")){
							for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
								if(code.equals(item.getElementValue().trim())){
									HashMap<String, HashSet<String>> errorCodes = new HashMap<String,HashSet<String>>();
									HashMap<String,String> localnameStatusMap = new HashMap<String, String>();
									// The code fact itself must still be in the current period;
									// only the name and code facts it asks for are looked up in
									// the previous period.
									if(item.getContextModel().viewScenario != null
											&& !item.getContextModel().viewScenario.typedDimension.isEmpty()
											&& item.getContextModel().viewScenario.explicitDimension.isEmpty()
											&& item.getContextModel().viewScenario.typedDimension.size() == 1
											&& item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
											&& item.getContextModel().getPeriod().equals(twoPeriodList.get(0))){
										
										ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
										
										for(String localName : mandateLineItems){
											if(obj.getItems().containsKey(localName)){
												for(XBRLItemModel localItem : obj.getItems().get(localName)){
													// Index 1 is the previous period; the
													// twoPeriodList.size() > 1 test above keeps this
													// lookup in range.
													if(localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1))){
														if(localItem.getContextModel().viewScenario != null
																&& !localItem.getContextModel().viewScenario.typedDimension.isEmpty()
																&& localItem.getContextModel().viewScenario.typedDimension
																.containsKey("IdentificationOfProductOrActivityGroupAxis")){
															 if(dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis")
																	 .equals(dm)){
																 localnameStatusMap.put(localName, "true");
															 }
														}
													}
												}
			                                 if(!localnameStatusMap.containsKey(localName)){
												  if(errorCodes.containsKey(localName)){
													  errorCodes.get(localName).add(item.getElementValue().trim());
												}else{
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}else{
											if(!localnameStatusMap.containsKey(localName)){
												if(errorCodes.containsKey(localName)){
													errorCodes.get(localName).add(item.getElementValue().trim());
												}else{
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									if(dm != null){
										errorCodesFordm.put(dm, errorCodes);
									}
								  }
								}
							}
							
							boolean flag = false;
							for(ViewDomainMember dm : errorCodesFordm.keySet()){
									if(errorCodesFordm.get(dm).isEmpty()){
										flag = true;
										break;
								 }
							}
							if(!flag){
									error.append("All details of applicable ProductOrActivityGroupCode ["+code+"] are required for previous year on role "
												  +"'[100330] Quantitative information of product or activity group'.\n");
							}
						}
					}else{
						error.append("All details of applicable ProductOrActivityGroupCode ["+code+"] are required for previous year on role "
								  +"'[100330] Quantitative information of product or activity group'.\n");
					}
				}
			}	
		}
		if (error.toString().length() > 0) {
			return error.toString();
		} else {
			return null;
		}

	}

	/*
	 * Holds the current-year checks for the abridged cost statement roles 100340a, 100340b and
	 * 100340c. All three follow the same two passes. The first pass collects each product or activity
	 * group code whose summary amount is positive. The second pass requires, for each such code, a
	 * member whose last detail row reports every mandatory line item.
	 */

    /**
     * Checks that every detail line of role [100340a] is present for each product or activity group code
     * with a positive current-year cost of materials consumed.
     */
    public static String productActivityCode100340acurrentYear(BaseBusinessObject obj, String containingDocument) {
        // Messages for all failing codes are collected here, one per line. A filing with several
        // failing codes gets several lines.
        StringBuilder error = new StringBuilder();
        // A null object or a document that isReportValid rejects yields no messages, so the method
        // returns null.
        if (obj != null && isValidReport(containingDocument)) {
            NonFractionNumericTypeHandler objNonFractionNumericTypeHandler = new NonFractionNumericTypeHandler();
            HashSet<String> allowedProductCodes = new HashSet<>();
            // With no CostOfMaterialsConsumed facts at all, no code is collected and the method
            // returns null.
            if (obj.getItems().containsKey("CostOfMaterialsConsumed")) {
                for (XBRLItemModel item : obj.getItems().get("CostOfMaterialsConsumed")) {
                    try {
                        // A value that cannot be parsed throws ValidationException. That fact is
                        // skipped after the stack trace is printed, so it never makes its code
                        // applicable.
                        double tarVal = objNonFractionNumericTypeHandler.getValue(item.getElement());
                        // Zero and negative amounts do not make a code applicable. Only a strictly
                        // positive current-year cost does.
                        if (tarVal > 0) {
                            // The summary amount must sit in a context with typed dimensions and
                            // no explicit dimension. Detail rows carry an explicit member, so they
                            // are excluded here and cannot make a code applicable on their own.
                            if (item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) && item.getContextModel().viewScenario != null &&
                                    !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty()) {
                                // The code is read from the fact reported in the very same context
                                // as the amount. With exactly one typed dimension, that context
                                // identifies a single product group.
                                if (item.getContextModel().viewScenario.typedDimension.size() == 1 &&
                                        obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode")) {
                                    XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
                                    // The code is trimmed here and again at every comparison
                                    // below. Codes that differ only in surrounding whitespace are
                                    // therefore treated as one code, and the set holds each code
                                    // once.
                                    allowedProductCodes.add(tar.getElementValue().trim());
                                }
                            }
                        }
                    } catch (ValidationException e) {
                        e.printStackTrace();
                    }
                }
            }

            // These are the line items that every detail row must report for the row to count as
            // complete.
            ArrayList<String> mandateLineItems = new ArrayList<>();
            mandateLineItems.add("NameOfProductOrActivityGroup");
            mandateLineItems.add("ProductOrActivityGroupCode");
            mandateLineItems.add("DescriptionOfMaterial");
            mandateLineItems.add("NatureOfMaterialConsumed");
            mandateLineItems.add("CostOfMaterialsConsumed");

            // Each applicable code is checked on its own and produces at most one message.
            for (String code : allowedProductCodes) {
                // Keyed by the typed product-group member of each detail row. If a later row
                // carries the same member, its missing-item map replaces the earlier one.
                HashMap<ViewDomainMember, HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<>();
                if (twoPeriodList.size() > 0) {
                    if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
                        for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
                            // Only code facts whose trimmed value equals the applicable code are
                            // candidate detail rows.
                            if (code.equals(item.getElementValue().trim())) {
                                HashMap<String, HashSet<String>> errorCodes = new HashMap<>();
                                HashMap<String, String> localnameStatusMap = new HashMap<>();
                                // A detail row is a current-year context with exactly one typed
                                // dimension, the product-group axis, plus the detail explicit
                                // axis. The summary contexts from the first pass are rejected here
                                // because they have no explicit dimension.
                                if (item.getContextModel().viewScenario != null
                                        && !item.getContextModel().viewScenario.typedDimension.isEmpty()
                                        && !item.getContextModel().viewScenario.explicitDimension.isEmpty()
                                        && item.getContextModel().viewScenario.typedDimension.size() == 1
                                        && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
                                        && item.getContextModel().viewScenario.explicitDimension.containsKey("DetailsOfMaterialConsumedOfProductGroupAxis")
                                        && item.getContextModel().getPeriod().equals(twoPeriodList.get(0))) {
                                    // A row is identified by the pair of typed member and explicit
                                    // member. A line item belongs to this row only when both
                                    // match.
                                    ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
                                    String explit = item.getContextModel().viewScenario.explicitDimension.get("DetailsOfMaterialConsumedOfProductGroupAxis");

                                    // For each mandatory item, every reported fact is searched for
                                    // one in this row's period and dimension pair.
                                    for (String localName : mandateLineItems) {
                                        if (obj.getItems().containsKey(localName)) {
                                            for (XBRLItemModel localItem : obj.getItems().get(localName)) {
                                                if (localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0))
                                                        && localItem.getContextModel().viewScenario != null
                                                        && !localItem.getContextModel().viewScenario.typedDimension.isEmpty()
                                                        && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
                                                        && localItem.getContextModel().viewScenario.explicitDimension.containsKey("DetailsOfMaterialConsumedOfProductGroupAxis")
                                                        && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm)
                                                        && localItem.getContextModel().viewScenario.explicitDimension.get("DetailsOfMaterialConsumedOfProductGroupAxis").equals(explit)) {
                                                    // Found items are recorded by local name, for
                                                    // this row alone.
                                                    localnameStatusMap.put(localName, "true");
                                                }
                                            }
                                            // An item that is not recorded as found is listed as
                                            // missing for this row, under the row's code value.
                                            if (!localnameStatusMap.containsKey(localName)) {
                                                if (errorCodes.containsKey(localName)) {
                                                    errorCodes.get(localName).add(item.getElementValue().trim());
                                                } else {
                                                    HashSet<String> tem = new HashSet<>();
                                                    tem.add(item.getElementValue().trim());
                                                    errorCodes.put(localName, tem);
                                                }
                                            }

                                        } else {
                                            // When the concept is not reported at all anywhere in
                                            // the document, the item is missing for every row.
                                            if (!localnameStatusMap.containsKey(localName)) {
                                                if (errorCodes.containsKey(localName)) {
                                                    errorCodes.get(localName).add(item.getElementValue().trim());
                                                } else {
                                                    HashSet<String> tem = new HashSet<>();
                                                    tem.add(item.getElementValue().trim());
                                                    errorCodes.put(localName, tem);
                                                }
                                            }
                                        }
                                    }

                                    // A row is kept for the pass/fail decision only when its typed
                                    // member is present.
                                    if (dm != null)
                                        errorCodesFordm.put(dm, errorCodes);
                                }
                            }
                        }

                        // The code passes when one of its members has no missing line items in its last detail row
                        boolean flag = false;
                        // The check stops at the first member with an empty missing-item map.
                        // Iteration order over the map does not affect the result.
                        for (ViewDomainMember dm : errorCodesFordm.keySet()) {
                            if (errorCodesFordm.get(dm).isEmpty()) {
                                flag = true;
                                break;
                            }
                        }
                        // The message is also produced when no detail row was found for the code.
                        // In that case the map is empty and flag stays false. For example, code P1
                        // with a positive cost but no detail contexts fails.
                        if (!flag) {
                            error.append("All details of applicable ProductOrActivityGroupCode [" + code + "] are required for current year on role '[100340a] Abridged cost statement-Details of material consumed '.\n");
                        }
                    }

                }
            }
        }
        // Null rather than an empty string signals that the check passed.
        if (error.toString().length() > 0)
            return error.toString();
        return null;
    }

    /**
     * Checks that every detail line of role [100340b] is present for each product or activity group code
     * with a positive current-year cost of utilities consumed.
     */
    public static String productActivityCode100340bcurrentYear(BaseBusinessObject obj, String containingDocument) {
        // Same flow as the 100340a check, applied to utilities.
        StringBuilder error = new StringBuilder();
        if (obj != null && isValidReport(containingDocument)) {
            NonFractionNumericTypeHandler objNonFractionNumericTypeHandler = new NonFractionNumericTypeHandler();
            HashSet<String> allowedProductCodes = new HashSet<>();
            // The applicable codes come from positive current-year CostOfUtilitiesConsumed amounts
            // in contexts that have no explicit dimension.
            if (obj.getItems().containsKey("CostOfUtilitiesConsumed")) {
                for (XBRLItemModel item : obj.getItems().get("CostOfUtilitiesConsumed")) {
                    try {
                        // An unparsable amount is printed and skipped, and does not make its code
                        // applicable.
                        double tarVal = objNonFractionNumericTypeHandler.getValue(item.getElement());
                        if (tarVal > 0) {
                            if (item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) && item.getContextModel().viewScenario != null &&
                                    !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty()) {
                                if (item.getContextModel().viewScenario.typedDimension.size() == 1 &&
                                        obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode")) {
                                    XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
                                    allowedProductCodes.add(tar.getElementValue().trim());
                                }
                            }
                        }
                    } catch (ValidationException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Utilities rows require four items. There is no material nature element in this list.
            ArrayList<String> mandateLineItems = new ArrayList<>();
            mandateLineItems.add("NameOfProductOrActivityGroup");
            mandateLineItems.add("ProductOrActivityGroupCode");
            mandateLineItems.add("DescriptionOfUtilitiesConsumed");
            mandateLineItems.add("CostOfUtilitiesConsumed");


            // One message at most per applicable code.
            for (String code : allowedProductCodes) {
                HashMap<ViewDomainMember, HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<>();
                if (twoPeriodList.size() > 0) {
                    if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
                        for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
                            if (code.equals(item.getElementValue().trim())) {
                                HashMap<String, HashSet<String>> errorCodes = new HashMap<>();
                                HashMap<String, String> localnameStatusMap = new HashMap<>();
                                // Utilities detail rows use DetailsOfUtilitiesOfProductGroupAxis
                                // as the explicit axis, together with the single typed
                                // product-group axis.
                                if (item.getContextModel().viewScenario != null
                                        && !item.getContextModel().viewScenario.typedDimension.isEmpty()
                                        && !item.getContextModel().viewScenario.explicitDimension.isEmpty()
                                        && item.getContextModel().viewScenario.typedDimension.size() == 1
                                        && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
                                        && item.getContextModel().viewScenario.explicitDimension.containsKey("DetailsOfUtilitiesOfProductGroupAxis")
                                        && item.getContextModel().getPeriod().equals(twoPeriodList.get(0))) {

                                    // The row identity is the pair of typed member and utilities
                                    // explicit member.
                                    ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
                                    String explit = item.getContextModel().viewScenario.explicitDimension.get("DetailsOfUtilitiesOfProductGroupAxis");

                                    for (String localName : mandateLineItems) {
                                        if (obj.getItems().containsKey(localName)) {
                                            for (XBRLItemModel localItem : obj.getItems().get(localName)) {
                                                if (localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0))
                                                        && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty() && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
                                                        && localItem.getContextModel().viewScenario.explicitDimension.containsKey("DetailsOfUtilitiesOfProductGroupAxis") && dm != null
                                                        && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm)
                                                        && localItem.getContextModel().viewScenario.explicitDimension.get("DetailsOfUtilitiesOfProductGroupAxis").equals(explit)) {
                                                    localnameStatusMap.put(localName, "true");
                                                }
                                            }
                                            // A mandatory item that is not recorded as found is
                                            // listed as missing for this row.
                                            if (!localnameStatusMap.containsKey(localName)) {
                                                if (errorCodes.containsKey(localName)) {
                                                    errorCodes.get(localName).add(item.getElementValue().trim());
                                                } else {
                                                    HashSet<String> tem = new HashSet<>();
                                                    tem.add(item.getElementValue().trim());
                                                    errorCodes.put(localName, tem);
                                                }
                                            }
                                        } else {
                                            // When the concept is absent from the whole document,
                                            // the item is missing for every row.
                                            if (!localnameStatusMap.containsKey(localName)) {
                                                if (errorCodes.containsKey(localName)) {
                                                    errorCodes.get(localName).add(item.getElementValue().trim());
                                                } else {
                                                    HashSet<String> tem = new HashSet<>();
                                                    tem.add(item.getElementValue().trim());
                                                    errorCodes.put(localName, tem);
                                                }
                                            }

                                        }
                                    }

                                    if (dm != null)
                                        errorCodesFordm.put(dm, errorCodes);
                                }
                            }
                        }

                        // The code passes when one of its members has no missing line items in its last detail row
                        boolean flag = false;
                        for (ViewDomainMember dm : errorCodesFordm.keySet()) {
                            if (errorCodesFordm.get(dm).isEmpty()) {
                                flag = true;
                                break;
                            }
                        }
                        // This also fires when no utilities detail row exists for the code.
                        if (!flag) {
                            error.append("All details of applicable ProductOrActivityGroupCode [" + code + "] are required for current year on role '[100340b] Abridged cost statement-Details of utilities'.\n");
                        }
                    }
                }
            }
        }
        if (error.toString().length() > 0)
            return error.toString();
        return null;
    }

    /**
     * Checks that every detail line of role [100340c] is present for each product or activity group code
     * with a positive current-year industry specific operating expense.
     */
    public static String productActivityCode100340ccurrentYear(BaseBusinessObject obj, String containingDocument) {
        // Same flow, applied to industry-specific operating expenses.
        StringBuilder error = new StringBuilder();
        if (obj != null && isValidReport(containingDocument)) {
            NonFractionNumericTypeHandler objNonFractionNumericTypeHandler = new NonFractionNumericTypeHandler();
            HashSet<String> allowedProductCodes = new HashSet<>();
            // The applicable codes come from positive current-year
            // CostOfIndustrySpecificOperatingExpenses amounts in contexts that have no explicit
            // dimension.
            if (obj.getItems().containsKey("CostOfIndustrySpecificOperatingExpenses")) {
                for (XBRLItemModel item : obj.getItems().get("CostOfIndustrySpecificOperatingExpenses")) {
                    try {
                        // An unparsable amount is printed and skipped.
                        double tarVal = objNonFractionNumericTypeHandler.getValue(item.getElement());
                        if (tarVal > 0) {
                            if (item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) && item.getContextModel().viewScenario != null &&
                                    !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty()) {
                                if (item.getContextModel().viewScenario.typedDimension.size() == 1 &&
                                        obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode")) {
                                    XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
                                    allowedProductCodes.add(tar.getElementValue().trim());
                                }
                            }
                        }
                    } catch (ValidationException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Industry-specific rows require four items: name, code, description and cost.
            ArrayList<String> mandateLineItems = new ArrayList<>();
            mandateLineItems.add("NameOfProductOrActivityGroup");
            mandateLineItems.add("ProductOrActivityGroupCode");
            mandateLineItems.add("DescriptionOfIndustrySpecificElementsOfOperatingExpenses");
            mandateLineItems.add("CostOfIndustrySpecificOperatingExpenses");


            for (String code : allowedProductCodes) {
                HashMap<ViewDomainMember, HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<>();
                if (twoPeriodList.size() > 0) {
                    if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
                        for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {

                            if (code.equals(item.getElementValue().trim())) {
                                HashMap<String, HashSet<String>> errorCodes = new HashMap<>();
                                HashMap<String, String> localnameStatusMap = new HashMap<>();
                                // These rows use
                                // DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis as the
                                // explicit axis.
                                if (item.getContextModel().viewScenario != null
                                        && !item.getContextModel().viewScenario.typedDimension.isEmpty()
                                        && !item.getContextModel().viewScenario.explicitDimension.isEmpty()
                                        && item.getContextModel().viewScenario.typedDimension.size() == 1
                                        && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
                                        && item.getContextModel().viewScenario.explicitDimension.containsKey("DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis")
                                        && item.getContextModel().getPeriod().equals(twoPeriodList.get(0))) {
                                    ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
                                    String explit = item.getContextModel().viewScenario.explicitDimension.get("DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis");

                                    for (String localName : mandateLineItems) {
                                        if (obj.getItems().containsKey(localName)) {
                                            for (XBRLItemModel localItem : obj.getItems().get(localName)) {
                                                // Unlike the other two checks, this match also
                                                // requires a non-empty explicit dimension and a
                                                // non-null explicit member before comparing.
                                                if (localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0))
                                                        && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty()
                                                        && !localItem.getContextModel().viewScenario.explicitDimension.isEmpty()
                                                        && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
                                                        && localItem.getContextModel().viewScenario.explicitDimension.containsKey("DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis")
                                                        && dm != null && explit != null
                                                        && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm)
                                                        && localItem.getContextModel().viewScenario.explicitDimension.get("DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis").equals(explit)) {
                                                    localnameStatusMap.put(localName, "true");
                                                }
                                            }

                                            // An item that is not recorded as found is listed as
                                            // missing for this row.
                                            if (!localnameStatusMap.containsKey(localName)) {
                                                if (errorCodes.containsKey(localName)) {
                                                    errorCodes.get(localName).add(item.getElementValue().trim());
                                                } else {
                                                    HashSet<String> tem = new HashSet<>();
                                                    tem.add(item.getElementValue().trim());
                                                    errorCodes.put(localName, tem);
                                                }
                                            }
                                        } else {
                                            // A concept absent from the document is missing for
                                            // every row.
                                            if (!localnameStatusMap.containsKey(localName)) {
                                                if (errorCodes.containsKey(localName)) {
                                                    errorCodes.get(localName).add(item.getElementValue().trim());
                                                } else {
                                                    HashSet<String> tem = new HashSet<>();
                                                    tem.add(item.getElementValue().trim());
                                                    errorCodes.put(localName, tem);
                                                }
                                            }

                                        }
                                    }
                                    if (dm != null)
                                        errorCodesFordm.put(dm, errorCodes);
                                }
                            }
                        }

                        // The code passes when one of its members has no missing line items in its last detail row
                        boolean flag = false;
                        for (ViewDomainMember dm : errorCodesFordm.keySet()) {
                            if (errorCodesFordm.get(dm).isEmpty()) {
                                flag = true;
                                break;
                            }
                        }
                        // This also fires when the code has no detail rows at all.
                        if (!flag) {
                            error.append("All details of applicable ProductOrActivityGroupCode [" + code + "] are required for current year on role '[100340c] Abridged cost statement-Details of industry specific operating expenses'.\n");

                        }
                    }
                }
            }
        }
        if (error.toString().length() > 0)
            return error.toString();
        return null;
    }

	//Returned business validation exception messages with errors

	public static String productActivityCode100350currentYear(BaseBusinessObject obj, String containingDocument) {

		// Messages for every failing product code are collected here and returned together, one
		// per line.
		StringBuilder	error	= new StringBuilder();
		// A null business object or a report that isValidReport rejects gives no messages, so the
		// method returns null.
		if ( obj != null && isValidReport(containingDocument) ) {

			HashSet<String>	allowedProductCodes	= new HashSet<String>();
			// Only codes whose cost-audit flag is "true" or "1" (trimmed, any case) are checked;
			// with no such flag the method returns null.
			if ( obj.getItems().containsKey("WhetherProductOrActivityGroupCoveredUnderCostAudit") ) {

				for (XBRLItemModel item : obj.getItems().get("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
					// The code is read from the same context as the flag. A flag whose context has
					// no ProductOrActivityGroupCode adds nothing.
					if ( (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) && obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode") ) {
						// Codes are trimmed before being added to the set, so duplicates of one
						// code are checked only once.
						XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
						allowedProductCodes.add(tar.getElementValue().trim());
					}

				}
			}
			// These line items must each be reported for the code's typed dimension member in the
			// current period.
			ArrayList<String>				mandateLineItems	= new ArrayList<String>();
			mandateLineItems.add("NameOfProductOrActivityGroup");
			mandateLineItems.add("ProductOrActivityGroupCode");
			mandateLineItems.add("RatioOfOperatingExpenses");
			for (String code : allowedProductCodes) {
				// Maps each typed domain member of this code to the mandatory items found missing
				// for it.
				HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>	errorCodesFordm	= new HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>();
				// twoPeriodList.get(0) is taken as the current period. When the list is empty, no
				// check runs and no message is produced.
				if ( twoPeriodList.size() > 0 ) {
					// With no ProductOrActivityGroupCode facts, this code produces no message.
					if ( obj.getItems().containsKey("ProductOrActivityGroupCode") ) {

						for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
							if ( code.equals(item.getElementValue().trim()) ) {
								HashMap<String, HashSet<String>>	errorCodes	= new HashMap<String, HashSet<String>>();
								// Items found are recorded for this member alone, so a later code or member
								// is never taken as complete on an earlier one's items.
								HashMap<String, String>			localnameStatusMap	= new HashMap<String, String>();

								// A code fact counts only when its scenario has exactly one typed
								// dimension, which must be
								// IdentificationOfProductOrActivityGroupAxis, no explicit
								// dimension, and the current period.
								if ( item.getContextModel().viewScenario != null && !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty() && item.getContextModel().viewScenario.typedDimension.size() == 1 && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) ) {

									// The typed member on the axis identifies which facts belong
									// to this product code.
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");

									for (String localName : mandateLineItems) {
										if ( obj.getItems().containsKey(localName) ) {

											for (XBRLItemModel localItem : obj.getItems().get(localName)) {
												// A line item counts as present when it has the same
												// period and the same typed member on the axis.
												// Other dimensions on it are not examined.
												if ( localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0)) && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty() && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm) ) {
													localnameStatusMap.put(localName, "true");

												}
											}
											// The trimmed code is recorded under each mandatory
											// item that has no status entry.
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										} else {
											// An item absent from the whole instance is recorded
											// as missing.
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									// Only members that are not null are kept, so a context whose
									// typed member is null never satisfies the code.
									if ( dm != null ) {
										errorCodesFordm.put(dm, errorCodes);
									}
								}

							}
						}
						// flag becomes true when at least one member of this code has nothing
						// missing. That one complete member is enough to pass.
						boolean flag = false;
						for (ViewDomainMember dm : errorCodesFordm.keySet()) {
							if ( errorCodesFordm.get(dm).isEmpty() ) {
								flag = true;
								break;
							}
						}

						// The message is added when no member had an empty missing set. This also
						// happens when no matching code context was found at all.
						if ( !flag ) {
							error.append("All details of applicable ProductOrActivityGroupCode [" + code
									+ "] are required for current year on role \'[100350] Operating ratio analysis of product or activity group'.\n");
						}

					}
				}
			}
		}

		// An empty result is returned as null, not as an empty string.
		if ( error.toString().length() > 0 ) {
			return error.toString();
		} else {
			return null;
		}

	}

	/**
	 * Same check as productActivityCode100350currentYear, but driven by
	 * WhetherPreviousYearFiguresAreReported. Line items are looked up in the second period.
	 */
	public static String productActivityCode100350prevYear(BaseBusinessObject obj, String containingDocument) {

		StringBuilder	error	= new StringBuilder();
		if ( obj != null && isValidReport(containingDocument) ) {

			HashSet<String>	allowedProductCodes	= new HashSet<String>();
			// Only codes whose previous-year flag is "true" or "1" (trimmed, any case) are
			// checked.
			if ( obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported") ) {

				for (XBRLItemModel item : obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
					if ( (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) && obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode") ) {
						XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
						allowedProductCodes.add(tar.getElementValue().trim());
					}

				}
			}
			ArrayList<String>				mandateLineItems	= new ArrayList<String>();
			mandateLineItems.add("NameOfProductOrActivityGroup");
			mandateLineItems.add("ProductOrActivityGroupCode");
			mandateLineItems.add("RatioOfOperatingExpenses");
			for (String code : allowedProductCodes) {
				HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>	errorCodesFordm	= new HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>();
				// Needs both periods; get(1) is taken as the previous period. If fewer than two
				// periods are present, each flagged code gets the message directly.
				if ( twoPeriodList.size() > 1 ) {
					if ( obj.getItems().containsKey("ProductOrActivityGroupCode") ) {

						for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
							if ( code.equals(item.getElementValue().trim()) ) {
								HashMap<String, HashSet<String>>	errorCodes	= new HashMap<String, HashSet<String>>();
								HashMap<String, String>			localnameStatusMap	= new HashMap<String, String>();

								// The code fact itself is still matched against the current
								// period, get(0). Only the mandatory line items are taken from
								// get(1).
								if ( item.getContextModel().viewScenario != null && !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty() && item.getContextModel().viewScenario.typedDimension.size() == 1 && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) ) {
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");

									for (String localName : mandateLineItems) {
										if ( obj.getItems().containsKey(localName) ) {
											for (XBRLItemModel localItem : obj.getItems().get(localName)) {
												// Line items must carry the previous period and the
												// same typed member as the current-period code fact.
												if ( localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1)) && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty() && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm) ) {
													localnameStatusMap.put(localName, "true");

												}
											}
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										} else {
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									if ( dm != null ) {
										errorCodesFordm.put(dm, errorCodes);
									}
								}

							}
						}
						// Passes if any member of this code has every mandatory item. If no member
						// was found, it fails.
						boolean flag = false;
						for (ViewDomainMember dm : errorCodesFordm.keySet()) {
							if ( errorCodesFordm.get(dm).isEmpty() ) {
								flag = true;
								break;
							}
						}

						if ( !flag ) {

							error.append("All details of applicable ProductOrActivityGroupCode [" + code
									+ "] are required for previous year on role \'[100350] Operating ratio analysis of product or activity group'.\n");
						}
					}
				} else {
					// Reached when twoPeriodList has fewer than two periods, so the previous-year
					// figures cannot be located.
					error.append("All details of applicable ProductOrActivityGroupCode [" + code
							+ "] are required for previous year on role \'[100350] Operating ratio analysis of product or activity group'.\n");
				}
			}
		}

		// Returns null when no code failed.
		if ( error.toString().length() > 0 ) {
			return error.toString();
		} else {
			return null;
		}

	}

	/**
	 * Same structure as productActivityCode100350currentYear, with the longer list of mandatory
	 * items for role 100340.
	 */
	public static String productActivityCode100340currentYear(BaseBusinessObject obj, String containingDocument) {

		StringBuilder	error	= new StringBuilder();
		if ( obj != null && isValidReport(containingDocument) ) {

			// The candidate codes are those flagged as covered under cost audit with "true" or
			// "1".
			HashSet<String>	allowedProductCodes	= new HashSet<String>();
			if ( obj.getItems().containsKey("WhetherProductOrActivityGroupCoveredUnderCostAudit") ) {

				for (XBRLItemModel item : obj.getItems().get("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
					if ( (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) && obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode") ) {
						XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
						allowedProductCodes.add(tar.getElementValue().trim());
					}

				}
			}
			// Every item in this list must be present for the code's typed member in the current
			// period.
			ArrayList<String>				mandateLineItems	= new ArrayList<String>();
			mandateLineItems.add("NameOfProductOrActivityGroup");
			mandateLineItems.add("ProductOrActivityGroupCode");
			mandateLineItems.add("UnitOfMeasurementForProductOrActivityGroup");
			mandateLineItems.add("SalesOfProductOrActivityGroup");
			mandateLineItems.add("InputsAndConversionCost");
			mandateLineItems.add("CreditsForRecoveries");
			mandateLineItems.add("CostOfPrimaryPacking");
			mandateLineItems.add("CostOfProductionOrOperationsOfGoodsOrServicesSold");
			mandateLineItems.add("CostOfSalesOfProductOrActivityGroup");
			mandateLineItems.add("NetSalesRealizationOfProductOrActivityGroup");
			mandateLineItems.add("AmountOfMarginAsPerCostAccounts");

			for (String code : allowedProductCodes) {
				HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>	errorCodesFordm	= new HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>();
				// Requires at least the current period, twoPeriodList.get(0). An empty list
				// produces no messages.
				if ( twoPeriodList.size() > 0 ) {
					if ( obj.getItems().containsKey("ProductOrActivityGroupCode") ) {

						for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
							if ( code.equals(item.getElementValue().trim()) ) {
								HashMap<String, HashSet<String>>	errorCodes	= new HashMap<String, HashSet<String>>();
								// Items found are recorded for this member alone, so a later code or member
								// is never taken as complete on an earlier one's items.
								HashMap<String, String>			localnameStatusMap	= new HashMap<String, String>();

								// The code context must carry only the single typed axis and the
								// current period.
								if ( item.getContextModel().viewScenario != null && !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty() && item.getContextModel().viewScenario.typedDimension.size() == 1 && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) ) {

									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");

									for (String localName : mandateLineItems) {
										if ( obj.getItems().containsKey(localName) ) {

											for (XBRLItemModel localItem : obj.getItems().get(localName)) {
												// Matches on period and on the typed axis member
												// only.
												if ( localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0)) && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty() && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm) ) {
													localnameStatusMap.put(localName, "true");

												}
											}
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										} else {
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									if ( dm != null ) {
										errorCodesFordm.put(dm, errorCodes);
									}
								}

							}
						}
						// One member with nothing missing satisfies the code.
						boolean flag = false;
						for (ViewDomainMember dm : errorCodesFordm.keySet()) {
							if ( errorCodesFordm.get(dm).isEmpty() ) {
								flag = true;
								break;
							}
						}

						if ( !flag ) {
							error.append("All details of applicable ProductOrActivityGroupCode [" + code
									+ "] are required for current year on role \'[100340] Abridged cost statement of product or activity group'.\n");
						}

					}
				}
			}
		}

		if ( error.toString().length() > 0 ) {
			return error.toString();
		} else {
			return null;
		}

	}

	/**
	 * Previous-year version of productActivityCode100340currentYear, with the same mandatory list,
	 * checked in twoPeriodList.get(1).
	 */
	public static String productActivityCode100340prevYear(BaseBusinessObject obj, String containingDocument) {

		StringBuilder	error	= new StringBuilder();
		if ( obj != null && isValidReport(containingDocument) ) {

			HashSet<String>	allowedProductCodes	= new HashSet<String>();
			// Codes come from contexts where WhetherPreviousYearFiguresAreReported is "true" or
			// "1".
			if ( obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported") ) {

				for (XBRLItemModel item : obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
					if ( (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) && obj.getContextItems().get(item.getContextModel()).containsKey("ProductOrActivityGroupCode") ) {
						XBRLItemModel tar = obj.getContextItems().get(item.getContextModel()).get("ProductOrActivityGroupCode");
						allowedProductCodes.add(tar.getElementValue().trim());
					}

				}
			}
			ArrayList<String>				mandateLineItems	= new ArrayList<String>();
			mandateLineItems.add("NameOfProductOrActivityGroup");
			mandateLineItems.add("ProductOrActivityGroupCode");
			mandateLineItems.add("UnitOfMeasurementForProductOrActivityGroup");
			mandateLineItems.add("SalesOfProductOrActivityGroup");
			mandateLineItems.add("InputsAndConversionCost");
			mandateLineItems.add("CreditsForRecoveries");
			mandateLineItems.add("CostOfPrimaryPacking");
			mandateLineItems.add("CostOfProductionOrOperationsOfGoodsOrServicesSold");
			mandateLineItems.add("CostOfSalesOfProductOrActivityGroup");
			mandateLineItems.add("NetSalesRealizationOfProductOrActivityGroup");
			mandateLineItems.add("AmountOfMarginAsPerCostAccounts");
			for (String code : allowedProductCodes) {
				HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>	errorCodesFordm	= new HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>();
				// With fewer than two periods, every flagged code fails outright through the else
				// branch.
				if ( twoPeriodList.size() > 1 ) {
					if ( obj.getItems().containsKey("ProductOrActivityGroupCode") ) {

						for (XBRLItemModel item : obj.getItems().get("ProductOrActivityGroupCode")) {
							if ( code.equals(item.getElementValue().trim()) ) {
								HashMap<String, HashSet<String>>	errorCodes	= new HashMap<String, HashSet<String>>();
								HashMap<String, String>			localnameStatusMap	= new HashMap<String, String>();

								// The code fact is located in the current period, get(0). Its
								// typed member is then reused to find previous-period facts.
								if ( item.getContextModel().viewScenario != null && !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty() && item.getContextModel().viewScenario.typedDimension.size() == 1 && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) ) {
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");

									for (String localName : mandateLineItems) {
										if ( obj.getItems().containsKey(localName) ) {
											for (XBRLItemModel localItem : obj.getItems().get(localName)) {
												// Previous-period facts must share the typed member
												// found on the current-period code fact.
												if ( localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1)) && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty() && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm) ) {
													localnameStatusMap.put(localName, "true");

												}
											}
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										} else {
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									if ( dm != null ) {
										errorCodesFordm.put(dm, errorCodes);
									}
								}

							}
						}
						boolean flag = false;
						for (ViewDomainMember dm : errorCodesFordm.keySet()) {
							if ( errorCodesFordm.get(dm).isEmpty() ) {
								flag = true;
								break;
							}
						}

						// Also fails when no code context matched, because the member map stays
						// empty.
						if ( !flag ) {

							error.append("All details of applicable ProductOrActivityGroupCode [" + code
									+ "] are required for previous year on role \'[100340] Abridged cost statement of product or activity group'.\n");
						}
					}
				} else {
					// No previous period is known, so the flagged code is reported as incomplete.
					error.append("All details of applicable ProductOrActivityGroupCode [" + code
							+ "] are required for previous year on role \'[100340] Abridged cost statement of product or activity group'.\n");
				}
			}
		}

		// Returns the joined messages, or null when there are none.
		if ( error.toString().length() > 0 ) {
			return error.toString();
		} else {
			return null;
		}

	}

	/*
	 * Validation helpers for cost audit reports (CAR).
	 */

	/**
	 * Collects the duration contexts of obj, meaning those with a start date and no instant. It
	 * orders them by end date, newest first, and keeps the periods of the first two distinct ones
	 * in twoPeriodList. If there are no duration contexts, the list is left empty.
	 */
	public static void populateTwoContexts(BaseBusinessObject obj) {

		ArrayList<ContextModel> targetContextList = new ArrayList<ContextModel>();
		for (String ss : obj.getContexts().keySet()) {

			ContextModel cm = obj.getContexts().get(ss);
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

					for (XBRLItemModel item : obj.getItems()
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

								for (XBRLItemModel item2 : obj.getItems()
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
	}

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
					for (XBRLItemModel item : obj.getItems()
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
		try (br) {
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

		ArrayList<XBRLItemModel> itemToCheck = obj.getItems().get(codeToCheck);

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

		ArrayList<XBRLItemModel> itemToCheck = obj.getItems().get(nameToCheck);
		ArrayList<XBRLItemModel> codeForCheck = obj.getItems().get(codeToCheck);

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
			String strippedName = codeFromCsvnew.get(ss).replaceAll("\\W", "");
			codeFromCsvnew2.put(ss, strippedName);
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

				ArrayList<XBRLItemModel> itemModel = obj.getItems().get(toBeChecked);
				if (itemModel != null) {
					for (XBRLItemModel item : itemModel) {
						String value = item.getElementValue();
						String pattern = "^52/[A-Za-z0-9]{1,4}/[C][A][B]/[1-2][0-9][0-9][0-9]$";
						Pattern pattern1 = Pattern.compile(pattern);
						Matcher matcher = pattern1.matcher(value);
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
					for (XBRLItemModel item : obj.getItems()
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
					&& BaseBusinessObject.getApplicableMap()
							.get("COMMON_APPLICABLELIST")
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
	 * Months from start date to end date (both inclusive) should be equal to the period item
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
									
									// Whole months from start to end; the +1 counts both ends, as
									// in the 2015 variant, e.g. 2014-04-01 to 2015-03-31 gives 12.
									Months d = Months.monthsBetween(dateStartTime, dateEndTime);
									
									String monthsDiff = String.valueOf(d.getMonths()+1);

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
						// contexts sharing a member repeat it in the message; a context without
						// the axis adds none.
						if (vdm != null) {
							for (String domMem : vdm.domainMembers.keySet()) {
								
								msg = msg + " , " + "'"+vdm.domainMembers.get(domMem)+"'" ;
							}
						}
					}
					// This drops the leading " ," but leaves a leading space before the first
					// member; when no member name was collected, the list stays empty.
					if (!msg.equals(""))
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

	/*
	 * Reports product domain members whose source item is greater than zero
	 * but which have no entries in the given table for that period.
	 */
	public static String validateTableMandatoryGTZForMember2015ManufacturedProduct(String containingDocument, String sector,
	          String tableName, String roleName, BaseBusinessObject baseObj, String sourceItem, String periodToCheck, String... axisNotToBePresentForItem)
	  {
		StringBuilder error = new StringBuilder();
		String axisName = null;
		// The axis that carries the product or service member depends on the selected taxonomy.
		// For any taxonomy not named here, axisName stays null, so no typed member is ever picked
		// up.
		if(Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012"))
		{
			axisName = "IdentificationOfProductOrActivityGroupAxis";
		}
		if(Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019"))
		{
			axisName = "IdentificationOfManufacturedProductOrServiceAxis";
		}
	    if ((baseObj == null) || (!isValidReport(containingDocument)))
	    {
	      return null;
	    }

	    ArrayList<Period> periodsToMatch = new ArrayList<Period>();
	    Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();

	    ArrayList<XBRLItemModel> itemsList = null;

	    HashMap<Period, ArrayList<ViewDomainMember>> axisMemberListPeriodWise = new HashMap<Period, ArrayList<ViewDomainMember>>();

	    itemsList = getListOfCurrentAndPrevItem(sourceItem, itemsListMap);
	    if (itemsList != null)
	    {
	      boolean checkItem;
	      for (XBRLItemModel xbrlItem : itemsList)
	      {
	        checkItem = false;
	        // Items from every period are checked unless periodToCheck is "current"
	        // (case-insensitive). In that case only contexts whose year equals CURRENT_YEAR count.
	        if ((periodToCheck == null) || (!periodToCheck.equalsIgnoreCase("current")))
	        {
	          checkItem = true;
	        } else if (getYrValueFromContext(xbrlItem.getContextModel()).equalsIgnoreCase(CURRENT_YEAR))
	        {
	          checkItem = true;
	        }

	        // Items without a scenario have no axis member to report, so they are skipped.
	        if ((!checkItem) || (xbrlItem.getContextModel().viewScenario == null)) {
	          continue;
	        }
	        boolean axisFound = false;
	        // An item carrying any of the excluded axes, explicit or typed, is ignored entirely.
	        if (axisNotToBePresentForItem != null)
	        {
	          for (String axis : axisNotToBePresentForItem)
	          {
	            if ((xbrlItem.getContextModel().viewScenario.explicitDimension.containsKey(axis)) || (xbrlItem.getContextModel().viewScenario.typedDimension.containsKey(axis)))
	            {
	              axisFound = true;
	            }
	            if (axisFound) {
	              break;
	            }
	          }

	        }

	        if (axisFound) {
	          continue;
	        }
	        double value = 0.0;
	        try
	        {
	          // If the value cannot be read it stays 0.0, so the item does not count as greater
	          // than zero.
	          value = fractionNumericTypeHandler.getValue(xbrlItem.getElement());
	        }
	        catch (Exception e) {
	          e.printStackTrace();
	        }

	        if (value > 0.0) {
	          // The period is registered before the axis member is checked. A period with a
	          // positive value but no member on axisName is still tested for table presence.
	          if (!(periodsToMatch.contains(xbrlItem.getContextModel().getPeriod())))
	          {
	            periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
	            axisMemberListPeriodWise.put(xbrlItem.getContextModel().getPeriod(), new ArrayList<ViewDomainMember>());
	          }
	          ViewDomainMember axisValue = null;
	          if (xbrlItem.getContextModel().viewScenario.typedDimension.containsKey(axisName))
	          {
	            axisValue = xbrlItem.getContextModel().viewScenario.typedDimension.get(axisName);
	          }

	          // Each member is listed at most once per period, so several positive items for the
	          // same member give one entry.
	          if ((axisValue == null) || (axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).contains(axisValue)))
	          {
	            continue;
	          }
	          axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).add(axisValue);
	        }
	      }
	    }
	    int tablePresent;
	    for (Period period : periodsToMatch)
	    {
	      String msg = "";
	      // A result of 0 lists every qualifying member of the period. A result of 1 lists only
	      // members with no matching context in the table. Any other result adds nothing for this
	      // period.
	      tablePresent = isTablePresent(baseObj, roleName, tableName, period);
	      if (tablePresent == 0)
	      {
	        for (ViewDomainMember vdm : axisMemberListPeriodWise.get(period))
	        {
	          for (String domMem : vdm.domainMembers.keySet())
	          {
	        	  
	        	  // Only members whose value is in domainListforProduct are reported, so service
	        	  // members on the same axis are left out here.
	        	  if(domainListforProduct.contains(vdm.domainMembers.get(domMem))){
	        		   msg = msg + " , " + "'" + vdm.domainMembers.get(domMem)+"'";
	        	  }
	          }
	        }
	        if (msg.trim().length() > 0)
	        {
		          // This drops the leading " ," of the first separator. For example, " , 'A' ,
		          // 'B'" becomes " 'A' , 'B'".
		          msg = msg.substring(2);
		          error.append("Item(s) for " + tableName + " {" + roleName + "} should be present " + period + " as value of item '" + sourceItem + "' is greater than zero for typed-member(s) : [ " + msg + " ]\n");
	        }
	        
	      }
	      else if (tablePresent == 1)
	      {
	        ArrayList<ContextModel> contextsToCheck = getContextsForGivenMembersAndTable(axisMemberListPeriodWise.get(period), period, baseObj, tableName, roleName);

	        for (ViewDomainMember vdm : axisMemberListPeriodWise.get(period))
	        {
	          boolean flag = false;
	          for (ContextModel cm : contextsToCheck)
	          {
	            // A member counts as present if any context of the table carries an equal typed
	            // member on axisName for this period.
	            if (cm.viewScenario.typedDimension.get(axisName).equals(vdm))
	            {
	              flag = true;
	            }
	          }
	          if (!(flag)) {
		          for (String domMem : vdm.domainMembers.keySet())
		          {
		        	  if(domainListforProduct.contains(vdm.domainMembers.get(domMem))){
		        		   msg = msg + " , " + "'" + vdm.domainMembers.get(domMem)+"'";
		        	  }
		          }
	          }
	        }
	        if (msg.trim().length() > 0)
	        {
		          msg = msg.substring(2);
		          error.append("Item(s) for " + tableName + " {" + roleName + "} should be present " + period + " as value of item '" + sourceItem + "' is greater than zero for typed-member(s) : [ " + msg + " ]\n");
	        }

	        if (contextsToCheck == null) {
	          continue;
	        }
	        // Once member presence has been checked, the mandatory items inside the table contexts
	        // found are validated as well, and their messages are appended.
	        String errorMsg = checkIfAllMandatoryItemsArePresentOnGiven(baseObj, tableName, roleName, period, contextsToCheck);
	        if ((errorMsg == null) || (errorMsg.equals("")))
	          continue;
	        error.append(errorMsg);
	      }
	    }

	    // Null, not an empty string, means no error was found.
	    return error.length() < 1 ? null : error.toString();
	  }

	/*
	 * Reports service domain members whose source item is greater than zero
	 * but which have no entries in the given table for that period.
	 */
	public static String validateTableMandatoryGTZForMember2015Service(String containingDocument, String sector,
	          String tableName, String roleName, BaseBusinessObject baseObj, String sourceItem, String periodToCheck, String... axisNotToBePresentForItem)
	  {
		StringBuilder error = new StringBuilder();
		String axisName = null;
		if(Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012"))
		{
			axisName = "IdentificationOfProductOrActivityGroupAxis";
		}
		if(Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019"))
		{
			axisName = "IdentificationOfManufacturedProductOrServiceAxis";
		}
	    if ((baseObj == null) || (!isValidReport(containingDocument)))
	    {
	      return null;
	    }

	    ArrayList<Period> periodsToMatch = new ArrayList<Period>();
	    Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();

	    ArrayList<XBRLItemModel> itemsList = null;

	    HashMap<Period, ArrayList<ViewDomainMember>> axisMemberListPeriodWise = new HashMap<Period, ArrayList<ViewDomainMember>>();

	    itemsList = getListOfCurrentAndPrevItem(sourceItem, itemsListMap);
	    if (itemsList != null)
	    {
	      boolean checkItem;
	      for (XBRLItemModel xbrlItem : itemsList)
	      {
	        checkItem = false;
	        if ((periodToCheck == null) || (!periodToCheck.equalsIgnoreCase("current")))
	        {
	          checkItem = true;
	        } else if (getYrValueFromContext(xbrlItem.getContextModel()).equalsIgnoreCase(CURRENT_YEAR))
	        {
	          checkItem = true;
	        }

	        if ((!checkItem) || (xbrlItem.getContextModel().viewScenario == null)) {
	          continue;
	        }
	        boolean axisFound = false;
	        if (axisNotToBePresentForItem != null)
	        {
	          for (String axis : axisNotToBePresentForItem)
	          {
	            if ((xbrlItem.getContextModel().viewScenario.explicitDimension.containsKey(axis)) || (xbrlItem.getContextModel().viewScenario.typedDimension.containsKey(axis)))
	            {
	              axisFound = true;
	            }
	            if (axisFound) {
	              break;
	            }
	          }

	        }

	        if (axisFound) {
	          continue;
	        }
	        double value = 0.0;
	        try
	        {
	          value = fractionNumericTypeHandler.getValue(xbrlItem.getElement());
	        }
	        catch (Exception e) {
	          e.printStackTrace();
	        }

	        if (value > 0.0) {
	          if (!(periodsToMatch.contains(xbrlItem.getContextModel().getPeriod())))
	          {
	            periodsToMatch.add(xbrlItem.getContextModel().getPeriod());
	            axisMemberListPeriodWise.put(xbrlItem.getContextModel().getPeriod(), new ArrayList<ViewDomainMember>());
	          }
	          ViewDomainMember axisValue = null;
	          if (xbrlItem.getContextModel().viewScenario.typedDimension.containsKey(axisName))
	          {
	            axisValue = xbrlItem.getContextModel().viewScenario.typedDimension.get(axisName);
	          }

	          if ((axisValue == null) || (axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).contains(axisValue)))
	          {
	            continue;
	          }
	          axisMemberListPeriodWise.get(xbrlItem.getContextModel().getPeriod()).add(axisValue);
	        }
	      }
	    }
	    int tablePresent;
	    for (Period period : periodsToMatch)
	    {
	      String msg = "";
	      tablePresent = isTablePresent(baseObj, roleName, tableName, period);
	      if (tablePresent == 0)
	      {
	        for (ViewDomainMember vdm : axisMemberListPeriodWise.get(period))
	        {
	          for (String domMem : vdm.domainMembers.keySet())
	          {
	        	  
	        	  // Only members whose value is in domainListforService are reported, so product
	        	  // members on the same axis are left out here.
	        	  if(domainListforService.contains(vdm.domainMembers.get(domMem))){
	        		   msg = msg + " , " + "'" + vdm.domainMembers.get(domMem)+"'";
	        	  }
	          }
	        }
	        if (msg.trim().length() > 0)
	        {
		          // This drops the leading " ," of the first separator, the same way as in the
		          // product variant.
		          msg = msg.substring(2);
		          error.append("Item(s) for " + tableName + " {" + roleName + "} should be present " + period + " as value of item '" + sourceItem + "' is greater than zero for typed-member(s) : [ " + msg + " ]\n");
	        }
	        
	      }
	      else if (tablePresent == 1)
	      {
	        ArrayList<ContextModel> contextsToCheck = getContextsForGivenMembersAndTable(axisMemberListPeriodWise.get(period), period, baseObj, tableName, roleName);

	        for (ViewDomainMember vdm : axisMemberListPeriodWise.get(period))
	        {
	          boolean flag = false;
	          for (ContextModel cm : contextsToCheck)
	          {
	            if (cm.viewScenario.typedDimension.get(axisName).equals(vdm))
	            {
	              flag = true;
	            }
	          }
	          if (!(flag)) {
		          for (String domMem : vdm.domainMembers.keySet())
		          {
		        	  if(domainListforService.contains(vdm.domainMembers.get(domMem))){
		        		   msg = msg + " , " + "'" + vdm.domainMembers.get(domMem)+"'";
		        	  }
		          }
	          }
	        }
	        if (msg.trim().length() > 0)
	        {
		          msg = msg.substring(2);
		          error.append("Item(s) for " + tableName + " {" + roleName + "} should be present " + period + " as value of item '" + sourceItem + "' is greater than zero for typed-member(s) : [ " + msg + " ]\n");
	        }

	        if (contextsToCheck == null) {
	          continue;
	        }
	        String errorMsg = checkIfAllMandatoryItemsArePresentOnGiven(baseObj, tableName, roleName, period, contextsToCheck);
	        if ((errorMsg == null) || (errorMsg.equals("")))
	          continue;
	        error.append(errorMsg);
	      }
	    }

	    return error.length() < 1 ? null : error.toString();
	  }

	/**
	 * This depends on SECTOR_SELECTED having been set by populateSelectSectorValue. For "Both",
	 * the context lists split the instance so each part is validated by its own rules. Any
	 * exception is printed, not thrown.
	 */
	public static void validateInstanceDocumentForManufacturedProductOrService(BaseBusinessObject baseObj,String sector){
		try
		{
			if(SECTOR_SELECTED.equalsIgnoreCase("Service")){
				Starter.calculationProcessor.validateInstanceDocument2015(LinkBaseModel.instanceDoc2015, "Service");
			}
			
			if(SECTOR_SELECTED.equalsIgnoreCase("Product")){
				Starter.calculationProcessor.validateInstanceDocument2015(LinkBaseModel.instanceDoc2015, "Manufactured Product");
			}
			
			if(SECTOR_SELECTED.equalsIgnoreCase("Both")){
				Starter.calculationProcessor.validateInstanceDocument2015ForServiceOnly(LinkBaseModel.instanceDoc2015, contextRefListforService);
				Starter.calculationProcessor.validateInstanceDocument2015ForProductOnly(LinkBaseModel.instanceDoc2015, contextRefListforProduct);
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void populateSelectSectorValue(BaseBusinessObject baseObj,String sector){
		List<String> selectSectorProductOrService = new ArrayList<String>();
		try
		{
			// Only dimensional items are considered. The match is case-insensitive against the two
			// literal sector values.
			if(baseObj.getItems().get(sector)!=null){
				for (XBRLItemModel item : baseObj.getItems().get(sector)) {
					if (item.getContextModel().viewScenario == null)
						continue;
					
					if(item.getElementValue().equalsIgnoreCase("Service")){
						selectSectorProductOrService.add("Service");
					}
					if(item.getElementValue().equalsIgnoreCase("Manufactured product")){
						selectSectorProductOrService.add("Manufactured Product");
					}
				}
			}
			
			// If neither value is found, SECTOR_SELECTED keeps whatever it held before.
			if(selectSectorProductOrService.contains("Service") && !selectSectorProductOrService.contains("Manufactured Product") ){
				SECTOR_SELECTED = "Service";
			}
			
			if(selectSectorProductOrService.contains("Manufactured Product") && !selectSectorProductOrService.contains("Service") ){
				SECTOR_SELECTED = "Product";
			}
			
			if(selectSectorProductOrService.contains("Service") && selectSectorProductOrService.contains("Manufactured Product")){
				SECTOR_SELECTED = "Both";
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This sets FILING_DATE_VALUE by comparing the start date item with depDate, both in
	 * yyyy-MM-dd form. Equal dates count as "OnOrAfter", so a start date the same as depDate gives
	 * "OnOrAfter". It does nothing unless CURRENT_YEAR is set.
	 */
	public static void populateFilingDateValue(BaseBusinessObject baseObj,String startDate, String depDate){
		
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		if (CURRENT_YEAR != null) {
			for (ContextModel cm : baseObj.getContextItems().keySet()) {
				// Only non-dimensional, instant contexts of the current year are used. If several
				// match, the last one processed decides the result.
				if (cm.viewScenario == null)
				{
					if (getYrValueFromContext(cm).equals(CURRENT_YEAR)) {
						if (cm.getPeriod().getInstant() != null) {

							try {

								Date maxD = formatter.parse(depDate);
								XBRLItemModel startDateOfReporting = baseObj.getContextItems().get(cm).get(startDate);
								Date startDateValue = formatter.parse(startDateOfReporting.getElementValue());
								
								if (startDateValue.after(maxD) || startDateValue.equals(maxD)) {
									FILING_DATE_VALUE = "OnOrAfter";
								} else {
									FILING_DATE_VALUE = "Before";
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}

			}
		}
		
	}

	/**
	 * This reports the item only when FILING_DATE_VALUE is "OnOrAfter". It expects
	 * populateFilingDateValue to have run first.
	 */
	public static String checkIfValueEnteredBasedOnDate(BaseBusinessObject baseObj,String itemToBeChecked){
		
		StringBuilder error = new StringBuilder();
		try
		{
			if(baseObj.getItems().get(itemToBeChecked)!=null){
				for (XBRLItemModel item : baseObj.getItems().get(itemToBeChecked)) {
					// Non-dimensional items and empty values never produce a message.
					if (item.getContextModel().viewScenario == null || item.getElementValue()==null || item.getElementValue().isEmpty())
						continue;
					if(FILING_DATE_VALUE.equals("OnOrAfter")){
						// One message is appended per offending item, with no separator between
						// messages.
						error.append("Element '"+ itemToBeChecked+"'should not have any value");
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return error.length() > 0 ? error.toString() : null ;

	}

	/**
	 * Any non-empty value on a dimensional context of this item is reported, whatever the filing
	 * date.
	 */
	public static String checkIfValueEntered(BaseBusinessObject baseObj,String itemToBeChecked){
		
		StringBuilder error = new StringBuilder();
		try
		{
			if(baseObj.getItems().get(itemToBeChecked)!=null){
				for (XBRLItemModel item : baseObj.getItems().get(itemToBeChecked)) {
					if (item.getContextModel().viewScenario == null || item.getElementValue()==null || item.getElementValue().isEmpty())
						continue;
					// One message is appended per offending context, with no separator between
					// messages.
					error.append("Element '"+ itemToBeChecked+"'should not have any value");
						
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return error.length() > 0 ? error.toString() : null ;

	}

	/**
	 * This records the context id and value of every depItem fact. Values equal to "Manufactured
	 * Product" or "Service", ignoring case, also go to the matching list. No error is ever
	 * appended, so the return value is always null once obj is not null.
	 */
	public static String populateContextReferenceForProductOrService(BaseBusinessObject obj,String depItem){
		StringBuilder error = new StringBuilder();
		if(obj == null)
			return null;
		
		for (String itemName : obj.getItems().keySet()) {
			for (XBRLItemModel itemModel : obj.getItems().get(itemName)) {
				if (itemModel != null){
					// Other items are walked but ignored, and only depItem is used.
					if (itemModel.getElementValue()!=null && itemName.equals(depItem)) {
						contextRefListforProductOrService.put(itemModel.getContextModel().getId(), itemModel.getElementValue()) ;
						if(itemModel.getElementValue().equalsIgnoreCase("Manufactured Product")){
							contextRefListforProduct.add(itemModel.getContextModel().getId());
						}
						if(itemModel.getElementValue().equalsIgnoreCase("Service")){
							contextRefListforService.add(itemModel.getContextModel().getId());
						}
					}
				}
			}
		}
		return error.length() > 0 ? error.toString() : null ;
	}

	/**
	 * A product context with no fact for itemToBeChecked is reported once per context id. Contexts
	 * appear in the order they were collected.
	 */
	public static String validateMandatoryForCETAInCaseOfProduct(BaseBusinessObject baseObj,String itemToBeChecked){
		
		StringBuilder error = new StringBuilder();
		try
		{
			if(baseObj!=null){
				// The copy keeps removeAll from altering the shared static product list.
				ArrayList<String> contextIdsforProduct = new ArrayList<String>(contextRefListforProduct);
				ArrayList<String> contextIdsOfCETACodes = new ArrayList<String>();
				if(baseObj.getItems().get(itemToBeChecked)!=null){
					for (XBRLItemModel item : baseObj.getItems().get(itemToBeChecked)) {
						contextIdsOfCETACodes.add(item.getContextModel().getId());
					}
				}
				if(contextIdsforProduct!=null){
					// removeAll drops every occurrence of a matching id, so duplicate product ids
					// are cleared together.
					contextIdsforProduct.removeAll(contextIdsOfCETACodes);
				}
				
				for (String contextId : contextIdsforProduct) {
					error.append("Element '"+ itemToBeChecked+"' is mandatory to enter in case of a Manufactured Product. Not present for context ID -'"+contextId+"'\n");
				}
				 
						
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return error.length() > 0 ? error.toString() : null ;

	}

	// Validation and context-matching helpers for CAR filings, which work out the service and
	// product domain members and their contexts.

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
				for (XBRLItemModel item : values) {
					String str = item.getElementValue();
					if (str.length() != digits || !isNumeric(str, 4)) {
						error.append("Element " + itemName + " should be of numeric " + digits + " digits. Not present for context ID -" + item.getContextModel().getId() + "\n");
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
	 * three detail explicit axes, so detail rows are not counted as statement rows. A fact whose
	 * context has no scenario is skipped. Any other mode value yields an empty map. If either item
	 * is missing or an exception occurs, an empty map is returned.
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
					if (item.getContextModel().viewScenario == null)
						continue;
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
					if (item.getContextModel().viewScenario == null)
						continue;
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
			if (listItems1 == null) {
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
				// Each member's sum is compared with its compared value, with the tolerance of
				// validateSumAccordingtoproductGroupCode; a member without a compared value is left
				// to the checks that mandate it.
				for (String domainID : domainMapToAdd.keySet()) {
					if (domainMapToCheck.containsKey(domainID)
							&& Math.abs(domainMapToCheck.get(domainID) - domainMapToAdd.get(domainID)) > 0.000001)
						error.append("For product code [").append(code).append("] and member ").append(domainID)
								.append(" summation of '").append(dimensionalLineitem).append("'{").append(ELRtoAdd)
								.append("} does not match with '").append(lineItemtoCompare).append("'{").append(ELRTocompare)
								.append("} for date: ").append(Year).append("\n");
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
												&& !baseObj.getContextItems()
														.get(cm).containsKey(itemToMandate))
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

		// This is empty when the sector element is absent, so no context matches and no error is
		// reported.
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
											&& !baseObj.getContextItems()
													.get(cm).containsKey(itemToMandate))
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
									if (!baseObj.getContextItems()
											.get(cm).containsKey(itemToMandate))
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
		// The result is an empty list when the sector element is absent or nothing matches.
		ArrayList<ContextModel> contextList = new ArrayList<ContextModel>();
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
		// An empty list when the sector element is absent, as for the contexts.
		ArrayList<String> domainList = new ArrayList<String>();
		
		String selectSectorElement = "SelectSectorForClassifyingManufacturedProductOrService";

		if (baseObj != null)
			if (baseObj.getItems().get(selectSectorElement) != null) {
				domainList = new ArrayList<String>();
				for (XBRLItemModel item : baseObj.getItems().get(selectSectorElement)) {
					// A sector fact outside a product or service member names no domain.
					if (item.getElementValue().equals(typeOfSector) && item.getContextModel().viewScenario != null
							&& item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfManufacturedProductOrServiceAxis")) {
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
					// contextList is empty when the sector element is absent, so nothing is summed.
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
						&& BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")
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
										&& !baseObj.getContextItems()
												.get(simpleContextDurationTypeForCurrentPeriod)
														.containsKey(itemToMandate))
									error.append("Element '" + itemToMandate + "' is not present, since value for element '"
											+ depItem + "' is [true/yes] "
											+ getEffectiveDate(simpleContextDurationTypeForCurrentPeriod) + "\n");
							if (simpleContextDurationTypeForPreviousPeriod != null)
								if ((baseObj.getContextItems().get(simpleContextDurationTypeForPreviousPeriod)) != null
										&& !baseObj.getContextItems()
												.get(simpleContextDurationTypeForPreviousPeriod)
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

	/*
	 * Validation helpers that compare sums of business items across domain members and
	 * years, check blocked member combinations, and check items against the system date.
	 */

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
						&& item.getContextModel().viewScenario.explicitDimension.containsKey(axisForSummation)
						&& item.getContextModel().viewScenario.typedDimension.containsKey(axisToCompare)) {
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
						&& item.getContextModel().viewScenario.explicitDimension.containsKey(axisForSummation)
						&& item.getContextModel().viewScenario.typedDimension.containsKey(axisToCompare)) {
					// Same bracketed key as the double version; summed and compared items meet
					// only when their typed members print identically.
					String domainID = item.getContextModel().viewScenario.typedDimension.get(axisToCompare).domainMembers
							.values().toString();

					if (domainList.contains(domainID)) {
						if (year.equalsIgnoreCase("current") && CURRENT_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR)) {
							BigDecimal sum = new BigDecimal(0);
							if (sumMap.containsKey(domainID)) {
								sum = sumMap.get(domainID);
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
								sum = sumMap.get(domainID);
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
								sum = sumMap.get(domainID);
							}
							// Any difference between the summed and the compared magnitude is
							// reported, e.g. sum 90 or 110 against 100.
							if (((sum.abs()).subtract(new BigDecimal(item.getElementValue()).abs()))
									.compareTo(BigDecimal.ZERO) != 0) {
								error.append("Sum of '" + elementTobeAdded + "' on " + axisForSummation
										+ " should be equal to '" + elementToBeCompared + "' on " + axisToCompare
										+ " for " + domainID + " for " + year + " year.\n");

							}
						}

						if (year.equalsIgnoreCase("previous") && FIRST_PREV_YEAR != null
								&& getYrValueFromContext(item.getContextModel()).equals(FIRST_PREV_YEAR)) {
							BigDecimal sum = new BigDecimal(0);
							if (sumMap.containsKey(domainID)) {
								sum = sumMap.get(domainID);
							}
							if ((sum.abs().subtract(new BigDecimal(item.getElementValue()).abs()))
									.compareTo(BigDecimal.ZERO) != 0) {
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
