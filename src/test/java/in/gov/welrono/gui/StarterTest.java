package in.gov.welrono.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.gov.welrono.resources.XBRLToolProperties;

import java.io.File;
import java.nio.file.Files;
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

	private static Starter starter;

	@BeforeClass
	public static void openTool() throws Exception {
		XBRLToolProperties.loadProperties();
		SwingUtilities.invokeAndWait(() -> starter = new Starter());
	}

	private static List<String> validate(String taxonomy, String sample) {
		return starter.validate(taxonomy, new File("src/test/resources/instances/" + sample + ".xml"));
	}

	private static void assertReported(List<String> messages, String... fragments) {
		for (String fragment : fragments) {
			assertTrue(fragment + " not in " + messages, messages.stream().anyMatch(m -> m.contains(fragment)));
		}
	}

	@Test
	public void goodSamplesHaveNoErrors() {
		for (String taxonomy : Starter.TAXONOMIES) {
			assertEquals(taxonomy, Collections.emptyList(), validate(taxonomy, taxonomy + "-good"));
			assertTrue(taxonomy, starter.correctTaxonomySelected);
		}
	}

	/**
	 * Each faulty sample gives the faults its comment lists: calculation, schema, CIN (a rule line
	 * for the context identifiers, a Boolean rule with its ${...} filled for the related party
	 * CIN), HTML, an unused context (a rule line) and, in CAR2015 and CAR2019, a context not
	 * dimensionally valid for its fact.
	 */
	@Test
	public void faultySamplesGiveTheirFaults() {
		String unused = "Context with id 'UnusedContext' is never used";
		String html = "' the contained HTML has the following errors";
		assertReported(validate("CAR2012", "CAR2012-faulty"), "Element NetWorth: Specified Value=3600000: Expected Value=3500000",
				"'abc' is not a valid value for 'decimal'", "value for Identifier Scheme is of incorrect format",
				"CostAccountingPolicyExplanatory" + html, unused);
		assertReported(validate("COM2012", "COM2012-faulty"), "Element AmountOfMarginAsPerCostAccounts: Specified Value=250000: Expected Value=200000",
				"'31/08/2024' is not a valid value for 'date'", "CIN of 21 characters such as U27100MH2010PLC123456; values given: [L24100GJ1999PLC22222]",
				"DisclosureRelatingToMaintenanceOfCostRecordsAsPerApplicableCostAccountingRecordsRulesExplanatory" + html, unused);
		for (String taxonomy : new String[] { "CAR2015", "CAR2019" }) {
			assertReported(validate(taxonomy, taxonomy + "-faulty"),
					"Element CostOfProductionOrOperationsOfGoodsOrServicesSold: Specified Value=700000: Expected Value=600000",
					"'yes' is not a valid value for 'boolean'", "values given: [U27200MH2005PTC11111X]", "CostAccountingPolicyExplanatory" + html, unused,
					"Context ID = D0 is not dimensionally valid for element NameOfMemberSigningReport");
		}
	}

	@Test
	public void schemaRefOfAnotherTaxonomyIsReported() {
		// A CAR2012 instance validated as COM2012: both 2012 schemas load, the reference is wrong.
		assertReported(validate("COM2012", "CAR2012-good"), "The value of xlink:href attribute in 'schemaRef' element must be");
		assertFalse(starter.correctTaxonomySelected);
	}

	@Test
	public void savePdfWritesThePdfOfTheValidatedInstance() throws Exception {
		validate("CAR2019", "CAR2019-good");
		File pdf = File.createTempFile("CAR2019-good", ".pdf");
		pdf.deleteOnExit();
		starter.savePdf(pdf);
		byte[] bytes = Files.readAllBytes(pdf.toPath());
		assertTrue(bytes.length > 1000);
		assertEquals("%PDF", new String(bytes, 0, 4, "ISO-8859-1"));
	}
}
