/*
 * Gathers device, display, locale, network and app-version facts and packs them into URL-encoded
 * JSON strings. buildDeviceInfo and encodeNetworkInfo both add values through putNonEmpty, which
 * reads alternating key/value arguments and drops empty values. Both then URL-encode the JSON text
 * with a charset name from StringDecoder. A failed lookup is passed to ErrorReporter and yields an
 * empty or default string, and putNonEmpty then leaves that key out.
 */
package com.kepler.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

public class DeviceInfo
{
	
	public static String getSdkTag() {
		return StringDecoder.getString("IBoLHxwBOw==");
	}

	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}
	
	public static String getLocale() {
		Locale locale = Locale.getDefault();
		// Language and country joined by a separator; when the locale has no country, the result
		// ends with the separator.
		return locale.getLanguage() + StringDecoder.getString("Pg==") + locale.getCountry();
	}

	public static String encodeNetworkInfo(Context context) {
		JSONObject deviceJson = new JSONObject();
		String network = getNetworkType(context);
		putNonEmpty(deviceJson, StringDecoder.getString("Phob"), network);
		String resultString = deviceJson.toString();
		try {
			resultString = URLEncoder.encode(resultString, StringDecoder.getString("NCApQEs="));
		} catch (UnsupportedEncodingException e) {
			ErrorReporter.reportError(e);
		}
		return resultString;
	}

	public static String getNetworkType(Context context) {
		String networkType = "";
		try {
			// The instanceof check guards the cast and also rejects a null service.
			Object systemService = context.getSystemService(StringDecoder.getString("AhsBAxYLKwgYDQYW"));
			if (systemService instanceof ConnectivityManager) {
				ConnectivityManager cm = (ConnectivityManager) systemService;
				NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
				networkType = activeNetworkInfo.getTypeName().toLowerCase(Locale.US);

				// When the lowercased type name differs from the decoded value, it is replaced by
				// the extra info of the network at index 0, which may be null.
				if (!StringDecoder.getString("Fh0JBA==").equals(networkType)) {
					NetworkInfo networkInfo = cm.getNetworkInfo(0);
					String apn = networkInfo.getExtraInfo();
					networkType = apn;
				}
			}
		} catch (Exception e) {
			ErrorReporter.reportError(e);
			networkType = "";
		}
		return networkType;
	}
	
	public static String getScreenSize(Context context) {
		String screenSize = "";
		try {
			Object displayService = context.getSystemService(StringDecoder.getString("Fh0BCRwf"));
			if (displayService instanceof WindowManager) {
				WindowManager windowManager = (WindowManager) displayService;
				Display display = windowManager.getDefaultDisplay();
				DisplayMetrics metrics = new DisplayMetrics();
				display.getMetrics(metrics);
				int pixelWidth = metrics.widthPixels;
				int pixelHeight = metrics.heightPixels;
				// For example, width 1080 and height 1920 give the two numbers joined by the
				// decoded separator.
				screenSize = pixelWidth + StringDecoder.getString("GQ==") + pixelHeight;
			}
		} catch (Throwable e) {
			ErrorReporter.reportError(e);
		}
		return screenSize;
	}
	
	public static String getDensityBucket(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        String densityBucket;

        // Only the listed DisplayMetrics constants map to a label; any other dpi, such as 420,
        // gives an empty string, which putNonEmpty then omits.
        switch (density)
        {
	        case DisplayMetrics.DENSITY_HIGH:
	        	densityBucket =  StringDecoder.getString("KTA/JA==");
	            break;
	        case DisplayMetrics.DENSITY_MEDIUM:
	        	densityBucket = StringDecoder.getString("LDA/JA==");
	            break;
	        case DisplayMetrics.DENSITY_LOW:
	        	densityBucket = StringDecoder.getString("LTA/JA==");
	            break;
	        case DisplayMetrics.DENSITY_XHIGH:
	        	densityBucket = StringDecoder.getString("OTwrPTo=");
	            break;
	        case DisplayMetrics.DENSITY_400:
	        	densityBucket = StringDecoder.getString("OTknKSMh");
	            break;
	        case DisplayMetrics.DENSITY_TV:
	        	densityBucket = StringDecoder.getString("NSIrPTo=");
	            break;
	        case DisplayMetrics.DENSITY_XXHIGH:
	        	densityBucket = StringDecoder.getString("OSwnKSMh");
	            break;
	        case DisplayMetrics.DENSITY_XXXHIGH:
	        	densityBucket = StringDecoder.getString("OSw3JTc4Fg==");
	            break;
	        default:
	        	densityBucket = "";
	            break;
        }

        return densityBucket;
    }

	public static String getAppVersion(Context context) {
		// This default stays when the package lookup fails; a successful lookup can still return a
		// null versionName.
		String version = StringDecoder.getString("UFpf");
		try{
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch(PackageManager.NameNotFoundException e){
			ErrorReporter.reportError(e);
		}
		return version;
	}

	public static String buildDeviceInfo(Context context) {
		JSONObject deviceJson = new JSONObject();
		String deviceModel = getDeviceModel();
		String sdkTag = getSdkTag();
		String osVersion = getOsVersion();
		String screenSize = getScreenSize(context);
		String densityBucket = getDensityBucket(context);
		String locale = getLocale();
		// Six key/value pairs; an empty screen size or density bucket is left out of the JSON.
		putNonEmpty(deviceJson, StringDecoder.getString("PhAKGw=="), deviceModel, StringDecoder.getString("Phs="), sdkTag, StringDecoder.getString("Phs5"), osVersion, StringDecoder.getString("PgY="), screenSize, StringDecoder.getString("PhA="), densityBucket, StringDecoder.getString("Phg="), locale);
		String resultString = deviceJson.toString();
		try {
			resultString = URLEncoder.encode(resultString, StringDecoder.getString("NCApQEs="));
		} catch (UnsupportedEncodingException e) {
			ErrorReporter.reportError(e);
		}
		return resultString;
	}

	/**
	 * values are read as key, value, key, value. An empty or odd-length array puts nothing. A pair
	 * with a null or empty value is skipped; for example ("a","x","b","") puts only a. If put
	 * throws, the error is reported and pairs already added stay in the object.
	 */
	public static void putNonEmpty(JSONObject json, String... values) {
		try {
			if (values.length > 0 && values.length % 2 == 0) {
				for (int i = 0; i < values.length; i += 2) {
					String key = values[i];
					String value = values[i + 1];
					if (value != null && value.length() > 0) {
						json.put(key, value);
					}
				}
			}
		} catch (JSONException e) {
			ErrorReporter.reportError(e);
		}
	}

}
