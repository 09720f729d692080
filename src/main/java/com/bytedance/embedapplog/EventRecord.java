package com.bytedance.embedapplog;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

public abstract class EventRecord implements Cloneable {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode
            ("GA0WFF4lEkwKAFInIV4MGVUeAA=="), Locale.US);

    //基类字段
    public long timestamp;
    public long sequence;
    public String sessionId;
    public String tag;
    public String dateString;
    public String extraData;
    public String extraInfo;

    public EventRecord() {
        timestamp = System.currentTimeMillis();
    }

    public static String formatTime(long localTime) {
        return dateFormat.format(new Date(localTime));
    }

    @NonNull
    public abstract EventRecord readFromCursor(@NonNull Cursor cursor);

    public abstract void writeToValues(@NonNull ContentValues values);

    public abstract String[] getColumns();

    public abstract void writeToJson(@NonNull JSONObject jsonObject) throws JSONException;

    public abstract JSONObject toJsonObject() throws JSONException;

    public abstract EventRecord readFromJson(@NonNull JSONObject jsonObject);

    @NonNull
    public abstract String getEventName();

    public final ContentValues toContentValues(@Nullable ContentValues reuse) {
        ContentValues values = reuse;
        if (values == null) {
            values = new ContentValues();
        } else {
            values.clear();
        }
        writeToValues(values);
        return values;
    }

    public final String formatColumns() {
        String[] columns = getColumns();
        if (columns != null) {
            final StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.decode(
                    ""));
            sb.append(getEventName());
            sb.append(StringDecoder.decode(""));
            for (int i = 0; i < columns.length; i += 2) {
                sb.append(columns[i]).append(" ").append(columns[i + 1]).append(StringDecoder.decode(""));
            }
            sb.delete(sb.length() - 1, sb.length());
            sb.append(StringDecoder.decode(""));
            return sb.toString();
        }
        return null;
    }

    // 带事件类型的json，可由fromJson还原
    @NonNull
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), getEventName());
            writeToJson(object);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return object;
    }

    // 先按timestamp生成dateString，再构建json
    @NonNull
    public final JSONObject toDatedJson() {
        JSONObject object;
        try {
            dateString = formatTime(timestamp);
            object = toJsonObject();
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
            object = null;
        }
        return object;
    }

    public EventRecord copy() {
        try {
            return ((EventRecord) super.clone());
        } catch (CloneNotSupportedException e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public String getKey() {
        return StringDecoder.decode("") + sessionId;
    }

    @NonNull
    @Override
    public String toString() {
        if (LogUtils.debugEnabled) {
            String cname = getEventName();
            String actual = getClass().getSimpleName();
            if (!actual.equalsIgnoreCase(cname)) {
                cname += StringDecoder.decode("") + actual;
            }
            String sname = sessionId;
            if (sname != null) {
                int pos = sname.indexOf(StringDecoder.decode(""));
                if (pos >= 0) {
                    sname = sname.substring(0, pos);
                }
            } else {
                sname = StringDecoder.decode(
                        "");
            }
            return StringDecoder.decode("") + cname +
                    StringDecoder.decode("") + getKey() +
                    StringDecoder.decode("") + sname +
                    StringDecoder.decode("") + timestamp +
                    StringDecoder.decode("");
        }
        return super.toString();
    }

    public static EventRecord fromJson(String str) {
        try {
            JSONObject obj = new JSONObject(str);
            String tagName = obj.optString(StringDecoder.decode(""), "");
            EventRecord ret = EventRegistry.eventTypes.get(tagName).copy();
            return ret.readFromJson(obj);
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }
}
