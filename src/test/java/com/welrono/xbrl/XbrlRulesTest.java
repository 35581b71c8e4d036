/*
 * Tests LinkSpecificProcessorHelper's rounding and duplicate detection, the rejection of
 * non-numeric text by NonFractionNumericTypeHandler, and Period ordering. The duplicate and
 * numeric tests run on small namespace-aware DOM documents built in memory, and the other two need
 * no document at all.
 */
package com.welrono.xbrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrono.xbrl.dimension.ContextModel.Period;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The XBRL 2.1 rules the processors rest on: rounding, duplicate facts, numeric values, periods.
 */
public class XbrlRulesTest {

	/**
	 * An anonymous subclass, so the helper's instance methods can be called with no processor set
	 * up.
	 */
	private final LinkSpecificProcessorHelper helper = new LinkSpecificProcessorHelper() {
	};

	/**
	 * Namespace awareness is needed for getElementsByTagNameNS to find the t: elements.
	 */
	private static Document parse(String xml) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void adjustPrecisionRoundsToDecimalsOrPrecision() {
		assertEquals(1200.0, helper.adjustPrecision(1234.5, "", "-2"), 0);
		assertEquals(12.34, helper.adjustPrecision(12.345, "", "2"), 1e-9); // half to even
		assertEquals(1234.5678, helper.adjustPrecision(1234.5678, "", "INF"), 0);
		assertEquals(1230.0, helper.adjustPrecision(1234.5678, "3", ""), 0);
		assertEquals(1234.5678, helper.adjustPrecision(1234.5678, "INF", ""), 0);
		assertEquals(1234.5678, helper.adjustPrecision(1234.5678, "", ""), 0);
	}

	@Test
	public void duplicatesShareNameParentContextAndUnitButNotValue() throws Exception {
		// Items 0 and 1 of A share name, parent, context c1 and unit, and differ only in value.
		// Item 2 is alone in c2 under the root. Item 3 is also in c2 but inside tuple T, so its
		// parent differs. B shares c1 but has another name.
		Document doc = parse("<x xmlns:t='urn:t'>"
				+ "<t:A contextRef='c1' unitRef='u'>1</t:A><t:A contextRef='c1' unitRef='u'>2</t:A>"
				+ "<t:A contextRef='c2' unitRef='u'>1</t:A><t:B contextRef='c1' unitRef='u'>1</t:B>"
				+ "<t:T><t:A contextRef='c2' unitRef='u'>1</t:A></t:T></x>");
		Element root = doc.getDocumentElement();
		Element first = (Element) root.getElementsByTagNameNS("urn:t", "A").item(0);
		Element other = (Element) root.getElementsByTagNameNS("urn:t", "A").item(2);
		Element inTuple = (Element) root.getElementsByTagNameNS("urn:t", "A").item(3);
		Element b = (Element) root.getElementsByTagNameNS("urn:t", "B").item(0);
		// Only the c1 pair counts as duplicates. A different parent (the tuple) or a different
		// name rules a fact out.
		assertTrue(helper.isDuplicate(first, null));
		assertFalse(helper.isDuplicate(other, null));
		assertFalse(helper.isDuplicate(inTuple, null));
		assertFalse(helper.isDuplicate(b, null));
	}

	@Test(expected = ValidationException.class)
	public void nonNumberIsRejected() throws Exception {
		// A comma decimal and a trailing word make the text non-numeric, so getValue throws.
		Element fact = parse("<A>12,5 lakh</A>").getDocumentElement();
		new NonFractionNumericTypeHandler().getValue(fact);
	}

	@Test
	public void periodsCompareByValue() {
		// A Period takes start, end and instant. An empty Period sorts before an instant Period
		// and equals another empty one. A later duration sorts after an earlier one.
		Period year = new Period("2014-04-01", "2015-03-31", null);
		Period end = new Period(null, null, "2015-03-31");
		Period empty = new Period();
		assertTrue(empty.compareTo(end) < 0);
		assertTrue(end.compareTo(empty) > 0);
		assertEquals(0, empty.compareTo(new Period()));
		assertTrue(new Period("2015-04-01", "2016-03-31", null).compareTo(year) > 0);
	}
}
