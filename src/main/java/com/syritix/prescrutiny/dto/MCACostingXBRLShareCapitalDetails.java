package com.syritix.prescrutiny.dto;

/**
 * One share capital row of a CAR request, one per ShareCapital fact.
 */
public class MCACostingXBRLShareCapitalDetails {

	private String id;
	private String finYear;
	private String shareCapital;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFinYear() {
		return finYear;
	}

	public void setFinYear(String finYear) {
		this.finYear = finYear;
	}

	public String getShareCapital() {
		return shareCapital;
	}

	public void setShareCapital(String shareCapital) {
		this.shareCapital = shareCapital;
	}
}
