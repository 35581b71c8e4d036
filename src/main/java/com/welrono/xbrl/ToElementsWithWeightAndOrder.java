package com.welrono.xbrl;

import org.w3c.dom.Element;

/**
 * A child fact of a calculation with the weight and order of its arc.
 */
public class ToElementsWithWeightAndOrder {
	private Element element;
	private double weight;
	private double order;

	public ToElementsWithWeightAndOrder(Element element, double weight, double order) {
		this.element = element;
		this.weight = weight;
		this.order = order;
	}

	public Element getElement() {
		return element;
	}

	public double getWeight() {
		return weight;
	}

	public double getOrder() {
		return order;
	}
}
