package com.welrono.xbrl.dimension;

import java.io.Serializable;

/**
 * A dimension-domain relationship of an explicit dimension: the root of the domain tree it reaches.
 */
public class UsabilityDomain implements Serializable {

	/**
	 * The root's usable flag comes from the dimension-domain arc itself.
	 */
	private Domain domain;

	UsabilityDomain(Domain domain) {
		this.domain = domain;
	}

	public Domain getDomain() {
		return domain;
	}
}
