package app.net.http2;

/**
 * 包装 HTTP 请求的结果（状态码 + 响应正文）。
 */
public class HttpResult {
    public int code;
    public String body;

    public HttpResult() {
    }

    public HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return this.code;
    }

    public String getBody() {
        return this.body;
    }
}
