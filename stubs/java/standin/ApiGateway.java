package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the remote API gateway that the tool calls (com.syritix.prescrutiny.wso2): the
 * token service, the four pre-scrutiny services and the tool version service. A JDK HttpServer
 * on localhost; start it before the tool with
 * java -cp target/costing-validation-tool.jar standin.ApiGateway [port, default 18080] [current
 * tool version, default the toolVersion of XBRLToolProperty.properties].
 */
public class ApiGateway {

	private static final String PROPERTIES = "in/gov/welrono/resources/XBRLToolProperty.properties";
	private static final String[] PRESCRUTINY_PATHS = { "/common/service/xbrl/costing/comp/2012/1.0.0",
			"/common/service/xbrl/costing/2012/taxonomy/1.0.0", "/common/service/xbrl/costing/2015/taxonomy/1.0.0",
			"/common/service/xbrl/costing/2019/taxonomy/1.0.0" };
	private static final String CIN_OR_FCRN = "[LU]\\d{5}[A-Z]{2}\\d{4}[A-Z]{3}\\d{6}|F\\d{5}";
	private static final long EXPIRES_IN = 3600;

	/**
	 * Issued token -> expiry time (ms). Kept for the whole process, as a gateway keeps them across
	 * its nodes, so a client holding a token from an earlier start in this process is still served.
	 */
	private static final Map<String, Long> issuedTokens = new ConcurrentHashMap<String, Long>();
	private static final SecureRandom random = new SecureRandom();

	private final HttpServer server;
	private final String version;
	private final String credential;
	private volatile JSONObject lastRequest;

	private ApiGateway(int port, String version) throws IOException {
		this.version = version;
		this.credential = loadProperties().getProperty("tokenGenerationToken");
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/token", this::token);
		for (String path : PRESCRUTINY_PATHS) {
			server.createContext(path, this::prescrutiny);
		}
		server.createContext("/wso2/aoc4xbrl/versiontool/1.0.0", this::toolVersion);
	}

	/**
	 * Starts the gateway on localhost; port 0 takes a free port (see getPort). A null version is
	 * the toolVersion of the properties file.
	 */
	public static ApiGateway start(int port, String version) throws IOException {
		ApiGateway gateway = new ApiGateway(port, version != null ? version : loadProperties().getProperty("toolVersion"));
		gateway.server.start();
		System.out.println("API gateway stand-in on http://localhost:" + gateway.getPort() + "/, tool version "
				+ gateway.version);
		return gateway;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The last pre-scrutiny request read, or null. */
	public JSONObject getLastRequest() {
		return lastRequest;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? args[1] : null);
	}

	private static Properties loadProperties() throws IOException {
		Properties p = new Properties();
		try (InputStream in = ApiGateway.class.getClassLoader().getResourceAsStream(PROPERTIES)) {
			p.load(in);
		}
		return p;
	}

	/** POST /token: a new token for the configured Basic credential, else 401. */
	private void token(HttpExchange ex) throws IOException {
		ex.getRequestBody().readAllBytes();
		if (!"POST".equals(ex.getRequestMethod()) || !("Basic " + credential).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
			send(ex, 401, new JSONObject().put("error", "invalid_client"));
			return;
		}
		byte[] bytes = new byte[24];
		random.nextBytes(bytes);
		StringBuilder token = new StringBuilder();
		for (byte b : bytes) {
			token.append(String.format("%02x", b));
		}
		issuedTokens.put(token.toString(), System.currentTimeMillis() + EXPIRES_IN * 1000L);
		send(ex, 200, new JSONObject().put("access_token", token.toString()).put("token_type", "Bearer")
				.put("expires_in", EXPIRES_IN));
	}

	/** True when the request carries a Bearer token issued here and not yet expired; else answers 401. */
	private boolean authorized(HttpExchange ex) throws IOException {
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		Long expiry = auth != null && auth.startsWith("Bearer ") ? issuedTokens.get(auth.substring(7)) : null;
		if (expiry != null && expiry > System.currentTimeMillis()) {
			return true;
		}
		send(ex, 401, new JSONObject().put("error", "invalid_token"));
		return false;
	}

	/** The pre-scrutiny services: one Error alert per fault found in the request. */
	private void prescrutiny(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (!ex.getRequestURI().getPath().equals(ex.getHttpContext().getPath()) || !"POST".equals(ex.getRequestMethod())) {
			send(ex, 404, new JSONObject().put("error", "not found"));
			return;
		}
		if (!authorized(ex)) {
			return;
		}
		JSONObject request;
		try {
			request = new JSONObject(body);
		} catch (JSONException e) {
			send(ex, 400, new JSONObject().put("error", "request is not a JSON object"));
			return;
		}
		lastRequest = request;
		List<String> faults = check(request, ex.getHttpContext().getPath().contains("/comp/"));
		JSONArray data = new JSONArray();
		for (String fault : faults) {
			data.put(new JSONObject().put("alertType", "Error").put("alertDescription", fault));
		}
		JSONObject answer = new JSONObject().put("submissionRestricted", faults.isEmpty() ? "N" : "Y").put("ValidationData",
				data);
		send(ex, 200, new JSONObject().put("validationResponse", answer));
	}

	private List<String> check(JSONObject request, boolean compliance) {
		List<String> faults = new ArrayList<String>();
		JSONObject form = request.optJSONObject("mcaCostingXBRLForm");
		if (form == null) {
			form = new JSONObject();
		}
		JSONObject auditor = request.optJSONObject("mcaCostingXBRLCostAuditorDetails");
		if (form.optString("nameOfCompany").trim().isEmpty()) {
			faults.add("Name of the company is missing.");
		}
		String cin = form.optString("cin").trim();
		if (cin.isEmpty()) {
			faults.add("CIN or FCRN of the company is missing.");
		} else if (!cin.matches(CIN_OR_FCRN)) {
			faults.add("CIN or FCRN of the company '" + cin + "' is not of the CIN or FCRN form.");
		}
		if (form.optString("dateOfStartOfReportingPeriod").trim().isEmpty()) {
			faults.add("Date of start of the reporting period is missing.");
		}
		if (!compliance && form.optString("dateOfEndOfReportingPeriod").trim().isEmpty()) {
			faults.add("Date of end of the reporting period is missing.");
		}
		if (auditor == null || auditor.optString("membershipNumberOfMemberSigningReport").trim().isEmpty()) {
			faults.add("Membership number of the member signing the report is missing.");
		}
		JSONArray parties = request.optJSONArray("mcaCostingXBRLRelatedPartyDetails");
		for (int i = 0; parties != null && i < parties.length(); i++) {
			String partyCin = parties.getJSONObject(i).optString("cinOfRelatedparty").trim();
			if (!partyCin.isEmpty() && !partyCin.matches(CIN_OR_FCRN)) {
				faults.add("CIN of the related party '" + partyCin + "' is not of the CIN or FCRN form.");
			}
		}
		String toolVersion = form.optString("toolVersion");
		if (!version.equals(toolVersion)) {
			faults.add("Tool version '" + toolVersion + "' is not the current version " + version
					+ "; download the current version of the tool.");
		}
		return faults;
	}

	/** GET /wso2/aoc4xbrl/versiontool/1.0.0?TAXONOMY=Costing: the current tool version. */
	private void toolVersion(HttpExchange ex) throws IOException {
		ex.getRequestBody().readAllBytes();
		if (!"GET".equals(ex.getRequestMethod())) {
			send(ex, 404, new JSONObject().put("error", "not found"));
			return;
		}
		if (!authorized(ex)) {
			return;
		}
		JSONArray data = new JSONArray();
		if ("TAXONOMY=Costing".equals(ex.getRequestURI().getQuery())) {
			data.put(new JSONObject().put("toolversion", version));
		}
		send(ex, 200, new JSONObject().put("data", data));
	}

	private static void send(HttpExchange ex, int status, JSONObject json) throws IOException {
		byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
