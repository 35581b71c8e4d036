/*
 * Orders two reflected methods by how specific their parameter lists are, for choosing between
 * overloads. Each test asks ExpressionParser.isInvocationConvertible about a pair of parameter
 * types in both directions. If the check holds for every pair only from m1 to m2, the result is
 * -1; only from m2 to m1, it is 1; otherwise 0. Varargs methods are compared through their array
 * component types, and the two helpers handle equal and unequal parameter counts.
 */
package com.welrono.lel.core;

import java.lang.reflect.Method;
import java.util.Comparator;

public class MethodComparator implements Comparator<Method> {
	
	/**
	 * Null until assigned from outside. Any comparison that checks parameter types dereferences
	 * it, so it must be set before use.
	 */
	ExpressionParser exParser = null;

	@Override
	public int compare(Method m1, Method m2){
		if (!m1.isVarArgs() && !m2.isVarArgs()) {
			if (m1.getParameterTypes().length != m2.getParameterTypes().length) {
				// Two fixed-arity methods with different parameter counts are treated as
				// incomparable.
				return 0;
			}

			boolean m1MoreSpecific = true;
			boolean m2MoreSpecific = true;

			for (int i = 0; i < m1.getParameterTypes().length; i++) {
				if (!exParser.isInvocationConvertible(m1.getParameterTypes()[i],
						m2.getParameterTypes()[i])) {
					m1MoreSpecific = false;

				}
				if (!exParser.isInvocationConvertible(
						m2.getParameterTypes()[i], m1.getParameterTypes()[i])) {
					m2MoreSpecific = false;
				}
			}
			if (m1MoreSpecific == m2MoreSpecific)
				return 0;
			else if (m1MoreSpecific)
				return -1;
			else
				return 1;
		} else if (m1.isVarArgs()) {

			if (m1.getParameterTypes().length == m2.getParameterTypes().length) {
				return compareEqualArityVarargs(m1, m2);
			} else if (m1.getParameterTypes().length > m2.getParameterTypes().length) {
				return compareMoreArgsToLessArgs(m1, m2);
			} else if (m2.getParameterTypes().length > m1.getParameterTypes().length) {
				// Negating the swapped call keeps the longer list as the helper's first argument
				// while keeping the sign from m1's point of view.
				return -compareMoreArgsToLessArgs(m2, m1);
			}
		} else if (!m1.isVarArgs() && m2.isVarArgs()) {
			if (m1.getParameterTypes().length == m2.getParameterTypes().length) {
				return -compareEqualArityVarargs(m2, m1);
			} else if (m1.getParameterTypes().length > m2.getParameterTypes().length) {
				return compareMoreArgsToLessArgs(m1, m2);
			} else if (m2.getParameterTypes().length > m1.getParameterTypes().length) {
				return -compareMoreArgsToLessArgs(m2, m1);
			}
		}

		// The arity tests above cover equal, greater and smaller counts in both varargs branches,
		// so this return only satisfies Java's definite-return rule.
		return 0;

	}

	/**
	 * Compares all fixed parameters position by position, then the last parameters by component
	 * type. For (String, int...) against (Object, int...) it checks String with Object, then int
	 * with int.
	 */
	private int compareEqualArityVarargs(Method m1, Method m2) {

		boolean m1MoreSpecific = true;
		boolean m2MoreSpecific = true;

		for (int i = 0; i < m1.getParameterTypes().length - 1; i++) {
			if (!exParser.isInvocationConvertible(m1.getParameterTypes()[i],
					m2.getParameterTypes()[i])) {
				m1MoreSpecific = false;

			}
			if (!exParser.isInvocationConvertible(m2.getParameterTypes()[i],
					m1.getParameterTypes()[i])) {
				m2MoreSpecific = false;
			}
		}

		if (!exParser.isInvocationConvertible(
				m1.getParameterTypes()[m1.getParameterTypes().length - 1]
						.getComponentType(),
				m2.getParameterTypes()[m1.getParameterTypes().length - 1]
						.getComponentType())) {
			m1MoreSpecific = false;

		}
		if (!exParser.isInvocationConvertible(
				m2.getParameterTypes()[m1.getParameterTypes().length - 1]
						.getComponentType(),
				m1.getParameterTypes()[m1.getParameterTypes().length - 1]
						.getComponentType())) {
			m2MoreSpecific = false;
		}

		if (m1MoreSpecific == m2MoreSpecific)
			return 0;
		else if (m1MoreSpecific)
			return -1;
		else
			return 1;

	}

	/**
	 * Expects m1 to have more parameters than m2. Positions before m2's last are compared
	 * directly, m1's remaining fixed positions against m2's vararg component type, and finally the
	 * two last component types. For m1 (A, B, C...) and m2 (X...), A and B are each checked
	 * against X's component, then C's component against X's.
	 */
	protected int compareMoreArgsToLessArgs(Method m1, Method m2) {

		boolean m1MoreSpecific = true;
		boolean m2MoreSpecific = true;

		for (int i = 0; i < m2.getParameterTypes().length - 1; i++) {
			if (!exParser.isInvocationConvertible(m1.getParameterTypes()[i],
					m2.getParameterTypes()[i])) {
				m1MoreSpecific = false;

			}
			if (!exParser.isInvocationConvertible(m2.getParameterTypes()[i],
					m1.getParameterTypes()[i])) {
				m2MoreSpecific = false;
			}
		}

		for (int i = m2.getParameterTypes().length-1; i < m1.getParameterTypes().length - 1; i++) {
			if (!exParser.isInvocationConvertible(m1.getParameterTypes()[i],
					m2.getParameterTypes()[m2.getParameterTypes().length-1].getComponentType())) {
				m1MoreSpecific = false;

			}
			if (!exParser.isInvocationConvertible(m2.getParameterTypes()[m2.getParameterTypes().length-1].getComponentType(),
					m1.getParameterTypes()[i])) {
				m2MoreSpecific = false;
			}

		}

		if (!exParser.isInvocationConvertible(
				m1.getParameterTypes()[m1.getParameterTypes().length - 1].getComponentType(),
				m2.getParameterTypes()[m2.getParameterTypes().length - 1]
						.getComponentType())) {
			m1MoreSpecific = false;

		}
		if (!exParser.isInvocationConvertible(
				m2.getParameterTypes()[m2.getParameterTypes().length - 1].getComponentType(),
				m1.getParameterTypes()[m1.getParameterTypes().length - 1]
						.getComponentType())) {
			m2MoreSpecific = false;
		}

		if (m1MoreSpecific == m2MoreSpecific)
			return 0;
		else if (m1MoreSpecific)
			return -1;
		else
			return 1;

	}
}
