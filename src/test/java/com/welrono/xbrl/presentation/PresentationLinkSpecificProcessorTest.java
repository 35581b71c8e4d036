/*
 * Checks the presentation trees and footnotes that PresentationLinkSpecificProcessor builds from
 * the CAR2015 sample instances. It then checks how child and root nodes are ordered when the
 * processor is fed hand-built arcs directly. load() stores its LinkBaseModel in a static field,
 * which names() uses to turn node UIDs into concept names. Each load() replaces that model. The
 * second test skips loading: it fills the link maps itself and calls initTaxonomySet.
 */
package com.welrono.xbrl.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.ResourceModel;
import com.welrono.xbrl.ToDetails;
import com.welrono.xbrl.light.TaxonomyParser;
import com.welrono.xbrl.light.XBRLProcessorForPDF;

import in.gov.welrono.resources.XBRLToolProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PresentationLinkSpecificProcessorTest {

	/**
	 * Keys into getLinkToFromMaps, which nests role, then arcrole, then parent.
	 */
	private static final String ROLE = "http://www.icmai.in/xbrl/2015-04-01/in-cost-aud/role/GeneralInformation";
	private static final String PARENT_CHILD = "http://www.xbrl.org/2003/arcrole/parent-child";

	/**
	 * Set by each load() and read by names(). Nodes must be named against the model of the load
	 * that built them.
	 */
	private static LinkBaseModel model;

	/**
	 * Order matters: the properties are loaded and the parser prepared before load, and the
	 * processor is added before load so that it receives the presentation arcs.
	 */
	private static PresentationLinkSpecificProcessor load(String instance) throws Exception {
		XBRLToolProperties.loadProperties();
		TaxonomyParser parser = new TaxonomyParser();
		XBRLProcessorForPDF.prepareTaxonomyParser(parser, "CAR2015");
		model = new LinkBaseModel();
		PresentationLinkSpecificProcessor pres = new PresentationLinkSpecificProcessor();
		model.addProcessor(pres);
		model.load(new File("src/test/resources/instances/" + instance).toURI().toString(), parser);
		return pres;
	}

	// concept names when a model is given, else the UIDs themselves
	private static List<String> names(LinkBaseModel model, List<PresentationTreeNode> nodes) {
		List<String> names = new ArrayList<String>();
		for (PresentationTreeNode node : nodes) {
			// A null model makes names() return raw UIDs. The hand-built arcs use plain strings
			// that no model knows.
			names.add(model == null ? node.getUniqueID() : model.getElemUIDDeclMap().get(node.getUniqueID()).getName());
		}
		return names;
	}

	@Test
	public void taxonomyTreesAndInstanceFootnotes() throws Exception {
		PresentationLinkSpecificProcessor pres = load("CAR2015-good.xml");
		// One tree map for each of the 14 roles that have presentation arcs.
		assertEquals(14, pres.getPtRoleNodes().size());
		// The role map's values are root nodes. Their order is asserted, because roots keep the
		// order of their first arc.
		List<PresentationTreeNode> roots = new ArrayList<PresentationTreeNode>(pres.getPtRoleNodes().get(ROLE).values());
		assertEquals(Arrays.asList("GeneralInformationAbstract"), names(model, roots));
		List<String> children = names(model, roots.get(0).getChildren());
		assertEquals(22, children.size());
		assertEquals(Arrays.asList("NameOfCompany", "CorporateIdentityNumberOrForeignCompanyRegistrationNumber"), children.subList(0, 2));
		assertEquals("DisclosureOfGeneralInformationAboutCompanyTextBlock", children.get(21));

		// Exactly one fact, ShareCapital, has footnotes. Its notes are keyed by footnote label,
		// and both maps share those keys.
		assertEquals(1, pres.getInstanceElementFootnoteMap().size());
		Element fact = pres.getInstanceElementFootnoteMap().keySet().iterator().next();
		assertEquals("ShareCapital", fact.getLocalName());
		HashMap<String, ArrayList<ResourceModel>> notes = pres.getInstanceElementFootnoteMap().get(fact);
		HashMap<String, ArrayList<ResourceModel>> notesForValidation = pres.getInstanceElementFootnoteMapForValidation().get(fact);
		assertEquals(notes.keySet(), notesForValidation.keySet());
		ResourceModel note = notesForValidation.get("note1").get(0);
		assertEquals("note1", note.getLabel());
		assertEquals("Includes <b>bonus shares</b> issued during the year.", note.getResourceElement().getTextContent());

		// The faulty instance has no footnote links, so both footnote maps stay empty. This call
		// also replaces the static model.
		PresentationLinkSpecificProcessor noFootnotes = load("CAR2015-faulty.xml");
		assertTrue(noFootnotes.getInstanceElementFootnoteMap().isEmpty());
		assertTrue(noFootnotes.getInstanceElementFootnoteMapForValidation().isEmpty());
	}

	/** Arcs written out of order: children follow the order attribute, roots their first arc. */
	@Test
	public void childrenFollowArcOrderAndRootsDocumentOrder() throws Exception {
		// A DOM without namespaces is enough, since the processor here only reads the order and
		// preferredLabel attributes of each arc.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element link = doc.createElement("presentationLink");
		doc.appendChild(link);
		HashMap<String, ArrayList<ToDetails>> tfMap = new HashMap<String, ArrayList<ToDetails>>();
		// parent, child, order, preferredLabel, in document order
		String[][] arcs = { { "R2", "C", "1", null }, { "R1", "B", "3", null }, { "R1", "A", "1", "http://www.xbrl.org/2003/role/terseLabel" },
				{ "R1", "D", "2", null } };
		// Arcs are appended to the link in array order, so document order matches the array. Each
		// one becomes a ToDetails under its parent key.
		for (String[] a : arcs) {
			Element arc = doc.createElement("presentationArc");
			arc.setAttribute("order", a[2]);
			if (a[3] != null) {
				arc.setAttribute("preferredLabel", a[3]);
			}
			link.appendChild(arc);
			tfMap.computeIfAbsent(a[0], k -> new ArrayList<ToDetails>()).add(new ToDetails(a[1], arc, null));
		}
		PresentationLinkSpecificProcessor pres = new PresentationLinkSpecificProcessor();
		// Filling the role and arcrole maps directly stands in for load, and initTaxonomySet then
		// builds the trees from them.
		pres.getLinkToFromMaps().put(ROLE, new HashMap<String, HashMap<String, ArrayList<ToDetails>>>());
		pres.getLinkToFromMaps().get(ROLE).put(PARENT_CHILD, tfMap);
		pres.initTaxonomySet();
		List<PresentationTreeNode> roots = new ArrayList<PresentationTreeNode>(pres.getPtRoleNodes().get(ROLE).values());
		// R2 comes before R1 because R2's arc comes first in the document, whatever order the
		// HashMap iterates its parents in.
		assertEquals(Arrays.asList("R2", "R1"), names(null, roots));
		PresentationTreeNode r1 = roots.get(1);
		// R1's children sort by the order attribute: A is 1, D is 2 and B is 3. Their document
		// order would have been B, A, D.
		assertEquals(Arrays.asList("A", "D", "B"), names(null, r1.getChildren()));
		// preferredLabel is taken from the arc, and is null when the arc has none.
		assertEquals("http://www.xbrl.org/2003/role/terseLabel", r1.getChildren().get(0).getPreferredLabel());
		assertEquals(null, r1.getChildren().get(1).getPreferredLabel());
	}
}
