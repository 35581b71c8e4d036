package com.welrono.xbrl.calculation;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class SummationArcRoleHandlerTest {

	@Test
	public void sumsValuesTimesWeights() {
		ArrayList<Double> values = new ArrayList<Double>(Arrays.asList(100.0, 30.0, 5.5));
		ArrayList<Double> weights = new ArrayList<Double>(Arrays.asList(1.0, -1.0, 1.0));
		assertEquals(75.5, new SummationArcRoleHandler().processValues(values, weights), 0);
	}
}
