/*
 * Stand-in for the element declaration of the maker's fork of Apache Xerces, which cannot be had.
 * It is an Apache Xerces 2.12.2 declaration with the two XBRL attributes of the concept
 * (xbrli:balance and xbrli:periodType) added.
 */
package com.tcs.xbrl.org.apache.xerces.impl.xs;

import org.apache.xerces.xs.XSAnnotation;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSObjectList;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XSElementDecl extends org.apache.xerces.impl.xs.XSElementDecl {

	public static final String XBRLI_NS = "http://www.xbrl.org/2003/instance";

	public enum Balance {
		debit, credit
	}

	public Balance balance;
	public String periodType;

	/**
	 * Copies the declaration Apache Xerces built and reads xbrli:balance and xbrli:periodType from
	 * its synthetic annotation (Xerces keeps the foreign attributes of xs:element there).
	 */
	public XSElementDecl(XSElementDeclaration decl) {
		fName = decl.getName();
		fTargetNamespace = decl.getNamespace();
		fType = decl.getTypeDefinition();
		fScope = decl.getScope();
		if (decl.getAbstract()) {
			setIsAbstract();
		}
		if (decl.getNillable()) {
			setIsNillable();
		}
		if (decl instanceof org.apache.xerces.impl.xs.XSElementDecl) {
			fSubGroup = ((org.apache.xerces.impl.xs.XSElementDecl) decl).fSubGroup;
		}
		fAnnotations = decl.getAnnotations();
		readXbrlAttributes(decl.getAnnotations());
	}

	private void readXbrlAttributes(XSObjectList annotations) {
		if (annotations == null) {
			return;
		}
		for (int i = 0; i < annotations.getLength(); i++) {
			XSAnnotation annotation = (XSAnnotation) annotations.item(i);
			try {
				Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance()
						.newDocumentBuilder().newDocument();
				annotation.writeAnnotation(doc, XSAnnotation.W3C_DOM_DOCUMENT);
				Element root = doc.getDocumentElement();
				if (root == null) {
					continue;
				}
				if (root.hasAttributeNS(XBRLI_NS, "balance")) {
					balance = Balance.valueOf(root.getAttributeNS(XBRLI_NS, "balance"));
				}
				if (root.hasAttributeNS(XBRLI_NS, "periodType")) {
					periodType = root.getAttributeNS(XBRLI_NS, "periodType");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
