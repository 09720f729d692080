package com.huawei.hms.support.api.game.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.StringDecoder;

public class SharedPrefsStore {
    public SharedPreferences prefs;

    public SharedPrefsStore(Context appCtx, String fileName) {
        if (appCtx == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        prefs = appCtx.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
    }

    public String getString(String key) {
        if (prefs != null) {
            return prefs.getString(key, "");
        }
        return "";
    }

    public boolean putString(String key, String value) {
        if (prefs == null) {
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        return editor != null && editor.putString(key, value).commit();
    }
}
