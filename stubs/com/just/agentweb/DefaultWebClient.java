// Stand-in for AgentWeb's DefaultWebClient (not served): only the choice of how links to other
// apps are opened.
package com.just.agentweb;

public class DefaultWebClient {
    /** DERECT: a link with a non-web scheme opens the matching app at once. */
    public enum OpenOtherPageWays {
        DERECT
    }
}
