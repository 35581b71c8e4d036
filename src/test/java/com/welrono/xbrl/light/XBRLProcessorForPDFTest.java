package com.welrono.xbrl.light;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import com.welrono.xbrl.ValidationException;
import in.gov.welrono.resources.XBRLToolProperties;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class XBRLProcessorForPDFTest {

	private static final String NS = "http://www.icmai.in/xbrl/2015-04-01/in-cost-aud";

	private static String good() {
		return new File("src/test/resources/instances/CAR2015-good.xml").toURI().toString();
	}

	// text of the PDF with runs of blanks and line ends made one blank
	private static String text(File pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf.getPath());
		StringBuilder text = new StringBuilder();
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		// PdfReader numbers pages from 1.
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			text.append(extractor.getTextFromPage(i)).append(' ');
		}
		reader.close();
		// Whitespace is collapsed so assertions do not depend on where lines break.
		return text.toString().replaceAll("\\s+", " ");
	}

	private static void assertInOrder(String text, String... parts) {
		int at = -1;
		for (String part : parts) {
			// Each part is searched only after the start of the previous match, so order is
			// enforced. A missing part gives -1 and fails.
			int next = text.indexOf(part, at + 1);
			assertTrue("'" + part + "' after position " + at + " in: " + text, next > at);
			at = next;
		}
	}

	@Test
	public void pdfOfGoodInstance() throws Exception {
		XBRLToolProperties.loadProperties();
		File pdf = File.createTempFile("car2015", ".pdf");
		pdf.deleteOnExit();
		HashMap<String, ArrayList<String>> presRolesHypercubes = new HashMap<String, ArrayList<String>>();
		// Maps each presentation role to the table names shown for it.
		presRolesHypercubes.put(NS + "/role/ReconciliationOfIndirectTaxes", new ArrayList<String>(Arrays.asList("TypesOfIndirectTaxesOfCompanyTable")));
		presRolesHypercubes.put(NS + "/role/AbridgedCostStatementOfManufacturedProduct",
				new ArrayList<String>(Arrays.asList("AbridgedCostStatementOfManufacturedProductTable")));
		XBRLProcessorForPDF.runXBRL(good(), pdf.getPath(), new HashMap<String, HashMap<String, HashMap<String, String>>>(),
				new HashMap<String, HashSet<String>>(), presRolesHypercubes, "CAR2015", new HashMap<String, HashMap<String, String>>());
		String text = text(pdf);
		// a simple role: label, then its value; dates, text blocks as text
		assertInOrder(text, "[100100] General information about company", "Name of company", "Sample Steel & Alloys Limited",
				"Date of start of reporting period", "01 Apr 2023", "The company manufactures steel products at its plant in Pune.");
		assertFalse(text.contains("<p>"));
		// numbers by their decimals, latest period first
		assertInOrder(text, "[100370] Value addition and distribution of earnings", "Net revenue from operations of company", "5,000,000", "4,600,000");
		// a table: the axis members head the columns
		assertInOrder(text, "[100380] Reconciliation of indirect taxes", "Assessable value [Member]", "Duties taxes paid by company", "1,250,000");
		// one column per product: the material contexts (250,000 each) have an axis this table lacks
		assertInOrder(text, "[100340] Abridged cost statement of manufactured product", "Cost of materials consumed500,000500,000");
	}

	/** Save PDF (J3) of an instance that has gone since it was validated: the caller learns of it. */
	@Test(expected = ValidationException.class)
	public void unreadableInstanceFailsTheSave() throws Exception {
		XBRLToolProperties.loadProperties();
		File pdf = File.createTempFile("missing", ".pdf");
		pdf.deleteOnExit();
		XBRLProcessorForPDF.runXBRL(new File("src/test/resources/instances/missing.xml").toURI().toString(), pdf.getPath(), null, null, null,
				"CAR2015", null);
	}

	/** The validation run (J2) passes a stream that nothing else closes. */
	@Test
	public void streamOverloadWritesWholePdfAndClosesStream() throws Exception {
		XBRLToolProperties.loadProperties();
		boolean[] closed = { false };
		// close() only records the call, so the bytes stay readable afterwards.
		ByteArrayOutputStream out = new ByteArrayOutputStream() {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		XBRLProcessorForPDF.runXBRL(good(), out, null, null, null, "CAR2015", null);
		assertTrue(closed[0]);
		// ISO-8859-1 maps every byte to one char, so the PDF header and trailer can be checked as
		// text.
		String pdf = out.toString("ISO-8859-1");
		// The trim allows line ends after %%EOF.
		assertTrue(pdf.startsWith("%PDF-") && pdf.trim().endsWith("%%EOF"));
	}
}
