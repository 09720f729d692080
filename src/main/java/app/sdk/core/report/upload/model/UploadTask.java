/*
 * Holds one upload's target URL, content type and log directory, all fixed at construction, and a
 * header map that addHeader fills afterwards. The LinkedHashMap keeps headers in the order they
 * were first added. Adding a name again replaces its value but keeps its position.
 */
package app.sdk.core.report.upload.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One upload of a log directory's first file: target URL, content type and request headers.
 */
public class UploadTask {
    private final String url;
    private final String contentType;
    private final String logDir;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public UploadTask(String url, String contentType, String logDir) {
        this.url = url;
        this.contentType = contentType;
        this.logDir = logDir;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public String getLogDir() {
        return logDir;
    }

    public Map<String, String> getHeaders() {
        // Returns the live map, not a copy, so callers can also change headers through it.
        return headers;
    }
}
