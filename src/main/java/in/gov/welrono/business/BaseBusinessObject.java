package in.gov.welrono.business;

import com.tcs.xbrl.org.apache.xerces.impl.xs.XSElementDecl;
import com.welrono.xbrl.dimension.ContextModel;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The parsed instance as the rule engine sees it: facts by element local name, facts by context,
 * contexts by id and tuples by local name. BusinessValidator.createDataModel fills a fresh one for
 * each validation; the rule files reach it as "this" through its public getters.
 */
public class BaseBusinessObject {

	public enum ContentOfReport {
		BALANCE_SHEET, PROFIT_AND_LOSS
	}

	/**
	 * Shared lists of element names keyed by list name (for example COMMON_APPLICABLELIST). It is
	 * static, so it outlives each object; BusinessValidator.clear empties it.
	 */
	private static HashMap<String, ArrayList<String>> applicableMap = new HashMap<String, ArrayList<String>>();

	private Map<String, ArrayList<XBRLItemModel>> items = new HashMap<String, ArrayList<XBRLItemModel>>();
	private Map<ContextModel, HashMap<String, XBRLItemModel>> contextItems = new HashMap<ContextModel, HashMap<String, XBRLItemModel>>();
	private Map<String, ContextModel> contexts = new HashMap<String, ContextModel>();
	private Map<String, ArrayList<XBRLTupleModel>> tuples = new HashMap<String, ArrayList<XBRLTupleModel>>();
	private Map<String, ArrayList<XSElementDecl>> roleNameItemMap = new HashMap<String, ArrayList<XSElementDecl>>();
	private Map<String, ArrayList<XSElementDecl>> roleNameTupleMap = new HashMap<String, ArrayList<XSElementDecl>>();
	private ContentOfReport contentOfReport;
	private URL instanceURL;

	public static HashMap<String, ArrayList<String>> getApplicableMap() {
		return applicableMap;
	}

	public Map<String, ArrayList<XBRLItemModel>> getItems() {
		return items;
	}

	public Map<ContextModel, HashMap<String, XBRLItemModel>> getContextItems() {
		return contextItems;
	}

	public Map<String, ContextModel> getContexts() {
		return contexts;
	}

	public void setContexts(Map<String, ContextModel> contexts) {
		this.contexts = contexts;
	}

	public Map<String, ArrayList<XBRLTupleModel>> getTuples() {
		return tuples;
	}

	public Map<String, ArrayList<XSElementDecl>> getRoleNameItemMap() {
		return roleNameItemMap;
	}

	public Map<String, ArrayList<XSElementDecl>> getRoleNameTupleMap() {
		return roleNameTupleMap;
	}

	public void setContentOfReport(ContentOfReport contentOfReport) {
		this.contentOfReport = contentOfReport;
	}

	public void setInstanceURL(URL instanceURL) {
		this.instanceURL = instanceURL;
	}
}
