package com.welrono.xbrl;

import org.w3c.dom.Element;

/**
 * A child fact of a calculation with the weight of its arc.
 */
public class ToElementsWithWeightAndOrder {
	private Element element;
	private double weight;

	public ToElementsWithWeightAndOrder(Element element, double weight) {
		this.element = element;
		// The arc weight multiplies the element's value when the parent's sum is computed.
		this.weight = weight;
	}

	public Element getElement() {
		return element;
	}

	public double getWeight() {
		return weight;
	}
}
