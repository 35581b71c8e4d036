/*
 * Sets up a lookup list with three column heading labels and one search field. Its three field
 * values start as "%%" and are stored wrapped in percent signs when set.
 */
package com.syritix.backoffice.business.proceedings.dto;

import com.syritix.core.dto.LovDto;

public class InspectionIdLovSDto extends LovDto {
	public InspectionIdLovSDto() {
		arStColHeadings		 	= new String[] {"screen.label.CompanyName",	"screen.label.CIN","screen.label.InspectionId", };
		arStSrchFldNames 	   	= new String[] { "screen.label.CompanyName"};
		stDomainIds			   	= new String[] {""};
		arStFieldComment		= new String[0];
		stFieldVal0 = "%%";
		stFieldVal1 = "%%";
		stFieldVal2 = "%%";
	}

	/**
	 * A null argument keeps the current value, so "%%" stays after construction. For example,
	 * "ABC" is stored as "%ABC%". Setters 1 and 2 follow the same rule.
	 */
	public void setStFieldVal0(String stFieldNVal) {
		if(stFieldNVal != null) {
			this.stFieldVal0 = "%"+stFieldNVal+"%";
		}

	}
	public void setStFieldVal1(String stFieldNVal) {
		if(stFieldNVal != null) {
			this.stFieldVal1 = "%"+stFieldNVal+"%";
		}

	}
	
	public void setStFieldVal2(String stFieldNVal) {
		if(stFieldNVal != null) {
			this.stFieldVal2 = "%"+stFieldNVal+"%";
		}
	}
}
