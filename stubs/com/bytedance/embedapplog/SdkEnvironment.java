// Stand-in for the ByteDance applog SDK's environment (the applog servers cannot be had): the base
// URLs of the upload servers come from the system property "applog.base.urls" (comma-separated),
// none when unset; adjustUrl appends the environment's extra query parameter.
package com.bytedance.embedapplog;

public class SdkEnvironment {
    private static final SdkEnvironment INSTANCE = new SdkEnvironment();
    public static String urlParam = "";

    public static SdkEnvironment getInstance() {
        return INSTANCE;
    }

    public String[] getBaseUrls() {
        String urls = System.getProperty("applog.base.urls", "");
        return urls.isEmpty() ? new String[0] : urls.split(",");
    }

    public static String adjustUrl(String url, String param) {
        if (url == null || param == null || param.isEmpty()) {
            return url;
        }
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + param;
    }
}
