package com.welrono.xbrl.presentation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One concept in the presentation tree of a link role. The same concept under two parents gets
 * two nodes. Children are kept in the order of their parent-child arcs.
 */
public class PresentationTreeNode implements Serializable {

	private String uniqueID;
	// order of the arc that leads to this node (0 for a root)
	private double order;
	// preferredLabel role of that arc, or null for the standard label
	private String preferredLabel;
	private ArrayList<PresentationTreeNode> children = new ArrayList<PresentationTreeNode>();

	public PresentationTreeNode(String uniqueID, double order, String preferredLabel) {
		this.uniqueID = uniqueID;
		this.order = order;
		this.preferredLabel = preferredLabel;
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public double getOrder() {
		return order;
	}

	public String getPreferredLabel() {
		return preferredLabel;
	}

	public ArrayList<PresentationTreeNode> getChildren() {
		return children;
	}
}
