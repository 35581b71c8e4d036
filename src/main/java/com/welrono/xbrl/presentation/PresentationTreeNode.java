package com.welrono.xbrl.presentation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One concept in the presentation tree of a link role. The same concept under two parents gets
 * two nodes. Children are kept in the order of their parent-child arcs.
 */
public class PresentationTreeNode implements Serializable {

	private String uniqueID;
	// preferredLabel role of the arc that leads to this node, or null for the standard label
	private String preferredLabel;
	private ArrayList<PresentationTreeNode> children = new ArrayList<PresentationTreeNode>();

	public PresentationTreeNode(String uniqueID, String preferredLabel) {
		this.uniqueID = uniqueID;
		this.preferredLabel = preferredLabel;
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public String getPreferredLabel() {
		return preferredLabel;
	}

	public ArrayList<PresentationTreeNode> getChildren() {
		return children;
	}
}
