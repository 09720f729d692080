// Stand-in for the ByteDance applog SDK's app-parameter provider interface (SDK core, not served):
// the host app's extra query parameters for applog URLs.
package com.bytedance.embedapplog;

import android.content.Context;

import java.util.HashMap;

public interface KeyProvider {
    HashMap<String, String> getParams(Context context);
}
