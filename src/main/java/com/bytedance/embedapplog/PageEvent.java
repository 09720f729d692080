package com.bytedance.embedapplog;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

public class PageEvent extends EventRecord {
    public String category;
    public String pageName;
    public String pageTag;
    public long durationMs;
    public long startTime;
    //额外参数直接存到ExtraJson
    public String extraJson;
    public PageEvent(){
        
    }

    public PageEvent(String ic, String pnameStr, String pageTagStr, long durr, long startTmp, String exData) {
        category = ic;
        pageName = pnameStr;
        pageTag = pageTagStr;
        durationMs = durr;
        startTime = startTmp;
        extraJson = exData;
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
                        ""), StringDecoder.decode(
                ""),
                StringDecoder.decode(
                        ""), StringDecoder.decode(
                ""),
                StringDecoder.decode(
                        ""), StringDecoder.decode(
                ""),
                StringDecoder.decode(
                        ""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(
                        ""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("")};
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = null;
        //拿到extra数据
        if (!TextUtils.isEmpty(extraJson)) {
            object = new JSONObject(extraJson);
        }
        if (object == null) {
            object = new JSONObject();
        }

        object.put(StringDecoder.decode(
                ""), timestamp);
        object.put(StringDecoder.decode(
                ""), sequence);
        object.put(StringDecoder.decode(
                ""), sessionId);
        if (!TextUtils.isEmpty(tag)) {
            object.put(StringDecoder.decode(
                    ""), tag);
        }

        object.put(StringDecoder.decode(
                ""), category);
        object.put(StringDecoder.decode(
                ""), pageName);
        object.put(StringDecoder.decode(
                ""), durationMs);
        object.put(StringDecoder.decode(
                ""), startTime);
        object.put(StringDecoder.decode(
                ""), pageTag);
        object.put(StringDecoder.decode(
                ""), dateString);
        if (!TextUtils.isEmpty(extraData)) {
            object.put(StringDecoder.decode(
                    ""), extraData);
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            object.put(StringDecoder.decode(""), extraInfo);
        }
        return object;
    }

    @NonNull
    @Override
    public String getEventName() {
        return StringDecoder.decode(
                "");
    }

    @Override
    public String getKey() {
        return pageName + StringDecoder.decode("") + pageTag;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageTag() {
        return pageTag;
    }

    @NonNull
    @Override
    public EventRecord readFromCursor(@NonNull Cursor cursor) {
        timestamp = cursor.getLong(0);
        sequence = cursor.getLong(1);
        sessionId = cursor.getString(2);
        tag = cursor.getString(3);
        category = cursor.getString(4);
        pageName = cursor.getString(5);
        durationMs = cursor.getLong(6);
        startTime = cursor.getLong(7);
        extraJson = cursor.getString(8);
        pageTag = cursor.getString(9);
        extraData = cursor.getString(10);
        extraInfo = cursor.getString(11);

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
                ""), category);
        values.put(StringDecoder.decode(
                ""), pageName);
        values.put(StringDecoder.decode(
                ""), durationMs);
        values.put(StringDecoder.decode(
                ""), startTime);
        values.put(StringDecoder.decode(
                ""), extraJson);
        values.put(StringDecoder.decode(
                ""), pageTag);
        values.put(StringDecoder.decode(
                ""), extraData);
        values.put(StringDecoder.decode(
                ""), extraInfo);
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
        category = j.optString(StringDecoder.decode(
                ""), null);
        pageName = j.optString(StringDecoder.decode(
                ""), null);
        durationMs = j.optLong(StringDecoder.decode(
                ""), 0);
        startTime = j.optLong(StringDecoder.decode(
                ""), 0);
        extraJson = j.optString(StringDecoder.decode(
                ""), null);
        pageTag = j.optString(StringDecoder.decode(
                ""), null);
        extraData = j.optString(StringDecoder.decode(
                ""), null);
        extraInfo = j.optString(StringDecoder.decode(""), null);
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
                ""), category);
        jsonObject.put(StringDecoder.decode(
                ""), pageName);
        jsonObject.put(StringDecoder.decode(
                ""), durationMs);
        jsonObject.put(StringDecoder.decode(
                ""), startTime);
        jsonObject.put(StringDecoder.decode(
                ""), extraJson);
        jsonObject.put(StringDecoder.decode(
                ""), pageTag);
        jsonObject.put(StringDecoder.decode(
                ""), extraData);
        jsonObject.put(StringDecoder.decode(
                ""), extraInfo);

    }
}
