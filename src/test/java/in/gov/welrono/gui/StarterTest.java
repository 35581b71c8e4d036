/*
 * Drives validation and PDF saving of a single Starter over the sample instances of every taxonomy
 * in Starter.TAXONOMIES. openTool loads the properties and builds the Starter on the Swing thread.
 * validate hands it a sample file and returns its messages, and assertReported checks that each
 * expected fragment occurs inside some message. The Starter keeps the filing it validated last and
 * sets correctTaxonomySelected from it, so each assertion on that flag or on savePdf follows its
 * own validate call.
 */
package in.gov.welrono.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import in.gov.welrono.resources.XBRLToolProperties;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Starter's validate and save flows on the sample instances of each taxonomy (run under a
 * display, e.g. xvfb-run).
 */
public class StarterTest {

	/**
	 * Shared by every test; each validate replaces the filing it holds.
	 */
	private static Starter starter;

	@BeforeClass
	public static void openTool() throws Exception {
		XBRLToolProperties.loadProperties();
		SwingUtilities.invokeAndWait(() -> starter = new Starter());
	}

	/**
	 * Resolves a sample name such as CAR2019-good to
	 * src/test/resources/instances/CAR2019-good.xml.
	 */
	private static List<String> validate(String taxonomy, String sample) {
		return starter.validate(taxonomy, new File("src/test/resources/instances/" + sample + ".xml"));
	}

	/**
	 * Matching is by substring, so the order and count of messages and any extra messages are
	 * ignored; a failure names the missing fragment and the full list.
	 */
	private static void assertReported(List<String> messages, String... fragments) {
		for (String fragment : fragments) {
			assertTrue(fragment + " not in " + messages, messages.stream().anyMatch(m -> m.contains(fragment)));
		}
	}

	@Test
	public void goodSamplesHaveNoErrors() {
		for (String taxonomy : Starter.TAXONOMIES) {
			// Any empty list equals Collections.emptyList(), so a single message of any kind fails
			// the taxonomy; the flag must also be set after each good sample.
			assertEquals(taxonomy, Collections.emptyList(), validate(taxonomy, taxonomy + "-good"));
			assertTrue(taxonomy, starter.correctTaxonomySelected);
		}
	}

	/**
	 * Each faulty sample gives the faults its comment lists: calculation, schema, CIN (a rule line
	 * for the context identifiers, a Boolean rule with its ${...} filled for the related party
	 * CIN), HTML, an unused context (a rule line) and, in CAR2015 and CAR2019, a context not
	 * dimensionally valid for its fact; then business rules of each family of the rule files:
	 * entity, formats and codes, dates, mandatory elements, tables and dimensions, products, values
	 * compared.
	 */
	@Test
	public void faultySamplesGiveTheirFaults() {
		// These fragments are shared by all four faulty samples; the HTML suffix is appended to
		// the name of the element whose HTML is faulty.
		String unused = "Context with id 'UnusedContext' is never used";
		String html = "' the contained HTML has the following errors";
		// The calculation fragment pairs the reported value with the expected one: NetWorth is
		// 3600000 against an expected 3500000, 100000 apart.
		assertReported(validate("CAR2012", "CAR2012-faulty"), "Element NetWorth: Specified Value=3600000: Expected Value=3500000",
				"'abc' is not a valid value for 'decimal'", "value for Identifier Scheme is of incorrect format",
				"CostAccountingPolicyExplanatory" + html, unused,
				"is required if value of 'CountryOfRelatedParty' is [INDIA] -  Not present for contextID D0_RP1",
				"For element 'CostAuditOrderNumber' the value is not in proper format",
				"Values of item(s) ['SRNNumberOfForm23C' , 'SRNNumberOfForm23CAdditional2'] should be unique",
				"'DateOfSigningCostAuditReportAndAnnexureByCostAuditor' should be greater than or equal to 'DateOfEndOfReportingPeriod'",
				"Element 'CostAuditOrderDate' is not present - Required, since element 'CostAuditOrderNumber' is present",
				"For Item 'DescriptionOfMaterial'  {DetailsOfMaterialConsumedOfProductGroupAxis} is not present for context D0_PG1",
				"Value cannot be entered for 'InterestPenaltyFinesPaidByCompany' on TypesOfIndirectTaxesOfCompanyAxis against '[AssessableValueMember]'",
				"ProductOrActivityGroupCode [7208] are required for current year on role '[100340a]",
				"is not applicable for previous year for ProductOrActivityGroupCode [7208]",
				"For product code [7207] summation of 'CostOfMaterialsConsumed'");
		// COM2012 expects a date written day first to be rejected, a CIN message naming the wrong
		// value given, and value rules such as the net sales sum against net revenue.
		assertReported(validate("COM2012", "COM2012-faulty"), "Element AmountOfMarginAsPerCostAccounts: Specified Value=250000: Expected Value=200000",
				"'31/08/2024' is not a valid value for 'date'", "CIN of 21 characters such as U27100MH2010PLC123456; values given: [L24100GJ1999PLC22222]",
				"DisclosureRelatingToMaintenanceOfCostRecordsAsPerApplicableCostAccountingRecordsRulesExplanatory" + html, unused,
				"is required if value of 'CountryOfRelatedParty' is [INDIA] -  Not present for contextID D0_RP1",
				"Element MembershipNumberOfMemberSigningReport should be of maximum 5 digits.",
				"'DateOfEndOfFirstPreviousFinancialYear' should be one day less than 'DateOfStartOfReportingPeriod'",
				"For 'ComplianceReportAbstract' elements [DisclosureRelatingToAvailabilityOfInformationAndExplanationForPurposeOfComplianceReportExplanatory,",
				"Element 'AggregateQuantityOfRelatedPartyTransaction' is not present on explicit-member:{PurchaseOfGoodsMember}",
				"Element 'UnitOfMeasurementForProductOrActivityGroup' is required, since value for the element 'SalesOfProductOrActivityGroup' is greater than zero",
				"Sum of 'NetSalesRealizationOfProductOrActivityGroup' should be equal to value of element 'NetRevenueFromOperationsOfCompany'");
		// Fragments that only CAR2015's faulty sample must give, picked in the loop below.
		String[] car2015 = { "Element 'CorporateIdentityNumberOrForeignCompanyRegistrationNumber'should not have any value",
				"Values of item(s) ['SRNNumberOfForm23CFormCRA2' , 'SRNNumberOfForm23CFormCRA2Additional2'] should be unique",
				"'DateOfEndOfFirstPreviousFinancialYear' should be one day less than 'DateOfStartOfReportingPeriod'",
				"Element 'LongTermBorrowings' is required for current year for context I0",
				"Item(s) for TypesOfIndirectTaxesOfCompanyTable {http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/ReconciliationOfIndirectTaxes} should be present",
				"Item(s) for DetailsOfMaterialConsumedOfServiceTable {http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatementServiceDetailsOfMaterialConsumeda} should be present",
				"should also be present in ELR 100340-Abridged cost statement of manufactured product. For context Id - 'D0_MP1_Utility1'",
				"Sum of 'CostOfUtilitiesConsumed' on DetailsOfUtilitiesOfManufacturedProductAxis should be equal to 'CostOfUtilitiesConsumed' on IdentificationOfManufacturedProductOrServiceAxis for [1]" };
		// Fragments that only CAR2019's faulty sample must give; the first is a footnote whose
		// HTML holds a font element that the HTML schema rejects.
		String[] car2019 = { " Footnote content at element 'NetWorth' has the following errors [footnote label:note1]: cvc-complex-type.2.4.a: Invalid content was found starting with element '{\"http://www.welrono.gov.in/XBRL/HTML\":font}'",
				"Element 'ShareCapital' is not present - Required for Indian Company",
				"Element SRNNumberOfForm23CFormCRA2Additional2 should be of 9 digits.",
				"'DateOfSigningCostAuditReportAndAnnexureByCostAuditor' should be greater than or equal to 'DateOfBoardOfDirectorsMeetingInWhichAnnexureToCostAuditReportWasApproved'",
				"Element 'CapitalEmployed' is required - Not present",
				"Since table TypesOfIndirectTaxesOfCompanyTable is present , so items should be present for child members",
				"Items for table 'DetailsOfUtilitiesOfManufacturedProductTable' are required to be entered since sum of 'CostOfUtilitiesConsumed' is greater than zero",
				"Summation of value for all dimensional members of 'InterestPenaltyFinesPaidByCompany' [5000] should be equal to value of 'InterestPenaltyFinesPaidByCompany'[3000]" };
		// Both later taxonomies share the calculation, Boolean, CIN, HTML, unused context,
		// dimensional validity and sum fragments, and each then adds its own list.
		for (String taxonomy : new String[] { "CAR2015", "CAR2019" }) {
			List<String> messages = validate(taxonomy, taxonomy + "-faulty");
			assertReported(messages,
					"Element CostOfProductionOrOperationsOfGoodsOrServicesSold: Specified Value=700000: Expected Value=600000",
					"'yes' is not a valid value for 'boolean'", "values given: [U27200MH2005PTC11111X]", "CostAccountingPolicyExplanatory" + html, unused,
					"Context ID = D0 is not dimensionally valid for element NameOfMemberSigningReport",
					"For 'CostAccountingPolicyAbstract' elements [DisclosureRegardingIdentificationOfCostCentresCostObjectsAndCostDriversExplanatory,",
					"Sum of 'CostOfIndustrySpecificOperatingExpenses' on DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis should be equal to");
			assertReported(messages, taxonomy.equals("CAR2015") ? car2015 : car2019);
		}
	}

	/**
	 * The wrong taxonomy shows in the schemaRef message and in correctTaxonomySelected turning
	 * false, not in a failure to load.
	 */
	@Test
	public void schemaRefOfAnotherTaxonomyIsReported() {
		// A CAR2012 instance validated as COM2012: both 2012 schemas load, the reference is wrong.
		assertReported(validate("COM2012", "CAR2012-good"), "The value of xlink:href attribute in 'schemaRef' element must be");
		assertFalse(starter.correctTaxonomySelected);
	}

	/**
	 * savePdf writes the filing the Starter validated last, so the CAR2019 sample is validated
	 * first.
	 */
	@Test
	public void savePdfWritesThePdfOfTheValidatedInstance() throws Exception {
		validate("CAR2019", "CAR2019-good");
		File pdf = File.createTempFile("CAR2019-good", ".pdf");
		pdf.deleteOnExit();
		starter.savePdf(pdf);
		// PdfReader numbers pages from 1, so the loop runs to getNumberOfPages inclusive and joins
		// the text of every page.
		PdfReader reader = new PdfReader(pdf.getPath());
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		StringBuilder text = new StringBuilder();
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(extractor.getTextFromPage(page));
		}
		// NameOfService is given only in the rows of the service's typed axis member.
		assertTrue(text.toString(), text.toString().contains("Name of serviceJob work on steel products"));
	}
}
