package in.gov.welrono.business;

import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.Dimension;
import com.welrono.xbrl.dimension.ExplicitDimension;
import com.welrono.xbrl.dimension.HasHyperCubeDetails;
import com.welrono.xbrl.dimension.HyperCube;
import com.welrono.xbrl.dimension.HyperCubeSet;
import com.welrono.xbrl.dimension.TypedDimension;
import com.welrono.xbrl.dimension.UsabilityDomain;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;

import in.gov.welrono.gui.Starter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BusinessValidationMethodForCAR {

	public static String CURRENT_YEAR = null;


	/**
	 * Returns null when nothing is duplicated, otherwise one line per offending context. Values
	 * are compared after trimming, and the first occurrence of a value is kept while each later
	 * field repeating it is reported. For example, base "A", Additional1 "A", Additional2 "B" and
	 * Additional3 "B" report Additional1 and Additional3.
	 */
	public static String validateDifferentValueItem(String containingDocument, BaseBusinessObject baseObj, String itemName) {
		StringBuilder error = new StringBuilder();
		Map<ContextModel, HashMap<String, XBRLItemModel>> contextMap = baseObj != null ? baseObj.getContextItems() : null;

		String formName = null;

		// The base item name depends on the selected taxonomy. For any other taxonomy formName
		// stays null, equalsIgnoreCase(null) is false, and control falls through to the
		// SRNNumberOfForm23D branch.
		if (Starter.selectedTaxonomy.trim().equals("CAR2012") || Starter.selectedTaxonomy.trim().equals("COM2012")) {
			formName = "SRNNumberOfForm23C";
		}
		if (Starter.selectedTaxonomy.trim().equals("CAR2015")) {
			formName = "SRNNumberOfForm23CFormCRA2";
		}
		if (Starter.selectedTaxonomy.trim().equals("CAR2019")) {
			formName = "SRNNumberOfFormCRA2";
		}

		if (baseObj != null && isValidReport(containingDocument)) {
			if (itemName.equalsIgnoreCase(formName)) {
				ArrayList<XBRLItemModel> itemsList = getListOfCurrentAndPrevItem(formName, baseObj.getItems());
				if (itemsList != null && itemsList.size() > 0) {
					for (XBRLItemModel item : itemsList) {

						String errorItems = "";
						ArrayList<String> values = new ArrayList<String>();
						values.add(item.getElementValue().trim());

						// Each AdditionalN is looked up in the same context as the base item, so
						// values only clash within one context, never across periods.
						if (contextMap.get(item.getContextModel()).containsKey(formName + "Additional1")) {
							String val = contextMap.get(item.getContextModel()).get(formName + "Additional1").getElementValue().trim();
							if (values.contains(val)) {
								errorItems += " , '" + formName + "Additional1'";
							} else {
								values.add(val);
							}
						}
						if (contextMap.get(item.getContextModel()).containsKey(formName + "Additional2")) {
							String val = contextMap.get(item.getContextModel()).get(formName + "Additional2").getElementValue().trim();
							if (values.contains(val)) {
								errorItems += " , '" + formName + "Additional2'";
							} else {
								values.add(val);
							}
						}
						if (contextMap.get(item.getContextModel()).containsKey(formName + "Additional3")) {
							String val = contextMap.get(item.getContextModel()).get(formName + "Additional3").getElementValue().trim();
							if (values.contains(val)) {
								errorItems += " , '" + formName + "Additional3'";
							} else {
								values.add(val);
							}
						}
						if (contextMap.get(item.getContextModel()).containsKey(formName + "Additional4")) {
							String val = contextMap.get(item.getContextModel()).get(formName + "Additional4").getElementValue().trim();
							if (values.contains(val)) {
								errorItems += " , '" + formName + "Additional4'";
							} else {
								values.add(val);
							}
						}

						// errorItems starts with " , " so it can follow the quoted base name
						// directly inside the brackets.
						if (errorItems.length() > 0) {
							error.append("Values of item(s) ['" + formName + "'" + errorItems + "] should be unique for contextId " + item.getContextModel().getId() + "\n");
						}
					}
				}
			} else if (itemName.equalsIgnoreCase("SRNNumberOfForm23D")) {
				ArrayList<XBRLItemModel> itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23D", baseObj.getItems());
				if (itemsList != null && itemsList.size() > 0) {

					String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23D");
					if (errorItems != null && errorItems.length() > 0) {
						error.append(errorItems);
					}

				} else {
					itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23DAdditional1", baseObj.getItems());
					if (itemsList != null && itemsList.size() > 0) {
						String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23DAdditional1");
						if (errorItems != null && errorItems.length() > 0) {
							error.append(errorItems);
						}
					} else {
						itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23DAdditional2", baseObj.getItems());
						if (itemsList != null && itemsList.size() > 0) {
							String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23DAdditional2");
							if (errorItems != null && errorItems.length() > 0) {
								error.append(errorItems);
							}
						} else {
							itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23DAdditional3", baseObj.getItems());
							if (itemsList != null && itemsList.size() > 0) {
								String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23DAdditional3");
								if (errorItems != null && errorItems.length() > 0) {
									error.append(errorItems);
								}
							} else {
								itemsList = getListOfCurrentAndPrevItem("SRNNumberOfForm23DAdditional4", baseObj.getItems());
								if (itemsList != null && itemsList.size() > 0) {
									String errorItems = validateItemsValueForm23D(itemsList, baseObj, "SRNNumberOfForm23DAdditional4");
									if (errorItems != null && errorItems.length() > 0) {
										error.append(errorItems);
									}
								}
							}
						}
					}
				}
			}
		}

		if (error.length() < 1) {
			return null;
		}
		return error.toString();
	}

	/**
	 * Checks one context at a time: the base value, then each AdditionalN present in that context,
	 * in order 1 to 4. The field named by itemName is skipped so it is never compared with itself.
	 * Returns null when nothing repeats.
	 */
	private static String validateItemsValueForm23D(ArrayList<XBRLItemModel> itemsList, BaseBusinessObject baseObj, String itemName) {
		Map<ContextModel, HashMap<String, XBRLItemModel>> contextMap = baseObj.getContextItems();
		StringBuilder error = new StringBuilder();
		for (XBRLItemModel item : itemsList) {
			String errorItems = "";
			ArrayList<String> values = new ArrayList<String>();
			values.add(item.getElementValue().trim());

			if (contextMap.get(item.getContextModel()).containsKey("SRNNumberOfForm23DAdditional1") && !itemName.equals("SRNNumberOfForm23DAdditional1")) {
				String val = contextMap.get(item.getContextModel()).get("SRNNumberOfForm23DAdditional1").getElementValue().trim();
				if (values.contains(val)) {
					errorItems += " , 'SRNNumberOfForm23DAdditional1'";
				} else {
					values.add(val);
				}
			}

			if (contextMap.get(item.getContextModel()).containsKey("SRNNumberOfForm23DAdditional2") && !itemName.equals("SRNNumberOfForm23DAdditional2")) {
				String val = contextMap.get(item.getContextModel()).get("SRNNumberOfForm23DAdditional2").getElementValue().trim();
				if (values.contains(val)) {
					errorItems += " , 'SRNNumberOfForm23DAdditional2'";
				} else {
					values.add(val);
				}
			}
			if (contextMap.get(item.getContextModel()).containsKey("SRNNumberOfForm23DAdditional3") && !itemName.equals("SRNNumberOfForm23DAdditional3")) {
				String val = contextMap.get(item.getContextModel()).get("SRNNumberOfForm23DAdditional3").getElementValue().trim();
				if (values.contains(val)) {
					errorItems += " , 'SRNNumberOfForm23DAdditional3'";
				} else {
					values.add(val);
				}
			}
			if (contextMap.get(item.getContextModel()).containsKey("SRNNumberOfForm23DAdditional4") && !itemName.equals("SRNNumberOfForm23DAdditional4")) {
				String val = contextMap.get(item.getContextModel()).get("SRNNumberOfForm23DAdditional4").getElementValue().trim();
				if (values.contains(val)) {
					errorItems += " , 'SRNNumberOfForm23DAdditional4'";
				} else {
					values.add(val);
				}
			}

			if (errorItems.length() > 0) {
				error.append("Values of item(s) ['" + itemName + "'" + errorItems + "] should be unique for contextId " + item.getContextModel().getId() + "\n");
			}
		}
		if (error.length() < 1) {
			return null;
		}
		return error.toString();
	}

	/**
	 * Flags item1 when its trimmed value equals any item2 value sharing the same period end, but
	 * only for contexts whose year equals CURRENT_YEAR. Returns null when nothing clashes.
	 */
	public static String validateDifferentValueItem(String containingDocument, String item1, String item2, BaseBusinessObject baseObj) {

		HashMap<String, ArrayList<String>> panItemsMap = new HashMap<String, ArrayList<String>>();
		StringBuilder error = new StringBuilder();
		if (baseObj != null && isValidReport(containingDocument)) {

			// item2 values are collected first, keyed by period end, so that each item1 fact can
			// then be matched in a single pass.
			ArrayList<XBRLItemModel> itemsToprocess = getListOfCurrentAndPrevItem(item2, baseObj.getItems());
			if (itemsToprocess != null) {
				for (XBRLItemModel item : itemsToprocess) {
					String endDate = "";
					// The key is the instant for instant contexts and the end date otherwise, so
					// an instant and a duration ending on the same day share a bucket.
					if (item.getContextModel().getPeriod().getInstant() != null) {
						endDate = item.getContextModel().getPeriod().getInstant();
					} else {
						endDate = item.getContextModel().getPeriod().getEndDate();
					}

					if (!panItemsMap.containsKey(endDate)) {
						ArrayList<String> temp = new ArrayList<String>();
						temp.add(item.getElementValue().trim());
						panItemsMap.put(endDate, temp);
					} else {
						panItemsMap.get(endDate).add(item.getElementValue().trim());
					}
				}
			}

			itemsToprocess = getListOfCurrentAndPrevItem(item1, baseObj.getItems());
			if (itemsToprocess != null) {
				for (XBRLItemModel item : itemsToprocess) {
					String endDate = "";
					if (item.getContextModel().getPeriod().getInstant() != null) {
						endDate = item.getContextModel().getPeriod().getInstant();
					} else {
						endDate = item.getContextModel().getPeriod().getEndDate();
					}

					ArrayList<String> valuesToMatch = panItemsMap.get(endDate);
					// A matching value in a context from another year is not reported.
					if (valuesToMatch != null && valuesToMatch.contains(item.getElementValue().trim()) && getYrValueFromContext(item.getContextModel()).equalsIgnoreCase(CURRENT_YEAR)) {
						error.append("Value of Element '" + item1 + "' should be different from '" + item2 + "' for contextId " + item.getContextModel().getId() + "\n");
					}
				}
			}
		}

		if (error.length() < 1) {
			return null;
		}
		return error.toString();
	}

	/**
	 * True only when containingDocument names the currently selected report. Enum valueOf throws
	 * IllegalArgumentException for a name that is not a constant, and NullPointerException for
	 * null.
	 */
	private static boolean isValidReport(String containingDocument) {
		Starter.ComplianceOrCostAuditReport currentCARReport = Starter.complianceOrCostAuditReport;
		if (currentCARReport != null && Starter.ComplianceOrCostAuditReport.valueOf(containingDocument) == currentCARReport) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the item sits in hCube under some role and one of that role's notAll
	 * hypercubes matches the context. A notAll hypercube matches when every explicit dimension it
	 * shares with the context has a domain containing the context's member for that axis. Returns
	 * false for null inputs.
	 */
	private static boolean checkIfThisIsNotAllContextForThisItem(HyperCube hCube, BaseBusinessObject baseObj, ContextModel cm, String item) {
		HashMap<String, HashMap<String, HyperCubeSet>> itemHyperCubeMap = Starter.getDefProcessor().getItemHyperCubeMap();
		HashMap<String, String> cmEqvivMap = getMapEquivToContextModel(hCube, cm);
		boolean flag = false;
		boolean notAllFoundAtLevel1 = false;
		boolean notAllFoundAtLevel2 = false;
		boolean notAllFoundAtLevel3 = false;
		if (baseObj != null && cm != null && item != null && itemHyperCubeMap != null) {

			// count the no of typed dimensions
			int count = 0;
			for (Dimension dd : hCube.getDimensions()) {
				if (dd instanceof TypedDimension) {
					count++;
				}
			}
			// A hypercube made only of typed dimensions has no explicit members to match against,
			// so it can never be a notAll context.
			if (count == hCube.getDimensions().size()) {
				return false;
			}

			for (String itemUID : itemHyperCubeMap.keySet()) {
				XSElementDecl itemDecl = (XSElementDecl) Starter.model.getElemUIDDeclMap().get(itemUID);
				HashMap<String, HyperCubeSet> roleHypercubeMap = itemHyperCubeMap.get(itemUID);
				if (roleHypercubeMap != null) {
					for (String role : roleHypercubeMap.keySet()) {
						// The flag is reset per role, so the notAll check uses only the cube set
						// of the role where hCube was found.
						flag = false;
						HyperCubeSet cubeSet = roleHypercubeMap.get(role);
						for (HasHyperCubeDetails hcDetails : cubeSet.getAllHyperCubes()) {
							HyperCube hc = hcDetails.getHyperCube();
							if (hc.equals(hCube) && item.equals(itemDecl.fName)) {
								flag = true;
								break;
							}
						}
						// check notallhypercubes
						if (flag) {
							for (HasHyperCubeDetails hcDetails : cubeSet.getNotAllHyperCubes()) {
								HyperCube hc = hcDetails.getHyperCube();
								hc.getDimensions();

								ArrayList<Boolean> booleans = new ArrayList<Boolean>();
								for (Dimension dd : hc.getDimensions()) {

									if (dd instanceof ExplicitDimension) {
										ExplicitDimension ed = (ExplicitDimension) dd;
										if (cmEqvivMap != null && !cmEqvivMap.isEmpty()) {
											for (String axisName : cmEqvivMap.keySet()) {
												if (axisName.equals(dd.getQName().getLocalPart())) {
													for (UsabilityDomain ud : ed.getDomains()) {
														ArrayList<String> domain = new ArrayList<String>();
														Starter.getDefProcessor().listDomain(ud.getDomain(),
																domain);
														// One entry is recorded per usability domain, so an
														// axis with several domains must contain the member
														// in all of them to count as a match.
														if (domain.contains(cmEqvivMap.get(axisName))) {
															booleans.add(true);
														} else {
															booleans.add(false);
														}
													}
												}

											}
										}
									}
								}
								// An empty list means no explicit axis of this cube overlapped the
								// context, and that does not count as a match.
								if (!booleans.isEmpty() && !booleans.contains(false)) {
									notAllFoundAtLevel1 = true;
									break;
								}
							}
							// The three level flags carry the match out through the nested role
							// and item loops, ending the search at the first hit.
							if (notAllFoundAtLevel1) {
								notAllFoundAtLevel2 = true;
								break;
							}
						}
					}
					if (notAllFoundAtLevel2) {
						notAllFoundAtLevel3 = true;
						break;
					}
				}
			}
			if (notAllFoundAtLevel3) {
				// this means this is a notall context
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Maps each explicit axis local name to a member name. When the dimension count equals the
	 * context's explicit member count, the context members are copied as they are. When the counts
	 * differ, only the axes missing from the context are filled, each with its default member.
	 * With no scenario at all, every explicit axis gets its default. Otherwise the map is empty.
	 */
	private static HashMap<String, String> getMapEquivToContextModel(HyperCube hc, ContextModel cm) {

		HashMap<String, String> contextEquivMap = new HashMap<String, String>();

		if (cm != null && hc != null && hc.getDimensions() != null && hc.getDimensions().size() > 0 && cm.viewScenario != null && cm.viewScenario.explicitDimension.size() > 0
				&& hc.getDimensions().size() == cm.viewScenario.explicitDimension.size()) {
			for (String ss : cm.viewScenario.explicitDimension.keySet()) {
				contextEquivMap.put(ss, cm.viewScenario.explicitDimension.get(ss));
			}
			return contextEquivMap;
		} else if (cm != null && hc != null && hc.getDimensions() != null && hc.getDimensions().size() > 0 && cm.viewScenario != null && cm.viewScenario.explicitDimension.size() > 0
				&& hc.getDimensions().size() != cm.viewScenario.explicitDimension.size()) {
			ExplicitDimension ed = null;
			for (Dimension dd : hc.getDimensions()) {
				if (dd instanceof ExplicitDimension) {
					ed = (ExplicitDimension) dd;
					if (ed != null && ed.getDefaultMember() != null) {
						// Default members are stored as element UIDs and resolved here to the
						// element's local name, matching the form used in the context.
						String defaultMember = ((XSElementDecl) Starter.model.getElemUIDDeclMap().get(ed.getDefaultMember())).fName;

						if (!cm.viewScenario.explicitDimension.containsKey(dd.getQName().getLocalPart())) {
							contextEquivMap.put(dd.getQName().getLocalPart(), defaultMember);
						}
					}
				}
			}
			return contextEquivMap;
		} else if (cm != null && cm.viewScenario == null) {

			ExplicitDimension ed = null;
			for (Dimension dd : hc.getDimensions()) {

				if (dd instanceof ExplicitDimension) {
					ed = (ExplicitDimension) dd;
					String defaultMember = ((XSElementDecl) Starter.model.getElemUIDDeclMap().get(ed.getDefaultMember())).fName;
					contextEquivMap.put(dd.getQName().getLocalPart(), defaultMember);
				}
			}

			return contextEquivMap;
		}
		return contextEquivMap;
	}

	/**
	 * Picks the latest duration context with no scenario. The search starts from an empty Period,
	 * and ties replace the earlier pick because of the >=, so the last one iterated among equals
	 * wins. Returns null when there are no candidates or contextItems is null.
	 */
	private static ContextModel getDurationTypeContextForCurrentPeriod(Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems, String temp) {
		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();

		ContextModel currentContextModel = null;

		if (contextItems != null) {
			for (ContextModel contextModel : contextItems.keySet()) {
				// Dimensional contexts are skipped, so only the plain entity context can count as
				// current.
				if (contextModel.viewScenario != null)
					continue;
				tempPeriod = contextModel.getPeriod();
				// A start date marks a duration period, and instants are ignored here.
				if (tempPeriod != null && tempPeriod.getStartDate() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						currentPeriod = tempPeriod;
						currentContextModel = contextModel;
					}
				}
			}
			return currentContextModel;
		}

		return currentContextModel;
	}

	/**
	 * Same selection as the map-of-items overload, but drawing on all contexts keyed by id.
	 */
	private static ContextModel getDurationTypeContextForCurrentPeriod(Map<String, ContextModel> contexts) {
		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();

		ContextModel currentContextModel = null;
		if (contexts != null) {
			Collection<ContextModel> contextModels = contexts.values();

			for (ContextModel contextModel : contextModels) {
				if (contextModel.viewScenario != null)
					continue;
				tempPeriod = contextModel.getPeriod();
				if (tempPeriod != null && tempPeriod.getStartDate() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						currentPeriod = tempPeriod;
						currentContextModel = contextModel;
					}
				}
			}
			return currentContextModel;
		}
		return currentContextModel;
	}

	/**
	 * Picks the latest duration context that compares strictly below currentContext's period.
	 * Returns null when currentContext is a dated context with no start date. Unlike the other
	 * selectors, this one does not skip contexts with a scenario.
	 */
	private static ContextModel getDurationTypeContextForPreviousPeriod(Map<String, ContextModel> contexts, ContextModel currentContext) {

		if (currentContext != null) {
			if (currentContext.getPeriod() != null) {
				if (currentContext.getPeriod().getStartDate() == null) {
					return null;
				}
			}
		}

		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();

		ContextModel currentContextModel = null;
		if (contexts != null) {
			Collection<ContextModel> contextModels = contexts.values();
			for (ContextModel contextModel : contextModels) {
				tempPeriod = contextModel.getPeriod();
				if (tempPeriod != null && tempPeriod.getStartDate() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						// The strict upper bound prevents the current period from being picked as
						// its own predecessor.
						if (tempPeriod.compareTo(currentContext.getPeriod()) < 0) {
							currentPeriod = tempPeriod;
							currentContextModel = contextModel;
						}
					}
				}
			}
			return currentContextModel;
		}
		return currentContextModel;
	}

	/**
	 * Same as the previous-period search above, restricted to contexts that have no scenario.
	 */
	private static ContextModel getDurationTypeContextForPreviousPeriod(Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems, ContextModel currentContext, String temp) {

		if (currentContext != null) {
			if (currentContext.getPeriod() != null) {
				if (currentContext.getPeriod().getStartDate() == null) {
					return null;
				}
			}
		}

		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();
		ContextModel currentContextModel = null;

		if (contextItems != null) {
			for (ContextModel contextModel : contextItems.keySet()) {
				if (contextModel.viewScenario != null)
					continue;
				tempPeriod = contextModel.getPeriod();
				if (tempPeriod != null && tempPeriod.getStartDate() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						if (tempPeriod.compareTo(currentContext.getPeriod()) < 0) {
							currentPeriod = tempPeriod;
							currentContextModel = contextModel;
						}
					}
				}
			}
			return currentContextModel;
		}

		return currentContextModel;
	}

	/**
	 * Picks the latest instant context with no scenario, using the same empty starting Period and
	 * the same tie rule as the duration search.
	 */
	private static ContextModel getInstantTypeContextForCurrentPeriod(Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems, String temp) {
		ContextModel.Period tempPeriod = null;
		ContextModel.Period currentPeriod = new ContextModel.Period();
		ContextModel currentContextModel = null;

		if (contextItems != null) {
			for (ContextModel contextModel : contextItems.keySet()) {
				if (contextModel.viewScenario != null)
					continue;
				tempPeriod = contextModel.getPeriod();
				if (tempPeriod != null && tempPeriod.getInstant() != null) {
					if (tempPeriod.compareTo(currentPeriod) >= 0) {
						currentPeriod = tempPeriod;
						currentContextModel = contextModel;
					}
				}
			}
			return currentContextModel;
		}

		return currentContextModel;
	}

}
