/*
 * Turns one XBRL instance into a PDF report: it points a taxonomy parser at local schema copies,
 * reads the instance, then hands everything to a renderer that writes to an output stream.
 * prepareTaxonomyParser fills the parser's two lookup maps so that standard schema URLs and
 * namespaces resolve to files under a local Taxonomies folder chosen by a taxonomy key. runXBRL
 * then builds a LinkProcessor and an InstanceReader that share that one parser, parses the
 * instance, and gives the same three objects plus the caller's layout maps to a PDFRenderer. After
 * rendering it walks the calculation arcs and calls arrangeArcs. The public static fields are
 * class-wide state that every caller in the same JVM shares and can overwrite.
 */
package com.welrono.xbrl.light;

import in.gov.welrono.resources.ToolConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Has only static members, so callers use it without creating an instance.
 */
public class XBRLProcessorForPDF {
    /**
     * Public and static, so one value is shared process-wide; runXBRL takes its taxonomy key from
     * its own parameter.
     */
    public static String selectedTaxonomyLight;
    /**
     * This field and the next two start null and are only assigned together, by setDomainList.
     */
    public static List<String> domainListforServiceLight = null;
    public static List<String> contextRefListforServiceLight = null;
    public static List<String> contextRefListforProductLight = null;
    
    /**
     * Starts null; nothing in this class assigns it.
     */
    public static ArrayList<ArcModel> ArctoFrom = null;

    public static void main(String[] args) throws Exception {
    }

    /**
     * Builds a tree-style prefix with one "  |" per level of depth and a trailing "-"; for example
     * depth 2 gives "  |  |-" and depth 0 gives "-".
     */
    private static String spaces(int depth) {
        StringBuilder sb = new StringBuilder();
        // A zero or negative depth skips the loop, so the result is never shorter than the single
        // "-".
        while (depth > 0) {
            sb.append("  |");
            depth--;
        }
        sb.append("-");
        return sb.toString();
    }


    /**
     * Path overload: opening a FileOutputStream creates the file or truncates an existing one, and
     * it throws before any taxonomy or instance work starts if the path cannot be opened.
     */
    public static void runXBRL(String inputURL, String outputFile, HashMap<String, HashMap<String, HashMap<String, String>>> itemAxisDefaultMap,
            HashMap<String, HashSet<String>> roleSimpleItems, HashMap<String, ArrayList<String>> presRolesHypercubes, String selectedTaxonomy,
            HashMap<String, HashMap<String, String>> tableAxisFreezed) throws Exception {
            // Dumps every argument to standard output through toString, so large layout maps make
            // very long log lines.
            System.out.println("inputURL= " + inputURL);
            System.out.println("outputFile= " + outputFile);
            System.out.println("itemAxisDefaultMap= " + itemAxisDefaultMap);
            System.out.println("roleSimpleItems= " + roleSimpleItems);
            System.out.println("presRolesHypercubes= " + presRolesHypercubes);
            System.out.println("selectedTaxonomy = " + selectedTaxonomy);
            System.out.println("tableAxisFreezed= " + tableAxisFreezed);
             
		// The stream is opened here and handed to the overload below, which passes it to the
		// renderer; it is closed here too, also when a step fails before rendering.
		try (FileOutputStream output = new FileOutputStream(outputFile)) {
			// Delegates to the stream overload, which does all of the work; this overload adds
			// only the file handling.
			runXBRL(inputURL, output,
            itemAxisDefaultMap, roleSimpleItems, presRolesHypercubes, selectedTaxonomy, tableAxisFreezed);
		}
	}

	/**
	 * Stream overload. Any exception from taxonomy setup, parsing or rendering is printed and
	 * thrown on to the caller. Whatever the renderer wrote before a failure stays in the output.
	 */
	public static void runXBRL(String inputURL, OutputStream outputFile, HashMap<String, HashMap<String, HashMap<String, String>>> itemAxisDefaultMap, HashMap<String, HashSet<String>> roleSimpleItems,
			HashMap<String, ArrayList<String>> presRolesHypercubes, String selectedTaxonomy, HashMap<String, HashMap<String, String>> tableAxisFreezed) throws Exception {
        // The whole pipeline sits in one try so that any failure, from path resolution to arc
        // arrangement, is logged once before it reaches the caller.
        try {

            // The start time is taken before taxonomy setup, so the printed duration covers setup,
            // parsing, rendering, the arc walk and arrangeArcs.
            long t1 = System.currentTimeMillis();
            TaxonomyParser xsdParser = new TaxonomyParser();
            // Both load flags are set before the parser is configured or used, so they apply to
            // everything it loads during this run.
            xsdParser.loadTypeDetails = true;
            xsdParser.loadCalculationLinks = true;

            // Must run before parseInstance so that schema references in the instance resolve to
            // the local copies. A null key fails here with a NullPointerException, and an
            // unrecognised key leaves both maps unchanged.
            prepareTaxonomyParser(xsdParser, selectedTaxonomy);
            
            // The link processor, the reader and the renderer all get this same parser object, so
            // whatever it loads while the instance is read is what the renderer sees.
            LinkProcessor linkProcessor = new LinkProcessor();
            linkProcessor.taxonomyParser = xsdParser;

            InstanceReader instanceReader =  new InstanceReader();
            instanceReader.linkProcessor = linkProcessor;
            instanceReader.taxonomyParser = xsdParser;
            // Reads the instance only after the reader has both collaborators assigned; the two
            // lines above must stay before this call.
            instanceReader.parseInstance(inputURL);

            // Every renderer field is assigned before render() is called; the caller's maps are
            // passed by reference, not copied.
            PDFRenderer renderer = new PDFRenderer();
            renderer.tableAxisFreezedMap = tableAxisFreezed;
            renderer.presRolesHypercubes = presRolesHypercubes;
            renderer.itemAxisDefaultMap = itemAxisDefaultMap;
            renderer.instanceReader = instanceReader;
            renderer.taxonomyParser = xsdParser;
            renderer.linkProcessor = linkProcessor;
            renderer.roleSimpleItems = roleSimpleItems;
            // The renderer writes to the caller's stream; this overload never closes it, so the
            // stream's owner must.
            renderer.output = outputFile;
            renderer.render();

			// Gathers the local name of every element found in the calculation arcs, both the map
			// keys and each from element. Being a set, repeats collapse: a role whose key is Total
			// with froms A and B, plus a second role repeating Total, still gives {Total, A, B}.
			Set<String> calcSet = new HashSet<String>();

			// Reads organizedCalculationArcs after rendering and before arrangeArcs, so it sees
			// the arcs in their state at that point.
			for (String role : linkProcessor.organizedCalculationArcs
					.keySet()) {
				HashMap<ElementDefModel, HashSet<FromDetails>> arcsForRole = linkProcessor.organizedCalculationArcs
						.get(role);
				// Each key element's name is added whether or not it has any from entries.
				for (ElementDefModel edef : arcsForRole.keySet()) {
					calcSet.add(edef.qName.getLocalPart());
					// Iterates the set of from details stored for this key element.
					for (FromDetails f : arcsForRole.get(edef)) {
						calcSet.add(f.from.qName.getLocalPart());
					}
				}
			}

            // Runs only after rendering and the arc walk; moving it earlier would change the arc
            // data they read.
            linkProcessor.arrangeArcs();

        // The elapsed time is printed only on success, because an exception skips these lines.
        long t2 = System.currentTimeMillis();
        System.out.println("Time taken for processing (in millisecond): " +(t2-t1));


        } catch (Exception e) {
            // The stack trace is printed here and the same exception object is rethrown unchanged,
            // so the caller can still catch its exact type.
            e.printStackTrace();
            throw e;
        }

    }

    // Maps the standard schema locations and namespaces to the local copies of the selected taxonomy
    public static void prepareTaxonomyParser(TaxonomyParser xsdParser, String selectedTaxonomy) throws IOException, MalformedURLException {
        // The comparison is exact and case-sensitive, so a key such as "car2015" matches no
        // branch. Both 2012 keys share this branch and the same CostingTaxonomy2012 folder. The
        // paths are relative, so "Taxonomies" is resolved against the process's working directory,
        // and getCanonicalFile can throw IOException.
        if (selectedTaxonomy.equals("CAR2012") || selectedTaxonomy.equals("COM2012")) {
            // Each locationAbstractionMap entry maps a published schema URL to the file: URI of
            // the local copy, so the parser loads it from disk instead of fetching it from that
            // URL.
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xbrl-instance-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xbrl-instance-2003-12-31.xsd").getCanonicalFile().toURI().toString());
			xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xbrl-linkbase-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xbrl-linkbase-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xl-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xl-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xlink-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xlink-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2005/xbrldt-2005.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xbrldt-2005.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/dtr/type/numeric-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "numeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/dtr/type/nonNumeric-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "nonNumeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/lrr/role/net-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "net-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/lrr/role/negated-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "negated-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2006/ref-2006-02-27.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "ref-2006-02-27.xsd").getCanonicalFile().toURI().toString());
			// The two entry-point schemas use keys from ToolConstants, and their values are built
			// through toURL().toExternalForm() instead of URI.toString().
			xsdParser.locationAbstractionMap.put(ToolConstants.SCHEMA_REFERENCE_LINK_CAR_2012, new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "in-cost-aud-2012-09-07.xsd").getCanonicalFile().toURI().toURL().toExternalForm());
            xsdParser.locationAbstractionMap.put(ToolConstants.SCHEMA_REFERENCE_LINK_COM_2012, new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "in-cost-com-2012-09-07.xsd").getCanonicalFile().toURI().toURL().toExternalForm());

			// The namespace map links each namespace to the same local file that the
			// schema-location entries above use for it, so a schema found by either its namespace
			// or its location resolves to one file.
			xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2003/instance", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xbrl-instance-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2003/linkbase", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xbrl-linkbase-2003-12-31.xsd").getCanonicalFile().toURI().toString());                    
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2003/XLink", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xl-2003-12-31.xsd").getCanonicalFile().toURI().toString());                    
            xsdParser.namespaceLocationMap.put("http://www.w3.org/1999/xlink", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xlink-2003-12-31.xsd").getCanonicalFile().toURI().toString());                    
            xsdParser.namespaceLocationMap.put("http://xbrl.org/2005/xbrldt", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "xbrldt-2005.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/dtr/type/numeric", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "numeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());			
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/dtr/type/non-numeric", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "nonNumeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2009/role/net", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "net-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2009/role/negated", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "negated-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2006/ref", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "ref-2006-02-27.xsd").getCanonicalFile().toURI().toString());

            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2006/ref", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2012" + File.separatorChar + "ref-2006-02-27.xsd").getCanonicalFile().toURI().toString());

        } else if(selectedTaxonomy.equals("CAR2015")) {
            // Same set of standard schemas as the 2012 branch, read from the CostingTaxonomy2015
            // folder, with two entry-point schemas at the end.
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xbrl-instance-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xbrl-instance-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xbrl-linkbase-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xbrl-linkbase-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xl-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xl-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xlink-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xlink-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2005/xbrldt-2005.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xbrldt-2005.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/dtr/type/numeric-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "numeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/dtr/type/nonNumeric-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "nonNumeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/lrr/role/net-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "net-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/lrr/role/negated-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "negated-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2006/ref-2006-02-27.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "ref-2006-02-27.xsd").getCanonicalFile().toURI().toString());
            // The entry-point keys here come from the 2015 constants, so an instance built on a
            // 2012 entry point does not resolve through this branch.
            xsdParser.locationAbstractionMap.put(ToolConstants.SCHEMA_REFERENCE_LINK_AUD_2015, new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "in-cost-aud-2015-04-01.xsd").getCanonicalFile().toURI().toURL().toExternalForm());
            xsdParser.locationAbstractionMap.put(ToolConstants.SCHEMA_REFERENCE_LINK_COM_2015, new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "in-cost-com-2015-04-01.xsd").getCanonicalFile().toURI().toURL().toExternalForm());


            // Same namespace entries as the 2012 branch, pointed at the 2015 folder.
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2003/instance", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xbrl-instance-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2003/linkbase", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xbrl-linkbase-2003-12-31.xsd").getCanonicalFile().toURI().toString());                    
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2003/XLink", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xl-2003-12-31.xsd").getCanonicalFile().toURI().toString());                    
            xsdParser.namespaceLocationMap.put("http://www.w3.org/1999/xlink", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xlink-2003-12-31.xsd").getCanonicalFile().toURI().toString());                    
            xsdParser.namespaceLocationMap.put("http://xbrl.org/2005/xbrldt", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "xbrldt-2005.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/dtr/type/numeric", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "numeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());			
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/dtr/type/non-numeric", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "nonNumeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2009/role/net", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "net-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2009/role/negated", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "negated-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2006/ref", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "ref-2006-02-27.xsd").getCanonicalFile().toURI().toString());            
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2006/ref", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2015" + File.separatorChar + "ref-2006-02-27.xsd").getCanonicalFile().toURI().toString());

        } else if(selectedTaxonomy.equals("CAR2019")) {
            // Same standard schemas again, read from the CostingTaxonomy2019 folder.
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xbrl-instance-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xbrl-instance-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xbrl-linkbase-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xbrl-linkbase-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xl-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xl-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2003/xlink-2003-12-31.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xlink-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2005/xbrldt-2005.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xbrldt-2005.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/dtr/type/numeric-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "numeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/dtr/type/nonNumeric-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "nonNumeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/lrr/role/net-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "net-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/lrr/role/negated-2009-12-16.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "negated-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.locationAbstractionMap.put("http://www.xbrl.org/2006/ref-2006-02-27.xsd", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "ref-2006-02-27.xsd").getCanonicalFile().toURI().toString());
            // Only one entry-point schema is mapped for this key; its constant is mapped to the
            // in-cost-aud-2018-04-01.xsd file in the 2019 folder.
            xsdParser.locationAbstractionMap.put(ToolConstants.SCHEMA_REFERENCE_LINK_AUD_2019, new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "in-cost-aud-2018-04-01.xsd").getCanonicalFile().toURI().toURL().toExternalForm());


            // Same namespace entries as the branches above, pointed at the 2019 folder.
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2003/instance", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xbrl-instance-2003-12-31.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2003/linkbase", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xbrl-linkbase-2003-12-31.xsd").getCanonicalFile().toURI().toString());                    
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2003/XLink", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xl-2003-12-31.xsd").getCanonicalFile().toURI().toString());                    
            xsdParser.namespaceLocationMap.put("http://www.w3.org/1999/xlink", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xlink-2003-12-31.xsd").getCanonicalFile().toURI().toString());                    
            xsdParser.namespaceLocationMap.put("http://xbrl.org/2005/xbrldt", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "xbrldt-2005.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/dtr/type/numeric", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "numeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());			
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/dtr/type/non-numeric", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "nonNumeric-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2009/role/net", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "net-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2009/role/negated", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "negated-2009-12-16.xsd").getCanonicalFile().toURI().toString());
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2006/ref", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "ref-2006-02-27.xsd").getCanonicalFile().toURI().toString());            
            xsdParser.namespaceLocationMap.put("http://www.xbrl.org/2006/ref", new File("Taxonomies" + File.separatorChar + "CostingTaxonomy2019" + File.separatorChar + "ref-2006-02-27.xsd").getCanonicalFile().toURI().toString());

        }

    }

	/**
	 * Assigns the caller's list objects directly to the shared static fields, so later changes the
	 * caller makes to those lists show through the fields. Each call replaces all three values at
	 * once, and null arguments are stored as given.
	 */
	public static void setDomainList(List<String> serviceList, List<String> contextServiceList,List<String> contextProductList) {
		XBRLProcessorForPDF.domainListforServiceLight = serviceList;
		XBRLProcessorForPDF.contextRefListforServiceLight = contextServiceList;
		XBRLProcessorForPDF.contextRefListforProductLight = contextProductList;
	}


}
