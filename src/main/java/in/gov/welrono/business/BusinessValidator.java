/*
 * Builds a business object from a loaded XBRL instance and checks it against taxonomy-specific
 * rules, keeping all state in static fields shared by every caller. createDataModel first indexes
 * tuple declarations into rootTuplesMap and fills per-role item and tuple lists from the
 * presentation processor. It then runs PDF generation to learn whether it fails and walks every
 * element declaration of linkBaseModel, filling baseObject with item models, context maps and
 * nested tuple models, validating rich-text strings and footnotes against a bundled HTML schema
 * and checking the schemaRef href. checkBusinessRules later evaluates rule expressions from
 * resources against baseObject through the shared ExpressionParser and reports failures through
 * linkBaseModel.reportError. linkBaseModel and the presentation processor must be set before
 * createDataModel, createDataModel must run before checkBusinessRules, and clear resets
 * per-document state between instances.
 */
package in.gov.welrono.business;

import com.welrono.lel.core.ExpressionParser;
import com.welrono.lel.core.ParsingException;
import com.welrono.xbrl.DebugUtils;
import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.ResourceModel;
import com.welrono.xbrl.TupleModel;
import com.welrono.xbrl.UnitContextPair;
import com.welrono.xbrl.UnitModel;
import com.welrono.xbrl.ValidationException;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.DefinitionLinkSpecificProcessor;
import com.welrono.xbrl.formulae.Formulae;
import com.welrono.xbrl.light.XBRLProcessorForPDF;
import com.welrono.xbrl.presentation.PresentationLinkSpecificProcessor;
import com.welrono.xbrl.presentation.PresentationTreeNode;
import com.welrono.xbrl.xml.SchemaErrorHandler;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSParticleDecl;
import com.tcs.xbrl.org.apache.xerces.impl.xs.traversers.XSDElementTraverser;
import com.tcs.xbrl.org.apache.xerces.jaxp.validation.ValidatorImpl;
import com.tcs.xbrl.org.apache.xerces.jaxp.validation.XMLSchemaFactory;

import in.gov.welrono.gui.HTMLTester;
import in.gov.welrono.gui.Starter;
import in.gov.welrono.resources.ToolConstants;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Every member is static, so the models, the HTML validator, its error handler and the business
 * object form one shared set for all callers.
 */
@SuppressWarnings("unchecked")
public class BusinessValidator {

	/**
	 * Head of the XBRL tuple substitution group; isInSubstitutionGroup against it decides whether
	 * a declaration is handled as a tuple.
	 */
	private static final QName tupleQName = new QName(
			"http://www.xbrl.org/2003/instance", "tuple");
	/**
	 * Head of the XBRL item substitution group; createDataModel handles a declaration as an item
	 * only when it is in this group and not in the tuple group.
	 */
	private static final QName itemQName = new QName(
			"http://www.xbrl.org/2003/instance", "item");

	/**
	 * Replaced by a fresh instance on every createDataModel run, so the getter returns the object
	 * from the latest run; rule expressions in checkBusinessRules are evaluated against it.
	 */
	private static BaseBusinessObject baseObject = null;
	public static BaseBusinessObject getBaseObject() {
		return baseObject;
	}

	public static void setBaseObject(BaseBusinessObject baseObject) {
		BusinessValidator.baseObject = baseObject;
	}

	public static PresentationLinkSpecificProcessor getPresentationLinkSpecificProcessor() {
		return presentationLinkSpecificProcessor;
	}

	/**
	 * Must be set before createDataModel, whose createLinkMaps reads the role-to-node maps from
	 * this processor.
	 */
	public static void setPresentationLinkSpecificProcessor(
			PresentationLinkSpecificProcessor presentationLinkSpecificProcessor) {
		BusinessValidator.presentationLinkSpecificProcessor = presentationLinkSpecificProcessor;
	}

	/**
	 * Set on both the schema factory and the validator; clean() is called before each validate so
	 * getExceptions holds only the messages for one fragment. clear() replaces it with a new
	 * instance.
	 */
	private static SchemaErrorHandler errorHandler = new SchemaErrorHandler();
	private static XMLSchemaFactory taxonomySchemaFactory;
	private static ValidatorImpl validator;
	private static TaxonomyDto taxonomyDto = null;
	private static DefinitionLinkSpecificProcessor defLinkProcessor = null;
	/**
	 * Shared parser: the static initializer registers evaluateNumericValue under two names, and
	 * checkBusinessRules adds the custom methods for the selected taxonomy before evaluating
	 * rules.
	 */
	private static ExpressionParser exParser;

	static {
		// Builds the single validator, reused for every HTML fragment, from the bundled
		// compliantHTML.xsd resource; a SAXException while reading the schema is only printed.
		taxonomySchemaFactory = new XMLSchemaFactory();
		taxonomySchemaFactory.setErrorHandler(errorHandler);
		Schema taxonomySchema = null;
		try {
			taxonomySchema = taxonomySchemaFactory.newSchema(new StreamSource(
					HTMLTester.class
							.getResourceAsStream("/in/gov/welrono/resources/compliantHTML.xsd")));
		} catch (SAXException e) {
			e.printStackTrace();
		}
		validator = (ValidatorImpl) taxonomySchema.newValidator();
		validator.setErrorHandler(errorHandler);

		// parser methods that resolve the numeric value of instance elements
		exParser = new ExpressionParser();
		// Both keys map to the same static method, so an expression may call either name to get
		// the numeric value of an instance element.
		Properties methods = new Properties();
		methods.put("evaluateNumericValue",
				"in.gov.welrono.business.BusinessValidator.evaluateNumericValue");
		methods.put("num",
				"in.gov.welrono.business.BusinessValidator.evaluateNumericValue");
		try {
			exParser.loadMethodDefinitions(methods);
		} catch (ParsingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the defLinkProcessor
	 */
	public static DefinitionLinkSpecificProcessor getDefLinkProcessor() {
		return defLinkProcessor;
	}

	/**
	 * @param defLinkProcessor
	 *            the defLinkProcessor to set
	 */
	public static void setDefLinkProcessor(
			DefinitionLinkSpecificProcessor defLinkProcessor) {
		BusinessValidator.defLinkProcessor = defLinkProcessor;
	}

	

	/**
	 * Must be set before createDataModel and before any rule reaches evaluateNumericValue; element
	 * declarations, instance facts, contexts, units and error reporting all come from it.
	 */
	private static LinkBaseModel linkBaseModel = null;
	private static PresentationLinkSpecificProcessor presentationLinkSpecificProcessor = null;

	/**
	 * Tuple models that are not a child of another tuple; populateTupleChild removes each nested
	 * tuple from this list once it is linked under its parent.
	 */
	private static ArrayList<TupleModel> rootTuples = new ArrayList<TupleModel>();

	/**
	 * Links a tuple model to the models of the tuples its content model allows, looking each up by
	 * target namespace and name in rootTuplesMap, so that map must already be filled by the first
	 * pass of processTuplesDetails. Each linked child is dropped from rootTuples, leaving only
	 * top-level tuples there.
	 */
	protected static void populateTupleChild(TupleModel tupleModel) {
		for (XSParticleDecl child : tupleModel.getTuples()) {
			XSElementDecl childDecl = (XSElementDecl) child.fValue;
			QName childQName = new QName(childDecl.fTargetNamespace,
					childDecl.fName);
			TupleModel childTuple = rootTuplesMap.get(childQName);
			rootTuples.remove(childTuple);
			tupleModel.getChildren().add(childTuple);
		}
	}

	/**
	 * Builds a Swing tree for a tuple: a node labelled with the tuple's local name, one leaf per
	 * allowed item in declaration order, then one subtree per child tuple from the recursive call;
	 * the finished node is attached to parentsParent last. Example: tuple T with items a and b and
	 * child tuple U gives node T with leaves a, b and then subtree U.
	 */
	protected static void makeTreeNode(DefaultMutableTreeNode parentsParent,
			TupleModel parentTuple) {
		DefaultMutableTreeNode parentNode = new DefaultMutableTreeNode(
				"[tuple]   " + parentTuple.getQName().getLocalPart());
		for (XSParticleDecl itemPart : parentTuple.getItems()) {
			XSElementDecl itemDecl = (XSElementDecl) itemPart.fValue;
			DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(
					"[item]   " + itemDecl.getName());
			parentNode.add(childNode);
		}
		for (TupleModel child : parentTuple.getChildren()) {
			makeTreeNode(parentNode, child);
		}
		parentsParent.add(parentNode);
	}

	/**
	 * Indexes every tuple declaration by QName, nested ones included; loopInTuple uses membership
	 * here to tell a child tuple element from a child item element.
	 */
	private static Map<QName, TupleModel> rootTuplesMap = new HashMap<QName, TupleModel>();

	/**
	 * Two passes are needed: the first registers every tuple declaration, and only then can the
	 * second resolve child tuples, which may come later in the key set's iteration order. The
	 * containsKey guard keeps one model per QName when several UIDs share a name. Nothing is
	 * emptied here, so clear() must run between instances; otherwise the second pass would append
	 * each child again to the kept models.
	 */
	private static void processTuplesDetails() {

		for (String uid : linkBaseModel.getElemUIDDeclMap().keySet()) {
			XSElementDecl decl = linkBaseModel.getElemUIDDeclMap().get(uid);
			TupleModel tuple = linkBaseModel.getTupleDetails(decl);
			QName qName = new QName(decl.fTargetNamespace, decl.fName);
			if (tuple != null && !rootTuplesMap.containsKey(qName)) {
				rootTuples.add(tuple);
				rootTuplesMap.put(qName, tuple);
			}
		}

		for (String uid : linkBaseModel.getElemUIDDeclMap().keySet()) {
			XSElementDecl decl = linkBaseModel.getElemUIDDeclMap().get(uid);
			QName qName = new QName(decl.fTargetNamespace, decl.fName);
			decl.fName.equals("DetailsOfSubsidiaries");
			// Membership in rootTuplesMap, filled by the first pass, marks the declaration as a
			// tuple whose children get linked.
			TupleModel tuple = rootTuplesMap.get(qName);
			if (tuple != null) {
				populateTupleChild(tuple);
			}
		}
	}

	public static LinkBaseModel getLinkBaseModel() {
		return linkBaseModel;
	}

	public static void setLinkBaseModel(LinkBaseModel linkBaseModel) {
		BusinessValidator.linkBaseModel = linkBaseModel;
	}

	/**
	 * For each presentation role, stores fresh item and tuple lists in baseObject under the role,
	 * replacing any earlier lists for that role, and fills them with the non-abstract declarations
	 * of every node in the role and of their descendants. Lists are not de-duplicated: a
	 * declaration reached from several nodes, or from a node and one of its ancestors in
	 * nodesForRole, is added once per visit. baseObject must be non-null.
	 */
	public static void createLinkMaps() {
		Set<String> roleKeys = presentationLinkSpecificProcessor
				.getPtRoleNodes().keySet();

		for (String role : roleKeys) {
			ArrayList<XSElementDecl> itemsForRole = new ArrayList<XSElementDecl>();
			ArrayList<XSElementDecl> tuplesForRole = new ArrayList<XSElementDecl>();
			baseObject.getRoleNameItemMap().put(role, itemsForRole);
			baseObject.getRoleNameTupleMap().put(role, tuplesForRole);
			HashMap<String, PresentationTreeNode> nodesForRole = presentationLinkSpecificProcessor
					.getPtRoleNodes().get(role);
			Set<String> uids = nodesForRole.keySet();
			for (String uid : uids) {
				XSElementDecl nodeDecl = linkBaseModel.getElemUIDDeclMap().get(uid);
				PresentationTreeNode node = nodesForRole.get(uid);
				scanLinks(node, itemsForRole, tuplesForRole);
				// A non-abstract declaration outside the tuple group goes into the item list even
				// when it is not in the item group.
				if (!nodeDecl.getAbstract()) {
					if (XSDElementTraverser
							.isInSubstitutionGroup(nodeDecl, tupleQName)) {
						tuplesForRole.add(nodeDecl);
					} else {
						itemsForRole.add(nodeDecl);
					}
				}
			}
		}
	}

	/**
	 * Depth-first and post-order: a child's descendants are added before the child itself.
	 * Example: for A with child B and grandchild C, scanning A adds C then B; A itself is added by
	 * the caller.
	 */
	public static void scanLinks(PresentationTreeNode parent,
			ArrayList<XSElementDecl> itemsForRole,
			ArrayList<XSElementDecl> tuplesForRole) {
		for (PresentationTreeNode child : parent.getChildren()) {
			
			XSElementDecl nodeDecl = linkBaseModel.getElemUIDDeclMap().get(child.getUniqueID());
			scanLinks(child, itemsForRole, tuplesForRole);
			if (!nodeDecl.getAbstract()) {
				if (XSDElementTraverser
						.isInSubstitutionGroup(nodeDecl, tupleQName)) {
					tuplesForRole.add(nodeDecl);
				} else {
					itemsForRole.add(nodeDecl);
				}
			}
		}
	}

	public static void createDataModel() {
		// Must run before the instance walk, because loopInTuple reads rootTuplesMap to decide
		// whether a tuple child is a nested tuple.
		processTuplesDetails();
		// Set when PDF generation throws; it turns the HTML findings for string items from
		// warnings into errors.
		boolean isExceptionInPDFGen = false;

		// Per element local name, a sorted set of item models across all contexts; ordering and
		// duplicate detection come from XBRLItemModel's natural ordering, so of two models
		// comparing equal only the first is kept.
		Map<String, TreeSet<XBRLItemModel>> itemModels = new HashMap<String, TreeSet<XBRLItemModel>>();

        // A new object each run drops items, tuples and role lists from earlier runs; the static
        // applicable map is not part of the instance and is emptied only by clear().
        baseObject = new BaseBusinessObject();
		createLinkMaps();
		// PDF output goes to a NullOutputStream and is discarded; what this step feeds into the
		// rest of the method is whether it throws. A failure is printed and shown in a
		// confirmation dialog, and processing continues.
		try {
			XBRLProcessorForPDF.runXBRL(
					Starter.model.getInstanceDoc().getDocumentURI(),
					new NullOutputStream(), Starter.itemAxisDefaultMap,
					Starter.roleSimpleItems, Starter.presRolesHypercubes,
					Starter.selectedTaxonomy, Starter.getDefProcessor()
							.getTableAxisFreezedMap());
		} catch (Exception e) {
			System.out.println("GOT EXCEPTION IN PDF--");
			e.printStackTrace();
			JOptionPane.showConfirmDialog(null, "Got exception " + e);
			isExceptionInPDFGen = true;
		}

		// ----------------determine type of taxonomy selected-----------
		if ((Starter.selectedTaxonomy.trim().equalsIgnoreCase("CAR2012")
				|| Starter.selectedTaxonomy.trim()
						.equalsIgnoreCase("COM2012"))
				&& linkBaseModel.getInstanceDoc() != null) {
			// For CAR2012 or COM2012 the href of the first schemaRef decides between cost audit
			// and compliance report by substring match; when it contains neither link, neither the
			// report kind nor the typeOfTaxonomy entry is set here.
			NodeList schemaref = linkBaseModel.getInstanceDoc()
					.getElementsByTagNameNS(
							"http://www.xbrl.org/2003/linkbase", "schemaRef");
			if (schemaref != null && schemaref.getLength() > 0) {
				Element schemarefElement = (Element) schemaref.item(0);
				String SchemeRef = schemarefElement.getAttributeNS(
						"http://www.w3.org/1999/xlink", "href").trim();
				if (SchemeRef.contains(ToolConstants.SCHEMA_REFERENCE_LINK_CAR_2012)) {
					Starter.complianceOrCostAuditReport = Starter.ComplianceOrCostAuditReport.COST_AUDIT_REPORT;
					ArrayList<String> reportType = new ArrayList<String>();
					reportType.add("COST_AUDIT_REPORT");
					BaseBusinessObject.getApplicableMap().put("typeOfTaxonomy",
							reportType);
				} else if (SchemeRef.contains(ToolConstants.SCHEMA_REFERENCE_LINK_COM_2012)) {
					Starter.complianceOrCostAuditReport = Starter.ComplianceOrCostAuditReport.COMPLIANCE_REPORT;
					ArrayList<String> reportType = new ArrayList<String>();
					reportType.add("COMPLIANCE_REPORT");
					BaseBusinessObject.getApplicableMap().put("typeOfTaxonomy",
							reportType);
				}
			}
		}

		if ((Starter.selectedTaxonomy.trim().equalsIgnoreCase("CAR2015") || Starter.selectedTaxonomy.trim().equalsIgnoreCase("CAR2019"))
				&& linkBaseModel.getInstanceDoc() != null) {
			// CAR2015 and CAR2019 only ever set the cost audit kind, accepting either year's link
			// in the href.
			NodeList schemaref = linkBaseModel.getInstanceDoc()
					.getElementsByTagNameNS(
							"http://www.xbrl.org/2003/linkbase", "schemaRef");
			if (schemaref != null && schemaref.getLength() > 0) {
				Element schemarefElement = (Element) schemaref.item(0);
				String SchemeRef = schemarefElement.getAttributeNS(
						"http://www.w3.org/1999/xlink", "href").trim();
				if (SchemeRef.contains(ToolConstants.SCHEMA_REFERENCE_LINK_AUD_2015)
						|| SchemeRef.contains(ToolConstants.SCHEMA_REFERENCE_LINK_AUD_2019)) {
					Starter.complianceOrCostAuditReport = Starter.ComplianceOrCostAuditReport.COST_AUDIT_REPORT;
					ArrayList<String> reportType = new ArrayList<String>();
					reportType.add("COST_AUDIT_REPORT");
					BaseBusinessObject.getApplicableMap().put("typeOfTaxonomy",
							reportType);
				}
			}
		}
		/*
		 * Check for the instance document also Check the sematic and error
		 * validations for the contents of the HTML rich text fields
		 */
		for (String uid : linkBaseModel.getElemUIDDeclMap().keySet()) {
			// Each declaration has its own try, so an exception on one is printed and the loop
			// goes on with the next; the contexts and instance URL at the end are set again after
			// every declaration that completes.
			try {
				HashMap<UnitContextPair, ArrayList<Element>> allElementsForUID = linkBaseModel
						.getElementsForXSDElementUniqueID(uid);
				XSElementDecl elementDecl = linkBaseModel.getElemUIDDeclMap()
						.get(uid);
				elementDecl.fName.contains("DutiesTaxesPayableOfCompany");
				// A declaration is handled as a tuple, as an item, or otherwise only when it is
				// the linkbase schemaRef; any other declaration is passed over.
				if (XSDElementTraverser.isInSubstitutionGroup(elementDecl,
						tupleQName)) {
					TupleModel tupleDecl = linkBaseModel
							.getTupleDetails(elementDecl);
					processTuplesPopulateChildren(allElementsForUID,
							elementDecl, tupleDecl);

				} else if (XSDElementTraverser.isInSubstitutionGroup(
						elementDecl, itemQName)) {
					// Facts are grouped by unit-context pair; the first fact of a group stands for
					// it, and the rest are only used by the tuple-membership and duplicate checks
					// below.
					for (UnitContextPair uc : allElementsForUID.keySet()) {
						ArrayList<Element> instanceElems = allElementsForUID
								.get(uc);

						if (instanceElems != null && instanceElems.size() > 0) {
							Element elem = instanceElems.get(0);
							String nilFromAtt = elem.getAttributeNS(
									"http://www.w3.org/2001/XMLSchema-instance",
									"nil");
							//if nil=true then ignore...
							if (nilFromAtt != null && nilFromAtt.length() > 0) {
								if (nilFromAtt.equals("true")) {
									continue;
								}
							}
							// The exact text "Balance Sheet" selects BALANCE_SHEET; any other
							// text, including empty text or text with extra spaces, selects
							// PROFIT_AND_LOSS.
							if (elem.getLocalName().trim()
									.equals("ContentOfReport")) {
								if (elem.getTextContent().equals(
										"Balance Sheet")) {
									baseObject
											.setContentOfReport(BaseBusinessObject.ContentOfReport.BALANCE_SHEET);
								} else {
									baseObject
											.setContentOfReport(BaseBusinessObject.ContentOfReport.PROFIT_AND_LOSS);
								}
							}
							ArrayList<UnitModel> elementUnits = new ArrayList<UnitModel>();
							// Membership is tested with the first fact's QName while the parent
							// test uses each fact in turn. A tuple member placed directly under
							// the xbrl root is reported once per such fact; for other items, a
							// group of three facts for one unit-context pair reports the duplicate
							// three times.
							for (Element element : instanceElems) {
								if (linkBaseModel
										.getTupleMembers()
										.contains(
												new QName(elem
														.getNamespaceURI(), elem
														.getLocalName()))) {
									if (element.getParentNode()
											.getNamespaceURI() != null
											&& element.getParentNode()
													.getNamespaceURI()
													.equals("http://www.xbrl.org/2003/instance")
											&& element.getParentNode()
													.getLocalName()
													.equals("xbrl")) {
										linkBaseModel
												.reportError(elem.getLocalName()
														+ " is a member of a tuple and is not allowed outside tuple");
									}
								} else {
									if (instanceElems.size() > 1) {
										linkBaseModel
												.reportError("Duplicate item '"
														+ elem.getLocalName()
														+ "' for context "
														+ uc.getContextID());
									}
								}
							} 
							// Only facts that are direct children of the xbrl root become item
							// models here; facts nested in a tuple are left to the tuple walk,
							// which builds them as sub-items.
							if (elem.getParentNode().getNamespaceURI() != null
									&& elem.getParentNode().getNamespaceURI()
											.equals("http://www.xbrl.org/2003/instance")
									&& elem.getParentNode().getLocalName()
											.equals("xbrl")) {
								TreeSet<XBRLItemModel> elementSet = itemModels
										.get(elem.getLocalName());
								if (elementSet == null) {
									elementSet = new TreeSet<XBRLItemModel>();
									itemModels.put(elem.getLocalName(),
											elementSet);
								}

								/* XHTML ISSUE */
								if (XSDElementTraverser.isOfType(
										elementDecl.fType, new QName(
												"http://www.w3.org/2001/XMLSchema",
												"string"))) {
									String str = elem.getTextContent();
									str = str.replaceAll("&", "&amp;");
									String drawing = "<!DOCTYPE div [<!ENTITY nbsp \"&#x20;\">]><div xmlns=\"http://www.welrono.gov.in/XBRL/HTML\">"
											+ str + "</div>";

									elem.getLocalName().equals(
											"DisclosureOfGeneralInformationAboutCompanyTextBlock");

									ByteArrayInputStream binDrawing = new ByteArrayInputStream(
											drawing.getBytes("UTF8"));
									try {
										// The handler is shared, so it is cleaned first; otherwise
										// messages from the previous fragment would be reported
										// for this element.
										errorHandler.clean();
										validator.validate(new StreamSource(
												binDrawing));
										StringBuilder sb = new StringBuilder();
										for (String error : errorHandler
												.getExceptions()) {
											sb.append(error)
													.append(';');
											// The length is checked after appending, so the
											// message that crosses 10000 characters is kept and
											// the text can run past that limit by one message.
											if (sb.length() > 10000) {
												break;
											}
										}
										if (sb.length() > 0) {
											// When PDF generation failed the findings are reported
											// as errors; otherwise they carry a [Warning] prefix.
											if(isExceptionInPDFGen){
											linkBaseModel
													.reportError(" Element '"
															+ elementDecl.fName
															+ "' the contained HTML has the following errors: "
															+ sb);
											}else{
												linkBaseModel
												.reportError("[Warning] Element '"
														+ elementDecl.fName
														+ "' the contained HTML has the following errors: "
														+ sb);
											}
										}
									} catch (Exception ex) {
										if(isExceptionInPDFGen){
										linkBaseModel
												.reportError(" Element '"
														+ elementDecl.fName
														+ "' the contained HTML has the following errors: "
														+ ex.getMessage());
										}else{
											linkBaseModel
											.reportError("[Warning] Element '"
													+ elementDecl.fName
													+ "' the contained HTML has the following errors: "
													+ ex.getMessage());
										}
									}
								}

								XBRLItemModel itemModel = new XBRLItemModel();
								itemModel.setContextModel(uc.getContext());
								itemModel.setUnitModel(uc.getUnit());
								itemModel.setElementName(new QName(elem
										.getNamespaceURI(), elem.getLocalName()));
								String value = elem.getTextContent();

								if (value != null) {
									// The value is trimmed first and then line feeds are removed
									// anywhere inside it; example "  12\n34 " becomes "1234".
									// Carriage returns are not matched by this pattern.
									value = value.trim().replaceAll("\\n", "");
								}
								itemModel.setElementValue(value);
								itemModel.setElement(elem);
								itemModel.setDeclaration(elementDecl);
								elementSet.add(itemModel);
								elem.getLocalName().equals(
										"WhetherCompanyHasSubsidiaryCompanies");
								// Per context, the item model for each local name is stored under
								// that name; facts without a context appear in the sorted sets
								// only.
								ContextModel context = uc.getContext();
								if (context != null) {
									HashMap<String, XBRLItemModel> itemsForContext = baseObject
											.getContextItems().get(context);
									if (itemsForContext == null) {
										itemsForContext = new HashMap<String, XBRLItemModel>();
										baseObject.getContextItems().put(
												context, itemsForContext);
									}
									itemsForContext.put(elem.getLocalName(),
											itemModel);
								}
							} else {
								continue;
							}
						}

						// After each unit-context pair that reaches this point, all names
						// collected so far are copied into baseObject items as lists in sorted
						// order, so each entry holds the full set for its name once the walk is
						// done.
						Set<String> keys = itemModels.keySet();
						for (String name : keys) {
							TreeSet<XBRLItemModel> elementSet = itemModels
									.get(name);
							ArrayList<XBRLItemModel> elementList = new ArrayList<XBRLItemModel>();
							elementList.addAll(elementSet);
							baseObject.getItems().put(name, elementList);
						}
					}
				} else {
					// Besides tuples and items only the schemaRef declaration from the linkbase
					// namespace is handled, and every schemaRef fact is checked.
					if (elementDecl != null
							&& elementDecl.getNamespace() != null
							&& elementDecl.getNamespace().equals(
									"http://www.xbrl.org/2003/linkbase")
							&& elementDecl.getName().equals("schemaRef")) {
						for (ArrayList<Element> elementsCollect : allElementsForUID
								.values()) {
							for (Element e : elementsCollect) {
								String ref = e.getAttributeNS(
										"http://www.w3.org/1999/xlink", "href");
							
								// Records the selected taxonomy for the prescrutiny checks before
								// the href is tested.
								Prescrutiny.typeOfTaxonomy = Starter.selectedTaxonomy
										.trim();
								/**
				                       * To check for v2 schema url and display an error message...
				                       */
				                    		if(ref!=null && !ref.contains("V3XBRL")){

				                    			// An href without the text V3XBRL shows an
				                    			// information dialog giving the new schema location
				                    			// and then hands a null event to the main frame's
				                    			// windowClosed handler.
				                    			JOptionPane.showMessageDialog(Starter.getFrame(),"<html><b>Incorrect schema reference.</b> <br><br>"+
				                    					"    Please use new schema URL: " +" <b>https://www.welrono.gov.in/V3XBRL/</b>"+
				                    					"<br>instead of V2 Schema URL: "+
				                    					"<b>http://www.welrono.gov.in/XBRL/</b>"+"<br>in all taxonomies (C&I), (IND-AS), and (Costing)."+"<br><br>"+
				                    					"Stakeholders are advised to contact their software vendor in case of the above error.</html>", 
				                    			"INFORMATION MESSAGE", JOptionPane.INFORMATION_MESSAGE);
				                    			Starter.getFrame().windowClosed(null);
				                    			
				                    		}
				
								// Each taxonomy branch first marks the selection correct, then
								// clears that flag and reports an error when the href is null or
								// not exactly equal to the expected link; unlike the substring
								// checks above, equality is required here. The CAR2012 and COM2012
								// messages name both links, yet each branch accepts only its own.
								if (Starter.selectedTaxonomy.trim().equalsIgnoreCase(
										"CNI2011")) {
									Starter.getFrame().correctTaxonomySelected = true;
									if ((ref == null || !ref
											.equals(ToolConstants.SCHEMA_REFERENCE_LINK_CNI_2011))) {
										Starter.getFrame().correctTaxonomySelected = false;
										linkBaseModel
												.reportError("The value of xlink:href attribute in 'schemaRef' element must be ["
														+ ToolConstants.SCHEMA_REFERENCE_LINK_CNI_2011
														+ "]");
									}
									Set<String> UriSet = new HashSet<String>();
									UriSet.add("http://www.xbrl.org/in/2011-03-31/in-ca");
									UriSet.add("http://www.xbrl.org/in/2011-03-31/in-gaap");
									Set<String> UriSetCheck = new HashSet<String>();
									// Reads the xbrl roots of Starter.model's instance document
									// rather than linkBaseModel's.
									NodeList nl = Starter.model
											.getInstanceDoc()
											.getElementsByTagNameNS(
													"http://www.xbrl.org/2003/instance",
													"xbrl");
									for (int i = 0; i < nl.getLength(); i++) {
										Node node = nl.item(i);
										if (node instanceof Element) {
											Element ee = (Element) node;
											NamedNodeMap nodeMap = ee
													.getAttributes();
											for (int j = 0; j < nodeMap
													.getLength(); j++) {
												Node nd = nodeMap.item(j);
												// Collects namespace declarations on xbrl roots so
												// C&I 2012 namespaces can be rejected under C&I
												// 2011; UriSet is built but never read. An
												// attribute has an owner element, not a parent;
												// a default namespace has no prefix.
												if ((((Attr) nd).getOwnerElement() != null)
														&& ("xmlns".equals(nd
																.getPrefix()))) {
													
													UriSetCheck.add(nd.getNodeValue());
												}
											}
										}
									}
									// A declared 2012 in-gaap or in-ca namespace is reported under
									// the 2011 taxonomy whatever prefix it is bound to, with one
									// error per namespace found.
									if (UriSetCheck
											.contains("http://www.icai.org/xbrl/taxonomy/2012-03-31/in-gaap")) {
										linkBaseModel.reportError("Namespace invalid{in-gaap}:must be a valid namespace as per taxonomy C&I 2011");
									}
									if (UriSetCheck
											.contains("http://www.icai.org/xbrl/taxonomy/2012-03-31/in-ca")) {
										linkBaseModel.reportError("Namespace invalid{in-ca}:must be a valid namespace as per taxonomy C&I 2011");
									}

								} else if (Starter.selectedTaxonomy.trim()
										.equalsIgnoreCase("CAR2012")) {
									Starter.getFrame().correctTaxonomySelected = true;
									if ((ref == null || !ref
											.equals(ToolConstants.SCHEMA_REFERENCE_LINK_CAR_2012))) {
										Starter.getFrame().correctTaxonomySelected = false;
										linkBaseModel
												.reportError("The value of xlink:href attribute in 'schemaRef' element must be \n ["
														+ ToolConstants.SCHEMA_REFERENCE_LINK_CAR_2012
														+ "] or ["
														+ ToolConstants.SCHEMA_REFERENCE_LINK_COM_2012
														+ "]");

									}
								} else if (Starter.selectedTaxonomy.trim()
										.equalsIgnoreCase("CAR2015")) {
									Starter.getFrame().correctTaxonomySelected = true;
									if ((ref == null || !ref
											.equals(ToolConstants.SCHEMA_REFERENCE_LINK_AUD_2015))) {
										Starter.getFrame().correctTaxonomySelected = false;
										linkBaseModel
												.reportError("The value of xlink:href attribute in 'schemaRef' element must be \n ["
														+ ToolConstants.SCHEMA_REFERENCE_LINK_AUD_2015
														+ "] ");

									}
								} else if (Starter.selectedTaxonomy.trim()
										.equalsIgnoreCase("CAR2019")) {
									Starter.getFrame().correctTaxonomySelected = true;
									if ((ref == null || !ref
											.equals(ToolConstants.SCHEMA_REFERENCE_LINK_AUD_2019))) {
										Starter.getFrame().correctTaxonomySelected = false;
										linkBaseModel
												.reportError("The value of xlink:href attribute in 'schemaRef' element must be \n [ "
														+ ToolConstants.SCHEMA_REFERENCE_LINK_AUD_2019
														+ "]");

									}
								} else if (Starter.selectedTaxonomy.trim()
										.equalsIgnoreCase("COM2012")) {
									Starter.getFrame().correctTaxonomySelected = true;
									if ((ref == null || !ref
											.equals(ToolConstants.SCHEMA_REFERENCE_LINK_COM_2012))) {
										Starter.getFrame().correctTaxonomySelected = false;
										linkBaseModel
												.reportError("The value of xlink:href attribute in 'schemaRef' element must be \n ["
														+ ToolConstants.SCHEMA_REFERENCE_LINK_CAR_2012
														+ "] or ["
														+ ToolConstants.SCHEMA_REFERENCE_LINK_COM_2012
														+ "]");

									}
								} else if (Starter.selectedTaxonomy.trim()
										.equalsIgnoreCase("CNI2012")) {
									Starter.getFrame().correctTaxonomySelected = true;
									// CNI2012 repeats the exact href check and the namespace scan
									// with the years reversed, so here a declared 2011 in-gaap or
									// in-ca namespace is reported.
									if ((ref == null || !ref
											.equals(ToolConstants.SCHEMA_REFERENCE_LINK_CNI_2012))) {
										Starter.getFrame().correctTaxonomySelected = false;
										linkBaseModel
												.reportError("The value of xlink:href attribute in 'schemaRef' element must be ["
														+ ToolConstants.SCHEMA_REFERENCE_LINK_CNI_2012
														+ "]");
									}
									Set<String> UriSet = new HashSet<String>();
									UriSet.add("http://www.icai.org/xbrl/taxonomy/2012-03-31/in-ca");
									UriSet.add("http://www.icai.org/xbrl/taxonomy/2012-03-31/in-gaap");
									Set<String> UriSetCheck = new HashSet<String>();
									NodeList nl = Starter.model
											.getInstanceDoc()
											.getElementsByTagNameNS(
													"http://www.xbrl.org/2003/instance",
													"xbrl");
									for (int i = 0; i < nl.getLength(); i++) {
										Node node = nl.item(i);
										if (node instanceof Element) {
											Element ee = (Element) node;
											NamedNodeMap nodeMap = ee
													.getAttributes();
											for (int j = 0; j < nodeMap
													.getLength(); j++) {
												Node nd = nodeMap.item(j);
												if ((nd != null)
														&& (((Attr) nd).getOwnerElement() != null)
														&& ("xmlns".equals(nd
																.getPrefix()))) {
													UriSetCheck.add(nd.getNodeValue());
												}
											}
										}
									}
									if (UriSetCheck
											.contains("http://www.xbrl.org/in/2011-03-31/in-gaap")) {
										linkBaseModel.reportError("Namespace invalid{in-gaap}:must be a valid namespace as per taxonomy C&I 2012");
									}
									if (UriSetCheck
											.contains("http://www.xbrl.org/in/2011-03-31/in-ca")) {
										linkBaseModel.reportError("Namespace invalid{in-ca}:must be a valid namespace as per taxonomy C&I 2012");
									}
								}
							}

						}
					}
				}

				baseObject.setContexts(linkBaseModel.getContextMap());
				baseObject.setInstanceURL(new URL(linkBaseModel
						.getInstanceDoc().getDocumentURI()));
			} catch (ValidationException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/*
		 * Check the sematic and error validations for the contents of the FOOT
		 * NOTE content to utilized by Consuming Applications
		 */
		for (Element elem : Starter.getPresentationProcessor()
				.getInstanceElementFootnoteMap().keySet()) {

			// Footnotes are keyed first by instance element and then by name; the checks below
			// iterate the footnotes from the separate validation map.
			HashMap<String, ArrayList<ResourceModel>> elemFootnoteMap = Starter
					.getPresentationProcessor()
					.getInstanceElementFootnoteMap().get(elem);

			/*
			 * for each arc we have multiple footnote with different labels
			 */
			for (String elemName : elemFootnoteMap.keySet()) {
				// The validation map must hold an entry for every element and name present in this
				// map, since its lists are iterated without a null check.
				HashMap<String, ArrayList<ResourceModel>> elemFootnoteMapForValidations = Starter
						.getPresentationProcessor()
						.getInstanceElementFootnoteMapForValidation().get(elem);

				ArrayList<ResourceModel> footnotes = elemFootnoteMapForValidations
						.get(elemName);

				for (ResourceModel resModel : footnotes) {
					try {
						// Only the first child is inspected: an element or namespaced node there
						// is reported, while a footnote that starts with text and holds markup
						// later passes this check. DOM text nodes have a null local name and
						// namespace, so plain text never triggers it.
						if (resModel.getResourceElement().getFirstChild() != null) {
							if (resModel.getResourceElement().getFirstChild()
									.getLocalName() != null
									|| resModel.getResourceElement()
											.getFirstChild().getNamespaceURI() != null) {

								linkBaseModel
										.reportError(" Footnote content at element '"
												+ elem.getLocalName()
												+ "' must have no element [children] defined [footnote label:"
												+ resModel.getLabel() + "]\n");
							}
						}

						// Footnote text gets the same HTML fragment validation as string items,
						// but findings are always reported as errors, never as warnings.
						String str = resModel.getResourceElement()
								.getTextContent();
						str = str.replaceAll("&", "&amp;");
						String drawing = "<!DOCTYPE div [<!ENTITY nbsp \"&#x20;\">]><div xmlns=\"http://www.welrono.gov.in/XBRL/HTML\">"
								+ str + "</div>";

						ByteArrayInputStream binDrawing = new ByteArrayInputStream(
								drawing.getBytes("UTF8"));
						errorHandler.clean();
						validator.validate(new StreamSource(binDrawing));
						StringBuilder sb = new StringBuilder();
						for (String error : errorHandler.getExceptions()) {
							sb.append(error).append(';');
							if (sb.length() > 10000) {
								break;
							}

						}
						if (sb.length() > 0) {
							linkBaseModel
									.reportError(" Footnote content at element '"
											+ elem.getLocalName()
											+ "' has the following errors [footnote label:"
											+ resModel.getLabel() + "]: " + sb);
						}
					} catch (Exception ex) {
						// reportError can itself throw ValidationException, so it gets its own try
						// inside the handler.
						try {

							linkBaseModel
									.reportError(" Footnote content at element '"
											+ elem.getLocalName()
											+ "' has the following errors [footnote label:"
											+ resModel.getLabel()
											+ "]: "
											+ ex.getMessage());
						} catch (ValidationException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		System.out.println("Base object created"
				+ baseObject
				+ "name:"
				+ baseObject.getItems().get(
						"NameOfCompany"));
		
	}

	/**
	 * For every unit-context group of a tuple declaration, adds one XBRLTupleModel per non-nil
	 * tuple fact to baseObject's list under the fact's local name, creating the list on first use,
	 * and builds each fact's nested content.
	 */
	private static void processTuplesPopulateChildren(
			HashMap<UnitContextPair, ArrayList<Element>> allElementsForUID,
			XSElementDecl elementDecl, TupleModel tupleDecl) {
		for (UnitContextPair uc : allElementsForUID.keySet()) {
			ArrayList<Element> allElementsForUnitContext = allElementsForUID
					.get(uc);
			if (allElementsForUnitContext != null) {
				for (Element tupleElement : allElementsForUnitContext) {
					/*
					 * insert every instance of the tuple
					 */
					String nilFromAtt = tupleElement.getAttributeNS(
							"http://www.w3.org/2001/XMLSchema-instance", "nil");
					//if nil=true then ignore...
					if (nilFromAtt != null && nilFromAtt.length() > 0) {
						if (nilFromAtt.equals("true")) {
							continue;
						}
					}
					QName elementQName = new QName(
							tupleElement.getNamespaceURI(),
							tupleElement.getLocalName());

					ArrayList<XBRLTupleModel> tupleModels = baseObject
							.getTuples().get(elementQName.getLocalPart());
					if (tupleModels == null) {
						tupleModels = new ArrayList<XBRLTupleModel>();
						baseObject.getTuples().put(elementQName.getLocalPart(),
								tupleModels);
					}
					processTupleChildren(allElementsForUID, elementDecl,
							tupleDecl, uc, tupleElement, elementQName,
							tupleModels);
				}
			}
		}
	}

	/**
	 * Creates the model for one tuple fact, appends it to the given list before walking its
	 * children, and returns the fact's child nodes. Nested calls from loopInTuple pass the outer
	 * declaration and unit-context pair, so nested tuple models carry those values while their
	 * content model comes from the child tuple.
	 */
	private static NodeList processTupleChildren(
			HashMap<UnitContextPair, ArrayList<Element>> allElementsForUID,
			XSElementDecl elementDecl, TupleModel tupleDecl, UnitContextPair uc,
			Element tupleElement, QName elementQName,
			ArrayList<XBRLTupleModel> tupleModels) {
		XBRLTupleModel tupleModel = new XBRLTupleModel();
		tupleModel.setDeclaration(elementDecl);
		tupleModel.setElement(tupleElement);
		tupleModel.setElementName(elementQName);
		if (uc != null) {
			tupleModel.setContextModel(uc.getContext());
			tupleModel.setUnitModel(uc.getUnit());
		}
		tupleModels.add(tupleModel);

		NodeList tupleSubElems = tupleElement.getChildNodes();
		int numChild = tupleSubElems.getLength();

		loopInTuple(allElementsForUID, elementDecl, tupleDecl, tupleModel,
				tupleSubElems, numChild, uc, tupleElement, elementQName);
		return tupleSubElems;
	}

	/**
	 * Walks the direct element children of a tuple instance. Children not found in rootTuplesMap
	 * become items under subItems keyed by local name; a child tuple is walked in turn and kept
	 * under subTuples keyed by local name.
	 */
	private static void loopInTuple(
			HashMap<UnitContextPair, ArrayList<Element>> allElementsForUID,
			XSElementDecl elementDecl, TupleModel tupleDecl,
			XBRLTupleModel tupleModel, NodeList tupleSubElems, int numChild,
			UnitContextPair uc, Element tupleElement, QName elementQName) {
		// The NodeList is live, but numChild is read once before the loop; text, comment and other
		// non-element children are skipped.
		for (int i = 0; i < numChild; i++) {
			Node child = tupleSubElems.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				Element tupleChildElement = (Element) child;
				QName tupleSubQName = new QName(
						tupleChildElement.getNamespaceURI(),
						tupleChildElement.getLocalName());
				TupleModel childTuple = rootTuplesMap.get(tupleSubQName);
				if (childTuple == null) { // its not a subtuple
					XSElementDecl subTupleDecl = null;

					// The last particle matching both namespace and local name gives the
					// declaration; with no match the item model's declaration stays null.
					for (XSParticleDecl partDecl : tupleDecl.getItems()) { //find declaration
						if (partDecl.fValue != null) {
							if (partDecl.fValue.getNamespace().equals(
									tupleSubQName.getNamespaceURI())
									&& partDecl.fValue.getName().equals(
											tupleSubQName.getLocalPart())) {
								subTupleDecl = (XSElementDecl) partDecl.fValue;
							}
						}
					}

					XBRLItemModel itemModel = new XBRLItemModel();
					// Tuple children take their context from baseObject's context map and their
					// unit from linkBaseModel's unit map by attribute value; DOM getAttribute
					// returns an empty string for a missing attribute, and that string is used as
					// the lookup key. The text is stored as is, without the trimming done for
					// top-level items.
					itemModel.setContextModel(baseObject.getContexts().get(
							tupleChildElement.getAttribute("contextRef")));
					itemModel
							.setElement(tupleChildElement);
					itemModel.setElementName(tupleSubQName);
					itemModel.setUnitModel(linkBaseModel.getUnitModelMap().get(
							tupleChildElement.getAttribute("unitRef")));
					itemModel.setElementValue(tupleChildElement
							.getTextContent());
					itemModel.setDeclaration(subTupleDecl);

					ArrayList<XBRLItemModel> subItemsForQName = tupleModel
							.getSubItems().get(tupleSubQName.getLocalPart());
					if (subItemsForQName == null) {
						subItemsForQName = new ArrayList<XBRLItemModel>();
						tupleModel.getSubItems().put(
								tupleSubQName.getLocalPart(), subItemsForQName);
					}
					subItemsForQName.add(itemModel);
				} else {

					// The child tuple is built from its own element and content model; instances
					// of the same child tuple are kept together under its local name.
					ArrayList<XBRLTupleModel> tupleModels = tupleModel
							.getSubTuples().get(tupleSubQName.getLocalPart());
					if (tupleModels == null) {
						tupleModels = new ArrayList<XBRLTupleModel>();
						tupleModel.getSubTuples().put(
								tupleSubQName.getLocalPart(), tupleModels);
					}
					processTupleChildren(allElementsForUID, elementDecl,
							childTuple, uc, tupleChildElement, tupleSubQName,
							tupleModels);

				}
			}
		}
	}

	/**
	 * Picks the rule and custom-method resources for the selected taxonomy; for an unrecognised
	 * taxonomy or a missing resource it returns before any rule runs. The same taxonomy then
	 * selects a line-based validation file whose expressions return messages rather than booleans.
	 */
	public static void checkBusinessRules() {
		InputStream input = null;
		InputStream methodsInput = null;
		if (Starter.selectedTaxonomy.trim().equalsIgnoreCase(
				"CNI2011".trim())) {
			input = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/businessRules.properties");

			methodsInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customMethods.properties");

		}
		else if((Starter.selectedTaxonomy.trim().equalsIgnoreCase("CAR2012".trim())) || (Starter.selectedTaxonomy.trim().equalsIgnoreCase("COM2012")))
		{
			input = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/businessRulesForCostAudit.properties");

			methodsInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customMethodsForCostAudit.properties");
		}else if(Starter.selectedTaxonomy.trim().equalsIgnoreCase("CAR2015".trim())) {
			input = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/businessRulesForCostAudit2015.properties");

			methodsInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customMethodsForCostAudit.properties");
		}else if(Starter.selectedTaxonomy.trim().equalsIgnoreCase("CAR2019".trim())) {
			input = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/businessRulesForCostAudit2019.properties");

			methodsInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customMethodsForCostAudit2019.properties");
		}
		else if(Starter.selectedTaxonomy.trim().equalsIgnoreCase("CNI2012".trim())) {
			input = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/businessRulesForCNI2012.properties");

			methodsInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customMethodsForCNI2012.properties");
		}

		if (input == null) {
			return;
		}
		if (methodsInput == null) {
			return;
		}
		/*
		 * Properties file has key = expression and value = message reported
		 * when the expression evaluates to false
		 */
		Properties rules = new Properties();

		Properties customMethods = new Properties();

		try {
			rules.load(input);
			customMethods.load(methodsInput);

			// Custom methods are loaded into the shared parser before any rule is evaluated so
			// that rule expressions can call them.
			exParser.loadMethodDefinitions(customMethods);
			for (Object expression : rules.keySet()) {
				try {
					DebugUtils.sysout(expression);
					String message = rules.getProperty((String) expression);
					// TRUE reports nothing; a null or non-Boolean result throws inside this try
					// and is only printed. Properties keys come back in hash order, so rules run
					// in no defined order.
					Boolean result = (Boolean) exParser.evaluateExpression(
							baseObject, (String) expression);
					if (result.equals(Boolean.FALSE)) {
						linkBaseModel.reportError(exParser.evaluateMessageString( message,
								baseObject));
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// Both streams are closed only when loading and evaluation finish without an exception
			// reaching the outer catch.
			input.close();
			methodsInput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		/*
		 * Custom rules
		 */
		InputStream customValidationInput = null;
		InputStream progressStream = null;
		
		System.out.println("Starter.selectedTaxonomy = "+Starter.selectedTaxonomy.trim());
		
		if (Starter.selectedTaxonomy.trim().equalsIgnoreCase("CNI2011".trim())) {
			customValidationInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidations.txt");

			// A second stream over the same resource is consumed by FileCountLine to get the line
			// count for the progress bar, leaving the reader's stream untouched.
			progressStream = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidations.txt");

		}
		if((Starter.selectedTaxonomy.trim().equalsIgnoreCase("CAR2012".trim())) || (Starter.selectedTaxonomy.trim().equalsIgnoreCase("COM2012")))
		{
			customValidationInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidationsForCostAudit.txt");

			progressStream = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidationsForCostAudit.txt");
		}
		else if(Starter.selectedTaxonomy.trim().equalsIgnoreCase("CAR2015".trim())) {
			customValidationInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidationsForCostAudit2015.txt");

			progressStream = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidationsForCostAudit2015.txt");
		}else if(Starter.selectedTaxonomy.trim().equalsIgnoreCase("CAR2019".trim())) {
			customValidationInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidationsForCostAudit2019.txt");

			progressStream = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidationsForCostAudit2019.txt");
		}
		else if(Starter.selectedTaxonomy.trim().equalsIgnoreCase("CNI2012".trim())) {
			customValidationInput = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidationsForCNI2012.txt");

			progressStream = BusinessValidator.class
					.getResourceAsStream("/in/gov/welrono/business/customValidationsForCNI2012.txt");
		}

		if (input == null) {
			return;
		}
		if (methodsInput == null) {
			return;
		}

		BufferedReader reader = new BufferedReader(new InputStreamReader(
				customValidationInput));
		int maxline = FileCountLine.getLine(progressStream);
		// A zero count becomes 1 so the ratio below stays finite.
		maxline = maxline == 0 ? 1 : maxline;

		float currentline = 0;
		while (true) {
			String line = null;
			try {
				line = reader.readLine();
				currentline++;
				float progress = (currentline / (float) maxline) * 50;
				Starter.getFrame().updateProgress(50 + (int) progress);
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}

			if (line == null) {
				break;
			}
			// Lines starting with # after trimming, and blank lines, are skipped but still counted
			// for progress.
			if (line.trim().startsWith("#")) {
				continue;
			}
			if (line.trim().length() <= 0) {
				continue;
			}
			try {
				System.out.println(line + "  %  "+System.currentTimeMillis());
				// Each line is an expression whose result is the message to report, or null when
				// the check passes; only ParsingException and ValidationException are caught here,
				// so any other exception, such as one from a non-String result, ends the method.
				String message = (String) exParser.evaluateExpression(
						BusinessValidator.baseObject, line);
				System.out.println("message = "+message);
				if (message != null) {
					linkBaseModel.reportError(message);
				}
			} catch (ParsingException e) {
				e.printStackTrace();
			} catch (ValidationException e) {
				e.printStackTrace();
			}

		}
	}

	public static void generateBaseObjectAfterFormula() {
		

		
		for(Formulae formulae : LinkBaseModel.formulaList){
			
		}
	}

	/*
	 * Resolves the numeric value of an instance element; registered with the
	 * expression parser as "evaluateNumericValue" and "num"
	 */
	public static Double evaluateNumericValue(Element element)
			throws ValidationException {
		// Rule expressions reach this through the two parser names; linkBaseModel must already be
		// set, and the value comes from its own value lookup for the element.
		return linkBaseModel.getValueForElement(linkBaseModel.getValImpl(),
				element);
	}

	public static TaxonomyDto getTaxonomyDto() {
		return taxonomyDto;
	}

	public static void setTaxonomyDto(TaxonomyDto taxonomyDto) {
		BusinessValidator.taxonomyDto = taxonomyDto;
	}

	/**
	 * Empties the per-document collections held by the current baseObject and the static
	 * applicable map, then the tuple indexes, so processTuplesDetails starts fresh. The schema
	 * factory, error handler and validator are rebuilt from the bundled HTML schema, and a
	 * NullPointerException during that rebuild is swallowed. Contexts, context items and
	 * linkBaseModel are left as they are.
	 */
	public static void clear() {
		if(baseObject != null){
			if (baseObject.getItems() != null) {
				baseObject.getItems().clear();
			}
			if (baseObject.getTuples() != null) {
				baseObject.getTuples().clear();
			}
			baseObject.setContentOfReport(null);
			baseObject.getRoleNameItemMap().clear();
			baseObject.getRoleNameTupleMap().clear();
			// This map is static on BaseBusinessObject, so the new object made in createDataModel
			// does not reset it; this line empties it.
			BaseBusinessObject.getApplicableMap().clear();
		}
		if (rootTuples != null) {
			rootTuples.clear();
		}
		if (rootTuplesMap != null) {
			rootTuplesMap.clear();
		}
		try{
			taxonomySchemaFactory = new XMLSchemaFactory();
			errorHandler = new SchemaErrorHandler();
			taxonomySchemaFactory.setErrorHandler(errorHandler);
			Schema taxonomySchema = null;
			try {
				taxonomySchema = taxonomySchemaFactory
						.newSchema(new StreamSource(
								HTMLTester.class
										.getResourceAsStream("/in/gov/welrono/resources/compliantHTML.xsd")));
			} catch (SAXException e) {
				e.printStackTrace();
			}
			validator = (ValidatorImpl) taxonomySchema.newValidator();
			validator.setErrorHandler(errorHandler);
		}catch(NullPointerException d){
			
		}

		// Requests garbage collection and then pauses the calling thread for 200 milliseconds
		// before returning.
		System.gc();
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
