/*
 * Checks how XBRLItemModel orders facts in a TreeSet: facts of one element and value that differ
 * only in context id or unit must all be kept, a fact with no context sorts first and context C2
 * sorts last.
 */
package in.gov.welrono.business;

import static org.junit.Assert.assertEquals;

import com.welrono.xbrl.dimension.ContextModel;

import java.util.TreeSet;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XBRLItemModelTest {

	/**
	 * Builds a t:Revenue fact with value 1; a null contextId leaves the context null and a null
	 * unitRef leaves the unitRef attribute unset.
	 */
	private static XBRLItemModel fact(String contextId, String unitRef, Document doc) {
		ContextModel context = null;
		if (contextId != null) {
			context = new ContextModel();
			context.setId(contextId);
		}
		Element element = doc.createElementNS("urn:t", "t:Revenue");
		if (unitRef != null) {
			element.setAttribute("unitRef", unitRef);
		}
		XBRLItemModel item = new XBRLItemModel();
		item.setContextModel(context);
		item.setElement(element);
		item.setElementName(new QName("urn:t", "Revenue"));
		item.setElementValue("1");
		return item;
	}

	@Test
	public void factsOfOneElementInDifferentContextsOrUnitsAreAllKept() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		TreeSet<XBRLItemModel> facts = new TreeSet<XBRLItemModel>();
		facts.add(fact("C2", "INR", doc));
		facts.add(fact("C1", "INR", doc));
		facts.add(fact("C1", "USD", doc));
		facts.add(fact(null, null, doc));
		// A TreeSet drops an element that compares equal, so four means compareTo tells all four
		// apart.
		assertEquals(4, facts.size());
		assertEquals(null, facts.first().getContextModel());
		assertEquals("C2", facts.last().getContextModel().getId());
	}
}
