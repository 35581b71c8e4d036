package com.welrono.xbrl;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSParticleDecl;
import com.tcs.xbrl.org.apache.xerces.impl.xs.traversers.XSDElementTraverser;
import com.tcs.xbrl.org.apache.xerces.jaxp.validation.ValidatorImpl;
import com.tcs.xbrl.org.apache.xerces.jaxp.validation.XMLSchemaFactory;
import com.welrono.xbrl.calculation.CalculationErrorMessage;
import com.welrono.xbrl.dimension.ContextModel;
import com.welrono.xbrl.dimension.ViewDomainMember;
import com.welrono.xbrl.formulae.Formulae;
import com.welrono.xbrl.light.TaxonomyParser;
import com.welrono.xbrl.xml.SchemaErrorHandler;

import java.io.File;
import java.io.StringReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.apache.xerces.dom.DOMInputImpl;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.InputSource;

/**
 * The loaded taxonomy set (DTS) and instance: declarations, arcs routed to the processors,
 * contexts, units and facts, and every validation message reported. Documents are read from local
 * files only: every absolute URL goes through the TaxonomyParser's locationAbstractionMap and a
 * namespace without location through its namespaceLocationMap.
 */
public class LinkBaseModel {

	public static final String XS_NS = "http://www.w3.org/2001/XMLSchema";
	public static final String XBRLI_NS = "http://www.xbrl.org/2003/instance";
	public static final String LINK_NS = "http://www.xbrl.org/2003/linkbase";
	public static final String XLINK_NS = "http://www.w3.org/1999/xlink";
	public static final String XBRLDI_NS = "http://xbrl.org/2006/xbrldi";
	public static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
	private static final QName TUPLE = new QName(XBRLI_NS, "tuple");

	public static ArrayList<Formulae> formulaList = new ArrayList<Formulae>();
	public static Document instanceDoc2015;

	private List<LinkSpecificProcessor> processors = new ArrayList<LinkSpecificProcessor>();
	private List<String> errors = new ArrayList<String>();

	private TaxonomyParser parser;
	private DocumentBuilder builder;
	// local URL -> document of the DTS, in discovery order
	private Map<String, Document> dtsDocuments = new LinkedHashMap<String, Document>();
	private Map<String, String> targetNamespaces = new LinkedHashMap<String, String>();
	private Map<String, Map<String, Element>> idIndex = new HashMap<String, Map<String, Element>>();
	private Map<String, String> docNames = new HashMap<String, String>();
	private Set<String> unresolved = new HashSet<String>();
	private Set<QName> undeclared = new HashSet<QName>();

	private Document instanceDoc;
	private ValidatorImpl valImpl;
	private XMLSchemaFactory.XBRLSchema schema;
	private Map<String, XSElementDecl> elemUIDDeclMap = new LinkedHashMap<String, XSElementDecl>();
	private Map<String, Element> uidElementMap = new HashMap<String, Element>();
	private Map<Element, String> elementUIDs = new HashMap<Element, String>();
	private Map<XSElementDecl, String> declUIDs = new IdentityHashMap<XSElementDecl, String>();
	private Map<String, RoleTypeModel> roleURITypesMap = new LinkedHashMap<String, RoleTypeModel>();
	private HashMap<String, ContextModel> contextMap = new LinkedHashMap<String, ContextModel>();
	private Map<String, UnitModel> unitModelMap = new LinkedHashMap<String, UnitModel>();
	/**
	 * The map goes from concept UID to (context, unit) to instance elements, in document order.
	 */
	private Map<String, HashMap<UnitContextPair, ArrayList<Element>>> uidFactsMap = new HashMap<String, HashMap<UnitContextPair, ArrayList<Element>>>();
	private Map<XSElementDecl, TupleModel> tupleModels = new HashMap<XSElementDecl, TupleModel>();
	private Collection<QName> tupleMembers = new HashSet<QName>();

	/** Registers a processor; its arcs are routed to it by its containing link element. */
	public void addProcessor(LinkSpecificProcessor p) {
		// Registration order is the order of the processor callbacks in load.
		processors.add(p);
		if (p instanceof LinkSpecificProcessorHelper) {
			((LinkSpecificProcessorHelper) p).linkBaseModel = this;
		}
	}

	/**
	 * Loads the instance at instanceURL (a URL or a file path) and its taxonomy set, validates the
	 * instance and drives the processors. Faults are reported through reportError; an instance that
	 * cannot be read throws ValidationException.
	 */
	public void load(String instanceURL, TaxonomyParser parser) throws ValidationException {
		this.parser = parser;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			builder = dbf.newDocumentBuilder();
			// Every external entity resolves to empty input, so no DTD or entity is read from the
			// network or from disk.
			builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		} catch (Exception e) {
			throw new ValidationException("Cannot create an XML parser: " + e.getMessage());
		}
		String instanceLocation = toURL(instanceURL);
		instanceDoc = parse(instanceLocation);
		if (instanceDoc == null) {
			// nothing to validate: the caller must not go on with the rules
			throw new ValidationException("The instance document " + instanceURL + " cannot be read");
		}
		instanceDoc.setDocumentURI(instanceLocation);
		// This static field is shared by all models; each load overwrites it.
		instanceDoc2015 = instanceDoc;

		// Discovery must fill targetNamespaces before compileSchemas. Declarations need the
		// compiled schema, and processors are initialised only after all arcs have been routed to
		// them.
		discoverFromInstance(instanceLocation);
		compileSchemas();
		readDeclarations();
		readLinkbases();
		for (LinkSpecificProcessor p : processors) {
			p.initTaxonomySet();
		}
		for (LinkSpecificProcessor p : processors) {
			p.afterInitTaxonomySet();
		}

		for (LinkSpecificProcessor p : processors) {
			p.clearInstanceMap();
		}
		// Validation must run before readFacts, because declarationOf reads the validator's
		// element map. Contexts and units must be read before facts so that addFact can look them
		// up.
		validateInstance();
		readContexts();
		readUnits();
		readFacts();
		for (LinkSpecificProcessor p : processors) {
			p.startProcessing(instanceDoc);
		}
	}

	// ------------------------------------------------------------------ locations and parsing

	private static String toURL(String location) {
		try {
			URI uri = new URI(location);
			// A scheme of one letter is taken as a drive letter, so "C:/data/a.xml" is read as a
			// file path rather than a URL with scheme "C".
			if (uri.getScheme() != null && uri.getScheme().length() > 1) {
				return uri.toString();
			}
		} catch (Exception e) {
			// a plain file path
		}
		return new File(location).getAbsoluteFile().toURI().toString();
	}

	private static String resolve(String base, String href) {
		try {
			if (base == null) {
				// With no base, the href is only trimmed and normalized, e.g. "a/../b.xsd" becomes
				// "b.xsd".
				return new URI(href.trim()).normalize().toString();
			}
			return new URI(base).resolve(new URI(href.trim())).normalize().toString();
		} catch (Exception e) {
			// A string that does not parse as a URI is returned unchanged, untrimmed.
			return href;
		}
	}

	/** The local URL of an absolute URL, or null (and one report) when there is none. */
	private String localLocation(String absolute) throws ValidationException {
		// The mapping is checked before the "file:" test, so a mapped file URL is redirected as
		// well.
		String mapped = parser.locationAbstractionMap.get(absolute);
		if (mapped != null) {
			return resolve(null, mapped);
		}
		if (absolute.startsWith("file:")) {
			return absolute;
		}
		// The set makes each missing URL reported only once.
		if (unresolved.add(absolute)) {
			reportError("No local copy of " + absolute + " (documents are not fetched from the network)");
		}
		return null;
	}

	private Document parse(String localURL) {
		try {
			Document doc = builder.parse(localURL);
			doc.setDocumentURI(localURL);
			return doc;
		} catch (Exception e) {
			return null;
		}
	}

	// ------------------------------------------------------------------ DTS discovery

	private void discoverFromInstance(String instanceLocation) throws ValidationException {
		Element root = instanceDoc.getDocumentElement();
		boolean schemaRefFound = false;
		for (Element e : children(root)) {
			if (LINK_NS.equals(e.getNamespaceURI()) && ("schemaRef".equals(e.getLocalName())
					|| "linkbaseRef".equals(e.getLocalName()) || "roleRef".equals(e.getLocalName())
					|| "arcroleRef".equals(e.getLocalName()))) {
				// All four reference kinds are followed, but only schemaRef satisfies the check
				// below.
				schemaRefFound |= "schemaRef".equals(e.getLocalName());
				discoverHref(instanceLocation, e.getAttributeNS(XLINK_NS, "href"), null);
			}
		}
		if (!schemaRefFound) {
			reportError("The instance has no link:schemaRef");
		}
		// the standard schemas of the namespaces the instance uses, when the DTS lacks them
		for (String ns : new String[] { XBRLI_NS, LINK_NS }) {
			// The standard schema is added only when no discovered schema already has that target
			// namespace.
			if (!targetNamespaces.containsValue(ns) && parser.namespaceLocationMap.containsKey(ns)) {
				discover(resolve(null, parser.namespaceLocationMap.get(ns)), null);
			}
		}
	}

	private void discoverHref(String base, String href, String chameleonNamespace) throws ValidationException {
		if (href == null || href.trim().isEmpty()) {
			return;
		}
		String absolute = resolve(base, href);
		// The fragment is dropped so that "a.xsd#x" and "a.xsd" share one DTS entry.
		int hash = absolute.indexOf('#');
		if (hash >= 0) {
			absolute = absolute.substring(0, hash);
		}
		if (absolute.isEmpty()) {
			return;
		}
		String local = localLocation(absolute);
		if (local != null) {
			discover(local, chameleonNamespace);
		}
	}

	private void discover(String localURL, String chameleonNamespace) throws ValidationException {
		// The key is kept even for an unreadable document (with a null value), so each URL is
		// parsed and reported once, and import or include cycles end.
		if (dtsDocuments.containsKey(localURL)) {
			return;
		}
		Document doc = parse(localURL);
		if (doc == null) {
			dtsDocuments.put(localURL, null);
			reportError("The taxonomy document " + localURL + " cannot be read");
			return;
		}
		dtsDocuments.put(localURL, doc);
		Element root = doc.getDocumentElement();
		Map<String, Element> ids = new HashMap<String, Element>();
		indexIds(root, ids);
		idIndex.put(localURL, ids);
		if (XS_NS.equals(root.getNamespaceURI()) && "schema".equals(root.getLocalName())) {
			// A schema without a targetNamespace takes the namespace of the schema that included
			// it. A schema reached by other means with neither stays null.
			String tns = root.hasAttribute("targetNamespace") ? root.getAttribute("targetNamespace") : chameleonNamespace;
			targetNamespaces.put(localURL, tns);
			for (Element e : children(root)) {
				if (!XS_NS.equals(e.getNamespaceURI())) {
					continue;
				}
				if ("import".equals(e.getLocalName())) {
					if (e.hasAttribute("schemaLocation")) {
						discoverHref(localURL, e.getAttribute("schemaLocation"), null);
					} else if (parser.namespaceLocationMap.containsKey(e.getAttribute("namespace"))) {
						discover(resolve(null, parser.namespaceLocationMap.get(e.getAttribute("namespace"))), null);
					} else {
						reportError("No local schema for the namespace " + e.getAttribute("namespace") + " imported by " + localURL);
					}
				} else if ("include".equals(e.getLocalName()) || "redefine".equals(e.getLocalName())) {
					discoverHref(localURL, e.getAttribute("schemaLocation"), tns);
				}
			}
			// This searches the whole tree, so linkbaseRefs inside annotations are found at any
			// depth.
			NodeList refs = root.getElementsByTagNameNS(LINK_NS, "linkbaseRef");
			for (int i = 0; i < refs.getLength(); i++) {
				discoverHref(localURL, ((Element) refs.item(i)).getAttributeNS(XLINK_NS, "href"), null);
			}
		} else if (LINK_NS.equals(root.getNamespaceURI()) && "linkbase".equals(root.getLocalName())) {
			for (Element link : children(root)) {
				String type = link.getAttributeNS(XLINK_NS, "type");
				if ("simple".equals(type)) {
					discoverHref(localURL, link.getAttributeNS(XLINK_NS, "href"), null);
				} else if ("extended".equals(type)) {
					for (Element e : children(link)) {
						if ("locator".equals(e.getAttributeNS(XLINK_NS, "type"))) {
							discoverHref(localURL, e.getAttributeNS(XLINK_NS, "href"), null);
						}
					}
				}
			}
		} else {
			reportError("The taxonomy document " + localURL + " is neither a schema nor a linkbase");
		}
	}

	private static void indexIds(Element e, Map<String, Element> ids) {
		if (e.hasAttribute("id")) {
			// A later duplicate id replaces the earlier one in the index.
			ids.put(e.getAttribute("id"), e);
		}
		for (Element c : children(e)) {
			indexIds(c, ids);
		}
	}

	/**
	 * Only direct element children are returned, in document order, as a separate list.
	 */
	private static List<Element> children(Element parent) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				list.add((Element) n);
			}
		}
		return list;
	}

	// ------------------------------------------------------------------ schemas and declarations

	private void compileSchemas() throws ValidationException {
		// With no schema discovered, schema stays null, and validation and declaration lookups are
		// skipped.
		if (targetNamespaces.isEmpty()) {
			return; // no taxonomy set: already reported, nothing to validate against
		}
		SchemaErrorHandler schemaErrors = new SchemaErrorHandler();
		XMLSchemaFactory factory = new XMLSchemaFactory();
		factory.setErrorHandler(schemaErrors);
		factory.setResourceResolver(new LocalResolver());
		List<Source> sources = new ArrayList<Source>();
		for (String url : targetNamespaces.keySet()) {
			sources.add(new StreamSource(url));
		}
		try {
			// All DTS schemas are compiled into one schema so references across them resolve.
			schema = (XMLSchemaFactory.XBRLSchema) factory.newSchema(sources.toArray(new Source[0]));
		} catch (Exception e) {
			// The failure is reported with the handler's messages; schema stays null.
			schemaErrors.getExceptions().add(e.getMessage());
		}
		for (String message : schemaErrors.getExceptions()) {
			reportError("Taxonomy schema error: " + message);
		}
	}

	private void readDeclarations() throws ValidationException {
		XSModel model = schema == null ? null : schema.getModel();
		for (Map.Entry<String, String> entry : targetNamespaces.entrySet()) {
			// Keys of targetNamespaces are only parsed schema documents, so this document is never
			// null.
			Element root = dtsDocuments.get(entry.getKey()).getDocumentElement();
			for (Element e : children(root)) {
				// Only top-level xs:element declarations become concepts.
				if (XS_NS.equals(e.getNamespaceURI()) && "element".equals(e.getLocalName())) {
					String uid = uidFor(e, entry.getKey());
					XSElementDeclaration decl = model == null ? null
							: model.getElementDeclaration(e.getAttribute("name"), entry.getValue());
					// Without a compiled declaration, the element keeps its UID but gets no map
					// entry.
					if (decl != null) {
						XSElementDecl d = schema.getDeclaration(decl);
						elemUIDDeclMap.put(uid, d);
						declUIDs.put(d, uid);
					}
				} else if (XS_NS.equals(e.getNamespaceURI()) && "annotation".equals(e.getLocalName())) {
					NodeList roleTypes = e.getElementsByTagNameNS(LINK_NS, "roleType");
					for (int i = 0; i < roleTypes.getLength(); i++) {
						readRoleType((Element) roleTypes.item(i));
					}
				}
			}
		}
		for (XSElementDecl d : elemUIDDeclMap.values()) {
			// A tuple is a declaration in the xbrli:tuple substitution group with a complex type.
			if (XSDElementTraverser.isInSubstitutionGroup(d, TUPLE) && d.fType instanceof XSComplexTypeDefinition) {
				TupleModel tuple = new TupleModel(new QName(d.fTargetNamespace, d.fName));
				XSParticle particle = ((XSComplexTypeDefinition) d.fType).getParticle();
				if (particle != null) {
					addParticles(tuple, particle.getTerm());
				}
				tupleModels.put(d, tuple);
			}
		}
	}

	/**
	 * Nested model groups are walked recursively; a term that is neither a group nor an element
	 * adds nothing.
	 */
	private void addParticles(TupleModel tuple, XSTerm term) {
		if (term instanceof XSModelGroup) {
			XSObjectList particles = ((XSModelGroup) term).getParticles();
			for (int i = 0; i < particles.getLength(); i++) {
				XSParticle p = (XSParticle) particles.item(i);
				if (p.getTerm() instanceof XSElementDeclaration) {
					XSElementDecl d = schema.getDeclaration((XSElementDeclaration) p.getTerm());
					XSParticleDecl pd = new XSParticleDecl(d);
					if (XSDElementTraverser.isInSubstitutionGroup(d, TUPLE)) {
						tuple.getTuples().add(pd);
					} else {
						tuple.getItems().add(pd);
					}
					// Both items and nested tuples are recorded as members.
					tupleMembers.add(new QName(d.fTargetNamespace, d.fName));
				} else {
					addParticles(tuple, p.getTerm());
				}
			}
		}
	}

	private void readRoleType(Element roleType) {
		String definition = null;
		for (Element e : children(roleType)) {
			// When there are several definitions, the last one wins.
			if ("definition".equals(e.getLocalName())) {
				definition = e.getTextContent().trim();
			}
		}
		String roleURI = roleType.getAttribute("roleURI");
		// A repeated roleURI replaces the earlier entry.
		roleURITypesMap.put(roleURI, new RoleTypeModel(definition));
	}

	/** The UID of a DTS element: its document's name (or URL) and its id (or name or label). */
	private String uidFor(Element e, String docURL) {
		// The UID is cached per DOM element, so a declaration gets the same UID whether it is
		// first reached by readDeclarations or through a locator.
		String uid = elementUIDs.get(e);
		if (uid != null) {
			return uid;
		}
		// The first document to use a file name keeps the short form; another document with the
		// same file name uses its full URL. For example, ".../a/x.xsd" gives "x.xsd#c1", and a
		// later ".../b/x.xsd" gives its whole URL followed by "#c1".
		String name = docURL.substring(docURL.lastIndexOf('/') + 1);
		String owner = docNames.get(name);
		if (owner == null) {
			docNames.put(name, docURL);
		} else if (!owner.equals(docURL)) {
			name = docURL;
		}
		String local = e.getAttribute("id");
		if (local.isEmpty()) {
			// Unnamed resources end with the current map size, so two with the same label still
			// get distinct UIDs, e.g. "label(lbl)12" and "label(lbl)13".
			local = e.hasAttribute("name") ? e.getAttribute("name")
					: e.getLocalName() + "(" + e.getAttributeNS(XLINK_NS, "label") + ")" + elementUIDs.size();
		}
		uid = name + "#" + local;
		elementUIDs.put(e, uid);
		uidElementMap.put(uid, e);
		return uid;
	}

	// ------------------------------------------------------------------ linkbases

	private void readLinkbases() throws ValidationException {
		for (Map.Entry<String, Document> entry : dtsDocuments.entrySet()) {
			Document doc = entry.getValue();
			// Only documents whose root is in the linkbase namespace are read, and unreadable ones
			// are skipped.
			if (doc == null || !LINK_NS.equals(doc.getDocumentElement().getNamespaceURI())) {
				continue;
			}
			for (Element link : children(doc.getDocumentElement())) {
				if (!"extended".equals(link.getAttributeNS(XLINK_NS, "type"))) {
					continue;
				}
				LinkSpecificProcessorHelper target = null;
				// The loop does not stop at a match, so when several processors claim the same
				// link element, the last registered gets the arcs.
				for (LinkSpecificProcessor p : processors) {
					if (p instanceof LinkSpecificProcessorHelper && new QName(link.getNamespaceURI(), link.getLocalName())
							.equals(((LinkSpecificProcessorHelper) p).getContainingLinkElement())) {
						target = (LinkSpecificProcessorHelper) p;
					}
				}
				if (target != null) {
					readExtendedLink(entry.getKey(), link, target);
				}
			}
		}
	}

	private void readExtendedLink(String docURL, Element link, LinkSpecificProcessorHelper target) throws ValidationException {
		// xlink:label -> the UIDs it names, and the resource elements among them
		Map<String, List<String>> labels = new HashMap<String, List<String>>();
		Map<String, Element> resources = new HashMap<String, Element>();
		List<Element> arcs = new ArrayList<Element>();
		for (Element e : children(link)) {
			String type = e.getAttributeNS(XLINK_NS, "type");
			String label = e.getAttributeNS(XLINK_NS, "label");
			if ("locator".equals(type)) {
				Element located = locate(docURL, e.getAttributeNS(XLINK_NS, "href"));
				if (located != null) {
					// The UID uses the located element's own document URI, so it matches the UID
					// readDeclarations gave the same declaration.
					add(labels, label, uidFor(located, located.getOwnerDocument().getDocumentURI()));
				}
			} else if ("resource".equals(type)) {
				String uid = uidFor(e, docURL);
				add(labels, label, uid);
				resources.put(uid, e);
			} else if ("arc".equals(type)) {
				arcs.add(e);
			}
		}
		String role = link.getAttributeNS(XLINK_NS, "role");
		// The nesting is role, then arcrole, then from-UID, then targets. Links with the same role
		// in different documents merge into one map.
		HashMap<String, HashMap<String, ArrayList<ToDetails>>> arcRoleMap = target.linkToFromMaps.get(role);
		if (arcRoleMap == null) {
			arcRoleMap = new HashMap<String, HashMap<String, ArrayList<ToDetails>>>();
			target.linkToFromMaps.put(role, arcRoleMap);
		}
		for (Element arc : arcs) {
			List<String> froms = labels.get(arc.getAttributeNS(XLINK_NS, "from"));
			List<String> tos = labels.get(arc.getAttributeNS(XLINK_NS, "to"));
			// An arc naming an unknown label is reported and skipped; the remaining arcs are still
			// read.
			if (froms == null || tos == null) {
				reportError("The arc from " + arc.getAttributeNS(XLINK_NS, "from") + " to "
						+ arc.getAttributeNS(XLINK_NS, "to") + " in " + docURL + " names a missing label");
				continue;
			}
			String arcRole = arc.getAttributeNS(XLINK_NS, "arcrole");
			HashMap<String, ArrayList<ToDetails>> fromMap = arcRoleMap.get(arcRole);
			if (fromMap == null) {
				fromMap = new HashMap<String, ArrayList<ToDetails>>();
				arcRoleMap.put(arcRole, fromMap);
			}
			// A label shared by several elements yields every pair, e.g. 2 froms and 3 tos give 6
			// entries.
			for (String from : froms) {
				ArrayList<ToDetails> list = fromMap.get(from);
				if (list == null) {
					list = new ArrayList<ToDetails>();
					fromMap.put(from, list);
				}
				for (String to : tos) {
					// The resource is null when the target was reached through a locator.
					list.add(new ToDetails(to, arc, resources.get(to)));
				}
			}
		}
	}

	private static void add(Map<String, List<String>> labels, String label, String uid) {
		List<String> list = labels.get(label);
		if (list == null) {
			list = new ArrayList<String>();
			labels.put(label, list);
		}
		list.add(uid);
	}

	/** The element a locator's href points to (a shorthand id or element(id) pointer). */
	private Element locate(String docURL, String href) throws ValidationException {
		String absolute = resolve(docURL, href);
		int hash = absolute.indexOf('#');
		if (hash < 0) {
			reportError("The locator " + href + " in " + docURL + " has no fragment");
			return null;
		}
		String local = localLocation(absolute.substring(0, hash));
		String fragment = absolute.substring(hash + 1);
		// "element(c1)" becomes "c1"; pointers with a "/" are kept as they are.
		if (fragment.startsWith("element(") && fragment.endsWith(")") && !fragment.contains("/")) {
			fragment = fragment.substring(8, fragment.length() - 1);
		}
		Map<String, Element> ids = local == null ? null : idIndex.get(local);
		Element e = ids == null ? null : ids.get(fragment);
		// When local is null, localLocation has already reported it, so no second message is
		// given.
		if (e == null && local != null) {
			reportError("The locator " + href + " in " + docURL + " points to no element");
		}
		return e;
	}

	// ------------------------------------------------------------------ instance

	private void validateInstance() throws ValidationException {
		if (schema == null) {
			return;
		}
		SchemaErrorHandler messages = new SchemaErrorHandler();
		// The validator is kept because its element declaration map is later used by declarationOf
		// and getValueForElement.
		valImpl = schema.newValidator();
		valImpl.setErrorHandler(messages);
		valImpl.setResourceResolver(new LocalResolver());
		try {
			valImpl.validate(new DOMSource(instanceDoc));
		} catch (Exception e) {
			messages.getExceptions().add(e.getMessage());
		}
		for (String message : messages.getExceptions()) {
			reportError("Schema validation error: " + message);
		}
	}

	private void readContexts() throws ValidationException {
		for (Element e : children(instanceDoc.getDocumentElement())) {
			if (!XBRLI_NS.equals(e.getNamespaceURI()) || !"context".equals(e.getLocalName())) {
				continue;
			}
			ContextModel context = new ContextModel();
			context.setId(e.getAttribute("id"));
			context.setContextElement(e);
			// Segment and scenario dimensions go into one ViewScenario; a repeated dimension
			// overwrites the earlier one.
			ContextModel.ViewScenario scenario = new ContextModel.ViewScenario();
			for (Element part : children(e)) {
				if ("entity".equals(part.getLocalName())) {
					for (Element c : children(part)) {
						if ("identifier".equals(c.getLocalName())) {
							context.setEntity(new ContextModel.Entity(c.getAttribute("scheme"), c.getTextContent().trim()));
						} else if ("segment".equals(c.getLocalName())) {
							readDimensions(c, scenario);
						}
					}
				} else if ("period".equals(part.getLocalName())) {
					String start = null, end = null, instant = null;
					for (Element c : children(part)) {
						String date = c.getTextContent().trim();
						// Only the first 10 characters (yyyy-mm-dd) are kept, dropping any time
						// part.
						date = date.length() > 10 ? date.substring(0, 10) : date;
						if ("startDate".equals(c.getLocalName())) {
							start = date;
						} else if ("endDate".equals(c.getLocalName())) {
							end = date;
						} else if ("instant".equals(c.getLocalName())) {
							instant = date;
						}
					}
					context.setPeriod(new ContextModel.Period(start, end, instant));
				} else if ("scenario".equals(part.getLocalName())) {
					readDimensions(part, scenario);
				}
			}
			// viewScenario stays unset for a context without dimensions.
			if (!scenario.explicitDimension.isEmpty() || !scenario.typedDimension.isEmpty()) {
				context.viewScenario = scenario;
			}
			if (contextMap.containsKey(context.getId())) {
				reportError("The context id " + context.getId() + " is used more than once");
			}
			// When an id repeats, the later context replaces the earlier one after the report.
			contextMap.put(context.getId(), context);
		}
	}

	private void readDimensions(Element container, ContextModel.ViewScenario scenario) {
		for (Element member : children(container)) {
			if (!XBRLDI_NS.equals(member.getNamespaceURI())) {
				continue;
			}
			// Only local names are kept, so two dimensions with the same local name in different
			// namespaces share one key.
			String axis = qName(member, member.getAttribute("dimension")).getLocalPart();
			if ("explicitMember".equals(member.getLocalName())) {
				scenario.explicitDimension.put(axis, qName(member, member.getTextContent().trim()).getLocalPart());
			} else if ("typedMember".equals(member.getLocalName())) {
				ViewDomainMember value = new ViewDomainMember();
				for (Element domain : children(member)) {
					List<Element> parts = children(domain);
					// A leaf domain element is stored under its own name; otherwise each direct
					// child is stored, one level deep.
					if (parts.isEmpty()) {
						value.domainMembers.put(domain.getLocalName(), domain.getTextContent().trim());
					}
					for (Element p : parts) {
						value.domainMembers.put(p.getLocalName(), p.getTextContent().trim());
					}
				}
				scenario.typedDimension.put(axis, value);
			}
		}
	}

	private static QName qName(Element scope, String prefixed) {
		int colon = prefixed.indexOf(':');
		String prefix = colon < 0 ? null : prefixed.substring(0, colon);
		String ns = scope.lookupNamespaceURI(prefix);
		// With no prefix, the default namespace is used; an unbound prefix gives the empty
		// namespace.
		return new QName(ns == null ? "" : ns, prefixed.substring(colon + 1));
	}

	private void readUnits() {
		for (Element e : children(instanceDoc.getDocumentElement())) {
			if (!XBRLI_NS.equals(e.getNamespaceURI()) || !"unit".equals(e.getLocalName())) {
				continue;
			}
			UnitModel unit = new UnitModel(e.getAttribute("id"));
			for (Element c : children(e)) {
				if ("measure".equals(c.getLocalName())) {
					unit.getMeasures().add(qName(c, c.getTextContent().trim()));
				} else if ("divide".equals(c.getLocalName())) {
					for (Element part : children(c)) {
						// Any divide child other than unitDenominator fills the numerator list.
						List<QName> target = "unitDenominator".equals(part.getLocalName()) ? unit.getDenominatorMeasures() : unit.getMeasures();
						for (Element m : children(part)) {
							target.add(qName(m, m.getTextContent().trim()));
						}
					}
				}
			}
			// A repeated unit id overwrites the earlier one without a report.
			unitModelMap.put(unit.getId(), unit);
		}
	}

	private void readFacts() throws ValidationException {
		// Every other top-level child, including schemaRef, goes to addFact; link elements are
		// dropped there without a report.
		for (Element e : children(instanceDoc.getDocumentElement())) {
			if (XBRLI_NS.equals(e.getNamespaceURI())
					&& ("context".equals(e.getLocalName()) || "unit".equals(e.getLocalName()))) {
				continue;
			}
			addFact(e);
		}
	}

	private void addFact(Element fact) throws ValidationException {
		XSElementDecl decl = declarationOf(fact);
		String uid = decl == null ? null : declUIDs.get(decl);
		if (uid == null) {
			// once per element name, and not at all when the taxonomy set could not be loaded
			if (schema != null && !LINK_NS.equals(fact.getNamespaceURI())
					&& undeclared.add(new QName(fact.getNamespaceURI(), fact.getLocalName()))) {
				reportError("No concept of the taxonomy declares the element {" + fact.getNamespaceURI() + "}" + fact.getLocalName());
			}
			return;
		}
		String contextRef = fact.hasAttribute("contextRef") ? fact.getAttribute("contextRef") : null;
		String unitRef = fact.hasAttribute("unitRef") ? fact.getAttribute("unitRef") : null;
		ContextModel context = contextRef == null ? null : contextMap.get(contextRef);
		UnitModel unit = unitRef == null ? null : unitModelMap.get(unitRef);
		if (contextRef != null && context == null) {
			reportError("The fact " + fact.getLocalName() + " refers to the missing context " + contextRef);
		}
		if (unitRef != null && unit == null) {
			reportError("The fact " + fact.getLocalName() + " refers to the missing unit " + unitRef);
		}
		HashMap<UnitContextPair, ArrayList<Element>> facts = uidFactsMap.get(uid);
		if (facts == null) {
			facts = new HashMap<UnitContextPair, ArrayList<Element>>();
			uidFactsMap.put(uid, facts);
		}
		// The key also holds contextRef, so facts whose context is missing are still grouped by
		// it.
		UnitContextPair key = new UnitContextPair(contextRef, context, unit);
		ArrayList<Element> list = facts.get(key);
		if (list == null) {
			list = new ArrayList<Element>();
			facts.put(key, list);
		}
		list.add(fact);
		// Children of a tuple are registered as facts too, recursively.
		if (XSDElementTraverser.isInSubstitutionGroup(decl, TUPLE)) {
			for (Element child : children(fact)) {
				addFact(child);
			}
		}
	}

	private XSElementDecl declarationOf(Element fact) {
		// The validator's map comes first; the global declaration is looked up by name when
		// validation did not run or the fact is not in the map.
		XSElementDecl decl = valImpl == null ? null : valImpl.getElementDeclMap().get(fact);
		if (decl == null && schema != null) {
			decl = schema.getDeclaration(schema.getModel().getElementDeclaration(fact.getLocalName(), fact.getNamespaceURI()));
		}
		return decl;
	}

	// ------------------------------------------------------------------ errors

	/** Every message reported so far, in order. */
	public List<String> getErrors() {
		return errors;
	}

	public void reportError(String msg) throws ValidationException {
		System.out.println(msg);
		errors.add(msg);
	}

	public void reportError(CalculationErrorMessage m) throws ValidationException {
		reportError(m.toString());
	}

	// ------------------------------------------------------------------ queries

	public Document getInstanceDoc() {
		return instanceDoc;
	}

	public Map<String, XSElementDecl> getElemUIDDeclMap() {
		return elemUIDDeclMap;
	}

	/** The DOM element (schema xs:element or linkbase resource) a UID names, or null. */
	public Element getXSDElementForUniqueID(String uid) {
		return uidElementMap.get(uid);
	}

	/** The instance elements of the concept, per (context, unit); never null. */
	public HashMap<UnitContextPair, ArrayList<Element>> getElementsForXSDElementUniqueID(String uid) throws ValidationException {
		HashMap<UnitContextPair, ArrayList<Element>> facts = uidFactsMap.get(uid);
		return facts == null ? new HashMap<UnitContextPair, ArrayList<Element>>() : facts;
	}

	/** The numeric value of a fact, or null when it is not numeric, nil or empty. */
	public Double getValueForElement(ValidatorImpl v, Element fact) throws ValidationException {
		XSElementDecl decl = v == null ? null : v.getElementDeclMap().get(fact);
		if (decl == null) {
			decl = declarationOf(fact);
		}
		if (decl == null || !isNumeric(decl) || "true".equals(fact.getAttributeNS(XSI_NS, "nil"))) {
			return null;
		}
		try {
			// A value that fails to parse gives null instead of an exception.
			return new NonFractionNumericTypeHandler().getValue(fact);
		} catch (ValidationException e) {
			return null;
		}
	}

	private static boolean isNumeric(XSElementDecl decl) {
		return XSDElementTraverser.isOfType(decl.fType, new QName(XS_NS, "decimal"))
				|| XSDElementTraverser.isOfType(decl.fType, new QName(XS_NS, "float"))
				|| XSDElementTraverser.isOfType(decl.fType, new QName(XS_NS, "double"));
	}

	public ValidatorImpl getValImpl() {
		return valImpl;
	}

	/**
	 * For each fact of fromUID, the facts of the tos concepts with the same parent, an equivalent
	 * context and an equal unit, each with its arc weight.
	 */
	public HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>> getFromToMap(String fromUID, List<ToDetails> tos) throws ValidationException {
		HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>> result = new HashMap<Element, ArrayList<ToElementsWithWeightAndOrder>>();
		HashMap<UnitContextPair, ArrayList<Element>> fromFacts = getElementsForXSDElementUniqueID(fromUID);
		for (Map.Entry<UnitContextPair, ArrayList<Element>> from : fromFacts.entrySet()) {
			for (Element fromFact : from.getValue()) {
				ArrayList<ToElementsWithWeightAndOrder> children = new ArrayList<ToElementsWithWeightAndOrder>();
				for (ToDetails to : tos) {
					for (Map.Entry<UnitContextPair, ArrayList<Element>> toGroup : getElementsForXSDElementUniqueID(to.getToElementUniqueName()).entrySet()) {
						// Facts are paired only when both the context and the unit match.
						if (!sameContextAndUnit(from.getKey(), toGroup.getKey())) {
							continue;
						}
						for (Element toFact : toGroup.getValue()) {
							// Only siblings are paired, i.e. facts in the same tuple or both at
							// top level.
							if (toFact.getParentNode() == fromFact.getParentNode()) {
								children.add(new ToElementsWithWeightAndOrder(toFact, to.getWeight()));
							}
						}
					}
				}
				// A from-fact with no matches still maps to an empty list.
				result.put(fromFact, children);
			}
		}
		return result;
	}

	private static boolean sameContextAndUnit(UnitContextPair a, UnitContextPair b) {
		// A null context or unit matches only null; the same object matches without calling
		// equivalent.
		boolean context = a.getContext() == null ? b.getContext() == null
				: a.getContext() == b.getContext() || a.getContext().equivalent(b.getContext());
		boolean unit = a.getUnit() == null ? b.getUnit() == null
				: a.getUnit() == b.getUnit() || a.getUnit().equivalent(b.getUnit());
		return context && unit;
	}

	public Map<String, RoleTypeModel> getRoleURITypesMap() {
		return roleURITypesMap;
	}

	public HashMap<String, ContextModel> getContextMap() {
		return contextMap;
	}

	public Map<String, UnitModel> getUnitModelMap() {
		return unitModelMap;
	}

	/** The content model of a tuple declaration, or null when d is not a tuple. */
	public TupleModel getTupleDetails(XSElementDecl d) {
		return tupleModels.get(d);
	}

	/** The QNames of the elements that tuple content models hold. */
	public Collection<QName> getTupleMembers() {
		return tupleMembers;
	}

	// ------------------------------------------------------------------ helpers

	/** Resolves schema references to local files; anything else gets an empty document. */
	private class LocalResolver implements LSResourceResolver {
		public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId, String baseURI) {
			String local = null;
			try {
				if (systemId != null) {
					local = localLocation(resolve(baseURI, systemId));
				}
				// The systemId is tried first, then the namespace map for namespace-only imports.
				if (local == null && namespaceURI != null && parser.namespaceLocationMap.containsKey(namespaceURI)) {
					local = resolve(null, parser.namespaceLocationMap.get(namespaceURI));
				}
			} catch (ValidationException e) {
				// LSResourceResolver cannot throw checked exceptions, so a failure counts as
				// unresolved.
				local = null;
			}
			if (local != null) {
				return new DOMInputImpl(publicId, local, baseURI);
			}
			// Empty input keeps the parser from reading anything outside the local copies.
			DOMInputImpl empty = new DOMInputImpl(publicId, systemId, baseURI);
			empty.setStringData("");
			return empty;
		}
	}
}
