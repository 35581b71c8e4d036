package in.gov.welrono.business;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.Dimension;
import com.welrono.xbrl.dimension.HyperCube;
import com.welrono.xbrl.light.XBRLProcessorForPDF;

import in.gov.welrono.gui.Starter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class BusinessValidationMethodForCAR {

    public static String SECTOR_SELECTED = null;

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
                            if (equiContext != null && baseObj.getContextItems().containsKey(equiContext) && ((HashMap) baseObj.getContextItems().get(equiContext))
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
        // With CAR2015 selected, this block keeps the skip list. Under any other taxonomy it loads
        // lineItems regardless of the skip list, and the CAR2019 block below does the same for its
        // own taxonomy.
        if (roleTableMandatoryLineItem.containsKey(roleName) && (!Starter.selectedTaxonomy.trim().equals("CAR2015") || !rolesToSkip.contains(roleName))) {
            // Mandatory line items of the given hypercube, as defined in the csv
            if (roleTableMandatoryLineItem.get(roleName).containsKey(tableName)) {
                lineItems = roleTableMandatoryLineItem.get(roleName).get(tableName);
            }
        }
        // The later assignment wins when both conditions hold. Both read the same map entry, so
        // the result is the same either way.
        if (roleTableMandatoryLineItem.containsKey(roleName) && (!Starter.selectedTaxonomy.trim().equals("CAR2019") || !rolesToSkip.contains(roleName))) {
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
                    if (((HashMap) baseObj.getContextItems().get(cm)).containsKey(lineItem)) {
                        continue;
                    }
                    // If it is not found in the context, search for it in the equivalent context
                    if (equiContext != null && baseObj.getContextItems().containsKey(equiContext) && ((HashMap) baseObj.getContextItems().get(equiContext))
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
                                    // in this condition, so those checks never take effect. The
                                    // result of stringToDate for the smaller item goes straight to
                                    // before(), with no null check of its own.
                                    if (greaterItem.getContextModel().getPeriod().equivalent(item.getContextModel().getPeriod()) && greaterItem != null && item != null && dateGreater != null && dateGreater.before(stringToDate(item.getElementValue()))) {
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
}
