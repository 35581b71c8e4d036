package com.welrono.xbrl.dimension;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The value of a typed dimension in a context: the local name of each element of the typed member
 * mapped to its text. Equal when the contents are equal.
 */
public class ViewDomainMember {
	/**
	 * Insertion order is kept for output. Equality ignores it, because Map.equals compares entries
	 * only.
	 */
	public Map<String, String> domainMembers = new LinkedHashMap<String, String>();

	@Override
	public boolean equals(Object o) {
		return o instanceof ViewDomainMember && domainMembers.equals(((ViewDomainMember) o).domainMembers);
	}

	@Override
	public int hashCode() {
		return domainMembers.hashCode();
	}
}
