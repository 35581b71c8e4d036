package in.gov.welrono.business;
import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.ViewDomainMember;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the current-year checks for the abridged cost statement roles 100340a, 100340b and
 * 100340c. All three follow the same two passes. The first pass collects each product or activity
 * group code whose summary amount is positive. The second pass requires, for each such code, at
 * least one detail row in which every mandatory line item is reported.
 */
public class BusinessValidationMethodForCAR {

    /**
     * Reporting periods; the first entry is the current year
     */
    public static ArrayList<ContextModel.Period> twoPeriodList = new ArrayList<>();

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
                for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("CostOfMaterialsConsumed")) {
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
                            if (item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) &&
                                    !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty()) {
                                // The code is read from the fact reported in the very same context
                                // as the amount. With exactly one typed dimension, that context
                                // identifies a single product group.
                                if (item.getContextModel().viewScenario.typedDimension.size() == 1 &&
                                        ((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode")) {
                                    XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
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

            HashMap<String, String> localnameStatusMap = new HashMap<>();

            // Each applicable code is checked on its own and produces at most one message.
            for (String code : allowedProductCodes) {
                // Keyed by the typed product-group member of each detail row. If a later row
                // carries the same member, its missing-item map replaces the earlier one.
                HashMap<ViewDomainMember, HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<>();
                if (twoPeriodList.size() > 0) {
                    if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
                        for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
                            // Only code facts whose trimmed value equals the applicable code are
                            // candidate detail rows.
                            if (code.equals(item.getElementValue().trim())) {
                                HashMap<String, HashSet<String>> errorCodes = new HashMap<>();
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
                                            for (XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)) {
                                                if (localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0))
                                                        && localItem.getContextModel().viewScenario != null
                                                        && !localItem.getContextModel().viewScenario.typedDimension.isEmpty()
                                                        && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
                                                        && localItem.getContextModel().viewScenario.explicitDimension.containsKey("DetailsOfMaterialConsumedOfProductGroupAxis")
                                                        && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm)
                                                        && localItem.getContextModel().viewScenario.explicitDimension.get("DetailsOfMaterialConsumedOfProductGroupAxis").equals(explit)) {
                                                    // Found items are recorded by local name only,
                                                    // without the row or code they were found in.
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

                        // The code passes when at least one of its detail rows has no missing line items
                        boolean flag = false;
                        // The check stops at the first row with an empty missing-item map.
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
                for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("CostOfUtilitiesConsumed")) {
                    try {
                        // An unparsable amount is printed and skipped, and does not make its code
                        // applicable.
                        double tarVal = objNonFractionNumericTypeHandler.getValue(item.getElement());
                        if (tarVal > 0) {
                            if (item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) &&
                                    !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty()) {
                                if (item.getContextModel().viewScenario.typedDimension.size() == 1 &&
                                        ((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode")) {
                                    XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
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


            HashMap<String, String> localnameStatusMap = new HashMap<>();

            // One message at most per applicable code.
            for (String code : allowedProductCodes) {
                HashMap<ViewDomainMember, HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<>();
                if (twoPeriodList.size() > 0) {
                    if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
                        for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
                            if (code.equals(item.getElementValue().trim())) {
                                HashMap<String, HashSet<String>> errorCodes = new HashMap<>();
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
                                            for (XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)) {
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

                        // The code passes when at least one of its detail rows has no missing line items
                        boolean flag = false;
                        // A code passes when any one of its rows has no missing items.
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
                for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("CostOfIndustrySpecificOperatingExpenses")) {
                    try {
                        // An unparsable amount is printed and skipped.
                        double tarVal = objNonFractionNumericTypeHandler.getValue(item.getElement());
                        if (tarVal > 0) {
                            if (item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) &&
                                    !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty()) {
                                if (item.getContextModel().viewScenario.typedDimension.size() == 1 &&
                                        ((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode")) {
                                    XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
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


            HashMap<String, String> localnameStatusMap = new HashMap<>();

            for (String code : allowedProductCodes) {
                HashMap<ViewDomainMember, HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<>();
                if (twoPeriodList.size() > 0) {
                    if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
                        for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {

                            if (code.equals(item.getElementValue().trim())) {
                                HashMap<String, HashSet<String>> errorCodes = new HashMap<>();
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
                                            for (XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)) {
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

                        // The code passes when at least one of its detail rows has no missing line items
                        boolean flag = false;
                        // Any complete row is enough for the code to pass.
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

}
