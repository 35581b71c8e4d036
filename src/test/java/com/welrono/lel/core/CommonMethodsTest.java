/*
 * Drives ExpressionParser through helper functions that take sub-expressions as quoted strings,
 * and through loadMethodDefinitions, which binds names to static methods.
 */
package com.welrono.lel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

public class CommonMethodsTest {

	@Test
	public void helpersOverSubExpressions() throws Exception {
		ObjectHolder holder = new ObjectHolder();
		Map<String, Object> base = new HashMap<String, Object>();
		base.put("t", new ExpressionTestObject());
		base.put("h", holder);
		ExpressionParser parser = new ExpressionParser();
		// Each quoted predicate is evaluated for every list element, with this bound to that
		// element.
		assertEquals(false, parser.evaluateExpression(base, "andAll(asList(t.intArray()), 'this < 4', h)"));
		assertEquals(true, parser.evaluateExpression(base, "orAll(asList(t.intArray()), 'this > 2', h)"));
		// scAnd stops at the first false, so the call to an unknown function is never evaluated.
		assertEquals(false, parser.evaluateExpression(base, "scAnd('false', 'noSuchFunction()')"));
		assertEquals(true, parser.evaluateExpression(base, "equalsAll(asList(t.intArray()), 'this > 1')"));
		assertEquals(false, parser.evaluateExpression(base, "equalsAll(asList(t.intArray()), 'this > 2')"));
		assertTrue(parser.evaluateExpression(base, "createNew('com.welrono.lel.core.ObjectHolder')") instanceof ObjectHolder);
	}

	@Test
	public void loadedMethodsAreSharedAndGoodEntriesSurviveABadOne() throws Exception {
		Properties definitions = new Properties();
		definitions.put("maxOf", " java.lang.Math.max ");
		definitions.put("listOf", "java.util.List.of");
		definitions.put("broken", "java.lang.Math.noSuchMethod");
		try {
			// Loading throws and names the broken entry, yet the good entries are kept. A separate
			// parser sees them, so loaded definitions are shared.
			new ExpressionParser().loadMethodDefinitions(definitions);
			fail();
		} catch (ParsingException e) {
			assertTrue(e.getMessage().contains("broken"));
		}
		ExpressionTestObject base = new ExpressionTestObject();
		ExpressionParser other = new ExpressionParser();
		// The overload is chosen from the arguments, so 2 and 3.5 give the double 3.5. Spaces
		// around the definition text are ignored.
		assertEquals(3.5, other.evaluateExpression(base, "maxOf(2, 3.5)"));
		assertEquals(true, other.evaluateExpression(base, "andAll(asList(intArray()), 'maxOf(this, 3) >= 3')"));
		// List.of() and List.of(E...) : the fixed-arity one is chosen, more arguments go to varargs
		assertEquals(true, other.evaluateExpression(base, "listOf().size() == 0 && listOf(1,2,3,4,5,6,7,8,9,10,11).size() == 11"));
	}
}
