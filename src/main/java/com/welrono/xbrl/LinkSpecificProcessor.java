package com.welrono.xbrl;

import org.w3c.dom.Document;

/**
 * A processor of one kind of extended link, driven by LinkBaseModel: initTaxonomySet and
 * afterInitTaxonomySet once the taxonomy set is loaded, startProcessing for each instance.
 */
public interface LinkSpecificProcessor {

	public void initTaxonomySet() throws ValidationException;

	/**
	 * Runs after initTaxonomySet on the same taxonomy set, before any instance reaches
	 * startProcessing.
	 */
	public void afterInitTaxonomySet() throws ValidationException;

	public void startProcessing(Document instanceDocument) throws ValidationException;

	public void clearInstanceMap();
}
