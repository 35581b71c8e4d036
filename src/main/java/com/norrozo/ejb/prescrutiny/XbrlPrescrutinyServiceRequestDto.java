/*
 * Defines the XMLBeans binding for one schema complex type that carries a prescrutiny request as a
 * flat set of text elements: identifiers, names, dates, amounts and percentages. Each element gets
 * six accessors in the same order. get and set use plain Java strings, xget and xset use the
 * XmlString node, isSet reports whether the element is present, and unset removes it. Instances
 * come from the nested Factory, which either creates an empty object or parses XML from text,
 * files, URLs, streams, readers, StAX readers or DOM nodes. Every Factory method binds its result
 * to the SchemaType held in the type field.
 */
package com.norrozo.ejb.prescrutiny;

import java.io.File;
import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML complex type.
 * Java type: com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto
 */
public interface XbrlPrescrutinyServiceRequestDto extends XmlObject
{

    /**
     * An interface field is implicitly public static final, so this lookup runs once, when the
     * interface is initialized. It loads the schema type system through this interface's own class
     * loader and resolves the named handle to a SchemaType. Every Factory method passes this
     * SchemaType, so what they create or parse is bound to this complex type and not to a loosely
     * typed XmlObject.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            XbrlPrescrutinyServiceRequestDto.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s2F425AD55A43F62B58244098DB38896C").resolveHandle("xbrlprescrutinyservicerequestdto364ctype");


    /**
     * Returns the AddCompany element's content as a plain Java String. This method and the five
     * after it all act on that one element, and each element below has the same six methods in the
     * same order.
     */
    public String getAddCompany();


    /**
     * Returns the same element as an XmlString, which carries the schema type and the full
     * XmlObject API. Use it where calls such as validate() are wanted on this one element instead
     * of on its text.
     */
    public XmlString xgetAddCompany();


    /**
     * Tells an absent AddCompany element apart from one that is present with empty text. XMLBeans
     * declares isSet and unset for optional elements, and every element in this type has both, so
     * a request may omit any of them.
     */
    public boolean isSetAddCompany();


    /**
     * Writes the given String as the element's text. Because the element is typed as XmlString,
     * the text is taken as a string and is not read as a number or date.
     */
    public void setAddCompany(String addCompany);


    /**
     * Takes the value from an XmlString instead of a Java String, for example one obtained through
     * xgetAddCompany on another instance of this type.
     */
    public void xsetAddCompany(XmlString addCompany);


    /**
     * Removes the element, after which isSetAddCompany reports false. This differs from setting an
     * empty String, which still leaves an empty element in the written XML.
     */
    public void unsetAddCompany();


    /**
     * Although the name suggests an amount, the accessors use String and XmlString. The figure
     * therefore travels as text, in whatever format the code that fills the request writes.
     */
    public String getAmountCSRSpentForFinancialYear();


    public XmlString xgetAmountCSRSpentForFinancialYear();


    public boolean isSetAmountCSRSpentForFinancialYear();


    public void setAmountCSRSpentForFinancialYear(String amountCSRSpentForFinancialYear);


    public void xsetAmountCSRSpentForFinancialYear(XmlString amountCSRSpentForFinancialYear);


    public void unsetAmountCSRSpentForFinancialYear();


    /**
     * Another figure carried as text. Any arithmetic on CashAndBankBalances needs the caller to
     * parse the String, since this interface declares no numeric getter for it.
     */
    public String getCashAndBankBalances();


    public XmlString xgetCashAndBankBalances();


    public boolean isSetCashAndBankBalances();


    public void setCashAndBankBalances(String cashAndBankBalances);


    public void xsetCashAndBankBalances(XmlString cashAndBankBalances);


    public void unsetCashAndBankBalances();


    /**
     * The accessor takes a single String, not an array, so one request carries at most one
     * CinAmalgamatingCompany value. Its name counterpart is NameAmalgamatingCompany.
     */
    public String getCinAmalgamatingCompany();


    public XmlString xgetCinAmalgamatingCompany();


    public boolean isSetCinAmalgamatingCompany();


    public void setCinAmalgamatingCompany(String cinAmalgamatingCompany);


    public void xsetCinAmalgamatingCompany(XmlString cinAmalgamatingCompany);


    public void unsetCinAmalgamatingCompany();


    /**
     * Set separately from NameAssociate. No method here ties the two together, so keeping them
     * consistent rests with the code that builds the request.
     */
    public String getCinAssociateEntity();


    public XmlString xgetCinAssociateEntity();


    public boolean isSetCinAssociateEntity();


    public void setCinAssociateEntity(String cinAssociateEntity);


    public void xsetCinAssociateEntity(XmlString cinAssociateEntity);


    public void unsetCinAssociateEntity();


    /**
     * Matched by name with NameAssociateEntityReportingDateDifferent further down. Each has its
     * own isSet, so one can be present while the other is absent.
     */
    public String getCinAssociateEntityReportingDateDifferent();


    public XmlString xgetCinAssociateEntityReportingDateDifferent();


    public boolean isSetCinAssociateEntityReportingDateDifferent();


    public void setCinAssociateEntityReportingDateDifferent(String cinAssociateEntityReportingDateDifferent);


    public void xsetCinAssociateEntityReportingDateDifferent(XmlString cinAssociateEntityReportingDateDifferent);


    public void unsetCinAssociateEntityReportingDateDifferent();


    /**
     * Belongs with NameAssociateLiquidatedOrSold and the associate LiquidatedOrSoldDuringYear
     * country element. All three are separate optional elements, written by separate setters.
     */
    public String getCinAssociateLiquidatedOrSold();


    public XmlString xgetCinAssociateLiquidatedOrSold();


    public boolean isSetCinAssociateLiquidatedOrSold();


    public void setCinAssociateLiquidatedOrSold(String cinAssociateLiquidatedOrSold);


    public void xsetCinAssociateLiquidatedOrSold(XmlString cinAssociateLiquidatedOrSold);


    public void unsetCinAssociateLiquidatedOrSold();


    /**
     * Its counterparts are NameOfAssociateWhichIsYetToCommenceOperations and the matching country
     * element. The three names are built differently, so match them by name exactly as written.
     */
    public String getCinAssociateYetToCommenceOperations();


    public XmlString xgetCinAssociateYetToCommenceOperations();


    public boolean isSetCinAssociateYetToCommenceOperations();


    public void setCinAssociateYetToCommenceOperations(String cinAssociateYetToCommenceOperations);


    public void xsetCinAssociateYetToCommenceOperations(XmlString cinAssociateYetToCommenceOperations);


    public void unsetCinAssociateYetToCommenceOperations();


    /**
     * To clear CinCompany, call unsetCinCompany. Calling setCinCompany with an empty String still
     * leaves the element in the XML.
     */
    public String getCinCompany();


    public XmlString xgetCinCompany();


    public boolean isSetCinCompany();


    public void setCinCompany(String cinCompany);


    public void xsetCinCompany(XmlString cinCompany);


    public void unsetCinCompany();


    /**
     * Use getCinEnterprise when the text is enough, and xgetCinEnterprise when the XmlObject API
     * is needed for this element.
     */
    public String getCinEnterprise();


    public XmlString xgetCinEnterprise();


    public boolean isSetCinEnterprise();


    public void setCinEnterprise(String cinEnterprise);


    public void xsetCinEnterprise(XmlString cinEnterprise);


    public void unsetCinEnterprise();


    /**
     * Counterpart of NameJointVentureLiquidatedOrSold. Like every element here it is optional, so
     * a request may carry the name without this value.
     */
    public String getCinJointVentureLiquidatedOrSold();


    public XmlString xgetCinJointVentureLiquidatedOrSold();


    public boolean isSetCinJointVentureLiquidatedOrSold();


    public void setCinJointVentureLiquidatedOrSold(String cinJointVentureLiquidatedOrSold);


    public void xsetCinJointVentureLiquidatedOrSold(XmlString cinJointVentureLiquidatedOrSold);


    public void unsetCinJointVentureLiquidatedOrSold();


    /**
     * Pairs with NameJointVentureYetToCommenceOperations and with the joint-venture
     * WhichIsYetToCommenceOperations country element.
     */
    public String getCinJointVentureYetToCommenceOperations();


    public XmlString xgetCinJointVentureYetToCommenceOperations();


    public boolean isSetCinJointVentureYetToCommenceOperations();


    public void setCinJointVentureYetToCommenceOperations(String cinJointVentureYetToCommenceOperations);


    public void xsetCinJointVentureYetToCommenceOperations(XmlString cinJointVentureYetToCommenceOperations);


    public void unsetCinJointVentureYetToCommenceOperations();


    /**
     * Its name counterpart is NameOfJointVenturer, which uses "NameOf" where several other pairs
     * use "Name" alone.
     */
    public String getCinJointVenturer();


    public XmlString xgetCinJointVenturer();


    public boolean isSetCinJointVenturer();


    public void setCinJointVenturer(String cinJointVenturer);


    public void xsetCinJointVenturer(XmlString cinJointVenturer);


    public void unsetCinJointVenturer();


    /**
     * No element named NameJointVenturerReportingDateDifferent appears in this type, unlike the
     * associate case, so this value has no name partner here.
     */
    public String getCinJointVenturerReportingDateDifferent();


    public XmlString xgetCinJointVenturerReportingDateDifferent();


    public boolean isSetCinJointVenturerReportingDateDifferent();


    public void setCinJointVenturerReportingDateDifferent(String cinJointVenturerReportingDateDifferent);


    public void xsetCinJointVenturerReportingDateDifferent(XmlString cinJointVenturerReportingDateDifferent);


    public void unsetCinJointVenturerReportingDateDifferent();


    /**
     * Pairs with NameOfCompanyDR. As with every pair here, the presence of one says nothing about
     * the other, so check each with its own isSet.
     */
    public String getCinOfCompanyDR();


    public XmlString xgetCinOfCompanyDR();


    public boolean isSetCinOfCompanyDR();


    public void setCinOfCompanyDR(String cinOfCompanyDR);


    public void xsetCinOfCompanyDR(XmlString cinOfCompanyDR);


    public void unsetCinOfCompanyDR();


    /**
     * The first of three guaranteed-party Cin elements. The two that follow are restricted to
     * loans borrowed by the company and by a subsidiary, and each is stored as its own element.
     */
    public String getCinOfGuaranteedParty();


    public XmlString xgetCinOfGuaranteedParty();


    public boolean isSetCinOfGuaranteedParty();


    public void setCinOfGuaranteedParty(String cinOfGuaranteedParty);


    public void xsetCinOfGuaranteedParty(XmlString cinOfGuaranteedParty);


    public void unsetCinOfGuaranteedParty();


    /**
     * Matched by NameOfGuaranteedPartyOnLoansBorrowedByCompany. When the two describe one party,
     * set them together.
     */
    public String getCinOfGuaranteedPartyOnLoansBorrowedByCompany();


    public XmlString xgetCinOfGuaranteedPartyOnLoansBorrowedByCompany();


    public boolean isSetCinOfGuaranteedPartyOnLoansBorrowedByCompany();


    public void setCinOfGuaranteedPartyOnLoansBorrowedByCompany(String cinOfGuaranteedPartyOnLoansBorrowedByCompany);


    public void xsetCinOfGuaranteedPartyOnLoansBorrowedByCompany(XmlString cinOfGuaranteedPartyOnLoansBorrowedByCompany);


    public void unsetCinOfGuaranteedPartyOnLoansBorrowedByCompany();


    /**
     * The subsidiary variant, a separate element from the company variant above. A value set here
     * does not show through the company accessors.
     */
    public String getCinOfGuaranteedPartyOnLoansBorrowedBySubsidiary();


    public XmlString xgetCinOfGuaranteedPartyOnLoansBorrowedBySubsidiary();


    public boolean isSetCinOfGuaranteedPartyOnLoansBorrowedBySubsidiary();


    public void setCinOfGuaranteedPartyOnLoansBorrowedBySubsidiary(String cinOfGuaranteedPartyOnLoansBorrowedBySubsidiary);


    public void xsetCinOfGuaranteedPartyOnLoansBorrowedBySubsidiary(XmlString cinOfGuaranteedPartyOnLoansBorrowedBySubsidiary);


    public void unsetCinOfGuaranteedPartyOnLoansBorrowedBySubsidiary();


    /**
     * Forms a pair with NameOfHoldingCompany. Because the accessors are singular, each holds one
     * value only.
     */
    public String getCinOfHoldingCompany();


    public XmlString xgetCinOfHoldingCompany();


    public boolean isSetCinOfHoldingCompany();


    public void setCinOfHoldingCompany(String cinOfHoldingCompany);


    public void xsetCinOfHoldingCompany(XmlString cinOfHoldingCompany);


    public void unsetCinOfHoldingCompany();


    /**
     * Pairs with NameOfJointOperation. unsetCinOfJointOperation removes the element entirely
     * rather than blanking it.
     */
    public String getCinOfJointOperation();


    public XmlString xgetCinOfJointOperation();


    public boolean isSetCinOfJointOperation();


    public void setCinOfJointOperation(String cinOfJointOperation);


    public void xsetCinOfJointOperation(XmlString cinOfJointOperation);


    public void unsetCinOfJointOperation();


    /**
     * Pairs with NameOfOffender. On an object from Factory.newInstance(), both start out absent
     * until they are set.
     */
    public String getCinOfOffender();


    public XmlString xgetCinOfOffender();


    public boolean isSetCinOfOffender();


    public void setCinOfOffender(String cinOfOffender);


    public void xsetCinOfOffender(XmlString cinOfOffender);


    public void unsetCinOfOffender();


    /**
     * Related-party data is spread over this element, NameRelatedParty, the related-party country
     * element and DescriptionOfNatureOfRelatedPartyRelationship. Each of these has its own six
     * accessors.
     */
    public String getCinRelatedParty();


    public XmlString xgetCinRelatedParty();


    public boolean isSetCinRelatedParty();


    public void setCinRelatedParty(String cinRelatedParty);


    public void xsetCinRelatedParty(XmlString cinRelatedParty);


    public void unsetCinRelatedParty();


    /**
     * Goes with NameOfShareholder and the shareholder country element.
     */
    public String getCinShareholder();


    public XmlString xgetCinShareholder();


    public boolean isSetCinShareholder();


    public void setCinShareholder(String cinShareholder);


    public void xsetCinShareholder(XmlString cinShareholder);


    public void unsetCinShareholder();


    /**
     * Goes with NameSubsidiary. The subsidiary group also has LiquidatedOrSold and
     * YetToCommenceOperations variants, each a separate element.
     */
    public String getCinSubsidiary();


    public XmlString xgetCinSubsidiary();


    public boolean isSetCinSubsidiary();


    public void setCinSubsidiary(String cinSubsidiary);


    public void xsetCinSubsidiary(XmlString cinSubsidiary);


    public void unsetCinSubsidiary();


    /**
     * Matches NameSubsidiaryLiquidatedOrSold and the subsidiary country element, whose name adds
     * the suffix DuringYear.
     */
    public String getCinSubsidiaryLiquidatedOrSold();


    public XmlString xgetCinSubsidiaryLiquidatedOrSold();


    public boolean isSetCinSubsidiaryLiquidatedOrSold();


    public void setCinSubsidiaryLiquidatedOrSold(String cinSubsidiaryLiquidatedOrSold);


    public void xsetCinSubsidiaryLiquidatedOrSold(XmlString cinSubsidiaryLiquidatedOrSold);


    public void unsetCinSubsidiaryLiquidatedOrSold();


    /**
     * Matches NameSubsidiaryYetToCommenceOperations. The country counterpart's name ends in
     * WhichIsYetToCommenceOperations instead.
     */
    public String getCinSubsidiaryYetToCommenceOperations();


    public XmlString xgetCinSubsidiaryYetToCommenceOperations();


    public boolean isSetCinSubsidiaryYetToCommenceOperations();


    public void setCinSubsidiaryYetToCommenceOperations(String cinSubsidiaryYetToCommenceOperations);


    public void xsetCinSubsidiaryYetToCommenceOperations(XmlString cinSubsidiaryYetToCommenceOperations);


    public void unsetCinSubsidiaryYetToCommenceOperations();


    /**
     * Pairs with NameOfUnconsolidatedStructuredEntity.
     */
    public String getCinUnconsolidatedStructuredEntity();


    public XmlString xgetCinUnconsolidatedStructuredEntity();


    public boolean isSetCinUnconsolidatedStructuredEntity();


    public void setCinUnconsolidatedStructuredEntity(String cinUnconsolidatedStructuredEntity);


    public void xsetCinUnconsolidatedStructuredEntity(XmlString cinUnconsolidatedStructuredEntity);


    public void unsetCinUnconsolidatedStructuredEntity();


    /**
     * A text element like all the others. Whatever structure the content has must fit inside one
     * string, since the accessors expose no child elements.
     */
    public String getContentOfReport();


    public XmlString xgetContentOfReport();


    public boolean isSetContentOfReport();


    public void setContentOfReport(String contentOfReport);


    public void xsetContentOfReport(XmlString contentOfReport);


    public void unsetContentOfReport();


    /**
     * Despite the plural name this is one String element, not a repeated one. Several values can
     * only be carried if they are encoded within that one text.
     */
    public String getContextIDs();


    public XmlString xgetContextIDs();


    public boolean isSetContextIDs();


    public void setContextIDs(String contextIDs);


    public void xsetContextIDs(XmlString contextIDs);


    public void unsetContextIDs();


    /**
     * Sits beside NameSecAud, MembershipSecAud and DateSigningSecAud, which share the SecAud
     * suffix. Each of them is optional on its own.
     */
    public String getCopSecAud();


    public XmlString xgetCopSecAud();


    public boolean isSetCopSecAud();


    public void setCopSecAud(String copSecAud);


    public void xsetCopSecAud(XmlString copSecAud);


    public void unsetCopSecAud();


    /**
     * Country elements are text as well. xget returns a plain XmlString rather than a restricted
     * subtype, so no enumeration of allowed values comes with this interface.
     */
    public String getCountryOfIncorporationOrResidenceOfAssociateLiquidatedOrSoldDuringYear();


    public XmlString xgetCountryOfIncorporationOrResidenceOfAssociateLiquidatedOrSoldDuringYear();


    public boolean isSetCountryOfIncorporationOrResidenceOfAssociateLiquidatedOrSoldDuringYear();


    public void setCountryOfIncorporationOrResidenceOfAssociateLiquidatedOrSoldDuringYear(String countryOfIncorporationOrResidenceOfAssociateLiquidatedOrSoldDuringYear);


    public void xsetCountryOfIncorporationOrResidenceOfAssociateLiquidatedOrSoldDuringYear(XmlString countryOfIncorporationOrResidenceOfAssociateLiquidatedOrSoldDuringYear);


    public void unsetCountryOfIncorporationOrResidenceOfAssociateLiquidatedOrSoldDuringYear();


    /**
     * The second associate country element. It has its own isSet, so it can be present when the
     * liquidated-or-sold one is not.
     */
    public String getCountryOfIncorporationOrResidenceOfAssociateWhichIsYetToCommenceOperations();


    public XmlString xgetCountryOfIncorporationOrResidenceOfAssociateWhichIsYetToCommenceOperations();


    public boolean isSetCountryOfIncorporationOrResidenceOfAssociateWhichIsYetToCommenceOperations();


    public void setCountryOfIncorporationOrResidenceOfAssociateWhichIsYetToCommenceOperations(String countryOfIncorporationOrResidenceOfAssociateWhichIsYetToCommenceOperations);


    public void xsetCountryOfIncorporationOrResidenceOfAssociateWhichIsYetToCommenceOperations(XmlString countryOfIncorporationOrResidenceOfAssociateWhichIsYetToCommenceOperations);


    public void unsetCountryOfIncorporationOrResidenceOfAssociateWhichIsYetToCommenceOperations();


    /**
     * Joint-venture country element for the liquidated-or-sold case, beside
     * CinJointVentureLiquidatedOrSold and NameJointVentureLiquidatedOrSold.
     */
    public String getCountryOfIncorporationOrResidenceOfJointVentureLiquidatedOrSoldDuringYear();


    public XmlString xgetCountryOfIncorporationOrResidenceOfJointVentureLiquidatedOrSoldDuringYear();


    public boolean isSetCountryOfIncorporationOrResidenceOfJointVentureLiquidatedOrSoldDuringYear();


    public void setCountryOfIncorporationOrResidenceOfJointVentureLiquidatedOrSoldDuringYear(String countryOfIncorporationOrResidenceOfJointVentureLiquidatedOrSoldDuringYear);


    public void xsetCountryOfIncorporationOrResidenceOfJointVentureLiquidatedOrSoldDuringYear(XmlString countryOfIncorporationOrResidenceOfJointVentureLiquidatedOrSoldDuringYear);


    public void unsetCountryOfIncorporationOrResidenceOfJointVentureLiquidatedOrSoldDuringYear();


    /**
     * Joint-venture country element for the yet-to-commence case.
     */
    public String getCountryOfIncorporationOrResidenceOfJointVentureWhichIsYetToCommenceOperations();


    public XmlString xgetCountryOfIncorporationOrResidenceOfJointVentureWhichIsYetToCommenceOperations();


    public boolean isSetCountryOfIncorporationOrResidenceOfJointVentureWhichIsYetToCommenceOperations();


    public void setCountryOfIncorporationOrResidenceOfJointVentureWhichIsYetToCommenceOperations(String countryOfIncorporationOrResidenceOfJointVentureWhichIsYetToCommenceOperations);


    public void xsetCountryOfIncorporationOrResidenceOfJointVentureWhichIsYetToCommenceOperations(XmlString countryOfIncorporationOrResidenceOfJointVentureWhichIsYetToCommenceOperations);


    public void unsetCountryOfIncorporationOrResidenceOfJointVentureWhichIsYetToCommenceOperations();


    /**
     * Related-party country. Set it together with CinRelatedParty and NameRelatedParty when they
     * describe the same party.
     */
    public String getCountryOfIncorporationOrResidenceOfRelatedParty();


    public XmlString xgetCountryOfIncorporationOrResidenceOfRelatedParty();


    public boolean isSetCountryOfIncorporationOrResidenceOfRelatedParty();


    public void setCountryOfIncorporationOrResidenceOfRelatedParty(String countryOfIncorporationOrResidenceOfRelatedParty);


    public void xsetCountryOfIncorporationOrResidenceOfRelatedParty(XmlString countryOfIncorporationOrResidenceOfRelatedParty);


    public void unsetCountryOfIncorporationOrResidenceOfRelatedParty();


    /**
     * Shareholder country, alongside CinShareholder and NameOfShareholder.
     */
    public String getCountryOfIncorporationOrResidenceOfShareholder();


    public XmlString xgetCountryOfIncorporationOrResidenceOfShareholder();


    public boolean isSetCountryOfIncorporationOrResidenceOfShareholder();


    public void setCountryOfIncorporationOrResidenceOfShareholder(String countryOfIncorporationOrResidenceOfShareholder);


    public void xsetCountryOfIncorporationOrResidenceOfShareholder(XmlString countryOfIncorporationOrResidenceOfShareholder);


    public void unsetCountryOfIncorporationOrResidenceOfShareholder();


    /**
     * Subsidiary country element for the liquidated-or-sold case.
     */
    public String getCountryOfIncorporationOrResidenceOfSubsidiaryLiquidatedOrSoldDuringYear();


    public XmlString xgetCountryOfIncorporationOrResidenceOfSubsidiaryLiquidatedOrSoldDuringYear();


    public boolean isSetCountryOfIncorporationOrResidenceOfSubsidiaryLiquidatedOrSoldDuringYear();


    public void setCountryOfIncorporationOrResidenceOfSubsidiaryLiquidatedOrSoldDuringYear(String countryOfIncorporationOrResidenceOfSubsidiaryLiquidatedOrSoldDuringYear);


    public void xsetCountryOfIncorporationOrResidenceOfSubsidiaryLiquidatedOrSoldDuringYear(XmlString countryOfIncorporationOrResidenceOfSubsidiaryLiquidatedOrSoldDuringYear);


    public void unsetCountryOfIncorporationOrResidenceOfSubsidiaryLiquidatedOrSoldDuringYear();


    /**
     * Subsidiary country element for the yet-to-commence case. It is the last of the country
     * elements in this type.
     */
    public String getCountryOfIncorporationOrResidenceOfSubsidiaryWhichIsYetToCommenceOperations();


    public XmlString xgetCountryOfIncorporationOrResidenceOfSubsidiaryWhichIsYetToCommenceOperations();


    public boolean isSetCountryOfIncorporationOrResidenceOfSubsidiaryWhichIsYetToCommenceOperations();


    public void setCountryOfIncorporationOrResidenceOfSubsidiaryWhichIsYetToCommenceOperations(String countryOfIncorporationOrResidenceOfSubsidiaryWhichIsYetToCommenceOperations);


    public void xsetCountryOfIncorporationOrResidenceOfSubsidiaryWhichIsYetToCommenceOperations(XmlString countryOfIncorporationOrResidenceOfSubsidiaryWhichIsYetToCommenceOperations);


    public void unsetCountryOfIncorporationOrResidenceOfSubsidiaryWhichIsYetToCommenceOperations();


    /**
     * DescCurrency and ReportingCurrencyOfSubsidiary are separate elements, so setting this one
     * leaves them untouched.
     */
    public String getCurrencyDefinitions();


    public XmlString xgetCurrencyDefinitions();


    public boolean isSetCurrencyDefinitions();


    public void setCurrencyDefinitions(String currencyDefinitions);


    public void xsetCurrencyDefinitions(XmlString currencyDefinitions);


    public void unsetCurrencyDefinitions();


    /**
     * Tax figures are split over CurrentTax, DeferredTax and TaxExpense. No accessor here combines
     * them, so any total must be computed by the caller.
     */
    public String getCurrentTax();


    public XmlString xgetCurrentTax();


    public boolean isSetCurrentTax();


    public void setCurrentTax(String currentTax);


    public void xsetCurrentTax(XmlString currentTax);


    public void unsetCurrentTax();


    /**
     * Dates are strings in this type, in whatever format the writer chose. The interface declares
     * nothing that relates this end date to the start date below.
     */
    public String getDateAccountingPeriodEnd();


    public XmlString xgetDateAccountingPeriodEnd();


    public boolean isSetDateAccountingPeriodEnd();


    public void setDateAccountingPeriodEnd(String dateAccountingPeriodEnd);


    public void xsetDateAccountingPeriodEnd(XmlString dateAccountingPeriodEnd);


    public void unsetDateAccountingPeriodEnd();


    /**
     * The start counterpart. An absent element and one present but empty are different states,
     * told apart with isSetDateAccountingPeriodStart.
     */
    public String getDateAccountingPeriodStart();


    public XmlString xgetDateAccountingPeriodStart();


    public boolean isSetDateAccountingPeriodStart();


    public void setDateAccountingPeriodStart(String dateAccountingPeriodStart);


    public void xsetDateAccountingPeriodStart(XmlString dateAccountingPeriodStart);


    public void unsetDateAccountingPeriodStart();


    /**
     * The subsidiary's period end, held separately from the company-level pair above.
     */
    public String getDateAccountingPeriodSubsidiaryEnd();


    public XmlString xgetDateAccountingPeriodSubsidiaryEnd();


    public boolean isSetDateAccountingPeriodSubsidiaryEnd();


    public void setDateAccountingPeriodSubsidiaryEnd(String dateAccountingPeriodSubsidiaryEnd);


    public void xsetDateAccountingPeriodSubsidiaryEnd(XmlString dateAccountingPeriodSubsidiaryEnd);


    public void unsetDateAccountingPeriodSubsidiaryEnd();


    /**
     * Subsidiary period start. It is set by its own call, independent of
     * DateAccountingPeriodSubsidiaryEnd.
     */
    public String getDateAccountingPeriodSubsidiaryStart();


    public XmlString xgetDateAccountingPeriodSubsidiaryStart();


    public boolean isSetDateAccountingPeriodSubsidiaryStart();


    public void setDateAccountingPeriodSubsidiaryStart(String dateAccountingPeriodSubsidiaryStart);


    public void xsetDateAccountingPeriodSubsidiaryStart(XmlString dateAccountingPeriodSubsidiaryStart);


    public void unsetDateAccountingPeriodSubsidiaryStart();


    /**
     * Accepts any String. This interface does not parse the value into a date type.
     */
    public String getDateAsAtWhichEntityPlansToApplyNewIndAsInitially();


    public XmlString xgetDateAsAtWhichEntityPlansToApplyNewIndAsInitially();


    public boolean isSetDateAsAtWhichEntityPlansToApplyNewIndAsInitially();


    public void setDateAsAtWhichEntityPlansToApplyNewIndAsInitially(String dateAsAtWhichEntityPlansToApplyNewIndAsInitially);


    public void xsetDateAsAtWhichEntityPlansToApplyNewIndAsInitially(XmlString dateAsAtWhichEntityPlansToApplyNewIndAsInitially);


    public void unsetDateAsAtWhichEntityPlansToApplyNewIndAsInitially();


    /**
     * Separate from DateBoardOfDirectorsMeeting and its Section217 variant. The three elements may
     * each hold a different value.
     */
    public String getDateBoardMeeting();


    public XmlString xgetDateBoardMeeting();


    public boolean isSetDateBoardMeeting();


    public void setDateBoardMeeting(String dateBoardMeeting);


    public void xsetDateBoardMeeting(XmlString dateBoardMeeting);


    public void unsetDateBoardMeeting();


    /**
     * Read and written only through its own accessors. Setting it does not change
     * DateBoardMeeting.
     */
    public String getDateBoardOfDirectorsMeeting();


    public XmlString xgetDateBoardOfDirectorsMeeting();


    public boolean isSetDateBoardOfDirectorsMeeting();


    public void setDateBoardOfDirectorsMeeting(String dateBoardOfDirectorsMeeting);


    public void xsetDateBoardOfDirectorsMeeting(XmlString dateBoardOfDirectorsMeeting);


    public void unsetDateBoardOfDirectorsMeeting();


    /**
     * The Section217 variant, kept as its own element. The digits are part of the name, not a
     * value.
     */
    public String getDateBoardOfDirectorsMeetingSection217();


    public XmlString xgetDateBoardOfDirectorsMeetingSection217();


    public boolean isSetDateBoardOfDirectorsMeetingSection217();


    public void setDateBoardOfDirectorsMeetingSection217(String dateBoardOfDirectorsMeetingSection217);


    public void xsetDateBoardOfDirectorsMeetingSection217(XmlString dateBoardOfDirectorsMeetingSection217);


    public void unsetDateBoardOfDirectorsMeetingSection217();


    /**
     * unsetDateBorrowingsStart removes the element, so it does not appear at all when the request
     * is written out.
     */
    public String getDateBorrowingsStart();


    public XmlString xgetDateBorrowingsStart();


    public boolean isSetDateBorrowingsStart();


    public void setDateBorrowingsStart(String dateBorrowingsStart);


    public void xsetDateBorrowingsStart(XmlString dateBorrowingsStart);


    public void unsetDateBorrowingsStart();


    /**
     * Related by name to DateAsAtWhichEntityPlansToApplyNewIndAsInitially. Both are independent
     * optional elements.
     */
    public String getDateByWhichApplicationOfNewIndAsIsRequired();


    public XmlString xgetDateByWhichApplicationOfNewIndAsIsRequired();


    public boolean isSetDateByWhichApplicationOfNewIndAsIsRequired();


    public void setDateByWhichApplicationOfNewIndAsIsRequired(String dateByWhichApplicationOfNewIndAsIsRequired);


    public void xsetDateByWhichApplicationOfNewIndAsIsRequired(XmlString dateByWhichApplicationOfNewIndAsIsRequired);


    public void unsetDateByWhichApplicationOfNewIndAsIsRequired();


    /**
     * Separate from DateMaterialContractsArrangementsTransactions further down.
     */
    public String getDateContractsArrangementsTransactions();


    public XmlString xgetDateContractsArrangementsTransactions();


    public boolean isSetDateContractsArrangementsTransactions();


    public void setDateContractsArrangementsTransactions(String dateContractsArrangementsTransactions);


    public void xsetDateContractsArrangementsTransactions(XmlString dateContractsArrangementsTransactions);


    public void unsetDateContractsArrangementsTransactions();


    /**
     * One of several Unclaimed dates: debentures, deposits, dividend, interest on debentures,
     * interest on deposits and share application money. Each is a separate optional element.
     */
    public String getDateDebenturesUnclaimed();


    public XmlString xgetDateDebenturesUnclaimed();


    public boolean isSetDateDebenturesUnclaimed();


    public void setDateDebenturesUnclaimed(String dateDebenturesUnclaimed);


    public void xsetDateDebenturesUnclaimed(XmlString dateDebenturesUnclaimed);


    public void unsetDateDebenturesUnclaimed();


    /**
     * Deposits variant of the Unclaimed dates.
     */
    public String getDateDepositsUnclaimed();


    public XmlString xgetDateDepositsUnclaimed();


    public boolean isSetDateDepositsUnclaimed();


    public void setDateDepositsUnclaimed(String dateDepositsUnclaimed);


    public void xsetDateDepositsUnclaimed(XmlString dateDepositsUnclaimed);


    public void unsetDateDepositsUnclaimed();


    /**
     * Dividend variant of the Unclaimed dates.
     */
    public String getDateDividendUnclaimed();


    public XmlString xgetDateDividendUnclaimed();


    public boolean isSetDateDividendUnclaimed();


    public void setDateDividendUnclaimed(String dateDividendUnclaimed);


    public void xsetDateDividendUnclaimed(XmlString dateDividendUnclaimed);


    public void unsetDateDividendUnclaimed();


    /**
     * Paired by name with DateInitialDisclosureofDiscontinuanceEvent. Note the lower-case "of" in
     * that name, which its method names keep.
     */
    public String getDateExpectedCompletionDiscontinuanceEvent();


    public XmlString xgetDateExpectedCompletionDiscontinuanceEvent();


    public boolean isSetDateExpectedCompletionDiscontinuanceEvent();


    public void setDateExpectedCompletionDiscontinuanceEvent(String dateExpectedCompletionDiscontinuanceEvent);


    public void xsetDateExpectedCompletionDiscontinuanceEvent(XmlString dateExpectedCompletionDiscontinuanceEvent);


    public void unsetDateExpectedCompletionDiscontinuanceEvent();


    /**
     * A date string like the others. Its sibling DateFSRepSubEnd has Sub where this one has Ass.
     */
    public String getDateFSRepAssEnd();


    public XmlString xgetDateFSRepAssEnd();


    public boolean isSetDateFSRepAssEnd();


    public void setDateFSRepAssEnd(String dateFSRepAssEnd);


    public void xsetDateFSRepAssEnd(XmlString dateFSRepAssEnd);


    public void unsetDateFSRepAssEnd();


    /**
     * Independent of DateFSRepAssEnd. Each has its own presence flag.
     */
    public String getDateFSRepSubEnd();


    public XmlString xgetDateFSRepSubEnd();


    public boolean isSetDateFSRepSubEnd();


    public void setDateFSRepSubEnd(String dateFSRepSubEnd);


    public void xsetDateFSRepSubEnd(XmlString dateFSRepSubEnd);


    public void unsetDateFSRepSubEnd();


    /**
     * Opens the range that DateTillMembersRemainedClosed closes. The two are independent elements.
     */
    public String getDateFromMembersRemainedClosed();


    public XmlString xgetDateFromMembersRemainedClosed();


    public boolean isSetDateFromMembersRemainedClosed();


    public void setDateFromMembersRemainedClosed(String dateFromMembersRemainedClosed);


    public void xsetDateFromMembersRemainedClosed(XmlString dateFromMembersRemainedClosed);


    public void unsetDateFromMembersRemainedClosed();


    /**
     * Optional date text.
     */
    public String getDateGeneralMeeting();


    public XmlString xgetDateGeneralMeeting();


    public boolean isSetDateGeneralMeeting();


    public void setDateGeneralMeeting(String dateGeneralMeeting);


    public void xsetDateGeneralMeeting(XmlString dateGeneralMeeting);


    public void unsetDateGeneralMeeting();


    /**
     * Separate from DateInitialDisclosureofDiscontinuanceEvent below.
     */
    public String getDateInitialDisclosure();


    public XmlString xgetDateInitialDisclosure();


    public boolean isSetDateInitialDisclosure();


    public void setDateInitialDisclosure(String dateInitialDisclosure);


    public void xsetDateInitialDisclosure(XmlString dateInitialDisclosure);


    public void unsetDateInitialDisclosure();


    /**
     * The lower-case "of" is part of the element name, so every accessor for it spells the name
     * this way.
     */
    public String getDateInitialDisclosureofDiscontinuanceEvent();


    public XmlString xgetDateInitialDisclosureofDiscontinuanceEvent();


    public boolean isSetDateInitialDisclosureofDiscontinuanceEvent();


    public void setDateInitialDisclosureofDiscontinuanceEvent(String dateInitialDisclosureofDiscontinuanceEvent);


    public void xsetDateInitialDisclosureofDiscontinuanceEvent(XmlString dateInitialDisclosureofDiscontinuanceEvent);


    public void unsetDateInitialDisclosureofDiscontinuanceEvent();


    /**
     * Interest-on-debentures variant of the Unclaimed dates.
     */
    public String getDateInterestOnDebenturesUnclaimed();


    public XmlString xgetDateInterestOnDebenturesUnclaimed();


    public boolean isSetDateInterestOnDebenturesUnclaimed();


    public void setDateInterestOnDebenturesUnclaimed(String dateInterestOnDebenturesUnclaimed);


    public void xsetDateInterestOnDebenturesUnclaimed(XmlString dateInterestOnDebenturesUnclaimed);


    public void unsetDateInterestOnDebenturesUnclaimed();


    /**
     * Interest-on-deposits variant of the Unclaimed dates.
     */
    public String getDateInterestOnDepositsUnclaimed();


    public XmlString xgetDateInterestOnDepositsUnclaimed();


    public boolean isSetDateInterestOnDepositsUnclaimed();


    public void setDateInterestOnDepositsUnclaimed(String dateInterestOnDepositsUnclaimed);


    public void xsetDateInterestOnDepositsUnclaimed(XmlString dateInterestOnDepositsUnclaimed);


    public void unsetDateInterestOnDepositsUnclaimed();


    /**
     * The BS suffix is kept as in the element name.
     */
    public String getDateLatestAuditedBS();


    public XmlString xgetDateLatestAuditedBS();


    public boolean isSetDateLatestAuditedBS();


    public void setDateLatestAuditedBS(String dateLatestAuditedBS);


    public void xsetDateLatestAuditedBS(XmlString dateLatestAuditedBS);


    public void unsetDateLatestAuditedBS();


    /**
     * Separate from DateContractsArrangementsTransactions. Setting one leaves the other as it was.
     */
    public String getDateMaterialContractsArrangementsTransactions();


    public XmlString xgetDateMaterialContractsArrangementsTransactions();


    public boolean isSetDateMaterialContractsArrangementsTransactions();


    public void setDateMaterialContractsArrangementsTransactions(String dateMaterialContractsArrangementsTransactions);


    public void xsetDateMaterialContractsArrangementsTransactions(XmlString dateMaterialContractsArrangementsTransactions);


    public void unsetDateMaterialContractsArrangementsTransactions();


    /**
     * The digits belong to the element name and so to every accessor name, not to its value.
     */
    public String getDateOfAcquisition2013();


    public XmlString xgetDateOfAcquisition2013();


    public boolean isSetDateOfAcquisition2013();


    public void setDateOfAcquisition2013(String dateOfAcquisition2013);


    public void xsetDateOfAcquisition2013(XmlString dateOfAcquisition2013);


    public void unsetDateOfAcquisition2013();


    /**
     * Distinct from EffectiveDateOfAmalgamation further down. Both can be set at once.
     */
    public String getDateOfAmalgamation();


    public XmlString xgetDateOfAmalgamation();


    public boolean isSetDateOfAmalgamation();


    public void setDateOfAmalgamation(String dateOfAmalgamation);


    public void xsetDateOfAmalgamation(XmlString dateOfAmalgamation);


    public void unsetDateOfAmalgamation();


    /**
     * Optional date text.
     */
    public String getDateOfApprovalForIssueOfFinancialStatements();


    public XmlString xgetDateOfApprovalForIssueOfFinancialStatements();


    public boolean isSetDateOfApprovalForIssueOfFinancialStatements();


    public void setDateOfApprovalForIssueOfFinancialStatements(String dateOfApprovalForIssueOfFinancialStatements);


    public void xsetDateOfApprovalForIssueOfFinancialStatements(XmlString dateOfApprovalForIssueOfFinancialStatements);


    public void unsetDateOfApprovalForIssueOfFinancialStatements();


    /**
     * Paired by subject with DateOfCeasingToBeSubsidiary. Each is set and cleared on its own.
     */
    public String getDateOfBecomingSubsidiary();


    public XmlString xgetDateOfBecomingSubsidiary();


    public boolean isSetDateOfBecomingSubsidiary();


    public void setDateOfBecomingSubsidiary(String dateOfBecomingSubsidiary);


    public void xsetDateOfBecomingSubsidiary(XmlString dateOfBecomingSubsidiary);


    public void unsetDateOfBecomingSubsidiary();


    /**
     * Part of the KMPOrDir group, with NameKMPOrDir, DinKMPOrDir, PanKMPOrDir and
     * DesignationKMPOrDir.
     */
    public String getDateOfBirthKMPOrDir();


    public XmlString xgetDateOfBirthKMPOrDir();


    public boolean isSetDateOfBirthKMPOrDir();


    public void setDateOfBirthKMPOrDir(String dateOfBirthKMPOrDir);


    public void xsetDateOfBirthKMPOrDir(XmlString dateOfBirthKMPOrDir);


    public void unsetDateOfBirthKMPOrDir();


    /**
     * Separate from DateOfBirthKMPOrDir. It goes with NameOfDirector and DinDirector.
     */
    public String getDateOfBirthOfDirector();


    public XmlString xgetDateOfBirthOfDirector();


    public boolean isSetDateOfBirthOfDirector();


    public void setDateOfBirthOfDirector(String dateOfBirthOfDirector);


    public void xsetDateOfBirthOfDirector(XmlString dateOfBirthOfDirector);


    public void unsetDateOfBirthOfDirector();


    /**
     * The counterpart of DateOfBecomingSubsidiary.
     */
    public String getDateOfCeasingToBeSubsidiary();


    public XmlString xgetDateOfCeasingToBeSubsidiary();


    public boolean isSetDateOfCeasingToBeSubsidiary();


    public void setDateOfCeasingToBeSubsidiary(String dateOfCeasingToBeSubsidiary);


    public void xsetDateOfCeasingToBeSubsidiary(XmlString dateOfCeasingToBeSubsidiary);


    public void unsetDateOfCeasingToBeSubsidiary();


    /**
     * Optional date text.
     */
    public String getDateOfCommencementOfEmployment();


    public XmlString xgetDateOfCommencementOfEmployment();


    public boolean isSetDateOfCommencementOfEmployment();


    public void setDateOfCommencementOfEmployment(String dateOfCommencementOfEmployment);


    public void xsetDateOfCommencementOfEmployment(XmlString dateOfCommencementOfEmployment);


    public void unsetDateOfCommencementOfEmployment();


    /**
     * Another subsidiary period-end element, distinct from DateAccountingPeriodSubsidiaryEnd and
     * DateFSRepSubEnd. All three may carry values.
     */
    public String getDateOfEndOfReportingPeriodOfFinancialStatementsOfSubsidiaryConsolidated();


    public XmlString xgetDateOfEndOfReportingPeriodOfFinancialStatementsOfSubsidiaryConsolidated();


    public boolean isSetDateOfEndOfReportingPeriodOfFinancialStatementsOfSubsidiaryConsolidated();


    public void setDateOfEndOfReportingPeriodOfFinancialStatementsOfSubsidiaryConsolidated(String dateOfEndOfReportingPeriodOfFinancialStatementsOfSubsidiaryConsolidated);


    public void xsetDateOfEndOfReportingPeriodOfFinancialStatementsOfSubsidiaryConsolidated(XmlString dateOfEndOfReportingPeriodOfFinancialStatementsOfSubsidiaryConsolidated);


    public void unsetDateOfEndOfReportingPeriodOfFinancialStatementsOfSubsidiaryConsolidated();


    /**
     * Optional date text.
     */
    public String getDateOfGrantOfSharebasedPaymentArrangement();


    public XmlString xgetDateOfGrantOfSharebasedPaymentArrangement();


    public boolean isSetDateOfGrantOfSharebasedPaymentArrangement();


    public void setDateOfGrantOfSharebasedPaymentArrangement(String dateOfGrantOfSharebasedPaymentArrangement);


    public void xsetDateOfGrantOfSharebasedPaymentArrangement(XmlString dateOfGrantOfSharebasedPaymentArrangement);


    public void unsetDateOfGrantOfSharebasedPaymentArrangement();


    /**
     * Optional date text.
     */
    public String getDateOfListingOnExchange();


    public XmlString xgetDateOfListingOnExchange();


    public boolean isSetDateOfListingOnExchange();


    public void setDateOfListingOnExchange(String dateOfListingOnExchange);


    public void xsetDateOfListingOnExchange(XmlString dateOfListingOnExchange);


    public void unsetDateOfListingOnExchange();


    /**
     * Optional date text.
     */
    public String getDateOfReclassificationOfFinancialAssetsDueToChangeInBusinessModel();


    public XmlString xgetDateOfReclassificationOfFinancialAssetsDueToChangeInBusinessModel();


    public boolean isSetDateOfReclassificationOfFinancialAssetsDueToChangeInBusinessModel();


    public void setDateOfReclassificationOfFinancialAssetsDueToChangeInBusinessModel(String dateOfReclassificationOfFinancialAssetsDueToChangeInBusinessModel);


    public void xsetDateOfReclassificationOfFinancialAssetsDueToChangeInBusinessModel(XmlString dateOfReclassificationOfFinancialAssetsDueToChangeInBusinessModel);


    public void unsetDateOfReclassificationOfFinancialAssetsDueToChangeInBusinessModel();


    /**
     * First of three balance-sheet signing dates, one element per signer. DateSigningBalanceSheet
     * further down is yet another separate element.
     */
    public String getDateOfSigningOfBalanceSheetByCompanySecretary();


    public XmlString xgetDateOfSigningOfBalanceSheetByCompanySecretary();


    public boolean isSetDateOfSigningOfBalanceSheetByCompanySecretary();


    public void setDateOfSigningOfBalanceSheetByCompanySecretary(String dateOfSigningOfBalanceSheetByCompanySecretary);


    public void xsetDateOfSigningOfBalanceSheetByCompanySecretary(XmlString dateOfSigningOfBalanceSheetByCompanySecretary);


    public void unsetDateOfSigningOfBalanceSheetByCompanySecretary();


    /**
     * Director's signing date for the balance sheet.
     */
    public String getDateOfSigningOfBalanceSheetByDirector();


    public XmlString xgetDateOfSigningOfBalanceSheetByDirector();


    public boolean isSetDateOfSigningOfBalanceSheetByDirector();


    public void setDateOfSigningOfBalanceSheetByDirector(String dateOfSigningOfBalanceSheetByDirector);


    public void xsetDateOfSigningOfBalanceSheetByDirector(XmlString dateOfSigningOfBalanceSheetByDirector);


    public void unsetDateOfSigningOfBalanceSheetByDirector();


    /**
     * Manager's signing date for the balance sheet.
     */
    public String getDateOfSigningOfBalanceSheetByManager();


    public XmlString xgetDateOfSigningOfBalanceSheetByManager();


    public boolean isSetDateOfSigningOfBalanceSheetByManager();


    public void setDateOfSigningOfBalanceSheetByManager(String dateOfSigningOfBalanceSheetByManager);


    public void xsetDateOfSigningOfBalanceSheetByManager(XmlString dateOfSigningOfBalanceSheetByManager);


    public void unsetDateOfSigningOfBalanceSheetByManager();


    /**
     * Optional date text.
     */
    public String getDatePartnershipFirm();


    public XmlString xgetDatePartnershipFirm();


    public boolean isSetDatePartnershipFirm();


    public void setDatePartnershipFirm(String datePartnershipFirm);


    public void xsetDatePartnershipFirm(XmlString datePartnershipFirm);


    public void unsetDatePartnershipFirm();


    /**
     * First of three redemption dates. The EquityShare and PreferenceShare variants follow as
     * separate elements.
     */
    public String getDateRedemptionEarliest();


    public XmlString xgetDateRedemptionEarliest();


    public boolean isSetDateRedemptionEarliest();


    public void setDateRedemptionEarliest(String dateRedemptionEarliest);


    public void xsetDateRedemptionEarliest(XmlString dateRedemptionEarliest);


    public void unsetDateRedemptionEarliest();


    /**
     * Equity-share redemption date.
     */
    public String getDateRedemptionEquityShare();


    public XmlString xgetDateRedemptionEquityShare();


    public boolean isSetDateRedemptionEquityShare();


    public void setDateRedemptionEquityShare(String dateRedemptionEquityShare);


    public void xsetDateRedemptionEquityShare(XmlString dateRedemptionEquityShare);


    public void unsetDateRedemptionEquityShare();


    /**
     * Preference-share redemption date.
     */
    public String getDateRedemptionPreferenceShare();


    public XmlString xgetDateRedemptionPreferenceShare();


    public boolean isSetDateRedemptionPreferenceShare();


    public void setDateRedemptionPreferenceShare(String dateRedemptionPreferenceShare);


    public void xsetDateRedemptionPreferenceShare(XmlString dateRedemptionPreferenceShare);


    public void unsetDateRedemptionPreferenceShare();


    /**
     * Optional date text.
     */
    public String getDateRegistration();


    public XmlString xgetDateRegistration();


    public boolean isSetDateRegistration();


    public void setDateRegistration(String dateRegistration);


    public void xsetDateRegistration(XmlString dateRegistration);


    public void unsetDateRegistration();


    /**
     * The reporting-period pair is held apart from the accounting-period pair earlier. Setting one
     * pair does not fill the other.
     */
    public String getDateReportingPeriodEnd();


    public XmlString xgetDateReportingPeriodEnd();


    public boolean isSetDateReportingPeriodEnd();


    public void setDateReportingPeriodEnd(String dateReportingPeriodEnd);


    public void xsetDateReportingPeriodEnd(XmlString dateReportingPeriodEnd);


    public void unsetDateReportingPeriodEnd();


    /**
     * Reporting-period start, set by its own call.
     */
    public String getDateReportingPeriodStart();


    public XmlString xgetDateReportingPeriodStart();


    public boolean isSetDateReportingPeriodStart();


    public void setDateReportingPeriodStart(String dateReportingPeriodStart);


    public void xsetDateReportingPeriodStart(XmlString dateReportingPeriodStart);


    public void unsetDateReportingPeriodStart();


    /**
     * The last of the Unclaimed dates.
     */
    public String getDateShareApplicationMoneyUnclaimed();


    public XmlString xgetDateShareApplicationMoneyUnclaimed();


    public boolean isSetDateShareApplicationMoneyUnclaimed();


    public void setDateShareApplicationMoneyUnclaimed(String dateShareApplicationMoneyUnclaimed);


    public void xsetDateShareApplicationMoneyUnclaimed(XmlString dateShareApplicationMoneyUnclaimed);


    public void unsetDateShareApplicationMoneyUnclaimed();


    /**
     * Optional date text.
     */
    public String getDateSigningAuditReport();


    public XmlString xgetDateSigningAuditReport();


    public boolean isSetDateSigningAuditReport();


    public void setDateSigningAuditReport(String dateSigningAuditReport);


    public void xsetDateSigningAuditReport(XmlString dateSigningAuditReport);


    public void unsetDateSigningAuditReport();


    /**
     * The BR suffix is kept as in the element name.
     */
    public String getDateSigningBR();


    public XmlString xgetDateSigningBR();


    public boolean isSetDateSigningBR();


    public void setDateSigningBR(String dateSigningBR);


    public void xsetDateSigningBR(XmlString dateSigningBR);


    public void unsetDateSigningBR();


    /**
     * Separate from the three DateOfSigningOfBalanceSheetBy elements above.
     */
    public String getDateSigningBalanceSheet();


    public XmlString xgetDateSigningBalanceSheet();


    public boolean isSetDateSigningBalanceSheet();


    public void setDateSigningBalanceSheet(String dateSigningBalanceSheet);


    public void xsetDateSigningBalanceSheet(XmlString dateSigningBalanceSheet);


    public void unsetDateSigningBalanceSheet();


    /**
     * First of four DateSigningFS elements, with suffixes CFO, CS, Dir and Mngr. Each is its own
     * element.
     */
    public String getDateSigningFSCFO();


    public XmlString xgetDateSigningFSCFO();


    public boolean isSetDateSigningFSCFO();


    public void setDateSigningFSCFO(String dateSigningFSCFO);


    public void xsetDateSigningFSCFO(XmlString dateSigningFSCFO);


    public void unsetDateSigningFSCFO();


    /**
     * The CS variant of DateSigningFS.
     */
    public String getDateSigningFSCS();


    public XmlString xgetDateSigningFSCS();


    public boolean isSetDateSigningFSCS();


    public void setDateSigningFSCS(String dateSigningFSCS);


    public void xsetDateSigningFSCS(XmlString dateSigningFSCS);


    public void unsetDateSigningFSCS();


    /**
     * The Dir variant of DateSigningFS.
     */
    public String getDateSigningFSDir();


    public XmlString xgetDateSigningFSDir();


    public boolean isSetDateSigningFSDir();


    public void setDateSigningFSDir(String dateSigningFSDir);


    public void xsetDateSigningFSDir(XmlString dateSigningFSDir);


    public void unsetDateSigningFSDir();


    /**
     * The Mngr variant of DateSigningFS.
     */
    public String getDateSigningFSMngr();


    public XmlString xgetDateSigningFSMngr();


    public boolean isSetDateSigningFSMngr();


    public void setDateSigningFSMngr(String dateSigningFSMngr);


    public void xsetDateSigningFSMngr(XmlString dateSigningFSMngr);


    public void unsetDateSigningFSMngr();


    /**
     * Date for the SecAud group.
     */
    public String getDateSigningSecAud();


    public XmlString xgetDateSigningSecAud();


    public boolean isSetDateSigningSecAud();


    public void setDateSigningSecAud(String dateSigningSecAud);


    public void xsetDateSigningSecAud(XmlString dateSigningSecAud);


    public void unsetDateSigningSecAud();


    /**
     * Optional date text.
     */
    public String getDateSpecialResolutionPassed();


    public XmlString xgetDateSpecialResolutionPassed();


    public boolean isSetDateSpecialResolutionPassed();


    public void setDateSpecialResolutionPassed(String dateSpecialResolutionPassed);


    public void xsetDateSpecialResolutionPassed(XmlString dateSpecialResolutionPassed);


    public void unsetDateSpecialResolutionPassed();


    /**
     * Closes the range opened by DateFromMembersRemainedClosed.
     */
    public String getDateTillMembersRemainedClosed();


    public XmlString xgetDateTillMembersRemainedClosed();


    public boolean isSetDateTillMembersRemainedClosed();


    public void setDateTillMembersRemainedClosed(String dateTillMembersRemainedClosed);


    public void xsetDateTillMembersRemainedClosed(XmlString dateTillMembersRemainedClosed);


    public void unsetDateTillMembersRemainedClosed();


    /**
     * Deferred part of the tax figures, as text.
     */
    public String getDeferredTax();


    public XmlString xgetDeferredTax();


    public boolean isSetDeferredTax();


    public void setDeferredTax(String deferredTax);


    public void xsetDeferredTax(XmlString deferredTax);


    public void unsetDeferredTax();


    /**
     * Independent of CurrencyDefinitions and ReportingCurrencyOfSubsidiary.
     */
    public String getDescCurrency();


    public XmlString xgetDescCurrency();


    public boolean isSetDescCurrency();


    public void setDescCurrency(String descCurrency);


    public void xsetDescCurrency(XmlString descCurrency);


    public void unsetDescCurrency();


    /**
     * The text partner of the related-party Cin, name and country elements.
     */
    public String getDescriptionOfNatureOfRelatedPartyRelationship();


    public XmlString xgetDescriptionOfNatureOfRelatedPartyRelationship();


    public boolean isSetDescriptionOfNatureOfRelatedPartyRelationship();


    public void setDescriptionOfNatureOfRelatedPartyRelationship(String descriptionOfNatureOfRelatedPartyRelationship);


    public void xsetDescriptionOfNatureOfRelatedPartyRelationship(XmlString descriptionOfNatureOfRelatedPartyRelationship);


    public void unsetDescriptionOfNatureOfRelatedPartyRelationship();


    /**
     * Paired by name with DescriptionOfProductOrServiceCategory.
     */
    public String getDescriptionOfProductOrService();


    public XmlString xgetDescriptionOfProductOrService();


    public boolean isSetDescriptionOfProductOrService();


    public void setDescriptionOfProductOrService(String descriptionOfProductOrService);


    public void xsetDescriptionOfProductOrService(XmlString descriptionOfProductOrService);


    public void unsetDescriptionOfProductOrService();


    /**
     * Category-level description, separate from the item-level one above.
     */
    public String getDescriptionOfProductOrServiceCategory();


    public XmlString xgetDescriptionOfProductOrServiceCategory();


    public boolean isSetDescriptionOfProductOrServiceCategory();


    public void setDescriptionOfProductOrServiceCategory(String descriptionOfProductOrServiceCategory);


    public void xsetDescriptionOfProductOrServiceCategory(XmlString descriptionOfProductOrServiceCategory);


    public void unsetDescriptionOfProductOrServiceCategory();


    /**
     * Designation for the KMPOrDir group.
     */
    public String getDesignationKMPOrDir();


    public XmlString xgetDesignationKMPOrDir();


    public boolean isSetDesignationKMPOrDir();


    public void setDesignationKMPOrDir(String designationKMPOrDir);


    public void xsetDesignationKMPOrDir(XmlString designationKMPOrDir);


    public void unsetDesignationKMPOrDir();


    /**
     * Separate from DinKMPOrDir. The two can differ, each with its own presence flag.
     */
    public String getDinDirector();


    public XmlString xgetDinDirector();


    public boolean isSetDinDirector();


    public void setDinDirector(String dinDirector);


    public void xsetDinDirector(XmlString dinDirector);


    public void unsetDinDirector();


    /**
     * Din for the KMPOrDir group.
     */
    public String getDinKMPOrDir();


    public XmlString xgetDinKMPOrDir();


    public boolean isSetDinKMPOrDir();


    public void setDinKMPOrDir(String dinKMPOrDir);


    public void xsetDinKMPOrDir(XmlString dinKMPOrDir);


    public void unsetDinKMPOrDir();


    /**
     * Domestic and export figures for services, manufactured goods and traded goods are six
     * separate text elements. This interface declares nothing that sums them.
     */
    public String getDomesticRevenueServices();


    public XmlString xgetDomesticRevenueServices();


    public boolean isSetDomesticRevenueServices();


    public void setDomesticRevenueServices(String domesticRevenueServices);


    public void xsetDomesticRevenueServices(XmlString domesticRevenueServices);


    public void unsetDomesticRevenueServices();


    /**
     * Domestic manufactured-goods figure.
     */
    public String getDomesticSaleManufacturedGoods();


    public XmlString xgetDomesticSaleManufacturedGoods();


    public boolean isSetDomesticSaleManufacturedGoods();


    public void setDomesticSaleManufacturedGoods(String domesticSaleManufacturedGoods);


    public void xsetDomesticSaleManufacturedGoods(XmlString domesticSaleManufacturedGoods);


    public void unsetDomesticSaleManufacturedGoods();


    /**
     * Domestic traded-goods figure.
     */
    public String getDomesticSaleTradedGoods();


    public XmlString xgetDomesticSaleTradedGoods();


    public boolean isSetDomesticSaleTradedGoods();


    public void setDomesticSaleTradedGoods(String domesticSaleTradedGoods);


    public void xsetDomesticSaleTradedGoods(XmlString domesticSaleTradedGoods);


    public void unsetDomesticSaleTradedGoods();


    /**
     * Distinct from DateOfAmalgamation. The two may hold different dates.
     */
    public String getEffectiveDateOfAmalgamation();


    public XmlString xgetEffectiveDateOfAmalgamation();


    public boolean isSetEffectiveDateOfAmalgamation();


    public void setEffectiveDateOfAmalgamation(String effectiveDateOfAmalgamation);


    public void xsetEffectiveDateOfAmalgamation(XmlString effectiveDateOfAmalgamation);


    public void unsetEffectiveDateOfAmalgamation();


    /**
     * Kept apart from Income. Any profit figure derived from the two is not computed here.
     */
    public String getExpenses();


    public XmlString xgetExpenses();


    public boolean isSetExpenses();


    public void setExpenses(String expenses);


    public void xsetExpenses(XmlString expenses);


    public void unsetExpenses();


    /**
     * Export services figure, the counterpart of DomesticRevenueServices.
     */
    public String getExportRevenueServices();


    public XmlString xgetExportRevenueServices();


    public boolean isSetExportRevenueServices();


    public void setExportRevenueServices(String exportRevenueServices);


    public void xsetExportRevenueServices(XmlString exportRevenueServices);


    public void unsetExportRevenueServices();


    /**
     * Export manufactured-goods figure.
     */
    public String getExportSaleManufacturedGoods();


    public XmlString xgetExportSaleManufacturedGoods();


    public boolean isSetExportSaleManufacturedGoods();


    public void setExportSaleManufacturedGoods(String exportSaleManufacturedGoods);


    public void xsetExportSaleManufacturedGoods(XmlString exportSaleManufacturedGoods);


    public void unsetExportSaleManufacturedGoods();


    /**
     * Export traded-goods figure.
     */
    public String getExportSaleTradedGoods();


    public XmlString xgetExportSaleTradedGoods();


    public boolean isSetExportSaleTradedGoods();


    public void setExportSaleTradedGoods(String exportSaleTradedGoods);


    public void xsetExportSaleTradedGoods(XmlString exportSaleTradedGoods);


    public void unsetExportSaleTradedGoods();


    /**
     * getHashCode returns this element's text. It has a different name and return type from
     * Object.hashCode(), so it does not override it.
     */
    public String getHashCode();


    public XmlString xgetHashCode();


    public boolean isSetHashCode();


    public void setHashCode(String hashCode);


    public void xsetHashCode(XmlString hashCode);


    public void unsetHashCode();


    /**
     * SRN-style element under its own name. The SRN elements further down are separate from it.
     */
    public String getIfYesSRNOfForm1();


    public XmlString xgetIfYesSRNOfForm1();


    public boolean isSetIfYesSRNOfForm1();


    public void setIfYesSRNOfForm1(String ifYesSRNOfForm1);


    public void xsetIfYesSRNOfForm1(XmlString ifYesSRNOfForm1);


    public void unsetIfYesSRNOfForm1();


    /**
     * Income figure as text.
     */
    public String getIncome();


    public XmlString xgetIncome();


    public boolean isSetIncome();


    public void setIncome(String income);


    public void xsetIncome(XmlString income);


    public void unsetIncome();


    /**
     * A text element. These accessors do not apply it to any of the amount elements.
     */
    public String getLevelOfRoundingFS();


    public XmlString xgetLevelOfRoundingFS();


    public boolean isSetLevelOfRoundingFS();


    public void setLevelOfRoundingFS(String levelOfRoundingFS);


    public void xsetLevelOfRoundingFS(XmlString levelOfRoundingFS);


    public void unsetLevelOfRoundingFS();


    /**
     * Figure carried as text.
     */
    public String getManagerialRemuneration();


    public XmlString xgetManagerialRemuneration();


    public boolean isSetManagerialRemuneration();


    public void setManagerialRemuneration(String managerialRemuneration);


    public void xsetManagerialRemuneration(XmlString managerialRemuneration);


    public void unsetManagerialRemuneration();


    /**
     * Separate from MembershipSecAud.
     */
    public String getMembershipNumberAuditor();


    public XmlString xgetMembershipNumberAuditor();


    public boolean isSetMembershipNumberAuditor();


    public void setMembershipNumberAuditor(String membershipNumberAuditor);


    public void xsetMembershipNumberAuditor(XmlString membershipNumberAuditor);


    public void unsetMembershipNumberAuditor();


    /**
     * Membership entry for the SecAud group.
     */
    public String getMembershipSecAud();


    public XmlString xgetMembershipSecAud();


    public boolean isSetMembershipSecAud();


    public void setMembershipSecAud(String membershipSecAud);


    public void xsetMembershipSecAud(XmlString membershipSecAud);


    public void unsetMembershipSecAud();


    /**
     * Name partner of CinAmalgamatingCompany.
     */
    public String getNameAmalgamatingCompany();


    public XmlString xgetNameAmalgamatingCompany();


    public boolean isSetNameAmalgamatingCompany();


    public void setNameAmalgamatingCompany(String nameAmalgamatingCompany);


    public void xsetNameAmalgamatingCompany(XmlString nameAmalgamatingCompany);


    public void unsetNameAmalgamatingCompany();


    /**
     * Name partner of CinAssociateEntity.
     */
    public String getNameAssociate();


    public XmlString xgetNameAssociate();


    public boolean isSetNameAssociate();


    public void setNameAssociate(String nameAssociate);


    public void xsetNameAssociate(XmlString nameAssociate);


    public void unsetNameAssociate();


    /**
     * Name partner of CinAssociateEntityReportingDateDifferent.
     */
    public String getNameAssociateEntityReportingDateDifferent();


    public XmlString xgetNameAssociateEntityReportingDateDifferent();


    public boolean isSetNameAssociateEntityReportingDateDifferent();


    public void setNameAssociateEntityReportingDateDifferent(String nameAssociateEntityReportingDateDifferent);


    public void xsetNameAssociateEntityReportingDateDifferent(XmlString nameAssociateEntityReportingDateDifferent);


    public void unsetNameAssociateEntityReportingDateDifferent();


    /**
     * Name partner of CinAssociateLiquidatedOrSold.
     */
    public String getNameAssociateLiquidatedOrSold();


    public XmlString xgetNameAssociateLiquidatedOrSold();


    public boolean isSetNameAssociateLiquidatedOrSold();


    public void setNameAssociateLiquidatedOrSold(String nameAssociateLiquidatedOrSold);


    public void xsetNameAssociateLiquidatedOrSold(XmlString nameAssociateLiquidatedOrSold);


    public void unsetNameAssociateLiquidatedOrSold();


    /**
     * Optional name text.
     */
    public String getNameAuditorSigningReport();


    public XmlString xgetNameAuditorSigningReport();


    public boolean isSetNameAuditorSigningReport();


    public void setNameAuditorSigningReport(String nameAuditorSigningReport);


    public void xsetNameAuditorSigningReport(XmlString nameAuditorSigningReport);


    public void unsetNameAuditorSigningReport();


    /**
     * Name partner of CinCompany. The two are set independently.
     */
    public String getNameCompany();


    public XmlString xgetNameCompany();


    public boolean isSetNameCompany();


    public void setNameCompany(String nameCompany);


    public void xsetNameCompany(XmlString nameCompany);


    public void unsetNameCompany();


    /**
     * Paired by name with NameSupplierBeingMicroSmallMediumEnterprises further down.
     */
    public String getNameCompanyBeingMicroSmallMediumEnterprises();


    public XmlString xgetNameCompanyBeingMicroSmallMediumEnterprises();


    public boolean isSetNameCompanyBeingMicroSmallMediumEnterprises();


    public void setNameCompanyBeingMicroSmallMediumEnterprises(String nameCompanyBeingMicroSmallMediumEnterprises);


    public void xsetNameCompanyBeingMicroSmallMediumEnterprises(XmlString nameCompanyBeingMicroSmallMediumEnterprises);


    public void unsetNameCompanyBeingMicroSmallMediumEnterprises();


    /**
     * The NameDir elements are split into First, Middle and Last for each of BR, BS and FS, nine
     * elements in all. A full name needs the three parts of one set read and joined by the caller.
     */
    public String getNameDirFirstBR();


    public XmlString xgetNameDirFirstBR();


    public boolean isSetNameDirFirstBR();


    public void setNameDirFirstBR(String nameDirFirstBR);


    public void xsetNameDirFirstBR(XmlString nameDirFirstBR);


    public void unsetNameDirFirstBR();


    /**
     * The First part for BS.
     */
    public String getNameDirFirstBS();


    public XmlString xgetNameDirFirstBS();


    public boolean isSetNameDirFirstBS();


    public void setNameDirFirstBS(String nameDirFirstBS);


    public void xsetNameDirFirstBS(XmlString nameDirFirstBS);


    public void unsetNameDirFirstBS();


    /**
     * The First part for FS.
     */
    public String getNameDirFirstFS();


    public XmlString xgetNameDirFirstFS();


    public boolean isSetNameDirFirstFS();


    public void setNameDirFirstFS(String nameDirFirstFS);


    public void xsetNameDirFirstFS(XmlString nameDirFirstFS);


    public void unsetNameDirFirstFS();


    /**
     * The Last part for BR.
     */
    public String getNameDirLastBR();


    public XmlString xgetNameDirLastBR();


    public boolean isSetNameDirLastBR();


    public void setNameDirLastBR(String nameDirLastBR);


    public void xsetNameDirLastBR(XmlString nameDirLastBR);


    public void unsetNameDirLastBR();


    /**
     * The Last part for BS.
     */
    public String getNameDirLastBS();


    public XmlString xgetNameDirLastBS();


    public boolean isSetNameDirLastBS();


    public void setNameDirLastBS(String nameDirLastBS);


    public void xsetNameDirLastBS(XmlString nameDirLastBS);


    public void unsetNameDirLastBS();


    /**
     * The Last part for FS.
     */
    public String getNameDirLastFS();


    public XmlString xgetNameDirLastFS();


    public boolean isSetNameDirLastFS();


    public void setNameDirLastFS(String nameDirLastFS);


    public void xsetNameDirLastFS(XmlString nameDirLastFS);


    public void unsetNameDirLastFS();


    /**
     * The Middle part for BR. It may be left unset while First and Last are present.
     */
    public String getNameDirMiddleBR();


    public XmlString xgetNameDirMiddleBR();


    public boolean isSetNameDirMiddleBR();


    public void setNameDirMiddleBR(String nameDirMiddleBR);


    public void xsetNameDirMiddleBR(XmlString nameDirMiddleBR);


    public void unsetNameDirMiddleBR();


    /**
     * The Middle part for BS.
     */
    public String getNameDirMiddleBS();


    public XmlString xgetNameDirMiddleBS();


    public boolean isSetNameDirMiddleBS();


    public void setNameDirMiddleBS(String nameDirMiddleBS);


    public void xsetNameDirMiddleBS(XmlString nameDirMiddleBS);


    public void unsetNameDirMiddleBS();


    /**
     * The Middle part for FS.
     */
    public String getNameDirMiddleFS();


    public XmlString xgetNameDirMiddleFS();


    public boolean isSetNameDirMiddleFS();


    public void setNameDirMiddleFS(String nameDirMiddleFS);


    public void xsetNameDirMiddleFS(XmlString nameDirMiddleFS);


    public void unsetNameDirMiddleFS();


    /**
     * Name partner of CinJointVentureLiquidatedOrSold.
     */
    public String getNameJointVentureLiquidatedOrSold();


    public XmlString xgetNameJointVentureLiquidatedOrSold();


    public boolean isSetNameJointVentureLiquidatedOrSold();


    public void setNameJointVentureLiquidatedOrSold(String nameJointVentureLiquidatedOrSold);


    public void xsetNameJointVentureLiquidatedOrSold(XmlString nameJointVentureLiquidatedOrSold);


    public void unsetNameJointVentureLiquidatedOrSold();


    /**
     * Name partner of CinJointVentureYetToCommenceOperations.
     */
    public String getNameJointVentureYetToCommenceOperations();


    public XmlString xgetNameJointVentureYetToCommenceOperations();


    public boolean isSetNameJointVentureYetToCommenceOperations();


    public void setNameJointVentureYetToCommenceOperations(String nameJointVentureYetToCommenceOperations);


    public void xsetNameJointVentureYetToCommenceOperations(XmlString nameJointVentureYetToCommenceOperations);


    public void unsetNameJointVentureYetToCommenceOperations();


    /**
     * No CinJointlyControlledEntity element exists in this type, so this name has no Cin partner
     * here.
     */
    public String getNameJointlyControlledEntity();


    public XmlString xgetNameJointlyControlledEntity();


    public boolean isSetNameJointlyControlledEntity();


    public void setNameJointlyControlledEntity(String nameJointlyControlledEntity);


    public void xsetNameJointlyControlledEntity(XmlString nameJointlyControlledEntity);


    public void unsetNameJointlyControlledEntity();


    /**
     * Name for the KMPOrDir group.
     */
    public String getNameKMPOrDir();


    public XmlString xgetNameKMPOrDir();


    public boolean isSetNameKMPOrDir();


    public void setNameKMPOrDir(String nameKMPOrDir);


    public void xsetNameKMPOrDir(XmlString nameKMPOrDir);


    public void unsetNameKMPOrDir();


    /**
     * Name partner of CinAssociateYetToCommenceOperations, under a differently built name.
     */
    public String getNameOfAssociateWhichIsYetToCommenceOperations();


    public XmlString xgetNameOfAssociateWhichIsYetToCommenceOperations();


    public boolean isSetNameOfAssociateWhichIsYetToCommenceOperations();


    public void setNameOfAssociateWhichIsYetToCommenceOperations(String nameOfAssociateWhichIsYetToCommenceOperations);


    public void xsetNameOfAssociateWhichIsYetToCommenceOperations(XmlString nameOfAssociateWhichIsYetToCommenceOperations);


    public void unsetNameOfAssociateWhichIsYetToCommenceOperations();


    /**
     * Name partner of CinOfCompanyDR.
     */
    public String getNameOfCompanyDR();


    public XmlString xgetNameOfCompanyDR();


    public boolean isSetNameOfCompanyDR();


    public void setNameOfCompanyDR(String nameOfCompanyDR);


    public void xsetNameOfCompanyDR(XmlString nameOfCompanyDR);


    public void unsetNameOfCompanyDR();


    /**
     * Separate from NameKMPOrDir and NameOfDirectorOrManagerialPersonnel.
     */
    public String getNameOfDirector();


    public XmlString xgetNameOfDirector();


    public boolean isSetNameOfDirector();


    public void setNameOfDirector(String nameOfDirector);


    public void xsetNameOfDirector(XmlString nameOfDirector);


    public void unsetNameOfDirector();


    /**
     * Independent of NameOfDirector. Both may be set.
     */
    public String getNameOfDirectorOrManagerialPersonnel();


    public XmlString xgetNameOfDirectorOrManagerialPersonnel();


    public boolean isSetNameOfDirectorOrManagerialPersonnel();


    public void setNameOfDirectorOrManagerialPersonnel(String nameOfDirectorOrManagerialPersonnel);


    public void xsetNameOfDirectorOrManagerialPersonnel(XmlString nameOfDirectorOrManagerialPersonnel);


    public void unsetNameOfDirectorOrManagerialPersonnel();


    /**
     * Name partner of CinOfGuaranteedParty.
     */
    public String getNameOfGuaranteedParty();


    public XmlString xgetNameOfGuaranteedParty();


    public boolean isSetNameOfGuaranteedParty();


    public void setNameOfGuaranteedParty(String nameOfGuaranteedParty);


    public void xsetNameOfGuaranteedParty(XmlString nameOfGuaranteedParty);


    public void unsetNameOfGuaranteedParty();


    /**
     * Name partner of CinOfGuaranteedPartyOnLoansBorrowedByCompany.
     */
    public String getNameOfGuaranteedPartyOnLoansBorrowedByCompany();


    public XmlString xgetNameOfGuaranteedPartyOnLoansBorrowedByCompany();


    public boolean isSetNameOfGuaranteedPartyOnLoansBorrowedByCompany();


    public void setNameOfGuaranteedPartyOnLoansBorrowedByCompany(String nameOfGuaranteedPartyOnLoansBorrowedByCompany);


    public void xsetNameOfGuaranteedPartyOnLoansBorrowedByCompany(XmlString nameOfGuaranteedPartyOnLoansBorrowedByCompany);


    public void unsetNameOfGuaranteedPartyOnLoansBorrowedByCompany();


    /**
     * Name partner of CinOfGuaranteedPartyOnLoansBorrowedBySubsidiary.
     */
    public String getNameOfGuaranteedPartyOnLoansBorrowedBySubsidiary();


    public XmlString xgetNameOfGuaranteedPartyOnLoansBorrowedBySubsidiary();


    public boolean isSetNameOfGuaranteedPartyOnLoansBorrowedBySubsidiary();


    public void setNameOfGuaranteedPartyOnLoansBorrowedBySubsidiary(String nameOfGuaranteedPartyOnLoansBorrowedBySubsidiary);


    public void xsetNameOfGuaranteedPartyOnLoansBorrowedBySubsidiary(XmlString nameOfGuaranteedPartyOnLoansBorrowedBySubsidiary);


    public void unsetNameOfGuaranteedPartyOnLoansBorrowedBySubsidiary();


    /**
     * Name partner of CinOfHoldingCompany.
     */
    public String getNameOfHoldingCompany();


    public XmlString xgetNameOfHoldingCompany();


    public boolean isSetNameOfHoldingCompany();


    public void setNameOfHoldingCompany(String nameOfHoldingCompany);


    public void xsetNameOfHoldingCompany(XmlString nameOfHoldingCompany);


    public void unsetNameOfHoldingCompany();


    /**
     * Name partner of CinOfJointOperation.
     */
    public String getNameOfJointOperation();


    public XmlString xgetNameOfJointOperation();


    public boolean isSetNameOfJointOperation();


    public void setNameOfJointOperation(String nameOfJointOperation);


    public void xsetNameOfJointOperation(XmlString nameOfJointOperation);


    public void unsetNameOfJointOperation();


    /**
     * Name partner of CinJointVenturer.
     */
    public String getNameOfJointVenturer();


    public XmlString xgetNameOfJointVenturer();


    public boolean isSetNameOfJointVenturer();


    public void setNameOfJointVenturer(String nameOfJointVenturer);


    public void xsetNameOfJointVenturer(XmlString nameOfJointVenturer);


    public void unsetNameOfJointVenturer();


    /**
     * Name partner of CinOfOffender.
     */
    public String getNameOfOffender();


    public XmlString xgetNameOfOffender();


    public boolean isSetNameOfOffender();


    public void setNameOfOffender(String nameOfOffender);


    public void xsetNameOfOffender(XmlString nameOfOffender);


    public void unsetNameOfOffender();


    /**
     * Name partner of CinShareholder.
     */
    public String getNameOfShareholder();


    public XmlString xgetNameOfShareholder();


    public boolean isSetNameOfShareholder();


    public void setNameOfShareholder(String nameOfShareholder);


    public void xsetNameOfShareholder(XmlString nameOfShareholder);


    public void unsetNameOfShareholder();


    /**
     * Name partner of CinUnconsolidatedStructuredEntity.
     */
    public String getNameOfUnconsolidatedStructuredEntity();


    public XmlString xgetNameOfUnconsolidatedStructuredEntity();


    public boolean isSetNameOfUnconsolidatedStructuredEntity();


    public void setNameOfUnconsolidatedStructuredEntity(String nameOfUnconsolidatedStructuredEntity);


    public void xsetNameOfUnconsolidatedStructuredEntity(XmlString nameOfUnconsolidatedStructuredEntity);


    public void unsetNameOfUnconsolidatedStructuredEntity();


    /**
     * Name partner of CinRelatedParty.
     */
    public String getNameRelatedParty();


    public XmlString xgetNameRelatedParty();


    public boolean isSetNameRelatedParty();


    public void setNameRelatedParty(String nameRelatedParty);


    public void xsetNameRelatedParty(XmlString nameRelatedParty);


    public void unsetNameRelatedParty();


    /**
     * Name for the SecAud group.
     */
    public String getNameSecAud();


    public XmlString xgetNameSecAud();


    public boolean isSetNameSecAud();


    public void setNameSecAud(String nameSecAud);


    public void xsetNameSecAud(XmlString nameSecAud);


    public void unsetNameSecAud();


    /**
     * Name partner of CinSubsidiary.
     */
    public String getNameSubsidiary();


    public XmlString xgetNameSubsidiary();


    public boolean isSetNameSubsidiary();


    public void setNameSubsidiary(String nameSubsidiary);


    public void xsetNameSubsidiary(XmlString nameSubsidiary);


    public void unsetNameSubsidiary();


    /**
     * Name partner of CinSubsidiaryLiquidatedOrSold.
     */
    public String getNameSubsidiaryLiquidatedOrSold();


    public XmlString xgetNameSubsidiaryLiquidatedOrSold();


    public boolean isSetNameSubsidiaryLiquidatedOrSold();


    public void setNameSubsidiaryLiquidatedOrSold(String nameSubsidiaryLiquidatedOrSold);


    public void xsetNameSubsidiaryLiquidatedOrSold(XmlString nameSubsidiaryLiquidatedOrSold);


    public void unsetNameSubsidiaryLiquidatedOrSold();


    /**
     * Name partner of CinSubsidiaryYetToCommenceOperations.
     */
    public String getNameSubsidiaryYetToCommenceOperations();


    public XmlString xgetNameSubsidiaryYetToCommenceOperations();


    public boolean isSetNameSubsidiaryYetToCommenceOperations();


    public void setNameSubsidiaryYetToCommenceOperations(String nameSubsidiaryYetToCommenceOperations);


    public void xsetNameSubsidiaryYetToCommenceOperations(XmlString nameSubsidiaryYetToCommenceOperations);


    public void unsetNameSubsidiaryYetToCommenceOperations();


    /**
     * Supplier counterpart of NameCompanyBeingMicroSmallMediumEnterprises.
     */
    public String getNameSupplierBeingMicroSmallMediumEnterprises();


    public XmlString xgetNameSupplierBeingMicroSmallMediumEnterprises();


    public boolean isSetNameSupplierBeingMicroSmallMediumEnterprises();


    public void setNameSupplierBeingMicroSmallMediumEnterprises(String nameSupplierBeingMicroSmallMediumEnterprises);


    public void xsetNameSupplierBeingMicroSmallMediumEnterprises(XmlString nameSupplierBeingMicroSmallMediumEnterprises);


    public void unsetNameSupplierBeingMicroSmallMediumEnterprises();


    /**
     * Separate from ContentOfReport.
     */
    public String getNatureOfReport();


    public XmlString xgetNatureOfReport();


    public boolean isSetNatureOfReport();


    public void setNatureOfReport(String natureOfReport);


    public void xsetNatureOfReport(XmlString natureOfReport);


    public void unsetNatureOfReport();


    /**
     * Together with ShareCapital, PaidupShareCapital and ReservesAndSurplus, one of several
     * equity-side figures. Each is kept as separate text.
     */
    public String getOtherEquity();


    public XmlString xgetOtherEquity();


    public boolean isSetOtherEquity();


    public void setOtherEquity(String otherEquity);


    public void xsetOtherEquity(XmlString otherEquity);


    public void unsetOtherEquity();


    /**
     * Separate from ShareCapital. Both may be set with different values.
     */
    public String getPaidupShareCapital();


    public XmlString xgetPaidupShareCapital();


    public boolean isSetPaidupShareCapital();


    public void setPaidupShareCapital(String paidupShareCapital);


    public void xsetPaidupShareCapital(XmlString paidupShareCapital);


    public void unsetPaidupShareCapital();


    /**
     * Pan for the CS suffix.
     */
    public String getPanCS();


    public XmlString xgetPanCS();


    public boolean isSetPanCS();


    public void setPanCS(String panCS);


    public void xsetPanCS(XmlString panCS);


    public void unsetPanCS();


    /**
     * Pan for the KMPOrDir group.
     */
    public String getPanKMPOrDir();


    public XmlString xgetPanKMPOrDir();


    public boolean isSetPanKMPOrDir();


    public void setPanKMPOrDir(String panKMPOrDir);


    public void xsetPanKMPOrDir(XmlString panKMPOrDir);


    public void unsetPanKMPOrDir();


    /**
     * Pan for the Mngr suffix.
     */
    public String getPanMngr();


    public XmlString xgetPanMngr();


    public boolean isSetPanMngr();


    public void setPanMngr(String panMngr);


    public void xsetPanMngr(XmlString panMngr);


    public void unsetPanMngr();


    /**
     * Separate from the person-level Pan elements above.
     */
    public String getPanNumEntity();


    public XmlString xgetPanNumEntity();


    public boolean isSetPanNumEntity();


    public void setPanNumEntity(String panNumEntity);


    public void xsetPanNumEntity(XmlString panNumEntity);


    public void unsetPanNumEntity();


    /**
     * First of eleven Percentage elements, each held as text. This interface neither parses them
     * nor declares any check on their total.
     */
    public String getPercentageDirectorsAndRelatedParties();


    public XmlString xgetPercentageDirectorsAndRelatedParties();


    public boolean isSetPercentageDirectorsAndRelatedParties();


    public void setPercentageDirectorsAndRelatedParties(String percentageDirectorsAndRelatedParties);


    public void xsetPercentageDirectorsAndRelatedParties(XmlString percentageDirectorsAndRelatedParties);


    public void unsetPercentageDirectorsAndRelatedParties();


    /**
     * Percentage element for foreign holdings.
     */
    public String getPercentageForeignHoldings();


    public XmlString xgetPercentageForeignHoldings();


    public boolean isSetPercentageForeignHoldings();


    public void setPercentageForeignHoldings(String percentageForeignHoldings);


    public void xsetPercentageForeignHoldings(XmlString percentageForeignHoldings);


    public void unsetPercentageForeignHoldings();


    /**
     * Percentage element for government, separate from PercentageGovernmentCompanies.
     */
    public String getPercentageGovernment();


    public XmlString xgetPercentageGovernment();


    public boolean isSetPercentageGovernment();


    public void setPercentageGovernment(String percentageGovernment);


    public void xsetPercentageGovernment(XmlString percentageGovernment);


    public void unsetPercentageGovernment();


    /**
     * Percentage element for government companies.
     */
    public String getPercentageGovernmentCompanies();


    public XmlString xgetPercentageGovernmentCompanies();


    public boolean isSetPercentageGovernmentCompanies();


    public void setPercentageGovernmentCompanies(String percentageGovernmentCompanies);


    public void xsetPercentageGovernmentCompanies(XmlString percentageGovernmentCompanies);


    public void unsetPercentageGovernmentCompanies();


    /**
     * Percentage element for major shareholders.
     */
    public String getPercentageMajorShareholders();


    public XmlString xgetPercentageMajorShareholders();


    public boolean isSetPercentageMajorShareholders();


    public void setPercentageMajorShareholders(String percentageMajorShareholders);


    public void xsetPercentageMajorShareholders(XmlString percentageMajorShareholders);


    public void unsetPercentageMajorShareholders();


    /**
     * Percentage element for mutual funds.
     */
    public String getPercentageMutualFunds();


    public XmlString xgetPercentageMutualFunds();


    public boolean isSetPercentageMutualFunds();


    public void setPercentageMutualFunds(String percentageMutualFunds);


    public void xsetPercentageMutualFunds(XmlString percentageMutualFunds);


    public void unsetPercentageMutualFunds();


    /**
     * Percentage element for nationalised or other banks.
     */
    public String getPercentageNationalisedOrOtherBanks();


    public XmlString xgetPercentageNationalisedOrOtherBanks();


    public boolean isSetPercentageNationalisedOrOtherBanks();


    public void setPercentageNationalisedOrOtherBanks(String percentageNationalisedOrOtherBanks);


    public void xsetPercentageNationalisedOrOtherBanks(XmlString percentageNationalisedOrOtherBanks);


    public void unsetPercentageNationalisedOrOtherBanks();


    /**
     * Percentage element for other body corporates.
     */
    public String getPercentageOtherBodyCorporates();


    public XmlString xgetPercentageOtherBodyCorporates();


    public boolean isSetPercentageOtherBodyCorporates();


    public void setPercentageOtherBodyCorporates(String percentageOtherBodyCorporates);


    public void xsetPercentageOtherBodyCorporates(XmlString percentageOtherBodyCorporates);


    public void unsetPercentageOtherBodyCorporates();


    /**
     * Percentage element for others.
     */
    public String getPercentageOthers();


    public XmlString xgetPercentageOthers();


    public boolean isSetPercentageOthers();


    public void setPercentageOthers(String percentageOthers);


    public void xsetPercentageOthers(XmlString percentageOthers);


    public void unsetPercentageOthers();


    /**
     * Percentage element for public financial companies.
     */
    public String getPercentagePublicFinancialCompanies();


    public XmlString xgetPercentagePublicFinancialCompanies();


    public boolean isSetPercentagePublicFinancialCompanies();


    public void setPercentagePublicFinancialCompanies(String percentagePublicFinancialCompanies);


    public void xsetPercentagePublicFinancialCompanies(XmlString percentagePublicFinancialCompanies);


    public void unsetPercentagePublicFinancialCompanies();


    /**
     * Last of the Percentage elements.
     */
    public String getPercentageVentureCapital();


    public XmlString xgetPercentageVentureCapital();


    public boolean isSetPercentageVentureCapital();


    public void setPercentageVentureCapital(String percentageVentureCapital);


    public void xsetPercentageVentureCapital(XmlString percentageVentureCapital);


    public void unsetPercentageVentureCapital();


    /**
     * Text element. Nothing here relates it to the period start and end dates.
     */
    public String getPeriodCoveredByFS();


    public XmlString xgetPeriodCoveredByFS();


    public boolean isSetPeriodCoveredByFS();


    public void setPeriodCoveredByFS(String periodCoveredByFS);


    public void xsetPeriodCoveredByFS(XmlString periodCoveredByFS);


    public void unsetPeriodCoveredByFS();


    /**
     * Spelled out in full, unlike the Pan elements above, and held separately from them.
     */
    public String getPermanentAccountNumberOfChiefFinancialOfficer();


    public XmlString xgetPermanentAccountNumberOfChiefFinancialOfficer();


    public boolean isSetPermanentAccountNumberOfChiefFinancialOfficer();


    public void setPermanentAccountNumberOfChiefFinancialOfficer(String permanentAccountNumberOfChiefFinancialOfficer);


    public void xsetPermanentAccountNumberOfChiefFinancialOfficer(XmlString permanentAccountNumberOfChiefFinancialOfficer);


    public void unsetPermanentAccountNumberOfChiefFinancialOfficer();


    /**
     * The digit count is part of the name. The accessors take any String, and this interface
     * declares no length limit.
     */
    public String getProductServiceCodeITC4Digit();


    public XmlString xgetProductServiceCodeITC4Digit();


    public boolean isSetProductServiceCodeITC4Digit();


    public void setProductServiceCodeITC4Digit(String productServiceCodeITC4Digit);


    public void xsetProductServiceCodeITC4Digit(XmlString productServiceCodeITC4Digit);


    public void unsetProductServiceCodeITC4Digit();


    /**
     * The 8Digit counterpart, independent of the 4Digit element.
     */
    public String getProductServiceCodeITC8Digit();


    public XmlString xgetProductServiceCodeITC8Digit();


    public boolean isSetProductServiceCodeITC8Digit();


    public void setProductServiceCodeITC8Digit(String productServiceCodeITC8Digit);


    public void xsetProductServiceCodeITC8Digit(XmlString productServiceCodeITC8Digit);


    public void unsetProductServiceCodeITC8Digit();


    /**
     * Separate from ProfitLossForPeriod and TaxExpense. No accessor derives one from the others.
     */
    public String getProfitBeforeTax();


    public XmlString xgetProfitBeforeTax();


    public boolean isSetProfitBeforeTax();


    public void setProfitBeforeTax(String profitBeforeTax);


    public void xsetProfitBeforeTax(XmlString profitBeforeTax);


    public void unsetProfitBeforeTax();


    /**
     * Figure carried as text.
     */
    public String getProfitLossForPeriod();


    public XmlString xgetProfitLossForPeriod();


    public boolean isSetProfitLossForPeriod();


    public void setProfitLossForPeriod(String profitLossForPeriod);


    public void xsetProfitLossForPeriod(XmlString profitLossForPeriod);


    public void unsetProfitLossForPeriod();


    /**
     * Subsidiary currency, independent of DescCurrency.
     */
    public String getReportingCurrencyOfSubsidiary();


    public XmlString xgetReportingCurrencyOfSubsidiary();


    public boolean isSetReportingCurrencyOfSubsidiary();


    public void setReportingCurrencyOfSubsidiary(String reportingCurrencyOfSubsidiary);


    public void xsetReportingCurrencyOfSubsidiary(XmlString reportingCurrencyOfSubsidiary);


    public void unsetReportingCurrencyOfSubsidiary();


    /**
     * Equity-side figure held as text.
     */
    public String getReservesAndSurplus();


    public XmlString xgetReservesAndSurplus();


    public boolean isSetReservesAndSurplus();


    public void setReservesAndSurplus(String reservesAndSurplus);


    public void xsetReservesAndSurplus(XmlString reservesAndSurplus);


    public void unsetReservesAndSurplus();


    /**
     * Separate from RevenueFromOperations. Both may be set.
     */
    public String getRevenue();


    public XmlString xgetRevenue();


    public boolean isSetRevenue();


    public void setRevenue(String revenue);


    public void xsetRevenue(XmlString revenue);


    public void unsetRevenue();


    /**
     * Figure carried as text.
     */
    public String getRevenueFromOperations();


    public XmlString xgetRevenueFromOperations();


    public boolean isSetRevenueFromOperations();


    public void setRevenueFromOperations(String revenueFromOperations);


    public void xsetRevenueFromOperations(XmlString revenueFromOperations);


    public void unsetRevenueFromOperations();


    /**
     * Share capital as text, separate from PaidupShareCapital.
     */
    public String getShareCapital();


    public XmlString xgetShareCapital();


    public boolean isSetShareCapital();


    public void setShareCapital(String shareCapital);


    public void xsetShareCapital(XmlString shareCapital);


    public void unsetShareCapital();


    /**
     * Text element despite the Period suffix.
     */
    public String getSharesToBeAllottedPeriod();


    public XmlString xgetSharesToBeAllottedPeriod();


    public boolean isSetSharesToBeAllottedPeriod();


    public void setSharesToBeAllottedPeriod(String sharesToBeAllottedPeriod);


    public void xsetSharesToBeAllottedPeriod(XmlString sharesToBeAllottedPeriod);


    public void unsetSharesToBeAllottedPeriod();


    /**
     * First of four SRN elements: ADT1, Form23B, Form66 and SubsidiaryBS. Each is a separate
     * optional element.
     */
    public String getSrnADT1();


    public XmlString xgetSrnADT1();


    public boolean isSetSrnADT1();


    public void setSrnADT1(String srnADT1);


    public void xsetSrnADT1(XmlString srnADT1);


    public void unsetSrnADT1();


    /**
     * The Form23B variant of the SRN elements.
     */
    public String getSrnOfForm23B();


    public XmlString xgetSrnOfForm23B();


    public boolean isSetSrnOfForm23B();


    public void setSrnOfForm23B(String srnOfForm23B);


    public void xsetSrnOfForm23B(XmlString srnOfForm23B);


    public void unsetSrnOfForm23B();


    /**
     * The Form66 variant of the SRN elements.
     */
    public String getSrnOfForm66();


    public XmlString xgetSrnOfForm66();


    public boolean isSetSrnOfForm66();


    public void setSrnOfForm66(String srnOfForm66);


    public void xsetSrnOfForm66(XmlString srnOfForm66);


    public void unsetSrnOfForm66();


    /**
     * The SubsidiaryBS variant of the SRN elements.
     */
    public String getSrnSubsidiaryBS();


    public XmlString xgetSrnSubsidiaryBS();


    public boolean isSetSrnSubsidiaryBS();


    public void setSrnSubsidiaryBS(String srnSubsidiaryBS);


    public void xsetSrnSubsidiaryBS(XmlString srnSubsidiaryBS);


    public void unsetSrnSubsidiaryBS();


    /**
     * Tax expense as text, beside CurrentTax and DeferredTax.
     */
    public String getTaxExpense();


    public XmlString xgetTaxExpense();


    public boolean isSetTaxExpense();


    public void setTaxExpense(String taxExpense);


    public void xsetTaxExpense(XmlString taxExpense);


    public void unsetTaxExpense();


    /**
     * Optional text element.
     */
    public String getTaxoType();


    public XmlString xgetTaxoType();


    public boolean isSetTaxoType();


    public void setTaxoType(String taxoType);


    public void xsetTaxoType(XmlString taxoType);


    public void unsetTaxoType();


    /**
     * Optional text element.
     */
    public String getToolVersion();


    public XmlString xgetToolVersion();


    public boolean isSetToolVersion();


    public void setToolVersion(String toolVersion);


    public void xsetToolVersion(XmlString toolVersion);


    public void unsetToolVersion();


    /**
     * Optional text element.
     */
    public String getTypeCashFlow();


    public XmlString xgetTypeCashFlow();


    public boolean isSetTypeCashFlow();


    public void setTypeCashFlow(String typeCashFlow);


    public void xsetTypeCashFlow(XmlString typeCashFlow);


    public void unsetTypeCashFlow();


    /**
     * The name reads as a question, yet the value is a String and not a boolean, so the exact
     * spelling of the answer is the caller's choice. This is the last element in the type.
     */
    public String getWhetherCompanyHasAdoptedIndAsFirstTime();


    public XmlString xgetWhetherCompanyHasAdoptedIndAsFirstTime();


    public boolean isSetWhetherCompanyHasAdoptedIndAsFirstTime();


    public void setWhetherCompanyHasAdoptedIndAsFirstTime(String whetherCompanyHasAdoptedIndAsFirstTime);


    public void xsetWhetherCompanyHasAdoptedIndAsFirstTime(XmlString whetherCompanyHasAdoptedIndAsFirstTime);


    public void unsetWhetherCompanyHasAdoptedIndAsFirstTime();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty instance with no child elements, so every isSet method starts out
         * false. XmlBeans.getContextTypeLoader() uses the thread's context class loader, which in
         * a container may differ from the loader that resolved the type field.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto newInstance()
        {
            // The cast holds because newInstance is asked for exactly this SchemaType. The null
            // argument means default XmlOptions.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().newInstance(com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /**
         * Same as the no-argument form, but passes the given XmlOptions through to the loader.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto newInstance(XmlOptions options)
        {
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().newInstance(com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /**
         * Parses the XML text given in the string.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(String xmlAsString) throws XmlException
        {
            // Parses the text and binds the result to this type. Malformed XML surfaces as
            // XmlException.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /**
         * Options are passed on to the parse, for example to change how the text is loaded.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /** Parses the XML text from a file. */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(File file) throws XmlException, IOException
        {
            // IOException covers reading the file, and XmlException covers the parse itself.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(file, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /**
         * The File form with caller-supplied options.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(File file, XmlOptions options) throws XmlException, IOException
        {
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(file, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /** Parses the XML text from a URL. */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(java.net.URL u) throws XmlException, IOException
        {
            // The loader reads from the URL inside this call, so any I/O failure arrives as
            // IOException.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(u, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /**
         * The URL form with caller-supplied options.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(java.net.URL u, XmlOptions options) throws XmlException, IOException
        {
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(u, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /** Parses the XML text from an InputStream. */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(java.io.InputStream is) throws XmlException, IOException
        {
            // A byte stream, so the XML parser works out the character encoding from the document
            // itself.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(is, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /**
         * The InputStream form with caller-supplied options.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(is, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /** Parses the XML text from a Reader. */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(java.io.Reader r) throws XmlException, IOException
        {
            // The characters come already decoded, so any encoding named in the XML declaration
            // does not decide how they are read.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(r, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /**
         * The Reader form with caller-supplied options.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException
        {
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(r, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /** Parses the XML text from an XMLStreamReader. */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(javax.xml.stream.XMLStreamReader sr) throws XmlException
        {
            // Binds from a StAX XMLStreamReader. The signature declares only XmlException, with no
            // IOException.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(sr, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /**
         * The XMLStreamReader form with caller-supplied options.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(sr, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /** Parses the XML text from a JAXP DOM Node. */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(org.w3c.dom.Node node) throws XmlException
        {
            // Builds the bean from an existing DOM Node instead of raw text.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(node, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /**
         * The DOM form with caller-supplied options.
         */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException
        {
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(node, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /** Parses the XML from an XMLInputStream. */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Uses XMLBeans' own XMLInputStream type, whose read errors arrive as that package's
            // XMLStreamException alongside XmlException.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(xis, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /** Parses the XML from an XMLInputStream. */
        public static com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // The same source with caller-supplied options.
            return (com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto) XmlBeans.getContextTypeLoader().parse(xis, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /** Wraps the stream in one that validates against this type. */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // No bean is built here. The caller reads the returned stream, and checking against
            // this type happens during that reading.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, null);
        }

        /** Wraps the stream in one that validates against this type. */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // The validating wrapper with caller-supplied options.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.norrozo.ejb.prescrutiny.XbrlPrescrutinyServiceRequestDto.type, options);
        }

        /**
         * The private constructor keeps Factory from being instantiated, so its methods are
         * reached only statically.
         */
        private Factory() { } // No instance
    }
}
