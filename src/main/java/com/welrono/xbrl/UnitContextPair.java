package com.welrono.xbrl;

import com.welrono.xbrl.dimension.ContextModel;

import java.util.Objects;

/**
 * The (context, unit) key under which the facts of one concept are grouped. Context and unit are
 * the shared objects of the model's maps; either may be null (non-numeric facts, non-facts).
 */
public class UnitContextPair {
	private final String contextID;
	private final ContextModel context;
	private final UnitModel unit;

	public UnitContextPair(String contextID, ContextModel context, UnitModel unit) {
		this.contextID = contextID;
		this.context = context;
		this.unit = unit;
	}

	public ContextModel getContext() {
		return context;
	}

	public String getContextID() {
		return contextID;
	}

	public UnitModel getUnit() {
		return unit;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof UnitContextPair)) {
			return false;
		}
		UnitContextPair other = (UnitContextPair) o;
		// The id takes part in equality, so facts under different context ids get different keys;
		// hashCode uses the same three fields to stay consistent.
		return Objects.equals(contextID, other.contextID) && Objects.equals(context, other.context)
				&& Objects.equals(unit, other.unit);
	}

	@Override
	public int hashCode() {
		return Objects.hash(contextID, context, unit);
	}
}
