/*
 * Talks to the WSO2 gateway over HTTPS through Apache HttpClient, using settings from its own
 * WSO2ConfigServiceImpl. generateTokenAPI posts the configured grant, user name and password as a
 * form to the token URL and pulls access_token out of the JSON reply, while getAccessToken goes
 * through WSO2Token instead. The caller then passes a token to postMethod, which sends a JSON body
 * to the endpoint chosen by taxonomy code, or to getMethod, which fetches the tool version for the
 * Costing taxonomy. Each call builds and closes its own client, and checked failures are printed
 * and reported as an empty string.
 */
package com.syritix.prescrutiny.wso2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;

public class WSO2ServiceImpl implements WSO2Service {

	/**
	 * Each service instance builds its own config object; every URL and credential used below is
	 * read through it.
	 */
	WSO2ConfigService WSO2ConfigService = new WSO2ConfigServiceImpl();

	/**
	 * Gets the access token.
	 *
	 * @return the access token held by WSO2Token.
	 *
	 */
	@Override
	public String getAccessToken() {

		// Hands this instance's config to the WSO2Token singleton and returns whatever token it
		// gives back; no HTTP call is made here.
		return WSO2Token.getInstance().getToken(WSO2ConfigService);
	}


	@Override
	public String generateTokenAPI() {
		String endPointUrl = "";
		String responseString = "";
		String resToken = "";
		String keyPath = "";
		CloseableHttpClient httpclient = null;

		SSLContextBuilder SSLBuilder;

		try {
			SSLBuilder = SSLContexts.custom();
			keyPath = WSO2ConfigService.getWsoSslKeyFilePath();
			File file = new File(keyPath);
			// Trust comes only from the configured cacerts file, opened with the given store
			// password. If the file is missing or the password does not match, the exception is
			// caught below and an empty token is returned.
			SSLBuilder = SSLBuilder.loadTrustMaterial(file, "changeit".toCharArray());

			SSLContext sslContext = SSLBuilder.build();
			// Hostname checking stays on through the default verifier, so the server certificate
			// must match the token URL's host.
			SSLConnectionSocketFactory sslConSocFactory = new SSLConnectionSocketFactory(sslContext,
					SSLConnectionSocketFactory.getDefaultHostnameVerifier());
			HttpClientBuilder clientbuilder = HttpClients.custom();
			clientbuilder = clientbuilder.setSSLSocketFactory(sslConSocFactory);
			httpclient = clientbuilder.build();

			HttpPost httpPost = new HttpPost(WSO2ConfigService.getTokenURL());

			String token = Base64.getEncoder().encodeToString(
					(String.format("%s:%s", WSO2ConfigService.getClientId(), WSO2ConfigService.getClientSecret()))
							.getBytes(StandardCharsets.UTF_8));

			// The configured generation token replaces the encoded client credentials.
			token = WSO2ConfigService.getTokenGenerationToken();

			// Basic auth expects the Base64 of id:secret, so the configured generation token is
			// sent verbatim in that role.
			httpPost.addHeader("Authorization", String.format("Basic %s", token));
			httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");

			List<NameValuePair> nvps = new ArrayList<NameValuePair>();

			// These are the password grant form fields; UrlEncodedFormEntity percent-encodes each
			// value as UTF-8, so special characters in the password are escaped.
			nvps.add(new BasicNameValuePair("grant_type", WSO2ConfigService.getTokenGrantType()));
			nvps.add(new BasicNameValuePair("username", WSO2ConfigService.getTokenUsername()));
			nvps.add(new BasicNameValuePair("password", WSO2ConfigService.getTokenPassword()));
											
					httpPost.setEntity(new UrlEncodedFormEntity(nvps, StandardCharsets.UTF_8));

			HttpResponse response = httpclient.execute(httpPost);
			System.out.println("Post connection executed");
			int responseCode = response.getStatusLine().getStatusCode();
			System.out.println("response in post" + responseCode);

			// Only a 200 reply yields a token. For 500 or any other status the body is read into
			// responseString, but resToken stays empty, so the caller gets an empty string.
			switch (responseCode) {
			case HttpStatus.SC_OK:
				responseString = EntityUtils.toString(response.getEntity());
				JsonParser parser = new JsonParser();
				// The cast fails if the reply is valid JSON but not an object, for example an
				// array; the ClassCastException lands in the catch below and the method returns an
				// empty token.
				JsonObject jsonResStr = (JsonObject) parser.parse(responseString);

				// If access_token is absent, get returns null and getAsString throws; the catch
				// turns that into an empty return value.
				resToken = jsonResStr.get(WSO2Constants.ACCESS_TOKEN).getAsString();

				break;

			case HttpStatus.SC_INTERNAL_SERVER_ERROR:
				responseString = EntityUtils.toString(response.getEntity());
				break;
			default:
				responseString = EntityUtils.toString(response.getEntity());
				System.out.println("Server return a code {} " + responseCode);
				break;
			}
		} catch (Exception ex) {
			System.out.println("Error in getAccessToken() of generateTokenAPI " + ex);
		} finally {
			// closeQuietly skips a null client, which is what it receives when setup failed before
			// build.
			HttpClientUtils.closeQuietly(httpclient);
		}

		return resToken;

	}

	@Override
	public String postMethod(String token, String reqBody, String taxoType) {
		String endPointUrl = "";
		String responseString = "";
		System.out.println("Inside Post Http connection");

		System.out.println("Inside Post Http connection Request Body {}" + reqBody);

		CloseableHttpClient client = null;
		try {
			SSLContextBuilder builder = new SSLContextBuilder();
			// A null key store makes the builder fall back to the JVM default trust managers, so
			// certificates are checked against the platform default trust store, not the cacerts
			// path from config.
			builder.loadTrustMaterial((KeyStore) null, null);

			System.out.println("HHHHHHHHHHHHi");

			SSLConnectionSocketFactory sslConnectionSocketFactory = new SSLConnectionSocketFactory(builder.build(),
					SSLConnectionSocketFactory.getDefaultHostnameVerifier());

			// Both schemes are registered so the pool can open plain or TLS connections; the https
			// entry reuses the factory built above.
			Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
					.register("http", new PlainConnectionSocketFactory()).register("https", sslConnectionSocketFactory)
					.build();

			// A new pool is made for each call and capped at 150 connections in total; the inner
			// finally closes it, so no connection outlives this call.
			PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(registry);
			try {
				cm.setMaxTotal(150);
				// Because a connection manager is supplied, the builder takes its socket factories
				// from the registry and the setSSLSocketFactory value has no effect; both name the
				// same factory, so TLS behaves the same.
				client = HttpClients.custom().setSSLSocketFactory(sslConnectionSocketFactory).setConnectionManager(cm)
						.build();
				
				// The four checks are independent ifs compared case-insensitively, and the codes
				// differ, so at most one matches; for example car2015 selects the CAR2015 URL. An
				// unmatched code leaves endPointUrl empty. A null taxoType throws
				// NullPointerException, which no catch here handles, so it reaches the caller
				// after the pool is closed.
				if(taxoType.equalsIgnoreCase(WSO2Constants.TAXONOMY_COM2012)) {
					endPointUrl = WSO2ConfigService.getEndPointUrlCOM2012();
				}
						
				if(taxoType.equalsIgnoreCase(WSO2Constants.TAXONOMY_CAR2012)) {
					endPointUrl = WSO2ConfigService.getEndPointUrlCAR2012();
				}
						
				if(taxoType.equalsIgnoreCase(WSO2Constants.TAXONOMY_CAR2015)) {
					endPointUrl = WSO2ConfigService.getEndPointUrlCAR2015();
				}
						
				if(taxoType.equalsIgnoreCase(WSO2Constants.TAXONOMY_CAR2019)) {
					endPointUrl = WSO2ConfigService.getEndPointUrlCAR2019();
				}
						

				HttpPost httpPost = new HttpPost(endPointUrl);

				// A null or empty token sends the request with no Authorization header, but a
				// string of spaces still adds one.
				if (StringUtils.isNotEmpty(token)) {
					httpPost.addHeader("Authorization", String.format("Bearer %s", token));
				}
				httpPost.setHeader("Accept", "application/json");
				httpPost.setHeader("Content-Type", "application/json");
				// The JSON body is encoded as UTF-8, so characters outside ISO-8859-1 survive.
				StringEntity entity = new StringEntity(reqBody, StandardCharsets.UTF_8);
				httpPost.setEntity(entity);

				HttpResponse response = client.execute(httpPost);
				System.out.println("Post connection executed");
				int responseCode = response.getStatusLine().getStatusCode();
				System.out.println("response in post {} " + responseCode);

				// Only 200 fills responseString; every other status returns an empty string and
				// its body is not read.
				switch (responseCode) {
				case HttpStatus.SC_OK:
					responseString = EntityUtils.toString(response.getEntity());
					System.out.println("response in post {} " + responseString);
					System.out.println("response in post {}1 " + response.getParams());

					break;

				default:
					break;
				}

			} catch (IOException e) {
				System.out.println("IOException in postMethod:: KeyManagementException " + e);
			} catch (ParseException e) {
				System.out.println("ParseException in postMethod:: KeyManagementException " + e);
			} finally {
				// Closing the manager shuts every connection it pooled during this call.
				cm.close();
			}

		} catch (KeyManagementException e) {
			System.out.println("exception in postMethod:: KeyManagementException " + e);
		} catch (NoSuchAlgorithmException e) {
			System.out.println("exception in postMethod:: NoSuchAlgorithmException " + e);
		} catch (KeyStoreException e) {
			System.out.println("exception in postMethod:: KeyStoreException " + e);
		} catch (ParseException e) {
			System.out.println("exception in postMethod:: ParseException " + e);
		}

		// An empty result means either a non-200 status or a caught exception; the caller cannot
		// tell the two apart.
		return responseString;
	}

	@Override
	public String getMethod(String token) {
		String responseString = "";
		String endPointUrl = "";
		CloseableHttpClient client = null;
		try {
			SSLContextBuilder builder = new SSLContextBuilder();
			// Uses the same default JVM trust setup as postMethod.
			builder.loadTrustMaterial((KeyStore) null, null);

			SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(builder.build(),
					SSLConnectionSocketFactory.getDefaultHostnameVerifier());

			try {
				// No pool manager is given here, so the builder creates a default one per call; it
				// is closed with the client in finally.
				client = HttpClients.custom().setSSLSocketFactory(sslsf).build();

				// Costing has no characters that need escaping, so it encodes to itself.
				// UnsupportedEncodingException is an IOException, so the inner catch would take
				// it.
				String taxonomy = URLEncoder.encode("Costing", StandardCharsets.UTF_8.toString());
				
				endPointUrl = WSO2ConfigService.getEndPointUrlToolVersion();

				// Produces the version URL ending in TAXONOMY=Costing, because the configured URL
				// already ends with the open parameter.
				endPointUrl = endPointUrl + taxonomy;

				HttpGet request = new HttpGet(endPointUrl);

				if (StringUtils.isNotEmpty(token)) {
					request.addHeader("Authorization", String.format("Bearer %s", token));
				}
				request.addHeader("Accept", "application/json");

				HttpResponse response = client.execute(request);
				System.out.println("get connection executed");
				int responseCode = response.getStatusLine().getStatusCode();

				System.out.println("response in get {} " + responseCode);

				// Only 200 returns the body; 500 and 403 are logged and, like every other status,
				// produce an empty string.
				switch (responseCode) {
				case HttpStatus.SC_OK:

					responseString = EntityUtils.toString(response.getEntity());
					System.out.println("response in get {} " + responseString);

					break;

				case HttpStatus.SC_INTERNAL_SERVER_ERROR:
					System.out.println("server problems 500 ");
					break;
				case HttpStatus.SC_FORBIDDEN:
					System.out.println("you have no authorization to access that resource 403 ");
					break;

				default:
					break;
				}
			} catch (IOException e) {
				System.out.println("IOException in postMethod " + e);
			} catch (ParseException e) {
				System.out.println("ParseException in postMethod" + e);
			} finally {
				HttpClientUtils.closeQuietly(client);
			}

		} catch (KeyManagementException e) {
			System.out.println("exception in postMethod:: KeyManagementException " + e);
		} catch (NoSuchAlgorithmException e) {
			System.out.println("exception in postMethod:: NoSuchAlgorithmException " + e);
		} catch (KeyStoreException e) {
			System.out.println("exception in postMethod:: KeyStoreException " + e);
		} catch (Exception e) {
			System.out.println("exception in postMethod:: ParseException " + e);
		}

		return responseString;
	}
}
