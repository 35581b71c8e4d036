package in.gov.welrono.business;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.Dimension;
import com.welrono.xbrl.dimension.HyperCube;
import com.welrono.xbrl.dimension.ViewDomainMember;

import in.gov.welrono.gui.Starter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static rule checks run over a parsed instance document. Each public check returns null when it
 * passes, or newline-separated messages when it fails. The checks read the shared CURRENT_YEAR and
 * twoPeriodList, so those must be set before any check that uses them is called.
 */
public class BusinessValidationMethodForCAR {

    // Variable to store the value of current year required for validation
    public static String CURRENT_YEAR = null;

    // Variable to store the current and immediate previous year periods of a given instance doc.
    // This variable is used, specifically, for validation related to table present.
    public static ArrayList<ContextModel.Period> twoPeriodList = new ArrayList<ContextModel.Period>();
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
                // Unlike isTablePresent, the table name here is matched case-sensitively. Only the
                // first hypercube with that name and at least one dimension is used, and its
                // abstract items are left out.
                if (hc.getqName().getLocalPart().equals(tableName) && hc.getDimensions() != null && hc.getDimensions().size() > 0) {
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

}
