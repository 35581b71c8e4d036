/*
 * Turns the calculation arcs gathered by the helper (role, then arc role, then parent UID, then
 * arc targets) into a per-role index from each child concept to its parents, during
 * initTaxonomySet. arrangeArcs then flattens that index into one sorted ArcModel list stored in
 * the static XBRLProcessorForPDF.ArctoFrom, so it must run after initTaxonomySet. The remaining
 * lifecycle hooks do nothing.
 */
package com.welrono.xbrl.light;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.welrono.xbrl.LinkSpecificProcessor;
import com.welrono.xbrl.LinkSpecificProcessorHelper;
import com.welrono.xbrl.ToDetails;
import com.welrono.xbrl.ValidationException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;

/**
 * Reads the calculation arcs of the taxonomy set (it is registered with the model only when the
 * taxonomy parser loads calculation links) and organizes them by child concept.
 */
public class LinkProcessor extends LinkSpecificProcessorHelper implements LinkSpecificProcessor {

	/**
	 * Must be set before initTaxonomySet, which reads its loadTypeDetails for every definition it
	 * builds.
	 */
	public TaxonomyParser taxonomyParser;

	// calculation role -> child concept -> its parents in that role, with the arc weights
	public HashMap<String, HashMap<ElementDefModel, HashSet<FromDetails>>> organizedCalculationArcs
		= new HashMap<String, HashMap<ElementDefModel, HashSet<FromDetails>>>();

	public LinkProcessor() {
		setContainingLinkElement(new QName("http://www.xbrl.org/2003/linkbase", "calculationLink"));
	}

	@Override
	public void initTaxonomySet() throws ValidationException {
		organizedCalculationArcs.clear();
		// Each role gets an entry, even when none of its arcs resolve, so an index may be empty.
		for (String role : getLinkToFromMaps().keySet()) {
			HashMap<ElementDefModel, HashSet<FromDetails>> arcsForRole = new HashMap<ElementDefModel, HashSet<FromDetails>>();
			// The arc roles of a role are merged, so every arc in it is treated as a calculation
			// arc.
			for (HashMap<String, ArrayList<ToDetails>> tfMap : linkToFromMaps.get(role).values()) {
				for (String from : tfMap.keySet()) {
					XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
					// Arcs whose parent or child has no schema declaration are dropped.
					if (fromDecl == null) {
						continue;
					}
					ElementDefModel fromDef = new ElementDefModel(fromDecl, taxonomyParser.loadTypeDetails);
					for (ToDetails to : tfMap.get(from)) {
						XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(to.getToElementUniqueName());
						if (toDecl == null) {
							continue;
						}
						ElementDefModel toDef = new ElementDefModel(toDecl, taxonomyParser.loadTypeDetails);
						// A new definition per arc still finds the same key, since definitions are
						// equal by QName. FromDetails are equal by parent and weight only, so
						// parent P with weight 1.0 at orders 1 and 2 keeps one entry, with order
						// 1.
						arcsForRole.computeIfAbsent(toDef, k -> new HashSet<FromDetails>())
								.add(new FromDetails(fromDef, to.getWeight(), to.getOrder()));
					}
				}
			}
			organizedCalculationArcs.put(role, arcsForRole);
		}
	}

	/**
	 * Lays the organized arcs out as one list, XBRLProcessorForPDF.ArctoFrom: by role, then
	 * parent, then arc order.
	 */
	public void arrangeArcs() {
		ArrayList<ArcModel> arcs = new ArrayList<ArcModel>();
		for (String role : organizedCalculationArcs.keySet()) {
			HashMap<ElementDefModel, HashSet<FromDetails>> arcsForRole = organizedCalculationArcs.get(role);
			for (ElementDefModel to : arcsForRole.keySet()) {
				for (FromDetails f : arcsForRole.get(to)) {
					arcs.add(new ArcModel(role, f.from, to, f.weight, f.order));
				}
			}
		}
		// Parents compare by QName text, "{namespace}local". Ties keep hash map iteration order,
		// which is not fixed.
		arcs.sort(Comparator.comparing((ArcModel a) -> a.role)
				.thenComparing(a -> a.from.qName.toString())
				.thenComparingDouble(a -> a.order));
		// Replaces the shared list on every call.
		XBRLProcessorForPDF.ArctoFrom = arcs;
	}

	@Override
	public void afterInitTaxonomySet() throws ValidationException {
	}

	@Override
	public void startProcessing(Document instanceDocument) throws ValidationException {
	}

	@Override
	public void clearInstanceMap() {
	}
}
