/*
 * Opens a named private SharedPreferences file and offers string reads, string writes, key removal
 * and clearing, with each change committed synchronously and its success returned as a boolean.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.StringDecoder;

/**
 * Abstraction on how to read and write values to SharedPreferences
 */
public class SharedPrefs {

    /**
     * Always set once the constructor returns normally, because a null context throws instead.
     */
    public SharedPreferences prefs = null;
    public static final String nullString = null;

    public SharedPrefs(Context context, String prefsFileName){
        if (context != null){
            prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        }else{
            // Fails fast on a null context rather than leaving prefs null.
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    public boolean putString(String key, String value){
        boolean valueSaved = false;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                // commit returns false when the write could not be persisted, and that result is
                // passed through to the caller.
                valueSaved = editor.putString(key, value).commit();
            }
        }
        return valueSaved;
    }

    public boolean remove(String key){
        boolean valueRemoved = false;
        // Unlike putString there is no prefs null check; the constructor guarantees prefs is set.
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            valueRemoved = editor.remove(key).commit();
        }
        return valueRemoved;
    }
    public String getString(String key){
        // A missing key yields an empty string, never null, so callers test with isEmpty rather
        // than against null.
        String value = "";
        if (prefs != null) {
            value = prefs.getString(key, "");
        }
        return value;
    }

    public boolean clearAll(){
        boolean allRemoved = false;
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            // Removes every key in this preferences file, not only the keys written through this
            // class.
            allRemoved = editor.clear().commit();
        }
        return allRemoved;
    }
}
