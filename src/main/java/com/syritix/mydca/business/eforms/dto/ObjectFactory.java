package com.syritix.mydca.business.eforms.dto;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.syritix.mydca.business.eforms.dto package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {


	/**
	 * Default no-arg constructor
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create a new instance of DIN1PresErrDDto.
	 *
	 */
	public DIN1PresErrDDto createDIN1PresErrDDto() {
		// A type that JAXB must build from XML in this package needs a matching factory method
		// here, or the binding context will not know about it.
		return new DIN1PresErrDDto();
	}

	public Form3PresDDto createForm3PresDDto() {
		return new Form3PresDDto();
	}

	/**
	 * The XBRL and non-XBRL variants of the same form number are separate types, and each needs
	 * its own entry.
	 */
	public Form23ACXbrlPresDDto createForm23ACXbrlPresDDto() {
		return new Form23ACXbrlPresDDto();
	}

	public Form20BPresDDto createForm20BPresDDto() {
		return new Form20BPresDDto();
	}

	public Form14PresDDto createForm14PresDDto() {
		return new Form14PresDDto();
	}

	public Form23ACAXbrlPresDDto createForm23ACAXbrlPresDDto() {
		return new Form23ACAXbrlPresDDto();
	}

	public PresErrDDto createPresErrDDto() {
		return new PresErrDDto();
	}

	public Form23DPresDDto createForm23DPresDDto() {
		return new Form23DPresDDto();
	}

	public FormDIN3PresDDto createFormDIN3PresDDto() {
		return new FormDIN3PresDDto();
	}

	public Form17PresDDto createForm17PresDDto() {
		return new Form17PresDDto();
	}

	public Form8PresDDto createForm8PresDDto() {
		return new Form8PresDDto();
	}

	public XBRLToolPresDDto createXBRLToolPresDDto() {
		return new XBRLToolPresDDto();
	}

	public Form23ACAPresDDto createForm23ACAPresDDto() {
		return new Form23ACAPresDDto();
	}

	public Form23ACPresDDto createForm23ACPresDDto() {
		return new Form23ACPresDDto();
	}

	public Form23BPresDDto createForm23BPresDDto() {
		return new Form23BPresDDto();
	}

	public Form21APresDDto createForm21APresDDto() {
		return new Form21APresDDto();
	}

	public Form2PresDDto createForm2PresDDto() {
		return new Form2PresDDto();
	}

	public Form66PresDDto createForm66PresDDto() {
		return new Form66PresDDto();
	}

	public FormDIN4PresDDto createFormDIN4PresDDto() {
		return new FormDIN4PresDDto();
	}

	public Form1APresDDto createForm1APresDDto() {
		return new Form1APresDDto();
	}

	public FormDIN1PresDDto createFormDIN1PresDDto() {
		return new FormDIN1PresDDto();
	}

	/**
	 * Each call returns a new object, so callers never share one between requests.
	 */
	public FormDIN1IncomeTaxPANDDto createFormDIN1IncomeTaxPANDDto() {
		return new FormDIN1IncomeTaxPANDDto();
	}

	public FormCSRPresDDto createFormCSRPresDDto() {
		return new FormCSRPresDDto();
	}

	/**
	 * Error holders sit next to the form types so that responses carrying errors can also be
	 * unmarshalled.
	 */
	public PANErrDDto createPANErrDDto() {
		return new PANErrDDto();
	}

}
