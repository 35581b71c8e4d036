/*
 * Stand-in for the validator of the maker's fork of Apache Xerces, which cannot be had. Apache
 * Xerces 2.12.2 validates (through a ValidatorHandler); the stand-in records, for a DOM source,
 * the declaration that validated each element (getElementDeclMap()).
 */
package com.tcs.xbrl.org.apache.xerces.jaxp.validation;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;

import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Validator;
import javax.xml.validation.ValidatorHandler;

import org.apache.xerces.xs.ElementPSVI;
import org.apache.xerces.xs.PSVIProvider;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

public class ValidatorImpl extends Validator {
	private static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

	private final XMLSchemaFactory.XBRLSchema schema;
	private ErrorHandler errorHandler;
	private LSResourceResolver resourceResolver;
	private Element current;
	private final HashMap<Element, XSElementDecl> elementDeclMap = new HashMap<Element, XSElementDecl>();

	ValidatorImpl(XMLSchemaFactory.XBRLSchema schema) {
		this.schema = schema;
	}

	/** Instance element -> the declaration it was validated against, for the last DOM validated. */
	public HashMap<Element, XSElementDecl> getElementDeclMap() {
		return elementDeclMap;
	}

	@Override
	public void reset() {
		elementDeclMap.clear();
	}

	@Override
	public void validate(Source source, Result result) throws SAXException, IOException {
		elementDeclMap.clear();
		final ValidatorHandler handler = schema.newValidatorHandler();
		handler.setErrorHandler(errorHandler);
		// the PSVI of an element is readable only while the handler passes its start on
		handler.setContentHandler(new DefaultHandler() {
			@Override
			public void startElement(String uri, String localName, String qName, Attributes atts) {
				ElementPSVI psvi = ((PSVIProvider) handler).getElementPSVI();
				if (current != null && psvi != null && psvi.getElementDeclaration() != null) {
					elementDeclMap.put(current, schema.getDeclaration(psvi.getElementDeclaration()));
				}
			}
		});
		handler.setResourceResolver(resourceResolver);
		if (source instanceof DOMSource) {
			Node node = ((DOMSource) source).getNode();
			handler.startDocument();
			if (node instanceof Document) {
				walk(((Document) node).getDocumentElement(), handler);
			} else if (node instanceof Element) {
				walk((Element) node, handler);
			}
			handler.endDocument();
			return;
		}
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			XMLReader reader = spf.newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			if (errorHandler != null) {
				reader.setErrorHandler(errorHandler);
			}
			reader.parse(SAXSource.sourceToInputSource(source));
		} catch (javax.xml.parsers.ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}

	private void walk(Element element, ValidatorHandler handler) throws SAXException {
		NamedNodeMap attributes = element.getAttributes();
		AttributesImpl atts = new AttributesImpl();
		java.util.ArrayList<String> prefixes = new java.util.ArrayList<String>();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr a = (Attr) attributes.item(i);
			if (XMLNS_NS.equals(a.getNamespaceURI())) {
				String prefix = "xmlns".equals(a.getName()) ? "" : a.getLocalName();
				handler.startPrefixMapping(prefix, a.getValue());
				prefixes.add(prefix);
			}
		}
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr a = (Attr) attributes.item(i);
			if (!XMLNS_NS.equals(a.getNamespaceURI())) {
				String ns = a.getNamespaceURI() == null ? "" : a.getNamespaceURI();
				String local = a.getLocalName() == null ? a.getName() : a.getLocalName();
				atts.addAttribute(ns, local, a.getName(), "CDATA", a.getValue());
			}
		}
		String ns = element.getNamespaceURI() == null ? "" : element.getNamespaceURI();
		String local = element.getLocalName() == null ? element.getTagName() : element.getLocalName();
		current = element;
		handler.startElement(ns, local, element.getTagName(), atts);
		current = null;
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				walk((Element) child, handler);
			} else if (child.getNodeType() == Node.TEXT_NODE
					|| child.getNodeType() == Node.CDATA_SECTION_NODE) {
				char[] text = child.getNodeValue().toCharArray();
				handler.characters(text, 0, text.length);
			}
		}
		handler.endElement(ns, local, element.getTagName());
		for (String prefix : prefixes) {
			handler.endPrefixMapping(prefix);
		}
	}

	@Override
	public void setErrorHandler(ErrorHandler errorHandler) {
		this.errorHandler = errorHandler;
	}

	@Override
	public ErrorHandler getErrorHandler() {
		return errorHandler;
	}

	@Override
	public void setResourceResolver(LSResourceResolver resourceResolver) {
		this.resourceResolver = resourceResolver;
	}

	@Override
	public LSResourceResolver getResourceResolver() {
		return resourceResolver;
	}
}
