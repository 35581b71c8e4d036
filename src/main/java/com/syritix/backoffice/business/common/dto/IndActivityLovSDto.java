/*
 * Sets up a lookup list searched on two fields, both starting as the "%%" wildcard.
 */
package com.syritix.backoffice.business.common.dto;

import com.syritix.core.dto.LovDto;

public class IndActivityLovSDto extends LovDto {
	
	public IndActivityLovSDto() {
		
		arStColHeadings = new String[] {
			"screen.label.Description","screen.label.Division"
		};
		arStSrchFldNames = new String[] {
			"screen.label.Description", "screen.label.Division"
		};
		stFieldVal0 = "%%";
		stFieldVal1 = "%%";
	}
	/**
	 * Wraps the stored value in wildcards, so "mine" yields "%mine%" and null or "" yields "%%".
	 * The "%%" default yields "%%%%".
	 */
	public String getStFieldVal0() {
		if((stFieldVal0 != null) && !(stFieldVal0.equals(""))) {
			return "%"+stFieldVal0+"%";
		}
		else {
			return "%%";
		}
	}
}
