/*
 * Saves and reads single values in one private SharedPreferences file whose name is decoded at
 * each call. putPref picks a typed setter from the value's runtime class and saves through
 * EditorCompat. EditorCompat uses an editor method found by reflection when it exists and
 * otherwise falls back to commit. getPref picks the matching typed getter from the class of the
 * default value.
 */
package cn.jiguang.verifysdk.util3;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrefsUtils
{
    public static void putPref(Context context, String key, Object value)
    {
        SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(""),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The first matching type wins. Any other type is stored as its toString text, and a null
        // value throws NullPointerException at that call.
        if (value instanceof String)
        {
            editor.putString(key, (String) value);
        }
        else if (value instanceof Integer)
        {
            editor.putInt(key, ((Integer) value).intValue());
        }
        else if (value instanceof Boolean)
        {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        }
        else if (value instanceof Float)
        {
            editor.putFloat(key, ((Float) value).floatValue());
        }
        else if (value instanceof Long)
        {
            editor.putLong(key, ((Long) value).longValue());
        }
        else
        {
            editor.putString(key, value.toString());
        }
        EditorCompat.applyEditor(editor);
    }

    public static Object getPref(Context context, String key, Object defaultValue)
    {
        SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // A null default, or a type outside these five, returns null without reading the file. A
        // stored value of another type makes the typed getter throw ClassCastException.
        if (defaultValue instanceof String)
        {
            return preferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer)
        {
            return Integer.valueOf(preferences.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean)
        {
            return Boolean.valueOf(preferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float)
        {
            return Float.valueOf(preferences.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if (defaultValue instanceof Long)
        {
            return Long.valueOf(preferences.getLong(key, ((Long) defaultValue).longValue()));
        }
        return null;
    }

    public static class EditorCompat
    {

        /**
         * Resolved once, when the class initializes, and null when the lookup fails.
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod()
        {
            try
            {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod(StringDecoder.decode(""));
            }
            catch (NoSuchMethodException unused)
            {
                return null;
            }
        }

        // 优先通过反射调用, 失败时回退到 commit
        public static void applyEditor(SharedPreferences.Editor editor)
        {
            // A null method or any reflective failure falls through to commit, which writes
            // synchronously.
            try
            {
                if (applyMethod != null)
                {
                    applyMethod.invoke(editor, new Object[0]);
                    return;
                }
            }
            catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused)
            {
            }
            editor.commit();
        }
    }
}
