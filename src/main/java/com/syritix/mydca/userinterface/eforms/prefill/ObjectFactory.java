/*
 * Gives JAXB a factory for this package's service request and response classes; each method
 * returns a new instance made with the no-argument constructor. JAXB reads the create methods of a
 * class marked @XmlRegistry to learn which types the package binds. A type with no method here may
 * therefore be unknown to a context built from this package. Every type without Response in its
 * name has a matching Response type, created elsewhere in this class.
 */
package com.syritix.mydca.userinterface.eforms.prefill;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.syritix.mydca.userinterface.eforms.prefill package.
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
	 * The methods follow no particular order, and a request type and its response type are often
	 * far apart. JAXB does not depend on their order, so a new method can go anywhere in the
	 * class.
	 */
	public ServiceForm23ACAXbrlResponse createServiceForm23ACAXbrlResponse() {
		return new ServiceForm23ACAXbrlResponse();
	}

	/**
	 * The two Verify pairs follow the same request and response naming as the form services, and
	 * each has its Response factory further down.
	 */
	public VerifyMemeberShipNoDtls createVerifyMemeberShipNoDtls() {
		return new VerifyMemeberShipNoDtls();
	}

	public ServiceForm66 createServiceForm66() {
		return new ServiceForm66();
	}

	public ServiceForm23ACAXbrl createServiceForm23ACAXbrl() {
		return new ServiceForm23ACAXbrl();
	}


	public ServiceForm8Response createServiceForm8Response() {
		return new ServiceForm8Response();
	}

	public ServiceFormDIN3Response createServiceFormDIN3Response() {
		return new ServiceFormDIN3Response();
	}

	public ServiceForm20B createServiceForm20B() {
		return new ServiceForm20B();
	}

	public ServiceForm23ACXbrl createServiceForm23ACXbrl() {
		return new ServiceForm23ACXbrl();
	}

	public ServiceForm8 createServiceForm8() {
		return new ServiceForm8();
	}

	/**
	 * Each call builds a new object and keeps no state in the factory, so two callers never
	 * receive the same instance and each can fill its own fields.
	 */
	public VerifyMemeberShipNoDtlsResponse createVerifyMemeberShipNoDtlsResponse() {
		return new VerifyMemeberShipNoDtlsResponse();
	}

	public ServiceForm2 createServiceForm2() {
		return new ServiceForm2();
	}

	public ServiceForm2Response createServiceForm2Response() {
		return new ServiceForm2Response();
	}

	public ServiceForm21AResponse createServiceForm21AResponse() {
		return new ServiceForm21AResponse();
	}

	public ServiceForm21A createServiceForm21A() {
		return new ServiceForm21A();
	}

	public ServiceForm23ACA createServiceForm23ACA() {
		return new ServiceForm23ACA();
	}


	public ServiceFormDIN1 createServiceFormDIN1() {
		return new ServiceFormDIN1();
	}

	public ServiceForm23AC createServiceForm23AC() {
		return new ServiceForm23AC();
	}

	public ServiceForm17 createServiceForm17() {
		return new ServiceForm17();
	}

	public ServiceFormDIN3 createServiceFormDIN3() {
		return new ServiceFormDIN3();
	}

	public ServiceXBRLTool createServiceXBRLTool() {
		return new ServiceXBRLTool();
	}

	/**
	 * Response types are built empty, like the request types; this factory sets none of their
	 * fields.
	 */
	public ServiceForm23DResponse createServiceForm23DResponse() {
		return new ServiceForm23DResponse();
	}

	public ServiceFormCSRResponse createServiceFormCSRResponse() {
		return new ServiceFormCSRResponse();
	}

	public ServiceFormDIN4 createServiceFormDIN4() {
		return new ServiceFormDIN4();
	}


	public ServiceForm23ACAResponse createServiceForm23ACAResponse() {
		return new ServiceForm23ACAResponse();
	}

	public ServiceForm1A createServiceForm1A() {
		return new ServiceForm1A();
	}

	public ServiceForm23B createServiceForm23B() {
		return new ServiceForm23B();
	}

	public ServiceFormDIN1Response createServiceFormDIN1Response() {
		return new ServiceFormDIN1Response();
	}

	public ServiceForm23D createServiceForm23D() {
		return new ServiceForm23D();
	}

	/**
	 * Creates the request side of the income tax PAN check; its reply type comes from
	 * createVerifyIncomeTaxPANDtlsResponse below.
	 */
	public VerifyIncomeTaxPANDtls createVerifyIncomeTaxPANDtls() {
		return new VerifyIncomeTaxPANDtls();
	}

	public ServiceForm66Response createServiceForm66Response() {
		return new ServiceForm66Response();
	}

	public VerifyIncomeTaxPANDtlsResponse createVerifyIncomeTaxPANDtlsResponse() {
		return new VerifyIncomeTaxPANDtlsResponse();
	}

	public ServiceXBRLToolResponse createServiceXBRLToolResponse() {
		return new ServiceXBRLToolResponse();
	}


	public ServiceForm1AResponse createServiceForm1AResponse() {
		return new ServiceForm1AResponse();
	}

	public ServiceForm23BResponse createServiceForm23BResponse() {
		return new ServiceForm23BResponse();
	}

	public ServiceForm20BResponse createServiceForm20BResponse() {
		return new ServiceForm20BResponse();
	}

	public ServiceForm23ACResponse createServiceForm23ACResponse() {
		return new ServiceForm23ACResponse();
	}

	public ServiceFormCSR createServiceFormCSR() {
		return new ServiceFormCSR();
	}

	public ServiceForm14Response createServiceForm14Response() {
		return new ServiceForm14Response();
	}

	public ServiceForm17Response createServiceForm17Response() {
		return new ServiceForm17Response();
	}

	public ServiceForm14 createServiceForm14() {
		return new ServiceForm14();
	}

	public ServiceFormDIN4Response createServiceFormDIN4Response() {
		return new ServiceFormDIN4Response();
	}

	public ServiceForm3Response createServiceForm3Response() {
		return new ServiceForm3Response();
	}

	public ServiceForm23ACXbrlResponse createServiceForm23ACXbrlResponse() {
		return new ServiceForm23ACXbrlResponse();
	}

	/**
	 * New request and response types for this package belong here in the same form: a public
	 * method that takes no arguments and returns a new instance of its declared type.
	 */
	public ServiceForm3 createServiceForm3() {
		return new ServiceForm3();
	}

}
