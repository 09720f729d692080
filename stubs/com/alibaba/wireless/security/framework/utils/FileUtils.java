// Stand-in for Alibaba SecurityGuard (its native core and report server cannot be had):
// reads a small file as text, trimmed.
package com.alibaba.wireless.security.framework.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {
    public static String readFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return null;
        }
    }
}
