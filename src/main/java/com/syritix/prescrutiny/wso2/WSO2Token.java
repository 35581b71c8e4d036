/*
 * Obtains an access token from a configured token endpoint and caches it in one shared instance.
 * Callers get the instance from getInstance and call getToken. getToken calls refreshToken only
 * when no token is cached or the cached one has expired. refreshToken posts a form-encoded grant
 * request and, on a 200 reply, stores access_token and an absolute expiry built from expires_in in
 * the shared fields. A non-200 reply or any exception leaves both fields unchanged. getToken is
 * synchronized on the instance, so the cached fields are read and written under that lock.
 */
package com.syritix.prescrutiny.wso2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.gov.welrono.resources.XBRLToolProperties;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;

public class WSO2Token {

    /**
     * Cached access token. It stays null until the first successful refresh and is written only in
     * the 200 branch of refreshToken.
     */
    private String token;
    /**
     * Absolute expiry in epoch milliseconds, compared with System.currentTimeMillis() in getToken.
     */
    private long tokenExpiryTime;
    private static WSO2Token thisInstance = null;

    private WSO2Token() {
    }

    /**
     * Creation is synchronized, so every thread gets the one instance.
     */
    public static synchronized WSO2Token getInstance() {
        if (thisInstance == null) {
            thisInstance = new WSO2Token();
        }
        return thisInstance;
    }

    /**
     * Returns the cached token and fetches a new one only when none exists yet or the expiry time
     * has passed. If the refresh fails, the previous value is returned, which is null before the
     * first success. Synchronized, so threads asking at the same time wait for one refresh.
     */
    public synchronized String getToken(WSO2ConfigService WSO2ConfigService) {
        if (token == null) {
            System.out.println("Generating token for this first time");
            refreshToken(WSO2ConfigService);
        } else if (tokenExpiryTime < System.currentTimeMillis()) {
            System.out.println("Refreshing token in get token method");
            refreshToken(WSO2ConfigService);
        }

        return token;
    }

    /**
     * Builds a new HTTP client on every call and posts the credentials. On a 200 reply it
     * overwrites the cached token and expiry, and it closes the client in finally whatever the
     * outcome.
     */
    private void refreshToken(WSO2ConfigService WSO2ConfigService) {
        CloseableHttpClient httpClient = null;
        String responseString = "";
        String resToken = "";
        // This local shadows the field and holds the Basic credential from configuration; the
        // cached token is written through this.token further down.
        String token = "";

        try {
        	
        	XBRLToolProperties.setSecurityCertificate();
        	// Any protocol value other than HTTPS, compared case-insensitively, gets a default
        	// client with no custom socket factory.
        	if(WSO2ConfigService.getApiProtocol().equalsIgnoreCase("HTTPS"))
        	{
        	// Trust material comes from the JVM's configured trust store
        	final SSLContext sslContext
            = SSLContexts.createSystemDefault();
	        final SSLConnectionSocketFactory sslConSocFactory
	            = new SSLConnectionSocketFactory(sslContext);
	        httpClient = HttpClients.custom().setSSLSocketFactory(sslConSocFactory).build();
	        System.out.println("PPPPPPPPPPPP KKKKK 2");
        	}else {
        	httpClient = HttpClientBuilder.create().build();
        	}
        	System.out.println("PPPPPPPPPPPP KKKKK 3");
        	HttpPost httpPost = new HttpPost(WSO2ConfigService.getTokenURL());
        	System.out.println("Token URL {} "+WSO2ConfigService.getTokenURL());

            token = WSO2ConfigService.getTokenGenerationToken();
            
            // The configured value follows "Basic " exactly as given, with no encoding here, so it
            // must already be in the form the endpoint expects.
            httpPost.addHeader("Authorization", String.format("Basic %s", token));
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("grant_type", WSO2ConfigService.getTokenGrantType()));
			nvps.add(new BasicNameValuePair("username", WSO2ConfigService.getTokenUsername()));
			nvps.add(new BasicNameValuePair("password", WSO2ConfigService.getTokenPassword()));
			// Sends grant_type, username and password as a UTF-8 URL-encoded body, which matches
			// the Content-Type header set above.
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, StandardCharsets.UTF_8));

            HttpResponse response = httpClient.execute(httpPost);
            System.out.println("Post connection executed");

            int responseCode = response.getStatusLine().getStatusCode();

            System.out.println("response in post {} " + responseCode);
            
            switch (responseCode) {
                case HttpStatus.SC_OK:
                    responseString = EntityUtils.toString(response.getEntity());

                    System.out.println("responseString received");
                    JsonParser parser = new JsonParser();
                    JsonObject jsonResStr = (JsonObject) parser.parse(responseString);

                    resToken = jsonResStr.get("access_token").getAsString();
                    System.out.println("token received");
                    this.token = resToken;
                    System.out.println("Setting token value");

                    // expires_in is in seconds. A reply of 3600 received at time T gives an expiry
                    // of T + 3,600,000 ms.
                    tokenExpiryTime = System.currentTimeMillis() + (Long.parseLong(jsonResStr.get("expires_in").toString())) * 1000L;
                    System.out.println("Setting token expiry time value {}= " + tokenExpiryTime);
                    break;
                // Server errors and the default case only read the body, which consumes the
                // response; the cached token and expiry stay as they were.
                case HttpStatus.SC_INTERNAL_SERVER_ERROR:
                    responseString = EntityUtils.toString(response.getEntity());
                    break;
                default:
                    responseString = EntityUtils.toString(response.getEntity());
                    System.out.println("Server return a code {}= " + responseCode);
                    break;
            }
            
        } catch (Exception ex) {
            // Network, parsing and missing-field failures all land here and are printed and
            // swallowed, so getToken returns whatever token was cached before.
            System.out.println("Error in getAccessToken() of generateTokenAPI " + ex);
            ex.printStackTrace();
        } finally {
            // Runs on success and failure alike; closeQuietly accepts the null client left when an
            // exception is thrown before one is built.
            HttpClientUtils.closeQuietly(httpClient);
        }
        
    }
}
