package com.bytedance.embedapplog;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

public class CustomEvent extends EventRecord {
    @NonNull
    public String eventName;
    @NonNull
    public String payloadJson;

    public CustomEvent(@NonNull String name, @NonNull JSONObject obj) {
        eventName = name;
        payloadJson = obj.toString();
    }

    @Override
    public String[] getColumns() {
        return new String[]{StringDecoder.decode(
                ""),
                StringDecoder.decode(
                        ""), StringDecoder.decode(
                ""),
                StringDecoder.decode(
                        ""), StringDecoder.decode(
                ""),
                StringDecoder.decode(
                        ""), StringDecoder.decode(
                ""),
                StringDecoder.decode(
                        ""), StringDecoder.decode(
                ""),
                StringDecoder.decode(
                        ""), StringDecoder.decode(
                ""),
                StringDecoder.decode(
                        "")};
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject ret = new JSONObject();

        ret.put(StringDecoder.decode(
                ""), timestamp);
        ret.put(StringDecoder.decode(
                ""), sequence);

        ret.put(StringDecoder.decode(
                ""), sessionId);
        if (!TextUtils.isEmpty(tag)) {
            ret.put(StringDecoder.decode(
                    ""), tag);
        }
        ret.put(StringDecoder.decode(
                ""), eventName);

        try {
            JSONObject eventData = new JSONObject(payloadJson);
            Iterator keys = eventData.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object data = eventData.get(key);

                if (ret.opt(key) != null) {
                    LogUtils.warn(StringDecoder.decode(
                            ""), null);
                }

                ret.put(key, data);
            }
        } catch (Exception e) {
            LogUtils.error(StringDecoder.decode(
                    ""), e);
        }
        return ret;
    }

    @NonNull
    @Override
    public String getEventName() {
        return StringDecoder.decode(
                "");
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(
                "") + payloadJson +
                StringDecoder.decode(
                        "") + eventName;
    }

    @NonNull
    @Override
    public EventRecord readFromCursor(@NonNull Cursor cursor) {
        timestamp = cursor.getLong(0);
        sequence = cursor.getLong(1);
        sessionId = cursor.getString(2);
        tag = cursor.getString(3);
        payloadJson = cursor.getString(4);
        eventName = cursor.getString(5);

        return this;
    }

    @Override
    public void writeToValues(@NonNull ContentValues values) {
        values.put(StringDecoder.decode(
                ""), timestamp);
        values.put(StringDecoder.decode(
                ""), sequence);
        values.put(StringDecoder.decode(
                ""), sessionId);
        values.put(StringDecoder.decode(
                ""), tag);
        values.put(StringDecoder.decode(
                ""), payloadJson);
        values.put(StringDecoder.decode(
                ""), eventName);
    }

    @Override
    public EventRecord readFromJson(@NonNull JSONObject j) {
        timestamp = j.optLong(StringDecoder.decode(
                ""), 0);
        sequence = j.optLong(StringDecoder.decode(
                ""), 0);
        sessionId = j.optString(StringDecoder.decode(
                ""), null);
        tag = j.optString(StringDecoder.decode(
                ""), null);
        payloadJson = j.optString(StringDecoder.decode(
                ""), null);
        eventName = j.optString(StringDecoder.decode(
                ""), null);

        return this;
    }

    @Override
    public void writeToJson(@NonNull JSONObject jsonObject) throws JSONException {
        jsonObject.put(StringDecoder.decode(
                ""), timestamp);
        jsonObject.put(StringDecoder.decode(
                ""), sequence);
        jsonObject.put(StringDecoder.decode(
                ""), sessionId);
        jsonObject.put(StringDecoder.decode(
                ""), tag);
        jsonObject.put(StringDecoder.decode(
                ""), payloadJson);
        jsonObject.put(StringDecoder.decode(
                ""), eventName);

    }
}
