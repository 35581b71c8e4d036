/*
 * Collects the details of one calculation fault through setters, and toString renders them as a
 * single line of semicolon-separated parts, leaving out any part that is unset.
 */
package com.welrono.xbrl.calculation;

import com.welrono.xbrl.dimension.ContextModel;

import java.util.Collection;

/**
 * A calculation fault: its message, the link role, the context and the elements concerned.
 * toString() gives it as one readable line.
 */
public class CalculationErrorMessage {
	private String message;
	private String role;
	private ContextModel context;
	private String elementName;
	private String parentElementName;
	private String childElementName;
	private Collection<String> childElements;
	private boolean whetherParentRelationCheck;
	private boolean whetherChildRelationCheck;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setContext(ContextModel context) {
		this.context = context;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public void setParentElementName(String parentElementName) {
		this.parentElementName = parentElementName;
	}

	public void setChildElementName(String childElementName) {
		this.childElementName = childElementName;
	}

	public void setChildElements(Collection<String> childElements) {
		this.childElements = childElements;
	}

	public void setWhetherParentRelationCheck(boolean whetherParentRelationCheck) {
		this.whetherParentRelationCheck = whetherParentRelationCheck;
	}

	public void setWhetherChildRelationCheck(boolean whetherChildRelationCheck) {
		this.whetherChildRelationCheck = whetherChildRelationCheck;
	}

	@Override
	public String toString() {
		// A null message falls back to a generic label; a message that is set is trimmed first.
		StringBuilder sb = new StringBuilder(message == null ? "Calculation error" : message.trim());
		// The parts follow a fixed order: parent, element, child, children, context, role.
		if (parentElementName != null) {
			sb.append("; parent: ").append(parentElementName);
		}
		if (elementName != null) {
			sb.append("; element: ").append(elementName);
		}
		if (childElementName != null) {
			sb.append("; child: ").append(childElementName);
		}
		if (childElements != null && !childElements.isEmpty()) {
			// For example, children {A, B} appear as "; children: A, B", and an empty collection
			// adds nothing.
			sb.append("; children: ").append(String.join(", ", childElements));
		}
		if (context != null) {
			sb.append("; context: ").append(context.getId());
			// Period.toString gives an instant, "start to end", or "" for an empty period, which
			// then shows as " ()".
			if (context.getPeriod() != null) {
				sb.append(" (").append(context.getPeriod()).append(")");
			}
		}
		if (role != null) {
			sb.append("; role: ").append(role);
		}
		// Line breaks from any part become single spaces so the result stays on one line, e.g.
		// "a\r\nb" becomes "a b".
		return sb.toString().replaceAll("[\\r\\n]+", " ");
	}
}
