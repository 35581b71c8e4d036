package com.welrono.xbrl.dimension;

import java.util.HashMap;
import java.util.Objects;

import org.w3c.dom.Element;

/**
 * An xbrli:context of the instance. Two ContextModels are equal only when they are the same
 * object; equivalent() compares their contents (XBRL 2.1 s-equal for these parts).
 */
public class ContextModel {

	/** The dimensions of the context's segment and scenario; null when it has none. */
	public ViewScenario viewScenario;

	private String id;
	private Period period;
	private Entity entity;
	private Element contextElement;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Period getPeriod() {
		return period;
	}

	public void setPeriod(Period period) {
		this.period = period;
	}

	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	/** The xbrli:context DOM element. */
	public Element getContextElement() {
		return contextElement;
	}

	public void setContextElement(Element contextElement) {
		this.contextElement = contextElement;
	}

	/** Same period, entity and dimensions. */
	public boolean equivalent(ContextModel other) {
		// Id and DOM element are not compared. Objects.equals lets two null parts match, but a
		// null viewScenario is not equivalent to one whose maps are empty.
		return other != null && Objects.equals(period, other.period)
				&& Objects.equals(entity, other.entity)
				&& Objects.equals(viewScenario, other.viewScenario);
	}

	@Override
	public String toString() {
		// Null until setId is called.
		return id;
	}

	/** Dates are plain yyyy-MM-dd; an instant period has only instant; an empty one has none. */
	public static class Period implements Comparable<Period> {
		private String startDate;
		private String endDate;
		private String instant;

		public Period() {
		}

		public Period(String startDate, String endDate, String instant) {
			this.startDate = startDate;
			this.endDate = endDate;
			this.instant = instant;
		}

		public String getStartDate() {
			return startDate;
		}

		public String getEndDate() {
			return endDate;
		}

		public String getInstant() {
			return instant;
		}

		/**
		 * Same as equals: all three dates must match, nulls included.
		 */
		public boolean equivalent(Period other) {
			return equals(other);
		}

		/** Later periods are greater: by end date or instant, then by start date; empty is lowest. */
		@Override
		public int compareTo(Period other) {
			// The first key is the instant, or the end date when there is no instant. Fixed-width
			// yyyy-MM-dd strings compare by date in lexicographic order. An instant and a duration
			// ending the same day tie here, and the instant then sorts first because its null
			// start date is lowest.
			int c = compare(instant != null ? instant : endDate,
					other.instant != null ? other.instant : other.endDate);
			return c != 0 ? c : compare(startDate, other.startDate);
		}

		/**
		 * Null is lower than any date and equal only to null.
		 */
		private static int compare(String a, String b) {
			if (a == null) {
				return b == null ? 0 : -1;
			}
			return b == null ? 1 : a.compareTo(b);
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof Period)) {
				return false;
			}
			Period p = (Period) o;
			return Objects.equals(startDate, p.startDate) && Objects.equals(endDate, p.endDate)
					&& Objects.equals(instant, p.instant);
		}

		@Override
		public int hashCode() {
			return Objects.hash(startDate, endDate, instant);
		}

		@Override
		public String toString() {
			if (instant != null) {
				return instant;
			}
			if (startDate == null && endDate == null) {
				return "";
			}
			return startDate + " to " + endDate;
		}
	}

	/** The entity identifier of a context. */
	public static class Entity {
		private String identifierScheme;
		private String identifier;

		public Entity(String identifierScheme, String identifier) {
			this.identifierScheme = identifierScheme;
			this.identifier = identifier;
		}

		public String getIdentifierScheme() {
			return identifierScheme;
		}

		public String getIdentifier() {
			return identifier;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Entity && Objects.equals(identifierScheme, ((Entity) o).identifierScheme)
					&& Objects.equals(identifier, ((Entity) o).identifier);
		}

		@Override
		public int hashCode() {
			return Objects.hash(identifierScheme, identifier);
		}
	}

	/**
	 * The dimensions of a context (segment and scenario together): explicit axis local name ->
	 * member local name, typed axis local name -> its value.
	 */
	public static class ViewScenario {
		/**
		 * Both maps take part in equals and hashCode, so changing them after the object is stored
		 * in a hash-based collection makes it unreachable there.
		 */
		public HashMap<String, String> explicitDimension = new HashMap<String, String>();
		public HashMap<String, ViewDomainMember> typedDimension = new HashMap<String, ViewDomainMember>();

		@Override
		public boolean equals(Object o) {
			return o instanceof ViewScenario && explicitDimension.equals(((ViewScenario) o).explicitDimension)
					&& typedDimension.equals(((ViewScenario) o).typedDimension);
		}

		@Override
		public int hashCode() {
			return Objects.hash(explicitDimension, typedDimension);
		}
	}
}
