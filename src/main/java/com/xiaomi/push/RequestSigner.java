package com.xiaomi.push;

import java.util.HashMap;
import java.util.Map;

import app.core.StringDecoder;

public final class RequestSigner {

    public static String cachedHash;

    /**
     * 构建并发送请求
     * <p>
     * 步骤：
     * 1. 构建设备信息字符串
     * 2. 拼接请求字符串，包含前缀、固定片段、参数和设备信息
     * 3. 构建请求头
     * 4. 发送请求并获取结果
     */
    public static String buildSignedRequest(String appKey, String token) {
        String appId = SdkConfig.getSdkId();

        String deviceInfo = buildDeviceInfo();
        if (deviceInfo == null) {
            return null;
        }

        // 拼接请求字符串
        StringBuffer sb = new StringBuffer(appId);
        sb.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(appKey).append(StringDecoder.decode(""))
                .append(deviceInfo).append(StringDecoder.decode("")).append(token);

        // 构建请求头
        Map headers = buildHeaders();
        String response = null;
        try {
            // 发送请求并获取响应
            response = HttpClient.request(sb.toString(), headers);
        } catch (Exception e) {
        }

        if (headers != null) {
            headers.clear();
        }
        return response;
    }

    /**
     * 构建设备信息字符串
     */
    public static String buildDeviceInfo() {
        String deviceName = DeviceInfo.getDeviceModel();
        String romVersion = DeviceInfo.getRomVersion();
        String appVersion = DeviceInfo.getAppVersionName();

        int manifestVersion = DeviceInfo.getMajorVersion();
        int romSubVersion = DeviceInfo.getMinorVersion();

        if (deviceName == null || deviceName.isEmpty() || romVersion == null || romVersion.isEmpty()) {
            return null;
        }

        // 版本号异常时使用默认值
        if (manifestVersion < 0 || romSubVersion < 0) {
            manifestVersion = 999;
            romSubVersion = 99;
        }

        // 拼接设备信息字符串
        return String.format(
                StringDecoder.decode(""),
                deviceName,
                romVersion,
                manifestVersion,
                romSubVersion,
                appVersion
        );
    }

    /**
     * 构建请求头
     */
    public static Map buildHeaders() {
        String deviceDigest = buildDeviceInfo();
        Map headers = new HashMap();

        if (cachedHash == null) {
            // 获取设备ID
            String deviceId = DeviceInfo.getDeviceId();
            if (deviceId == null || deviceId.isEmpty()) {
                return null;
            }

            // 对设备ID计算摘要
            String hash = DeviceInfo.digestHex(deviceId);
            if (hash != null) {
                cachedHash = hash;
            }

            if (cachedHash == null) {
                return null;
            }
        }

        // 填充请求头
        headers.put(StringDecoder.decode(""), cachedHash);
        headers.put(StringDecoder.decode(""), deviceDigest);
        return headers;
    }
}
