/*
 * Sets up a lookup list with three result columns, one search field and four preset field values,
 * whose setters keep a preset whenever they are handed null.
 */
package com.syritix.backoffice.business.common.dto;

import com.syritix.core.dto.LovDto;

public  class IFOIdLovSDto extends LovDto
{
	
	public IFOIdLovSDto( ){
		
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
		
	}


	/**
	 * A null key leaves the current value alone, so setStFieldVal0(null) keeps the constructor's
	 * "%%" wildcard.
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
	public void setStFieldVal3(String key){
		if(key != null)
		this.stFieldVal3=key;
	}
	

}
