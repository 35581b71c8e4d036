/*
 * Stand-in for the element traverser of the maker's fork of Apache Xerces, which cannot be had.
 * Only its two static helpers are used; they walk the substitution group and type derivation
 * chains of Apache Xerces 2.12.2 declarations.
 */
package com.tcs.xbrl.org.apache.xerces.impl.xs.traversers;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;

import javax.xml.namespace.QName;

import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSTypeDefinition;

public class XSDElementTraverser {

	/** True when decl is (transitively) in the substitution group headed by group. */
	public static boolean isInSubstitutionGroup(XSElementDecl decl, QName group) {
		XSElementDeclaration head = decl == null ? null : decl.getSubstitutionGroupAffiliation();
		while (head != null) {
			if (group.getLocalPart().equals(head.getName())
					&& group.getNamespaceURI().equals(nn(head.getNamespace()))) {
				return true;
			}
			head = head.getSubstitutionGroupAffiliation();
		}
		return false;
	}

	/** True when type is the named type or derives from it. */
	public static boolean isOfType(XSTypeDefinition type, QName typeName) {
		while (type != null) {
			if (typeName.getLocalPart().equals(type.getName())
					&& typeName.getNamespaceURI().equals(nn(type.getNamespace()))) {
				return true;
			}
			XSTypeDefinition base = type.getBaseType();
			if (base == type) {
				return false;
			}
			type = base;
		}
		return false;
	}

	private static String nn(String s) {
		return s == null ? "" : s;
	}
}
