/*
 * Tests ExpressionParser against one ExpressionTestObject: property paths, method calls, operators
 * and precedence, message templates, error reporting, and how MethodComparator orders overloads.
 * JUnit makes a new test instance for each test method, so every test gets its own parser and base
 * object. Most tests go through eval, so names resolve on that base object. The failure test
 * requires every bad expression to end in a ParsingException whose text names the expression.
 */
package com.welrono.lel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;

public class ExpressionParserTest {

	private final ExpressionParser parser = new ExpressionParser();
	private final ExpressionTestObject base = new ExpressionTestObject();

	/**
	 * Evaluates against the shared base object, so a bare name such as "name" or "id" is looked up
	 * on ExpressionTestObject.
	 */
	private Object eval(String expression) throws ParsingException {
		return parser.evaluateExpression(base, expression);
	}

	@Test
	public void propertyPaths() throws Exception {
		assertEquals("Test", eval("name"));
		assertEquals("Hello", eval("innerObject.value"));
		assertEquals(6, eval("this.id"));
		assertEquals("hi!", eval("dynamicProperties.message"));
		// A null partway along a path makes the whole path null. Compare "returnNull().length()"
		// in the failure list, where calling a method on null throws instead.
		assertNull(eval("returnNull().bytes.length"));
		// A missing map key gives null, but an unknown property of the base object
		// ("noSuchProperty") is a ParsingException.
		assertNull(eval("dynamicProperties.absent"));
		// a public field with no getter
		assertEquals(-1, parser.evaluateExpression(new java.awt.GridBagConstraints(), "gridx"));
	}

	@Test
	public void calls() throws Exception {
		assertEquals(Math.sin(1.0), eval("sin(1.0)"));
		assertNull(eval("returnNull()"));
		assertEquals(Arrays.asList(2, 3, 4, 5), eval("asList(intArray())"));
		assertEquals(4, eval("name.length()"));
		// HashMap$KeySet is not public: size() must be called through a public type
		assertEquals(2, eval("dynamicProperties.keySet().size()"));
		// Both the int literal and the long literal resolve to the same method name without error.
		assertNull(eval("aMethod(1)"));
		assertNull(eval("aMethod(1L)"));
	}

	@Test
	public void operatorsAndPrecedence() throws Exception {
		// Traced examples: 1 + 2 * 3 is 7, not 9. 10 - 2 - 3 groups left, giving 5. 7 / 2 is
		// integer division, giving 3. 'a' + 1 + 2 concatenates step by step to 'a12', while 1 + 2
		// + 'a' adds first and gives "3a". The last two entries only pass if && and || skip their
		// right side, because that side would fail if evaluated.
		String[] trueExpressions = { "1 + 2 * 3 == 7", "(1 + 2) * 3 == 9.0", "7 / 2 == 3", "7 % 4 + 0.5 == 3.5",
				"10 - 2 - 3 == 5", "2L > 1.5", "id + 1 == 7L", "-id < 0", "'a' + 1 + 2 == 'a12'",
				"1 + 2 + 'a' == \"3a\"", "!false && true || false", "!(true && false)", "1 != 2",
				"'2019-03-31' < '2019-04-01'", "returnNull() == null", "id >= 6 && id <= 6.0",
				"!(false && returnNull().length())", "true || noSuchMethod()" };
		for (String expression : trueExpressions)
			assertEquals(expression, Boolean.TRUE, eval(expression));
		// Type of the result: int + long stays long (7L), and int / double gives double (2.5).
		assertEquals(7L, eval("id + 1L"));
		assertEquals(2.5, eval("5 / 2.0"));
	}

	@Test
	public void messageTemplate() {
		// Each resolvable ${...} is replaced by its value. An unresolvable one stays in the text
		// unchanged. Escaped quotes let a string literal inside a placeholder hold a closing
		// brace.
		assertEquals("Name Test has id 7, ${noSuchProperty} stays, 'a}' kept",
				parser.evaluateMessageString("Name ${name} has id ${id + 1}, ${noSuchProperty} stays, ${'\\'a}\\''} kept",
						base));
	}

	@Test
	public void everyFailureIsParsingException() {
		// Covers several kinds of failure: incomplete syntax, unknown names, a call on null, an
		// argument of the wrong type (sin(1) fails where sin(1.0) works), arithmetic on strings or
		// booleans, division by zero, and a literal too large for long.
		String[] bad = { "name +", "1 2", "'open", "(1", "a = 1", "1 < 2 < 3", "noSuchMethod(1)", "noSuchProperty",
				"returnNull().length()", "sin(1)", "asList(name)", "'a' - 1", "1 && true", "1 / 0", "name < 1",
				"99999999999999999999" };
		for (String expression : bad) {
			try {
				eval(expression);
				fail(expression);
			} catch (ParsingException e) {
				assertTrue(e.toString(), e.toString().contains(expression));
			}
		}
		// With no message, toString is just the class name.
		assertEquals(ParsingException.class.getName(), new ParsingException().toString());
	}

	/**
	 * Static overloads whose parameter lists make up the comparator cases below. The method bodies
	 * are empty because only their signatures are read.
	 */
	public static class Overloads {
		public static void same(String s) {
		}

		public static void same(Integer i) {
		}

		public static void spread(String... s) {
		}

		public static void spread(Integer... i) {
		}

		public static void spread(Object o, String... s) {
		}

		public static void spread(String s, String... t) {
		}

		public static void fixed(Object o, String[] s) {
		}

		public static void fixed(Object o, Object p, String[] s) {
		}
	}

	/** The more specific method sorts first, the same both ways round; 0 when neither is. */
	@Test
	public void methodComparator() throws Exception {
		MethodComparator comparator = new MethodComparator();
		// The comparator is given the parser before compare is called.
		comparator.exParser = parser;
		Class<?> c = Overloads.class;
		Method[][] pairs = { { c.getMethod("same", String.class), c.getMethod("same", Integer.class) },
				{ c.getMethod("spread", String[].class), c.getMethod("spread", Integer[].class) },
				{ c.getMethod("spread", Integer[].class), c.getMethod("spread", String.class, String[].class) },
				{ c.getMethod("spread", String[].class), c.getMethod("spread", Object.class, String[].class) },
				{ c.getMethod("spread", String.class, String[].class), c.getMethod("fixed", Object.class, String[].class) },
				{ c.getMethod("spread", String[].class), c.getMethod("fixed", Object.class, Object.class, String[].class) } };
		// Expected results: 0 for unrelated pairs such as String against Integer. -1 where the
		// first method is more specific, for example spread(String...) against spread(Object,
		// String...).
		int[] expected = { 0, 0, 0, -1, -1, -1 };
		for (int i = 0; i < pairs.length; i++) {
			assertEquals(pairs[i][0] + " to " + pairs[i][1], expected[i], comparator.compare(pairs[i][0], pairs[i][1]));
			// Swapping the pair must negate the result, so the ordering is antisymmetric.
			assertEquals(pairs[i][1] + " to " + pairs[i][0], -expected[i], comparator.compare(pairs[i][1], pairs[i][0]));
		}
	}
}
