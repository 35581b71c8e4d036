/*
 * Reads the tool's settings from a classpath properties resource into public static fields that
 * other classes read directly. It also installs a trust store built from a certificate resource as
 * the JVM-wide default SSL context. loadProperties has to run first, since setSecurityCertificate
 * uses two of its values.
 */
package in.gov.welrono.resources;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class XBRLToolProperties {

	public static String targetedServerURL;
	public static String crtLocation;
	public static String crtPassword;
	public static String jksType;
	public static String toolVersionDisplay;
	public static String toolVersion;
	public static String toolownedBy;

	public static String tokenURL;
	public static String tokenGenerationToken;
	public static String wso2EndPointDomainURL;

	private static String trustStorePath = XBRLToolProperties.class
			.getResourceAsStream("/in/gov/welrono/resources/CRTLocation/test.keystore").toString();

	public static void loadProperties() {

		try {
			Properties p = new Properties();

			ClassLoader loader = XBRLToolProperties.class.getClassLoader();

			// The resource is found relative to the classpath root, so there is no leading slash.
			// If it is absent, the stream is null, load fails and the error is only printed,
			// leaving every field null.
			InputStream istream = loader.getResourceAsStream("in/gov/welrono/resources/XBRLToolProperty.properties");
			p.load(istream);

			// A key missing from the file leaves its field null rather than raising an error.
			targetedServerURL = p.getProperty("targetedServerURL");
			crtLocation = p.getProperty("crtLocation");
			crtPassword = p.getProperty("crtPassword");
			jksType = p.getProperty("jksType");
			toolVersionDisplay = p.getProperty("toolVersionDisplay");
			toolVersion = p.getProperty("toolVersion");
			toolownedBy = p.getProperty("toolOwnedBy");
			tokenURL = p.getProperty("tokenURL");
			tokenGenerationToken = p.getProperty("tokenGenerationToken");
			wso2EndPointDomainURL = p.getProperty("wso2EndPointDomainURL");

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Needs loadProperties first, since jksType and crtLocation come from it. Builds an empty
	 * in-memory store of type jksType, adds the certificates read from crtLocation and makes that
	 * store the trust of the JVM's default SSL context (SSLContext.getDefault()).
	 */
	public static void setSecurityCertificate() {

		try {

			KeyStore trustStore = KeyStore.getInstance(jksType);
			// Loading with a null stream creates an empty store, and a KeyStore must be loaded
			// before entries can be added.
			trustStore.load(null, null);
			String[] certificates = { crtLocation };
			for (String cert : certificates) {
				try (InputStream trustedCertificate = XBRLToolProperties.class.getResourceAsStream(cert);
						BufferedInputStream trustedCertificateStream = new BufferedInputStream(trustedCertificate)) {
					// Reads certificates one after another from the same stream until no bytes
					// remain, so one file can hold several concatenated certificates. Each one is
					// stored with the resource path as its alias.
					while (trustedCertificateStream.available() > 0) {
						Certificate ca = CertificateFactory.getInstance("X.509")
								.generateCertificate(trustedCertificateStream);
						trustStore.setCertificateEntry(cert, ca);
					}
				}
			}
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(trustStore);
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// Null key managers and a null random source select the provider defaults, so only the
			// trust managers are replaced.
			sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
			// This is the last step, so any exception above leaves the previous default context in
			// place.
			SSLContext.setDefault(sslContext);

			System.out.println("SecurityCertificate ssl Done");
		} catch (Exception e) {
			System.out.println("Exception in ssl= " + e);
		}

	}

}
