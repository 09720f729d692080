package com.unicom.xiaowo.login.network;

public final class RuntimeParams {
    public static int sessionType = 0;
    public static int sessionState = 0;
    public static int sessionCode = 0;
    public static String appId = "";
    public static String appKey = "";
    public static String mobileNumber = "";

    public static int getSessionType() {
        return sessionType;
    }

    public static void setSessionType(int type) {
        sessionType = type;
    }

    public static void setMobileNumber(String mobileNumber) {
        RuntimeParams.mobileNumber = mobileNumber;
    }

    public static int getSessionCode() {
        return sessionCode;
    }

    public static void setSessionCode(int sessionCode) {
        RuntimeParams.sessionCode = sessionCode;
    }

    public static void setAppId(String appId) {
        RuntimeParams.appId = appId;
    }

    public static int getSessionState() {
        return sessionState;
    }

    public static void setSessionState(int state) {
        sessionState = state;
    }

    public static void setAppKey(String appKey) {
        RuntimeParams.appKey = appKey;
    }

    public static String getMobileNumber() {
        return mobileNumber;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }
}
