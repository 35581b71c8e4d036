package com.welrono.xbrl.dimension;

import com.welrono.xbrl.LinkSpecificProcessor;
import com.welrono.xbrl.LinkSpecificProcessorHelper;
import com.welrono.xbrl.ToDetails;
import com.welrono.xbrl.UnitContextPair;
import com.welrono.xbrl.ValidationException;
import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds the dimensional model (XBRL Dimensions 1.0) from the definitionLink arcs of the taxonomy
 * set: the hypercubes of each primary item per link role, with their dimensions and domain trees,
 * and checks the contexts of the instance facts against them.
 */
public class DefinitionLinkSpecificProcessor extends LinkSpecificProcessorHelper implements
		LinkSpecificProcessor, Serializable {

	private static final String ARCROLE = "http://xbrl.org/int/dim/arcrole/";
	private static final String ALL = ARCROLE + "all";
	private static final String NOT_ALL = ARCROLE + "notAll";
	private static final String HYPERCUBE_DIMENSION = ARCROLE + "hypercube-dimension";
	private static final String DIMENSION_DOMAIN = ARCROLE + "dimension-domain";
	private static final String DOMAIN_MEMBER = ARCROLE + "domain-member";
	private static final String DIMENSION_DEFAULT = ARCROLE + "dimension-default";
	private static final String XBRLDT = "http://xbrl.org/2005/xbrldt";
	private static final String XBRLI = "http://www.xbrl.org/2003/instance";
	private static final String XBRLDI = "http://xbrl.org/2006/xbrldi";

	// the answer for an item that has no hypercube: such an item is valid in every context
	private static final HyperCubeSet NO_HYPERCUBES = new HyperCubeSet();

	/**
	 * item local name -> table local name -> axis -> default member of the axis, for the explicit
	 * axes that have a dimension-default. Axis and member are "namespace:LocalName" (the
	 * namespaces are http URIs, so split(":")[2] is the local name).
	 */
	public HashMap<String, HashMap<String, HashMap<String, String>>> itemAxisDefaultMember
		= new HashMap<String, HashMap<String, HashMap<String, String>>>();

	// item UID -> link role -> hypercubes of the item in that role
	private HashMap<String, HashMap<String, HyperCubeSet>> itemHyperCubeMap
		= new HashMap<String, HashMap<String, HyperCubeSet>>();
	// item local name -> UIDs of the dimensional items of that name
	private HashMap<String, ArrayList<String>> itemUIDsByName = new HashMap<String, ArrayList<String>>();
	// hypercube -> local names of its primary items (all and notAll)
	private HashMap<HyperCube, HashSet<String>> hypercubeDefItem = new HashMap<HyperCube, HashSet<String>>();
	// link role -> "all" hypercube -> local names of its primary items
	private HashMap<String, HashMap<HyperCube, HashSet<String>>> roleHyperCubeItems
		= new HashMap<String, HashMap<HyperCube, HashSet<String>>>();
	// table local name -> axis local name -> the only usable member of the axis
	private HashMap<String, HashMap<String, String>> tableAxisFreezedMap = new HashMap<String, HashMap<String, String>>();
	// dimension UID -> UID of its default member
	private HashMap<String, String> dimensionDefaults = new HashMap<String, String>();
	// role of the hypercube-dimension arcs + " " + hypercube UID -> hypercube
	private HashMap<String, HyperCube> hyperCubes = new HashMap<String, HyperCube>();

	public DefinitionLinkSpecificProcessor() {
		setContainingLinkElement(new QName("http://www.xbrl.org/2003/linkbase", "definitionLink"));
	}

	public HashMap<String, HashMap<String, HyperCubeSet>> getItemHyperCubeMap() {
		return itemHyperCubeMap;
	}

	public HashMap<HyperCube, HashSet<String>> getHypercubeDefItem() {
		return hypercubeDefItem;
	}

	public HashMap<String, HashMap<HyperCube, HashSet<String>>> getRoleHyperCubeItems() {
		return roleHyperCubeItems;
	}

	public HashMap<String, HashMap<String, String>> getTableAxisFreezedMap() {
		return tableAxisFreezedMap;
	}

	@Override
	public void initTaxonomySet() throws ValidationException {
		// Every map is rebuilt from the taxonomy set, so nothing from an earlier load remains.
		itemHyperCubeMap.clear();
		itemUIDsByName.clear();
		hypercubeDefItem.clear();
		roleHyperCubeItems.clear();
		tableAxisFreezedMap.clear();
		itemAxisDefaultMember.clear();
		dimensionDefaults.clear();
		hyperCubes.clear();
		// A dimension has one default in the whole taxonomy set, whatever the role of its arc.
		for (String role : getLinkToFromMaps().keySet()) {
			HashMap<String, ArrayList<ToDetails>> defaults = linkToFromMaps.get(role).get(DIMENSION_DEFAULT);
			if (defaults == null)
				continue;
			for (String dim : defaults.keySet()) {
				for (ToDetails to : defaults.get(dim)) {
					// When one dimension has several default arcs, the last one read replaces the
					// others.
					dimensionDefaults.put(dim, to.getToElementUniqueName());
				}
			}
		}
		// Must run after every default is known. getHyperCube reads dimensionDefaults only when it
		// first builds a hypercube, and it caches the result.
		for (String role : getLinkToFromMaps().keySet()) {
			addHasHypercubes(role, ALL);
			addHasHypercubes(role, NOT_ALL);
		}
		for (HyperCube hc : hyperCubes.values()) {
			for (Dimension dim : hc.getDimensions()) {
				// An axis with exactly one usable member can take no other value, so it is
				// recorded as frozen. Keys are local names, so a table of the same name in another
				// role overwrites the entry.
				if (dim instanceof ExplicitDimension && ((ExplicitDimension) dim).usableMembers.size() == 1) {
					putIn(tableAxisFreezedMap, hc.getqName().getLocalPart()).put(dim.getQName().getLocalPart(),
							((ExplicitDimension) dim).usableMembers.iterator().next().getLocalPart());
				}
			}
		}
		System.out.println("Definition link: " + itemHyperCubeMap.size() + " dimensional items, " + hyperCubes.size() + " hypercubes");
	}

	// Records the all or notAll arcs of one role: the primary item and its domain-member
	// descendants in that role get the hypercube.
	private void addHasHypercubes(String role, String arcRole) {
		HashMap<String, ArrayList<ToDetails>> hasHypercubes = linkToFromMaps.get(role).get(arcRole);
		if (hasHypercubes == null)
			return;
		for (String primary : hasHypercubes.keySet()) {
			// Built once per primary item and shared by all its hypercube arcs in this role.
			HashSet<String> items = new HashSet<String>();
			collectPrimaryItems(primary, role, items);
			for (ToDetails to : hasHypercubes.get(primary)) {
				Element arc = to.getArcElement();
				// xbrldt:targetRole on the all or notAll arc picks the role whose
				// hypercube-dimension arcs are read.
				HyperCube hc = getHyperCube(to.getToElementUniqueName(), targetRole(arc, role));
				// The hypercube has no declaration, so the arc is skipped.
				if (hc == null)
					continue;
				// Closed only when the attribute is exactly "true". An absent contextElement reads
				// as an empty string, which isValid treats as scenario.
				HasHyperCubeDetails details = new HasHyperCubeDetails(hc, "true".equals(arc.getAttributeNS(XBRLDT, "closed")),
						arc.getAttributeNS(XBRLDT, "contextElement"));
				if (!hypercubeDefItem.containsKey(hc))
					hypercubeDefItem.put(hc, new HashSet<String>());
				for (String item : items) {
					QName itemName = qNameOf(item);
					// A member without a declaration gets no hypercube.
					if (itemName == null)
						continue;
					HashMap<String, HyperCubeSet> roleSets = itemHyperCubeMap.get(item);
					if (roleSets == null) {
						roleSets = new HashMap<String, HyperCubeSet>();
						itemHyperCubeMap.put(item, roleSets);
					}
					HyperCubeSet set = roleSets.get(role);
					if (set == null) {
						set = new HyperCubeSet();
						roleSets.put(role, set);
					}
					// Several UIDs can share a local name across namespaces, and validation by
					// name tries each.
					ArrayList<String> uids = itemUIDsByName.get(itemName.getLocalPart());
					if (uids == null) {
						uids = new ArrayList<String>();
						itemUIDsByName.put(itemName.getLocalPart(), uids);
					}
					// An item reached by many arcs is listed once.
					if (!uids.contains(item))
						uids.add(item);
					hypercubeDefItem.get(hc).add(itemName.getLocalPart());
					// notAll hypercubes go only into the item's set. roleHyperCubeItems and the
					// default map hold only all hypercubes.
					if (arcRole.equals(NOT_ALL)) {
						set.getNotAllHyperCubes().add(details);
						continue;
					}
					set.getAllHyperCubes().add(details);
					if (!roleHyperCubeItems.containsKey(role))
						roleHyperCubeItems.put(role, new HashMap<HyperCube, HashSet<String>>());
					if (!roleHyperCubeItems.get(role).containsKey(hc))
						roleHyperCubeItems.get(role).put(hc, new HashSet<String>());
					roleHyperCubeItems.get(role).get(hc).add(itemName.getLocalPart());
					for (Dimension dim : hc.getDimensions()) {
						if (dim instanceof ExplicitDimension && ((ExplicitDimension) dim).defaultMemberQName != null) {
							if (!itemAxisDefaultMember.containsKey(itemName.getLocalPart()))
								itemAxisDefaultMember.put(itemName.getLocalPart(), new HashMap<String, HashMap<String, String>>());
							QName member = ((ExplicitDimension) dim).defaultMemberQName;
							putIn(itemAxisDefaultMember.get(itemName.getLocalPart()), hc.getqName().getLocalPart()).put(
									dim.getQName().getNamespaceURI() + ":" + dim.getQName().getLocalPart(),
									member.getNamespaceURI() + ":" + member.getLocalPart());
						}
					}
				}
			}
		}
	}

	// The primary item and, through domain-member arcs of its role (following xbrldt:targetRole),
	// all its descendants, which inherit its hypercubes.
	private void collectPrimaryItems(String item, String role, HashSet<String> items) {
		// Stops at an item already collected, so cycles and shared descendants are walked once.
		if (!items.add(item))
			return;
		for (ToDetails to : arcs(role, DOMAIN_MEMBER, item)) {
			collectPrimaryItems(to.getToElementUniqueName(), targetRole(to.getArcElement(), role), items);
		}
	}

	// The hypercube with the dimensions that its hypercube-dimension arcs of the role give,
	// built once per role and shared.
	private HyperCube getHyperCube(String uid, String role) {
		// The role is part of the key because the same hypercube can have other dimensions in
		// another role.
		String key = role + " " + uid;
		if (hyperCubes.containsKey(key))
			return hyperCubes.get(key);
		QName name = qNameOf(uid);
		if (name == null)
			return null;
		HyperCube hc = new HyperCube(name);
		hyperCubes.put(key, hc);
		for (ToDetails to : arcs(role, HYPERCUBE_DIMENSION, uid)) {
			String dimUID = to.getToElementUniqueName();
			QName dimName = qNameOf(dimUID);
			if (dimName == null)
				continue;
			Element dimElement = linkBaseModel.getXSDElementForUniqueID(dimUID);
			// A dimension is typed only when its declaration is found and carries typedDomainRef.
			// Otherwise it is treated as explicit.
			if (dimElement != null && dimElement.getAttributeNS(XBRLDT, "typedDomainRef").length() > 0) {
				hc.getDimensions().add(new TypedDimension(dimName));
				continue;
			}
			String defaultMember = dimensionDefaults.get(dimUID);
			ExplicitDimension dim = new ExplicitDimension(dimName, defaultMember);
			// Stays null when the default UID has no declaration, while getDefaultMember still
			// returns the UID.
			if (defaultMember != null)
				dim.defaultMemberQName = qNameOf(defaultMember);
			String domainRole = targetRole(to.getArcElement(), role);
			HashSet<QName> unusable = new HashSet<QName>();
			for (ToDetails dom : arcs(domainRole, DIMENSION_DOMAIN, dimUID)) {
				// Each domain root starts with an empty path.
				Domain root = buildDomain(dom, null, targetRole(dom.getArcElement(), domainRole), new HashSet<String>());
				if (root == null)
					continue;
				dim.getDomains().add(new UsabilityDomain(root));
				collectMembers(root, dim.usableMembers, unusable);
			}
			// a member is not usable when any arc that leads to it says so
			dim.usableMembers.removeAll(unusable);
			hc.getDimensions().add(dim);
		}
		return hc;
	}

	// The domain tree under the target of an arc; role is where its domain-member arcs are.
	// A member already on the path is not entered again, so a cycle cannot loop.
	private Domain buildDomain(ToDetails arc, Domain parent, String role, HashSet<String> path) {
		String uid = arc.getToElementUniqueName();
		QName name = qNameOf(uid);
		// Returns null when the member has no declaration or is already an ancestor on this path.
		if (name == null || !path.add(uid))
			return null;
		// Usable unless the arc says exactly "false".
		Domain domain = new Domain(name, parent, !"false".equals(arc.getArcElement().getAttributeNS(XBRLDT, "usable")));
		for (ToDetails to : arcs(role, DOMAIN_MEMBER, uid)) {
			Domain child = buildDomain(to, domain, targetRole(to.getArcElement(), role), path);
			if (child != null)
				domain.getChildDomains().add(child);
		}
		// Taken off the path on the way back, so a member under two parents is built in both
		// branches. Only a member that is its own ancestor is cut.
		path.remove(uid);
		return domain;
	}

	/**
	 * The root's flag comes from the dimension-domain arc, so a domain marked unusable is not a
	 * valid member.
	 */
	private void collectMembers(Domain domain, HashSet<QName> usable, HashSet<QName> unusable) {
		(domain.usable ? usable : unusable).add(domain.getqName());
		for (Domain child : domain.getChildDomains()) {
			collectMembers(child, usable, unusable);
		}
	}

	// The arcs of a role and arc role from one element, in arc order; empty when there are none.
	private ArrayList<ToDetails> arcs(String role, String arcRole, String from) {
		ArrayList<ToDetails> result = new ArrayList<ToDetails>();
		HashMap<String, HashMap<String, ArrayList<ToDetails>>> arcRoleMap = linkToFromMaps.get(role);
		if (arcRoleMap != null && arcRoleMap.get(arcRole) != null && arcRoleMap.get(arcRole).get(from) != null)
			result.addAll(arcRoleMap.get(arcRole).get(from));
		// Collections.sort is stable, so arcs of equal order keep their stored order.
		Collections.sort(result, (a, b) -> Double.compare(a.getOrder(), b.getOrder()));
		return result;
	}

	private static String targetRole(Element arc, String role) {
		String target = arc.getAttributeNS(XBRLDT, "targetRole");
		// An absent targetRole reads as an empty string and keeps the current role.
		return target.length() > 0 ? target : role;
	}

	private QName qNameOf(String uid) {
		XSElementDecl decl = linkBaseModel.getElemUIDDeclMap().get(uid);
		// Null for a UID without a declaration; every caller skips such elements.
		return decl == null ? null : new QName(decl.fTargetNamespace, decl.fName);
	}

	private static HashMap<String, String> putIn(HashMap<String, HashMap<String, String>> map, String key) {
		if (!map.containsKey(key))
			map.put(key, new HashMap<String, String>());
		return map.get(key);
	}

	/**
	 * Returns the hypercube set of the item (by local name) for the first link role in which the
	 * context is dimensionally valid for it, or null when it is valid in none, or the context is
	 * null. An item without hypercubes is valid in every context and gets an empty set.
	 */
	public HyperCubeSet validateContextForItem(ContextModel context, String itemLocalName) {
		if (context == null)
			return null;
		// Lookup is by local name only, so items of the same name in other namespaces count too.
		ArrayList<String> uids = itemUIDsByName.get(itemLocalName);
		// NO_HYPERCUBES is one shared instance; callers must not add to it.
		if (uids == null)
			return NO_HYPERCUBES;
		return validate(context, uids);
	}

	private HyperCubeSet validate(ContextModel context, Collection<String> itemUIDs) {
		// dimension -> explicit member, or null for a typed member (or non-dimensional content)
		HashMap<QName, QName> segment = new HashMap<QName, QName>();
		HashMap<QName, QName> scenario = new HashMap<QName, QName>();
		Element contextElement = context.getContextElement();
		// Without a DOM element both maps stay empty, so a hypercube accepts the context only when
		// every dimension it has is explicit with a default.
		if (contextElement != null) {
			readMembers(contextElement.getElementsByTagNameNS(XBRLI, "segment"), segment);
			readMembers(contextElement.getElementsByTagNameNS(XBRLI, "scenario"), scenario);
		}
		for (String item : itemUIDs) {
			// Roles come in HashMap order, so when more than one role accepts the context, which
			// set is returned is not fixed.
			for (HyperCubeSet set : itemHyperCubeMap.get(item).values()) {
				boolean valid = true;
				for (HasHyperCubeDetails all : set.getAllHyperCubes()) {
					// A set with no all hypercubes passes this step. The && skips further checks
					// after the first failure.
					valid = valid && isValid(all, segment, scenario);
				}
				for (HasHyperCubeDetails notAll : set.getNotAllHyperCubes()) {
					valid = valid && !isValid(notAll, segment, scenario);
				}
				if (valid)
					return set;
			}
		}
		return null;
	}

	private static void readMembers(NodeList containers, HashMap<QName, QName> members) {
		for (int i = 0; i < containers.getLength(); i++) {
			for (Node n = containers.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				// other content is kept under its own name, which no closed hypercube allows
				if (!XBRLDI.equals(n.getNamespaceURI())) {
					members.put(new QName(n.getNamespaceURI(), n.getLocalName()), null);
					continue;
				}
				Element member = (Element) n;
				// The dimension prefix is resolved against the namespaces in scope at the member
				// element.
				QName dimension = resolve(member, member.getAttribute("dimension"));
				if ("explicitMember".equals(member.getLocalName()))
					members.put(dimension, resolve(member, member.getTextContent().trim()));
				else if ("typedMember".equals(member.getLocalName()))
					members.put(dimension, null);
			}
		}
	}

	private static QName resolve(Element scope, String prefixedName) {
		// Without a colon the default namespace is used. For "B" the colon index is -1, the prefix
		// is null and substring(0) is the whole name. For "a:B" the prefix is "a" and the local
		// name "B".
		int colon = prefixedName.indexOf(':');
		String prefix = colon < 0 ? null : prefixedName.substring(0, colon);
		return new QName(scope.lookupNamespaceURI(prefix), prefixedName.substring(colon + 1));
	}

	// Whether the context fits the hypercube: each dimension has a valid member in the context
	// element the arc names (or, when absent from the context, a default), and a closed hypercube
	// allows no other dimension there.
	private static boolean isValid(HasHyperCubeDetails details, HashMap<QName, QName> segment, HashMap<QName, QName> scenario) {
		// Any value other than "segment", including an empty one, selects the scenario.
		HashMap<QName, QName> own = "segment".equals(details.contextElement) ? segment : scenario;
		HashMap<QName, QName> other = own == segment ? scenario : segment;
		HashSet<QName> dimensions = new HashSet<QName>();
		for (Dimension dim : details.getHyperCube().getDimensions()) {
			QName name = dim.getQName();
			dimensions.add(name);
			// Absent here: fails if the dimension is in the other context element, is typed, or
			// has no default. Otherwise the default applies.
			if (!own.containsKey(name)) {
				if (other.containsKey(name) || !(dim instanceof ExplicitDimension)
						|| ((ExplicitDimension) dim).getDefaultMember() == null)
					return false;
				continue;
			}
			QName member = own.get(name);
			// A typed dimension needs a null entry, which typedMember and non-dimensional content
			// store. An explicitMember given for it fails.
			if (dim instanceof TypedDimension) {
				if (member != null)
					return false;
				continue;
			}
			// A null member here means a typedMember or non-dimensional content was given for an
			// explicit dimension.
			ExplicitDimension explicit = (ExplicitDimension) dim;
			// the default member may not be given in a context
			if (member == null || member.equals(explicit.defaultMemberQName) || !explicit.usableMembers.contains(member))
				return false;
		}
		// Only the arc's own element is checked. Non-dimensional children count as extra keys, so
		// they fail a closed hypercube, while an open one accepts them.
		if (details.closed && !dimensions.containsAll(own.keySet()))
			return false;
		return true;
	}

	/**
	 * Appends the local names of the domain and all its descendants, depth-first with the parent
	 * first, and returns the same list.
	 */
	public ArrayList<String> listDomain(Domain domain, ArrayList<String> names) {
		// buildDomain cuts cycles, so the tree is finite and the recursion ends.
		names.add(domain.getqName().getLocalPart());
		for (Domain child : domain.getChildDomains()) {
			listDomain(child, names);
		}
		return names;
	}

	/**
	 * Reports each fact of a dimensional item whose context is not dimensionally valid for it.
	 */
	@Override
	public void startProcessing(Document instanceDocument) throws ValidationException {
		for (String item : itemHyperCubeMap.keySet()) {
			Map<UnitContextPair, ArrayList<Element>> facts = linkBaseModel.getElementsForXSDElementUniqueID(item);
			for (UnitContextPair uc : facts.keySet()) {
				// Facts without a context are skipped. Each UID is checked alone, not together
				// with other items of the same local name.
				if (uc.getContext() != null && validate(uc.getContext(), Collections.singleton(item)) == null) {
					// qNameOf is not null here, because only items with a declaration are stored
					// in itemHyperCubeMap.
					linkBaseModel.reportError("Context ID = " + uc.getContextID() + " is not dimensionally valid for element "
							+ qNameOf(item).getLocalPart());
				}
			}
		}
	}

	@Override
	public void afterInitTaxonomySet() throws ValidationException {
	}

	/**
	 * The maps hold taxonomy data only, and validation keeps no instance state.
	 */
	@Override
	public void clearInstanceMap() {
	}
}
