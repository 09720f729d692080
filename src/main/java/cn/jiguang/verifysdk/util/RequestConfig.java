/*
 * Describes one HTTP request: target URL, timeouts, optional Network to bind to, and headers.
 */
package cn.jiguang.verifysdk.util;

import android.net.Network;

import app.core.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求的任务详情
 */
public class RequestConfig {

    /**
     * 请求地址
     */
    public String url;
    /**
     * 网络连接超时
     */
    public int connectTimeout;
    /**
     * 读取数据超时
     */
    public int readTimeout;

    /**
     * 多网通道的请求设置
     */
    public Network network;
    /**
     * 请求头
     */
    public Map<String, String> headers;

    /**
     * 请求配置详情
     */
    public RequestConfig(String url) {
        // -1 marks a timeout as not set; the setters accept only values of 0 or more.
        this.url = url;
        this.connectTimeout = -1;
        this.readTimeout = -1;
        this.headers = new HashMap<>();
    }

    /**
     * 获取 url
     *
     * @return 链接地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置链接超时时间 单位为毫秒
     *
     * @param connectTimeout 设置链接超时时间
     */
    public void setConnectTimeout(int connectTimeout) {
        // Negative values throw; zero is accepted.
        if (connectTimeout < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.connectTimeout = connectTimeout;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    /**
     * 设置固定请求头的值
     *
     * @param value 请求头的值
     */
    public void setPresetHeader(String value) {
        // Writes under one fixed decoded header name; a second call replaces the earlier value.
        headers.put(StringDecoder.decode(""), value);
    }

    /**
     * A repeated key replaces the earlier value, so each header name holds one value.
     */
    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * 获取链接超时时长
     *
     * @return 链接超时超时时长
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * 设置读取超时时间 单位为毫秒
     *
     * @param readTimeout 设置读取超时时间
     */
    public void setReadTimeout(int readTimeout) {
        if (readTimeout < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.readTimeout = readTimeout;
    }

    /**
     * 获取读取超时超时时间
     *
     * @return 读取超时超时时间
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Returns the live map, so changes made by the caller affect this request.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public Network getNetwork() {
        return network;
    }
}
