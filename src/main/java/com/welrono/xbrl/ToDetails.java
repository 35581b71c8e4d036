package com.welrono.xbrl;

import org.w3c.dom.Element;

/**
 * The "to" end of one arc: the UID of its target (a concept, or a resource such as a link:label),
 * the arc element itself and, for a resource, the resource element.
 */
public class ToDetails {
	private static final String XLINK_NS = "http://www.w3.org/1999/xlink";
	private static final String XML_NS = "http://www.w3.org/XML/1998/namespace";

	private String toElementUniqueName;
	private Element arcElement;
	private Element resourceElement;

	public ToDetails(String toElementUniqueName, Element arcElement, Element resourceElement) {
		this.toElementUniqueName = toElementUniqueName;
		this.arcElement = arcElement;
		this.resourceElement = resourceElement;
	}

	public String getToElementUniqueName() {
		return toElementUniqueName;
	}

	/** The arc's DOM element (order, preferredLabel, xbrldt:* attributes). */
	public Element getArcElement() {
		return arcElement;
	}

	/** The arc's weight (1 when absent). */
	public double getWeight() {
		// getAttribute returns "" for a missing attribute, which number turns into 1.
		return number(arcElement == null ? "" : arcElement.getAttribute("weight"));
	}

	/** The arc's order (1 when absent). */
	public double getOrder() {
		return number(arcElement == null ? "" : arcElement.getAttribute("order"));
	}

	public String getLanguage() {
		if (resourceElement == null) {
			return null;
		}
		// xml:lang is inherited, so the nearest ancestor that declares it wins; with none the
		// language is null.
		for (Element e = resourceElement; e != null; e = e.getParentNode() instanceof Element ? (Element) e.getParentNode() : null) {
			if (e.hasAttributeNS(XML_NS, "lang")) {
				return e.getAttributeNS(XML_NS, "lang");
			}
		}
		return null;
	}

	public String getLabelRole() {
		return resourceElement == null ? null : resourceElement.getAttributeNS(XLINK_NS, "role");
	}

	public String getValue() {
		return resourceElement == null ? null : resourceElement.getTextContent();
	}

	private static double number(String s) {
		if (s == null || s.trim().isEmpty()) {
			return 1;
		}
		// A non-numeric weight or order throws NumberFormatException. Example: " -1 " gives -1.0.
		return Double.parseDouble(s.trim());
	}
}
