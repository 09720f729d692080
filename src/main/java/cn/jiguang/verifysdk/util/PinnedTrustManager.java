package cn.jiguang.verifysdk.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.core.StringDecoder;

public class PinnedTrustManager implements X509TrustManager {

    public X509TrustManager delegate;
    public PinnedTrustManager() {
        try {
            final String base64_ca = StringDecoder.decode("");
            CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
            InputStream byteArrayInputStream = new ByteArrayInputStream(base64_ca.getBytes());
            X509Certificate cert = (X509Certificate) cf.generateCertificate(byteArrayInputStream);
            byteArrayInputStream.close();
            KeyStore.TrustedCertificateEntry trustedCertificateEntry = new KeyStore.TrustedCertificateEntry(cert);
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null, null);
            keyStore.setEntry(StringDecoder.decode(""), trustedCertificateEntry, null);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager trustManagers[] = trustManagerFactory.getTrustManagers();

            for (int i = 0; i < trustManagers.length; i++) {
                if (trustManagers[i] instanceof X509TrustManager) {
                    delegate = (X509TrustManager) trustManagers[i];
                    return;
                }
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String str) throws CertificateException {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String str) throws CertificateException {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Without a pinned delegate no server certificate can be verified
        if (delegate == null) {
            throw new CertificateException();
        }
        delegate.checkServerTrusted(x509Certificates, str);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        return delegate.getAcceptedIssuers();
    }
}
