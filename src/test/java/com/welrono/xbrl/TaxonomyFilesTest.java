package com.welrono.xbrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.xerces.dom.DOMInputImpl;
import org.apache.xerces.jaxp.validation.XMLSchemaFactory;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * The taxonomy files under Taxonomies/ and the sample instances: each entry schema loads with its
 * imports through Xerces, its linkbases and the good sample validate against it, the faulty sample
 * fails where its comment says (a fact of a wrong type, an HTML element the HTML schema does not
 * allow). Absolute schema URLs are resolved by file name in the taxonomy folder, as
 * XBRLProcessorForPDF.prepareTaxonomyParser maps them.
 */
public class TaxonomyFilesTest {

	private static final String[][] TAXONOMIES = {
			// code, folder, entry schema, value of the wrong-type fact in the faulty sample
			{ "CAR2012", "CostingTaxonomy2012", "in-cost-aud-2012-09-07", "abc" },
			{ "COM2012", "CostingTaxonomy2012", "in-cost-com-2012-09-07", "31/08/2024" },
			{ "CAR2015", "CostingTaxonomy2015", "in-cost-aud-2015-04-01", "yes" },
			{ "CAR2019", "CostingTaxonomy2019", "in-cost-aud-2018-04-01", "yes" } };

	private static class Errors implements ErrorHandler {
		final List<String> list = new ArrayList<String>();

		public void warning(SAXParseException e) {
		}

		public void error(SAXParseException e) {
			list.add(e.getMessage());
		}

		public void fatalError(SAXParseException e) {
			list.add(e.getMessage());
		}
	}

	private static Schema loadTaxonomy(final File folder, String entry, Errors errors) throws Exception {
		SchemaFactory factory = new XMLSchemaFactory();
		factory.setErrorHandler(errors);
		// an absolute URL resolves to the local file of the same name, never to the network
		factory.setResourceResolver((type, namespaceURI, publicId, systemId, baseURI) -> {
			if (systemId == null || !systemId.startsWith("http")) {
				return null;
			}
			File local = new File(folder, systemId.substring(systemId.lastIndexOf('/') + 1));
			assertTrue("no local copy of " + systemId, local.isFile());
			return new DOMInputImpl(publicId, local.toURI().toString(), baseURI);
		});
		return factory.newSchema(new File(folder, entry + ".xsd"));
	}

	private static List<String> validate(Schema schema, File file) throws Exception {
		Errors errors = new Errors();
		Validator validator = schema.newValidator();
		validator.setErrorHandler(errors);
		validator.validate(new StreamSource(file));
		return errors.list;
	}

	/** The text of each fact wrapped and validated as BusinessValidator does for string facts. */
	private static List<String> validateHtml(File instance) throws Exception {
		SchemaFactory factory = new XMLSchemaFactory();
		Schema html;
		try (InputStream in = TaxonomyFilesTest.class.getResourceAsStream("/in/gov/welrono/resources/compliantHRML.xsd")) {
			html = factory.newSchema(new StreamSource(in));
		}
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Element root = dbf.newDocumentBuilder().parse(instance).getDocumentElement();
		List<String> errors = new ArrayList<String>();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNamespaceURI().startsWith("http://www.ic")) {
				String drawing = "<!DOCTYPE div [<!ENTITY nbsp \"&#x20;\">]><div xmlns=\"http://www.welrono.gov.in/XBRL/HTML\">"
						+ n.getTextContent().replaceAll("&", "&amp;") + "</div>";
				Errors e = new Errors();
				Validator validator = html.newValidator();
				validator.setErrorHandler(e);
				validator.validate(new StreamSource(new ByteArrayInputStream(drawing.getBytes(StandardCharsets.UTF_8))));
				for (String message : e.list) {
					errors.add(n.getLocalName() + ": " + message);
				}
			}
		}
		return errors;
	}

	@Test
	public void taxonomiesLoadAndSamplesValidate() throws Exception {
		for (String[] t : TAXONOMIES) {
			File folder = new File("Taxonomies", t[1]);
			Errors schemaErrors = new Errors();
			Schema schema = loadTaxonomy(folder, t[2], schemaErrors);
			assertEquals(t[0] + " schema errors", "[]", schemaErrors.list.toString());
			for (String linkbase : new String[] { "presentation", "label", "calculation", "definition" }) {
				File file = new File(folder, t[2] + "-" + linkbase + ".xml");
				assertEquals(file.getName(), "[]", validate(schema, file).toString());
			}

			File good = new File("src/test/resources/instances/" + t[0] + "-good.xml");
			assertEquals(good.getName(), "[]", validate(schema, good).toString());
			assertEquals(good.getName() + " HTML", "[]", validateHtml(good).toString());

			File faulty = new File("src/test/resources/instances/" + t[0] + "-faulty.xml");
			List<String> errors = validate(schema, faulty);
			assertTrue(faulty.getName() + ": " + errors, !errors.isEmpty() && errors.get(0).contains("'" + t[3] + "'"));
			assertTrue(faulty.getName() + " HTML", !validateHtml(faulty).isEmpty());
		}
	}
}
