/*
 * Carries one calculation arc as a flat record; LinkProcessor.arrangeArcs builds these and sorts
 * them by role, parent and order.
 */
package com.welrono.xbrl.light;

/**
 * One calculation arc of a link role.
 */
public class ArcModel {
	public String role;
	public ElementDefModel from;
	public ElementDefModel to;
	public double weight;
	public double order;

	public ArcModel(String role, ElementDefModel from, ElementDefModel to, double weight, double order) {
		this.role = role;
		this.from = from;
		this.to = to;
		this.weight = weight;
		this.order = order;
	}
}
