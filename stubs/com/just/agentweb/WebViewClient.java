// Stand-in for AgentWeb's WebViewClient (not served): the client class an app extends to follow
// page loads; it behaves as MiddlewareWebClientBase.
package com.just.agentweb;

public class WebViewClient extends MiddlewareWebClientBase {
}
