package com.welrono.xbrl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * A link:roleType of the taxonomy set.
 */
public class RoleTypeModel {
	private String roleURI;
	private String definition;
	private List<QName> usedOn = new ArrayList<QName>();

	public RoleTypeModel(String roleURI, String definition) {
		this.roleURI = roleURI;
		this.definition = definition;
	}

	public String getRoleURI() {
		return roleURI;
	}

	public String getDefinition() {
		return definition;
	}

	public List<QName> getUsedOn() {
		return usedOn;
	}

	@Override
	public String toString() {
		return roleURI + (definition == null ? "" : " (" + definition + ")");
	}
}
