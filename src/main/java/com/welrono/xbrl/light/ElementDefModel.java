package com.welrono.xbrl.light;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;

import java.util.ArrayList;

import javax.xml.namespace.QName;

import org.apache.xerces.xs.XSTypeDefinition;

/**
 * The definition of one concept as the PDF needs it. Two definitions are equal when their QNames
 * are.
 */
public class ElementDefModel {
	public QName qName;
	public boolean isAbstract;
	// names of the concept's type and of its base types, nearest first; left empty unless the
	// taxonomy parser loads type details
	public ArrayList<String> typeNames = new ArrayList<String>();

	public ElementDefModel(XSElementDecl decl, boolean loadTypeDetails) {
		qName = new QName(decl.fTargetNamespace, decl.fName);
		isAbstract = decl.getAbstract();
		if (loadTypeDetails) {
			// The loop stops at a null type, a repeated name, or a type that is its own base.
			// Unnamed types are not listed, but their bases are.
			XSTypeDefinition type = decl.fType;
			// anyType is its own base type
			while (type != null && !typeNames.contains(type.getName())) {
				if (type.getName() != null) {
					typeNames.add(type.getName());
				}
				if (type.getBaseType() == type) {
					break;
				}
				type = type.getBaseType();
			}
		}
	}

	/**
	 * Matches by local name only. It is false for every name when type details were not loaded.
	 */
	public boolean isOfType(String typeName) {
		return typeNames.contains(typeName);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ElementDefModel && qName.equals(((ElementDefModel) o).qName);
	}

	@Override
	public int hashCode() {
		return qName.hashCode();
	}
}
