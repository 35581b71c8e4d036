/*
 * Sets up a report lookup searched by name, category, group and type, with all four field values
 * starting as "%%".
 */
package com.syritix.backoffice.business.common.dto;

import com.syritix.core.dto.LovDto;

public  class ReportsLovSDto extends LovDto {
	public ReportsLovSDto( ){
		arStColHeadings = new String[] {
			"screen.label.ReportId",
			"screen.label.ReportName",
		};
		arStSrchFldNames =
			new String[] {
				"screen.label.ReportName",
				"screen.label.ReportCategory",
				"screen.label.ReportGroup",
				"screen.label.ReportType"				
			};

		// Five entries: the middle three name the reference domains for category, group and type,
		// and the empty first and last entries have no domain.
		stDomainIds = new String[] {"","d_ReportCategory","d_ReportGroup","d_ReportType",""};
		arStFieldComment =
			new String[] {
							"screen.label.ReportNameComment"
			};
		
		stFieldVal4 = "%%";
		stFieldVal1 = "%%";
		stFieldVal2 = "%%";
		stFieldVal3 = "%%";

	}
	/**
	 * Wraps the key in wildcards for a partial match, so "tax" is stored as "%tax%".
	 */
	public void setStFieldVal4(String key){
		this.stFieldVal4="%"+key+"%";
	}
	
	public void setStFieldVal1(String key){
		this.stFieldVal1 = "%"+key+"%";
	}

	/**
	 * Stored as given, without wildcards, unlike values 1 and 4.
	 */
	public void setStFieldVal2(String key){
		this.stFieldVal2 = key;
	}
	
	public void setStFieldVal3(String key){
		this.stFieldVal3 = key;
	}
}
