/*
 * Round-trips a request DTO through its XML text. It checks that the set fields come back, that an
 * unset field still reports unset, that the result passes schema validation, and that an unknown
 * element fails it.
 */
package com.norrozo.ejb.prescrutiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XbrlPrescrutinyServiceRequestDtoTest {

	@Test
	public void createSaveParseValidate() throws Exception {
		XbrlPrescrutinyServiceRequestDto dto = XbrlPrescrutinyServiceRequestDto.Factory.newInstance();
		dto.setAddCompany("ACME LTD");
		dto.setCinOfCompanyDR("L12345MH2000PLC123456");
		String xml = dto.xmlText();
		XbrlPrescrutinyServiceRequestDto back = XbrlPrescrutinyServiceRequestDto.Factory.parse(xml);
		assertEquals("ACME LTD", back.getAddCompany());
		assertEquals("L12345MH2000PLC123456", back.getCinOfCompanyDR());
		// A field that was never set stays unset after parsing instead of coming back empty.
		assertFalse(back.isSetCashAndBankBalances());
		assertTrue(back.validate());
		// an element the schema does not know makes the document invalid
		assertFalse(XbrlPrescrutinyServiceRequestDto.Factory.parse("<xml-fragment><noSuchField>1</noSuchField></xml-fragment>").validate());
	}
}
