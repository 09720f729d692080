/*
 * init keeps the first object it creates and ignores later calls. It passes the application
 * context so the object holds no activity, and true asks the SDK to check the app signature.
 */
package base.core.infra.thirdparty.sdk.share;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the app's WeChat API object ({@link #api}), created once at start-up; App registers it
 * with WeChat when WeChat announces itself.
 */
public final class ShareApiHelper {

    public static IWXAPI api;

    private ShareApiHelper() {
    }

    public static void init(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), null, true);
        }
    }
}
