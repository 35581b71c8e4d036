package com.welrono.xbrl.calculation;

import static org.junit.Assert.assertEquals;

import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.dimension.DefinitionLinkSpecificProcessor;
import com.welrono.xbrl.light.TaxonomyParser;
import com.welrono.xbrl.light.XBRLProcessorForPDF;
import in.gov.welrono.resources.XBRLToolProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The calculation checks of the Validate step on the CAR2015 sample, changed as each case says.
 */
public class CalculationLinkSpecificProcessorTest {

	/**
	 * One processor per test instance; load() configures it on every call.
	 */
	private final CalculationLinkSpecificProcessor calc = new CalculationLinkSpecificProcessor();

	/** Loads CAR2015-good, with each regex of the pairs replaced, as the Validate step does. */
	private LinkBaseModel load(String... replacements) throws Exception {
		String xml = new String(Files.readAllBytes(new File("src/test/resources/instances/CAR2015-good.xml").toPath()), StandardCharsets.UTF_8);
		// Arguments come in pairs of regex and replacement, applied with replaceAll in order. An
		// odd count runs past the array end.
		for (int i = 0; i < replacements.length; i += 2) {
			xml = xml.replaceAll(replacements[i], replacements[i + 1]);
		}
		File instance = File.createTempFile("CAR2015", ".xml");
		instance.deleteOnExit();
		Files.write(instance.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		XBRLToolProperties.loadProperties();
		TaxonomyParser parser = new TaxonomyParser();
		XBRLProcessorForPDF.prepareTaxonomyParser(parser, "CAR2015");
		// This static field keeps its value for later tests in the same JVM.
		XBRLProcessorForPDF.selectedTaxonomyLight = "CAR2015";
		DefinitionLinkSpecificProcessor def = new DefinitionLinkSpecificProcessor();
		// The same definition processor is given to calc and added to the model before calc.
		calc.setDefProcessor(def);
		calc.setRoleHandler("http://www.xbrl.org/2003/arcrole/summation-item", new SummationArcRoleHandler());
		calc.setCheckTransientCalculationLink(true);
		// Calculation inconsistencies are recorded as errors rather than passed over.
		calc.setErrorOnInconsistency(true);
		LinkBaseModel model = new LinkBaseModel();
		model.addProcessor(def);
		model.addProcessor(calc);
		model.load(instance.toURI().toString(), parser);
		return model;
	}

	@Test
	public void indirectTaxesOfTheCompanyWithoutTheAxis() throws Exception {
		// the company's paid, payable and difference reported in the plain context (the axis default)
		assertEquals(new ArrayList<String>(), load("contextRef=\"D0_EX\"", "contextRef=\"D0\"").getErrors());
	}

	@Test
	public void sectorChecksOfBothSectorsKeepToTheirContexts() throws Exception {
		// the difference of the excise duty without the duties paid and payable
		LinkBaseModel model = load("<in-cost-aud:DutiesTaxesPa\\w+ByCompany contextRef=\"D0_EX\".*", "");
		List<String> errors = new ArrayList<String>(model.getErrors());
		assertEquals(errors.toString(), 1, errors.size());
		assertEquals(true, errors.get(0).contains("In context ID = D0_EX, as DifferenceBetweenDutiesTaxesPaidAndPayable is present"));
		// the sample's service and product contexts: D0_EX is in neither
		calc.validateInstanceDocument2015ForServiceOnly(model.getInstanceDoc(), Arrays.asList("D0_MP2", "D1_MP2"));
		calc.validateInstanceDocument2015ForProductOnly(model.getInstanceDoc(), Arrays.asList("D0_MP1", "D1_MP1"));
		assertEquals(errors, model.getErrors());
	}
}
