/*
 * Turns a flat map of XBRL element names to encoded strings into a report DTO and serializes it to
 * JSON. There is one public entry point for a cost compliance report and one for each of three
 * cost audit report kinds. Each entry point first fills allContextIDsMap from the "ContextIDs"
 * entry, so that every later value can look up its financial year by context ID. It then walks
 * every map entry, splits the value into value/context pairs and copies the first non-empty value
 * into the form and auditor objects. Product and related-party row lists come from private
 * helpers, and every row takes a sequential ID from the instance's counter. Date, boolean and case
 * helpers normalize single values before they are stored.
 */
package in.gov.welrono.util;

import com.syritix.prescrutiny.dto.CostAuditCAR2012Dto;
import com.syritix.prescrutiny.dto.CostAuditCAR2015Dto;
import com.syritix.prescrutiny.dto.CostAuditCAR2019Dto;
import com.syritix.prescrutiny.dto.CostComplianceCOM2012Dto;
import com.syritix.prescrutiny.dto.MCACostingXBRLCAR2012Form;
import com.syritix.prescrutiny.dto.MCACostingXBRLCOM2012Form;
import com.syritix.prescrutiny.dto.MCACostingXBRLCostAuditorCAR2012Details;
import com.syritix.prescrutiny.dto.MCACostingXBRLCostAuditorCAR2015Details;
import com.syritix.prescrutiny.dto.MCACostingXBRLCostAuditorCAR2019Details;
import com.syritix.prescrutiny.dto.MCACostingXBRLCostAuditorCOM2012Details;
import com.syritix.prescrutiny.dto.MCACostingXBRLProductServiceCAR2012Details;
import com.syritix.prescrutiny.dto.MCACostingXBRLProductServiceCAR2015Details;
import com.syritix.prescrutiny.dto.MCACostingXBRLProductServiceCOM2012Details;
import com.syritix.prescrutiny.dto.MCACostingXBRLRelatedPartyDetails;
import com.syritix.prescrutiny.dto.MCACostingXBRLRelatedProductDetails;
import com.syritix.prescrutiny.dto.MCACostingXBRLShareCapitalDetails;
import com.syritix.prescrutiny.dto.ServiceRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * The prepare methods share the context map and the ID counter. Calling two of them on one
 * instance therefore merges both reports' context IDs and continues a single ID sequence.
 */
public class CommanUtility {

	/**
	 * Belongs to this instance, which the caller makes for one report. Each prepare method adds
	 * "contextId -> financial year" entries from that report's ContextIDs.
	 */
	public Map<String, String> allContextIDsMap = new HashMap<String, String>();

	/**
	 * creating Json Data from XBRL Map COST Compliance COM Report
	 * 
	 * @param someKeyPointMap
	 * 
	 */
	public String prepareDataForCompliancePrescrutiny(HashMap<String, String> someKeyPointMap) {
		// Stays empty if anything inside the try below throws, so for bad element data the caller
		// gets "" rather than an exception.
		String xbrlDataElementDtoToJson = "";
		// Groups product values by context ID. Each context maps to a child map holding
		// NameOfProductOrActivityGroup and/or ProductOrActivityGroupCode, plus the financialYear
		// of whichever of the two reached that context first.
		Map<String, Map<String, String>> productServiceMap = new HashMap<String, Map<String, String>>();
		CostComplianceCOM2012Dto complianceReportDto = new CostComplianceCOM2012Dto();
		MCACostingXBRLCOM2012Form mcaCostingXBRLForm = new MCACostingXBRLCOM2012Form();
		MCACostingXBRLCostAuditorCOM2012Details costAuditorDetails = new MCACostingXBRLCostAuditorCOM2012Details();
		List<MCACostingXBRLProductServiceCOM2012Details> mcaCostingXBRLProductServiceDetails = new ArrayList<MCACostingXBRLProductServiceCOM2012Details>();

		// The three header objects take the first IDs. On a fresh instance that is Sno-1 for the
		// request, Sno-2 for the form and Sno-3 for the auditor.
		ServiceRequest serviceRequest = new ServiceRequest();
		serviceRequest.setId(generateRandomId());
		serviceRequest.setFormType("Costing Taxonomy");
		serviceRequest.setSubmittedBy("Tool User");
		mcaCostingXBRLForm.setId(generateRandomId());
		costAuditorDetails.setId(generateRandomId());
		ObjectMapper objectMapper = new ObjectMapper();
		// Read with exact case and before the try, so the map must hold a "ContextIDs" entry. If
		// it is absent, the NullPointerException is not caught in this method and reaches the
		// caller.
		String strContextIDs = someKeyPointMap.get("ContextIDs");
		// A value carrying both markers has a prefix before "#". Only the segment after the first
		// "#" (up to any second "#") is kept, so "X#C1::FY1;C2::FY2" becomes "C1::FY1;C2::FY2".
		if (strContextIDs.contains("#") && strContextIDs.contains("::")) {
			strContextIDs = strContextIDs.split("#")[1];
		}
		// context entries are "contextId::financialYear" pairs separated by ';'
		StringTokenizer ssTokenizer = new StringTokenizer(strContextIDs, ";");
		// Done before the element loop because HashMap iteration order is unspecified. Every
		// financial-year lookup inside the loop needs the complete context map, whatever order the
		// keys arrive in.
		while (ssTokenizer.hasMoreTokens()) {
			String token = ssTokenizer.nextToken();
			if (token.contains("::")) {
				// A later pair with the same context ID overwrites the earlier year. A token such
				// as "C1::" splits into one part, so index 1 throws
				// ArrayIndexOutOfBoundsException, which is outside the try.
				allContextIDsMap.put(token.split("::")[0], token.split("::")[1]);
			}
		}
		try {
			List<Map> list = null;
			Map<String, String> map = null;
			String elementKey = "";
			String elementValue = "";
			// Each entry is handled on its own. list is recreated per entry, so it only holds the
			// pairs of the current element.
			for (Map.Entry<String, String> entrySet : someKeyPointMap.entrySet()) {
				list = new ArrayList<Map>();
				elementKey = entrySet.getKey();
				elementValue = someKeyPointMap.get(elementKey);
				// Null or empty values are skipped entirely: no setter runs and the DTO field
				// keeps its default.
				if (elementValue != null && !elementValue.equals("")) {
					// Keys match ignoring case. These first keys take the raw value as stored,
					// before any "#" stripping or tokenizing.
					if (elementKey.equalsIgnoreCase("typeOfTaxanomy")) {
						serviceRequest.setTaxType(elementValue);
					}
					if (elementKey.equalsIgnoreCase("hashCode")) {
						mcaCostingXBRLForm.setHashCode(elementValue);
					}
					if (elementKey.equalsIgnoreCase("toolVersion")) {
						mcaCostingXBRLForm.setToolVersion(elementValue);
					}

					if (elementKey.equalsIgnoreCase("contentOfReport")) {
						mcaCostingXBRLForm.setContentOfReport(elementValue);
					}

					// Same prefix rule as for ContextIDs. A value holding "#" but no "::" is kept
					// whole.
					if (elementValue.contains("#") && elementValue.contains("::")) {
						elementValue = elementValue.split("#")[1];
					}
					// Splits "value::contextID" pairs on ';' and ignores tokens without "::". A
					// plain value such as a hash code therefore yields an empty list and leaves
					// singleAttributeValue empty.
					StringTokenizer sTokenizer = new StringTokenizer(elementValue, ";");
					String singleAttributeValue = "";
					String singleFinancialYear = "";
					while (sTokenizer.hasMoreTokens()) {
						String token = sTokenizer.nextToken();
						if (token.contains("::")) {
							map = new HashMap<String, String>();
							if (elementKey.equalsIgnoreCase("contextIDs")) {
								// For the contextIDs element itself, the token map holds the
								// context ID mapped to its year. The other elements use the
								// three-key form built below.
								map.put(token.split("::")[0], token.split("::")[1]);
							} else {
								String attributeValue = "";
								// In element values the order is the reverse of ContextIDs: value
								// first, context ID second. For example, "ACME::C1$2" gives value
								// "ACME" and context "C1$2".
								attributeValue = token.split("::")[0];
								String contextID = token.split("::")[1];
								// Drops a "$" suffix before the lookup, so "C1$2" resolves through
								// the year stored for "C1".
								if (contextID.contains("$")) {
									contextID = contextID.split("\\$")[0];
								}
								System.out.println("contextID= " + contextID);

								// Null when the context ID was not listed in ContextIDs; that null
								// is stored in the pair map as it is.
								String financialYear = allContextIDsMap.get(contextID);

								if (financialYear != null) {
									financialYear = financialYear.trim();
								}

								map.put("contextID", contextID);
								map.put("financialYear", financialYear);
								map.put("attributeValue", attributeValue);
								// Only the first pair with a non-empty value fills
								// singleAttributeValue and singleFinancialYear. With
								// "::C1;ACME::C2;BETA::C3" the empty first value leaves the check
								// open, so "ACME" and C2's year are picked.
								if (singleAttributeValue.equalsIgnoreCase("")) {
									singleAttributeValue = attributeValue;
									singleFinancialYear = financialYear;
								}
							}
							list.add(map);
						}
					}
					if (elementKey.equalsIgnoreCase("contextIDs")) {
					}
					// The same first value is written to the account location, the CIN and the
					// FCRN.
					if (elementKey.equalsIgnoreCase("cinOfCompany")) {
						serviceRequest.setAccountLocation(singleAttributeValue);
						mcaCostingXBRLForm.setCin(singleAttributeValue);
						mcaCostingXBRLForm.setFcrn(singleAttributeValue);
					}
					// Converted by changeDateFormat, which stores null when the value does not
					// parse as yyyy-MM-dd.
					if (elementKey.equalsIgnoreCase("DateOfStartOfReportingPeriod")) {
						mcaCostingXBRLForm.setDateOfStartOfReportingPeriod(
								changeDateFormat(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("NameOfCompany")) {
						mcaCostingXBRLForm.setNameOfCompany(toUpperCaseValue(singleAttributeValue));
					}

					// The auditor's financial year is the one belonging to the context of the
					// first non-empty membership-number pair.
					if (elementKey.equalsIgnoreCase("membershipNumberOfMemberSigningReport")) {

						costAuditorDetails.setFinYear(singleFinancialYear);
						costAuditorDetails.setMembershipNumberOfMemberSigningReport(singleAttributeValue);
					}

					// Merges both product elements by context ID. With "P1::C1" under the name key
					// and "1234::C1" under the code key, C1 ends with name P1, code 1234 and C1's
					// year. Because entries arrive in hash order, the year is taken from whichever
					// of the two elements reaches a context first.
					if (elementKey.equalsIgnoreCase("NameOfProductOrActivityGroup")
							|| elementKey.equalsIgnoreCase("ProductOrActivityGroupCode")) {
						for (Map<String, String> listOfMap : list) {
							Map<String, String> chieldMap = null;
							String contextid = listOfMap.get("contextID");
							if (productServiceMap.containsKey(contextid)) {
								chieldMap = productServiceMap.get(contextid);
								chieldMap.put(elementKey, listOfMap.get("attributeValue"));
							} else {
								chieldMap = new HashMap<String, String>();
								chieldMap.put(elementKey, listOfMap.get("attributeValue"));
								chieldMap.put("financialYear", listOfMap.get("financialYear"));
								productServiceMap.put(contextid, chieldMap);
							}
						}
					}

				}
			}
			// Adds the rows to mcaCostingXBRLProductServiceDetails in place. They reach the DTO
			// through that same list object, set just below.
			getProductServiceCOM2012DetailsList(mcaCostingXBRLProductServiceDetails, productServiceMap);

			complianceReportDto.setServiceRequest(serviceRequest);
			complianceReportDto.setMcaCostingXBRLForm(mcaCostingXBRLForm);
			complianceReportDto.setMcaCostingXBRLCostAuditorDetails(costAuditorDetails);
			complianceReportDto.setMcaCostingXBRLProductServiceDetails(mcaCostingXBRLProductServiceDetails);
			// Serialized with Jackson's ObjectMapper. A failure is caught below and leaves the
			// empty result.
			xbrlDataElementDtoToJson = objectMapper.writeValueAsString(complianceReportDto);
			System.out.println("complianceReportDto    " + xbrlDataElementDtoToJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xbrlDataElementDtoToJson;
	}

	/**
	 * Builds one COM product row per context ID in the grouped map, each with a new ID, the stored
	 * year, and the name and code found for that context. A context that had only one of the two
	 * elements gets null for the other. With a null or empty map it adds a single row, so the list
	 * always ends non-empty.
	 */
	private List<MCACostingXBRLProductServiceCOM2012Details> getProductServiceCOM2012DetailsList(
			List<MCACostingXBRLProductServiceCOM2012Details> productServiceList,
			Map<String, Map<String, String>> productServiceMap) {
		MCACostingXBRLProductServiceCOM2012Details productService = new MCACostingXBRLProductServiceCOM2012Details();
		if (productServiceMap != null && productServiceMap.size() > 0) {
			for (Map.Entry<String, Map<String, String>> entrySet : productServiceMap.entrySet()) {
				String contextId = entrySet.getKey();
				Map<String, String> innerMap = productServiceMap.get(contextId);
				productService = new MCACostingXBRLProductServiceCOM2012Details();
				productService.setId(generateRandomId());
				productService.setFinYear(innerMap.get("financialYear"));
				productService.setProductName(innerMap.get("NameOfProductOrActivityGroup"));
				productService.setCetACodeOfManufacturedProduct(innerMap.get("ProductOrActivityGroupCode"));
				productServiceList.add(productService);
			}
			return productServiceList;
		} else {
			// This placeholder row was created before the check, so it has no ID and every field
			// is unset.
			productServiceList.add(productService);
			return productServiceList;
		}

	}

	/** How many IDs this instance has produced; the caller makes one instance per report. */
	private int generatedIds = 0;

	/**
	 * Produces "Sno-" followed by the count of IDs this instance has produced, so the first call
	 * gives "Sno-1" and every row of one report gets its own ID.
	 */
	public String generateRandomId() {
		// The counter only grows, so IDs continue from one prepare call to the next on the same
		// instance.
		generatedIds = generatedIds + 1;
		return "Sno-" + generatedIds;
	}

	/**
	 * creating Json Data from XBRL Map COST AUDIT CAR 2012 Report
	 * 
	 * @param someKeyPointMap
	 * @param productServiceMap
	 * 
	 */
	public String prepareDataForCAR2012Prescrutiny(HashMap<String, String> someKeyPointMap,
			Map<String, Map<String, String>> productServiceMap) {
		// productServiceMap is keyed first by element name, then by context ID. This differs from
		// the per-context grouping built inside the compliance method, and the helpers below read
		// fixed element names from it.
		System.out.println("productServiceMap  " + productServiceMap);
		String xbrlDataElementDtoToJson = "";
		CostAuditCAR2012Dto costAuditDto = new CostAuditCAR2012Dto();
		MCACostingXBRLCAR2012Form mcaCostingXBRLForm = new MCACostingXBRLCAR2012Form();
		MCACostingXBRLCostAuditorCAR2012Details costAuditorDetails = new MCACostingXBRLCostAuditorCAR2012Details();
		List<MCACostingXBRLProductServiceCAR2012Details> mcaCostingXBRLProductServiceDetails = new ArrayList<MCACostingXBRLProductServiceCAR2012Details>();
		List<MCACostingXBRLShareCapitalDetails> shareCapitalDetailsList = new ArrayList<MCACostingXBRLShareCapitalDetails>();
		MCACostingXBRLShareCapitalDetails shareCapitalDetails = new MCACostingXBRLShareCapitalDetails();
		List<MCACostingXBRLRelatedPartyDetails> relatedPartyDetailsList = new ArrayList<MCACostingXBRLRelatedPartyDetails>();
		List<MCACostingXBRLRelatedProductDetails> mcaCostingXBRRelatedProductDetails = new ArrayList<MCACostingXBRLRelatedProductDetails>();
		ServiceRequest serviceRequest = new ServiceRequest();
		serviceRequest.setId(generateRandomId());
		serviceRequest.setFormType("Costing Taxonomy");
		serviceRequest.setSubmittedBy("Tool User");
		mcaCostingXBRLForm.setId(generateRandomId());
		costAuditorDetails.setId(generateRandomId());
		ObjectMapper objectMapper = new ObjectMapper();
		// Same context parse as in the compliance method. It also runs outside the try, so a
		// missing "ContextIDs" entry propagates.
		String strContextIDs = someKeyPointMap.get("ContextIDs");
		if (strContextIDs.contains("#") && strContextIDs.contains("::")) {
			strContextIDs = strContextIDs.split("#")[1];
		}
		StringTokenizer ssTokenizer = new StringTokenizer(strContextIDs, ";");
		while (ssTokenizer.hasMoreTokens()) {
			String token = ssTokenizer.nextToken();
			if (token.contains("::")) {
				allContextIDsMap.put(token.split("::")[0], token.split("::")[1]);
			}
		}
		try {
			List<Map> list = null;
			Map<String, String> map = null;
			String elementKey = "";
			String elementValue = "";
			for (Map.Entry<String, String> entrySet : someKeyPointMap.entrySet()) {
				list = new ArrayList<Map>();
				elementKey = entrySet.getKey();
				elementValue = someKeyPointMap.get(elementKey);
				System.out.println(" ppp elementKey = " + elementKey + "   elementValue = " + elementValue);
				if (elementValue != null && !elementValue.equals("")) {
					if (elementKey.equalsIgnoreCase("typeOfTaxanomy")) {
						serviceRequest.setTaxType(elementValue);
					}
					if (elementKey.equalsIgnoreCase("hashCode")) {
						mcaCostingXBRLForm.setHashCode(elementValue);
					}
					if (elementKey.equalsIgnoreCase("toolVersion")) {
						mcaCostingXBRLForm.setToolVersion(elementValue);
					}
					// A value with "#" and "::" keeps only its second "#" segment before
					// tokenizing.
					if (elementValue.contains("#") && elementValue.contains("::")) {
						elementValue = elementValue.split("#")[1];
					}
					StringTokenizer sTokenizer = new StringTokenizer(elementValue, ";");
					String singleAttributeValue = "";
					String singleFinancialYear = "";
					while (sTokenizer.hasMoreTokens()) {
						String token = sTokenizer.nextToken();
						if (token.contains("::")) {
							map = new HashMap<String, String>();
							if (elementKey.equalsIgnoreCase("contextIDs")) {
								map.put(token.split("::")[0], token.split("::")[1]);
							} else {
								String attributeValue = "";
								attributeValue = token.split("::")[0];
								String contextID = token.split("::")[1];
								if (contextID.contains("$")) {
									contextID = contextID.split("\\$")[0];
								}
								System.out.println("contextID= " + contextID);

								String financialYear = allContextIDsMap.get(contextID);

								if (financialYear != null) {
									financialYear = financialYear.trim();
								}

								map.put("contextID", contextID);
								map.put("financialYear", financialYear);
								map.put("attributeValue", attributeValue);
								// First non-empty pair wins, as in the compliance method. Every
								// pair still lands in list for the share-capital rows.
								if (singleAttributeValue.equalsIgnoreCase("")) {
									singleAttributeValue = attributeValue;
									singleFinancialYear = financialYear;
								}
							}
							list.add(map);
						}
					}
					if (elementKey.equalsIgnoreCase("contextIDs")) {
					}
					// CIN, FCRN and account location all receive the same first value.
					if (elementKey.equalsIgnoreCase("cinOfCompany")) {
						serviceRequest.setAccountLocation(singleAttributeValue);
						mcaCostingXBRLForm.setCin(singleAttributeValue);
						mcaCostingXBRLForm.setFcrn(singleAttributeValue);
					}
					// Both reporting-period dates and the previous-year start go through
					// changeDateFormat. Unparseable text therefore stores null rather than the raw
					// string.
					if (elementKey.equalsIgnoreCase("DateOfStartOfReportingPeriod")) {
						mcaCostingXBRLForm.setDateOfStartOfReportingPeriod(
								changeDateFormat(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("DateOfEndOfReportingPeriod")) {
						mcaCostingXBRLForm.setDateOfEndOfReportingPeriod(
								changeDateFormat(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("NameOfCompany")) {
						mcaCostingXBRLForm.setNameOfCompany(toUpperCaseValue(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("DateOfStartOfFirstPreviousFinancialYear")) {
						mcaCostingXBRLForm.setDateOfStartOfFirstPreviousFinancialYear(
								changeDateFormat(singleAttributeValue));
					}
					// The financial year recorded is that of the first membership-number pair's
					// context.
					if (elementKey.equalsIgnoreCase("membershipNumberOfMemberSigningReport")) {
						costAuditorDetails.setFinYear(singleFinancialYear);
						costAuditorDetails.setMembershipNumberOfMemberSigningReport(singleAttributeValue);
					}
					// The four SRN elements pair up as follows: Form23CAdditional1 to srn, Form23D
					// to srn1, Form23DAdditional1 to srn2 and Form23C to srn3. Each takes the
					// first non-empty value.
					if (elementKey.equalsIgnoreCase("SrnNumberOfForm23CAdditional1")) {
						costAuditorDetails.setSrn(singleAttributeValue);
					}
					if (elementKey.equalsIgnoreCase("SRNNumberOfForm23D")) {
						costAuditorDetails.setSrn1(singleAttributeValue);
					}
					if (elementKey.equalsIgnoreCase("SRNNumberOfForm23DAdditional1")) {
						costAuditorDetails.setSrn2(singleAttributeValue);
					}
					if (elementKey.equalsIgnoreCase("SRNNumberOfForm23C")) {
						costAuditorDetails.setSrn3(singleAttributeValue);
					}
					if (elementKey.equalsIgnoreCase("CostAuditOrderNumber")) {
						costAuditorDetails.setCostAuditOrderNumber(singleAttributeValue);
					}
					if (elementKey.equalsIgnoreCase("NameOfMemberSigningReport")) {
						costAuditorDetails.setNameOfMemberSigningReport(singleAttributeValue);
					}
					// Unlike the single-value fields, share capital keeps every pair.
					// "500::C1;600::C2" gives two rows, each with its own ID and the year of its
					// own context.
					if (elementKey.equalsIgnoreCase("ShareCapital")) {
						for (int i = 0; i < list.size(); i++) {
							shareCapitalDetails = new MCACostingXBRLShareCapitalDetails();
							Map<String, String> shareCapitalentrySet = list.get(i);
							shareCapitalDetails.setId(generateRandomId());
							shareCapitalDetails.setFinYear(shareCapitalentrySet.get("financialYear"));
							shareCapitalDetails.setShareCapital(shareCapitalentrySet.get("attributeValue"));
							shareCapitalDetailsList.add(shareCapitalDetails);
						}
					}
				}
			}

			// The row helpers run here, after the loop, so their IDs follow those already given to
			// share-capital rows.
			costAuditDto.setServiceRequest(serviceRequest);
			costAuditDto.setMcaCostingXBRLForm(mcaCostingXBRLForm);
			costAuditDto.setMcaCostingXBRLCostAuditorDetails(costAuditorDetails);
			// Both helpers read the same productServiceMap. A null or empty map yields one
			// placeholder row in each list.
			costAuditDto.setMcaCostingXBRLProductServiceDetails(
					getProductServiceCAR2012DetailsList(mcaCostingXBRLProductServiceDetails, productServiceMap));
			costAuditDto.setMcaCostingXBRLRelatedPartyDetails(
					getRelatedPartyCAR2012DetailsList(relatedPartyDetailsList, productServiceMap));
			costAuditDto.setMcaCostingXBRLShareCapitalDetails(shareCapitalDetailsList);

			xbrlDataElementDtoToJson = objectMapper.writeValueAsString(costAuditDto);
			System.out.println("complianceReportDto    " + xbrlDataElementDtoToJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xbrlDataElementDtoToJson;
	}

	/**
	 * Builds one related-product row per context ID in the "ProductOrServiceCodeDomain" map,
	 * carrying the code for that context. A non-empty map without that key makes the loop throw
	 * NullPointerException. A null or empty map adds one row with no ID set.
	 */
	private List<MCACostingXBRLRelatedProductDetails> getRelatedProductCAR2019DetailsList(
			List<MCACostingXBRLRelatedProductDetails> relatedProductDetailsList,
			Map<String, Map<String, String>> relatedProductMap) {
		MCACostingXBRLRelatedProductDetails relatedProduct = new MCACostingXBRLRelatedProductDetails();
		if (relatedProductMap != null && relatedProductMap.size() > 0) {
			Map<String, String> productOrServiceCodeMap = relatedProductMap.get("ProductOrServiceCodeDomain");

			for (Map.Entry<String, String> innerMapEntrySet : productOrServiceCodeMap.entrySet()) {
				String contextId = innerMapEntrySet.getKey();
				relatedProduct = new MCACostingXBRLRelatedProductDetails();
				relatedProduct.setId(generateRandomId());
				// The financial year is resolved from this report's context map. It is null
				// for unknown IDs.
				relatedProduct.setFinYear(allContextIDsMap.get(contextId));
				// The code is copied unchanged, without the upper-casing applied to related-party
				// names.
				relatedProduct.setProductOrServiceCode(productOrServiceCodeMap.get(contextId));
				relatedProductDetailsList.add(relatedProduct);
			}
			return relatedProductDetailsList;
		} else {
			relatedProductDetailsList.add(relatedProduct);
			return relatedProductDetailsList;
		}
	}

	/**
	 * Builds one related-party row per context in "NameOfRelatedParty", upper-casing the name and
	 * CIN. Each row nests a related-product row holding the eight-digit code for the same context.
	 * Each party takes two IDs, party first and then product, so two parties on a counter at n use
	 * n+1 to n+4. A non-empty map must hold all three keys. Otherwise a NullPointerException is
	 * thrown, which the callers catch, and they return "".
	 */
	private List<MCACostingXBRLRelatedPartyDetails> getRelatedPartyCAR2012DetailsList(
			List<MCACostingXBRLRelatedPartyDetails> relatedPartyDetailsList,
			Map<String, Map<String, String>> relatedPartyDetailsMap) {
		MCACostingXBRLRelatedPartyDetails relatedParty = new MCACostingXBRLRelatedPartyDetails();
		MCACostingXBRLRelatedProductDetails relatedProductDetails = new MCACostingXBRLRelatedProductDetails();
		if (relatedPartyDetailsMap != null && relatedPartyDetailsMap.size() > 0) {
			Map<String, String> nameOfPRelatedPartyMap = relatedPartyDetailsMap.get("NameOfRelatedParty");
			Map<String, String> cinOfRelatedPartyMap = relatedPartyDetailsMap.get("CINOfRelatedParty");
			Map<String, String> activityEightDigitCode = relatedPartyDetailsMap
					.get("ProductOrActivityEightDigitCode");

			// Iterates the name map, so a context with a CIN or code but no name gets no row. A
			// context with a name but no CIN gets "" from toUpperCaseValue.
			for (Map.Entry<String, String> innerMapEntrySet : nameOfPRelatedPartyMap.entrySet()) {
				String contextId = innerMapEntrySet.getKey();
				relatedParty = new MCACostingXBRLRelatedPartyDetails();
				relatedProductDetails = new MCACostingXBRLRelatedProductDetails();
				relatedParty.setId(generateRandomId());
				relatedParty.setFinYear(allContextIDsMap.get(contextId));
				relatedParty.setNameOfRelatedParty(
						toUpperCaseValue(nameOfPRelatedPartyMap.get(contextId)));
				relatedParty
						.setCinOfRelatedparty(toUpperCaseValue(cinOfRelatedPartyMap.get(contextId)));
				relatedProductDetails.setId(generateRandomId());
				relatedProductDetails.setFinYear(allContextIDsMap.get(contextId));
				relatedProductDetails
						.setProductOrServiceCode(activityEightDigitCode.get(contextId));
				// The nested product shares the party's context and financial year.
				relatedParty.setMcaCostingXBRRelatedProductDetails(relatedProductDetails);
				relatedPartyDetailsList.add(relatedParty);
			}
			return relatedPartyDetailsList;
		} else {
			relatedPartyDetailsList.add(relatedParty);
			return relatedPartyDetailsList;
		}
	}

	/**
	 * Builds one CAR 2012 product row per context in NameOfProductOrActivityGroup, with that
	 * context's code and a Y/N flag. A non-empty map must hold all three element keys, or the
	 * NullPointerException ends in the caller's catch and the JSON comes back empty.
	 */
	private List<MCACostingXBRLProductServiceCAR2012Details> getProductServiceCAR2012DetailsList(
			List<MCACostingXBRLProductServiceCAR2012Details> productServiceList,
			Map<String, Map<String, String>> productServiceMap) {
		System.out.println("productServiceMap pppp " + productServiceMap);
		MCACostingXBRLProductServiceCAR2012Details productService = new MCACostingXBRLProductServiceCAR2012Details();
		if (productServiceMap != null && productServiceMap.size() > 0) {
			Map<String, String> nameOfProductOrActivityGroupMap = productServiceMap
					.get("NameOfProductOrActivityGroup");
			Map<String, String> productOrActivityGroupCodeMap = productServiceMap
					.get("ProductOrActivityGroupCode");
			Map<String, String> whetherProductActivityMap = productServiceMap
					.get("WhetherProductOrActivityGroupCoveredUnderCostAudit");
			// Driven by the name map, so a context that has only a code or only a flag produces no
			// row.
			for (Map.Entry<String, String> innerMapEntrySet : nameOfProductOrActivityGroupMap.entrySet()) {
				String contextId = innerMapEntrySet.getKey();
				productService = new MCACostingXBRLProductServiceCAR2012Details();
				productService.setId(generateRandomId());
				productService.setFinYear(allContextIDsMap.get(contextId));
				productService.setProductName(nameOfProductOrActivityGroupMap.get(contextId));
				productService.setCetaCodeOfManufacturedProduct(
						productOrActivityGroupCodeMap.get(contextId));
				// changeBooleanStr gives "Y", "N", or null for any other or missing text.
				productService.setManufacturedFlag(
						changeBooleanStr(whetherProductActivityMap.get(contextId)));
				productServiceList.add(productService);
			}
			return productServiceList;
		} else {
			productServiceList.add(productService);
			return productServiceList;
		}
	}

	/**
	 * creating Json Data from XBRL Map COST AUDIT CAR 2015 Report
	 * 
	 * @param someKeyPointMap
	 * @param productServiceMap
	 * 
	 */
	public String prepareDataForCAR2015Prescrutiny(HashMap<String, String> someKeyPointMap,
			Map<String, Map<String, String>> productServiceMap) {
		System.out.println("productServiceMap  " + productServiceMap);
		String xbrlDataElementDtoToJson = "";
		CostAuditCAR2015Dto costAuditDto = new CostAuditCAR2015Dto();
		// This report reuses the 2012 form type. Only the DTO, auditor and product types are
		// specific to 2015.
		MCACostingXBRLCAR2012Form mcaCostingXBRLForm = new MCACostingXBRLCAR2012Form();
		MCACostingXBRLCostAuditorCAR2015Details costAuditorDetails = new MCACostingXBRLCostAuditorCAR2015Details();
		List<MCACostingXBRLProductServiceCAR2015Details> mcaCostingXBRLProductServiceDetails = new ArrayList<MCACostingXBRLProductServiceCAR2015Details>();
		List<MCACostingXBRLShareCapitalDetails> shareCapitalDetailsList = new ArrayList<MCACostingXBRLShareCapitalDetails>();
		MCACostingXBRLShareCapitalDetails shareCapitalDetails = new MCACostingXBRLShareCapitalDetails();
		List<MCACostingXBRLRelatedPartyDetails> relatedPartyDetailsList = new ArrayList<MCACostingXBRLRelatedPartyDetails>();

		ServiceRequest serviceRequest = new ServiceRequest();
		serviceRequest.setId(generateRandomId());
		serviceRequest.setFormType("Costing Taxonomy");
		serviceRequest.setSubmittedBy("Tool User");
		mcaCostingXBRLForm.setId(generateRandomId());
		costAuditorDetails.setId(generateRandomId());
		ObjectMapper objectMapper = new ObjectMapper();
		// Same context parse as the other entry points, again outside the try.
		String strContextIDs = someKeyPointMap.get("ContextIDs");
		if (strContextIDs.contains("#") && strContextIDs.contains("::")) {
			strContextIDs = strContextIDs.split("#")[1];
		}
		StringTokenizer ssTokenizer = new StringTokenizer(strContextIDs, ";");
		while (ssTokenizer.hasMoreTokens()) {
			String token = ssTokenizer.nextToken();
			if (token.contains("::")) {
				allContextIDsMap.put(token.split("::")[0], token.split("::")[1]);
			}
		}
		try {
			List<Map> list = null;
			Map<String, String> map = null;
			String elementKey = "";
			String elementValue = "";
			for (Map.Entry<String, String> entrySet : someKeyPointMap.entrySet()) {
				list = new ArrayList<Map>();
				elementKey = entrySet.getKey();
				elementValue = someKeyPointMap.get(elementKey);
				System.out.println(" ppp elementKey = " + elementKey + "   elementValue = " + elementValue);
				if (elementValue != null && !elementValue.equals("")) {
					if (elementKey.equalsIgnoreCase("typeOfTaxanomy")) {
						serviceRequest.setTaxType(elementValue);
					}
					if (elementKey.equalsIgnoreCase("hashCode")) {
						mcaCostingXBRLForm.setHashCode(elementValue);
					}
					if (elementKey.equalsIgnoreCase("toolVersion")) {
						mcaCostingXBRLForm.setToolVersion(elementValue);
					}

					// Keeps only the segment after the first "#" when both markers are present.
					if (elementValue.contains("#") && elementValue.contains("::")) {
						elementValue = elementValue.split("#")[1];
					}
					StringTokenizer sTokenizer = new StringTokenizer(elementValue, ";");
					String singleAttributeValue = "";
					String singleFinancialYear = "";
					while (sTokenizer.hasMoreTokens()) {
						String token = sTokenizer.nextToken();
						if (token.contains("::")) {
							map = new HashMap<String, String>();
							if (elementKey.equalsIgnoreCase("contextIDs")) {
								map.put(token.split("::")[0], token.split("::")[1]);
							} else {
								String attributeValue = "";
								attributeValue = token.split("::")[0];
								String contextID = token.split("::")[1];
								if (contextID.contains("$")) {
									contextID = contextID.split("\\$")[0];
								}
								System.out.println("contextID= " + contextID);

								String financialYear = allContextIDsMap.get(contextID);

								if (financialYear != null) {
									financialYear = financialYear.trim();
								}

								map.put("contextID", contextID);
								map.put("financialYear", financialYear);
								map.put("attributeValue", attributeValue);
								// The first non-empty value and its year feed every single-value
								// field set below.
								if (singleAttributeValue.equalsIgnoreCase("")) {
									singleAttributeValue = attributeValue;
									singleFinancialYear = financialYear;
								}
							}
							list.add(map);
						}
					}
					if (elementKey.equalsIgnoreCase("contextIDs")) {
					}
					// CIN, FCRN and account location share the first value.
					if (elementKey.equalsIgnoreCase("cinOfCompany")) {
						serviceRequest.setAccountLocation(singleAttributeValue);
						mcaCostingXBRLForm.setCin(singleAttributeValue);
						mcaCostingXBRLForm.setFcrn(singleAttributeValue);
					}
					// changeDateFormat turns yyyy-MM-dd into MM/dd/yyyy, or into null when parsing
					// fails.
					if (elementKey.equalsIgnoreCase("DateOfStartOfReportingPeriod")) {
						mcaCostingXBRLForm.setDateOfStartOfReportingPeriod(
								changeDateFormat(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("DateOfEndOfReportingPeriod")) {
						mcaCostingXBRLForm.setDateOfEndOfReportingPeriod(
								changeDateFormat(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("NameOfCompany")) {
						mcaCostingXBRLForm.setNameOfCompany(toUpperCaseValue(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("DateOfStartOfFirstPreviousFinancialYear")) {
						mcaCostingXBRLForm.setDateOfStartOfFirstPreviousFinancialYear(
								changeDateFormat(singleAttributeValue));
					}
					// The auditor's year comes from the first non-empty membership-number pair.
					if (elementKey.equalsIgnoreCase("membershipNumberOfMemberSigningReport")) {
						costAuditorDetails.setFinYear(singleFinancialYear);
						costAuditorDetails.setMembershipNumberOfMemberSigningReport(singleAttributeValue);
					}
					if (elementKey.equalsIgnoreCase("NameOfMemberSigningReport")) {
						// Here the signing member's name is upper-cased, which the 2012 report
						// does not do.
						costAuditorDetails.setNameOfMemberSigningReport(toUpperCaseValue(singleAttributeValue));
					}
					// The CRA2 form SRN goes to srn and its Additional1 variant to srn3. This
					// report never sets srn1 or srn2.
					if (elementKey.equalsIgnoreCase("SRNNumberOfForm23CFormCRA2")) {
						costAuditorDetails.setSrn(singleAttributeValue);
					}
					if (elementKey.equalsIgnoreCase("SRNNumberOfForm23CFormCRA2Additional1")) {
						costAuditorDetails.setSrn3(singleAttributeValue);
					}
					// One share-capital row per pair, each with a new ID and its own context's
					// year.
					if (elementKey.equalsIgnoreCase("ShareCapital")) {
						for (int i = 0; i < list.size(); i++) {
							shareCapitalDetails = new MCACostingXBRLShareCapitalDetails();
							Map<String, String> shareCapitalentrySet = list.get(i);
							shareCapitalDetails.setId(generateRandomId());
							shareCapitalDetails.setFinYear(shareCapitalentrySet.get("financialYear"));
							shareCapitalDetails.setShareCapital(shareCapitalentrySet.get("attributeValue"));
							shareCapitalDetailsList.add(shareCapitalDetails);
						}
					}
				}
			}

			// The helpers run after the loop, so their row IDs follow the share-capital IDs.
			costAuditDto.setServiceRequest(serviceRequest);
			costAuditDto.setMcaCostingXBRLForm(mcaCostingXBRLForm);
			costAuditDto.setMcaCostingXBRLCostAuditorDetails(costAuditorDetails);
			costAuditDto.setMcaCostingXBRLProductServiceDetails(
					getProductServiceCAR2015DetailsList(mcaCostingXBRLProductServiceDetails, productServiceMap));
			// Related parties go through the 2012 helper, which reads the nested code from
			// "ProductOrActivityEightDigitCode".
			costAuditDto.setMcaCostingXBRLRelatedPartyDetails(
					getRelatedPartyCAR2012DetailsList(relatedPartyDetailsList, productServiceMap));
			costAuditDto.setMcaCostingXBRLShareCapitalDetails(shareCapitalDetailsList);

			xbrlDataElementDtoToJson = objectMapper.writeValueAsString(costAuditDto);
			System.out.println("complianceReportDto    " + xbrlDataElementDtoToJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xbrlDataElementDtoToJson;
	}

	/**
	 * Rows are driven by the CETACodeOfManufacturedProduct map. A context found only under the
	 * subheading or flag key produces no row, and a non-empty map lacking any of the three keys
	 * throws NullPointerException.
	 */
	private List<MCACostingXBRLProductServiceCAR2015Details> getProductServiceCAR2015DetailsList(
			List<MCACostingXBRLProductServiceCAR2015Details> productServiceList,
			Map<String, Map<String, String>> productServiceMap) {
		System.out.println("productServiceMap pppp " + productServiceMap);
		MCACostingXBRLProductServiceCAR2015Details productService = new MCACostingXBRLProductServiceCAR2015Details();
		if (productServiceMap != null && productServiceMap.size() > 0) {
			Map<String, String> cetaCodeOfManufacturedProduct = productServiceMap
					.get("CETACodeOfManufacturedProduct");
			Map<String, String> cubheadingOfCETACodeMap = productServiceMap.get("SubheadingOfCETACode");
			Map<String, String> whetherProductActivityMap = productServiceMap
					.get("WhetherManufacturedProductOrServiceCoveredUnderCostAudit");
			for (Map.Entry<String, String> innerMapEntrySet : cetaCodeOfManufacturedProduct.entrySet()) {
				String contextId = innerMapEntrySet.getKey();
				productService = new MCACostingXBRLProductServiceCAR2015Details();
				productService.setId(generateRandomId());
				productService.setFinYear(allContextIDsMap.get(contextId));
				productService.setCetaCodeOfManufacturedProduct(
						cetaCodeOfManufacturedProduct.get(contextId));
				productService
						.setSubheadingOfCETACode(cubheadingOfCETACodeMap.get(contextId));
				productService.setManufacturedFlag(
						changeBooleanStr(whetherProductActivityMap.get(contextId)));
				productServiceList.add(productService);
			}
			return productServiceList;
		} else {
			productServiceList.add(productService);
			return productServiceList;
		}
	}

	/**
	 * creating Json Data from XBRL Map COST AUDIT CAR 2019 Report
	 * 
	 * @param someKeyPointMap
	 * @param productServiceMap
	 * 
	 */
	public String prepareDataForCAR2019Prescrutiny(HashMap<String, String> someKeyPointMap,
			Map<String, Map<String, String>> productServiceMap) {
		System.out.println("productServiceMap  " + productServiceMap);
		String xbrlDataElementDtoToJson = "";
		CostAuditCAR2019Dto costAuditDto = new CostAuditCAR2019Dto();
		// The 2019 report also fills the 2012 form type.
		MCACostingXBRLCAR2012Form mcaCostingXBRLForm = new MCACostingXBRLCAR2012Form();
		MCACostingXBRLCostAuditorCAR2019Details costAuditorDetails = new MCACostingXBRLCostAuditorCAR2019Details();
		List<MCACostingXBRLProductServiceCAR2015Details> mcaCostingXBRLProductServiceDetails = new ArrayList<MCACostingXBRLProductServiceCAR2015Details>();
		List<MCACostingXBRLShareCapitalDetails> shareCapitalDetailsList = new ArrayList<MCACostingXBRLShareCapitalDetails>();
		MCACostingXBRLShareCapitalDetails shareCapitalDetails = new MCACostingXBRLShareCapitalDetails();
		List<MCACostingXBRLRelatedPartyDetails> relatedPartyDetailsList = new ArrayList<MCACostingXBRLRelatedPartyDetails>();
		ServiceRequest serviceRequest = new ServiceRequest();
		serviceRequest.setId(generateRandomId());
		serviceRequest.setFormType("Costing Taxonomy");
		serviceRequest.setSubmittedBy("Tool User");
		mcaCostingXBRLForm.setId(generateRandomId());
		costAuditorDetails.setId(generateRandomId());
		ObjectMapper objectMapper = new ObjectMapper();
		// Must be present with this exact key, since the parse below runs before the try.
		String strContextIDs = someKeyPointMap.get("ContextIDs");
		System.out.println("pks strContextIDs =" + strContextIDs);
		if (strContextIDs.contains("#") && strContextIDs.contains("::")) {
			strContextIDs = strContextIDs.split("#")[1];
		}
		StringTokenizer ssTokenizer = new StringTokenizer(strContextIDs, ";");
		while (ssTokenizer.hasMoreTokens()) {
			String token = ssTokenizer.nextToken();
			if (token.contains("::")) {
				allContextIDsMap.put(token.split("::")[0], token.split("::")[1]);
			}
		}
		try {
			List<Map> list = null;
			Map<String, String> map = null;
			String elementKey = "";
			String elementValue = "";
			for (Map.Entry<String, String> entrySet : someKeyPointMap.entrySet()) {
				list = new ArrayList<Map>();
				elementKey = entrySet.getKey();
				elementValue = someKeyPointMap.get(elementKey);
				System.out.println(" ppp elementKey = " + elementKey + "   elementValue = " + elementValue);
				if (elementValue != null && !elementValue.equals("")) {
					if (elementKey.equalsIgnoreCase("typeOfTaxanomy")) {
						serviceRequest.setTaxType(elementValue);
					}
					if (elementKey.equalsIgnoreCase("hashCode")) {
						mcaCostingXBRLForm.setHashCode(elementValue);
					}
					if (elementKey.equalsIgnoreCase("toolVersion")) {
						mcaCostingXBRLForm.setToolVersion(elementValue);
					}

					// Applies the same "#" segment rule as the other reports.
					if (elementValue.contains("#") && elementValue.contains("::")) {
						elementValue = elementValue.split("#")[1];
					}
					StringTokenizer sTokenizer = new StringTokenizer(elementValue, ";");
					String singleAttributeValue = "";
					String singleFinancialYear = "";
					while (sTokenizer.hasMoreTokens()) {
						String token = sTokenizer.nextToken();
						if (token.contains("::")) {
							map = new HashMap<String, String>();
							if (elementKey.equalsIgnoreCase("contextIDs")) {
								map.put(token.split("::")[0], token.split("::")[1]);
							} else {
								String attributeValue = "";
								attributeValue = token.split("::")[0];
								String contextID = token.split("::")[1];
								if (contextID.contains("$")) {
									contextID = contextID.split("\\$")[0];
								}
								System.out.println("contextID= " + contextID);

								String financialYear = allContextIDsMap.get(contextID);

								if (financialYear != null) {
									financialYear = financialYear.trim();
								}

								map.put("contextID", contextID);
								map.put("financialYear", financialYear);
								map.put("attributeValue", attributeValue);
								// Only the first non-empty value and its year are kept for the
								// single-value fields.
								if (singleAttributeValue.equalsIgnoreCase("")) {
									singleAttributeValue = attributeValue;
									singleFinancialYear = financialYear;
								}
							}
							list.add(map);
						}
					}
					if (elementKey.equalsIgnoreCase("contextIDs")) {
					}
					// The company's first value is written to CIN, FCRN and account location
					// alike.
					if (elementKey.equalsIgnoreCase("cinOfCompany")) {
						serviceRequest.setAccountLocation(singleAttributeValue);
						mcaCostingXBRLForm.setCin(singleAttributeValue);
						mcaCostingXBRLForm.setFcrn(singleAttributeValue);
					}
					if (elementKey.equalsIgnoreCase("DateOfStartOfReportingPeriod")) {
						mcaCostingXBRLForm.setDateOfStartOfReportingPeriod(
								changeDateFormat(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("DateOfEndOfReportingPeriod")) {
						mcaCostingXBRLForm.setDateOfEndOfReportingPeriod(
								changeDateFormat(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("NameOfCompany")) {
						mcaCostingXBRLForm.setNameOfCompany(toUpperCaseValue(singleAttributeValue));
					}
					if (elementKey.equalsIgnoreCase("DateOfStartOfFirstPreviousFinancialYear")) {
						mcaCostingXBRLForm.setDateOfStartOfFirstPreviousFinancialYear(
								changeDateFormat(singleAttributeValue));
					}
					// The financial year comes from the context of the first non-empty
					// membership-number pair.
					if (elementKey.equalsIgnoreCase("membershipNumberOfMemberSigningReport")) {
						costAuditorDetails.setFinYear(singleFinancialYear);
						costAuditorDetails.setMembershipNumberOfMemberSigningReport(singleAttributeValue);
					}
					if (elementKey.equalsIgnoreCase("NameOfMemberSigningReport")) {
						costAuditorDetails.setNameOfMemberSigningReport(toUpperCaseValue(singleAttributeValue));
					}
					// Only this CRA2 SRN is copied in this report, to srn.
					if (elementKey.equalsIgnoreCase("SrnNumberOfForm23CFormCRA2")) {
						costAuditorDetails.setSrn(singleAttributeValue);
					}
					// Every share-capital pair becomes its own row, with its own ID and context
					// year.
					if (elementKey.equalsIgnoreCase("ShareCapital")) {
						for (int i = 0; i < list.size(); i++) {
							shareCapitalDetails = new MCACostingXBRLShareCapitalDetails();
							Map<String, String> shareCapitalentrySet = list.get(i);
							shareCapitalDetails.setId(generateRandomId());
							shareCapitalDetails.setFinYear(shareCapitalentrySet.get("financialYear"));
							shareCapitalDetails.setShareCapital(shareCapitalentrySet.get("attributeValue"));
							shareCapitalDetailsList.add(shareCapitalDetails);
						}
					}

				}
			}

			// The header objects are attached first, then the helper-built product and
			// related-party lists.
			costAuditDto.setServiceRequest(serviceRequest);
			costAuditDto.setMcaCostingXBRLForm(mcaCostingXBRLForm);
			costAuditDto.setMcaCostingXBRLCostAuditorDetails(costAuditorDetails);
			costAuditDto.setMcaCostingXBRLProductServiceDetails(
					getProductServiceCAR2019DetailsList(mcaCostingXBRLProductServiceDetails, productServiceMap));
			// Uses the 2019 related-party helper, which reads the nested code from
			// "ProductOrServiceCode" instead of the eight-digit key.
			costAuditDto.setMcaCostingXBRLRelatedPartyDetails(
					getRelatedPartyCAR2019DetailsList(relatedPartyDetailsList, productServiceMap));
			costAuditDto.setMcaCostingXBRLShareCapitalDetails(shareCapitalDetailsList);

			xbrlDataElementDtoToJson = objectMapper.writeValueAsString(costAuditDto);
			System.out.println("complianceReportDto    " + xbrlDataElementDtoToJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xbrlDataElementDtoToJson;
	}

	/**
	 * Matches the 2015 helper but reads the CTA element names and stores rows in the 2015 detail
	 * type. A non-empty map without "CTACodeOfManufacturedProduct" throws NullPointerException.
	 */
	private List<MCACostingXBRLProductServiceCAR2015Details> getProductServiceCAR2019DetailsList(
			List<MCACostingXBRLProductServiceCAR2015Details> productServiceList,
			Map<String, Map<String, String>> productServiceMap) {
		System.out.println("productServiceMap pppp " + productServiceMap);
		MCACostingXBRLProductServiceCAR2015Details productService = new MCACostingXBRLProductServiceCAR2015Details();
		if (productServiceMap != null && productServiceMap.size() > 0) {
			Map<String, String> cetaCodeOfManufacturedProduct = productServiceMap
					.get("CTACodeOfManufacturedProduct");
			Map<String, String> cubheadingOfCETACodeMap = productServiceMap.get("SubheadingOfCTACode");
			Map<String, String> whetherProductActivityMap = productServiceMap
					.get("WhetherManufacturedProductOrServiceCoveredUnderCostAudit");
			// Rows come only from contexts that have a CTA code. Subheading and flag are looked up
			// for the same context and are null when absent.
			for (Map.Entry<String, String> innerMapEntrySet : cetaCodeOfManufacturedProduct.entrySet()) {
				String contextId = innerMapEntrySet.getKey();
				productService = new MCACostingXBRLProductServiceCAR2015Details();
				productService.setId(generateRandomId());
				productService.setFinYear(allContextIDsMap.get(contextId));
				productService.setCetaCodeOfManufacturedProduct(
						cetaCodeOfManufacturedProduct.get(contextId));
				productService
						.setSubheadingOfCETACode(cubheadingOfCETACodeMap.get(contextId));
				productService.setManufacturedFlag(
						changeBooleanStr(whetherProductActivityMap.get(contextId)));
				productServiceList.add(productService);
			}
			return productServiceList;
		} else {
			productServiceList.add(productService);
			return productServiceList;
		}
	}

	/**
	 * Same row building as the 2012 related-party helper, including two IDs per party and the
	 * three required keys. The nested product code is read from "ProductOrServiceCode".
	 */
	private List<MCACostingXBRLRelatedPartyDetails> getRelatedPartyCAR2019DetailsList(
			List<MCACostingXBRLRelatedPartyDetails> relatedPartyDetailsList,
			Map<String, Map<String, String>> relatedPartyDetailsMap) {
		MCACostingXBRLRelatedPartyDetails relatedParty = new MCACostingXBRLRelatedPartyDetails();
		MCACostingXBRLRelatedProductDetails relatedProductDetails = new MCACostingXBRLRelatedProductDetails();
		if (relatedPartyDetailsMap != null && relatedPartyDetailsMap.size() > 0) {
			Map<String, String> nameOfPRelatedPartyMap = relatedPartyDetailsMap.get("NameOfRelatedParty");
			Map<String, String> cinOfRelatedPartyMap = relatedPartyDetailsMap.get("CINOfRelatedParty");
			Map<String, String> activityEightDigitCode = relatedPartyDetailsMap.get("ProductOrServiceCode");

			for (Map.Entry<String, String> innerMapEntrySet : nameOfPRelatedPartyMap.entrySet()) {
				String contextId = innerMapEntrySet.getKey();
				relatedParty = new MCACostingXBRLRelatedPartyDetails();
				relatedProductDetails = new MCACostingXBRLRelatedProductDetails();
				relatedParty.setId(generateRandomId());
				relatedParty.setFinYear(allContextIDsMap.get(contextId));
				relatedParty.setNameOfRelatedParty(
						toUpperCaseValue(nameOfPRelatedPartyMap.get(contextId)));
				relatedParty
						.setCinOfRelatedparty(toUpperCaseValue(cinOfRelatedPartyMap.get(contextId)));
				relatedProductDetails.setId(generateRandomId());
				relatedProductDetails.setFinYear(allContextIDsMap.get(contextId));
				relatedProductDetails
						.setProductOrServiceCode(activityEightDigitCode.get(contextId));
				relatedParty.setMcaCostingXBRRelatedProductDetails(relatedProductDetails);
				relatedPartyDetailsList.add(relatedParty);
			}
			return relatedPartyDetailsList;
		} else {
			relatedPartyDetailsList.add(relatedParty);
			return relatedPartyDetailsList;
		}
	}

	/**
	 * Reads yyyy-MM-dd and writes MM/dd/yyyy with the same day, month and year. Null or empty
	 * input returns null, and so does text that fails to parse, after the trace is printed.
	 * SimpleDateFormat is lenient by default, so an out-of-range month or day rolls into the next
	 * field instead of failing. Parsing also stops after the matched date and ignores any trailing
	 * text.
	 */
	public String changeDateFormat(String currDate) {
		String dateStr = null;
		Date dateObj = null;
		// New formatters are built on every call, so no formatter instance is shared between
		// calls.
		SimpleDateFormat curFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat newFormat = new SimpleDateFormat("MM/dd/yyyy");

		if (currDate != null && currDate.length() != 0) {
			try {
				dateObj = curFormat.parse(currDate);
			} catch (ParseException e) {
				e.printStackTrace();
				System.out.println("ParseException " + e.getStackTrace() + "  currDate =" + currDate);
			}
			// dateObj stays null after a ParseException, so this check keeps the result null.
			if (dateObj != null) {
				dateStr = newFormat.format(dateObj);
			}
		}
		return dateStr;
	}

	/**
	 * Maps "true" to "Y" and "false" to "N", ignoring case. Null and any other text, such as "yes"
	 * or " true" with a space, give null.
	 */
	public String changeBooleanStr(String booleanStr) {
		String returnStr = null;
		if (booleanStr != null) {
			if (booleanStr.equalsIgnoreCase("true")) {
				returnStr = "Y";
			} else if (booleanStr.equalsIgnoreCase("false")) {
				returnStr = "N";
			}
		}
		return returnStr;
	}

	/**
	 * Returns "" for null or empty input, so callers never store null through this helper. Other
	 * text is upper-cased using the default locale.
	 */
	public String toUpperCaseValue(String strValue) {
		String strVal = "";
		if (strValue != null && strValue.length() != 0) {
			strVal = strValue.toUpperCase();
		}
		return strVal;
	}
}
