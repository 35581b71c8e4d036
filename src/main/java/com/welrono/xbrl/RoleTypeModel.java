package com.welrono.xbrl;

/**
 * A link:roleType of the taxonomy set.
 */
public class RoleTypeModel {
	private String definition;

	public RoleTypeModel(String definition) {
		// Set only here; no setter exists, so the definition never changes.
		this.definition = definition;
	}

	public String getDefinition() {
		return definition;
	}
}
