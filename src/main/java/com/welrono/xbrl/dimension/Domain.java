package com.welrono.xbrl.dimension;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.namespace.QName;

/**
 * A node of a dimension's domain-member tree; the root is the domain itself.
 */
public class Domain implements Serializable {

	private QName qName;
	private Domain parent;
	/**
	 * Filled by buildDomain after construction. A member under two parents is a separate node in
	 * each.
	 */
	private ArrayList<Domain> childDomains = new ArrayList<Domain>();
	// xbrldt:usable of the arc that leads to this node
	boolean usable;

	Domain(QName qName, Domain parent, boolean usable) {
		this.qName = qName;
		this.parent = parent;
		this.usable = usable;
	}

	public QName getqName() {
		return qName;
	}

	/**
	 * Children in arc order; empty for a leaf.
	 */
	public ArrayList<Domain> getChildDomains() {
		return childDomains;
	}

	/**
	 * Null for the root.
	 */
	public Domain getParent() {
		return parent;
	}
}
