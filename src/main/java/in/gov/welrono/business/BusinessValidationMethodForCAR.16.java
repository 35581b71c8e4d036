package in.gov.welrono.business;

import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.ContextModel.Period;
import com.welrono.xbrl.dimension.ViewDomainMember;

import in.gov.welrono.gui.Starter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessValidationMethodForCAR
{
	/**
	 * These fields are static and shared by every validation run. They keep their values until
	 * something reassigns or clears them.
	 */
	public static String CURRENT_YEAR = null;
	public static String SECTOR_SELECTED = null;
	public static String FILING_DATE_VALUE = null;
	/**
	 * These are filled by populateContextReferenceForProductOrService and are only added to in
	 * this class. Repeated runs therefore accumulate context ids.
	 */
	public static HashMap<String,String> contextRefListforProductOrService = new HashMap<String, String>();
	public static List<String> contextRefListforProduct = new ArrayList<String>();
	public static List<String> contextRefListforService = new ArrayList<String>();
	public static List<String> domainListforProduct = new ArrayList<String>();
	public static List<String> domainListforService = new ArrayList<String>();
	private static NonFractionNumericTypeHandler fractionNumericTypeHandler = new NonFractionNumericTypeHandler();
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
	            axisValue = (ViewDomainMember)xbrlItem.getContextModel().viewScenario.typedDimension.get(axisName);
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
	        ArrayList<ContextModel> contextsToCheck = getContextsForGivenMembersAndTable((ArrayList<ViewDomainMember>)axisMemberListPeriodWise.get(period), period, baseObj, tableName, roleName);

	        for (ViewDomainMember vdm : (ArrayList<ViewDomainMember>)axisMemberListPeriodWise.get(period))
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
	            axisValue = (ViewDomainMember)xbrlItem.getContextModel().viewScenario.typedDimension.get(axisName);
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
	        ArrayList<ContextModel> contextsToCheck = getContextsForGivenMembersAndTable((ArrayList<ViewDomainMember>)axisMemberListPeriodWise.get(period), period, baseObj, tableName, roleName);

	        for (ViewDomainMember vdm : (ArrayList<ViewDomainMember>)axisMemberListPeriodWise.get(period))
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

}
