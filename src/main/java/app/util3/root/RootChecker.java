/*
 * Build tags are tested first, then each su path in array order, stopping at the first one that
 * exists. The context argument plays no part. For example, a release-keys build with no su file
 * returns false.
 */
package app.util3.root;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Whether the device looks rooted: a test-keys build or an su binary on one of the usual paths. */
public final class RootChecker {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"
    };

    private RootChecker() {
    }

    public static boolean isRooted(Context context) {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
