package com.welrono.xbrl.dimension;

import javax.xml.namespace.QName;

/**
 * A dimension whose declaration carries xbrldt:typedDomainRef; its members are values given in
 * xbrldi:typedMember.
 */
public class TypedDimension extends Dimension {

	/**
	 * No domain tree is built. isValid only checks that a typedMember is given, not its value.
	 */
	TypedDimension(QName qName) {
		super(qName);
	}
}
