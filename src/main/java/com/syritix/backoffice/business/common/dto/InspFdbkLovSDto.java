/*
 * Sets up a lookup list with three result columns and one search field, and presets five field
 * values. All five setters ignore null, so any value a caller does not supply keeps its preset.
 */
package com.syritix.backoffice.business.common.dto;

import com.syritix.core.dto.LovDto;

public  class InspFdbkLovSDto extends LovDto
{
	
	public InspFdbkLovSDto( ){
		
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
		stFieldVal3= "FIRS";
		stFieldVal4= "SY01";
		
		
		
	}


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
	public void setStFieldVal3(String key){
		if(key != null)
		this.stFieldVal3=key;
	}
	/**
	 * Only this class of these lookups presets a fifth value; passing null keeps "SY01".
	 */
	public void setStFieldVal4(String key){
		if(key != null)
		this.stFieldVal4=key;
	}
	

}
