package app.track.cache;

import android.text.TextUtils;

import app.core.StringDecoder;
import app.log.Logger;
import app.track.model.CacheRecord;
import app.track.state.CacheStateChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpiryParser implements CacheListener {

    private void parseEntry(String entryString, String userId) {
        String[] entryParts = entryString.split(StringDecoder.decode(""));
        if (entryParts.length == 3) {
            String id = entryParts[0];
            String timeStr = entryParts[1];
            String durationStr = entryParts[2];

            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(timeStr) && !TextUtils.isEmpty(durationStr)) {
                long startTime = CacheStateChecker.parseTime(timeStr);
                long duration = parseDuration(durationStr);
                if (startTime > 0 && duration >= 0) {
                    EventSender.sendRecordNoTime(new CacheRecord(id, startTime), userId);
                    EventSender.sendRecord(new CacheRecord(id, startTime + duration, duration), userId);
                }
            }

        }
    }

    // Parses a duration in seconds and returns it in milliseconds, or -1 if it is missing or invalid
    private long parseDuration(String durationStr) {
        if (TextUtils.isEmpty(durationStr)) return -1;
        long duration;
        try {
            duration = Long.parseLong(durationStr);
        } catch (NumberFormatException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return -1;
        }
        return duration * 1000;
    }

    @Override
    public void parseRecords(String value, String userId) {
        if (!TextUtils.isEmpty(value)) {
            String[] entries = value.split(StringDecoder.decode(""));
            for (String entry : entries) {
                parseEntry(entry, userId);
            }
        }

    }

    @Override
    public void parseResponse(String value, String userId) {
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject root = new JSONObject(value);
                JSONArray entryDataList = root.getJSONArray(StringDecoder.decode(""));
                if (entryDataList == null) return;

                for (int i = 0, length = entryDataList.length(); i < length; i++) {
                    JSONObject entryData = entryDataList.getJSONObject(i);
                    if (entryData != null && entryData.has(StringDecoder.decode(""))) {
                        JSONArray eArr = entryData.getJSONArray(StringDecoder.decode(""));
                        if (eArr != null) {
                            int eArrLength = eArr.length();
                            for (int k = 0; k < eArrLength; k++) {
                                String e = eArr.getString(k);
                                parseEntry(e, userId);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void flush(String userId) {
        EventSender.flushCache(userId);
    }
}
