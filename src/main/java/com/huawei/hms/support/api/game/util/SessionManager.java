package com.huawei.hms.support.api.game.util;

import android.content.Context;

import com.huawei.hms.common.AppVersionUtil;
import com.huawei.hms.support.report.ReportManager;

import java.util.UUID;

import app.core.StringDecoder;

public class SessionManager {
    public static SessionManager INSTANCE = new SessionManager();
    public String sessionId = "";

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void generateSessionId() {
        String uuid = UUID.randomUUID().toString();
        sessionId = uuid.replaceAll(StringDecoder.decode(""), "");
    }

    public void report(Context appContext, String extras, String nonce) {
        if (ReportManager.getInstance().isDisabled()) {
            return;
        }
        String reportInfo = buildReportUrl(appContext, nonce);

        ReportManager.getInstance().report(appContext, extras, reportInfo);

    }

    private String buildReportUrl(Context appContext, String nonce) {
        EncryptedPrefs encryptedPrefs = EncryptedPrefs.getInstance();
        String openId = encryptedPrefs.getDecrypted(appContext, StringDecoder.decode(""));
        String packageName = appContext.getPackageName();
        String versionName = AppVersionUtil.getVersionName(appContext);
        String serviceId = "20603306";

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(StringDecoder.decode(""));
        urlBuilder.append(openId)
                .append(StringDecoder.decode("")).append(packageName)
                .append(StringDecoder.decode("")).append(versionName)
                .append(StringDecoder.decode("")).append(serviceId)
                .append(StringDecoder.decode("")).append(nonce);
        return urlBuilder.toString();
    }

    public String getSessionId(boolean timestamp) {
        if (timestamp) {
            return sessionId + StringDecoder.decode("") + System.currentTimeMillis();
        }
        return sessionId;
    }
}
