// Stand-in for JD Kepler's API manager (not served): there is no JD app, so openJDUrlPage reports
// status 4 ("open in the web view"), and openJDUrlWebViewPage opens the URL with the system browser
// intent from the context given at init or at the last openJDUrlPage.
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

public class KeplerApiManager {

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    private static Context context;

    public static void asyncInitSdk(Application application, String appKey, String appSecret,
                                    AsyncInitListener listener) {
        context = application;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context,
                              OpenAppAction action, int timeout) throws KeplerBufferOverflowException {
        KeplerApiManager.context = context;
        if (action != null) {
            action.onStatus(4);
        }
    }

    public void openJDUrlWebViewPage(String url, KeplerAttachParameter parameter)
            throws KeplerBufferOverflowException {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
