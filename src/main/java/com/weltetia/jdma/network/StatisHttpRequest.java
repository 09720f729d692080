/*
 * Holds the settings and results of one reporting HTTP request, to be extended by subclasses that
 * override send(). Callers fill in the URL, method, headers, form data, charsets, timeouts and
 * retry limit through setters or initParam. getConnect opens an HttpURLConnection from mStrUrl,
 * and getParamString builds the form-encoded body from mData. setResult stores the lower-cased
 * response headers and the body, gunzipping the body when a response header value calls for it.
 * All state lives in public mutable fields that the setters and accessors read and write directly.
 */
package com.weltetia.jdma.network;

import app.core.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 数据上报http请求基类
 * 
 */
public abstract class StatisHttpRequest{
    public static final String LOG_TAG = StatisHttpRequest.class.getCanonicalName();

    public final static int SEND_ERR = -1;// 发送结果，发送失败
    public static final int SEND_OK = 0;// 发送结果，发送成功
    public final static int SEND_ERR_DEL = 1;// 发送失败，请求不再重发

    public String mStrUrl;// 请求 url 。包含全部地址字符串
    public URL mUrl;
    public String mStrHttpMethod;// Http 请求方式
    public HashMap<String, Object> mData;// 需要在post body 中 提交的数据
    public HashMap<String, String> mRequestHeader = new HashMap<String, String>();// request 的 header 头
    /**
     * Keys are stored lower-cased by setResponseHeader, so lookups must use lower-case names.
     */
    public HashMap<String, String> mResponseHeader = new HashMap<String, String>();// response 的 header 头
    public String strData = ""; // 需要post 的数据
    public int mGetDataTimeout;// 读取请求响应数据超时时间
    public int mConnecTimeout;// HTTP 链接超时时间
    public int mPostDataTimeout;
    /**
     * Retry count, default 2; overwritten by setTryLimit or initParam.
     */
    public int mTryLimit = 2;

    public int mHttpStatus;// http 返回状态码，如200，表示成功
    public boolean mCancel = false; //是否取消网络请求
    public boolean mIsLimited;// 网络请求是否被限制

    public int id;

    public byte[] responseData;
    public String requestCharset = StringDecoder.decode("");
    public String responseCharset = StringDecoder.decode("");

    // 是否需要获取服务器响应内容
    public boolean mIsNeedResponse = true;
    /**
     * getRequestTime returns their difference; nothing here sets them, so it stays 0 until a
     * subclass fills them in.
     */
    public long requestStart = 0;
    public long requestEnd = 0;


    /**
     * 发送请求
     *
     * @return 0表示成功，1表示请求不再重发，其他返回为重发
     */
    public int send() {
        // The base implementation sends nothing and reports SEND_ERR, which by the contract above
        // counts as retryable; subclasses override it to perform the request.
        return SEND_ERR;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 获取url
     *
     * @return 返回发送的url地址
     */
    public String getStrUrl() {
        return mStrUrl;
    }

    /**
     * 设置url地址
     *
     * @param strurl 需要发送的url地址
     */
    public void setStrUrl(String strurl) {
        this.mStrUrl = strurl;
    }

    public void setUrl(URL url) {
        this.mUrl = url;
    }

    public String getHttpMethod() {
        return mStrHttpMethod;
    }

    public void setHttpMethod(String method) {
        this.mStrHttpMethod = method;
    }

    /**
     * 设置 request 请求包头
     *
     * @param name  包头名
     * @param value 包头值
     */
    public void setRequestHeader(String name, String value) {
        mRequestHeader.put(name, value);
    }

    /**
     * 获取所有 request 请求包头
     *
     * @return request 请求包头
     */
    public HashMap<String, String> getRequestHeader() {
        return mRequestHeader;
    }

    /**
     * 获取所有 response 返回包头
     *
     * @return response 返回包头
     */
    public HashMap<String, String> getResponseHeader() {
        return mResponseHeader;
    }

    /**
     * 数据post 到 server
     *
     * @param strData
     */
    public void setStrData(String strData) {
        this.strData = strData;
    }

    public String getStrData() {
        return strData;
    }

    public void setData(HashMap<String, Object> data) {
        mData = data;
    }

    public void setData(String name, Object value) {
        if (mData == null) {
            // The map is created on the first single-entry put; a map passed to setData(HashMap)
            // is kept by reference, so later puts go into that same object.
            mData = new HashMap<String, Object>();
        }

        mData.put(name, value);
    }

    public HashMap<String, Object> getData() {
        return mData;
    }

    // 设置读取请求响应数据超时时间
    public void setGetDataTimeout(int timeout) {
        mGetDataTimeout = timeout;
    }

    // 获取读取请求响应数据超时时间
    public int getGetDataTimeout() {
        return mGetDataTimeout;
    }

    // 设置发送数据超时时间
    public void setPostDataTimeout(int timeout) {
        mPostDataTimeout = timeout;
    }

    // 获取发送数据超时时间
    public int getPostDataTimeout() {
        return mPostDataTimeout;
    }

    // 设置HTTP 链接超时时间
    public void setConnectTimeout(int timeout) {
        mConnecTimeout = timeout;
    }

    // 获取HTTP 链接超时时间
    public int getConnectTimeout() {
        return mConnecTimeout;
    }

    public String getRequestCharset() {
        return requestCharset;
    }

    public String getResponseCharset() {
        return responseCharset;
    }

    public void setRequestCharset(String charset) {
        requestCharset = charset;
    }

    public void setResponseCharset(String charset) {
        responseCharset = charset;
    }

    public void setIsNeedResponse(boolean needResponse) {
        this.mIsNeedResponse = needResponse;
    }

    public boolean getIsNeedResponse() {
        return mIsNeedResponse;
    }

    // 获取使用HttpURLConnection
    public HttpURLConnection getConnect() throws Exception {
        // Only the empty string is rejected here; a null or malformed string fails inside new URL
        // instead.
        if ("".equals(mStrUrl)) {
            throw new IOException(LOG_TAG + StringDecoder.decode(""));
        }
        // Replaces any URL given to setUrl, so mStrUrl is the value that counts here.
        mUrl = new URL(mStrUrl);
        if (mUrl == null) {
            throw new IOException(LOG_TAG + StringDecoder.decode(""));
        }
        // The connection comes back unconfigured: no method, timeout or header from this object is
        // applied here.
        HttpURLConnection httpUrlConnection = (HttpURLConnection) mUrl.openConnection();
        if (httpUrlConnection == null) {
            throw new IOException(LOG_TAG + StringDecoder.decode(""));
        }
        return httpUrlConnection;
    }

    // 从HttpURLConnection 中获取各种 response 头
    public void setResponseHeader(HttpURLConnection httpUrlConnection) {
        // 获取最后一次修改时间
        httpUrlConnection.getLastModified();

        // 获取其他 header，同名 header 的多个值拼接成一个字符串
        Map<String, List<String>> req = httpUrlConnection.getHeaderFields();
        if (req != null) {

            // Each header's values are joined in list order with a separator string between them,
            // so values A and B are stored as A, separator, B, and a single value is stored as is.
            for (Map.Entry<String, List<String>> e : req.entrySet()) {
                String value = "";
                List<String> lstValue = e.getValue();
                int i = 0;
                for (String str : lstValue) {
                    if (i > 0) {
                        value += StringDecoder.decode("");
                    }
                    value += str;
                    i++;
                }

                // String.valueOf turns the null key that HttpURLConnection uses for the status
                // line into the text "null"; keys are lower-cased with the default locale, and
                // names differing only in case overwrite one another.
                mResponseHeader.put(String.valueOf(e.getKey()).toLowerCase(Locale.getDefault()), value);
            }
        }
    }

    public void setResult(HttpURLConnection uc, ByteArrayOutputStream baos) throws IOException {
        // Headers are read first because the decompression choice below depends on them.
        setResponseHeader(uc);
        byte[] bytes = baos.toByteArray();
        // An empty body leaves responseData null rather than an empty array, so readers must check
        // for null.
        if (bytes == null || bytes.length == 0) {
            responseData = null;
            return;
        }
        HashMap<String, String> header = getResponseHeader();
        if (header == null) {
            responseData = bytes;
            return;
        }
        // The lookup uses a lower-case name to match how keys were stored; a substring test rather
        // than equality still matches when the header value lists several tokens.
        String contentEncoding = header.get(StringDecoder.decode(""));
        if (contentEncoding != null && contentEncoding.contains(StringDecoder.decode(""))) {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream(BUFFERSIZE);
            GZIPInputStream gzipin = new GZIPInputStream(bais);

            byte[] buffer = new byte[BUFFERSIZE];
            int offset = 0;
            // Data is copied in BUFFERSIZE (1024-byte) chunks until read returns -1; a body that
            // is not valid gzip makes the constructor or read throw IOException, leaving
            // responseData unchanged.
            while ((offset = gzipin.read(buffer, 0, BUFFERSIZE)) != -1) {
                baos1.write(buffer, 0, offset);
            }
            gzipin.close();
            bytes = baos1.toByteArray();
        }
        responseData = bytes;
    }

    public byte[] getResponseData(){
        return responseData;
    }

    /**
     * 获取param string
     */
    public String getParamString() throws Exception {
        // Builds encoded name, separator, encoded value for every entry, with a second separator
        // before each entry but the first; for a=1 and b=null this gives a, sep, 1, sep2, b, sep
        // and an empty value. Entry order follows HashMap iteration, not insertion order.
        StringBuffer sb = new StringBuffer();
        HashMap<String, Object> data = this.getData();
        if (data == null) {
            return "";
        } else {
            String step = "";
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                Object value = entry.getValue();
                String strValue = "";
                if (value == null) {
                    strValue = "";
                } else {
                    strValue = String.valueOf(value);
                }

                sb.append(step);
                // URLEncoder.encode throws UnsupportedEncodingException when requestCharset is not
                // a known charset name.
                sb.append(URLEncoder.encode(name, requestCharset));
                sb.append(StringDecoder.decode(""));
                sb.append(URLEncoder.encode(strValue, requestCharset));
                step = StringDecoder.decode("");
            }
            return sb.toString();
        }

    }

    public void setTryLimit(int tryLimit) {
        mTryLimit = tryLimit;
    }

    public int getTryLimit() {
        return mTryLimit;
    }

    /**
     * Sets everything except mGetDataTimeout, which keeps its earlier value (0 on a new object).
     */
    public void initParam(int postDataTimeout, int connectTimeout, int tryLimit,
                          String requestCharset, String responseCharset, boolean isNeedResponse) {
        this.mPostDataTimeout = postDataTimeout;
        this.mConnecTimeout = connectTimeout;
        this.mTryLimit = tryLimit;
        this.requestCharset = requestCharset;
        this.responseCharset = responseCharset;
        this.mIsNeedResponse = isNeedResponse;
    }

    public StatisHttpRequest() {

    }

    public StatisHttpRequest(int postDataTimeout, int connectTimeout, int tryLimit,
                             String requestCharset, String responseCharset, boolean isNeedResponse) {
        initParam(postDataTimeout, connectTimeout, tryLimit, requestCharset, responseCharset, isNeedResponse);
    }

    public int getHttpStatus() {
        return mHttpStatus;
    }

    public long getRequestTime() {
        return requestEnd - requestStart;
    }

    /**
     * Chunk size for the gzip copy loop in setResult.
     */
    public static final int BUFFERSIZE = 1024;
    public static final int PROGRESS_NOTIFY_OFFSET = 1000;
    public long lastProgressNotifyTime;
}
