package in.gov.welrono.gui;

/**
 * Anchor for loading the HTML content schema (/in/gov/welrono/resources/compliantHTML.xsd) that
 * text blocks and footnotes are checked against.
 */
public class HTMLTester {
}
