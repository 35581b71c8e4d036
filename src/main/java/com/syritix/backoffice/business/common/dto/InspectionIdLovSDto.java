/*
 * Sets up a lookup list with three result columns, one search field and three preset field values.
 * The setters skip null, so unset values stay at their presets.
 */
package com.syritix.backoffice.business.common.dto;

import com.syritix.core.dto.LovDto;

public  class InspectionIdLovSDto extends LovDto
{
	
	public InspectionIdLovSDto( ){
		
		arStColHeadings = new String[] {
				
			"screen.label.InspectionId",
			"screen.label.InspectingOfficerID",
			"screen.label.Status"
		};

		arStSrchFldNames =
			new String[] {
				"screen.label.CompanyName"
				
			};

		stDomainIds = new String[] {"",

			};

		arStFieldComment =
			new String[] {
							};
		stFieldVal0 = "%%";
		stFieldVal1 = "CIN";
		stFieldVal2 = "d_InspStatus";//InspStatus Reference Data Id
		
	}


	/**
	 * A null key keeps the "%%" preset, so the list matches everything unless a real value is
	 * given.
	 */
	public void setStFieldVal0(String key){
		if(key != null)
		this.stFieldVal0=key;
	}

	public void setStFieldVal1(String key){
		if(key != null)
		this.stFieldVal1=key;
	}
	public void setStFieldVal2(String key){
		if(key != null)
		this.stFieldVal2=key;
	}
	
}
