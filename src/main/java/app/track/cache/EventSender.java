package app.track.cache;

import android.content.Context;

import app.core.StringDecoder;
import app.event.CacheManager;
import app.event.EventTask;
import app.log.Logger;
import app.storage.TaskDispatcher;
import app.track.model.CacheItem;
import app.track.model.CacheRecord;
import app.track.state.CacheStateChecker;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EventSender {

    public static Context context;
    public static final Object lock = new Object();

    public static void setContext(Context context2) {
        context = context2;
    }

    public static void sendEvent(Context context2, String actType, long time, LinkedHashMap<String, String> properties, String action, String label, long value, String userId) {
        JSONObject object = TaskDispatcher.buildEvent(actType, time, properties, label);
        TaskDispatcher.execute(new EventTask(context2, userId, action, object.toString(), value));
    }

    public static void sendRecord(CacheRecord record, String userId) {
        if (record != null && record.isValid()) {
            sendEvent(context, record.getId(), record.getTime(), null, StringDecoder.decode(""), StringDecoder.decode(""), record.getDuration(), userId);
        }
    }

    public static void sendRecordNoTime(CacheRecord record, String userId) {
        if (record != null && record.isValid()) {
            sendEvent(context, record.getId(), 0, null, StringDecoder.decode(""), StringDecoder.decode(""), record.getDuration(), userId);
        }
    }

    public static void sendRecordItem(CacheItem item, String userId) {
        if (context == null) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        String action = item.getAction();
        String label = item.getLabel();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), label);
        } catch (JSONException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        TaskDispatcher.execute(new EventTask(context, userId, action, object.toString(), item.getTime()));
    }

    public static void flushCache(String userId) {
        CacheManager.getInstance().flush(userId, 0);
    }

    public static void startCacheCheck(String userId) {
        if (context == null) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        synchronized (lock) {
            // The cached data is checked only once
            if (CacheStateChecker.isChecked(context)) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            CacheStateChecker.markChecked(context);
        }
        TaskDispatcher.execute(new CacheCleaner(context, userId));
    }
}
