package com.welrono.xbrl.calculation;

import java.util.ArrayList;

/**
 * Combines the values of the children of a calculation arc role into the value expected for
 * their parent. CalculationLinkSpecificProcessor looks the handler up by arc role.
 */
public interface CalculationArcRoleHandler {

	/**
	 * values and weights are index-aligned: weights.get(i) is the arc weight of values.get(i).
	 */
	Double processValues(ArrayList<Double> values, ArrayList<Double> weights);
}
