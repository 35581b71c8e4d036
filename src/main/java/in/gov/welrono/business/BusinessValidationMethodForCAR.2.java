package in.gov.welrono.business;
import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.Dimension;
import com.welrono.xbrl.dimension.Domain;
import com.welrono.xbrl.dimension.ExplicitDimension;
import com.welrono.xbrl.dimension.HasHyperCubeDetails;
import com.welrono.xbrl.dimension.HyperCube;
import com.welrono.xbrl.dimension.HyperCubeSet;
import com.welrono.xbrl.dimension.UsabilityDomain;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;

import in.gov.welrono.gui.Starter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.Element;

public class BusinessValidationMethodForCAR {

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

	public static String CURRENT_YEAR = null;
	public static String FIRST_PREV_YEAR = null;
	
	private static NonFractionNumericTypeHandler fractionNumericTypeHandler = new NonFractionNumericTypeHandler();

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
				Date date = (Date)formatter.parse(c);
				dates.add(date);
			} catch (ParseException e) {
				e.printStackTrace();
			} 
		}
		String ccc="1957-01-01";
		DateFormat formatter22 = new SimpleDateFormat("yyyy-MM-dd"); 
		Date maxDate = null;
		try {
			maxDate = (Date)formatter22.parse(ccc);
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
			String formattedDate = formatter.format(maxDate);
			return formattedDate;
		}
		else{
			ccc="1957-01-01";
			formatter22 = new SimpleDateFormat("yyyy-MM-dd"); 
			Date maxDate1 = null;
			try {
				maxDate1 = (Date)formatter22.parse(ccc);
			} catch (ParseException e) {
				e.printStackTrace();
			} 
			// The previous year is the latest date strictly before the current maximum, so
			// duplicate strings of the maximum are skipped; with only one distinct date the floor
			// value is returned.
			for(Date datt:dates){
				if(datt.compareTo(maxDate1)>0 && datt.compareTo(maxDate)<0)
					maxDate1=datt;
			}
			if(Year.equalsIgnoreCase("Previous")){
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
				String formattedDate = formatter.format(maxDate1);
				return formattedDate;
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
	 * hypercube, no more and no fewer; returns null when none match. The ELR must be a key of
	 * presRoleTohyperToitems, and an unmatched hypercube name leaves the dimension list null.
	 */
	public static ArrayList<XBRLItemModel> getlistOfitemCorrespondingToElr(BaseBusinessObject object,String ELR,String hypercube,String itemname){

		ArrayList<XBRLItemModel> returnList=new ArrayList<XBRLItemModel>();
		ArrayList<Dimension> dimensioninHypercube = null;
		Set<HyperCube> hypercubeTocheck=Starter.presRoleTohyperToitems.get(ELR).keySet();
		for(HyperCube hyper:hypercubeTocheck){
			if(hyper.getqName().getLocalPart().equals(hypercube))
				dimensioninHypercube=hyper.getDimensions();
		}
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
				XBRLItemModel itemreturned=((HashMap<String, XBRLItemModel>)obj.getContextItems().get(con)).get(itemToObtain);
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
			if(lineItem.trim().equals(((XSElementDecl)Starter.model.getElemUIDDeclMap().get(uid)).fName))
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

		String sstr = null;
		sstr = new String();
		if (cm.getPeriod() != null) {
			if (cm.getPeriod().getInstant() != null) {
				sstr =  cm.getPeriod().getInstant();
			}else if (cm.getPeriod().getEndDate() != null) {
				sstr =  cm.getPeriod().getEndDate();
			}
		}
		return sstr;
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
		Domain d = null;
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
		return d;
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

}
