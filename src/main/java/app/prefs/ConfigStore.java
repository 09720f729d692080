/*
 * Persists configuration data in two SharedPreferences stores through SharedPrefs. One store holds
 * Base64-encoded string values such as the session id; the other holds ConfigItem objects
 * serialized as JSON under keyPrefix plus their integer number. A single shared instance is
 * exposed through getInstance, and failures while encoding, decoding or storing values are logged
 * rather than thrown.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import app.config.ConfigItem;
import com.ali.auth.third.core.util.Base64;
import app.core.StringDecoder;

import app.buoy.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigStore {
    public static final String tag = StringDecoder.decode("");
    public static final String charset = StringDecoder.decode("");
    public static final String valueKey = StringDecoder.decode("");
    public static final String idKey = StringDecoder.decode("");
    public static final String storeName = StringDecoder.decode("");
    public static final String cacheName = StringDecoder.decode("");
    public static final String keyPrefix = StringDecoder.decode("");
    /**
     * Created eagerly; the class holds no per-instance state, so one instance serves all callers.
     */
    public static ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance(){
        return INSTANCE;
    }


    public String getSessionId(Context context){
        return readValue(context, idKey);
    }

    /**
     * An absent key comes back from SharedPrefs.getString as an empty string and is returned
     * without decoding. Otherwise the value is Base64-decoded and read with charset; if that fails
     * the exception is logged and the still-encoded string is returned, not null.
     */
    private String readValue(Context context, String key){
        String encValue = null;

        try{
            encValue = (new SharedPrefs(context, storeName)).getString(key);
            if (TextUtils.isEmpty(encValue)){
                return encValue;
            }
            byte[] encoded = Base64.decode(encValue);
            encValue = new String(encoded, charset);

        }catch(Exception e){
            Logger.error(tag, StringDecoder.decode(""));
        }

        return encValue;
    }

    public void clearSessionId(Context context){
        // Clearing writes a replacement value through writeValue rather than removing the key.
        writeValue(context, idKey, StringDecoder.decode(""));
    }

    /**
     * Each entry is stored under keyPrefix followed by its map key, so key 2 is written as
     * keyPrefix + "2". Items whose toJson returns null are skipped, which leaves any earlier value
     * for that key in place.
     */
    public void saveItems(Context context, Map<Integer, ConfigItem> items){

        SharedPrefs prefs = new SharedPrefs(context, cacheName);

        for (Integer key : items.keySet()) {

            ConfigItem i = items.get(key);

            JSONObject j = i.toJson();

            if (j != null) {
                prefs.putString(keyPrefix + key, j.toString());
            }

        }

    }

    /**
     * Returns null only when context is null; otherwise a map holding whichever of items 1 and 2
     * were loaded, possibly empty. Only these two numbers are read, whatever keys saveItems
     * stored.
     */
    public Map<Integer, ConfigItem> loadItems(Context context){

        Map<Integer,ConfigItem> items = null;

        if (context == null) {
            return items;
        }

        ConfigItem i1 = loadItem(1, context);
        ConfigItem i2 = loadItem(2, context);

        items = new HashMap<>();

        if (i1 != null) {
            items.put(1, i1);
        }

        if (i2 != null) {
            items.put(2, i2);
        }

        return items;
    }

    public ConfigItem loadItem(int num, Context context){

        SharedPrefs prefs = new SharedPrefs(context, cacheName);

        String key = keyPrefix + num;

        String json = prefs.getString(key);

        // A missing entry reaches fromJson as an empty string; loadItems treats a null result as
        // absent.
        ConfigItem item = ConfigItem.fromJson(json);

        return item;

    }



    private void writeValue(Context context, String key, String value){
        String encValue = null;

        try{
            // Encoding and storage failures are both caught and logged here, so callers get no
            // indication that nothing was saved.
            encValue = Base64.encode(value.getBytes(charset));
            (new SharedPrefs(context, storeName)).putString(key, encValue);
        }catch(Exception e){
            Logger.error(tag, StringDecoder.decode(""));
        }
    }

    public void saveValue(Context context, String value){
        writeValue(context, valueKey, value);
    }
}
