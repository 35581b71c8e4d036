package in.gov.welrono.business;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.HyperCube;
import com.welrono.xbrl.dimension.ViewDomainMember;

import in.gov.welrono.gui.Starter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/*
 * Validation routines for product and activity group checks on CAR reports,
 * such as ELR applicability and the required details for product codes in the
 * current and previous years.
 */
@SuppressWarnings("unchecked")
public class BusinessValidationMethodForCAR {

	// Index 0 holds the current period, index 1 the previous one.
	public static ArrayList<ContextModel.Period> twoPeriodList = new ArrayList<ContextModel.Period>();
	
	public static String validateELRApplicabilty(BaseBusinessObject obj,
			String presRole,String containingDocument) {
		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				
				HashSet<String> allowedProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported")) {
					// A flag counts as set when its trimmed value is "true" (any case) or "1". The
					// code is read from the same context as the flag; a flag with no code in its
					// context is ignored.
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
						if (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) {

							// Assumes every item's context has an entry in getContextItems(); a
							// missing entry throws here.
							if (((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode")) {
								XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
								allowedProductCodes.add(tar.getElementValue().trim());
							}
						}
					}
				}
				HashSet<String> allProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
						// Only codes in a context with exactly one typed dimension and no explicit
						// dimension are collected.
						if (item.getContextModel().viewScenario != null
								&& !item.getContextModel().viewScenario.typedDimension
										.isEmpty()
								&& item.getContextModel().viewScenario.explicitDimension
										.isEmpty()
								&& item.getContextModel().viewScenario.typedDimension
										.size() == 1) {
							allProductCodes.add(item.getElementValue());
						}
					}
				}
				// What remains is every code without a true "previous year figures reported" flag;
				// only these can raise an error. Codes here are not trimmed, so one stored with
				// spaces is not removed and is then missed by the trimmed lookup further down.
				allProductCodes.removeAll(allowedProductCodes);
				boolean flag=false; 
				HashSet<String> errorProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
						if (allProductCodes.contains(item.getElementValue().trim())) { 
							// Needs both periods: matches below compare against
							// twoPeriodList.get(1), so with fewer than two periods no code can be
							// reported.
							if (twoPeriodList.size() > 1 ) {									
								if (item.getContextModel().viewScenario.typedDimension .containsKey("IdentificationOfProductOrActivityGroupAxis")
										&& item.getContextModel().viewScenario.explicitDimension.isEmpty()
										&& item.getContextModel().viewScenario.typedDimension.size() == 1) {
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
									if (Starter.presRoleTohyperToitems.containsKey(presRole)) {
										for (HyperCube hc : Starter.presRoleTohyperToitems.get(presRole).keySet()) {
											for (String localName : Starter.presRoleTohyperToitems.get(presRole).get(hc)) {
												if(obj.getItems().containsKey(localName)){
													boolean status = false;
												for (XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)) {
													// Only previous-period facts count here; a
													// current-period fact for the same member never
													// marks the ELR as inapplicable.
													if (localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1))) {
														if(localItem.getContextModel().viewScenario != null && !localItem .getContextModel().viewScenario.typedDimension .isEmpty()
																&& localItem.getContextModel().viewScenario.typedDimension .containsKey("IdentificationOfProductOrActivityGroupAxis")
																&& localItem.getContextModel().viewScenario.explicitDimension
																.isEmpty()
                                          && localItem.getContextModel().viewScenario.typedDimension
																.size() == 1){
															// A hit means this role holds previous-year data for
															// a product group whose "previous year figures
															// reported" flag was not true, which is what the
															// error reports.
															if(dm!=null && localItem.getContextModel().viewScenario.typedDimension
																		.get("IdentificationOfProductOrActivityGroupAxis").equals(dm)){
															status = true;
															}
														}
													}	
												}
                                          // status is reset for every line item, so one matching
                                          // fact in any hypercube of the role is enough to flag
                                          // the code.
                                          if(status==true){
                                        	  flag=true;
											 errorProductCodes.add(item.getElementValue().trim());
										}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Joins the codes with commas and cuts off the trailing one, e.g. {A, B} gives
				// "A,B". Set order is not fixed, so the list order can change from run to run.
				String ss1="";
				for(String ss:errorProductCodes)
				{
					ss1=ss1+ss+",";
				}
				if(!ss1.equals(""))
					ss1=ss1.substring(0,ss1.lastIndexOf(","));
				if(flag)
				{
					error.append("ELR '"+presRole+"' is not applicable for previous year for ProductOrActivityGroupCode ["+ss1+"].\n");
				}
			}
		}
		// Returns null, not an empty string, when nothing was found; callers can test for null to
		// mean "no error".
		if (error.toString().length() > 0) {
			return error.toString();
		} else {
			return null;
		}

	}
	
	
	/**
	 * Same check as validateELRApplicabilty, but for the three abridged cost statement roles,
	 * whose facts also carry one explicit dimension tied to the role. For any other role axis
	 * stays empty, no context contains it, and no error is raised.
	 */
	public static String validateELRApplicabiltyABC(BaseBusinessObject obj,
			String presRole,String containingDocument) {
		
		StringBuilder error = new StringBuilder();
		String axis = "";
		if(presRole.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda")){
			axis = "DetailsOfMaterialConsumedOfProductGroupAxis";
		}else if(presRole.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb")){
			axis = "DetailsOfUtilitiesOfProductGroupAxis";
		}else if(presRole.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc")){
			axis = "DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis";
		}
		
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				
				HashSet<String> allowedProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported")) {
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
						if (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) {

							if (((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode")) {
								XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
								allowedProductCodes.add(tar.getElementValue().trim());
							}
						}
					}
				}
				HashSet<String> allProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
						if (item.getContextModel().viewScenario != null
								&& !item.getContextModel().viewScenario.typedDimension
										.isEmpty()
								&& item.getContextModel().viewScenario.explicitDimension
										.isEmpty()
								&& item.getContextModel().viewScenario.typedDimension
										.size() == 1) {
							allProductCodes.add(item.getElementValue());
						}
					}
				}
				allProductCodes.removeAll(allowedProductCodes);
				boolean flag=false; 
				HashSet<String> errorProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("ProductOrActivityGroupCode")) {
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
						if (allProductCodes.contains(item.getElementValue().trim())) { 
							if (twoPeriodList.size() > 1 ) {									
								// Unlike the plain variant, the code fact itself must carry the
								// role's explicit axis; otherwise it is skipped.
								if (item.getContextModel().viewScenario.typedDimension .containsKey("IdentificationOfProductOrActivityGroupAxis")
										 && item.getContextModel().viewScenario.typedDimension.size() == 1
										 && item.getContextModel().viewScenario.explicitDimension.containsKey(axis)
										 && item.getContextModel().viewScenario.explicitDimension.size() == 1){
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
									if (Starter.presRoleTohyperToitems.containsKey(presRole)) {
										for (HyperCube hc : Starter.presRoleTohyperToitems.get(presRole).keySet()) {
											for (String localName : Starter.presRoleTohyperToitems.get(presRole).get(hc)) {
												if(obj.getItems().containsKey(localName)){
													boolean status = false;
												for (XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)) {
													if (localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1))) { 
														if(localItem.getContextModel().viewScenario != null 
														   && !localItem.getContextModel().viewScenario.typedDimension.isEmpty()
														   && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
														   && localItem.getContextModel().viewScenario.typedDimension.size() == 1
														   && localItem.getContextModel().viewScenario.explicitDimension.containsKey(axis)
														   && localItem.getContextModel().viewScenario.explicitDimension.size() == 1){
															if(dm!=null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm)){
																        status = true;
															}
														}
													}	
												}
                                          if(status==true){
                                        	 flag=true;
											 errorProductCodes.add(item.getElementValue().trim());
										}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				
				String ss1="";
				for(String ss:errorProductCodes){
					ss1=ss1+ss+",";
				}
				if(!ss1.equals(""))
					ss1=ss1.substring(0,ss1.lastIndexOf(","));
				if(flag)
				{
					error.append("ELR '"+presRole+"' is not applicable for previous year for ProductOrActivityGroupCode ["+ss1+"].\n");
				}
			}
		}
		if (error.toString().length() > 0) {
			return error.toString();
		} else {
			return null;
		}

	}
	
	/**
	 * Each code whose "covered under cost audit" flag is true must have a current-period name and
	 * code fact on its identification member. The error is added when no such member has both.
	 */
	public static String productActivityCode100330currentYear(BaseBusinessObject obj,String containingDocument)
	{
		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				HashSet<String> allowedProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
						if (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) {

							if (((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode")) {
								XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
								allowedProductCodes.add(tar.getElementValue().trim());
							}
						}
					}
				}
				// Both must be present for a member; either one missing puts it in errorCodes.
				ArrayList<String> mandateLineItems = new ArrayList<String>();
				mandateLineItems.add("NameOfProductOrActivityGroup");
				mandateLineItems.add("ProductOrActivityGroupCode");
				// This map is shared by all codes and members and never cleared, so once a line
				// item is found for any member, later members are never reported missing that
				// item.
				HashMap<String,String> localnameStatusMap = new HashMap<String, String>();
				for (String code : allowedProductCodes) {
					HashMap<ViewDomainMember,  HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<ViewDomainMember,  HashMap<String, HashSet<String>>>();
					// Only the current period is needed here, so a single period is enough. With
					// no periods, or no code facts, errorCodesFordm stays empty and the error is
					// raised.
					if(twoPeriodList.size() > 0 && obj.getItems().containsKey("ProductOrActivityGroupCode")){
						for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
							if(code.equals(item.getElementValue().trim())){
								HashMap<String, HashSet<String>> errorCodes = new HashMap<String,HashSet<String>>();
								if(item.getContextModel().viewScenario != null
										&& !item.getContextModel().viewScenario.typedDimension.isEmpty()
										&& item.getContextModel().viewScenario.explicitDimension.isEmpty()
										&& item.getContextModel().viewScenario.typedDimension.size() == 1
										&& item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
										&& item.getContextModel().getPeriod().equals(twoPeriodList.get(0))){
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
									for(String localName : mandateLineItems){
										if(obj.getItems().containsKey(localName)){
											for(XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)){
												if(localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0))){
													if(localItem.getContextModel().viewScenario != null
															&& !localItem.getContextModel().viewScenario.typedDimension.isEmpty()
															&& localItem.getContextModel().viewScenario.typedDimension
															.containsKey("IdentificationOfProductOrActivityGroupAxis")){
														// Unlike the code contexts above, extra dimensions
														// on the line item's context are allowed; only the
														// member must match.
														if(dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis")
																.equals(dm)){
															localnameStatusMap.put(localName, "true");
														}
													}
												}
											}
			                                if(!localnameStatusMap.containsKey(localName)){
												if(errorCodes.containsKey(localName)){
													errorCodes.get(localName).add(item.getElementValue().trim());
												}else{
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}else{
											if(!localnameStatusMap.containsKey(localName)){
												if(errorCodes.containsKey(localName)){
													errorCodes.get(localName).add(item.getElementValue().trim());
												}else{
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									// A member with an empty errorCodes map had every line item
									// present.
									if(dm != null){
										errorCodesFordm.put(dm, errorCodes);
									}
									}
								}
							}
						
						// flag becomes true once any member of this code has nothing missing; the
						// error is raised only when no member qualifies, including when there were
						// none at all.
						boolean flag = false;
						for(ViewDomainMember dm : errorCodesFordm.keySet()){
								if(errorCodesFordm.get(dm).isEmpty()){
									flag = true;
									break;
						   }
						}	
						if(!flag){
								error.append("All details of applicable ProductOrActivityGroupCode ["+code+"] are required for current year on role "
										  + "'[100330] Quantitative information of product or activity group'.\n");
						}
					}
				}
			}	
		}
		if (error.toString().length() > 0) {
			return error.toString();
		} else {
			return null;
		}

	}
	
	
	/**
	 * Same as the current-year check, but for codes whose "previous year figures reported" flag is
	 * true, with the line items looked up in the previous period.
	 */
	public static String productActivityCode100330prevYear(BaseBusinessObject obj,String containingDocument)
	{
		StringBuilder error = new StringBuilder();
		if (obj != null) {
			if (isValidReport(containingDocument)) {
				HashSet<String> allowedProductCodes = new HashSet<String>();
				if (obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported")) {
					for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
						if (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) {

							if (((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode")) {
								XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
								allowedProductCodes.add(tar.getElementValue().trim());
							}
						}
					}
				}
				ArrayList<String> mandateLineItems = new ArrayList<String>();
				mandateLineItems.add("NameOfProductOrActivityGroup");
				mandateLineItems.add("ProductOrActivityGroupCode");
				HashMap<String,String> localnameStatusMap = new HashMap<String, String>();
				for (String code : allowedProductCodes) {
					HashMap<ViewDomainMember,  HashMap<String, HashSet<String>>> errorCodesFordm = new HashMap<ViewDomainMember,  HashMap<String, HashSet<String>>>();
					if(twoPeriodList.size() > 1){
						if(obj.getItems().containsKey("ProductOrActivityGroupCode")){
							for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
								if(code.equals(item.getElementValue().trim())){
									HashMap<String, HashSet<String>> errorCodes = new HashMap<String,HashSet<String>>();
									// The code fact itself must still be in the current period;
									// only the name and code facts it asks for are looked up in
									// the previous period.
									if(item.getContextModel().viewScenario != null
											&& !item.getContextModel().viewScenario.typedDimension.isEmpty()
											&& item.getContextModel().viewScenario.explicitDimension.isEmpty()
											&& item.getContextModel().viewScenario.typedDimension.size() == 1
											&& item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis")
											&& item.getContextModel().getPeriod().equals(twoPeriodList.get(0))){
										
										ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");
										
										for(String localName : mandateLineItems){
											if(obj.getItems().containsKey(localName)){
												for(XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)){
													// Index 1 is the previous period; the
													// twoPeriodList.size() > 1 test above keeps this
													// lookup in range.
													if(localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1))){
														if(localItem.getContextModel().viewScenario != null
																&& !localItem.getContextModel().viewScenario.typedDimension.isEmpty()
																&& localItem.getContextModel().viewScenario.typedDimension
																.containsKey("IdentificationOfProductOrActivityGroupAxis")){
															 if(dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis")
																	 .equals(dm)){
																 localnameStatusMap.put(localName, "true");
															 }
														}
													}
												}
			                                 if(!localnameStatusMap.containsKey(localName)){
												  if(errorCodes.containsKey(localName)){
													  errorCodes.get(localName).add(item.getElementValue().trim());
												}else{
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}else{
											if(!localnameStatusMap.containsKey(localName)){
												if(errorCodes.containsKey(localName)){
													errorCodes.get(localName).add(item.getElementValue().trim());
												}else{
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									if(dm != null){
										errorCodesFordm.put(dm, errorCodes);
									}
								  }
								}
							}
							
							boolean flag = false;
							for(ViewDomainMember dm : errorCodesFordm.keySet()){
									if(errorCodesFordm.get(dm).isEmpty()){
										flag = true;
										break;
								 }
							}
							if(!flag){
									error.append("All details of applicable ProductOrActivityGroupCode ["+code+"] are required for previous year on role "
												  +"'[100330] Quantitative information of product or activity group'.\n");
							}
						}
					}else{
						error.append("All details of applicable ProductOrActivityGroupCode ["+code+"] are required for previous year on role "
								  +"'[100330] Quantitative information of product or activity group'.\n");
					}
				}
			}	
		}
		if (error.toString().length() > 0) {
			return error.toString();
		} else {
			return null;
		}

	}
}
