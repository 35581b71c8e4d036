package com.welrono.xbrl;

import com.tcs.xbrl.org.apache.xerces.jaxp.validation.ValidatorImpl;
import com.welrono.xbrl.dimension.ContextModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the link specific processors: the arcs LinkBaseModel routes to the processor (link role
 * -> arc role -> from UID -> to ends), the back-reference to the model, and the XBRL 2.1 rules for
 * duplicate facts and rounding.
 */
public abstract class LinkSpecificProcessorHelper {

	/**
	 * Keys are link role, then arc role, then from UID; each list keeps its to ends in the order
	 * they were added.
	 */
	protected Map<String, HashMap<String, HashMap<String, ArrayList<ToDetails>>>> linkToFromMaps
		= new HashMap<String, HashMap<String, HashMap<String, ArrayList<ToDetails>>>>();

	protected LinkBaseModel linkBaseModel;

	private QName containingLinkElement;

	public Map<String, HashMap<String, HashMap<String, ArrayList<ToDetails>>>> getLinkToFromMaps() {
		return linkToFromMaps;
	}

	/** The extended-link element whose arcs are routed to this processor. */
	public void setContainingLinkElement(QName containingLinkElement) {
		this.containingLinkElement = containingLinkElement;
	}

	public QName getContainingLinkElement() {
		return containingLinkElement;
	}

	/**
	 * XBRL 2.1 duplicates: another fact with the same name and the same parent whose context and
	 * unit are equal to this fact's (the values may differ).
	 */
	public boolean isDuplicate(Element fact, ValidatorImpl v) {
		// A detached fact has no siblings, so it can never be a duplicate.
		Node parent = fact.getParentNode();
		if (parent == null) {
			return false;
		}
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			// Skips the fact itself and any text, comment or other non-element node.
			if (n == fact || !(n instanceof Element)) {
				continue;
			}
			Element other = (Element) n;
			if (Objects.equals(other.getNamespaceURI(), fact.getNamespaceURI())
					&& Objects.equals(other.getLocalName(), fact.getLocalName())
					&& contextEqual(fact.getAttribute("contextRef"), other.getAttribute("contextRef"))
					&& unitEqual(fact.getAttribute("unitRef"), other.getAttribute("unitRef"))) {
				return true;
			}
		}
		return false;
	}

	private boolean contextEqual(String c1, String c2) {
		// Identical ids match at once, even when the model or its context map has no entry for
		// them.
		if (c1.equals(c2)) {
			return true;
		}
		if (linkBaseModel == null) {
			return false;
		}
		// Different ids still match when both contexts are known and equivalent; an unknown id
		// matches only itself.
		ContextModel m1 = linkBaseModel.getContextMap().get(c1);
		ContextModel m2 = linkBaseModel.getContextMap().get(c2);
		return m1 != null && m2 != null && m1.equivalent(m2);
	}

	private boolean unitEqual(String u1, String u2) {
		// Absent attributes read as "", so two facts that both lack unitRef count as unit-equal.
		if (u1.equals(u2)) {
			return true;
		}
		if (linkBaseModel == null) {
			return false;
		}
		UnitModel m1 = linkBaseModel.getUnitModelMap().get(u1);
		UnitModel m2 = linkBaseModel.getUnitModelMap().get(u2);
		return m1 != null && m1.equivalent(m2);
	}

	/**
	 * Rounds sum as XBRL 2.1 does for a fact with these attributes ("" when absent): to decimals
	 * places (negative: to tens, hundreds...), else to precision significant digits, half to even.
	 * INF, precision 0 and no attribute leave the sum as it is.
	 */
	public Double adjustPrecision(Double sum, String precision, String decimals) {
		if (sum == null || sum.isNaN() || sum.isInfinite()) {
			return sum;
		}
		// toString gives the shortest decimal form, so 0.1 is rounded as 0.1, not as its binary
		// expansion.
		BigDecimal value = new BigDecimal(sum.toString());
		// decimals wins over precision when both are given. Example: 12345.0 with decimals "-3"
		// gives 12000.0; 2.5 with decimals "0" gives 2.0.
		if (decimals != null && !decimals.trim().isEmpty()) {
			if ("INF".equals(decimals.trim())) {
				return sum;
			}
			// A non-integer attribute throws NumberFormatException, here and for precision below.
			return value.setScale(Integer.parseInt(decimals.trim()), RoundingMode.HALF_EVEN).doubleValue();
		}
		if (precision != null && !precision.trim().isEmpty()) {
			if ("INF".equals(precision.trim())) {
				return sum;
			}
			int digits = Integer.parseInt(precision.trim());
			if (digits <= 0) {
				return sum;
			}
			// Example: 12345.0 with precision "3" gives 12300.0.
			return value.round(new MathContext(digits, RoundingMode.HALF_EVEN)).doubleValue();
		}
		return sum;
	}
}
