// Stand-in for the Pangle ad network library's storage helpers (SDK core, not served): a new
// request queue, and the app's cache folder (external when there is one) for the SDK's files.
package vendor.net.lib.base;

import android.content.Context;

import java.io.File;

import vendor.net.lib.base.request.RequestQueue;

public class StorageUtils {
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }

    public static File getStorageDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }
}
