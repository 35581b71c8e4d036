package in.gov.welrono.business;

import com.welrono.xbrl.NonFractionNumericTypeHandler;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.dimension.ContextModel;

import in.gov.welrono.gui.Starter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.w3c.dom.Element;

// Validation checks for CAR reports, such as mandatory-element rules tied to the current and previous years.
public class BusinessValidationMethodForCAR
{
	/**
	 * Shared across all checks and set outside this class. While it is null, every current-year
	 * filter below is skipped or fails, depending on how that method tests it.
	 */
	public static  String CURRENT_YEAR=null;
	public static String FIRST_PREV_YEAR=null;

	/**
	 * A single shared handler parses numeric element values for getValueOf.
	 */
	private static NonFractionNumericTypeHandler fractionNumericTypeHandler=new NonFractionNumericTypeHandler();

	/**
	 * Reports tagName as missing for each relevant table context whose axisName member is
	 * firstMember or secondMember but which holds no tagName fact. Returns null when nothing is
	 * missing, as every check in this class does.
	 */
	public static String mandatoryIfMemberIsSelectedForGivenAxis (BaseBusinessObject baseObj,String tagName,String tableName,String axisName,
			String firstMember,String secondMember,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();
		String availbleMemberName=null;
		ContextModel foundContext = null;
		ArrayList<ContextModel> contextsList=null;
		boolean tagFound=false,memFound=false;
		System.out.println("stop me");
		// The whole check is skipped when the report type does not qualify, so an unqualified
		// document yields null and not an error.
		if(baseObj!=null && isValidReport(containingDocument))
		{
			// Tags in the common applicable list are exempt. If that list is absent, nothing is
			// checked at all.
			if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					   !BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(tagName)
					   )
			{
						ArrayList<String> itemsList = getItemListForRPTtable ();
						contextsList = new ArrayList<ContextModel> (getReleventContextsForTable (baseObj , itemsList))	;
						if (contextsList!= null)
						{
							for (ContextModel cm : contextsList)
							{
								// The flags are reset for each context, so a match found in one
								// context never carries into the next one.
								memFound=false;
								tagFound = false;
								// Only contexts that carry both typed and explicit dimensions and
								// have an end date are examined. All other contexts leave memFound
								// false and so cannot produce an error.
								if(cm!=null && cm.viewScenario!=null  && !cm.viewScenario.typedDimension.isEmpty()  && !cm.viewScenario.explicitDimension.isEmpty() && 
										cm.getPeriod().getEndDate()!=null	)
								{
									for(String axis : cm.viewScenario.explicitDimension.keySet())
									{
										// Only the requested axis is looked at. The first member
										// that matches ends the scan of this context.
										if(!axisName.equals(axis))
											continue;
										
										availbleMemberName=cm.viewScenario.explicitDimension.get(axis);
										if ( (availbleMemberName.equals(firstMember))|| (availbleMemberName.equals(secondMember)))
										{
											memFound = true;
											foundContext=cm;
											break;
										}
									}
								
									// The item map for the context may be missing or empty. Either
									// case counts as the tag being absent.
									if (memFound && 
										baseObj.getContextItems().get(cm)!= null	&& !baseObj.getContextItems().get(cm).isEmpty() && baseObj.getContextItems().get(cm).containsKey(tagName))
									{
											// 	fine -item present 
											tagFound= true;
											foundContext=cm;
									}	
								}
									if(!tagFound && memFound)
									{
									error.append("Element '" + tagName + "' is not present " + 
									getEffectiveDate(foundContext) + "\n");
								}
							}
						}//if(contextsList!=null)
			}
		}
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}
	
	/**
	 * Reports which cost-accounting-policy items are missing from the current-year,
	 * non-dimensional, non-instant context.
	 */
	public static String mandateCostAccountingPolicyAbstract(BaseBusinessObject baseObj,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();
		String msg="";
		ContextModel cmFound=null;
		int count=0;
		if(baseObj!=null && isValidReport(containingDocument))
		{
			for(ContextModel cm:baseObj.getContextItems().keySet())
			{
				// This condition reduces to "no scenario and no instant", which selects only the
				// duration contexts.
				if(cm.viewScenario==null && !(cm.viewScenario==null && cm.getPeriod().getInstant()!=null)) //taking context of type duration ie instance Doc
				{
					if(CURRENT_YEAR!=null&&getYrValueFromContext(cm).equals(CURRENT_YEAR))
					{
						cmFound=cm;
						for(String ss:getCAPAItemsList())
						{
							if(!baseObj.getContextItems().get(cm).containsKey(ss))
							{
								// The missing names are gathered as "A,B," and the trailing comma
								// is cut off when the message is built.
								msg+=ss+",";
								count++;
							}
						}
					}
				}
			}
		}
		String isAre="";
		String element="";
		
			// With count 1 the message says "element ... is". With more it says "elements ...
			// are".
			if(msg.length()>0 && cmFound!=null)
			{
				if ( count == 1)
				{
					isAre = "is";
					element = "element" ;
				}
				else 
				{
					isAre = "are";
					element = "elements" ;
				}
				// When every listed item is missing, a single "all are mandatory" message replaces
				// the list of names.
				if(count!=getCAPAItemsList().size())
					error.append("For 'CostAccountingPolicyAbstract' "+ element + " [" +msg.substring(0, msg.length()-1)+"] "+isAre +" not present - Required "+
									getEffectiveDate(cmFound)+"\n");
				else
					error.append("All the "+ element +" of 'CostAccountingPolicyAbstract' "+isAre +" mandatory - Required "+
									getEffectiveDate(cmFound)+"\n");
			}
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}
	
	/**
	 * Requires itemToMandate wherever corrItem has a current-year fact. It accepts itemToMandate
	 * from the matching current or previous-year context as a substitute.
	 */
	public static String mandatoryIfCorrespondingItemIsEntered(String itemToMandate,String corrItem,BaseBusinessObject baseObj,String containingDocument)
	{
		ContextModel cmFound=null;
		StringBuilder error= new StringBuilder();
		ArrayList<ContextModel> currPrevContexts=getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj);
		if(baseObj!=null && isValidReport(containingDocument))
		{
				if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					   !BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemToMandate) 
						&& baseObj.getItems().get(corrItem)!=null )
				{
						ContextModel cmeqModel=null;
						for(XBRLItemModel item:baseObj.getItems().get(corrItem))
						{
							// Once CURRENT_YEAR is set, facts from other years are ignored. While
							// it is null, every year is checked.
							if( CURRENT_YEAR!=null && !getYrValueFromContext(item.getContextModel()).equals(CURRENT_YEAR) )
								continue;
							cmFound=item.getContextModel();
							cmeqModel=getEquivalentContext(item.getContextModel(),currPrevContexts);
						
								if(!baseObj.getContextItems().get(item.getContextModel()).containsKey(itemToMandate))
								{
									// Falling back to the equivalent context means a fact placed
									// in its paired context still satisfies the rule.
									if(  cmeqModel!=null && baseObj.getContextItems().get(cmeqModel)!=null &&
														baseObj.getContextItems().get(cmeqModel).containsKey(itemToMandate)
											)
									{
										cmFound=cmeqModel;
									}
									else
									{
										error.append("Element '" + itemToMandate + "' is not present - Required, since element '"+corrItem+"'"+ " is present "+
												getEffectiveDate(cmFound)+"\n");
									}
								}
						}
				}
		}
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	
	/**
	 * Requires itemToMandate wherever a current-year depTagName fact equals valueOfDepTag.
	 */
	public static String mandatoryIfParticularValueIsGivenForDependentTag(BaseBusinessObject baseObj,String itemToMandate,String valueOfDepTag,String depTagName,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();
		boolean itemFound=true;
		boolean wheatherConditionIsTrue=false;

		String msg=null;
		ContextModel cmFound=null;
		ArrayList<ContextModel> currPrevContexts=getAllCurrentAndPrevYrContextsForGivenInstanceDoc(baseObj);
		if(baseObj!=null && isValidReport(containingDocument))
		{
			if(baseObj.getItems().get(depTagName)!=null)
			{
				for(XBRLItemModel depItem:baseObj.getItems().get(depTagName))
				{
					if( CURRENT_YEAR!=null && !getYrValueFromContext(depItem.getContextModel()).equals(CURRENT_YEAR) )
						continue;
					
					// The flags are reset for each dependent fact, so each fact produces its own
					// error.
					wheatherConditionIsTrue=false;
					itemFound=true;

					// If reading the type fails, the exception is printed and the condition stays
					// false, so no error is raised for that fact.
					try
					{
					if(depItem!=null && depItem.getDeclaration().getTypeDefinition().getName().equalsIgnoreCase("booleanItemType")){
						if(valueOfDepTag.equals(depItem.getElementValue())){ 
							wheatherConditionIsTrue=true;
						}
					}			//else for non-boolean items
					else if(depItem!=null && !depItem.getDeclaration().getTypeDefinition().getName().equalsIgnoreCase("booleanItemType")){
						if(valueOfDepTag.equals(depItem.getElementValue())){ 
							wheatherConditionIsTrue=true;
						}
					}
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					if(wheatherConditionIsTrue)
					{
							cmFound=depItem.getContextModel();
							ContextModel cmeqModel=getEquivalentContext(depItem.getContextModel(),currPrevContexts);
							if(!baseObj.getContextItems().get(depItem.getContextModel()).containsKey(itemToMandate))
							{
								if(  cmeqModel!=null && baseObj.getContextItems().get(cmeqModel)!=null &&
													baseObj.getContextItems().get(cmeqModel).containsKey(itemToMandate)
										)
								{
									cmFound=cmeqModel;
								}
								else
								{
									itemFound=false;
								}
							}
					}
					if(!itemFound)
					{
						msg="Element '" + itemToMandate + "' is required,";
						// "GTZ" only changes the wording of the message. The comparison above is a
						// plain string equality against the element value.
						if("GTZ".equalsIgnoreCase(valueOfDepTag))
							msg+=" since value of " +depTagName +" is greater than zero";
						else
							msg+=" since value of " +depTagName +" is equal to ["+valueOfDepTag+"] "  ;
						
						error.append(msg+ "- Not present " +getEffectiveDate(cmFound)+"\n");
					}
				}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * Adds one "required for current year" error for each non-dimensional, current-year context
	 * with an end date that lacks the item.
	 */
	public static String mandatoryCheckOnlyForCurrentYear(BaseBusinessObject baseObj,String itemToMandate,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();

		if(baseObj!=null && isValidReport(containingDocument))
		{
			if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					   !BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemToMandate)
					   )
			{
						for(ContextModel cm:baseObj.getContextItems().keySet())
						{
						
								if(cm.viewScenario==null && cm.getPeriod().getEndDate()!=null) //taking context of type duration ie instance Doc
								{
									if(CURRENT_YEAR!=null && getYrValueFromContext(cm).equals(CURRENT_YEAR) 
										&& !baseObj.getContextItems().get(cm).containsKey(itemToMandate))
									{
										error.append("Element '" + itemToMandate + "' is required for current year."+"\n");
									}
								}
						}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * If any dimensional fact of depItem in the chosen year holds "true" or "1", itemToMandate
	 * must appear in the matching simple instant context, or in the duration context when duration
	 * is set.
	 */
	public static String mandateInCaseYesIsSelected(BaseBusinessObject baseObj,String itemToMandate,String depItem,
			String forWhichYr,String containingDocument,boolean duration)  
	{
		StringBuilder error= new StringBuilder();
		boolean flag=false;
		ContextModel cmFound=null;
		String yrToValidate=null	;
		
		// Only "CURRENT" and "PREVIOUS" are understood. Any other value leaves yrToValidate null,
		// so flag stays false and nothing is reported.
		if(forWhichYr.equals("CURRENT"))
				yrToValidate=CURRENT_YEAR;
		if(forWhichYr.equals("PREVIOUS"))
			yrToValidate=FIRST_PREV_YEAR;
		
		if(baseObj!=null && isValidReport(containingDocument))
		{
			if(baseObj.getItems().get(depItem)!=null)
			{
						for (XBRLItemModel item:baseObj.getItems().get(depItem))
						{
							if(item.getContextModel().viewScenario!=null  && yrToValidate!=null 
								&& getYrValueFromContext(item.getContextModel()).equals(yrToValidate) 
								&& (item.getElementValue().equals("true") || (item.getElementValue().equals("1"))) 
								)	
							{
								// The first qualifying fact wins. Its context is then used to find
								// the simple contexts.
								flag = true;  // Any one context item is conatining the dependent tag
								cmFound = item.getContextModel(); 
								break;
							}
						}
			}
			
			if(flag==true)
			{
				ContextModel simpleContextInstantType=getSimpleContextOfInstantType(baseObj,cmFound);
				ContextModel simpleContextDurationType=getSimpleContextOfDurationType(baseObj,cmFound);
				if(!duration)
				{
					if(simpleContextInstantType==null)
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+"" +" for current year"+"\n");
					}
					
					// A null item map for the instant context counts as missing only in the
					// current year, and only when the item appears nowhere in the report.
					if(simpleContextInstantType!=null &&  
							( baseObj.getContextItems().get(simpleContextInstantType)==null && CURRENT_YEAR!=null && getYrValueFromContext(simpleContextInstantType).equals(CURRENT_YEAR)) &&
										baseObj.getItems().get(itemToMandate)==null
									)
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+getEffectiveDate(simpleContextInstantType)+"\n");					
					}
	
					if(
							simpleContextInstantType!=null &&   baseObj.getContextItems().get(simpleContextInstantType)!=null && 
							!baseObj.getContextItems().get(simpleContextInstantType).containsKey(itemToMandate))
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+getEffectiveDate(simpleContextInstantType)+"\n");
					}
				}
				if(duration)
				{
					if(simpleContextDurationType==null)
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+"" +" for current year"+"\n");
					}
					
					
					if(simpleContextDurationType!=null &&  baseObj.getContextItems().get(simpleContextDurationType)==null)
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+getEffectiveDate(simpleContextDurationType)+"\n");
					}
	
					if(simpleContextDurationType!=null && baseObj.getContextItems().get(simpleContextDurationType)!=null &&
							!baseObj.getContextItems().get(simpleContextDurationType).containsKey(itemToMandate))
					{
						error.append("Element '" + itemToMandate + "' is not present, since value for element '"+depItem+"' is [true/yes] "+getEffectiveDate(simpleContextDurationType)+"\n");
					}
				}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	
	/**
	 * Runs only when a current-year CINOrFCRN value is exactly 21 characters long. It then
	 * requires the item in instant contexts for the current year, and for the first previous year
	 * only when that year's mandatory list names it.
	 */
	public static String validateShareCapitalForIndianCompany(BaseBusinessObject baseObj,String strItemToMandate,String CINOrFCRN,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();
		boolean cinFound=false;
		if(baseObj!=null && isValidReport(containingDocument))
		{
			
			// step 1
			if(baseObj.getItems().get(CINOrFCRN)!=null && baseObj.getItems().get(CINOrFCRN).size()>0)
			{
				for(XBRLItemModel cinOrFcrn: baseObj.getItems().get(CINOrFCRN))
				{
					if(CURRENT_YEAR!=null && getYrValueFromContext(cinOrFcrn.getContextModel()).equals(CURRENT_YEAR)
							 && cinOrFcrn.getElementValue().length()==21	)
					{
						cinFound=true;
						break;
					}
				}
			}
			
			if(cinFound)
			{
				for(ContextModel cm:baseObj.getContextItems().keySet())
				{
				
						if(cm.viewScenario==null && cm.getPeriod().getInstant()!=null) //taking context of type instant
						{
							// Previous-year contexts are checked only when strItemToMandate
							// appears in the conditional previous-year list.
							if( ( (CURRENT_YEAR!=null && getYrValueFromContext(cm).equals(CURRENT_YEAR)) ||((FIRST_PREV_YEAR!=null && getYrValueFromContext(cm).equals(FIRST_PREV_YEAR)) 
								&& (getPreviousYearMandatoryLineItemsBasedOnCondition(baseObj,"DateOfStartOfFirstPreviousFinancialYear")).contains(strItemToMandate)) 
								) && !baseObj.getContextItems().get(cm).containsKey(strItemToMandate)
									)
							{
								error.append("Element '" + strItemToMandate + "' is not present - Required for Indian Company, " 
									+ getEffectiveDate(cm)+"\n");
							}
						}
				}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}
	
	/**
	 * A stored value of 1 means 100%, so 1.0 passes and 0.95 fails.
	 */
	public static String shouldBeEqualTo100Percent(BaseBusinessObject baseObj,String itemToValidate,String containingDocument)  
	{
		StringBuilder error= new StringBuilder();

		if(baseObj!=null && isValidReport(containingDocument))
		{
			if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					   !BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemToValidate) 
						 && baseObj.getItems().get(itemToValidate)!=null   )
			{
							for(XBRLItemModel item : baseObj.getItems().get(itemToValidate))
							{
								// The match must be exact. A value that cannot be parsed reads as
								// 0.0 and is therefore reported.
								if(getValueOf(item.getElement()) != 1)
									error.append("Value at the element '" + itemToValidate + "'" + " should be equal to 100 % " + 
										getEffectiveDate(item.getContextModel())+"\n");
							}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}

	/**
	 * On a parse failure this prints the stack trace and returns 0.0. Callers therefore treat an
	 * unreadable value as zero.
	 */
	public static double getValueOf(Element element) {
		try {
			return fractionNumericTypeHandler.getValue(element);
		} catch (ValidationException e) {
			e.printStackTrace();
			return 0.0;
		}
	}

	/**
	 * Requires itemName in a product-level context for the current or first previous year wherever
	 * corrItemName is greater than zero.
	 */
	public static String validateMandatoryForCorrespodingElementGTZ(BaseBusinessObject baseObj,String itemName,String corrItemName,String containingDocument)
	{
		StringBuilder error= new StringBuilder();
		String axisName = null;
		
		// The axis name depends on the selected taxonomy. For any other taxonomy axisName stays
		// null and no context can match.
		if(Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012"))
			axisName = "IdentificationOfProductOrActivityGroupAxis" ;
		if(Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019"))
			axisName = "IdentificationOfManufacturedProductOrServiceAxis" ;
				
		if(baseObj!=null && isValidReport(containingDocument))
		{
			// Unlike the other checks, this rule applies only when itemName is in the common
			// applicable list.
			if( BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")!=null &&
					  BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST").contains(itemName))
			{
						for(ContextModel cm:baseObj.getContextItems().keySet())
						{
								// Only contexts with exactly one typed dimension, on that axis,
								// and with no explicit dimensions are considered.
								if(cm.viewScenario!=null  && cm.getPeriod().getEndDate()!=null && cm.viewScenario.explicitDimension.isEmpty() 
									&& cm.viewScenario.typedDimension.size()==1 && cm.viewScenario.typedDimension.containsKey(axisName) &&
									( (CURRENT_YEAR!=null && getYrValueFromContext(cm).equals(CURRENT_YEAR)) || (FIRST_PREV_YEAR!=null && getYrValueFromContext(cm).equals(FIRST_PREV_YEAR)) 
											)
									&& baseObj.getContextItems().get(cm).containsKey(corrItemName) 
									&& getValueOf( (baseObj.getContextItems().get(cm).get(corrItemName)).getElement() )> 0
								 	&& !baseObj.getContextItems().get(cm).containsKey(itemName) )
								{
									error.append("Element '" + itemName + "' is required, since value for the element " + "'" + corrItemName +"'"+
											" is greater than zero, "+ getEffectiveDate(cm)+ "\n");
								}
						}
			}
		}
		
		if(error.toString().length()>0)
			return error.toString();
		else
			return null;
	}
}
