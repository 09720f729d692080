/*
 * Lazily created singleton wrapping one private SharedPreferences file that holds two float
 * settings. Getters return -1.0f when a value was never stored, and setters write synchronously
 * with commit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.StringDecoder;

public class FloatSettings{

    public static FloatSettings instance = null;
    public SharedPreferences prefs;

    public FloatSettings(Context context){
        prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    synchronized public static FloatSettings getInstance(Context context){
        if (instance == null){
            // The first caller's Context is kept for the life of the process and later arguments
            // are ignored; because getInstance is synchronized, concurrent first calls still
            // create only one instance.
            instance = new FloatSettings(context);
        }
        return instance;
    }

    public float getSecondValue() {
        return prefs.getFloat(PrefKeys.secondKey,-1.0f);
    }
    public void setSecondValue(float value) {
        // commit blocks until the write is persisted, so calling this on the main thread stalls it
        // for the duration.
        prefs.edit().putFloat(PrefKeys.secondKey,value).commit();
    }

    public float getFirstValue() {
        return prefs.getFloat(PrefKeys.firstKey,-1.0f);
    }
    public void setFirstValue(float value) {
        prefs.edit().putFloat(PrefKeys.firstKey,value).commit();
    }

    public interface PrefKeys{
        public static final String firstKey = StringDecoder.decode("");
        public static final String secondKey = StringDecoder.decode("");
    }
}
