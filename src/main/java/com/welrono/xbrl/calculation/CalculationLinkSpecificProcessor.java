/*
 * Validates XBRL instance facts against calculation-linkbase arcs for cost audit reports and sends
 * every failure to linkBaseModel.reportError. Each of the four validate methods first picks its
 * roles. It then gathers the contexts of the product or activity group roles, sorts them newest
 * first and keeps at most two distinct periods, so the older one can go unreported for those
 * roles. Per role, arc role and parent concept, it runs a parent-required and a child-required
 * pass when checkTransientCalculationLink is set, and always a weighted-sum pass. defProcessor
 * supplies dimensional items and context checks, and roleHandlerMap, keyed by arc role, supplies
 * each summing rule.
 */
package com.welrono.xbrl.calculation;

import com.welrono.xbrl.LinkSpecificProcessor;
import com.welrono.xbrl.LinkSpecificProcessorHelper;
import com.welrono.xbrl.RoleTypeModel;
import com.welrono.xbrl.ToDetails;
import com.welrono.xbrl.ToElementsWithWeightAndOrder;
import com.welrono.xbrl.UnitContextPair;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.DefinitionLinkSpecificProcessor;
import com.welrono.xbrl.light.XBRLProcessorForPDF;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Keeps only configuration in its fields. Each validate method builds its role lists, context list
 * and period list as locals on every call, so nothing from one run reaches the next through this
 * class.
 */
public class CalculationLinkSpecificProcessor extends LinkSpecificProcessorHelper implements LinkSpecificProcessor, Serializable {
	
	/**
	 * When false, a duplicate parent fact is skipped without a message and a duplicate child
	 * abandons the sum for its parent. When true, each duplicate is reported and the sum is still
	 * computed and compared.
	 */
	private boolean errorOnDuplicate;
	/**
	 * Read only by initTaxonomySet, where it turns on the periodType mismatch warning and the
	 * comparison of one parent's child set across roles. The instance-level validate methods never
	 * consult it.
	 */
	private boolean errorOnInconsistency;
	/**
	 * Every validate method calls getItemHyperCubeMap on this at its start, so it has to be set
	 * beforehand. A non-null result from validateContextForItem is taken to mean the context suits
	 * a dimensional item.
	 */
	private DefinitionLinkSpecificProcessor defProcessor;
	
	
	public DefinitionLinkSpecificProcessor getDefProcessor() {
		return defProcessor;
	}

	public void setDefProcessor(DefinitionLinkSpecificProcessor defProcessor) {
		this.defProcessor = defProcessor;
	}

	/**
	 * The sum pass looks handlers up by the arc role, not the link role, so keys must be arc-role
	 * URIs. A handler has to be registered for each arc role whose parent facts reach the summing
	 * step.
	 */
	private HashMap<String, CalculationArcRoleHandler> roleHandlerMap= new HashMap<String, CalculationArcRoleHandler>();
	//Map of role to CalculationArcRoleHandler
	private boolean checkTransientCalculationLink;
	
	private boolean checkNoBreakUps = false;
	
	
	public boolean isCheckNoBreakUps() {
		return checkNoBreakUps;
	}

	public void setCheckNoBreakUps(boolean checkNoBreakUps) {
		this.checkNoBreakUps = checkNoBreakUps;
	}

	public boolean isErrorOnInconsistency() {
		return errorOnInconsistency;
	}

	public void setErrorOnInconsistency(boolean errorOnInconsistency) {
		this.errorOnInconsistency = errorOnInconsistency;
	}

	public boolean isCheckTransientCalculationLink() {
		return checkTransientCalculationLink;
	}

	/**
	 * checkTransientCalculationLink gates the parent-required and child-required passes, the
	 * gathering of contexts for the two-period list, and the search in giveMyContext. With it
	 * false, only the weighted-sum pass runs, no period is ever excluded, and giveMyContext
	 * returns null.
	 */
	public void setCheckTransientCalculationLink(
			boolean checkTransientCalculationLink) {
		this.checkTransientCalculationLink = checkTransientCalculationLink;
	}

	public CalculationLinkSpecificProcessor() {
		setContainingLinkElement(new QName("http://www.xbrl.org/2003/linkbase", "calculationLink"));
	}

	/**
	 * Follows HashMap.put: registering a second handler under the same arc role replaces the first
	 * one.
	 */
	public void setRoleHandler(String role, CalculationArcRoleHandler handler) {
		roleHandlerMap.put(role, handler);
	}

	public HashMap<String, CalculationArcRoleHandler> getRoleHandlerMap() {
		return roleHandlerMap;
	}

	/**
	 * Replaces the whole map and drops any handler added earlier through setRoleHandler. The
	 * caller's map is stored by reference, so later changes the caller makes to it are seen here.
	 */
	public void setRoleHandlerMap(
			HashMap<String, CalculationArcRoleHandler> roleHandlerMap) {
		this.roleHandlerMap = roleHandlerMap;
	}

	public boolean isErrorOnDuplicate() {
		return errorOnDuplicate;
	}

	public void setErrorOnDuplicate(boolean errorOnDuplicate) {
		this.errorOnDuplicate = errorOnDuplicate;
	}

	/**
	 * Delegates to the role-skipping variant, which checks every calculation role except the ten
	 * sector cost-statement roles. The document argument is handed on, but none of the validate
	 * methods reads it; all facts come from linkBaseModel.
	 */
	@Override
	public void startProcessing(Document instanceDocument) throws ValidationException {
		validateInstanceDocument(instanceDocument);
	}

	/**
	 * Finds a fact's context by scanning every role, arc role and parent concept for a
	 * UnitContextPair whose fact list holds this exact element under equals. The found flag
	 * carries each break outward through the four loops, so the first hit wins. Only parent facts
	 * are searched. A fact that is only ever a child therefore gets null, and so does every fact
	 * when checkTransientCalculationLink is false.
	 */
	@SuppressWarnings("unused")
	public ContextModel giveMyContext(Element fact) throws ValidationException{
		boolean found = false;	
		ContextModel context = null;
		for(String role : getLinkToFromMaps().keySet()) {
			
				HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role); 
				for (String arcRole : tfArcRoleMap.keySet()) {
					HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
					for (String from : tfMap.keySet()) {
						if(checkTransientCalculationLink) {
							HashMap<UnitContextPair, ArrayList<Element>> fromInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(from);
							for(UnitContextPair uc : fromInstancesUC.keySet()){
								for(Element fromFact : fromInstancesUC.get(uc)){
									if(fromFact.equals(fact)){
										context = uc.getContext();
										found = true;
										break;
									}
								}
								if(found)
									break;
							}
						}
						if(found)
							break;
					}
					if(found)
						break;
				}
				if(found)
					break;

		}
		return context;
	}
	
	/**
	 * Parses a yyyy-MM-dd string with a fresh SimpleDateFormat on each call; a string that cannot
	 * be parsed prints its stack trace and yields null. The format is lenient by default and parse
	 * may stop before the end of the text. A trailing time part is therefore ignored, and an
	 * out-of-range month rolls into the next year.
	 */
	public static Date stringToDate(String strDate) {
        Date date = null;
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }	
	
	/**
	 * Checks every calculation role outside the ten sector cost-statement roles listed below, in
	 * up to three passes per parent concept. First, a child with a value needs its parent. Second,
	 * a parent with a value needs some child. Third, each parent fact must match the handler's
	 * combination of its children. Results only go to linkBaseModel.reportError; nothing is
	 * returned.
	 */
	@SuppressWarnings("unused")
	public void validateInstanceDocument(Document instanceDoc) throws ValidationException {
		List<String> rolesToSkip = new ArrayList<String>();	
		// The prefix follows the static taxonomy choice. For anything other than CAR2015 or
		// CAR2019 it is null, and string concatenation writes that as the text null, so the skip
		// entries then begin with that word rather than a URI.
		String taxonomyPrefix = XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2015") ? "http://www.icmai.in/xbrl/2015-04-01" : (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2019") ? "http://www.icmai.in/xbrl/2018-04-01" : null);         
		rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfManufacturedProduct");
		rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfService");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfService");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfManufacturedProduct");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementServiceDetailsOfMaterialConsumeda");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfUtilitiesb");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfIndustrySpecificOperatingExpensesc");
		
		// Collects the local names of the items that have a hypercube in the definition linkbase.
		// Every later dimensional test compares fName against this set, so items are matched by
		// local name alone, whatever their namespace.
		HashSet<String> DImensionalItems = new HashSet<String>(); 
		for(String itemUID : defProcessor.getItemHyperCubeMap().keySet()){
			XSElementDecl itemDecl = linkBaseModel.getElemUIDDeclMap().get(itemUID);
			DImensionalItems.add(itemDecl.fName);
		}
		// Only the DetailsOfProductOrActivityGroup role and roles whose URI contains
		// ManufacturedProductOrService feed this list, and only with checkTransientCalculationLink
		// set. Each UnitContextPair with a context adds one entry for its child facts and parent
		// facts, so one context can appear many times.
		ArrayList<ContextModel> targetContextList = new ArrayList<ContextModel>();
		for(String role : getLinkToFromMaps().keySet()) {
			
			if(!rolesToSkip.contains(role))
			{		
				// The first role is matched by its complete fixed URI and so ignores
				// taxonomyPrefix; the second is matched by path fragment under any prefix.
				if(role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup") || role.contains("/in-cost-aud/role/ManufacturedProductOrService")) {
				HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role); 
				for (String arcRole : tfArcRoleMap.keySet()) {
					HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
					for (String from : tfMap.keySet()) {
						if(checkTransientCalculationLink) {
							for(ToDetails to : tfMap.get(from)) {
								HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(to.getToElementUniqueName());
								
								for(UnitContextPair cm : toInstancesUC.keySet()) 
								{
									if(cm.getContext() != null)
											targetContextList.add(cm.getContext());
								}
							}
							HashMap<UnitContextPair, ArrayList<Element>> allfromInstancesUCs = linkBaseModel.getElementsForXSDElementUniqueID(from);
							// Contexts of the parent's facts are added too, so a parent reported
							// in a context that no child uses still shapes the period list.
							for(UnitContextPair cm : allfromInstancesUCs.keySet()) 
							{
								if(cm.getContext() != null)
										targetContextList.add(cm.getContext());
							}
						}
					}
				}
			}
			}
		}
		
		// sort contexts by period end date, latest first
		int n = targetContextList.size();
		ContextModel temp = null;
		// Descending bubble sort. A pair swaps when the earlier entry ends before the later one,
		// so each pass sinks the earliest end date to the tail, and equal dates keep their order.
		// Example: end dates old, new, middle become new, middle, old within the first pass. Each
		// end date must parse, since the result of stringToDate is used directly.
		for(int i=0; i < n; i++)
       	 for(int j=1; j < (n-i); j++)
       		 if((stringToDate(targetContextList.get(j-1).getPeriod().getEndDate())).before(stringToDate(targetContextList.get(j).getPeriod().getEndDate())))
       	 {
       		 temp = targetContextList.get(j-1);
       		 targetContextList.set((j-1), targetContextList.get(j));
       		 targetContextList.set(j, temp);
       	 }		
		
		// keep at most the two latest distinct periods
		ArrayList<ContextModel.Period> twoPeriodList = new ArrayList<ContextModel.Period>();
		for(ContextModel cm : targetContextList)
		{
			// The size test comes before the add, so at most two periods enter: the newest, then
			// the first one not equal to it under Period.equals. Example: sorted periods A, A, B,
			// C give [A, B]. Index 1, the older kept period, is what the checks below leave
			// unreported for the product or activity group roles.
			if(twoPeriodList.size()<=1)
			{
				if(!twoPeriodList.contains(cm.getPeriod()))
				twoPeriodList.add(cm.getPeriod());
			}
		}
		
		
		// This second walk over the roles does the checking. For each role outside rolesToSkip,
		// each arc role and each parent concept, it runs the parent-required and child-required
		// passes when checkTransientCalculationLink is set, then the weighted-sum pass regardless.
		for(String role : getLinkToFromMaps().keySet()) { 
			
			//we build the from map
			HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role);
			if(!rolesToSkip.contains(role))
			{
			for(String arcRole : tfArcRoleMap.keySet()) {
				HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
				for (String from : tfMap.keySet()) {
					if(checkTransientCalculationLink) {
						// The parent's facts are looked up with each child UnitContextPair as the
						// key. A parent therefore only counts when it is reported with a unit and
						// context equal to the child's under UnitContextPair equality.
						HashMap<UnitContextPair, ArrayList<Element>> fromInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(from);
						for(ToDetails to : tfMap.get(from)) {
							HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(to.getToElementUniqueName());
							for(UnitContextPair uc : toInstancesUC.keySet()){
								// the older period is not checked for product/activity group roles
								if(!(twoPeriodList.size() > 1 && uc.getContext() != null && uc.getContext().getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))))
								{	
									ArrayList<Element> toInstances = toInstancesUC.get(uc);
									ArrayList<Element> fromInstances = fromInstancesUC.get(uc);
									// A child counts as present only through a fact that is not
									// nil and whose value is neither null nor zero. A child
									// reported as 0, or with an unreadable value, never demands
									// its parent.
									boolean gotTo = false;
									if(toInstances != null && toInstances.size() > 0) {
										for(Element toInst : toInstances) {
											String nilToAtt = toInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
											if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
												continue;
											Double value = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), toInst);
											if(value == null || value == 0) continue;
											gotTo = true;
											break;
										}
									}
									// Parent presence is looser than child presence: any fact not
									// marked nil counts, even a zero. Both operands of the single
									// & are always evaluated, but the loop only runs when gotTo is
									// already true, so otherwise gotFrom stays false.
									boolean gotFrom = false;
									if((fromInstances != null && fromInstances.size() != 0) & gotTo) {
										for(Element fromInst : fromInstances) {
											String nilFromAtt = fromInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
											if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
												continue;
											gotFrom = true;
											break;

										}
									}
									// Declarations are fetched for every pair, before it is known
									// whether an error follows, because the exemption test just
									// below needs the parent's local name.
									XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
									QName fromQN = new QName(fromDecl.fTargetNamespace, fromDecl.fName);
									XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(to.getToElementUniqueName());
									QName toQN = new QName(toDecl.fTargetNamespace, toDecl.fName);
									// For these two parents, a context whose
									// TypesOfIndirectTaxesOfCompanyAxis holds
									// AssessableValueMember counts as having the parent. No error
									// is raised for it. A context without a scenario or without
									// that axis has no such exemption.
									if(fromQN.getLocalPart().equals("DutiesTaxesPayableByCompany") || fromQN.getLocalPart().equals("DifferenceBetweenDutiesTaxesPaidAndPayable")) {
										if(uc.getContext().viewScenario != null && uc.getContext().viewScenario.explicitDimension.getOrDefault("TypesOfIndirectTaxesOfCompanyAxis", "").contains("AssessableValueMember"))
											gotFrom = true;
									}
									// When either concept is dimensional, the error stands only if
									// validateContextForItem returns non-null for both the parent
									// and the child in this context. Otherwise continue moves on
									// to the child's next UnitContextPair without a message.
									if(gotTo & !gotFrom) {
										if(DImensionalItems.contains(fromDecl.fName) || DImensionalItems.contains(toDecl.fName)) {
											boolean fromCheck = false;
											boolean toCheck = false;
											if(defProcessor.validateContextForItem(uc.getContext(), fromDecl.fName) != null) 
												fromCheck = true;
											
											if(defProcessor.validateContextForItem(uc.getContext(), toDecl.fName) != null)
												toCheck = true;
											
											if(!fromCheck || !toCheck) 	
												continue;
										}
										// Flagged as a parent-relation failure, the counterpart of
										// setWhetherChildRelationCheck in the next pass. The text
										// names the child's context ID and both local names.
										CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
										calculationErrorMessage.setWhetherParentRelationCheck(true);
										calculationErrorMessage.setChildElementName(toQN.getLocalPart());
										calculationErrorMessage.setParentElementName(fromDecl.fName);
										calculationErrorMessage.setElementName(toDecl.fName);
										calculationErrorMessage.setContext(uc.getContext());
										calculationErrorMessage.setMessage("In Context ID = " + uc.getContextID() + ", as element " + toQN.getLocalPart() + " is present, element " + fromQN.getLocalPart() + " is mandatory.");
										calculationErrorMessage.setRole(role);
										linkBaseModel.reportError(calculationErrorMessage);
									}
								}	
							}
						}
					}
					
					// Reverse test: for each unit and context where the parent has a real value,
					// at least one child must have a non-nil fact with the same unit and context.
					// It shares the older-period exclusion of the first pass.
					if(checkTransientCalculationLink) {
						XSElementDecl fromDeclValue = linkBaseModel.getElemUIDDeclMap().get(from);
						
						HashMap<UnitContextPair, ArrayList<Element>> fromInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(from);
						
					for(UnitContextPair uc : fromInstancesUC.keySet()){
							if(!(twoPeriodList.size() > 1 && uc.getContext() != null && uc.getContext().getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))))
							{
								ArrayList<Element> fromInstances = fromInstancesUC.get(uc);
								// Here the parent needs a non-nil, non-null, non-zero value to
								// count, which is stricter than parent presence in the first pass.
								// fromInstance keeps that fact so its contextRef can go into the
								// message.
								boolean gotFrom = false;
								Element fromInstance = null;
								if(fromInstances != null && fromInstances.size() != 0) {
									for(Element fromInst : fromInstances) {
										String nilFromAtt = fromInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
										if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
											continue;
										Double value = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), fromInst);
										if(value == null || value == 0) continue;
										gotFrom = true;
										fromInstance = fromInst;
										break;
									}
								}
								// In toInstances.size() > 0 & gotFrom, the & binds tighter than
								// &&, so the null test still guards size. With gotFrom false, no
								// child is inspected and gotTo stays false, which also keeps the
								// error below from firing. Any non-nil child fact counts, zero
								// included.
								boolean gotTo = false;
								for(ToDetails toDetails : tfMap.get(from)) {
									HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(toDetails.getToElementUniqueName());
									ArrayList<Element> toInstances = toInstancesUC.get(uc);
									if(toInstances != null && toInstances.size() > 0 & gotFrom) {
										for(Element toInst : toInstances) {
											String nilToAtt = toInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
											if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
												continue;
											gotTo = true;
											break;
										}
									}
								}
								// For a non-dimensional parent, every child arc's name is listed.
								// For a dimensional parent, nothing is listed unless the context
								// suits the parent, and then only children whose own context check
								// passes. An empty set means no error is raised.
								if(!gotTo && gotFrom) {
									ArrayList<ToDetails> tos = tfMap.get(from);
									XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
									Set<String> toNames = new HashSet<>();
									
									if(!DImensionalItems.contains(fromDecl.fName)) 
										for( ToDetails toD : tos) {
											XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(toD.getToElementUniqueName());
											toNames.add(toDecl.getName());
										}
									else {
										boolean fromCheck = false;
										if(defProcessor.validateContextForItem(uc.getContext(), fromDecl.fName) != null) 
											fromCheck = true;
										if(fromCheck) {
											for( ToDetails toD : tos) {
												boolean toCheck = false;
												XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(toD.getToElementUniqueName());
												if(defProcessor.validateContextForItem(uc.getContext(), toDecl.fName) != null)
													toCheck = true;
												if(toCheck) 
													toNames.add(toDecl.getName());
											}
										}
									}
									if(toNames.size() > 0) {
										CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
										calculationErrorMessage.setContext(uc.getContext());
										calculationErrorMessage.setWhetherChildRelationCheck(true);
										calculationErrorMessage.setParentElementName(fromDecl.fName);
										calculationErrorMessage.setChildElements(toNames);
										calculationErrorMessage.setElementName(fromDecl.fName);
										calculationErrorMessage.setMessage("In context ID = " + fromInstance.getAttribute("contextRef") + ", as " + fromDecl.getName() + " is present, at least one of the following elements " + toNames + " is mandatory");
										calculationErrorMessage.setRole(role);
										linkBaseModel.reportError(calculationErrorMessage);
										// This break leaves the UnitContextPair loop. Each parent
										// concept therefore gets at most one child-required error
										// per arc role, for the first failing context met in
										// HashMap order.
										break;
									}
								}
							}
						}
					}
					
					// The weighted-sum pass runs whatever checkTransientCalculationLink says.
					// getFromToMap returns each parent fact element with its child entries, and
					// each entry carries a child element and its arc weight.
					HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>> fromElemToElemMap = 
						linkBaseModel.getFromToMap(from, tfMap.get(from));
						
					for (Element fromElement : fromElemToElemMap.keySet()) {
							ContextModel con = null;
							// fromDec comes from the validator's declaration map, keyed by the
							// fact element, and is looked up before the null test below. Its fName
							// decides whether the parent is treated as dimensional.
							XSElementDecl fromDec = linkBaseModel.getValImpl().getElementDeclMap().get(fromElement);
								
						if (fromElement != null) {
							// With errorOnDuplicate false, a duplicate parent fact is dropped
							// silently. With it true, the duplicate is reported and its sum is
							// still checked.
							if (isDuplicate(fromElement, linkBaseModel.getValImpl())) {
								if (!errorOnDuplicate) {
									continue;
								} else {
									linkBaseModel.reportError("Duplicate Items: element={" + fromElement.getNamespaceURI() + "}" + 
											fromElement.getLocalName());
								}
							}
							String nilFromAtt = fromElement.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
							if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
								continue;							
							
							// con is only needed for dimensional parents, and it only filters the
							// child names shown in an error message. It is null whenever
							// giveMyContext finds nothing, for instance with
							// checkTransientCalculationLink off.
							Double fromValue = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), fromElement);
							if(DImensionalItems.contains(fromDec.fName)){

								con = giveMyContext(fromElement);

							}
							// This test comes after the context search, so a dimensional parent
							// without a readable value still costs a full scan before it is
							// skipped.
							if (fromValue == null) continue;
							boolean breakLoop = false;
							ArrayList<Double> toValues = new ArrayList<Double>();
							ArrayList<Double> weights = new ArrayList<Double>();
							// A duplicate child with errorOnDuplicate false abandons this parent
							// fact through breakLoop. A nil child is left out of both lists. A
							// child whose value cannot be read counts as 0 with its weight, which
							// keeps toValues and weights the same length and in step.
							for (ToElementsWithWeightAndOrder to : fromElemToElemMap.get(fromElement)) {
								if (isDuplicate(to.getElement(),  linkBaseModel.getValImpl())) {
									if (!errorOnDuplicate) {
										breakLoop = true;
										break;
									} else {
										linkBaseModel.reportError("Duplicate Items: element={" + to.getElement().getNamespaceURI() + "}" + 
												to.getElement().getLocalName());
									}
								}
								String nilToAtt = to.getElement().getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
								if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
									continue;							
																
								Double val = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), to.getElement());
								double toValue = val != null ? val : 0;
								double weight = to.getWeight();
								toValues.add(toValue);
								weights.add(weight);
							}
							if (breakLoop) continue;
							// How values and weights combine is up to the handler registered for
							// this arc role; this class only compares the handler's result with
							// the parent.
							CalculationArcRoleHandler handler = roleHandlerMap.get(arcRole);
							
							// When every child was nil, both lists are empty and the parent is not
							// checked at all.
							if (toValues.size() > 0) {
								Double sum = handler.processValues(toValues, weights);
								String fromPrecision = fromElement.getAttribute("precision");
				        		String fromDecimals = fromElement.getAttribute("decimals");
				        		
				        		// The expected value is passed, with the parent's precision and
				        		// decimals attributes as raw strings, to the inherited
				        		// adjustPrecision before comparing.
				        		sum = adjustPrecision(sum, fromPrecision, fromDecimals);
				        		
								// Absolute tolerance of 0.0001 after adjustment. Example: a
								// specified 100 against an expected 90 differs by 10 and is
								// reported; 100.00005 against 100 differs by 0.00005 and passes.
								if(Math.abs(fromValue - sum) > 0.0001) {
									// The message lists every child arc of the taxonomy as name X
									// weight, not just the children found in the instance. For a
									// dimensional parent, a child is named only when con suits
									// both parent and child.
									ArrayList<ToDetails> toElementsList = tfMap.get(from);
									ArrayList<String> elementList = new ArrayList<String>();
									for(ToDetails to : toElementsList) {
										XSElementDecl decl = linkBaseModel.getElemUIDDeclMap().get(to.getToElementUniqueName());
										if(DImensionalItems.contains(fromDec.fName))	{
											boolean fromCheck = false;
											if(defProcessor.validateContextForItem(con, fromDec.fName) != null) 
												fromCheck = true;
											
											if(fromCheck) {
												if(defProcessor.validateContextForItem(con, decl.getName()) != null)
												elementList.add(decl.getName() + " X " + to.getWeight());
											}
										}
										else
											elementList.add(decl.getName() + " X " + to.getWeight());
											
									}
									RoleTypeModel roleTypeModel = linkBaseModel.getRoleURITypesMap().get(role);
									ContextModel context = linkBaseModel.getContextMap().get(fromElement.getAttribute("contextRef"));
									// The context is looked up by the parent's contextRef. A
									// missing context lets the error through, while the older kept
									// period of a product or activity group role suppresses it.
									// The sum itself is computed either way.
									if(!(twoPeriodList.size() > 1 && context != null && context.getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))))
									{
									CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
									// Prints up to nineteen fraction digits with no grouping and
									// no trailing zeros, so 90 prints as 90 and 12.5 as 12.5.
									DecimalFormat df= new DecimalFormat("#0.###################"); 
									calculationErrorMessage.setMessage("Element " + fromElement.getLocalName() + ": Specified Value=" + df.format(fromValue) + ": Expected Value=" + df.format(sum) + ":   must be sum of " + elementList + " : " + ": ContextID = " + fromElement.getAttribute("contextRef"));
									calculationErrorMessage.setRole(role);
									linkBaseModel.reportError(calculationErrorMessage);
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
	
	// Validates only the roles of the selected sector
	@SuppressWarnings("unused")
	public void validateInstanceDocument2015(Document instanceDoc, String selectSector) throws ValidationException {
		// selectSector is compared, ignoring case, with Service and with Manufactured Product;
		// each adds that sector's five roles. Any other text leaves the whitelist empty, and since
		// both role walks require membership, nothing is then checked or reported.
		List<String> rolesToValidate = new ArrayList<String>();
		// Same prefix rule as validateInstanceDocument. An unrecognised taxonomy yields null,
		// which is written as the text null at the start of every whitelist entry.
		String taxonomyPrefix = XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2015") ? "http://www.icmai.in/xbrl/2015-04-01" : (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2019") ? "http://www.icmai.in/xbrl/2018-04-01" : null);  
        if(selectSector.equalsIgnoreCase("Service"))
		{
			rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfService");
			rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfService");
			rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementServiceDetailsOfMaterialConsumeda");
            rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfUtilitiesb");
            rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfIndustrySpecificOperatingExpensesc");
		}
		if(selectSector.equalsIgnoreCase("Manufactured Product"))
		{		
			rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfManufacturedProduct");
            rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfManufacturedProduct");
            rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda");
            rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb");
            rolesToValidate.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc");
		}
		// Local names of hypercube items, built exactly as in validateInstanceDocument and used
		// the same way for every dimensional test below.
		HashSet<String> DImensionalItems = new HashSet<String>(); 
		for(String itemUID : defProcessor.getItemHyperCubeMap().keySet()){
			XSElementDecl itemDecl = linkBaseModel.getElemUIDDeclMap().get(itemUID);
			DImensionalItems.add(itemDecl.fName);
		}
                        
		// A role contributes contexts only if it is in the whitelist and also passes the product
		// or activity group test; all other roles leave this list untouched.
		ArrayList<ContextModel> targetContextList = new ArrayList<ContextModel>();
		for(String role : getLinkToFromMaps().keySet()) {
			if(rolesToValidate.contains(role))
			{
                if(role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup") || role.contains("/in-cost-aud/role/ManufacturedProductOrService")) {			
				HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role); 
				for (String arcRole : tfArcRoleMap.keySet()) {
					HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
					for (String from : tfMap.keySet()) {
						if(checkTransientCalculationLink) {
							for(ToDetails to : tfMap.get(from)) {
								HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(to.getToElementUniqueName());
								for(UnitContextPair cm : toInstancesUC.keySet()) 
								{
									if(cm.getContext() != null)
											targetContextList.add(cm.getContext());
								}
							}
							HashMap<UnitContextPair, ArrayList<Element>> allfromInstancesUCs = linkBaseModel.getElementsForXSDElementUniqueID(from);
							for(UnitContextPair cm : allfromInstancesUCs.keySet()) 
							{
								if(cm.getContext() != null)
										targetContextList.add(cm.getContext());
							}
						}
					}
				}
				}
                
			}
		}
		
		// sort contexts by period end date, latest first
		int n = targetContextList.size();
		ContextModel temp = null;
		// Same descending bubble sort. Comparisons shrink by one per pass, so n entries cost
		// n(n-1)/2 comparisons, each parsing two end dates; n = 4 gives 3 + 2 + 1 = 6.
		for(int i=0; i < n; i++)
       	 for(int j=1; j < (n-i); j++)
       		 if((stringToDate(targetContextList.get(j-1).getPeriod().getEndDate())).before(stringToDate(targetContextList.get(j).getPeriod().getEndDate())))
       	 {
       		 temp = targetContextList.get(j-1);
       		 targetContextList.set((j-1), targetContextList.get(j));
       		 targetContextList.set(j, temp);
       	 }		
		
		// With fewer than two distinct periods, the older-period exclusion below never applies,
		// because every use of it first needs a size above one.
		ArrayList<ContextModel.Period> twoPeriodList = new ArrayList<ContextModel.Period>();
		for(ContextModel cm : targetContextList)
		{
			if(twoPeriodList.size()<=1)
			{
				if(!twoPeriodList.contains(cm.getPeriod()))
				twoPeriodList.add(cm.getPeriod());
			}
		}//keep at most the two latest distinct periods
		
		for(String role : getLinkToFromMaps().keySet()) { //we are iterating from all roles included in current calculation link
			HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role);
			
			// Here the role test is a whitelist: a role is checked only if it equals one of the
			// selected sector's five roles.
			if(rolesToValidate.contains(role))
			{
			for(String arcRole : tfArcRoleMap.keySet()) {
				HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
				for (String from : tfMap.keySet()) {
					if(checkTransientCalculationLink) {
							HashMap<UnitContextPair, ArrayList<Element>> fromInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(from);
						for(ToDetails to : tfMap.get(from)) {
							HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(to.getToElementUniqueName());
							for(UnitContextPair uc : toInstancesUC.keySet()){
								if(!(twoPeriodList.size() > 1 && uc.getContext() != null && uc.getContext().getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))))
								{	
								ArrayList<Element> toInstances = toInstancesUC.get(uc);
								ArrayList<Element> fromInstances = fromInstancesUC.get(uc);
								// Same presence rules as the first variant: a child needs a
								// non-nil, non-zero value, while the parent only needs a non-nil
								// fact with the same unit and context.
								boolean gotTo = false;
								if(toInstances != null && toInstances.size() > 0) {
									for(Element toInst : toInstances) {
										String nilToAtt = toInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
										if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
											continue;
										Double value = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), toInst);
										if(value == null || value == 0) continue;
										gotTo = true;
										break;
									}
								}
								boolean gotFrom = false;
								if((fromInstances != null && fromInstances.size() != 0) & gotTo) {
									for(Element fromInst : fromInstances) {
										String nilFromAtt = fromInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
										if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
											continue;
										gotFrom = true;
										break;

									}
								}
								
								XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
								QName fromQN = new QName(fromDecl.fTargetNamespace, fromDecl.fName);
								XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(to.getToElementUniqueName());
								QName toQN = new QName(toDecl.fTargetNamespace, toDecl.fName);
								// The two duties parents count as present in a context whose
								// TypesOfIndirectTaxesOfCompanyAxis value contains
								// AssessableValueMember, so no parent-required error is raised for
								// them there.
								if(fromQN.getLocalPart().equals("DutiesTaxesPayableByCompany") || fromQN.getLocalPart().equals("DifferenceBetweenDutiesTaxesPaidAndPayable"))
								{
									if(uc.getContext().viewScenario.explicitDimension.get("TypesOfIndirectTaxesOfCompanyAxis").contains("AssessableValueMember"))
										gotFrom = true;
								}
								
								// A missing parent is forgiven for dimensional pairs when either
								// concept's context check fails; continue then skips to the next
								// UnitContextPair of this child.
								if(gotTo & !gotFrom) 
								{
								
									if(DImensionalItems.contains(fromDecl.fName) || DImensionalItems.contains(toDecl.fName)){
										boolean fromCheck = false;
										boolean toCheck = false;
										
										if(defProcessor.validateContextForItem(uc.getContext(), fromDecl.fName) != null) 
											fromCheck = true;
										
										if(defProcessor.validateContextForItem(uc.getContext(), toDecl.fName) != null)
											toCheck = true;

										if(!fromCheck || !toCheck) 
											continue;
									}						
								
									CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
									calculationErrorMessage.setWhetherParentRelationCheck(true);
									calculationErrorMessage.setChildElementName(toQN.getLocalPart());
									calculationErrorMessage.setParentElementName(fromDecl.fName);
									calculationErrorMessage.setElementName(toDecl.fName);
									calculationErrorMessage.setContext(uc.getContext());
									calculationErrorMessage.setMessage("In Context ID = " + uc.getContextID() + ", as element " + toQN.getLocalPart() + " is present, element " + fromQN.getLocalPart() + " is mandatory.");
									calculationErrorMessage.setRole(role);
									linkBaseModel.reportError(calculationErrorMessage);
								}
								}	
							}
						}
					}
					// Child-required pass for the whitelisted role. It breaks out after the first
					// reported context, so there is at most one such error per parent concept and
					// arc role.
					if(checkTransientCalculationLink) {
						XSElementDecl fromDeclValue = linkBaseModel.getElemUIDDeclMap().get(from);
						
						HashMap<UnitContextPair, ArrayList<Element>> fromInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(from);
						
					for(UnitContextPair uc : fromInstancesUC.keySet())
							{
								
								if(!(twoPeriodList.size() > 1 && uc.getContext() != null && uc.getContext().getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))))
								{
									ArrayList<Element> fromInstances = fromInstancesUC.get(uc);
									boolean gotFrom = false;
									Element fromInstance = null;
									if(fromInstances != null && fromInstances.size() != 0) {
										for(Element fromInst : fromInstances) {
											String nilFromAtt = fromInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
											if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
												continue;
											Double value = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), fromInst);
											if(value == null || value == 0) continue;
											gotFrom = true;
											fromInstance = fromInst;
											break;
										}
									}
									boolean gotTo = false;
									for(ToDetails toDetails : tfMap.get(from)) {
										HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(toDetails.getToElementUniqueName());
										ArrayList<Element> toInstances = toInstancesUC.get(uc);
										// Children are examined only after the parent has a value.
										// Any non-nil child fact in the same unit and context
										// clears the parent, zero values included.
										if(toInstances != null && toInstances.size() > 0 & gotFrom) {
											for(Element toInst : toInstances) {
												String nilToAtt = toInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
												if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
													continue;
												gotTo = true;
												break;
											}
										}
									}
									if(!gotTo && gotFrom) {
										ArrayList<ToDetails> tos = tfMap.get(from);
										XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
										Set<String> toNames = new HashSet<>();
										
										if(!DImensionalItems.contains(fromDecl.fName)) 
											for( ToDetails toD : tos) {
												XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(toD.getToElementUniqueName());
												toNames.add(toDecl.getName());
											}
										else {
											boolean fromCheck = false;
											if(defProcessor.validateContextForItem(uc.getContext(), fromDecl.fName) != null) 
												fromCheck = true;
											if(fromCheck) {
												for( ToDetails toD : tos) {
													boolean toCheck = false;
													XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(toD.getToElementUniqueName());
													if(defProcessor.validateContextForItem(uc.getContext(), toDecl.fName) != null)
														toCheck = true;
													if(toCheck) 
														toNames.add(toDecl.getName());
												}
											}
										}
										if(toNames.size() > 0) {
											CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
											calculationErrorMessage.setContext(uc.getContext());
											calculationErrorMessage.setWhetherChildRelationCheck(true);
											calculationErrorMessage.setParentElementName(fromDecl.fName);
											calculationErrorMessage.setChildElements(toNames);
											calculationErrorMessage.setElementName(fromDecl.fName);
											calculationErrorMessage.setMessage("In context ID = " + fromInstance.getAttribute("contextRef") + ", as " + fromDecl.getName() + " is present, at least one of the following elements " + toNames + " is mandatory");
											calculationErrorMessage.setRole(role);
											linkBaseModel.reportError(calculationErrorMessage);
											break;
										}
									}
								}
							}
					}
					// Weighted-sum pass, run for every parent fact of a whitelisted role whether
					// or not checkTransientCalculationLink is set.
					HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>> fromElemToElemMap = 
						linkBaseModel.getFromToMap(from, tfMap.get(from));
						
					for (Element fromElement : fromElemToElemMap.keySet()) {
							ContextModel con = null;
							XSElementDecl fromDec = linkBaseModel.getValImpl().getElementDeclMap().get(fromElement);
								
						if (fromElement != null) {  //from here is SumItem
							if (isDuplicate(fromElement, linkBaseModel.getValImpl())) {
								if (!errorOnDuplicate) {
									continue;
								} else {
									linkBaseModel.reportError("Duplicate Items: element={" + fromElement.getNamespaceURI() + "}" + 
											fromElement.getLocalName());
								}
							}
							String nilFromAtt = fromElement.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
							if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
								continue;														
							Double fromValue = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), fromElement);
							if(DImensionalItems.contains(fromDec.fName)){

								con = giveMyContext(fromElement);

							}
							if (fromValue == null) continue;
							boolean breakLoop = false;
							ArrayList<Double> toValues = new ArrayList<Double>();
							ArrayList<Double> weights = new ArrayList<Double>();
							for (ToElementsWithWeightAndOrder to : fromElemToElemMap.get(fromElement)) { //we get sub items from map for this SumItem
								if (isDuplicate(to.getElement(),  linkBaseModel.getValImpl())) {
									if (!errorOnDuplicate) {
										breakLoop = true;
										break;
									} else {
										linkBaseModel.reportError("Duplicate Items: element={" + to.getElement().getNamespaceURI() + "}" + 
												to.getElement().getLocalName());
									}
								}
								String nilToAtt = to.getElement().getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
								if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
									continue;														
								Double val = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), to.getElement());
								double toValue = val != null ? val : 0;
								double weight = to.getWeight();
								toValues.add(toValue);
								weights.add(weight);
							}
							// An abandoned parent, one with a duplicate child under
							// errorOnDuplicate false, gets no handler call and no message.
							if (breakLoop) continue;
							CalculationArcRoleHandler handler = roleHandlerMap.get(arcRole);
							
							if (toValues.size() > 0) {
								// processValues receives the child values and weights in matching
								// order, one pair per non-nil child.
								Double sum = handler.processValues(toValues, weights);
								String fromPrecision = fromElement.getAttribute("precision");
				        		String fromDecimals = fromElement.getAttribute("decimals");
				        		
				        		sum = adjustPrecision(sum, fromPrecision, fromDecimals);
				        		
								if(Math.abs(fromValue - sum) > 0.0001) {
									ArrayList<ToDetails> toElementsList = tfMap.get(from);
									ArrayList<String> elementList = new ArrayList<String>();
									for(ToDetails to : toElementsList) {
										// here we are building the error message for list of sub elements
										XSElementDecl decl = linkBaseModel.getElemUIDDeclMap().get(to.getToElementUniqueName());
										if(DImensionalItems.contains(fromDec.fName))	{
											boolean fromCheck = false;
											if(defProcessor.validateContextForItem(con, fromDec.fName) != null) 
												fromCheck = true;
											
											if(fromCheck) {
												if(defProcessor.validateContextForItem(con, decl.getName()) != null)
												elementList.add(decl.getName() + " X " + to.getWeight());
											}
										}
										else
											elementList.add(decl.getName() + " X " + to.getWeight());
											
									}
									RoleTypeModel roleTypeModel = linkBaseModel.getRoleURITypesMap().get(role);
									ContextModel context = linkBaseModel.getContextMap().get(fromElement.getAttribute("contextRef"));
									// The error is raised unless the parent's context falls in the
									// older kept period under a product or activity group role.
									if(!(twoPeriodList.size() > 1 && context != null && context.getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))))
									{
									CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
									DecimalFormat df= new DecimalFormat("#0.###################"); 
									calculationErrorMessage.setMessage("Element " + fromElement.getLocalName() + ": Specified Value=" + df.format(fromValue) + ": Expected Value=" + df.format(sum) + ":   must be sum of " + elementList + " : " + ": ContextID = " + fromElement.getAttribute("contextRef"));
									calculationErrorMessage.setRole(role);
									linkBaseModel.reportError(calculationErrorMessage);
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
	
	// Service only: checks contexts from the given list
	@SuppressWarnings("unused")
	public void validateInstanceDocument2015ForServiceOnly(Document instanceDoc, List<String> contextRefListforService) throws ValidationException {
        // Same prefix rule as the other variants; it decides the five manufactured-product role
        // URIs that are skipped below.
        String taxonomyPrefix = XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2015") ? "http://www.icmai.in/xbrl/2015-04-01" : (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2019") ? "http://www.icmai.in/xbrl/2018-04-01" : null);  
        
        // Skips the five manufactured-product roles, so service roles and every role outside both
        // sector lists are checked.
        List<String> rolesToSkip = new ArrayList<String>();
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfManufacturedProduct");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfManufacturedProduct");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementDetailsOfMaterialConsumeda");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfUtilitiesb");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfProductGroupDetailsOfIndustrySpecificOperatingExpensesc");
		
		HashSet<String> DImensionalItems = new HashSet<String>(); 
		for(String itemUID : defProcessor.getItemHyperCubeMap().keySet())
		{
			XSElementDecl itemDecl = linkBaseModel.getElemUIDDeclMap().get(itemUID);
			DImensionalItems.add(itemDecl.fName);
		}

		ArrayList<ContextModel> targetContextList = new ArrayList<ContextModel>();
		for(String role : getLinkToFromMaps().keySet()) 
		{
			if(!rolesToSkip.contains(role)){	
				if(role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup") || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))
				{			
					HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role); 
					for (String arcRole : tfArcRoleMap.keySet()) 
					{
							HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
							for (String from : tfMap.keySet()) 
							{
								if(checkTransientCalculationLink) 
								{
									for(ToDetails to : tfMap.get(from)) 
									{
										HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(to.getToElementUniqueName());
										for(UnitContextPair cm : toInstancesUC.keySet()) 
										{
											// Only contexts whose ID is in
											// contextRefListforService enter the list, so the two
											// kept periods come from those contexts alone. The ID
											// test applied again when choosing periods repeats
											// this filter.
											if(cm.getContext() != null && contextRefListforService.contains(cm.getContextID()))
													targetContextList.add(cm.getContext());
										}
									}
									HashMap<UnitContextPair, ArrayList<Element>> allfromInstancesUCs = linkBaseModel.getElementsForXSDElementUniqueID(from);
									for(UnitContextPair cm : allfromInstancesUCs.keySet()) 
									{
										if(cm.getContext() != null && contextRefListforService.contains(cm.getContextID()))
											targetContextList.add(cm.getContext());
									}
								}
							}
					}
				}
			}
		}
		
		// sort contexts by period end date, latest first
		int n = targetContextList.size();
		ContextModel temp = null;
		for(int i=0; i < n; i++)
       	 for(int j=1; j < (n-i); j++)
       		 if((stringToDate(targetContextList.get(j-1).getPeriod().getEndDate())).before(stringToDate(targetContextList.get(j).getPeriod().getEndDate())))
       	 {
       		 temp = targetContextList.get(j-1);
       		 targetContextList.set((j-1), targetContextList.get(j));
       		 targetContextList.set(j, temp);
       	 }		
		
		ArrayList<ContextModel.Period> twoPeriodList = new ArrayList<ContextModel.Period>();
		for(ContextModel cm : targetContextList)
		{
			if(twoPeriodList.size()<=1)
			{
				if(!twoPeriodList.contains(cm.getPeriod()) && contextRefListforService.contains(cm.getId()))
					twoPeriodList.add(cm.getPeriod());
			}
		}//keep at most the two latest distinct periods
		
		for(String role : getLinkToFromMaps().keySet()) 
		{ 
			//we build the from map
			HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role);									
			if(!rolesToSkip.contains(role))
			{
			for(String arcRole : tfArcRoleMap.keySet()) 
			{
				HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
				for (String from : tfMap.keySet()) 
				{
					if(checkTransientCalculationLink) 
					{
						HashMap<UnitContextPair, ArrayList<Element>> fromInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(from);
						for(ToDetails to : tfMap.get(from)) 
						{
							HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(to.getToElementUniqueName());
							for(UnitContextPair uc : toInstancesUC.keySet())
							{
								// A child UnitContextPair is checked only when its context ID is
								// in the service list and it is not the older kept period of a
								// product or activity group role. Pairs outside the list are
								// passed over entirely.
								if(!(twoPeriodList.size() > 1 && uc.getContext() != null && uc.getContext().getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))) && contextRefListforService.contains(uc.getContextID()))
								{	
									ArrayList<Element> toInstances = toInstancesUC.get(uc);
									ArrayList<Element> fromInstances = fromInstancesUC.get(uc);
									boolean gotTo = false;
									if(toInstances != null && toInstances.size() > 0)
									{
										for(Element toInst : toInstances) 
										{
											String nilToAtt = toInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
											if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
												continue;
											Double value = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), toInst);
											if(value == null || value == 0) continue;
											gotTo = true;
											break;
										}
									}
								boolean gotFrom = false;
								// Same rule as before: any non-nil parent fact in the child's unit
								// and context satisfies the child, and a zero parent value still
								// counts.
								if((fromInstances != null && fromInstances.size() != 0) & gotTo) 
								{
									for(Element fromInst : fromInstances) 
									{
										String nilFromAtt = fromInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
										if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
											continue;
										gotFrom = true;
										break;
									}
								}
								// Declarations are fetched only once an error is likely. No duties
								// exemption applies here, so DutiesTaxesPayableByCompany and
								// DifferenceBetweenDutiesTaxesPaidAndPayable follow the ordinary
								// rule in this variant.
								if(gotTo & !gotFrom) 
								{
									XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
									QName fromQN = new QName(fromDecl.fTargetNamespace, fromDecl.fName);
									XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(to.getToElementUniqueName());
									QName toQN = new QName(toDecl.fTargetNamespace, toDecl.fName);
									
									if(DImensionalItems.contains(fromDecl.fName) || DImensionalItems.contains(toDecl.fName))
									{
										boolean fromCheck = false;
										boolean toCheck = false;
										if(defProcessor.validateContextForItem(uc.getContext(), fromDecl.fName) != null) 
											fromCheck = true;
										
										if(defProcessor.validateContextForItem(uc.getContext(), toDecl.fName) != null)
											toCheck = true;
										
										if(!fromCheck || !toCheck) 	
											continue;					
									}										
									
									CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();								
									calculationErrorMessage.setWhetherParentRelationCheck(true);
									calculationErrorMessage.setChildElementName(toQN.getLocalPart());
									calculationErrorMessage.setParentElementName(fromDecl.fName);
									calculationErrorMessage.setElementName(toDecl.fName);
									calculationErrorMessage.setContext(uc.getContext());
									calculationErrorMessage.setMessage("In Context ID = " + uc.getContextID() + ", as element " + toQN.getLocalPart() + " is present, element " + fromQN.getLocalPart() + " is mandatory.");
									calculationErrorMessage.setRole(role);
									linkBaseModel.reportError(calculationErrorMessage);
								}
								}	
							}
						}
					}
					
					if(checkTransientCalculationLink) 
					{
						XSElementDecl fromDeclValue = linkBaseModel.getElemUIDDeclMap().get(from);
						
						HashMap<UnitContextPair, ArrayList<Element>> fromInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(from);
						
					for(UnitContextPair uc : fromInstancesUC.keySet())
					{
							// The child-required check, like the others, is limited to the
							// service context list.
							if(!(twoPeriodList.size() > 1 && uc.getContext() != null && uc.getContext().getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))) && contextRefListforService.contains(uc.getContextID()))
							{
									// The parent must have a non-nil, non-zero fact; fromInstance
									// keeps that fact for the contextRef shown in the message.
									ArrayList<Element> fromInstances = fromInstancesUC.get(uc);
									boolean gotFrom = false;
									Element fromInstance = null;
									if(fromInstances != null && fromInstances.size() != 0) {
										for(Element fromInst : fromInstances) {
											String nilFromAtt = fromInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
											if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
												continue;
											Double value = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), fromInst);
											if(value == null || value == 0) continue;
											gotFrom = true;
											fromInstance = fromInst;
											break;
										}
									}
									boolean gotTo = false;
									for(ToDetails toDetails : tfMap.get(from)) {
										HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(toDetails.getToElementUniqueName());
										ArrayList<Element> toInstances = toInstancesUC.get(uc);
										if(toInstances != null && toInstances.size() > 0 & gotFrom) {
											for(Element toInst : toInstances) {
												String nilToAtt = toInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
												if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
													continue;
												gotTo = true;
												break;
											}
										}
									}
									// Raises the child-required error, with names chosen as in the
									// other variants. The parent value must be non-zero, but any
									// non-nil child in the same unit and context clears it.
									if(!gotTo && gotFrom) 
									{
										ArrayList<ToDetails> tos = tfMap.get(from);
										XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
										Set<String> toNames = new HashSet<>();
										
										if(!DImensionalItems.contains(fromDecl.fName)) 
										{
											for( ToDetails toD : tos) 
											{
												XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(toD.getToElementUniqueName());
												toNames.add(toDecl.getName());
											}
										}
										else 
										{
											boolean fromCheck = false;
											if(defProcessor.validateContextForItem(uc.getContext(), fromDecl.fName) != null) 
												fromCheck = true;
											if(fromCheck) 
											{
												for( ToDetails toD : tos) 
												{
													boolean toCheck = false;
													XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(toD.getToElementUniqueName());
													if(defProcessor.validateContextForItem(uc.getContext(), toDecl.fName) != null)
														toCheck = true;
													if(toCheck) 
														toNames.add(toDecl.getName());
												}
											}
										}
										if(toNames.size() > 0) 
										{
											CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
											calculationErrorMessage.setContext(uc.getContext());
											calculationErrorMessage.setWhetherChildRelationCheck(true);
											calculationErrorMessage.setParentElementName(fromDecl.fName);
											calculationErrorMessage.setChildElements(toNames);
											calculationErrorMessage.setElementName(fromDecl.fName);
											calculationErrorMessage.setMessage("In context ID = " + fromInstance.getAttribute("contextRef") + ", as " + fromDecl.getName() + " is present, at least one of the following elements " + toNames + " is mandatory");
											calculationErrorMessage.setRole(role);
											linkBaseModel.reportError(calculationErrorMessage);
											// Leaves the loop over the parent's unit-and-context
											// pairs after the first error, which limits it to one
											// per parent concept and arc role.
											break;
										}
									}
								}
							}
				}
					
					// The sum pass is not limited to the service list: every parent fact is
					// summed, and duplicates are reported for any context. Only the final
					// inconsistency message is filtered by context ID.
					HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>> fromElemToElemMap = 
						linkBaseModel.getFromToMap(from, tfMap.get(from));
						
					for (Element fromElement : fromElemToElemMap.keySet()) 
					{
							ContextModel con = null;
							XSElementDecl fromDec = linkBaseModel.getValImpl().getElementDeclMap().get(fromElement);
								
						if (fromElement != null) 
						{  //from here is SumItem
							if (isDuplicate(fromElement, linkBaseModel.getValImpl())) 
							{
								if (!errorOnDuplicate) 
								{
									continue;
								}
								else 
								{
									linkBaseModel.reportError("Duplicate Items: element={" + fromElement.getNamespaceURI() + "}" + fromElement.getLocalName());
								}
							}
							String nilFromAtt = fromElement.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
							if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
								continue;														
							Double fromValue = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), fromElement);
							// con only shapes the child names in the message; it is found by
							// searching the parent arcs for this exact fact.
							if(DImensionalItems.contains(fromDec.fName))
								con = giveMyContext(fromElement);

							if (fromValue == null) continue;
							boolean breakLoop = false;
							ArrayList<Double> toValues = new ArrayList<Double>();
							ArrayList<Double> weights = new ArrayList<Double>();
							for (ToElementsWithWeightAndOrder to : fromElemToElemMap.get(fromElement)) 
							{ //we get sub items from map for this SumItem
								if (isDuplicate(to.getElement(),  linkBaseModel.getValImpl())) 
								{
									if (!errorOnDuplicate) 
									{
										breakLoop = true;
										break;
									}
									else 
									{
										linkBaseModel.reportError("Duplicate Items: element={" + to.getElement().getNamespaceURI() + "}" + to.getElement().getLocalName());
									}
								}
								String nilToAtt = to.getElement().getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
								if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
									continue;														
								Double val = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), to.getElement());
								double toValue = val != null ? val : 0;
								double weight = to.getWeight();
								toValues.add(toValue);
								weights.add(weight);
							}
							// Skips this parent when a duplicate child was found with
							// errorOnDuplicate false.
							if (breakLoop) continue;
							CalculationArcRoleHandler handler = roleHandlerMap.get(arcRole);
							
							if (toValues.size() > 0) 
							{
								Double sum = handler.processValues(toValues, weights);
								
								String fromPrecision = fromElement.getAttribute("precision");
				        		String fromDecimals = fromElement.getAttribute("decimals");
				        		
				        		sum = adjustPrecision(sum, fromPrecision, fromDecimals);
				        		
								if(Math.abs(fromValue - sum) > 0.0001) 
								{
									ArrayList<ToDetails> toElementsList = tfMap.get(from);
									ArrayList<String> elementList = new ArrayList<String>();
									
									for(ToDetails to : toElementsList) 
									{
										// here we are building the error message for list of sub elements
										XSElementDecl decl = linkBaseModel.getElemUIDDeclMap().get(to.getToElementUniqueName());
										if(DImensionalItems.contains(fromDec.fName))	
										{
											boolean fromCheck = false;
											if(defProcessor.validateContextForItem(con, fromDec.fName) != null) 
												fromCheck = true;
											
											// A child is named in the message only when con suits
											// both parent and child, that is, when both calls
											// return non-null.
											if(fromCheck && defProcessor.validateContextForItem(con, decl.getName()) != null)
												elementList.add(decl.getName() + " X " + to.getWeight());
										}
										else
											elementList.add(decl.getName() + " X " + to.getWeight());										
									}
									RoleTypeModel roleTypeModel = linkBaseModel.getRoleURITypesMap().get(role);
									ContextModel context = linkBaseModel.getContextMap().get(fromElement.getAttribute("contextRef"));
									// Reported only when the parent's context ID is in the service
									// list and the context is not the older kept period of a
									// product or activity group role.
									if(!(twoPeriodList.size() > 1 && context != null && context.getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService")))&& contextRefListforService.contains(context.getId()))
									{	
										CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
										
										DecimalFormat df= new DecimalFormat("#0.###################"); 
										
										calculationErrorMessage.setMessage("Element " + fromElement.getLocalName() + ": Specified Value=" + df.format(fromValue) + ": Expected Value=" + df.format(sum) + ":   must be sum of " + elementList + " : " + ": ContextID = " + fromElement.getAttribute("contextRef"));
										calculationErrorMessage.setRole(role);
										linkBaseModel.reportError(calculationErrorMessage);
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
	
	// Manufactured products only: checks contexts from the given list
	@SuppressWarnings("unused")
	public void validateInstanceDocument2015ForProductOnly(Document instanceDoc, List<String> contextRefListforProduct) throws ValidationException {
		// Same prefix rule; it builds the five service role URIs that are skipped below.
		String taxonomyPrefix = XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2015") ? "http://www.icmai.in/xbrl/2015-04-01" : (XBRLProcessorForPDF.selectedTaxonomyLight.equals("CAR2019") ? "http://www.icmai.in/xbrl/2018-04-01" : null);  
        
        // Skips the five service roles, the mirror of validateInstanceDocument2015ForServiceOnly,
        // so product roles and roles outside both sector lists are checked.
        List<String> rolesToSkip = new ArrayList<String>();
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/QuantitativeInformationOfService");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfService");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementServiceDetailsOfMaterialConsumeda");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfUtilitiesb");
        rolesToSkip.add(taxonomyPrefix + "/in-cost-aud/role/AbridgedCostStatementOfServiceDetailsOfIndustrySpecificOperatingExpensesc");
		HashSet<String> DImensionalItems = new HashSet<String>(); 
		for(String itemUID : defProcessor.getItemHyperCubeMap().keySet()){
			XSElementDecl itemDecl = linkBaseModel.getElemUIDDeclMap().get(itemUID);
			DImensionalItems.add(itemDecl.fName);
		}

		ArrayList<ContextModel> targetContextList = new ArrayList<ContextModel>();
		for(String role : getLinkToFromMaps().keySet()) 
		{
			if(!rolesToSkip.contains(role))
			{		
			if(role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup") || role.contains("/in-cost-aud/role/ManufacturedProductOrService")) {			
				HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role); 
				for (String arcRole : tfArcRoleMap.keySet()) {
					HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
					for (String from : tfMap.keySet()) {
						if(checkTransientCalculationLink) {
							for(ToDetails to : tfMap.get(from)) {
								HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(to.getToElementUniqueName());
								for(UnitContextPair cm : toInstancesUC.keySet()) 
								{
									// Only contexts listed in contextRefListforProduct feed the
									// period list.
									if(cm.getContext() != null && contextRefListforProduct.contains(cm.getContextID()))
											targetContextList.add(cm.getContext());
								}
							}
							HashMap<UnitContextPair, ArrayList<Element>> allfromInstancesUCs = linkBaseModel.getElementsForXSDElementUniqueID(from);
							for(UnitContextPair cm : allfromInstancesUCs.keySet()) 
							{
								if(cm.getContext() != null && contextRefListforProduct.contains(cm.getContextID()))
										targetContextList.add(cm.getContext());
							}
						}
					}
				}
				}
			}
		}
		
		// sort contexts by period end date, latest first
		int n = targetContextList.size();
		ContextModel temp = null;
		for(int i=0; i < n; i++)
       	 for(int j=1; j < (n-i); j++)
       		 if((stringToDate(targetContextList.get(j-1).getPeriod().getEndDate())).before(stringToDate(targetContextList.get(j).getPeriod().getEndDate())))
       	 {
       		 temp = targetContextList.get(j-1);
       		 targetContextList.set((j-1), targetContextList.get(j));
       		 targetContextList.set(j, temp);
       	 }		
		
		ArrayList<ContextModel.Period> twoPeriodList = new ArrayList<ContextModel.Period>();
		for(ContextModel cm : targetContextList)
		{
			if(twoPeriodList.size()<=1)
			{
				// At most two distinct periods are kept, and only from contexts in the product
				// list.
				if(!twoPeriodList.contains(cm.getPeriod()) && contextRefListforProduct.contains(cm.getId()))
				twoPeriodList.add(cm.getPeriod());
			}
		}		
		
		
		for(String role : getLinkToFromMaps().keySet()) { //we build the from map
			HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role);
			
			// continue stands in for the enclosing if used by the other variants; skipped roles
			// get no pass at all.
			if(rolesToSkip.contains(role))
				continue;
				
			for(String arcRole : tfArcRoleMap.keySet()) 
			{
				HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
				for (String from : tfMap.keySet()) 
				{
					if(checkTransientCalculationLink) 
					{
						HashMap<UnitContextPair, ArrayList<Element>> fromInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(from);
						for(ToDetails to : tfMap.get(from)) 
						{
							HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(to.getToElementUniqueName());
							for(UnitContextPair uc : toInstancesUC.keySet())
							{
								// Each child pair needs its context ID in contextRefListforProduct
								// and must not be the older kept period of a product or activity
								// group role.
								if(!(twoPeriodList.size() > 1 && uc.getContext() != null && uc.getContext().getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))) && contextRefListforProduct.contains(uc.getContextID()))
								{	
								ArrayList<Element> toInstances = toInstancesUC.get(uc);
								ArrayList<Element> fromInstances = fromInstancesUC.get(uc);
									boolean gotTo = false;
									if(toInstances != null && toInstances.size() > 0)
									{
										for(Element toInst : toInstances) 
										{
											String nilToAtt = toInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
											if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
												continue;
											Double value = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), toInst);
											if(value == null || value == 0) continue;
											gotTo = true;
											break;
										}
									}
								boolean gotFrom = false;
								if((fromInstances != null && fromInstances.size() != 0) & gotTo) 
								{
									for(Element fromInst : fromInstances) 
									{
										String nilFromAtt = fromInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
											if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
											continue;
									gotFrom = true;
									break;

								}
							}
								// No duties exemption in this variant either. Dimensional pairs
								// are forgiven when either concept's context check fails.
								if(gotTo & !gotFrom) 
								{
									XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
									QName fromQN = new QName(fromDecl.fTargetNamespace, fromDecl.fName);
									XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(to.getToElementUniqueName());
									QName toQN = new QName(toDecl.fTargetNamespace, toDecl.fName);
								
									if(DImensionalItems.contains(fromDecl.fName) || DImensionalItems.contains(toDecl.fName))
									{
										boolean fromCheck = false;
										boolean toCheck = false;
										if(defProcessor.validateContextForItem(uc.getContext(), fromDecl.fName) != null) 
											fromCheck = true;
									
										if(defProcessor.validateContextForItem(uc.getContext(), toDecl.fName) != null)
											toCheck = true;
									
										if(!fromCheck || !toCheck) 
											continue;
									}						
														
									CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
									calculationErrorMessage.setWhetherParentRelationCheck(true);
									calculationErrorMessage.setChildElementName(toQN.getLocalPart());
									calculationErrorMessage.setParentElementName(fromDecl.fName);
									calculationErrorMessage.setElementName(toDecl.fName);
									calculationErrorMessage.setContext(uc.getContext());
									calculationErrorMessage.setMessage("In Context ID = " + uc.getContextID() + ", as element " + toQN.getLocalPart() + " is present, element " + fromQN.getLocalPart() + " is mandatory.");
									calculationErrorMessage.setRole(role);
									linkBaseModel.reportError(calculationErrorMessage);
								}
							}	
						}
					}
						
					}
					
					if(checkTransientCalculationLink) 
					{
						XSElementDecl fromDeclValue = linkBaseModel.getElemUIDDeclMap().get(from);
						
						HashMap<UnitContextPair, ArrayList<Element>> fromInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(from);
						
					for(UnitContextPair uc : fromInstancesUC.keySet())
							{
								
								// Like the service variant, the child-required check is
								// limited to the product context list.
								if(!(twoPeriodList.size() > 1 && uc.getContext() != null && uc.getContext().getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService"))) && contextRefListforProduct.contains(uc.getContextID()))
								{
									// fromInstance stays null unless gotFrom is set, and the
									// message that reads it is built only when gotFrom holds.
									ArrayList<Element> fromInstances = fromInstancesUC.get(uc);
									boolean gotFrom = false;
									Element fromInstance = null;
									if(fromInstances != null && fromInstances.size() != 0) {
										for(Element fromInst : fromInstances) {
											String nilFromAtt = fromInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
											if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
												continue;
											Double value = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), fromInst);
											if(value == null || value == 0) continue;
											gotFrom = true;
											fromInstance = fromInst;
											break;
										}
									}
									boolean gotTo = false;
									for(ToDetails toDetails : tfMap.get(from)) {
										HashMap<UnitContextPair, ArrayList<Element>> toInstancesUC = linkBaseModel.getElementsForXSDElementUniqueID(toDetails.getToElementUniqueName());
										ArrayList<Element> toInstances = toInstancesUC.get(uc);
										// & binds tighter than &&, so the null test still guards
										// size. Children are looked at only once the parent has a
										// non-zero value.
										if(toInstances != null && toInstances.size() > 0 & gotFrom) {
											for(Element toInst : toInstances) {
												String nilToAtt = toInst.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
												if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
													continue;
												gotTo = true;
												break;
											}
										}
									}
									if(!gotTo && gotFrom) {
										ArrayList<ToDetails> tos = tfMap.get(from);
										XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
										Set<String> toNames = new HashSet<>();
										
										if(!DImensionalItems.contains(fromDecl.fName)) 
										for( ToDetails toD : tos) {
											XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(toD.getToElementUniqueName());
											toNames.add(toDecl.getName());
										}
										else {
										boolean fromCheck = false;
										if(defProcessor.validateContextForItem(uc.getContext(), fromDecl.fName) != null) 
											fromCheck = true;
										if(fromCheck) {
											for( ToDetails toD : tos) {
												boolean toCheck = false;
												XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(toD.getToElementUniqueName());
												if(defProcessor.validateContextForItem(uc.getContext(), toDecl.fName) != null)
													toCheck = true;
												if(toCheck) 
													toNames.add(toDecl.getName());
											}
										}
										}
										if(toNames.size() > 0) {
											CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
											calculationErrorMessage.setContext(uc.getContext());
											calculationErrorMessage.setWhetherChildRelationCheck(true);
											calculationErrorMessage.setParentElementName(fromDecl.fName);
											calculationErrorMessage.setChildElements(toNames);
											calculationErrorMessage.setElementName(fromDecl.fName);
											calculationErrorMessage.setMessage("In context ID = " + fromInstance.getAttribute("contextRef") + ", as " + fromDecl.getName() + " is present, at least one of the following elements " + toNames + " is mandatory");
											calculationErrorMessage.setRole(role);
											linkBaseModel.reportError(calculationErrorMessage);
											// At most one child-required error per parent concept
											// and arc role, as in the other variants.
											break;
										}
									}
								}
							}
				}
					
					// Summation runs over all parent facts of non-skipped roles; the product list
					// filters only the final message.
					HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>> fromElemToElemMap = 
						linkBaseModel.getFromToMap(from, tfMap.get(from));
						
					for (Element fromElement : fromElemToElemMap.keySet()) {
							ContextModel con = null;
							XSElementDecl fromDec = linkBaseModel.getValImpl().getElementDeclMap().get(fromElement);
								
						if (fromElement != null) {  //from here is SumItem
							if (isDuplicate(fromElement, linkBaseModel.getValImpl())) {
								if (!errorOnDuplicate) {
									continue;
								} else {
									linkBaseModel.reportError("Duplicate Items: element={" + fromElement.getNamespaceURI() + "}" + 
											fromElement.getLocalName());
								}
							}
							String nilFromAtt = fromElement.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
							if(nilFromAtt != null && nilFromAtt.length() > 0 && nilFromAtt.equals("true"))
								continue;														
							Double fromValue = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), fromElement);
							if(DImensionalItems.contains(fromDec.fName)){

								con = giveMyContext(fromElement);

							}
							// A parent whose value cannot be read is skipped before any child is
							// examined.
							if (fromValue == null) continue;
							boolean breakLoop = false;
							ArrayList<Double> toValues = new ArrayList<Double>();
							ArrayList<Double> weights = new ArrayList<Double>();
							for (ToElementsWithWeightAndOrder to : fromElemToElemMap.get(fromElement)) { //we get sub items from map for this SumItem
								if (isDuplicate(to.getElement(),  linkBaseModel.getValImpl())) {
									if (!errorOnDuplicate) {
										breakLoop = true;
										break;
									} else {
										linkBaseModel.reportError("Duplicate Items: element={" + to.getElement().getNamespaceURI() + "}" + 
												to.getElement().getLocalName());
									}
								}
								String nilToAtt = to.getElement().getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
								if(nilToAtt != null && nilToAtt.length() > 0 && nilToAtt.equals("true"))
									continue;														
								Double val = linkBaseModel.getValueForElement(linkBaseModel.getValImpl(), to.getElement());
								double toValue = val != null ? val : 0;
								double weight = to.getWeight();
								toValues.add(toValue);
								weights.add(weight);
							}
							if (breakLoop) continue;
							CalculationArcRoleHandler handler = roleHandlerMap.get(arcRole);
							
							if (toValues.size() > 0) {
								Double sum = handler.processValues(toValues, weights);
								
								String fromPrecision = fromElement.getAttribute("precision");
				        		String fromDecimals = fromElement.getAttribute("decimals");
				        		
				        		sum = adjustPrecision(sum, fromPrecision, fromDecimals);
				        		
								// Example: a parent of 50 with children 20 and 25 at weight 1
								// differs by 5 if the handler adds them, and is reported when the
								// context passes the filter below.
								if(Math.abs(fromValue - sum) > 0.0001) {
									ArrayList<ToDetails> toElementsList = tfMap.get(from);
									ArrayList<String> elementList = new ArrayList<String>();
									for(ToDetails to : toElementsList) {
										// here we are building the error message for list of sub elements
										XSElementDecl decl = linkBaseModel.getElemUIDDeclMap().get(to.getToElementUniqueName());
										if(DImensionalItems.contains(fromDec.fName))	{
											boolean fromCheck = false;
											if(defProcessor.validateContextForItem(con, fromDec.fName) != null) 
												fromCheck = true;
											
											if(fromCheck) {
												if(defProcessor.validateContextForItem(con, decl.getName()) != null)
												elementList.add(decl.getName() + " X " + to.getWeight());
											}
										}
										else
											elementList.add(decl.getName() + " X " + to.getWeight());
											
									}
									RoleTypeModel roleTypeModel = linkBaseModel.getRoleURITypesMap().get(role);
									ContextModel context = linkBaseModel.getContextMap().get(fromElement.getAttribute("contextRef"));
									// Filters on the product context list plus the older-period
									// rule. A duplicate reported above is not filtered this way.
									if(!(twoPeriodList.size() > 1 && context != null && context.getPeriod().equals(twoPeriodList.get(1)) && ((role.equals("http://www.icwai.org/in/xbrl/2012-09-07/in-cost-aud/role/DetailsOfProductOrActivityGroup")) || role.contains("/in-cost-aud/role/ManufacturedProductOrService")))&& contextRefListforProduct.contains(context.getId()))
									{
									CalculationErrorMessage calculationErrorMessage = new CalculationErrorMessage();
									DecimalFormat df= new DecimalFormat("#0.###################"); 
									calculationErrorMessage.setMessage("Element " + fromElement.getLocalName() + ": Specified Value=" + df.format(fromValue) + ": Expected Value=" + df.format(sum) + ":   must be sum of " + elementList + " : " + ": ContextID = " + fromElement.getAttribute("contextRef"));
									calculationErrorMessage.setRole(role);
									linkBaseModel.reportError(calculationErrorMessage);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Checks the taxonomy alone, with no instance facts: arc weight signs against balance types.
	 * With errorOnInconsistency it also checks periodType agreement and compares the child set of
	 * each parent across roles.
	 */
	@Override
	public void initTaxonomySet() throws ValidationException {
		for (String role: getLinkToFromMaps().keySet()) { //we are iterating from all roles included in current calculation link
			HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMap = linkToFromMaps.get(role);
			for (String arcRole : tfArcRoleMap.keySet()) {
				HashMap<String, ArrayList<ToDetails>> tfMap = tfArcRoleMap.get(arcRole);
				for (String from : tfMap.keySet()) {
					ArrayList<ToDetails> tdList = tfMap.get(from);
					for(ToDetails td : tdList) {
						String to = td.getToElementUniqueName();
						XSElementDecl fromDecl = linkBaseModel.getElemUIDDeclMap().get(from);
						XSElementDecl toDecl = linkBaseModel.getElemUIDDeclMap().get(to);
						// Arcs with a missing declaration, or with either end lacking a balance,
						// are skipped without a message.
						if(fromDecl == null || toDecl == null) continue;
						XSElementDecl.Balance fromBalance = fromDecl.balance;
						XSElementDecl.Balance toBalance = toDecl.balance;
						if(fromBalance == null || toBalance == null) continue;
						double weight = td.getWeight();
						// The same balance requires a non-negative weight, and opposite balances
						// require a non-positive one. Example: a debit parent with a credit child
						// at weight 1 is reported, while at weight -1 it passes. Weight 0 never
						// fails either test.
						if(fromBalance == toBalance && weight < 0)
							linkBaseModel.reportError("Invalid weight value for calculation link between "
									+ from + " and " + to);
						else if(fromBalance != toBalance && weight > 0)
							linkBaseModel.reportError("Invalid weight value for calculation link between "
									+ from + " and " + to);
						// The message begins with Warning but still goes through reportError; the
						// declarations appear through their toString forms.
						if(errorOnInconsistency && !fromDecl.periodType.equals(toDecl.periodType)) {
							linkBaseModel.reportError("Warning: Incompatible periodType for element " + fromDecl + " -- "
									+ fromDecl + " has periodType " + fromDecl.periodType 
									+ " but the child " + toDecl + " has periodType " + toDecl.periodType);
						}
					}
					// Runs once per parent, after its own arcs: each role, this one included, is
					// searched for the same arc role and parent. Only a role holding strictly
					// fewer children is compared, so this role and any larger set are skipped.
					if(errorOnInconsistency) {
						for (String roleR: getLinkToFromMaps().keySet()) {
							HashMap<String, HashMap<String, ArrayList<ToDetails>>> tfArcRoleMapR = linkToFromMaps.get(roleR);
							HashMap<String, ArrayList<ToDetails>> tfMapR = tfArcRoleMapR.get(arcRole);
							ArrayList<ToDetails> tdListR = tfMapR.get(from);
							if(tdListR == null || tdListR.size() >= tdList.size()) {continue;}
							// errorList starts with every child of the larger set, written as
							// declaration text X (weight). Each child of the smaller set that
							// matches on unique name and weight removes one equal entry.
							ArrayList<String> errorList = new ArrayList<String>();
							for(ToDetails t1 : tdList) {
								errorList.add(linkBaseModel.getElemUIDDeclMap().get(t1.getToElementUniqueName()).toString() + " X (" + t1.getWeight() + ")");
							}
							// correct turns true as soon as a child of the smaller set has no
							// match, and then nothing is reported. Example: Total = A + B + C here
							// against Total = A + B elsewhere leaves only C. The warning then says
							// C must be zero or Total must be unspecified.
							boolean correct = false;
							for(ToDetails t : tdListR){
								boolean match = false;
								for(ToDetails t1 : tdList) {
									if(t1.getToElementUniqueName().equals(t.getToElementUniqueName())
											&& t1.getWeight() == t.getWeight()) {
										match = true;
										errorList.remove(linkBaseModel.getElemUIDDeclMap().get(t1.getToElementUniqueName()).toString() + " X (" + t1.getWeight() + ")");
										break;
									}
								}
								if(!match) {
									correct = true; break;
								}
							}
							if(!correct){
								// The leftover children are joined with plus signs into the
								// warning text.
								StringBuilder errorBuilder = new StringBuilder(" The value of :");
								for(int i = 0; i < errorList.size(); ++i) {
									String errorElem = errorList.get(i);
									errorBuilder.append(errorElem);
									if(i < errorList.size() - 1)
										errorBuilder.append(" + ");
								}
								errorBuilder.append("  must be zero or ");
								errorBuilder.append(linkBaseModel.getElemUIDDeclMap().get(from));
								errorBuilder.append(" must be unspecified for an instance to be valid");
								linkBaseModel.reportError("Warning: Incompatible links for element " + linkBaseModel.getElemUIDDeclMap().get(from) + " -- " + errorBuilder.toString());
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Empty: the fields here are configuration only, so handlers, flags and defProcessor stay set
	 * for the next document.
	 */
	@Override
	public void clearInstanceMap() {
		
	}

	/**
	 * Empty hook; the taxonomy checks all happen in initTaxonomySet.
	 */
	@Override
	public void afterInitTaxonomySet() throws ValidationException {
		
	}

}
