package com.welrono.xbrl.dimension;

import java.util.ArrayList;
import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * A dimension whose members are the concepts of its domain trees, given in xbrldi:explicitMember.
 */
public class ExplicitDimension extends Dimension {

	private ArrayList<UsabilityDomain> domains = new ArrayList<UsabilityDomain>();
	// UID of the dimension-default member, or null
	private String defaultMember;
	/**
	 * Null when there is no default or its UID has no declaration. isValid rejects a given member
	 * equal to it.
	 */
	QName defaultMemberQName;
	// members of the domain trees that no arc of this dimension marks xbrldt:usable="false"
	HashSet<QName> usableMembers = new HashSet<QName>();

	ExplicitDimension(QName qName, String defaultMember) {
		super(qName);
		this.defaultMember = defaultMember;
	}

	public ArrayList<UsabilityDomain> getDomains() {
		return domains;
	}

	public String getDefaultMember() {
		return defaultMember;
	}
}
