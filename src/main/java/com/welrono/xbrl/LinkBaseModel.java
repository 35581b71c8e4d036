package com.welrono.xbrl;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.tcs.xbrl.org.apache.xerces.jaxp.validation.ValidatorImpl;
import com.welrono.xbrl.calculation.CalculationErrorMessage;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.formulae.Formulae;
import com.welrono.xbrl.light.TaxonomyParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The loaded taxonomy set (DTS) and instance: declarations, arcs routed to the processors,
 * contexts, units and facts, and every validation message reported.
 */
public class LinkBaseModel {

	public static ArrayList<Formulae> formulaList = new ArrayList<Formulae>();
	public static Document instanceDoc2015;

	private List<LinkSpecificProcessor> processors = new ArrayList<LinkSpecificProcessor>();
	private List<String> errors = new ArrayList<String>();

	private Document instanceDoc;
	private ValidatorImpl valImpl;
	private Map<String, XSElementDecl> elemUIDDeclMap = new LinkedHashMap<String, XSElementDecl>();
	private Map<String, Element> uidElementMap = new HashMap<String, Element>();
	private Map<String, RoleTypeModel> roleURITypesMap = new LinkedHashMap<String, RoleTypeModel>();
	private HashMap<String, ContextModel> contextMap = new LinkedHashMap<String, ContextModel>();
	private Map<String, UnitModel> unitModelMap = new LinkedHashMap<String, UnitModel>();
	private Map<String, HashMap<UnitContextPair, ArrayList<Element>>> uidFactsMap = new HashMap<String, HashMap<UnitContextPair, ArrayList<Element>>>();
	private Map<XSElementDecl, TupleModel> tupleModels = new HashMap<XSElementDecl, TupleModel>();
	private Collection<QName> tupleMembers = new HashSet<QName>();

	public void addProcessor(LinkSpecificProcessor p) {
		processors.add(p);
		if (p instanceof LinkSpecificProcessorHelper) {
			((LinkSpecificProcessorHelper) p).linkBaseModel = this;
		}
	}

	public void load(String instanceURL, TaxonomyParser parser) throws ValidationException {
	}

	public List<String> getErrors() {
		return errors;
	}

	public void reportError(String msg) throws ValidationException {
		System.out.println(msg);
		errors.add(msg);
	}

	public void reportError(CalculationErrorMessage m) throws ValidationException {
		reportError(m.toString());
	}

	public Document getInstanceDoc() {
		return instanceDoc;
	}

	public Map<String, XSElementDecl> getElemUIDDeclMap() {
		return elemUIDDeclMap;
	}

	public Element getXSDElementForUniqueID(String uid) {
		return uidElementMap.get(uid);
	}

	public HashMap<UnitContextPair, ArrayList<Element>> getElementsForXSDElementUniqueID(String uid) throws ValidationException {
		HashMap<UnitContextPair, ArrayList<Element>> facts = uidFactsMap.get(uid);
		return facts == null ? new HashMap<UnitContextPair, ArrayList<Element>>() : facts;
	}

	public Double getValueForElement(ValidatorImpl v, Element fact) throws ValidationException {
		return null;
	}

	public ValidatorImpl getValImpl() {
		return valImpl;
	}

	public HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>> getFromToMap(String fromUID, List<ToDetails> tos) throws ValidationException {
		return new HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>>();
	}

	public Map<String, RoleTypeModel> getRoleURITypesMap() {
		return roleURITypesMap;
	}

	public HashMap<String, ContextModel> getContextMap() {
		return contextMap;
	}

	public Map<String, UnitModel> getUnitModelMap() {
		return unitModelMap;
	}

	public TupleModel getTupleDetails(XSElementDecl d) {
		return tupleModels.get(d);
	}

	public Collection<QName> getTupleMembers() {
		return tupleMembers;
	}
}
