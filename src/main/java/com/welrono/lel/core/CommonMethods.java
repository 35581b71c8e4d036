/*
 * Static helpers for use from expressions: a conditional, reflective object creation,
 * array-to-list conversion, and quantifiers that apply an expression string to each element of a
 * collection. The collection helpers and the short-circuit and/or methods each build their own
 * ExpressionParser. They call evaluateExpression with the element, or a given base, as the
 * evaluation root. andAll and orAll stop at the first element that decides the result and can
 * report it through an ObjectHolder.
 */
package com.welrono.lel.core;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommonMethods {

	/**
	 * Both values are already evaluated by the time this runs, and a null condition fails when it
	 * is unboxed.
	 */
	public static Object ifElse(Boolean condition, Object trueValue, Object falseValue) {
		return condition ? trueValue : falseValue;
	}

	/**
	 * Tries three strategies in order. First, a public constructor whose parameter classes equal
	 * the arguments' runtime classes. Then each public constructor is invoked with the arguments
	 * until one accepts them. Last come lookups with argument classes passed through
	 * getPrimitiveType.
	 */
	public static Object createNew(String className, Object... args) throws Exception {
		ExpressionParser exPerser = new ExpressionParser();
		// We search for a constructor which matches the argument classes exactly
		Class cl = Class.forName(className);
		Class[] argClasses = new Class[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			// A null argument has no class, so it fails here with a NullPointerException before
			// any lookup.
			argClasses[i] = arg.getClass();
		}
		Constructor construct = null;
		try {
			// Exact match only: an Integer argument finds a constructor taking Integer but not one
			// taking int, which the later stages cover.
			construct = cl.getConstructor(argClasses);
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {
		} catch (IllegalArgumentException e) {
		}

		// If we can't find a constructor which matches we try each public constructor in turn
		if (construct == null) {
			Constructor[] constructors = cl.getConstructors();
			for (Constructor c : constructors) {
				try {
					// The first constructor that accepts the arguments wins. getConstructors
					// returns them in no particular order, so with several compatible constructors
					// the choice is not fixed.
					return c.newInstance(args);
				} catch (InstantiationException e) {
				} catch (IllegalAccessException e) {
				} catch (InvocationTargetException e) {
				} catch (IllegalArgumentException e) {
				}
			}

			// If we do not find a constructor we convert the parameter to primitive type
			// and search again a constructor which match our parameters
			for (int i = 0; i < argClasses.length; i++) {
				// Conversions accumulate. With two arguments the first lookup converts only the
				// first class and the second converts both. A failed lookup keeps any constructor
				// found by an earlier one.
				argClasses[i] = exPerser.getPrimitiveType(argClasses[i]);
				try {
					construct = cl.getConstructor(argClasses);
				} catch (NoSuchMethodException e) {
				}
			}
		}

		if (construct != null) {
			return construct.newInstance(args);
		}

		// Reached when no strategy produced a constructor.
		throw new NoSuchMethodException();

	}

	/**
	 * Works for primitive arrays too, since Array.get boxes each element: int[] {2,3} becomes a
	 * list of Integer 2 and 3. A null argument fails before the array check.
	 */
	public static List asList(Object array) throws IllegalArgumentException {
		List returnList = new ArrayList();
		if (!array.getClass().isArray())
			throw new IllegalArgumentException("Expected array, found " + array.getClass());
		for (int i = 0; i < Array.getLength(array); i++) {
			Object element = Array.get(array, i);
			returnList.add(element);
		}
		return returnList;
	}

	/**
	 * With no collection this always returns true, because the three-argument form treats null as
	 * vacuously true.
	 */
	public static boolean andAll(String expression) throws IllegalStateException, ParsingException {
		return andAll(null, expression);
	}

	public static boolean andAll(Collection inputList, String expression)
			throws IllegalStateException, ParsingException {
		return andAll(inputList, expression, null);
	}

	public static boolean andAll(Collection inputList, String expression, ObjectHolder holder)
			throws IllegalStateException, ParsingException {
		ExpressionParser exPerser = new ExpressionParser();

		// A null collection counts as empty, so the conjunction is vacuously true; an empty one
		// also returns true through the loop.
		if (inputList == null)
			return true;

		for (Iterator iterator = inputList.iterator(); iterator.hasNext();) {
			Object base = iterator.next();
			Object result = exPerser.evaluateExpression(base, expression);
			if (!(result instanceof Boolean)) {
				throw new IllegalStateException(
						"Expected boolean, obtained" + result.getClass().getName());

			}
			// Stops at the first false result and, if a holder was given, records the element that
			// produced it.
			if (result.equals(Boolean.FALSE)) {
				if (holder != null)
					holder.setValue(base);
				return false;
			}
		}
		return true;

	}

	/**
	 * Always false, because a null collection is passed on.
	 */
	public static boolean orAll(String expression) throws IllegalStateException, ParsingException {
		return orAll(null, expression);
	}

	public static boolean orAll(Collection inputList, String expression)
			throws IllegalStateException, ParsingException {
		return orAll(inputList, expression, null);
	}

	public static boolean orAll(Collection inputList, String expression, ObjectHolder holder)
			throws IllegalStateException, ParsingException {
		ExpressionParser exPerser = new ExpressionParser();
		// Null or empty input gives false, the identity for or.
		if (inputList == null)
			return false;

		for (Iterator iterator = inputList.iterator(); iterator.hasNext();) {
			Object base = iterator.next();
			Object result = exPerser.evaluateExpression(base, expression);
			if (!(result instanceof Boolean)) {
				throw new IllegalStateException(
						"Expected boolean, obtained" + result.getClass().getName());

			}
			// Stops at the first true element and hands it to the holder when one is supplied.
			if (result.equals(Boolean.TRUE)) {
				if (holder != null)
					holder.setValue(base);

				return true;
			}
		}
		return false;

	}

	/**
	 * Results follow the collection's iteration order, one per element, with no type check on
	 * them.
	 */
	public static List evalForAll(Collection baseList, String expression) throws ParsingException {
		ExpressionParser exPerser = new ExpressionParser();
		ArrayList resultList = new ArrayList();
		for (Iterator iterator = baseList.iterator(); iterator.hasNext();) {
			Object base = iterator.next();
			Object result = exPerser.evaluateExpression(base, expression);
			resultList.add(result);
		}
		return resultList;
	}

	public static List evalForAll(Map baseList, String expression) throws ParsingException {
		ExpressionParser exPerser = new ExpressionParser();
		ArrayList resultList = new ArrayList();
		for (Iterator iterator = baseList.keySet().iterator(); iterator.hasNext();) {
			Object base = iterator.next();
			// Only the values are evaluated. Keys serve just to look them up, and the order
			// follows the map's key set.
			Object result = exPerser.evaluateExpression(baseList.get(base), expression);
			resultList.add(result);
		}
		return resultList;
	}

	/**
	 * Adds in place and returns the same list, so the caller's list is changed.
	 */
	public static List append(List list, Object object) {
		list.add(object);
		return list;
	}

	public static Boolean scAnd(String expression1, String expression2)
			throws ParsingException {
		return scAnd(expression1, expression2, null);
	}

	/**
	 * The second expression is evaluated only when the first yields true. A non-Boolean result
	 * fails the cast with ClassCastException.
	 */
	public static Boolean scAnd(String expression1, String expression2,
			Object base) throws ParsingException {
		ExpressionParser exPerser = new ExpressionParser();
		Boolean result1 = (Boolean) exPerser.evaluateExpression(base, expression1);
		if (!result1.booleanValue())
			return false;
		Boolean result2 = (Boolean) exPerser.evaluateExpression(base, expression2);
		return result2.booleanValue();
	}

	public static Boolean acOr(String expression1, String expression2)
			throws ParsingException {
		// Evaluates both expressions against a null base, like the two-argument scAnd.
		return scOr(expression1, expression2, null);
	}

	public static Boolean scOr(String expression1, String expression2,
			Object base) throws ParsingException {
		ExpressionParser exPerser = new ExpressionParser();
		Boolean result1 = (Boolean) exPerser.evaluateExpression(base, expression1);
		if (result1.booleanValue())
			return true;
		Boolean result2 = (Boolean) exPerser.evaluateExpression(base, expression2);
		return result2.booleanValue();
	}

	/**
	 * Compares each element's value with the first element's value through equals. A null first
	 * value requires every other value to be null, and an empty collection returns true.
	 */
	public static Boolean equalsAll(Collection objectList, String expression)
			throws ParsingException {
		ExpressionParser exPerser = new ExpressionParser();

		if (objectList.size() == 0)
			return true;

		Iterator<Object> objectsIter = objectList.iterator();
		Object firstItem = objectsIter.next();
		Object firstVal =  exPerser.evaluateExpression(firstItem, expression);

		while (objectsIter.hasNext()) {
			Object item = exPerser.evaluateExpression(objectsIter.next(), expression);
			if (firstVal == null && item != null)
				return false;
			if (firstVal != null && !firstVal.equals(item)) {
				return false;
			}
		}
		return true;

	}

}
