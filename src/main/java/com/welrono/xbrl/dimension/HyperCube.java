package com.welrono.xbrl.dimension;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.namespace.QName;

/**
 * A hypercube (table) with the dimensions its hypercube-dimension arcs give in one link role.
 * One instance is shared by every item that uses the table from that role, so identity equality
 * serves as map key.
 */
public class HyperCube implements Serializable {

	private QName qName;
	/**
	 * In arc order. These are added after the cube is cached, so every holder sees the full list.
	 */
	private ArrayList<Dimension> dimensions = new ArrayList<Dimension>();

	HyperCube(QName qName) {
		this.qName = qName;
	}

	public QName getqName() {
		return qName;
	}

	public ArrayList<Dimension> getDimensions() {
		return dimensions;
	}
}
