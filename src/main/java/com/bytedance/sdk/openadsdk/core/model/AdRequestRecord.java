package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.utils.IdGenerator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequestRecord {

    public AdRequestRecord() { }

    public final String requestId = IdGenerator.generateId();
    public int status = -1;
    public int errorCode = -1;
    public JSONArray ads = null;
    public int pageNum = 1;
    public long createTime = System.currentTimeMillis();

    public long loadStartTime;
    public long loadEndTime;

    public long lastUpdateTime;
    public JSONObject extra = null;

    public AdRequestRecord copy() {
        AdRequestRecord record = new AdRequestRecord();
        record.status = status;
        record.errorCode = errorCode;
        record.ads = ads;
        record.pageNum = pageNum;
        record.createTime = createTime;
        record.loadStartTime = loadStartTime;
        record.loadEndTime = loadEndTime;
        record.lastUpdateTime = lastUpdateTime;
        return record;
    }
}
