package app.track.cache;

import android.text.TextUtils;

import app.core.StringDecoder;
import app.log.Logger;
import app.track.model.CacheItem;
import app.track.state.CacheStateChecker;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordParser implements CacheListener {

    public LinkedList<CacheItem> pendingRecords = new LinkedList<>();

    private boolean isValidRecord(String record) {
        boolean z = false;
        if (TextUtils.isEmpty(record)) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        if (record.split(StringDecoder.decode("")).length == 3) {
            z = true;
        }
        return z;
    }

    private void addRecord(String value) {
        String[] parts = value.split(StringDecoder.decode(""));
        String label = parts[0].replace(StringDecoder.decode(""), StringDecoder.decode(""));
        String action = parts[1].replace(StringDecoder.decode(""), StringDecoder.decode(""));
        Long time = CacheStateChecker.parseTime(parts[2]);
        if (!TextUtils.isEmpty(label) && time != -1) {
            pendingRecords.add(new CacheItem(label, action, time));
        }
    }

    private void parseArray(JSONArray eventDataList) throws JSONException {
        if (eventDataList == null) {
            return;
        }
        for (int k = 0; k < eventDataList.length(); k++) {
            String value = eventDataList.getString(k);
            if (value != null && isValidRecord(value)) {
                addRecord(value);
            }
        }
    }

    @Override
    public void parseRecords(String value, String userId) {
        if (!TextUtils.isEmpty(value)) {
            for (String item : value.split(StringDecoder.decode(""))) {
                if (isValidRecord(item)) {
                    addRecord(item);
                }
            }
        }
    }

    @Override
    public void parseResponse(String value, String userId) {
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONArray eventDataArray = new JSONObject(value).isNull(StringDecoder.decode("")) ? new JSONArray() : new JSONObject(value).getJSONArray(StringDecoder.decode(""));
                for (int i = 0; i < eventDataArray.length(); i++) {
                    JSONObject eventData = eventDataArray.optJSONObject(i);
                    if (eventData != null && eventData.has(StringDecoder.decode(""))) {
                        parseArray(eventData.optJSONArray(StringDecoder.decode("")));
                    }
                }
            } catch (JSONException e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void flush(String userId) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + pendingRecords.size() + StringDecoder.decode(""));
        Iterator<CacheItem> it = pendingRecords.iterator();
        while (it.hasNext()) {
            EventSender.sendRecordItem(it.next(), userId);
        }
        EventSender.flushCache(userId);
        pendingRecords.clear();
    }
}
