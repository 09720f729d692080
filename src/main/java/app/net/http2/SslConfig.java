/*
 * Gives HttpHelper.applySslFactory the JVM's default SSL socket factory and HttpsURLConnection's
 * default host name verifier.
 */
package app.net.http2;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS settings for HttpHelper's HTTPS connections: the platform's socket factory and host name check.
 */
public final class SslConfig {
    /**
     * Read once when the class is loaded, so a later change to the default verifier has no effect
     * here.
     */
    public static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    private SslConfig() {
    }

    public static SocketFactory getSocketFactory() {
        return SSLSocketFactory.getDefault();
    }
}
