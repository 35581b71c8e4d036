/*
 * Marshals eForms DTOs under a presErr root with JAXB and unmarshals them as PresErrDDto. It
 * checks that both the base type and its DIN1 subclass come back with their own class and field
 * values.
 */
package com.syritix.mydca.business.eforms.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

public class PresErrDDtoJaxbTest {

	/**
	 * The JAXBElement supplies the root name presErr, and unmarshal with PresErrDDto.class reads
	 * the result back by declared type. A subclass instance still comes back as the subclass, as
	 * the second half asserts.
	 */
	private static PresErrDDto roundTrip(PresErrDDto dto) throws Exception {
		// both ObjectFactory packages in one context, so every eForms class must bind
		JAXBContext ctx = JAXBContext.newInstance(
				"com.syritix.mydca.business.eforms.dto:com.syritix.mydca.userinterface.eforms.prefill");
		StringWriter out = new StringWriter();
		ctx.createMarshaller().marshal(new JAXBElement<PresErrDDto>(new QName("presErr"), PresErrDDto.class, dto), out);
		return ctx.createUnmarshaller().unmarshal(new StreamSource(new StringReader(out.toString())), PresErrDDto.class)
				.getValue();
	}

	@Test
	public void presErrAndDin1PresErrRoundTrip() throws Exception {
		PresErrDDto dto = new PresErrDDto();
		dto.setIsPrescrErr(1);
		dto.setIPresNumber(42);
		dto.setIsDuplicate("N");
		PresErrDDto back = roundTrip(dto);
		assertEquals(PresErrDDto.class, back.getClass());
		assertEquals(1, back.getIsPrescrErr());
		assertEquals(42, back.getIPresNumber());
		assertEquals("N", back.getIsDuplicate());
		// The error was never set, so it round-trips as null.
		assertNull(back.getError());

		DIN1PresErrDDto din = new DIN1PresErrDDto();
		din.setError("bad DIN");
		din.setIPresNumber(7);
		back = roundTrip(din);
		assertEquals(DIN1PresErrDDto.class, back.getClass());
		assertEquals("bad DIN", back.getError());
		assertEquals(7, back.getIPresNumber());
	}
}
