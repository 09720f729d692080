// Stand-in for China Mobile's one-tap login SDK (com.cmic.sso, not served): the answer of a token request.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
