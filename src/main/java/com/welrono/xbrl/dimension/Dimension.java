package com.welrono.xbrl.dimension;

import java.io.Serializable;

import javax.xml.namespace.QName;

/**
 * An axis of a hypercube, reached by a hypercube-dimension arc.
 */
public abstract class Dimension implements Serializable {

	private QName qName;

	/**
	 * Only classes of this package can create dimensions.
	 */
	Dimension(QName qName) {
		this.qName = qName;
	}

	public QName getQName() {
		return qName;
	}
}
