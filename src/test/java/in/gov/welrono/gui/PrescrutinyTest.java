/*
 * Runs pre-scrutiny and the tool version check through a Starter against an ApiGateway started on
 * a port the system picks. start points the static token and service URLs of XBRLToolProperties at
 * that gateway before building the Starter on the Swing thread. Each test calls starter.validate
 * before starter.prescrutiny, then reads the static results of XBRLCARResponseProcessor and the
 * last JSON request the gateway received. Tests that point the URLs at another gateway restore
 * them in finally, since every later test shares them.
 */
package in.gov.welrono.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syritix.prescrutiny.PrescrutinyServiceCARV2;
import com.syritix.prescrutiny.XBRLCARResponseProcessor;

import in.gov.welrono.business.BaseBusinessObjectForPrescrutinyDto;
import in.gov.welrono.business.BusinessValidator;
import in.gov.welrono.business.Prescrutiny;
import in.gov.welrono.resources.ToolConstants;
import in.gov.welrono.resources.XBRLToolProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import javax.swing.SwingUtilities;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.ApiGateway;

/**
 * Pre-scrutiny (J4) and the start-up version check (J1) through the Starter, against the API
 * gateway stand-in on a free localhost port.
 */
public class PrescrutinyTest {

	private static ApiGateway gateway;
	private static Starter starter;

	@BeforeClass
	public static void start() throws Exception {
		XBRLToolProperties.loadProperties();
		// Port 0 lets the system choose a free port; with null as the version, checkToolVersion
		// reports the tool as current, as versionCheckReadsTheGatewaysVersion asserts.
		gateway = ApiGateway.start(0, null);
		pointAt(gateway);
		SwingUtilities.invokeAndWait(() -> starter = new Starter());
	}

	@AfterClass
	public static void stop() {
		gateway.stop();
	}

	/**
	 * Both URLs are static fields read by later calls, so after this every token request and
	 * service call goes to g until the URLs are pointed elsewhere.
	 */
	private static void pointAt(ApiGateway g) {
		XBRLToolProperties.tokenURL = "http://localhost:" + g.getPort() + "/token";
		XBRLToolProperties.wso2EndPointDomainURL = "http://localhost:" + g.getPort() + "/";
	}

	private static File sample(String taxonomy) {
		return new File("src/test/resources/instances/" + taxonomy + "-good.xml");
	}

	@Test
	public void versionCheckReadsTheGatewaysVersion() throws Exception {
		assertEquals("This is the current version of the tool (" + XBRLToolProperties.toolVersion + ").", Starter.checkToolVersion());
		// A second gateway reporting the tool's own version with .1 appended must be announced as
		// a newer version.
		ApiGateway newer = ApiGateway.start(0, XBRLToolProperties.toolVersion + ".1");
		try {
			pointAt(newer);
			assertTrue(Starter.checkToolVersion(), Starter.checkToolVersion().startsWith("A newer version of the tool (" + XBRLToolProperties.toolVersion + ".1)"));
		} finally {
			newer.stop();
			pointAt(gateway);
		}
	}

	@Test
	public void goodSamplesPassPrescrutinyWithTheirOwnRequest() throws Exception {
		// An EV flag of 1, no processing error and an empty error list together mean the sample
		// passed; the request checks below read what the gateway received last.
		for (String taxonomy : Starter.TAXONOMIES) {
			starter.validate(taxonomy, sample(taxonomy));
			String text = starter.prescrutiny();
			assertFalse(taxonomy, XBRLCARResponseProcessor.procError);
			assertEquals(taxonomy + ": " + text, 1, XBRLCARResponseProcessor.evFlag);
			assertTrue(taxonomy + ": " + text, XBRLCARResponseProcessor.getErrorList().isEmpty());
			assertTrue(text, text.endsWith("Submission is not restricted."));

			JSONObject request = gateway.getLastRequest();
			assertEquals(taxonomy, request.getJSONObject("serviceRequest").getString("taxType"));
			JSONObject form = request.getJSONObject("mcaCostingXBRLForm");
			assertEquals(taxonomy, "SAMPLE STEEL & ALLOYS LIMITED", form.getString("nameOfCompany"));
			assertEquals(taxonomy, "U27100MH2010PLC123456", form.getString("cin"));
			// Dates are sent month first, as 03/31/2024 for the end of the period shows; the end
			// date is not checked for COM2012.
			assertEquals(taxonomy, "04/01/2023", form.getString("dateOfStartOfReportingPeriod"));
			if (!taxonomy.equals("COM2012")) {
				assertEquals(taxonomy, "03/31/2024", form.getString("dateOfEndOfReportingPeriod"));
			}
			// The expected hash is the lowercase hex SHA-256 of the sample's bytes on disk, two
			// digits per byte from %02x.
			StringBuilder hash = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(sample(taxonomy).toPath()))) {
				hash.append(String.format("%02x", b));
			}
			assertEquals(taxonomy, hash.toString(), form.getString("hashCode"));
			JSONArray products = request.getJSONArray("mcaCostingXBRLProductServiceDetails");
			// The 2012 taxonomies identify a product by its name, the later ones by its CETA code.
			String productKey = taxonomy.equals("COM2012") || taxonomy.equals("CAR2012") ? "productName" : "cetaCodeOfManufacturedProduct";
			assertFalse(taxonomy, products.getJSONObject(0).optString(productKey).isEmpty());
			// optString with a null default gives null only when finYear is absent, so this
			// asserts that the key is sent.
			assertNotNull(products.getJSONObject(0).optString("finYear", null));
		}
	}

	@Test
	public void wrongCinFormRestrictsSubmission() throws Exception {
		File faulty = File.createTempFile("CAR2015-badcin", ".xml");
		faulty.deleteOnExit();
		String xml = new String(Files.readAllBytes(sample("CAR2015").toPath()), StandardCharsets.UTF_8);
		// A CIN of ABC123 must give exactly one error and an EV flag of 0, which restricts
		// submission.
		Files.write(faulty.toPath(), xml.replace("U27100MH2010PLC123456", "ABC123").getBytes(StandardCharsets.UTF_8));
		starter.validate("CAR2015", faulty);
		String text = starter.prescrutiny();
		assertEquals(text, 0, XBRLCARResponseProcessor.evFlag);
		assertEquals("[CIN or FCRN of the company 'ABC123' is not of the CIN or FCRN form.]",
				XBRLCARResponseProcessor.getErrorList().toString());
		assertTrue(text, text.endsWith("Submission is restricted: correct the errors before filing."));
	}

	/**
	 * Writes a temporary copy of the sample with every literal occurrence of from replaced,
	 * deleted when the JVM exits.
	 */
	private static File changed(String taxonomy, String from, String to) throws Exception {
		File file = File.createTempFile(taxonomy + "-changed", ".xml");
		file.deleteOnExit();
		String xml = new String(Files.readAllBytes(sample(taxonomy).toPath()), StandardCharsets.UTF_8);
		Files.write(file.toPath(), xml.replace(from, to).getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void secondFilingIsSentOnItsOwnWithItsFlag() throws Exception {
		// a first filing with three period dates: previous-year balances at the start of the year
		starter.validate("CAR2012", changed("CAR2012", "<xbrli:instant>2023-03-31", "<xbrli:instant>2023-04-01"));
		// The first filing's pre-scrutiny leaves its results in static fields; the second filing
		// below must not carry any of them over.
		starter.prescrutiny();
		starter.validate("CAR2015", sample("CAR2015"));
		// The service is called directly here, not through the Starter, so the taxonomy it reads
		// is set by hand first.
		Prescrutiny.typeOfTaxonomy = "CAR2015";
		assertEquals(1, new PrescrutinyServiceCARV2().serviceXBRLTool(new BaseBusinessObjectForPrescrutinyDto(
				BusinessValidator.getBaseObject(), "hash", ToolConstants.ToolVersion, "CAR2015")).getEVFlag());
		// Every context the service collected belongs to the second filing, so none of the first
		// filing's contexts leaked in.
		assertTrue(PrescrutinyServiceCARV2.conList1.toString(),
				BusinessValidator.getBaseObject().getContexts().keySet().containsAll(PrescrutinyServiceCARV2.conList1.keySet()));
		// share capital at 2024-03-31 and 2023-03-31, each once
		assertEquals(2, gateway.getLastRequest().getJSONArray("mcaCostingXBRLShareCapitalDetails").length());
	}

	/**
	 * The Devanagari name replaces the escaped ampersand name; the copy is written as UTF-8 and
	 * the name must reach the JSON request unchanged.
	 */
	@Test
	public void hindiCompanyNameReachesTheService() throws Exception {
		starter.validate("CAR2019", changed("CAR2019", "Sample Steel &amp; Alloys Limited", "भारत इस्पात लिमिटेड"));
		starter.prescrutiny();
		assertEquals("भारत इस्पात लिमिटेड", gateway.getLastRequest().getJSONObject("mcaCostingXBRLForm").getString("nameOfCompany"));
	}

	@Test
	public void stoppedGatewayIsReportedAsNotReached() throws Exception {
		// Starting and then stopping a gateway leaves a port nothing listens on, so both
		// pre-scrutiny and the version check must report that the service was not reached.
		ApiGateway stopped = ApiGateway.start(0, null);
		stopped.stop();
		try {
			pointAt(stopped);
			starter.validate("CAR2019", sample("CAR2019"));
			String text = starter.prescrutiny();
			assertTrue(XBRLCARResponseProcessor.procError);
			assertTrue(text, text.startsWith("The pre-scrutiny service was not reached"));
			assertTrue(Starter.checkToolVersion().startsWith("The tool version could not be checked"));
		} finally {
			pointAt(gateway);
		}
	}
}
