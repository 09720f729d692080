// Stand-in for the Pangle ad SDK's file helpers (SDK core, not served): delete a file or a folder
// with its contents.
package com.bytedance.sdk.openadsdk.utils;

import java.io.File;

public class FileUtils {
    public static void delete(File file) {
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
