package com.welrono.xbrl;

import org.w3c.dom.Element;

/**
 * A resource of an extended link (such as a link:footnote) with its xlink:label.
 */
public class ResourceModel {
	private Element resourceElement;
	private String label;

	public ResourceModel(Element resourceElement, String label) {
		this.resourceElement = resourceElement;
		// label is the xlink:label through which arcs' xlink:from and xlink:to reach this
		// resource.
		this.label = label;
	}

	public Element getResourceElement() {
		return resourceElement;
	}

	public String getLabel() {
		return label;
	}
}
