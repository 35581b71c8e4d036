package com.welrono.xbrl;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSParticleDecl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * The content model of a tuple declaration: the particles whose term is a tuple, those whose term
 * is an item, and the child tuples a caller attaches.
 */
public class TupleModel {
	private QName qName;
	private ArrayList<XSParticleDecl> tuples = new ArrayList<XSParticleDecl>();
	private ArrayList<XSParticleDecl> items = new ArrayList<XSParticleDecl>();
	private List<TupleModel> children = new ArrayList<TupleModel>();

	public TupleModel(QName qName) {
		this.qName = qName;
	}

	public QName getQName() {
		return qName;
	}

	/**
	 * The lists are returned as they are, not copied, so changes made through these getters change
	 * the model itself.
	 */
	public ArrayList<XSParticleDecl> getTuples() {
		return tuples;
	}

	public ArrayList<XSParticleDecl> getItems() {
		return items;
	}

	public List<TupleModel> getChildren() {
		return children;
	}
}
