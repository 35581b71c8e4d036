/*
 * Builds label text for schema elements from label links, nested as language, then from-element
 * unique id, then label role, mapping to the label value. initTaxonomySet walks the helper's
 * link-to-from maps (link role, arc role, from id, list of ToDetails), calls reportError when
 * either end is not the expected node, and fills the map that getFromLabelMap returns. The
 * instance-side hooks are empty.
 */
package com.welrono.xbrl.presentation;

import com.welrono.xbrl.LinkSpecificProcessor;
import com.welrono.xbrl.LinkSpecificProcessorHelper;
import com.welrono.xbrl.ToDetails;
import com.welrono.xbrl.ValidationException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LabelLinkSpecificProcessor extends LinkSpecificProcessorHelper implements
		LinkSpecificProcessor, Serializable {
	
	// language -> from element unique id -> label role -> label value
	private HashMap<String , HashMap<String, HashMap<String, String>>> fromLabelMap 
		= new HashMap<String , HashMap<String, HashMap<String, String>>>();
	
	/**
	 * @return the fromLabelMap
	 */
	public HashMap<String, HashMap<String, HashMap<String, String>>> getFromLabelMap() {
		// Returns the field itself, so callers' changes alter this processor's state.
		return fromLabelMap;
	}

	public LabelLinkSpecificProcessor() {
		this.setContainingLinkElement(
				new QName("http://www.xbrl.org/2003/linkbase", "labelLink"));
	}

	/**
	 * Only taxonomy-level labels are held, so there is nothing to clear per instance.
	 */
	@Override
	public void clearInstanceMap() {
	}

	@Override
	public void initTaxonomySet() throws ValidationException {
		// Link role and arc role are only used to reach the from lists; they are not kept in the
		// result.
		for(String role : this.getLinkToFromMaps().keySet()){
			HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap
				= this.linkToFromMaps.get(role);
			for(String arcRole: tfArcRoleMap.keySet()){
				HashMap<String, ArrayList<ToDetails>> tfMap
					= tfArcRoleMap.get(arcRole);
				for(String from : tfMap.keySet()){
					Element xsdElement = this.linkBaseModel
							.getXSDElementForUniqueID(from);
					// The from id must resolve to an xs:element node; a null lookup also triggers
					// the error.
					if(xsdElement == null || 
							!xsdElement.getNamespaceURI()
							.equals("http://www.w3.org/2001/XMLSchema")||
							!xsdElement.getLocalName()
							.equals("element")){
						this.linkBaseModel.reportError("The from side of the reference link must be a schema element");	
					}
					ArrayList<ToDetails> tos = tfMap.get(from);
					for(ToDetails to : tos){
						String toUID = to.getToElementUniqueName();
						Element xsdToElement = this.linkBaseModel
								.getXSDElementForUniqueID(toUID);
						// The to side must resolve to a link:label element.
						if(xsdToElement == null || 
								!xsdToElement.getNamespaceURI()
								.equals("http://www.xbrl.org/2003/linkbase")||
								!xsdToElement.getLocalName()
								.equals("label")){
							this.linkBaseModel
							.reportError("The to side of the label link must be a label element");
						}
						// The per-language and per-element maps are created on first use.
						HashMap<String, HashMap<String, String>> fromLabelMapForLanguage 
								= this.fromLabelMap.get(to.getLanguage());
						if(fromLabelMapForLanguage == null){
							fromLabelMapForLanguage = new HashMap<String, HashMap<String, String>>();
							this.fromLabelMap.put(to.getLanguage(), fromLabelMapForLanguage);
						}
						HashMap<String, String> labelRoleMap = fromLabelMapForLanguage.get(from);
						if(labelRoleMap == null){
							labelRoleMap = new HashMap<String, String>();
							fromLabelMapForLanguage.put(from, labelRoleMap);
						}
						// A later label with the same language, element and role replaces the
						// earlier one, e.g. two English standard labels for one concept leave only
						// the last one read.
						labelRoleMap.put(to.getLabelRole(), to.getValue());
					}
				}
			}
		}
		
	}

	@Override
	public void startProcessing(Document instanceDocument)
			throws ValidationException {
	}

	@Override
	public void afterInitTaxonomySet() throws ValidationException {
	}

}
