package in.gov.welrono.business;
import com.welrono.xbrl.dimension.Dimension;
import com.welrono.xbrl.dimension.Domain;
import com.welrono.xbrl.dimension.ExplicitDimension;
import com.welrono.xbrl.dimension.HasHyperCubeDetails;
import com.welrono.xbrl.dimension.HyperCube;
import com.welrono.xbrl.dimension.HyperCubeSet;
import com.welrono.xbrl.dimension.UsabilityDomain;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;

import in.gov.welrono.gui.Starter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;
import org.w3c.dom.Element;

public class BusinessValidationMethodForCAR {
	
	/**
	 * Reads lines of the form table,axis,member into table -> axis -> exempt parent members. Lines
	 * without a comma or not splitting into exactly three fields are skipped, and a repeated line
	 * adds the member again. A read error is printed and the entries read so far are returned.
	 */
	private static HashMap<String, HashMap<String, ArrayList<String>>> getParentExemptList(String filePath){
		HashMap<String, HashMap<String, ArrayList<String>>> temp = new HashMap<String, HashMap<String, ArrayList<String>>>();
		InputStream input = BusinessValidator.class.getResourceAsStream(filePath);
		BufferedReader br = new BufferedReader(new InputStreamReader(input));
		String line = "";
		String[] array = new String[2];
		HashMap<String, ArrayList<String>> tempMap;
		ArrayList<String> tempAxisMem;
		
		try {
			while ((line = br.readLine()) != null) {
				if(line.contains(",")){
				array = line.split(",");
				if(array != null && array.length == 3){
					if(temp.containsKey(array[0])){
						if(temp.get(array[0]).containsKey(array[1])){
							temp.get(array[0]).get(array[1]).add(array[2]);
						}else{
							tempAxisMem = new ArrayList<String>();
							tempAxisMem.add(array[2]);
							temp.get(array[0]).put(array[1], tempAxisMem);
						}
					}else{
						tempMap = new HashMap<String, ArrayList<String>>();
						tempAxisMem = new ArrayList<String>();
						tempAxisMem.add(array[2]);
						tempMap.put(array[1], tempAxisMem);
						temp.put(array[0], tempMap);
					}
				}
				}
			} 
		}catch(Exception e){
			e.printStackTrace();
		}return temp;
	}
	// Tells whether the member on the axis is covered by a "not all" hypercube of the item's context
	private static boolean isNotAll(XBRLItemModel xbrlItem, String memberToCheck, String axis){
		HyperCubeSet cubeSet =  Starter.getDefProcessor().validateContextForItem(xbrlItem.getContextModel(), xbrlItem.getElementName().getLocalPart());
		HashMap<String, Boolean> memFoundMap = new HashMap<String, Boolean>();
    	// With no hypercube set for the item's context, the member counts as not-all covered, so
    	// the caller raises no missing-parent error.
    	if (cubeSet == null){
    		return true;
    	}
    	HyperCube hyperCube = null;
    	// Only the last hypercube from getAllHyperCubes survives this loop; the dimension checks
    	// below run against that one cube alone.
    	for (HasHyperCubeDetails hcDetails: cubeSet.getAllHyperCubes()){
	    	 hyperCube = hcDetails.getHyperCube();
	    	 
	     }
    	if (hyperCube == null){
    		return true;
    	}
    	HashMap<String, ArrayList<String>> notAllMem = new HashMap<String, ArrayList<String>>();
    	boolean flag = false;
     	 for(HasHyperCubeDetails hcDetails : cubeSet.getNotAllHyperCubes()){
     		HyperCube hc = hcDetails.getHyperCube();
     		for(Dimension dd: hc.getDimensions()){
     			if (dd instanceof ExplicitDimension){
 	         		ExplicitDimension ed = (ExplicitDimension) dd;
 	         		if(ed.getQName().getLocalPart().equals(axis)){
 	         			ArrayList<String> notAllMembersInAxis = new ArrayList<String>();
 		         		for(UsabilityDomain ud: ed.getDomains()){
		         			Domain dom = ud.getDomain();
		         			listDomain(dom, notAllMembersInAxis);
		         		}
		         		if(notAllMembersInAxis.contains(memberToCheck)){
		         			flag = true;
		         			break;
		         		}
 	         		}
 	         	}
     			
	         }
     		if(flag){
     			break;
     		}
     	 }
     	 
     	// A cube with only one dimension decides on the axis alone: true exactly when some not-all
     	// cube lists the member on this axis.
     	if(hyperCube.getDimensions().size() == 1){
     		return flag;
     	}
     	if (!flag){
     		return false;
     	}else{
     		// For multi-dimension cubes, the domain-member lists of every other explicit axis in
     		// the not-all cubes are gathered, keyed by axis local name; a later cube with the same
     		// axis name overwrites an earlier list.
     		for(HasHyperCubeDetails hcDetails : cubeSet.getNotAllHyperCubes()){
         		HyperCube hc = hcDetails.getHyperCube();
         		for(Dimension dim: hc.getDimensions()){
         			if(!dim.getQName().getLocalPart().equals(axis) && dim instanceof ExplicitDimension){
         				ExplicitDimension ed = (ExplicitDimension) dim;
                 		ArrayList<String> notAllMembersInAxis = new ArrayList<String>();
                 		for(UsabilityDomain ud: ed.getDomains()){
                 			Domain dom = ud.getDomain();
                 			listDomain(dom, notAllMembersInAxis);
                 		}
                 		notAllMem.put(ed.getQName().getLocalPart(), notAllMembersInAxis);
         			}
         		}
          	}
     	}
     	
     	for(Dimension dd: hyperCube.getDimensions()){
 			if(!dd.getQName().getLocalPart().equalsIgnoreCase(axis)){
 	         	if (dd instanceof ExplicitDimension){
 	         		// Axes that no not-all cube restricts are marked as found outright, so any
 	         		// single such axis makes the result true.
 	         		if(!notAllMem.containsKey(dd.getQName().getLocalPart())){
 		         		memFoundMap.put(dd.getQName().getLocalPart(), true);
 		         		continue;
 		         	}
 	         		ExplicitDimension ed = (ExplicitDimension) dd;
 	         		boolean containedFlag = true;
		         	for(UsabilityDomain ud: ed.getDomains()){
		         		Domain dom = ud.getDomain();
			         	containedFlag = containsMem(dom, notAllMem.get(ed.getQName().getLocalPart()));
			         	if(containedFlag == false){
			         		break;
			         	}
		         	}
		         	memFoundMap.put(dd.getQName().getLocalPart(),containedFlag);
 	         	}
 	         	
 			}
         }
     	// The result is an OR over the other axes: true if at least one is fully covered by the
     	// not-all lists; with no other explicit axes the map is empty and the result is false.
     	boolean finalVal = false;
     	for(String itemDim: memFoundMap.keySet()){
     	 boolean val = 	memFoundMap.get(itemDim).booleanValue();
     	 finalVal = finalVal || val;
     	}
     	
    	return finalVal;
		}
    	/**
    	 * Appends the domain and all its descendants depth-first, parent before children, into the
    	 * given list and returns that same list; duplicates are not filtered.
    	 */
    	private static ArrayList<String> listDomain(Domain dd, ArrayList<String> domain){
    		domain.add(dd.getqName().getLocalPart());
    		for (Domain dd1: dd.getChildDomains()){
    			listDomain(dd1, domain);
    		}
    		
    		
    		return domain;
    	}
		private static boolean containsMem(Domain objDomain, ArrayList<String> arrayList){
			// Breadth-first walk over the domain tree using an index instead of removing from the
			// head; returns false at the first node, root included, whose local name is missing
			// from the list, and true for a null domain.
			ArrayList<Domain> domainQue = new ArrayList<Domain>();
			int offset = 0;
			domainQue.add(objDomain);
			if ((objDomain != null)
					&& (!arrayList.contains(objDomain.getqName().getLocalPart()))) {
				return false;
			}
			if (objDomain != null) {
				while (offset < domainQue.size()) {
					objDomain = domainQue.get(offset);
					if (objDomain.getChildDomains() == null) {
						offset++;
						continue;
					}
					for (Domain d : objDomain.getChildDomains()) {
						if(!arrayList.contains(d.getqName().getLocalPart())){
							return false;
						}
						domainQue.add(d);
					}

					offset++;
				}

			}else{
				return true;
			}return true;
		}
		/**
		 * For each item of the table, finds its member on the axis (explicit in the scenario, else
		 * the default from checkForDefault) and, if that member has a parent in the axis domain
		 * tree, reports an error when the parent is neither exempt for this table and axis, nor
		 * covered by a not-all cube, nor present as a fact for the same element and period.
		 * Returns null when nothing is reported.
		 */
		public static String validateParentChild(String axis, BaseBusinessObject baseObj, HashMap<String, HashMap<String, ArrayList<String>>> parentExemptList, ArrayList<String> itemsToCheck, String tableName){
			
			StringBuilder error = new StringBuilder();
			HashMap<String, String> explicitMembersList = null;
			Domain objDomain = null, exactDomain = null;
			ArrayList<Domain> domainsList = getDomainForAxis(axis);
			if(domainsList != null){
				// Only the first domain of the axis is searched for the member.
				objDomain = domainsList.get(0);
			}
			
			if (baseObj != null && objDomain != null){
				Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
				ArrayList<XBRLItemModel> itemsList = new ArrayList<XBRLItemModel>();
				for(String item: itemsToCheck){
					itemsList = getListOfCurrentAndPrevItem(item , itemsListMap);
					if (itemsList != null) {
						for (XBRLItemModel xbrlItem : itemsList) {
							String member = "";
							boolean axisFoundFlag = false;
							// A context with a scenario but no entry for this axis falls back to
							// the default member, the same as a context with no scenario at all.
							if (xbrlItem.getContextModel().viewScenario != null) {
								explicitMembersList = xbrlItem.getContextModel().viewScenario.explicitDimension;
								if(!explicitMembersList.isEmpty()){
									Iterator<String> it = explicitMembersList.keySet().iterator();
									while(it.hasNext()){
										String dim = it.next();
										if(dim.equals(axis)){
											axisFoundFlag = true;
											member = explicitMembersList.get(dim);
											break;
										}
									}
									}
								
								if (axisFoundFlag == false) {
									String defaultMem = checkForDefault(xbrlItem, axis, tableName);
									if(defaultMem != null){
										member = defaultMem;
										axisFoundFlag = true;
									}
								}
								
							}else{
								String defaultMem = checkForDefault(xbrlItem, axis, tableName);
								if(defaultMem!= null){
									member = defaultMem;
									axisFoundFlag = true;
								}
							}
							if (axisFoundFlag) {
								exactDomain = checkLocalName(objDomain , member);
								if(exactDomain != null && exactDomain.getParent()!= null){
									String parentMember = exactDomain.getParent().getqName().getLocalPart();
									
									// The exempt list is consulted only when it has an entry for
									// both this table and this axis; otherwise every parent member
									// is checked.
									if(parentExemptList.containsKey(tableName) && parentExemptList.get(tableName).containsKey(axis)){
										if(!(parentExemptList.get(tableName).get(axis).contains(parentMember))){
											if(!(isNotAll(xbrlItem, parentMember, axis)) && !(checkElementFound(xbrlItem.getElementName().getLocalPart(), parentMember, axis, xbrlItem.getContextModel().getPeriod(), baseObj))){
											error.append("The parent member " +
														 "{" + parentMember + "}"
														+ " for element " + "'" + xbrlItem.getElementName().getLocalPart() + "'"
														+ " should be present on axis :(" + axis + ")"
														+ " of table " + "'" + tableName + "'"+" "+xbrlItem.getContextModel().getPeriod() + "\n");
											}							
										}
									}else{
									if( !(isNotAll(xbrlItem, parentMember, axis)) && !(checkElementFound(xbrlItem.getElementName().getLocalPart(), parentMember, axis, xbrlItem.getContextModel().getPeriod(), baseObj))){
										error.append("The parent member " +
													 "{" + parentMember + "}"
													+ " for element " + "'" + xbrlItem.getElementName().getLocalPart() + "'"
													+ " should be present on axis :(" + axis + ")"
													+ " of table " + "'" + tableName + "'"+" "+xbrlItem.getContextModel().getPeriod() + "\n");
									}
								}									
								}
							}
						}
					}
				}
			}
			if(error.length() < 1){
				return null;
			}
			return error.toString();
		}
		// True when every child member name is letters followed by digits (an ordered series)
		private static boolean checkOrderingMembers(Domain targetDom) {
			// find() on an anchored pattern requires the whole name to match, e.g. "Product1" and
			// "Item12A" pass while "ProductA" fails.
			String strRegexpattern = "^[A-Za-z]+\\d+[A-Za-z]*$";
			Pattern objPattern = Pattern.compile(strRegexpattern);
			if (targetDom.getChildDomains() == null) {
				return false;
			}
			for (Domain dom : targetDom.getChildDomains()) {
				String domName = dom.getqName().getLocalPart();
				if (!(objPattern.matcher(domName).find())) {
					return false;
				}
			}
			return true;
		}
		
		/**
		 * Checks that members of an ordered series are filed without gaps: per period and parent,
		 * every child listed before the last filed one must be present. Items in the common
		 * applicable list are skipped.
		 */
		public static String validateOrder(ArrayList<String> itemsToCheck, String axis, String tableName, BaseBusinessObject baseObj){
			StringBuilder error = new StringBuilder();
			String defaultMember = getDefaultMemberNameForAxis(axis);
			ArrayList<String> memberName = null;
			HashMap<String, ArrayList<String>> parentChildMap = new HashMap<String, ArrayList<String>>();
			HashMap<String, String> explicitDimMap = null;
			Domain objDomain = null, exactDomain = null;
			ArrayList<Domain> domainsList = getDomainForAxis(axis);
			if(domainsList != null){
				objDomain = domainsList.get(0);
			}
			
			if (baseObj != null && BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST") != null && objDomain != null ){
				ArrayList<XBRLItemModel> itemsList = null;
				HashMap<String, HashMap<String, ArrayList<String>>> foundMembersList = new HashMap<String, HashMap<String, ArrayList<String>>>();
				HashMap<String, ArrayList<String>> foundMembers;
				Map<String, ArrayList<XBRLItemModel>> itemsListMap = baseObj.getItems();
				for (String item : itemsToCheck) {
					if(!((ArrayList<?>) BaseBusinessObject.getApplicableMap().get("COMMON_APPLICABLELIST")).contains(item)){
					itemsList = getListOfCurrentAndPrevItem(item,
							itemsListMap);
					if (itemsList != null) {
						for (XBRLItemModel xbrlItem : itemsList) {
							// explicitDimMap is not reset per item, so an item without a scenario
							// reuses the previous item's dimension map.
							if (xbrlItem.getContextModel().viewScenario != null) {
								explicitDimMap = xbrlItem.getContextModel().viewScenario.explicitDimension;
								}
							if(explicitDimMap != null && !explicitDimMap.isEmpty()){
								for (String dimension : explicitDimMap.keySet()) {
									String member = explicitDimMap.get(dimension);
									if (dimension.equals(axis)) {
										exactDomain = checkLocalName(objDomain , member);
										if(exactDomain != null && exactDomain.getParent()!= null){
											String parentMember = exactDomain.getParent().getqName().getLocalPart();
											if(checkOrderingMembers(exactDomain.getParent())){
												if(!parentChildMap.containsKey(parentMember)){
													memberName = new ArrayList<String>();
													for(Domain childDomain: exactDomain.getParent().getChildDomains()){
														memberName.add(childDomain.getqName().getLocalPart());
													}
													parentChildMap.put(parentMember, memberName);
												}
												// Members are grouped by the year value of the
												// context, so the order check runs per period.
												String periodEndDate = getYrValueFromContext(xbrlItem.getContextModel());
												
												if(foundMembersList.containsKey(periodEndDate)){
													foundMembers = foundMembersList.get(periodEndDate);
													if(!foundMembers.containsKey(parentMember)){
														foundMembersList.get(periodEndDate).put(parentMember, new ArrayList<String>());
														foundMembersList.get(periodEndDate).get(parentMember).add(member);
													}else{
														if(!(foundMembersList.get(periodEndDate).get(parentMember).contains(member))){
															foundMembersList.get(periodEndDate).get(parentMember).add(member);
														}
													}
												}
												else{
													foundMembers = new HashMap<String, ArrayList<String>>();
													foundMembers.put(parentMember, new ArrayList<String>());
													foundMembers.get(parentMember).add(member);
													foundMembersList.put(periodEndDate, foundMembers);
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
				
				for(String period: foundMembersList.keySet()){
					foundMembers = foundMembersList.get(period);
					String errorItems = "";
					for(String parent: foundMembers.keySet()){
						ArrayList<String> membersList = parentChildMap.get(parent);
						ArrayList<String> membersToCheckList = foundMembers.get(parent);
						int i=0, j=0;
						// Walks the parent's children in taxonomy order until all filed members
						// are matched; any child skipped before then is reported unless it is the
						// axis default. E.g. children M1, M2, M3 with M1 and M3 filed reports M2;
						// with only M1 filed nothing is reported.
						while(i < membersList.size() && j < membersToCheckList.size()){
							if(membersToCheckList.contains(membersList.get(i))){
								j++;
							}else{
								if((j<membersToCheckList.size()+1)){
									if(!defaultMember.equalsIgnoreCase(membersList.get(i))){
										errorItems = errorItems + " , " + membersList.get(i);
									}
								}
							}i++;
						}
					}if(!errorItems.equals("")){
						// Drops the leading space and comma from the first " , " separator,
						// leaving one leading space.
						errorItems = errorItems.substring(2);
						error.append("Explicit members on axis ( "+ axis + " ) of table " + tableName + " should be present in sequential order "
								+ " , Item(s) for the members  { "	+ errorItems + " } should be present for date: " + period + "\n");
					}
				}
				}
			if(error.length() < 1){
				return null;
			}
			return error.toString();
		}

		/**
		 * Looks for the first declaration whose name equals the trimmed line item and returns its
		 * abstract flag; later declarations with the same name are not examined.
		 */
		private static boolean checkIfAbstract(String lineItem) {
			Iterator<String> it = Starter.model.getElemUIDDeclMap().keySet().iterator();
			while(it.hasNext()){
				String uid = it.next();
				if(lineItem.trim().equals(((XSElementDecl) Starter.model.getElemUIDDeclMap().get(uid)).fName)){
					Element ee = Starter.model.getXSDElementForUniqueID(uid);
					if (ee.getAttribute("abstract").equals("true")) {
						return true;
					}
					return false;
				}
			}
				return false;
			}
	public static String validateParentChildForAllAxis(BaseBusinessObject baseObj){
		StringBuilder error = new StringBuilder();
		HashMap<String, HashMap<String, ArrayList<String>>> parentExemptList = null;
		// The exempt list file depends on the selected taxonomy; for any other taxonomy the list
		// stays null.
		if(Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")){
		parentExemptList = getParentExemptList("/in/gov/welrono/resources/parentExempForCAR.csv");
		}
		if(Starter.selectedTaxonomy.trim().equals("CAR2015")){
			parentExemptList = getParentExemptList("/in/gov/welrono/resources/parentExempForCAR2015.csv");
		}
		if(Starter.selectedTaxonomy.trim().equals("CAR2019")){
			parentExemptList = getParentExemptList("/in/gov/welrono/resources/parentExempForCAR2019.csv");
		}
		HashMap<String, HashMap<HyperCube, HashSet<String>>> presRoleTohyperToitems = Starter.presRoleTohyperToitems;
		ArrayList<String> itemsList = null;
		for(String role: presRoleTohyperToitems.keySet()){
			for(HyperCube hypercube: presRoleTohyperToitems.get(role).keySet()){
				itemsList = getItemsListForTable(hypercube.getqName().getLocalPart(), role);
				if(itemsList.size() >0){
					// Parent-child validation runs on every explicit dimension of every hypercube
					// that has items in its presentation role.
					for(Dimension dim: hypercube.getDimensions()){
						if(dim instanceof ExplicitDimension){
							String validateError = validateParentChild(dim.getQName().getLocalPart(), baseObj, parentExemptList, itemsList, hypercube.getqName().getLocalPart());
							if(validateError != null && validateError.length() > 0){
								error.append(validateError);
							}
						}
						
					}
				}
			}
		}if(error.length() > 0){
			return error.toString();
		}
		return null;
	}
	public static String validateOrderForAllAxis(BaseBusinessObject baseObj){
		StringBuilder error = new StringBuilder();
		HashMap<String, String> hypercubeAxisMap = new HashMap<String, String>();
		if(Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")){
		hypercubeAxisMap.put("DetailsOfMaterialConsumedOfProductGroupTable", "DetailsOfMaterialConsumedOfProductGroupAxis");
		hypercubeAxisMap.put("DetailsOfUtilitiesOfProductGroupTable", "DetailsOfUtilitiesOfProductGroupAxis");
		hypercubeAxisMap.put("DetailsOfIndustrySpecificElementsOfOperatingExpensesTable", "DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis");
		}
		// Order validation applies only to these table-to-axis pairs for the selected taxonomy;
		// other tables are never order-checked.
		if(Starter.selectedTaxonomy.trim().equals("CAR2015") || Starter.selectedTaxonomy.trim().equals("CAR2019")){
			hypercubeAxisMap.put("DetailsOfMaterialConsumedOfManufacturedProductTable", "DetailsOfMaterialConsumedOfManufacturedProductAxis");
			hypercubeAxisMap.put("DetailsOfUtilitiesOfManufacturedProductTable", "DetailsOfUtilitiesOfManufacturedProductAxis");
			hypercubeAxisMap.put("DetailsOfIndustrySpecificElementsOfOperatingExpensesTable", "DetailsOfIndustrySpecificElementsOfOperatingExpensesAxis");
			}
		if(!Starter.presRoleTohyperToitems.isEmpty()){
		HashMap<String, HashMap<HyperCube, HashSet<String>>> presRoleTohyperToitems = Starter.presRoleTohyperToitems;
		for(String role: presRoleTohyperToitems.keySet()){
			for(HyperCube hypercube: presRoleTohyperToitems.get(role).keySet()){
				if(hypercubeAxisMap.containsKey(hypercube.getqName().getLocalPart())){
					ArrayList<String> itemsList = getItemsListForTable(hypercube.getqName().getLocalPart(), role);
					if(itemsList.size() >0){
						String errorMsg = validateOrder(itemsList, hypercubeAxisMap.get(hypercube.getqName().getLocalPart()), hypercube.getqName().getLocalPart(), baseObj);
						if(errorMsg != null && !errorMsg.equals("")){
							error.append(errorMsg);
						}
					}
				}
			}
		}}
		if(error.length() > 0){
			return error.toString();
		}
		return null;
	}
	
}
