package in.gov.welrono.business;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.welrono.xbrl.UnitModel;
import com.welrono.xbrl.dimension.ContextModel;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * One fact of the instance. BusinessValidator keeps the facts of one element in a TreeSet, so the
 * natural order must tell apart every two facts of one element: it orders by context id, then unit
 * id, then element namespace, with null before any value.
 */
public class XBRLItemModel implements Comparable<XBRLItemModel> {

	private ContextModel contextModel;
	private UnitModel unitModel;
	private QName elementName;
	private String elementValue;
	private Element element;
	private XSElementDecl declaration;
	// Nothing sets these two; the "required element" checks read them and expect these defaults.
	private Boolean whetherApplicable = Boolean.TRUE;
	private boolean whetherApplicableForLatestYearOnly = false;

	public ContextModel getContextModel() {
		return contextModel;
	}

	public void setContextModel(ContextModel contextModel) {
		this.contextModel = contextModel;
	}

	public void setUnitModel(UnitModel unitModel) {
		this.unitModel = unitModel;
	}

	public QName getElementName() {
		return elementName;
	}

	public void setElementName(QName elementName) {
		this.elementName = elementName;
	}

	public String getElementValue() {
		return elementValue;
	}

	public void setElementValue(String elementValue) {
		this.elementValue = elementValue;
	}

	public Element getElement() {
		return element;
	}

	public void setElement(Element element) {
		this.element = element;
	}

	public XSElementDecl getDeclaration() {
		return declaration;
	}

	public void setDeclaration(XSElementDecl declaration) {
		this.declaration = declaration;
	}

	public Boolean getWhetherApplicable() {
		return whetherApplicable;
	}

	public boolean isWhetherApplicableForLatestYearOnly() {
		return whetherApplicableForLatestYearOnly;
	}

	/**
	 * The unit id is the fact's unitRef, so it does not depend on how the unit model names it.
	 */
	private String unitId() {
		// Null when there is no element or no unitRef, as for non-numeric facts. Such facts sort
		// before every fact that has a unit.
		if (element == null || !element.hasAttribute("unitRef")) {
			return null;
		}
		return element.getAttribute("unitRef");
	}

	/**
	 * Null sorts first: ("a", null) gives 1, (null, "a") gives -1 and (null, null) gives 0.
	 */
	private static int compareNullable(String a, String b) {
		if (a == null) {
			return b == null ? 0 : -1;
		}
		return b == null ? 1 : a.compareTo(b);
	}

	@Override
	public int compareTo(XBRLItemModel other) {
		// Two facts of one element with equal context id, unitRef and namespace compare 0. A
		// TreeSet then keeps only the first one added.
		int c = compareNullable(contextModel == null ? null : contextModel.getId(),
				other.contextModel == null ? null : other.contextModel.getId());
		if (c == 0) {
			c = compareNullable(unitId(), other.unitId());
		}
		if (c == 0) {
			// The local name is not compared, because a set holds the facts of a single element.
			c = compareNullable(elementName == null ? null : elementName.getNamespaceURI(),
					other.elementName == null ? null : other.elementName.getNamespaceURI());
		}
		return c;
	}

	/**
	 * Exactly the element value: the pre-scrutiny payload is built from it.
	 */
	@Override
	public String toString() {
		// Null when no value was set.
		return elementValue;
	}
}
