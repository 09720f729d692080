package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.core.StringDecoder;
import app.core.api.BuildInfo;
import app.buoy.log.Logger;
import app.core.sdk.session.SessionManager;
import vendor.sdk.config.api.GlobalSettings;
import vendor.sdk.config.api.SettingsStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

	/**
	 * Formats the hashed device ID, device model, display, build type,
	 * Android version and a stored setting into a single labelled string.
	 *
	 * @return The formatted string.
	 */
	public static String getUserAgent(Context context) {

		String deviceId = getHashedDeviceId(context);
		String buildType = BuildInfo.getBuildType();
		return String.format(Locale.getDefault(), StringDecoder.decode(""), StringDecoder.decode(""), deviceId, StringDecoder.decode(""), Build.MODEL, StringDecoder.decode(""), Build.DISPLAY, StringDecoder.decode(""), buildType, StringDecoder.decode(""), Build.VERSION.RELEASE, StringDecoder.decode(""), SettingsStore.getApiKey());
	}

	public static String buildAuthToken(Context context, boolean isV2, boolean isV3) {

		Date currentTime = new Date();
		SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(""));
		String currentTimeStr = timeFormat.format(currentTime);

		String userKey = SessionManager.getInstance().getUserKey();
		if (TextUtils.isEmpty(userKey)) {
			userKey = GlobalSettings.getUserKey();
			if (TextUtils.isEmpty(userKey)) {
				userKey = getOrCreateUuid(context);
				GlobalSettings.setUserKey(userKey);	// Update
			}
		}
		String hashFeed = CryptoUtils.hashString(userKey);

		if (isV2) {
			return StringDecoder.decode("") + hashFeed + StringDecoder.decode("") + currentTimeStr + StringDecoder.decode("");
		} else if (isV3) {
			return StringDecoder.decode("") + hashFeed + StringDecoder.decode("") + currentTimeStr + StringDecoder.decode("");
		} else {

			return StringDecoder.decode("") + hashFeed + StringDecoder.decode("") + currentTimeStr + StringDecoder.decode("");
		}
	}


	/**
	 * Converts the input data into a JSON-formatted string.
	 *
	 * Attempts to parse the input string as a JSON object directly. If the input
	 * is not valid JSON, it wraps the data in a JSON object under the provided key.
	 * If wrapping fails, an empty JSON object is returned.
	 *
	 * @param key  The key to wrap the input data if it cannot be parsed as JSON.
	 * @param data The input string to be converted to JSON.
	 * @return A JSON-formatted string representing the input data.
	 */
	public static String wrapJson(String key, String data) {

		JSONObject payloadJson;

		try {
			payloadJson = new JSONObject(data);
		} catch (JSONException ex) {

			Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
			payloadJson = new JSONObject();
			// Wrap the given string under the key
			try {
				payloadJson.put(key, data);
			} catch (JSONException e) {
				Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
			}
		}
		return payloadJson.toString();
	}




	/**
	 * Retrieves a hashed representation of the device's unique identifier.
	 *
	 * Calls {@link DeviceInfo#getOrCreateUuid(Context)} to obtain or create a unique identifier for the device,
	 * then hashes it.
	 *
	 * @return The hashed device ID as a string.
	 */
	public static String getHashedDeviceId(Context context) {

		return CryptoUtils.hashString(getOrCreateUuid(context));
	}


	/**
	 * Retrieves the stored UUID or creates a new one if it does not exist.
	 *
	 * Attempts to get the UUID from shared preferences. If no UUID is found,
	 * generates a new one, saves it to shared preferences, and returns the new UUID.
	 * If shared preferences cannot be accessed, returns a new temporary UUID.
	 *
	 * @return The stored or newly generated UUID as a string.
	 */
	public static String getOrCreateUuid(Context context) {

		SharedPreferences sp = PreferenceUtils.getPrefs(context, StringDecoder.decode(""));
		String uuidKey = StringDecoder.decode("");
		String keyUUID = "";
		if (sp != null) {
			keyUUID = (String) PreferenceUtils.getPref(sp, uuidKey, keyUUID);
			if (TextUtils.isEmpty(keyUUID)) {
				keyUUID = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");
				sp.edit().putString(uuidKey, keyUUID).apply();
			}
		} else {
			keyUUID = UUID.randomUUID().toString();
		}
		return keyUUID;
	}

}
