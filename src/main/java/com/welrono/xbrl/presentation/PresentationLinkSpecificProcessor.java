/*
 * initTaxonomySet turns the parent-child arcs in the inherited linkToFromMaps (role -> arcrole ->
 * parent UID -> arcs) into one forest per role, which getPtRoleNodes hands to readers; the forests
 * are rebuilt from scratch on each call. startProcessing indexes the instance by id, then reads
 * each footnote link in two passes: locators and footnotes first, arcs after. Each fact–footnote
 * pair is filed in both footnote maps, which share the same ResourceModel objects.
 * clearInstanceMap empties both maps between instances, while the trees stay.
 */
package com.welrono.xbrl.presentation;

import com.welrono.xbrl.LinkSpecificProcessor;
import com.welrono.xbrl.LinkSpecificProcessorHelper;
import com.welrono.xbrl.ResourceModel;
import com.welrono.xbrl.ToDetails;
import com.welrono.xbrl.ValidationException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds the presentation trees of every link role from the parent-child arcs of the
 * presentationLink elements, and collects the footnotes that the instance links to its facts.
 */
public class PresentationLinkSpecificProcessor extends LinkSpecificProcessorHelper implements
		LinkSpecificProcessor, Serializable {

	private static final String LINK_NS = "http://www.xbrl.org/2003/linkbase";
	private static final String XLINK_NS = "http://www.w3.org/1999/xlink";
	private static final String PARENT_CHILD = "http://www.xbrl.org/2003/arcrole/parent-child";

	// link role -> root concept UID -> root node; roots in document order of their first arc
	private HashMap<String, HashMap<String, PresentationTreeNode>> ptRoleNodes
		= new HashMap<String, HashMap<String, PresentationTreeNode>>();

	// fact -> footnote label (the xlink:to of the footnoteArc) -> footnotes
	private HashMap<Element, HashMap<String, ArrayList<ResourceModel>>> instanceElementFootnoteMap
		= new HashMap<Element, HashMap<String, ArrayList<ResourceModel>>>();
	/**
	 * Holds the same entries as instanceElementFootnoteMap but is a separate map object.
	 */
	private HashMap<Element, HashMap<String, ArrayList<ResourceModel>>> instanceElementFootnoteMapForValidation
		= new HashMap<Element, HashMap<String, ArrayList<ResourceModel>>>();

	public PresentationLinkSpecificProcessor() {
		// Tells the helper which extended link element this processor handles.
		this.setContainingLinkElement(new QName(LINK_NS, "presentationLink"));
	}

	public HashMap<String, HashMap<String, PresentationTreeNode>> getPtRoleNodes() {
		return ptRoleNodes;
	}

	public HashMap<Element, HashMap<String, ArrayList<ResourceModel>>> getInstanceElementFootnoteMap() {
		return instanceElementFootnoteMap;
	}

	public HashMap<Element, HashMap<String, ArrayList<ResourceModel>>> getInstanceElementFootnoteMapForValidation() {
		return instanceElementFootnoteMapForValidation;
	}

	@Override
	public void initTaxonomySet() throws ValidationException {
		// Trees from an earlier taxonomy set are dropped first.
		ptRoleNodes.clear();
		for (String role : this.getLinkToFromMaps().keySet()) {
			HashMap<String, ArrayList<ToDetails>> tfMap = this.linkToFromMaps.get(role).get(PARENT_CHILD);
			// Roles without parent-child arcs get no entry at all.
			if (tfMap == null) {
				continue;
			}
			// Collects every arc target in the role; a parent missing from this set is a root. If
			// every parent is also a child, the role maps to an empty root map.
			Set<String> childUIDs = new HashSet<String>();
			for (ArrayList<ToDetails> tos : tfMap.values()) {
				for (ToDetails to : tos) {
					childUIDs.add(to.getToElementUniqueName());
				}
			}
			// A root is a parent that is nobody's child in this role.
			ArrayList<String> rootUIDs = new ArrayList<String>();
			for (String from : tfMap.keySet()) {
				if (!childUIDs.contains(from)) {
					rootUIDs.add(from);
				}
			}
			// Roots are ordered by the first arc in each root's list: by document order within a
			// file, and by document URI across files.
			rootUIDs.sort(new Comparator<String>() {
				public int compare(String a, String b) {
					return compareDocumentOrder(tfMap.get(a).get(0).getArcElement(), tfMap.get(b).get(0).getArcElement());
				}
			});
			// The LinkedHashMap keeps this sorted order for readers that iterate values().
			HashMap<String, PresentationTreeNode> roots = new LinkedHashMap<String, PresentationTreeNode>();
			for (String rootUID : rootUIDs) {
				// Roots have no preferred label, since no arc leads to them.
				PresentationTreeNode root = new PresentationTreeNode(rootUID, null);
				addChildren(root, tfMap);
				roots.put(rootUID, root);
			}
			ptRoleNodes.put(role, roots);
		}
	}

	private void addChildren(PresentationTreeNode parent, HashMap<String, ArrayList<ToDetails>> tfMap) {
		ArrayList<ToDetails> tos = tfMap.get(parent.getUniqueID());
		if (tos == null) {
			return;
		}
		// The sort is stable, so arcs of equal order stay in the order they were read.
		ArrayList<ToDetails> sorted = new ArrayList<ToDetails>(tos);
		// Sorting a copy leaves the stored arc list in reading order. For example, arcs X, Y, Z
		// read with orders 2, 1, 1 become Y, Z, X.
		sorted.sort(Comparator.comparingDouble(ToDetails::getOrder));
		for (ToDetails to : sorted) {
			// getAttribute returns an empty string for a missing attribute, which is stored here
			// as null.
			String preferredLabel = to.getArcElement().getAttribute("preferredLabel");
			PresentationTreeNode child = new PresentationTreeNode(to.getToElementUniqueName(),
					preferredLabel.length() > 0 ? preferredLabel : null);
			parent.getChildren().add(child);
			// A concept reached through two parents gets a separate subtree under each.
			addChildren(child, tfMap);
		}
	}

	private static int compareDocumentOrder(Element a, Element b) {
		if (a == b) {
			return 0;
		}
		// Across files, document URIs compare as strings, and a missing URI compares as "null".
		if (a.getOwnerDocument() != b.getOwnerDocument()) {
			return String.valueOf(a.getOwnerDocument().getDocumentURI())
					.compareTo(String.valueOf(b.getOwnerDocument().getDocumentURI()));
		}
		// Within one document, the result is -1 when b follows a and 1 otherwise.
		return (a.compareDocumentPosition(b) & Node.DOCUMENT_POSITION_FOLLOWING) != 0 ? -1 : 1;
	}

	@Override
	public void afterInitTaxonomySet() throws ValidationException {
	}

	/**
	 * Reads every link:footnoteLink of the instance: each footnoteArc links the facts located by
	 * its from label to the footnotes carrying its to label.
	 */
	@Override
	public void startProcessing(Document instanceDocument) throws ValidationException {
		HashMap<String, Element> elementsById = new HashMap<String, Element>();
		// Elements with an id are indexed first because footnote locators point at facts by id; a
		// repeated id keeps the last element.
		NodeList all = instanceDocument.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			if (e.hasAttribute("id")) {
				elementsById.put(e.getAttribute("id"), e);
			}
		}
		NodeList links = instanceDocument.getElementsByTagNameNS(LINK_NS, "footnoteLink");
		for (int i = 0; i < links.getLength(); i++) {
			Element link = (Element) links.item(i);
			HashMap<String, ArrayList<Element>> factsByLabel = new HashMap<String, ArrayList<Element>>();
			HashMap<String, ArrayList<Element>> footnotesByLabel = new HashMap<String, ArrayList<Element>>();
			ArrayList<Element> arcs = new ArrayList<Element>();
			// Only direct children in the link namespace are read. Arcs are resolved after the
			// whole link is read, so their position among locators and footnotes does not matter.
			for (Node n = link.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n.getNodeType() != Node.ELEMENT_NODE || !LINK_NS.equals(n.getNamespaceURI())) {
					continue;
				}
				Element child = (Element) n;
				String label = child.getAttributeNS(XLINK_NS, "label");
				if (child.getLocalName().equals("loc")) {
					String href = child.getAttributeNS(XLINK_NS, "href");
					// The part after '#' is taken as the id; an href without '#' is used whole.
					Element fact = elementsById.get(href.substring(href.indexOf('#') + 1));
					if (fact == null) {
						// An unresolved locator is reported and skipped, and the rest of the link
						// is still processed.
						this.linkBaseModel.reportError("The footnote locator '" + href + "' points to no element of the instance");
						continue;
					}
					factsByLabel.computeIfAbsent(label, k -> new ArrayList<Element>()).add(fact);
				} else if (child.getLocalName().equals("footnote")) {
					footnotesByLabel.computeIfAbsent(label, k -> new ArrayList<Element>()).add(child);
				} else if (child.getLocalName().equals("footnoteArc")) {
					arcs.add(child);
				}
			}
			for (Element arc : arcs) {
				String from = arc.getAttributeNS(XLINK_NS, "from");
				String to = arc.getAttributeNS(XLINK_NS, "to");
				ArrayList<Element> facts = factsByLabel.get(from);
				ArrayList<Element> footnotes = footnotesByLabel.get(to);
				// An arc whose from or to label has no locator or footnote adds nothing.
				if (facts == null || footnotes == null) {
					continue;
				}
				for (Element fact : facts) {
					for (Element footnote : footnotes) {
						// A new ResourceModel is made for each fact and footnote pair and filed
						// under the arc's to label in both maps.
						ResourceModel resource = new ResourceModel(footnote, to);
						addFootnote(instanceElementFootnoteMap, fact, to, resource);
						addFootnote(instanceElementFootnoteMapForValidation, fact, to, resource);
					}
				}
			}
		}
	}

	private static void addFootnote(HashMap<Element, HashMap<String, ArrayList<ResourceModel>>> map,
			Element fact, String label, ResourceModel resource) {
		map.computeIfAbsent(fact, k -> new HashMap<String, ArrayList<ResourceModel>>())
				.computeIfAbsent(label, k -> new ArrayList<ResourceModel>()).add(resource);
	}

	@Override
	public void clearInstanceMap() {
		// Only instance data is cleared; ptRoleNodes stays for the next instance.
		instanceElementFootnoteMap.clear();
		instanceElementFootnoteMapForValidation.clear();
	}
}
