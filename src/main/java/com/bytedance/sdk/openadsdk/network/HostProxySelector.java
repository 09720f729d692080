package com.bytedance.sdk.openadsdk.network;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import app.core.StringDecoder;

/**
 * Connects directly to the given host and port; every other address goes through the previous default selector.
 */
public class HostProxySelector extends ProxySelector {

    public static final List<Proxy> noProxy = Collections.singletonList(Proxy.NO_PROXY);
    public final ProxySelector defaultSelector = getDefault();

    public final String host;
    public final int port;

    public HostProxySelector(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static void install(String host, int port) {
        setDefault(new HostProxySelector(host, port));
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        defaultSelector.connectFailed(uri, sa, ioe);
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        return host.equalsIgnoreCase(uri.getHost()) && port == uri.getPort() ?
                noProxy : defaultSelector.select(uri);
    }
}
