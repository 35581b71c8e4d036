package in.gov.welrono.business;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.ViewDomainMember;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

//Returned business validation exception messages with errors
public class BusinessValidationMethodForCAR {

	// Common Variables declarations start
	public static ArrayList<ContextModel.Period>	twoPeriodList	= new ArrayList<ContextModel.Period>();

	// Common Variables declarations End

	public static String productActivityCode100350currentYear(BaseBusinessObject obj, String containingDocument) {

		// Messages for every failing product code are collected here and returned together, one
		// per line.
		StringBuilder	error	= new StringBuilder();
		// A null business object or a report that isValidReport rejects gives no messages, so the
		// method returns null.
		if ( obj != null && isValidReport(containingDocument) ) {

			HashSet<String>	allowedProductCodes	= new HashSet<String>();
			// Only codes whose cost-audit flag is "true" or "1" (trimmed, any case) are checked;
			// with no such flag the method returns null.
			if ( obj.getItems().containsKey("WhetherProductOrActivityGroupCoveredUnderCostAudit") ) {

				for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
					// The code is read from the same context as the flag. A flag whose context has
					// no ProductOrActivityGroupCode adds nothing.
					if ( (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) && ((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode") ) {
						// Codes are trimmed before being added to the set, so duplicates of one
						// code are checked only once.
						XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
						allowedProductCodes.add(tar.getElementValue().trim());
					}

				}
			}
			// These line items must each be reported for the code's typed dimension member in the
			// current period.
			ArrayList<String>				mandateLineItems	= new ArrayList<String>();
			mandateLineItems.add("NameOfProductOrActivityGroup");
			mandateLineItems.add("ProductOrActivityGroupCode");
			mandateLineItems.add("RatioOfOperatingExpenses");
			// This map is created once for the whole method, not once per code. An entry made
			// while checking one code is still present when later codes are checked.
			HashMap<String, String>			localnameStatusMap	= new HashMap<String, String>();
			for (String code : allowedProductCodes) {
				// Maps each typed domain member of this code to the mandatory items found missing
				// for it.
				HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>	errorCodesFordm	= new HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>();
				// twoPeriodList.get(0) is taken as the current period. When the list is empty, no
				// check runs and no message is produced.
				if ( twoPeriodList.size() > 0 ) {
					// With no ProductOrActivityGroupCode facts, this code produces no message.
					if ( obj.getItems().containsKey("ProductOrActivityGroupCode") ) {

						for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
							if ( code.equals(item.getElementValue().trim()) ) {
								HashMap<String, HashSet<String>>	errorCodes	= new HashMap<String, HashSet<String>>();

								// A code fact counts only when its scenario has exactly one typed
								// dimension, which must be
								// IdentificationOfProductOrActivityGroupAxis, no explicit
								// dimension, and the current period.
								if ( item.getContextModel().viewScenario != null && !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty() && item.getContextModel().viewScenario.typedDimension.size() == 1 && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) ) {

									// The typed member on the axis identifies which facts belong
									// to this product code.
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");

									for (String localName : mandateLineItems) {
										if ( obj.getItems().containsKey(localName) ) {

											for (XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)) {
												// A line item counts as present when it has the same
												// period and the same typed member on the axis.
												// Other dimensions on it are not examined.
												if ( localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0)) && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty() && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm) ) {
													localnameStatusMap.put(localName, "true");

												}
											}
											// The trimmed code is recorded under each mandatory
											// item that has no status entry.
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										} else {
											// An item absent from the whole instance is recorded
											// as missing, unless an earlier pass already left a
											// status entry for it.
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									// Only members that are not null are kept, so a context whose
									// typed member is null never satisfies the code.
									if ( dm != null ) {
										errorCodesFordm.put(dm, errorCodes);
									}
								}

							}
						}
						// flag becomes true when at least one member of this code has nothing
						// missing. That one complete member is enough to pass.
						boolean flag = false;
						for (ViewDomainMember dm : errorCodesFordm.keySet()) {
							if ( errorCodesFordm.get(dm).isEmpty() ) {
								flag = true;
								break;
							}
						}

						// The message is added when no member had an empty missing set. This also
						// happens when no matching code context was found at all.
						if ( !flag ) {
							error.append("All details of applicable ProductOrActivityGroupCode [" + code
									+ "] are required for current year on role \'[100350] Operating ratio analysis of product or activity group'.\n");
						}

					}
				}
			}
		}

		// An empty result is returned as null, not as an empty string.
		if ( error.toString().length() > 0 ) {
			return error.toString();
		} else {
			return null;
		}

	}

	/**
	 * Same check as productActivityCode100350currentYear, but driven by
	 * WhetherPreviousYearFiguresAreReported. Line items are looked up in the second period.
	 */
	public static String productActivityCode100350prevYear(BaseBusinessObject obj, String containingDocument) {

		StringBuilder	error	= new StringBuilder();
		if ( obj != null && isValidReport(containingDocument) ) {

			HashSet<String>	allowedProductCodes	= new HashSet<String>();
			// Only codes whose previous-year flag is "true" or "1" (trimmed, any case) are
			// checked.
			if ( obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported") ) {

				for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
					if ( (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) && ((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode") ) {
						XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
						allowedProductCodes.add(tar.getElementValue().trim());
					}

				}
			}
			ArrayList<String>				mandateLineItems	= new ArrayList<String>();
			mandateLineItems.add("NameOfProductOrActivityGroup");
			mandateLineItems.add("ProductOrActivityGroupCode");
			mandateLineItems.add("RatioOfOperatingExpenses");
			HashMap<String, String>			localnameStatusMap	= new HashMap<String, String>();
			for (String code : allowedProductCodes) {
				HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>	errorCodesFordm	= new HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>();
				// Needs both periods; get(1) is taken as the previous period. If fewer than two
				// periods are present, each flagged code gets the message directly.
				if ( twoPeriodList.size() > 1 ) {
					if ( obj.getItems().containsKey("ProductOrActivityGroupCode") ) {

						for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
							if ( code.equals(item.getElementValue().trim()) ) {
								HashMap<String, HashSet<String>>	errorCodes	= new HashMap<String, HashSet<String>>();

								// The code fact itself is still matched against the current
								// period, get(0). Only the mandatory line items are taken from
								// get(1).
								if ( item.getContextModel().viewScenario != null && !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty() && item.getContextModel().viewScenario.typedDimension.size() == 1 && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) ) {
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");

									for (String localName : mandateLineItems) {
										if ( obj.getItems().containsKey(localName) ) {
											for (XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)) {
												// Line items must carry the previous period and the
												// same typed member as the current-period code fact.
												if ( localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1)) && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty() && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm) ) {
													localnameStatusMap.put(localName, "true");

												}
											}
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										} else {
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									if ( dm != null ) {
										errorCodesFordm.put(dm, errorCodes);
									}
								}

							}
						}
						// Passes if any member of this code has every mandatory item. If no member
						// was found, it fails.
						boolean flag = false;
						for (ViewDomainMember dm : errorCodesFordm.keySet()) {
							if ( errorCodesFordm.get(dm).isEmpty() ) {
								flag = true;
								break;
							}
						}

						if ( !flag ) {

							error.append("All details of applicable ProductOrActivityGroupCode [" + code
									+ "] are required for previous year on role \'[100350] Operating ratio analysis of product or activity group'.\n");
						}
					}
				} else {
					// Reached when twoPeriodList has fewer than two periods, so the previous-year
					// figures cannot be located.
					error.append("All details of applicable ProductOrActivityGroupCode [" + code
							+ "] are required for previous year on role \'[100350] Operating ratio analysis of product or activity group'.\n");
				}
			}
		}

		// Returns null when no code failed.
		if ( error.toString().length() > 0 ) {
			return error.toString();
		} else {
			return null;
		}

	}

	/**
	 * Same structure as productActivityCode100350currentYear, with the longer list of mandatory
	 * items for role 100340.
	 */
	public static String productActivityCode100340currentYear(BaseBusinessObject obj, String containingDocument) {

		StringBuilder	error	= new StringBuilder();
		if ( obj != null && isValidReport(containingDocument) ) {

			// The candidate codes are those flagged as covered under cost audit with "true" or
			// "1".
			HashSet<String>	allowedProductCodes	= new HashSet<String>();
			if ( obj.getItems().containsKey("WhetherProductOrActivityGroupCoveredUnderCostAudit") ) {

				for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("WhetherProductOrActivityGroupCoveredUnderCostAudit")) {
					if ( (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) && ((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode") ) {
						XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
						allowedProductCodes.add(tar.getElementValue().trim());
					}

				}
			}
			// Every item in this list must be present for the code's typed member in the current
			// period.
			ArrayList<String>				mandateLineItems	= new ArrayList<String>();
			mandateLineItems.add("NameOfProductOrActivityGroup");
			mandateLineItems.add("ProductOrActivityGroupCode");
			mandateLineItems.add("UnitOfMeasurementForProductOrActivityGroup");
			mandateLineItems.add("SalesOfProductOrActivityGroup");
			mandateLineItems.add("InputsAndConversionCost");
			mandateLineItems.add("CreditsForRecoveries");
			mandateLineItems.add("CostOfPrimaryPacking");
			mandateLineItems.add("CostOfProductionOrOperationsOfGoodsOrServicesSold");
			mandateLineItems.add("CostOfSalesOfProductOrActivityGroup");
			mandateLineItems.add("NetSalesRealizationOfProductOrActivityGroup");
			mandateLineItems.add("AmountOfMarginAsPerCostAccounts");

			// This map is shared across all codes checked in this call, as in the 100350 checks.
			HashMap<String, String>			localnameStatusMap	= new HashMap<String, String>();
			for (String code : allowedProductCodes) {
				HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>	errorCodesFordm	= new HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>();
				// Requires at least the current period, twoPeriodList.get(0). An empty list
				// produces no messages.
				if ( twoPeriodList.size() > 0 ) {
					if ( obj.getItems().containsKey("ProductOrActivityGroupCode") ) {

						for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
							if ( code.equals(item.getElementValue().trim()) ) {
								HashMap<String, HashSet<String>>	errorCodes	= new HashMap<String, HashSet<String>>();

								// The code context must carry only the single typed axis and the
								// current period.
								if ( item.getContextModel().viewScenario != null && !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty() && item.getContextModel().viewScenario.typedDimension.size() == 1 && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) ) {

									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");

									for (String localName : mandateLineItems) {
										if ( obj.getItems().containsKey(localName) ) {

											for (XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)) {
												// Matches on period and on the typed axis member
												// only.
												if ( localItem.getContextModel().getPeriod().equals(twoPeriodList.get(0)) && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty() && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm) ) {
													localnameStatusMap.put(localName, "true");

												}
											}
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										} else {
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									if ( dm != null ) {
										errorCodesFordm.put(dm, errorCodes);
									}
								}

							}
						}
						// One member with nothing missing satisfies the code.
						boolean flag = false;
						for (ViewDomainMember dm : errorCodesFordm.keySet()) {
							if ( errorCodesFordm.get(dm).isEmpty() ) {
								flag = true;
								break;
							}
						}

						if ( !flag ) {
							error.append("All details of applicable ProductOrActivityGroupCode [" + code
									+ "] are required for current year on role \'[100340] Abridged cost statement of product or activity group'.\n");
						}

					}
				}
			}
		}

		if ( error.toString().length() > 0 ) {
			return error.toString();
		} else {
			return null;
		}

	}

	/**
	 * Previous-year version of productActivityCode100340currentYear, with the same mandatory list,
	 * checked in twoPeriodList.get(1).
	 */
	public static String productActivityCode100340prevYear(BaseBusinessObject obj, String containingDocument) {

		StringBuilder	error	= new StringBuilder();
		if ( obj != null && isValidReport(containingDocument) ) {

			HashSet<String>	allowedProductCodes	= new HashSet<String>();
			// Codes come from contexts where WhetherPreviousYearFiguresAreReported is "true" or
			// "1".
			if ( obj.getItems().containsKey("WhetherPreviousYearFiguresAreReported") ) {

				for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("WhetherPreviousYearFiguresAreReported")) {
					if ( (item.getElementValue().trim().equalsIgnoreCase("true") || item.getElementValue().trim().equalsIgnoreCase("1")) && ((HashMap) obj.getContextItems().get(item.getContextModel())).containsKey("ProductOrActivityGroupCode") ) {
						XBRLItemModel tar = (XBRLItemModel) ((HashMap) obj.getContextItems().get(item.getContextModel())).get("ProductOrActivityGroupCode");
						allowedProductCodes.add(tar.getElementValue().trim());
					}

				}
			}
			ArrayList<String>				mandateLineItems	= new ArrayList<String>();
			mandateLineItems.add("NameOfProductOrActivityGroup");
			mandateLineItems.add("ProductOrActivityGroupCode");
			mandateLineItems.add("UnitOfMeasurementForProductOrActivityGroup");
			mandateLineItems.add("SalesOfProductOrActivityGroup");
			mandateLineItems.add("InputsAndConversionCost");
			mandateLineItems.add("CreditsForRecoveries");
			mandateLineItems.add("CostOfPrimaryPacking");
			mandateLineItems.add("CostOfProductionOrOperationsOfGoodsOrServicesSold");
			mandateLineItems.add("CostOfSalesOfProductOrActivityGroup");
			mandateLineItems.add("NetSalesRealizationOfProductOrActivityGroup");
			mandateLineItems.add("AmountOfMarginAsPerCostAccounts");
			HashMap<String, String>			localnameStatusMap	= new HashMap<String, String>();
			for (String code : allowedProductCodes) {
				HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>	errorCodesFordm	= new HashMap<ViewDomainMember, HashMap<String, HashSet<String>>>();
				// With fewer than two periods, every flagged code fails outright through the else
				// branch.
				if ( twoPeriodList.size() > 1 ) {
					if ( obj.getItems().containsKey("ProductOrActivityGroupCode") ) {

						for (XBRLItemModel item : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get("ProductOrActivityGroupCode")) {
							if ( code.equals(item.getElementValue().trim()) ) {
								HashMap<String, HashSet<String>>	errorCodes	= new HashMap<String, HashSet<String>>();

								// The code fact is located in the current period, get(0). Its
								// typed member is then reused to find previous-period facts.
								if ( item.getContextModel().viewScenario != null && !item.getContextModel().viewScenario.typedDimension.isEmpty() && item.getContextModel().viewScenario.explicitDimension.isEmpty() && item.getContextModel().viewScenario.typedDimension.size() == 1 && item.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && item.getContextModel().getPeriod().equals(twoPeriodList.get(0)) ) {
									ViewDomainMember dm = item.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis");

									for (String localName : mandateLineItems) {
										if ( obj.getItems().containsKey(localName) ) {
											for (XBRLItemModel localItem : (ArrayList<XBRLItemModel>) (ArrayList) obj.getItems().get(localName)) {
												// Previous-period facts must share the typed member
												// found on the current-period code fact.
												if ( localItem.getContextModel().getPeriod().equals(twoPeriodList.get(1)) && localItem.getContextModel().viewScenario != null && !localItem.getContextModel().viewScenario.typedDimension.isEmpty() && localItem.getContextModel().viewScenario.typedDimension.containsKey("IdentificationOfProductOrActivityGroupAxis") && dm != null && localItem.getContextModel().viewScenario.typedDimension.get("IdentificationOfProductOrActivityGroupAxis").equals(dm) ) {
													localnameStatusMap.put(localName, "true");

												}
											}
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {
													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										} else {
											if ( !localnameStatusMap.containsKey(localName) ) {
												if ( errorCodes.containsKey(localName) ) {
													errorCodes.get(localName).add(item.getElementValue().trim());
												} else {

													HashSet<String> tem = new HashSet<String>();
													tem.add(item.getElementValue().trim());
													errorCodes.put(localName, tem);
												}
											}
										}
									}
									if ( dm != null ) {
										errorCodesFordm.put(dm, errorCodes);
									}
								}

							}
						}
						boolean flag = false;
						for (ViewDomainMember dm : errorCodesFordm.keySet()) {
							if ( errorCodesFordm.get(dm).isEmpty() ) {
								flag = true;
								break;
							}
						}

						// Also fails when no code context matched, because the member map stays
						// empty.
						if ( !flag ) {

							error.append("All details of applicable ProductOrActivityGroupCode [" + code
									+ "] are required for previous year on role \'[100340] Abridged cost statement of product or activity group'.\n");
						}
					}
				} else {
					// No previous period is known, so the flagged code is reported as incomplete.
					error.append("All details of applicable ProductOrActivityGroupCode [" + code
							+ "] are required for previous year on role \'[100340] Abridged cost statement of product or activity group'.\n");
				}
			}
		}

		// Returns the joined messages, or null when there are none.
		if ( error.toString().length() > 0 ) {
			return error.toString();
		} else {
			return null;
		}

	}
}
