package in.gov.welrono.resources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XBRLToolPropertiesTest {

	@Test
	public void loadPropertiesFillsTheSchemaLinksOfToolConstants() {
		XBRLToolProperties.loadProperties();
		assertEquals("https://www.welrono.gov.in/V3XBRL/2015/04/01/Taxonomy/CAR/in-cost-aud-2015-04-01.xsd",
				ToolConstants.SCHEMA_REFERENCE_LINK_AUD_2015);
		assertEquals("http://localhost:18080/", XBRLToolProperties.wso2EndPointDomainURL);
	}
}
