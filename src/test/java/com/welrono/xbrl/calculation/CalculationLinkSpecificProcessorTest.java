package com.welrono.xbrl.calculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrono.xbrl.LinkBaseModel;
import com.welrono.xbrl.dimension.DefinitionLinkSpecificProcessor;
import com.welrono.xbrl.light.TaxonomyParser;
import com.welrono.xbrl.light.XBRLProcessorForPDF;

import in.gov.welrono.resources.XBRLToolProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CalculationLinkSpecificProcessorTest {

	// the calculation messages among the model's errors after the load and the product roles' check
	private static List<String> calculationErrors(String instance) throws Exception {
		XBRLToolProperties.loadProperties();
		XBRLProcessorForPDF.selectedTaxonomyLight = "CAR2015";
		TaxonomyParser parser = new TaxonomyParser();
		XBRLProcessorForPDF.prepareTaxonomyParser(parser, "CAR2015");
		LinkBaseModel model = new LinkBaseModel();
		DefinitionLinkSpecificProcessor def = new DefinitionLinkSpecificProcessor();
		CalculationLinkSpecificProcessor calc = new CalculationLinkSpecificProcessor();
		calc.setDefProcessor(def);
		calc.setRoleHandler("http://www.xbrl.org/2003/arcrole/summation-item", new SummationArcRoleHandler());
		calc.setCheckTransientCalculationLink(true);
		calc.setErrorOnDuplicate(true);
		calc.setErrorOnInconsistency(true);
		model.addProcessor(def);
		model.addProcessor(calc);
		model.load(new File("src/test/resources/instances/" + instance).toURI().toString(), parser);
		calc.validateInstanceDocument2015(LinkBaseModel.instanceDoc2015, "Manufactured Product");
		List<String> errors = new ArrayList<String>();
		for (String error : model.getErrors()) {
			if (!error.startsWith("Schema validation error") && !error.contains("is not dimensionally valid")) {
				errors.add(error);
			}
		}
		return errors;
	}

	@Test
	public void inconsistencyOfFaultySampleOnly() throws Exception {
		assertEquals(new ArrayList<String>(), calculationErrors("CAR2015-good.xml"));
		List<String> errors = calculationErrors("CAR2015-faulty.xml");
		assertEquals(1, errors.size());
		assertTrue(errors.get(0), errors.get(0).contains("Element CostOfProductionOrOperationsOfGoodsOrServicesSold: Specified Value=700000: Expected Value=600000"));
		assertTrue(errors.get(0), errors.get(0).contains("ContextID = D0_MP1"));
	}
}
