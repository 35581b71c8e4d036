package com.welrono.xbrl.calculation;

import java.util.ArrayList;

/**
 * Handler of the summation-item arc role: the parent must equal the sum of value x weight over
 * its children.
 */
public class SummationArcRoleHandler implements CalculationArcRoleHandler {

	@Override
	public Double processValues(ArrayList<Double> values, ArrayList<Double> weights) {
		double sum = 0;
		// Empty values give 0; a null entry in either list throws NullPointerException on
		// unboxing.
		for (int i = 0; i < values.size(); i++) {
			sum += values.get(i) * weights.get(i);
		}
		return sum;
	}
}
