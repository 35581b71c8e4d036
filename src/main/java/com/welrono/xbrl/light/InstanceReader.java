package com.welrono.xbrl.light;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.presentation.LabelLinkSpecificProcessor;
import com.welrono.xbrl.presentation.PresentationLinkSpecificProcessor;

import java.util.HashMap;

/**
 * Loads an instance and its taxonomy set through a LinkBaseModel with the presentation and label
 * processors, and the link processor when the taxonomy parser loads calculation links.
 */
public class InstanceReader {
	public LinkProcessor linkProcessor;
	public TaxonomyParser taxonomyParser;

	public LinkBaseModel linkBaseModel;
	public PresentationLinkSpecificProcessor presentationProcessor;
	public LabelLinkSpecificProcessor labelProcessor;
	// concept UID -> its definition
	public HashMap<String, ElementDefModel> elementDefs = new HashMap<String, ElementDefModel>();

	public void parseInstance(String inputURL) throws ValidationException {
		// Each parse builds a new model and new processors, so references taken from an earlier
		// parse keep pointing at the old ones.
		linkBaseModel = new LinkBaseModel();
		presentationProcessor = new PresentationLinkSpecificProcessor();
		labelProcessor = new LabelLinkSpecificProcessor();
		linkBaseModel.addProcessor(presentationProcessor);
		linkBaseModel.addProcessor(labelProcessor);
		// linkProcessor must be set before parsing when calculation links are loaded. Processors
		// are added before load, which runs them.
		if (taxonomyParser.loadCalculationLinks) {
			linkBaseModel.addProcessor(linkProcessor);
		}
		linkBaseModel.load(inputURL, taxonomyParser);
		// Cleared so that definitions from an earlier parse do not remain.
		elementDefs.clear();
		for (String uid : linkBaseModel.getElemUIDDeclMap().keySet()) {
			XSElementDecl decl = linkBaseModel.getElemUIDDeclMap().get(uid);
			elementDefs.put(uid, new ElementDefModel(decl, taxonomyParser.loadTypeDetails));
		}
	}
}
