package in.gov.welrono.resources;

import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

public class XBRLToolPropertiesTest {

	/** A server showing the certificate of crtLocation is trusted through the default SSL context. */
	@Test
	public void setSecurityCertificateTrustsTheCertificateOfCrtLocation() throws Exception {
		XBRLToolProperties.loadProperties();
		XBRLToolProperties.crtLocation = "/in/gov/welrono/resources/localhost.crt";
		char[] password = "changeit".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(getClass().getResourceAsStream("/in/gov/welrono/resources/localhost.p12"), password);
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext server = SSLContext.getInstance("TLS");
		server.init(keyManagers.getKeyManagers(), null, null);
		SSLContext before = SSLContext.getDefault();
		try (SSLServerSocket listener = (SSLServerSocket) server.getServerSocketFactory().createServerSocket(0, 1,
				InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket accepted = listener.accept()) {
					((SSLSocket) accepted).startHandshake();
				} catch (Exception e) {
				}
			}).start();
			XBRLToolProperties.setSecurityCertificate();
			try (SSLSocket client = (SSLSocket) SSLContext.getDefault().getSocketFactory()
					.createSocket(InetAddress.getLoopbackAddress(), listener.getLocalPort())) {
				client.startHandshake();
			}
		} finally {
			SSLContext.setDefault(before);
		}
	}
}
