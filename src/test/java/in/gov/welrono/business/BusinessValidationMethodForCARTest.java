package in.gov.welrono.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.gov.welrono.gui.Starter;
import in.gov.welrono.resources.XBRLToolProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Business rules (J2) on sample instances changed in a temporary copy, validated through the
 * Starter; a few checks are then called on the validated filing, with the arguments a rule line
 * would give them.
 */
public class BusinessValidationMethodForCARTest {

	/**
	 * One Starter serves every test. Each validate replaces the filing that
	 * BusinessValidator.getBaseObject returns, so a direct check sees the filing of the validate
	 * just before it.
	 */
	private static Starter starter;

	@BeforeClass
	public static void openTool() throws Exception {
		XBRLToolProperties.loadProperties();
		// Swing components are built on the event dispatch thread; invokeAndWait returns only once
		// the starter is assigned.
		SwingUtilities.invokeAndWait(() -> starter = new Starter());
	}

	/** Validates the sample with every match of each regular expression of the pairs replaced. */
	private static List<String> validate(String taxonomy, String sample, String... replacements) throws Exception {
		String xml = new String(Files.readAllBytes(Paths.get("src/test/resources/instances/" + sample + ".xml")), StandardCharsets.UTF_8);
		for (int i = 0; i < replacements.length; i += 2) {
			// In replaceAll, $n in the replacement names a group, so a literal $ or backslash
			// would need quoting.
			String changed = xml.replaceAll(replacements[i], replacements[i + 1]);
			// A pattern that no longer matches the sample fails here, instead of validating the
			// file unchanged.
			assertFalse(replacements[i], changed.equals(xml));
			xml = changed;
		}
		File file = File.createTempFile(sample, ".xml");
		file.deleteOnExit();
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return starter.validate(taxonomy, file);
	}

	/** The pattern of a whole fact line of the element in the context. */
	private static String fact(String element, String context) {
		// The context is a regular expression, so "D0_PG1[^\"]*" matches every context whose id
		// starts with D0_PG1. The match runs through the newline, so the sample must hold one fact
		// per line, and replacing with "" drops the whole line.
		return "<in-cost-(aud|com):" + element + " contextRef=\"" + context + "\"[^\n]*\n";
	}

	/** The pattern of the typed member of the context, kept as $1 without it. */
	private static String typedMemberOf(String context) {
		// Without DOTALL, "." stops at a line end, so the context id and its typed member must be
		// on one line. The reluctant .*? stops at the first typedMember after the id.
		return "(id=\"" + context + "\".*?)<xbrldi:typedMember.*?</xbrldi:typedMember>";
	}

	private static String companyCostOfMaterials(String context, String value) {
		return companyCost("CostOfMaterialsConsumed", context, value);
	}

	/**
	 * The trailing newline keeps inserted facts one per line, so fact() can still match them.
	 */
	private static String companyCost(String element, String context, String value) {
		return "<in-cost-aud:" + element + " contextRef=\"" + context + "\" unitRef=\"INR\" decimals=\"0\">" + value
				+ "</in-cost-aud:" + element + ">\n";
	}

	/**
	 * With reported true, every fragment must appear in some message; with false, none may.
	 */
	private static void assertReported(List<String> messages, boolean reported, String... fragments) {
		for (String fragment : fragments) {
			assertEquals(fragment + " in " + messages, reported, messages.stream().anyMatch(m -> m.contains(fragment)));
		}
	}

	/**
	 * Code 7208 is checked before 7207 and is complete; 7207 lacks its name (first in the current
	 * year, then in the previous year), its operating ratio and unit, a material row of 7207 lacks
	 * its nature after a complete one, and its utilities and industry specific rows lack their
	 * description. Each check keeps what it found to one code or row, so 7207 is reported, also
	 * by the 100340 check of the previous year, where 7208 lacks most of its items. The company's
	 * own costs (no scenario) stop none of the 100340a-c checks, nor does its cost of materials
	 * carry the member of the row before it (Material2, 7208's only row) into the order check of
	 * the previous year, where Material1 would then be missing.
	 */
	@Test
	public void laterIncompleteProductGroupsAndRowsAreReported() throws Exception {
		String code = "ProductOrActivityGroupCode [7207] are required for ";
		assertReported(validate("CAR2012", "CAR2012-good", fact("NameOfProductOrActivityGroup", "D0_PG1[^\"]*"), ""), true,
				code + "current year on role '[100330]");
		// "$12" is group 1 followed by a literal 2, since the pattern has one group. It turns
		// D0_PG2_Material1's member from Material1 into Material2.
		List<String> messages = validate("CAR2012", "CAR2012-good",
				fact("RatioOfOperatingExpenses", "D0_PG1"), "", fact("UnitOfMeasurementForProductOrActivityGroup", "D0_PG1"), "",
				fact("NameOfProductOrActivityGroup", "D1_PG1"), "",
				"(\"D0_PG2\">)false(</in-cost-aud:WhetherPreviousYearFiguresAreReported)", "$1true$2",
				fact("NatureOfMaterialConsumed", "D0_PG1_Material2"), "",
				fact("DescriptionOfUtilitiesConsumed", "D0_PG1_Utility1"), "",
				fact("DescriptionOfIndustrySpecificElementsOfOperatingExpenses", "D0_PG1_OperatingExpense1"), "",
				"(id=\"D0_PG2_Material1\".*?in-cost-aud:Material)1", "$12",
				"</xbrli:xbrl>", companyCostOfMaterials("D0", "1500000") + companyCostOfMaterials("D1", "1400000")
						+ companyCost("CostOfUtilitiesConsumed", "D0", "360000")
						+ companyCost("CostOfIndustrySpecificOperatingExpenses", "D0", "90000")
						+ "</xbrli:xbrl>");
		assertReported(messages, true, code + "previous year on role '[100330]",
				code + "current year on role '[100340a]", code + "current year on role '[100340b]",
				code + "current year on role '[100340c]", code + "current year on role '[100350]",
				code + "previous year on role '[100350]", code + "current year on role '[100340]",
				code + "previous year on role '[100340]");
		// Renaming that member must not trigger the order check of the previous year.
		assertReported(messages, false, "should be present in sequential order");
	}

	/**
	 * Utility rows of product 1 sum to less than its total; a material row and the industry
	 * specific row of product 1 lost their typed member, so product 1's rows sum to less than
	 * its totals. A previous year without utility rows is no fault.
	 */
	@Test
	public void sumsPerProductMemberAreCompared() throws Exception {
		// Utility1 of product 1 goes from 120000 to 100000. Material2 and OpEx1 of product 1 lose
		// their typed member and keep the rest of their context.
		List<String> messages = validate("CAR2015", "CAR2015-good",
				"(\"D0_MP1_Utility1\" unitRef=\"INR\" decimals=\"0\">)120000", "$1100000",
				typedMemberOf("D0_MP1_Material2"), "$1", typedMemberOf("D0_MP1_OpEx1"), "$1");
		String sum = "' on IdentificationOfManufacturedProductOrServiceAxis for [1]";
		assertReported(messages, true, "For product code [72081000] and member [1] summation of 'CostOfUtilitiesConsumed'",
				"Sum of 'CostOfMaterialsConsumed' on DetailsOfMaterialConsumedOfManufacturedProductAxis should be equal to 'CostOfMaterialsConsumed" + sum,
				"Sum of 'CostOfIndustrySpecificOperatingExpenses' on DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis should be equal to 'CostOfIndustrySpecificOperatingExpenses" + sum);
		String role = "http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/AbridgedCostStatement";
		// A null result means no message. This call checks the previous year, which has no utility
		// rows.
		assertNull(BusinessValidationMethodForCAR.validateSumAccordingtoproductID(BusinessValidator.getBaseObject(), "CostOfUtilitiesConsumed",
				role + "OfManufacturedProduct", "AbridgedCostStatementOfManufacturedProductTable", "CostOfUtilitiesConsumed",
				role + "OfProductGroupDetailsOfUtilitiesb", "DetailsOfUtilitiesOfManufacturedProductTable", "CETACodeOfManufacturedProduct",
				"previous", "COST_AUDIT_REPORT"));
	}

	/** A member in employment signs a compliance report but the member's name is missing. */
	@Test
	public void missingNameOfMemberInEmploymentIsReported() throws Exception {
		// Every ">Practising<" in the sample becomes ">In employment<".
		List<String> messages = validate("COM2012", "COM2012-good", ">Practising<", ">In employment<",
				fact("NameOfMemberSigningReport", "D0"), "");
		assertReported(messages, true, "Element 'NameOfMemberSigningReport' should be equal to the value of element "
				+ "'NameOfCostAccountantOrCostAccountantsFirmWhoHasCertifiedComplianceReportOfCompany'");
	}

	/**
	 * A board meeting date written day first is skipped by the date comparison; the "GTZ"
	 * marker asks for the unit wherever the sales are greater than zero.
	 */
	@Test
	public void dateNotParsedAndGreaterThanZeroMarker() throws Exception {
		// Replaces every occurrence of that date, and drops the unit of product group 2 in D0.
		validate("CAR2012", "CAR2012-good", "2024-08-10", "10/08/2024", fact("UnitOfMeasurementForProductOrActivityGroup", "D0_PG2"), "");
		BaseBusinessObject filing = BusinessValidator.getBaseObject();
		// A null result means the day-first date gave no message, as it was not compared.
		assertNull(BusinessValidationMethodForCAR.isDateGreaterThanEqualForDiffAxis("COST_AUDIT_REPORT", filing,
				"DateOfSigningCostAuditReportAndAnnexureByCostAuditor", "DateOfBoardOfDirectorsMeetingInWhichAnnexureToCostAuditReportWasApproved"));
		String message = BusinessValidationMethodForCAR.mandatoryIfParticularValueIsGivenForDependentTag(filing,
				"UnitOfMeasurementForProductOrActivityGroup", "GTZ", "SalesOfProductOrActivityGroup", "COST_AUDIT_REPORT");
		// The null check comes first, so a missing message fails with the message text instead of
		// a NullPointerException.
		assertTrue(message, message != null && message.startsWith("Element 'UnitOfMeasurementForProductOrActivityGroup' is required, "
				+ "since value of SalesOfProductOrActivityGroup is greater than zero- Not present"));
	}

	/**
	 * The last quarter's cover flag, sector and cost of production are tagged on an excise
	 * context of that quarter, which has no product member and no product table: each table
	 * check reports the table missing for that period, with no member to name, and the sums per
	 * product member still run.
	 */
	@Test
	public void tableMissingForPeriodWithoutProductMembersIsReported() throws Exception {
		// The new context has only an explicit excise member and no typed member; it uses the
		// sample's CIN.
		String quarter = "<xbrli:context id=\"Q4_EX\"><xbrli:entity><xbrli:identifier scheme=\"http://www.welrono.gov.in/CIN\">"
				+ "U27100MH2010PLC123456</xbrli:identifier></xbrli:entity><xbrli:period><xbrli:startDate>2024-01-01</xbrli:startDate>"
				+ "<xbrli:endDate>2024-03-31</xbrli:endDate></xbrli:period><xbrli:scenario><xbrldi:explicitMember dimension="
				+ "\"in-cost-aud:TypesOfIndirectTaxesOfCompanyAxis\">in-cost-aud:ExciseDutyMember</xbrldi:explicitMember></xbrli:scenario></xbrli:context>\n";
		// The context goes before the INR unit, and the facts go before the closing tag.
		List<String> messages = validate("CAR2015", "CAR2015-good", "<xbrli:unit id=\"INR\">", quarter + "<xbrli:unit id=\"INR\">",
				"</xbrli:xbrl>", "<in-cost-aud:WhetherManufacturedProductOrServiceCoveredUnderCostAudit contextRef=\"Q4_EX\">true"
						+ "</in-cost-aud:WhetherManufacturedProductOrServiceCoveredUnderCostAudit>\n"
						+ "<in-cost-aud:SelectSectorForClassifyingManufacturedProductOrService contextRef=\"Q4_EX\">Manufactured Product"
						+ "</in-cost-aud:SelectSectorForClassifyingManufacturedProductOrService>\n"
						+ companyCost("CostOfProductionOrOperationsOfGoodsOrServicesSold", "Q4_EX", "1000") + "</xbrli:xbrl>");
		// An empty list of members is written as "[  ]" with two spaces.
		String members = " for typed-member(s) : [  ]";
		assertReported(messages, true, "'WhetherManufacturedProductOrServiceCoveredUnderCostAudit' is [true]" + members,
				"'SelectSectorForClassifyingManufacturedProductOrService' is 'Manufactured Product'" + members,
				"'CostOfProductionOrOperationsOfGoodsOrServicesSold' is greater than zero" + members);
		assertNull(BusinessValidationMethodForCAR.validateSumBasedOnDomainIDBigDecimal(BusinessValidator.getBaseObject(), "CostOfUtilitiesConsumed",
				"Manufactured Product", "DetailsOfUtilitiesOfManufacturedProductAxis", "CostOfUtilitiesConsumed",
				"IdentificationOfManufacturedProductOrServiceAxis", "current"));
	}

	/** Without any sector selection, the sector sum and the sum per product member pass. */
	@Test
	public void sectorChecksRunWithoutSectorSelection() throws Exception {
		// Each character class picks one digit, and fact() closes the id with a quote, so exactly
		// D0_MP1, D0_MP2, D1_MP1 and D1_MP2 lose their sector fact.
		validate("CAR2015", "CAR2015-good", fact("SelectSectorForClassifyingManufacturedProductOrService", "D[01]_MP[12]"), "");
		BaseBusinessObject filing = BusinessValidator.getBaseObject();
		assertNull(BusinessValidationMethodForCAR.mandateTableIfSumGTZ(filing, "CostOfUtilitiesConsumed", "Manufactured Product",
				"DetailsOfUtilitiesOfManufacturedProductAxis", "DetailsOfUtilitiesOfManufacturedProductTable", "current"));
		assertNull(BusinessValidationMethodForCAR.validateSumBasedOnDomainIDBigDecimal(filing, "CostOfUtilitiesConsumed", "Manufactured Product",
				"DetailsOfUtilitiesOfManufacturedProductAxis", "CostOfUtilitiesConsumed", "IdentificationOfManufacturedProductOrServiceAxis", "current"));
	}
}
