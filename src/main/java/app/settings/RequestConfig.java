/*
 * Mutable holder of one request's settings, with public fields that the getters read back
 * unchanged. Strings start empty, retries at 7, timeout at 10 and cacheable at true, while active
 * and enabled start false and payload starts null.
 */
package app.settings;

/** How one configured request is made: where, how, and its payload. */
public class RequestConfig {
    public String contentType = "";
    public String host = "";
    public String path = "";
    public String method = "";
    public String body = "";
    public int retries = 7;
    public int timeout = 10;
    public boolean cacheable = true;
    public boolean active;
    public boolean enabled;
    public RequestPayload payload;

    public String getContentType() { return contentType; }
    public String getHost() { return host; }
    public String getPath() { return path; }
    public String getMethod() { return method; }
    public String getBody() { return body; }
    /**
     * Joins host and path with no separator: host "h" and path "/a" give "h/a", and a path without
     * a leading slash runs straight into the host.
     */
    public String getUrl() { return host + path; }
    public int getRetries() { return retries; }
    public int getTimeout() { return timeout; }
    public boolean getCacheable() { return cacheable; }
    public boolean getActive() { return active; }
    public boolean getEnabled() { return enabled; }
    public RequestPayload getPayload() { return payload; }
}
