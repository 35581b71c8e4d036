/*
 * Loads a sample instance through LinkBaseModel with a CAR2015 taxonomy parser, then checks
 * contexts, units, fact values, labels, recorded errors and calculation pairing. Processors are
 * added before load, so the model hands them the arcs of the links they claim. parser() loads the
 * tool properties before preparing the parser. One test instead uses a bare TaxonomyParser, so the
 * instance's schema reference has no local copy and the problem is recorded as an error rather
 * than thrown.
 */
package com.welrono.xbrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.light.TaxonomyParser;
import com.welrono.xbrl.light.XBRLProcessorForPDF;
import com.welrono.xbrl.presentation.LabelLinkSpecificProcessor;
import in.gov.welrono.resources.XBRLToolProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Loading the CAR2015 taxonomy and its sample instances through LinkBaseModel.
 */
public class LinkBaseModelTest {

	/**
	 * Keys into a processor's linkToFromMaps, which nests role, then arcrole, then the UID of the
	 * from concept.
	 */
	private static final String ROLE = "http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/FinancialPositionAndRatioAnalysis";
	private static final String SUMMATION = "http://www.xbrl.org/2003/arcrole/summation-item";

	/** Collects the calculation arcs the model routes to it. */
	private static class CalculationArcs extends LinkSpecificProcessorHelper implements LinkSpecificProcessor {
		CalculationArcs() {
			setContainingLinkElement(new QName("http://www.xbrl.org/2003/linkbase", "calculationLink"));
		}

		public void initTaxonomySet() {
		}

		public void afterInitTaxonomySet() {
		}

		public void startProcessing(Document instanceDocument) {
		}

		public void clearInstanceMap() {
		}
	}

	private static TaxonomyParser parser() throws Exception {
		XBRLToolProperties.loadProperties();
		TaxonomyParser parser = new TaxonomyParser();
		XBRLProcessorForPDF.prepareTaxonomyParser(parser, "CAR2015");
		return parser;
	}

	private static String instance(String name) {
		// load takes a URI string, and an absolute file gives a complete file: URI.
		return new File("src/test/resources/instances/" + name).getAbsoluteFile().toURI().toString();
	}

	/**
	 * Finds a concept's UID by scanning the declaration map by name and returns the first match in
	 * the map's iteration order. If no declaration has the name, the test fails.
	 */
	private static String uid(LinkBaseModel model, String name) {
		for (Map.Entry<String, XSElementDecl> e : model.getElemUIDDeclMap().entrySet()) {
			if (e.getValue().getName().equals(name)) {
				return e.getKey();
			}
		}
		throw new AssertionError("no declaration of " + name);
	}

	@Test
	public void goodInstanceLoadsContextsUnitsFactsAndLabels() throws Exception {
		LinkBaseModel model = new LinkBaseModel();
		LabelLinkSpecificProcessor labels = new LabelLinkSpecificProcessor();
		model.addProcessor(labels);
		model.load(instance("CAR2015-good.xml"), parser());

		// Comparing with an empty ArrayList checks both that the list is empty and that it is a
		// List.
		assertEquals(new ArrayList<String>(), model.getErrors());

		ContextModel d0 = model.getContextMap().get("D0");
		// A context with no scenario has a null viewScenario, not an empty one.
		assertNull(d0.viewScenario);
		assertEquals(new ContextModel.Period("2023-04-01", "2024-03-31", null), d0.getPeriod());
		assertEquals("U27100MH2010PLC123456", d0.getEntity().getIdentifier());
		ContextModel rp1 = model.getContextMap().get("D0_RP1");
		assertEquals("SaleOfGoodsMember", rp1.viewScenario.explicitDimension.get("NatureOfRelatedPartyTransactionsAxis"));
		// The typed axis's domain members print as "[1]", meaning one member whose value is 1.
		assertEquals("[1]", rp1.viewScenario.typedDimension.get("NameOfRelatedPartyAxis").domainMembers.values().toString());
		assertNotNull(model.getUnitModelMap().get("INR"));

		String shareCapital = uid(model, "ShareCapital");
		HashMap<UnitContextPair, ArrayList<Element>> facts = model.getElementsForXSDElementUniqueID(shareCapital);
		// The lookup only works if UnitContextPair equality matches the keys the model built, from
		// context id, context and unit.
		UnitContextPair i0 = new UnitContextPair("I0", model.getContextMap().get("I0"), model.getUnitModelMap().get("INR"));
		Element fact = facts.get(i0).get(0);
		assertEquals(1000000.0, model.getValueForElement(model.getValImpl(), fact), 0);

		String name = uid(model, "NameOfCompany");
		Element nameFact = model.getElementsForXSDElementUniqueID(name).values().iterator().next().get(0);
		// A non-numeric fact such as a text value gives null from getValueForElement.
		assertNull(model.getValueForElement(model.getValImpl(), nameFact));
		// The label map nests language, then concept UID, then label role.
		assertEquals("Name of company", labels.getFromLabelMap().get("en").get(name).get("http://www.xbrl.org/2003/role/label"));
	}

	@Test(expected = ValidationException.class)
	public void unreadableInstanceStopsTheLoad() throws Exception {
		new LinkBaseModel().load(instance("missing.xml"), parser());
	}

	@Test
	public void unmappedSchemaRefIsReportedNotFetched() throws Exception {
		LinkBaseModel model = new LinkBaseModel();
		model.load(instance("CAR2015-good.xml"), new TaxonomyParser());
		assertTrue(model.getErrors().toString(), model.getErrors().get(0).startsWith(
				"No local copy of https://www.welrono.gov.in/V3XBRL/2015/04/01/Taxonomy/CAR/in-cost-aud-2015-04-01.xsd"));
		// The unmapped schema must be the only error. Further errors from the failed taxonomy
		// would change this count.
		assertEquals(1, model.getErrors().size());
	}

	@Test
	public void fromToMapPairsTotalWithChildrenOfItsContext() throws Exception {
		LinkBaseModel model = new LinkBaseModel();
		CalculationArcs arcs = new CalculationArcs();
		model.addProcessor(arcs);
		model.load(instance("CAR2015-good.xml"), parser());
		String netWorth = uid(model, "NetWorth");
		// NetWorth has two summation children in this role.
		List<ToDetails> tos = arcs.getLinkToFromMaps().get(ROLE).get(SUMMATION).get(netWorth);
		assertEquals(2, tos.size());

		// Maps each NetWorth fact to its child facts in the same context. Size 2 means two total
		// facts, one per context.
		HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>> map = model.getFromToMap(netWorth, tos);
		assertEquals(2, map.size());
		for (Element total : map.keySet()) {
			double sum = 0;
			for (ToElementsWithWeightAndOrder child : map.get(total)) {
				assertEquals(total.getAttribute("contextRef"), child.getElement().getAttribute("contextRef"));
				// The weighted sum of the children must equal the total exactly, with a delta of
				// 0.
				sum += child.getWeight() * model.getValueForElement(model.getValImpl(), child.getElement());
			}
			assertEquals(2, map.get(total).size());
			assertEquals(model.getValueForElement(model.getValImpl(), total), sum, 0);
		}
	}
}
