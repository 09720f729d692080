package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.StringDecoder;
import app.util.PrefsHelper;

public class PreferenceUtils {

	/**
	 * SharedPref by name
	 *
	 * @param name - preferences name
	 * @return - SharedPref
	 */
	public static SharedPreferences getPrefs(Context context, String name) {
		return PrefsHelper.getPreferences(context, name);
	}

	/**
	 * Name of Default App's SharedPreferences
	 * @return - name built from the package name
	 */
	public static String getPrefsName(Context context) {

		return StringDecoder.decode("") + context.getPackageName();
	}

	public static void putPref(SharedPreferences prefs, String key, Object value) {
		PrefsHelper.put(prefs, key, value);
	}

	/**
	 * Default App's Shared Preferences
	 *
	 * @param context Any context
	 * @return SharedPref
	 */
	public static SharedPreferences getDefaultPrefs(Context context) {
		return context.getSharedPreferences(getPrefsName(context), 0);
	}

	/**
	 * Read a value from the given Shared Preferences
	 */
	public static Object getPref(SharedPreferences prefs, String key, Object defaultValue) {
		return PrefsHelper.get(prefs, key, defaultValue);
	}
}
