package in.gov.welrono.business;
import com.welrono.xbrl.dimension.ContextModel;

import in.gov.welrono.gui.Starter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Validation methods that check mandatory elements, dates and values for CAR report contexts.
public class BusinessValidationMethodForCAR {

    // Global Members
    public static String CURRENT_YEAR = null;
    /**
     * Shared static state set elsewhere. While either year is null, every check that filters by
     * that year matches no context and so reports nothing for it.
     */
    public static String FIRST_PREV_YEAR = null;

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
                        Long tem1 = depTagItemDate.getTime() / (1000 * 60 * 60 * 24);
                        Long tem2 = toBeCheckedDate.getTime() / (1000 * 60 * 60 * 24);
                        if ((tem1 - tem2) != 1) {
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
                                        String valueOfItemToEquate = baseObj.getContextItems()
                                                .get(depItem.getContextModel()).get(itemToEquate).getElementValue();
                                        // A null value for itemToEquate skips the comparison.
                                        if (valueOfItemToEquate != null) {
                                            if (!valueOfItemToEquate
                                                    .equals(baseObj.getContextItems().get(depItem.getContextModel())
                                                            .get(itemToMandate).getElementValue())) {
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
                                Boolean wheAppl = itemsForContext.get(itemName).getWhetherApplicable();
                                if (!(wheAppl)) {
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
}
