/*
 * Holds the taxonomy schema URLs, each built by appending a fixed path to the server base, plus
 * the background image resource path and the tool's version and owner texts. All values are copied
 * from XBRLToolProperties once, when this class is initialised, so loadProperties must have run
 * before this class is first used.
 */
package in.gov.welrono.resources;

public class ToolConstants {
	/**
	 * If targetedServerURL is still null at that moment, string concatenation turns every link
	 * below into one starting with the text null, such as nullV3XBRL/2011/...
	 */
	public static final String MCA_GOV_IN = XBRLToolProperties.targetedServerURL;
	public static final String SCHEMA_REFERENCE_LINK_CNI_2011 = MCA_GOV_IN
			+ "V3XBRL/2011/08/27/Taxonomy/CnI/ci/in-gaap-ci-2011-03-31.xsd";
	public static final String SCHEMA_REFERENCE_LINK_CNI_2012 = MCA_GOV_IN
			+ "V3XBRL/2012/08/02/Taxonomy/CnI/in-ci-ent-2012-03-31.xsd";
	public static final String SCHEMA_REFERENCE_LINK_CAR_2012 = MCA_GOV_IN
			+ "V3XBRL/2012/08/02/Taxonomy/CAR/in-cost-aud-2012-09-07.xsd";
	public static final String SCHEMA_REFERENCE_LINK_COM_2012 = MCA_GOV_IN
			+ "V3XBRL/2012/08/02/Taxonomy/CAR/in-cost-com-2012-09-07.xsd";

	public static final String SCHEMA_REFERENCE_LINK_AUD_2015 = MCA_GOV_IN
			+ "V3XBRL/2015/04/01/Taxonomy/CAR/in-cost-aud-2015-04-01.xsd";

	public static final String SCHEMA_REFERENCE_LINK_COM_2015 = MCA_GOV_IN
			+ "V3XBRL/2015/04/01/Taxonomy/CAR/in-cost-com-2015-04-01.xsd";

	public static final String SCHEMA_REFERENCE_LINK_AUD_2019 = MCA_GOV_IN
			+ "V3XBRL/2018/04/01/Taxonomy/CAR/in-cost-aud-2018-04-01.xsd";

	public static final String BACKGROUND = "/in/gov/welrono/gui/image/background.jpg";

	public static final String ToolVersionDisplay = XBRLToolProperties.toolVersionDisplay;
	public static final String ToolOwnedBy = XBRLToolProperties.toolownedBy;
	public static String ToolVersion = XBRLToolProperties.toolVersion;


}
