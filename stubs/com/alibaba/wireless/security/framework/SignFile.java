// Stand-in for Alibaba SecurityGuard (its native core and report server cannot be had):
// the plugin sign stored in a file: the file's first line.
package com.alibaba.wireless.security.framework;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class SignFile {
    private final String value;

    private SignFile(String value) {
        this.value = value;
    }

    public static SignFile read(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        return new SignFile(lines.isEmpty() ? "" : lines.get(0).trim());
    }

    public String getValue() {
        return value;
    }
}
