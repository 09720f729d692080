package app.track.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.StringDecoder;
import app.concurrent.TaskRunnable;
import app.log.Logger;
import app.storage.FileStore;
import app.util.PrefsHelper;

public class CacheCleaner implements TaskRunnable {

    public Context context;
    public String userId;

    public CacheCleaner(Context context2, String userId) {
        this.context = context2;
        this.userId = userId;
    }

    @Override
    public void run() {
        checkCache();
    }

    private void notifyListener(CacheListener listener, String records, String response) {
        listener.parseRecords(records, userId);
        listener.parseResponse(response, userId);
        listener.flush(userId);
    }

    private String getStoredKey(Context context2) {
        return FileStore.readCachedString(context2, StringDecoder.decode(""));
    }

    private String readString(SharedPreferences prefs, String key) {
        return (String) PrefsHelper.getValue(prefs, key, "");
    }

    private void handleResults(String records, String resultData, String key) {
        notifyListener(new RecordParser(), records, key);
        notifyListener(new ExpiryParser(), resultData, key);
    }

    private void clearAllCaches(Context context2) {
        clearPrefs(context2, StringDecoder.decode(""));
        clearPrefs(context2, StringDecoder.decode(""));
        clearPrefs(context2, StringDecoder.decode(""));
        clearStoredKey(context2);
    }

    private void clearStoredKey(Context context2) {
        FileStore.deleteCache(context2, StringDecoder.decode(""));
    }

    private void clearPrefs(Context context2, String cacheName) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context2, cacheName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    // Reads the stored data, clears the stores and replays what was found
    public void checkCache() {
        SharedPreferences prefs = PrefsHelper.getPreferences(context, StringDecoder.decode(""));
        if (prefs == null) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        String records = readString(prefs, StringDecoder.decode(""));
        String resultData = readString(prefs, StringDecoder.decode(""));
        String key = getStoredKey(context);
        clearAllCaches(context);
        if (TextUtils.isEmpty(records) && TextUtils.isEmpty(resultData) && TextUtils.isEmpty(key)) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            handleResults(records, resultData, key);
        }
    }
}
