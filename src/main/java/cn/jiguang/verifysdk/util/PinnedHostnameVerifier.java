/*
 * Checks during TLS hostname verification that the server name exactly matches one expected host.
 */
package cn.jiguang.verifysdk.util;

import android.text.TextUtils;

import app.core.StringDecoder;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class PinnedHostnameVerifier implements HostnameVerifier {

    public String expectedHost = null;

    public PinnedHostnameVerifier(String expectedHost) {
        this.expectedHost = expectedHost;
    }


    /**
     * An empty or null hostname is always rejected. Otherwise the comparison is exact and
     * case-sensitive, so "API.x" does not match "api.x". A null expectedHost never matches a
     * non-empty hostname.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        Logger.trace(StringDecoder.decode(""),
                StringDecoder.decode("") + hostname + StringDecoder.decode("") + expectedHost);
        if (TextUtils.isEmpty(hostname)) {
            return false;
        } else {
            return TextUtils.equals(expectedHost, hostname);
        }
    }
}
