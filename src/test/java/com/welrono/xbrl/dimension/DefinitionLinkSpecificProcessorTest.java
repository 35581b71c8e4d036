/*
 * Loads the good CAR2015 sample once into a static model with a DefinitionLinkSpecificProcessor.
 * The parser maps the remote XBRL base schemas, the dimension schema and the taxonomy entry schema
 * to files in a local folder. Tests then read the processor's tables, axes, domains, defaults and
 * frozen axes, and validate ContextModel objects built from small XML strings or taken from the
 * loaded model. The static model and processor are shared, so tests only read them. The two tests
 * that need different input build their own model: one from an edited instance, one from an edited
 * copy of the taxonomy.
 */
package com.welrono.xbrl.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.light.TaxonomyParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dimensional model of the CAR2015 taxonomy and the check of contexts against it.
 */
public class DefinitionLinkSpecificProcessorTest {

	/**
	 * The namespace bound to prefix a in context() and used as the base of role URIs.
	 */
	private static final String NS = "http://www.icmai.in/xbrl/2015-04-01/in-cost-aud";
	private static final String GOOD = "src/test/resources/instances/CAR2015-good.xml";
	/**
	 * A typed member with id 1 on the product axis. It uses prefix a, so it only works inside XML
	 * built by context().
	 */
	private static final String PRODUCT_1 = "<xbrldi:typedMember dimension='a:IdentificationOfManufacturedProductOrServiceAxis'>"
			+ "<a:ManufacturedProductOrServiceId>1</a:ManufacturedProductOrServiceId></xbrldi:typedMember>";

	private static LinkBaseModel model;
	private static DefinitionLinkSpecificProcessor def;

	@BeforeClass
	public static void load() throws Exception {
		model = new LinkBaseModel();
		def = new DefinitionLinkSpecificProcessor();
		model.addProcessor(def);
		model.load(new File(GOOD).getAbsoluteFile().toURI().toString(), parser(new File("Taxonomies/CostingTaxonomy2015")));
	}

	private static TaxonomyParser parser(File taxonomy) throws Exception {
		// A canonical existing directory turns into a URI ending in a slash, so folder + name
		// forms a valid file URI.
		String folder = taxonomy.getCanonicalFile().toURI().toString();
		TaxonomyParser parser = new TaxonomyParser();
		// Each remote schema location is pointed at the file of the same name in the folder. This
		// lets the same helper serve both the real taxonomy folder and the edited temporary copy.
		for (String name : new String[] { "xbrl-instance-2003-12-31.xsd", "xbrl-linkbase-2003-12-31.xsd", "xl-2003-12-31.xsd", "xlink-2003-12-31.xsd" }) {
			parser.locationAbstractionMap.put("http://www.xbrl.org/2003/" + name, folder + name);
		}
		parser.locationAbstractionMap.put("http://www.xbrl.org/2005/xbrldt-2005.xsd", folder + "xbrldt-2005.xsd");
		parser.locationAbstractionMap.put("https://www.welrono.gov.in/V3XBRL/2015/04/01/Taxonomy/CAR/in-cost-aud-2015-04-01.xsd",
				folder + "in-cost-aud-2015-04-01.xsd");
		return parser;
	}

	/** A context with the given segment and scenario content (prefix a: is the taxonomy namespace). */
	private static ContextModel context(String segment, String scenario) throws Exception {
		// A segment or scenario element is written only when its argument is non-null, so null
		// leaves that element out completely. The id, entity and instant period are fixed.
		String xml = "<xbrli:context id='T' xmlns:xbrli='http://www.xbrl.org/2003/instance' xmlns:xbrldi='http://xbrl.org/2006/xbrldi'"
				+ " xmlns:a='" + NS + "'><xbrli:entity><xbrli:identifier scheme='s'>X</xbrli:identifier>"
				+ (segment == null ? "" : "<xbrli:segment>" + segment + "</xbrli:segment>")
				+ "</xbrli:entity><xbrli:period><xbrli:instant>2024-03-31</xbrli:instant></xbrli:period>"
				+ (scenario == null ? "" : "<xbrli:scenario>" + scenario + "</xbrli:scenario>") + "</xbrli:context>";
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		ContextModel context = new ContextModel();
		// The ContextModel is filled from the root element of the parsed string.
		context.setContextElement(factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
				.getDocumentElement());
		return context;
	}

	/**
	 * The member text carries the a: prefix too, because an explicit member's value is a QName.
	 */
	private static String explicit(String axis, String member) {
		return "<xbrldi:explicitMember dimension='a:" + axis + "'>a:" + member + "</xbrldi:explicitMember>";
	}

	/**
	 * Keeps only the dimensional messages, so other errors from load cannot change the counts.
	 */
	private static List<String> dimensionErrors(LinkBaseModel m) {
		List<String> errors = new ArrayList<String>();
		for (String e : m.getErrors()) {
			if (e.contains("not dimensionally valid")) {
				errors.add(e);
			}
		}
		return errors;
	}

	@Test
	public void loadReportsFactsWhoseContextIsNotDimensionallyValid() throws Exception {
		// The unedited sample gives no dimensional error, which is the baseline for the edited
		// copy.
		assertEquals(new ArrayList<String>(), dimensionErrors(model));

		// Every Material2Member becomes a member of the utilities domain, which the materials axis
		// does not allow. Two errors are expected, each naming context D0_MP1_Material2.
		String faulty = new String(Files.readAllBytes(new File(GOOD).toPath()), StandardCharsets.UTF_8)
				.replace("in-cost-aud:Material2Member", "in-cost-aud:Utility1Member");
		File file = File.createTempFile("CAR2015-dim", ".xml");
		file.deleteOnExit();
		Files.write(file.toPath(), faulty.getBytes(StandardCharsets.UTF_8));
		LinkBaseModel m = new LinkBaseModel();
		m.addProcessor(new DefinitionLinkSpecificProcessor());
		m.load(file.toURI().toString(), parser(new File("Taxonomies/CostingTaxonomy2015")));
		List<String> errors = dimensionErrors(m);
		assertEquals(errors.toString(), 2, errors.size());
		for (String e : errors) {
			assertTrue(e, e.startsWith("Context ID = D0_MP1_Material2 "));
		}
	}

	@Test
	public void contextIsValidOnlyWithUsableMembersOfTheClosedTables() throws Exception {
		String material = explicit("DetailsOfMaterialConsumedOfManufacturedProductAxis", "Material1Member");
		// valid only in the role whose table has both axes
		HyperCubeSet set = def.validateContextForItem(context(null, PRODUCT_1 + material), "CostOfMaterialsConsumed");
		assertEquals("DetailsOfMaterialConsumedOfManufacturedProductTable", set.getAllHyperCubes().get(0).getHyperCube().getqName().getLocalPart());
		// The same set object comes back for the model's own context, so the processor returns a
		// set it holds rather than building one per call.
		assertSame(set, def.validateContextForItem(model.getContextMap().get("D0_MP1_Material1"), "CostOfMaterialsConsumed"));
		// a member of another axis's domain
		assertNull(def.validateContextForItem(context(null, PRODUCT_1 + explicit("DetailsOfMaterialConsumedOfManufacturedProductAxis", "Utility1Member")),
				"CostOfMaterialsConsumed"));
		// an axis that the closed table lacks
		assertNull(def.validateContextForItem(context(null, PRODUCT_1 + explicit("TypesOfIndirectTaxesOfCompanyAxis", "ExciseDutyMember")),
				"NameOfManufacturedProduct"));
		// content other than dimensions
		assertNull(def.validateContextForItem(context(null, PRODUCT_1 + material + "<a:Note>x</a:Note>"), "CostOfMaterialsConsumed"));
		// the members in the segment while the tables name the scenario
		assertNull(def.validateContextForItem(context(PRODUCT_1 + material, null), "CostOfMaterialsConsumed"));
		// A null context gives null, not an exception.
		assertNull(def.validateContextForItem(null, "CostOfMaterialsConsumed"));
		// an item without hypercubes is valid in any context
		assertNotNull(def.validateContextForItem(context(null, PRODUCT_1 + material), "NameOfCompany"));
	}

	@Test
	public void missingAxisTakesItsDefault() throws Exception {
		// the tax axis has a default, the typed product axis has none
		assertNotNull(def.validateContextForItem(model.getContextMap().get("D0"), "DutiesTaxesPaidByCompany"));
		// D0 carries no product member, and the typed product axis has no default, so the item's
		// table cannot be satisfied.
		assertNull(def.validateContextForItem(model.getContextMap().get("D0"), "NameOfManufacturedProduct"));
		// The context gives only the product axis. The utilities axis is filled by its default, so
		// the context is valid.
		assertNotNull(def.validateContextForItem(context(null, PRODUCT_1), "CostOfUtilitiesConsumed"));
		// the default member may not be given explicitly
		assertNull(def.validateContextForItem(context(null, explicit("TypesOfIndirectTaxesOfCompanyAxis", "TypesOfIndirectTaxesOfCompanyDomain")),
				"DutiesTaxesPaidByCompany"));

		// itemAxisDefaultMember nests item name, then table name, then axis key, then default
		// member. The keys split on ':' with the local name at index 2.
		HashMap<String, String> axisDefault = def.itemAxisDefaultMember.get("CostOfUtilitiesConsumed").get("DetailsOfUtilitiesOfManufacturedProductTable");
		assertEquals(1, axisDefault.size());
		String axis = axisDefault.keySet().iterator().next();
		assertEquals("DetailsOfUtilitiesOfManufacturedProductAxis", axis.split(":")[2]);
		assertEquals("DetailsOfUtilitiesOfManufacturedProductDomain", axisDefault.get(axis).split(":")[2]);
	}

	@Test
	public void tablesAxesAndDomainsAreThoseOfTheTaxonomy() {
		// For the role, maps each hypercube to the names of the items it covers, including its
		// line-items element.
		HashMap<HyperCube, HashSet<String>> tables = def.getRoleHyperCubeItems().get(NS + "/role/ReconciliationOfIndirectTaxes");
		assertEquals(1, tables.size());
		HyperCube table = tables.keySet().iterator().next();
		assertEquals(new QName(NS, "TypesOfIndirectTaxesOfCompanyTable"), table.getqName());
		assertEquals(new HashSet<String>(Arrays.asList("TypesOfIndirectTaxesOfCompanyLineItems", "DutiesTaxesPaidByCompany",
				"DutiesTaxesPayableByCompany", "DifferenceBetweenDutiesTaxesPaidAndPayable", "InterestPenaltyFinesPaidByCompany")), tables.get(table));
		// The same table must also be a key of the hypercube definition map.
		assertTrue(def.getHypercubeDefItem().containsKey(table));

		// The tax table has exactly one dimension, and it is explicit.
		ExplicitDimension axis = (ExplicitDimension) table.getDimensions().get(0);
		assertEquals(1, table.getDimensions().size());
		assertEquals("TypesOfIndirectTaxesOfCompanyAxis", axis.getQName().getLocalPart());
		// getDefaultMember returns a UID, resolved through the model's declaration map to the
		// element name fName.
		assertEquals("TypesOfIndirectTaxesOfCompanyDomain", model.getElemUIDDeclMap().get(axis.getDefaultMember()).fName);
		// listDomain puts the domain's own name first, then its members, appending them to the
		// list passed in.
		Domain domain = axis.getDomains().get(0).getDomain();
		assertEquals(Arrays.asList("TypesOfIndirectTaxesOfCompanyDomain", "AssessableValueMember", "ExciseDutyMember"),
				def.listDomain(domain, new ArrayList<String>()));
		// Child domains link back to the same parent object, not to a copy.
		assertSame(domain, domain.getChildDomains().get(1).getParent());

		HyperCube products = def.getRoleHyperCubeItems().get(NS + "/role/ManufacturedProductOrService").keySet().iterator().next();
		// The product table's first dimension is typed, which gives the typed-dimension path its
		// case.
		assertTrue(products.getDimensions().get(0) instanceof TypedDimension);
		// every explicit axis here has a domain and at least one member, so none is frozen
		assertTrue(def.getTableAxisFreezedMap().isEmpty());
	}

	@Test
	public void axisWithOneUsableMemberIsFrozen() throws Exception {
		// the utilities domain made unusable leaves Utility1Member the only usable member of its axis
		File taxonomy = Files.createTempDirectory("CAR2015-frozen").toFile();
		// Copies every taxonomy file into a temporary folder, adding xbrldt:usable="false" to one
		// dimension-domain arc by exact string match. If the text does not match, nothing changes
		// and the assertion at the end fails.
		for (File f : new File("Taxonomies/CostingTaxonomy2015").listFiles()) {
			String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace(
					"dimension-domain\" xlink:from=\"c55\" xlink:to=\"c56\" />", "dimension-domain\" xlink:from=\"c55\" xlink:to=\"c56\" xbrldt:usable=\"false\"/>");
			Files.write(new File(taxonomy, f.getName()).toPath(), text.getBytes(StandardCharsets.UTF_8));
			new File(taxonomy, f.getName()).deleteOnExit();
		}
		taxonomy.deleteOnExit();
		LinkBaseModel m = new LinkBaseModel();
		DefinitionLinkSpecificProcessor frozen = new DefinitionLinkSpecificProcessor();
		m.addProcessor(frozen);
		// The parser reads the edited copy, because parser(taxonomy) maps the schemas into the
		// temporary folder.
		m.load(new File(GOOD).getAbsoluteFile().toURI().toString(), parser(taxonomy));
		// The frozen map nests table, then axis, then the one usable member, all as local names.
		HashMap<String, HashMap<String, String>> expected = new HashMap<String, HashMap<String, String>>();
		expected.put("DetailsOfUtilitiesOfManufacturedProductTable", new HashMap<String, String>());
		expected.get("DetailsOfUtilitiesOfManufacturedProductTable").put("DetailsOfUtilitiesOfManufacturedProductAxis", "Utility1Member");
		// Only this axis may be frozen, since every other explicit axis keeps more than one usable
		// member.
		assertEquals(expected, frozen.getTableAxisFreezedMap());
	}
}
