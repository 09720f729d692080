package com.huawei.hms.support.api.game.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.support.log.codec.ByteEncoder;

import app.core.StringDecoder;

public class EncryptedPrefs {
    public static EncryptedPrefs INSTANCE = new EncryptedPrefs();

    public static EncryptedPrefs getInstance() {
        return INSTANCE;
    }

    public void putEncrypted(Context appCtx, String key, String value) {
        try {
            byte[] valueBytes = value.getBytes(StringDecoder.decode(""));
            String encoded = ByteEncoder.encode(valueBytes);
            SharedPrefsStore prefs = new SharedPrefsStore(appCtx, StringDecoder.decode(""));
            prefs.putString(key, encoded);
        } catch (Exception e) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }
    }

    public String getDecrypted(Context appCtx, String key) {
        String value = null;
        try {
            SharedPrefsStore spUtils = new SharedPrefsStore(appCtx, StringDecoder.decode(""));
            value = spUtils.getString(key);
            if (TextUtils.isEmpty(value)) {
                return value;
            }
            byte[] bytes = ByteEncoder.decode(value);
            value = new String(bytes, StringDecoder.decode(""));
        } catch (Exception e) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }
        return value;
    }
}
