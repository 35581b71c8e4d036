package com.welrono.xbrl;

/**
 * A link:roleType of the taxonomy set.
 */
public class RoleTypeModel {
	private String roleURI;
	private String definition;

	public RoleTypeModel(String roleURI, String definition) {
		this.roleURI = roleURI;
		this.definition = definition;
	}

	public String getDefinition() {
		return definition;
	}

	@Override
	public String toString() {
		return roleURI + (definition == null ? "" : " (" + definition + ")");
	}
}
