package com.syritix.mydca.business.eforms.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PresErrDDto complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="PresErrDDto"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="isPrescrErr" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="error" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *         &lt;element name="IPresNumber" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="isDuplicate" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PresErrDDto", propOrder = {
		"isPrescrErr",
		"error",
		"iPresNumber",
		"isDuplicate"
})
@XmlSeeAlso({
		// Lets JAXB know about the subclass, so XML of that type unmarshals to it and not to this
		// base class.
		DIN1PresErrDDto.class
})
public class PresErrDDto {

	// With no annotation, FIELD access maps this under its own name; as an int it is never absent
	// and defaults to 0, even when the element is missing from the input.
	protected int isPrescrErr;
	// nillable lets a null error be written as an element with xsi:nil rather than being left out,
	// and required marks the element as mandatory in the schema.
	@XmlElement(required = true, nillable = true)
	protected String error;
	// The XML name starts with uppercase "IPresNumber" while the field is iPresNumber; input using
	// the field's spelling will not bind to it.
	@XmlElement(name = "IPresNumber")
	protected int iPresNumber;
	// Holds a string, not a boolean, so the meaning of each value is up to the code that reads it.
	@XmlElement(required = true, nillable = true)
	protected String isDuplicate;

	/**
	 * Gets the value of the isPrescrErr property.
	 */
	public int getIsPrescrErr() {
		return isPrescrErr;
	}

	/**
	 * Sets the value of the isPrescrErr property.
	 */
	public void setIsPrescrErr(int value) {
		this.isPrescrErr = value;
	}

	/**
	 * Gets the value of the error property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getError() {
		return error;
	}

	/**
	 * Sets the value of the error property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setError(String value) {
		this.error = value;
	}

	/**
	 * Gets the value of the iPresNumber property.
	 */
	public int getIPresNumber() {
		return iPresNumber;
	}

	/**
	 * Sets the value of the iPresNumber property.
	 */
	public void setIPresNumber(int value) {
		this.iPresNumber = value;
	}

	/**
	 * Gets the value of the isDuplicate property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getIsDuplicate() {
		return isDuplicate;
	}

	/**
	 * Sets the value of the isDuplicate property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setIsDuplicate(String value) {
		this.isDuplicate = value;
	}

}
