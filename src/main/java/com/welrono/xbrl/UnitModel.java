package com.welrono.xbrl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * An xbrli:unit of the instance: its measures (numerator) and, for a divide, its denominator
 * measures.
 */
public class UnitModel {
	private String id;
	private List<QName> measures = new ArrayList<QName>();
	private List<QName> denominatorMeasures = new ArrayList<QName>();

	public UnitModel(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public List<QName> getMeasures() {
		return measures;
	}

	public List<QName> getDenominatorMeasures() {
		return denominatorMeasures;
	}

	/** Same measures in numerator and denominator, whatever their order (XBRL 2.1 u-equal). */
	public boolean equivalent(UnitModel other) {
		// Measures compare as sets, so order is ignored; the size checks keep [a, a] from matching
		// [a]. Example: [a, b] matches [b, a].
		return other != null
				&& new java.util.HashSet<QName>(measures).equals(new java.util.HashSet<QName>(other.measures))
				&& measures.size() == other.measures.size()
				&& new java.util.HashSet<QName>(denominatorMeasures).equals(new java.util.HashSet<QName>(other.denominatorMeasures))
				&& denominatorMeasures.size() == other.denominatorMeasures.size();
	}
}
