package com.welrono.xbrl.light;

import java.util.HashMap;

/**
 * The map every taxonomy load goes through: remote schema URL -> local file URL
 * (locationAbstractionMap) and namespace -> local file URL (namespaceLocationMap), and the two
 * load flags of the light package.
 */
public class TaxonomyParser {
	public boolean loadTypeDetails;
	public boolean loadCalculationLinks;
	public HashMap<String, String> locationAbstractionMap = new HashMap<String, String>();
	public HashMap<String, String> namespaceLocationMap = new HashMap<String, String>();
}
