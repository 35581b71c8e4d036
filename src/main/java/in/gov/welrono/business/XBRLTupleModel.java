/*
 * Holds one tuple of the instance. Its declaration, DOM element, name, context and unit are set
 * through setters. Its child facts and child tuples go into two maps that callers fill in place
 * through the getters.
 */
package in.gov.welrono.business;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.welrono.xbrl.UnitModel;
import com.welrono.xbrl.dimension.ContextModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * One tuple of the instance, with its child facts and child tuples keyed by local name.
 */
public class XBRLTupleModel {

	private XSElementDecl declaration;
	private Element element;
	private QName elementName;
	private ContextModel contextModel;
	private UnitModel unitModel;
	/**
	 * Both maps start empty and are never replaced, so a reference taken from getSubItems or
	 * getSubTuples stays valid and sees later additions.
	 */
	private Map<String, ArrayList<XBRLItemModel>> subItems = new HashMap<String, ArrayList<XBRLItemModel>>();
	private Map<String, ArrayList<XBRLTupleModel>> subTuples = new HashMap<String, ArrayList<XBRLTupleModel>>();

	public void setDeclaration(XSElementDecl declaration) {
		this.declaration = declaration;
	}

	public void setElement(Element element) {
		this.element = element;
	}

	public void setElementName(QName elementName) {
		this.elementName = elementName;
	}

	public void setContextModel(ContextModel contextModel) {
		this.contextModel = contextModel;
	}

	public void setUnitModel(UnitModel unitModel) {
		this.unitModel = unitModel;
	}

	public Map<String, ArrayList<XBRLItemModel>> getSubItems() {
		return subItems;
	}

	public Map<String, ArrayList<XBRLTupleModel>> getSubTuples() {
		return subTuples;
	}
}
