package com.welrono.xbrl.light;

import java.util.Objects;

/**
 * The parent end of a calculation arc, as seen from its child: the parent concept with the
 * weight and order of the arc.
 */
public class FromDetails {
	public ElementDefModel from;
	public double weight;
	public double order;

	public FromDetails(ElementDefModel from, double weight, double order) {
		this.from = from;
		this.weight = weight;
		this.order = order;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof FromDetails)) {
			return false;
		}
		FromDetails other = (FromDetails) o;
		// Order is ignored, so two arcs from the same parent with the same weight are equal, and a
		// set keeps only one.
		return from.equals(other.from) && weight == other.weight;
	}

	@Override
	public int hashCode() {
		return Objects.hash(from, weight);
	}
}
