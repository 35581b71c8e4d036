/*
 * Stand-in for the particle declaration of the maker's fork of Apache Xerces, which cannot be had:
 * one particle of a tuple's content model, its term being a declaration of the stand-in
 * XSElementDecl.
 */
package com.tcs.xbrl.org.apache.xerces.impl.xs;

import org.apache.xerces.xs.XSTerm;

public class XSParticleDecl {
	public XSTerm fValue;

	public XSParticleDecl(XSTerm value) {
		fValue = value;
	}
}
