/*
 * Reports on the active connection through the deprecated NetworkInfo API. getNetworkType needs a
 * non-null context and a granted permission, then labels the connection by type. For a mobile
 * connection it hands the numeric subtype and the subtype name to mapNetworkSubtype. That method
 * groups subtypes into three fixed labels; otherwise it checks the name against three names,
 * ignoring case, and falls back to the name itself. isNetworkConnected and closeQuietly stand
 * alone.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.StringDecoder;
import app.buoy.log.Logger;

import java.io.Closeable;
import java.io.IOException;

public class NetworkUtils {

	/**
	 * Maps a mobile network subtype to a short label.
	 *
	 * @param subtype     -> subtype from {@link NetworkInfo#getSubtype()}
	 * @param defaultName -> subtype name, returned for unlisted subtypes unless it matches one of three known names
	 * @return string
	 */
	public static String mapNetworkSubtype(int subtype, String defaultName) {
		// For example, subtype 8 returns the second label and 13 the third, while 0 or 20 reaches
		// the name check in default.
		switch (subtype) {

			// 1 - NETWORK_TYPE_GPRS, 2 - NETWORK_TYPE_EDGE, 4 - NETWORK_TYPE_CDMA, 7 - NETWORK_TYPE_1xRTT, 11 - NETWORK_TYPE_IDEN
			case 1, 2, 4, 7, 11:
				return StringDecoder.decode("");

			// 3 - NETWORK_TYPE_UMTS, 5 - NETWORK_TYPE_EVDO_0, 6 - NETWORK_TYPE_EVDO_A, 8 - NETWORK_TYPE_HSDPA, 9 - NETWORK_TYPE_HSUPA, 10 - NETWORK_TYPE_HSPA, 12 - NETWORK_TYPE_EVDO_B, 14 - NETWORK_TYPE_EHRPD, 15 - NETWORK_TYPE_HSPAP
			case 3, 5, 6, 8, 9, 10, 12, 14, 15:
				return StringDecoder.decode("");

			// 13 - NETWORK_TYPE_LTE
			case 13:
				return StringDecoder.decode("");

			// defaultName must not be null here, since equalsIgnoreCase is called on it; case is
			// ignored, so any spelling of the three names matches.
			default:

				// Known subtype names share the label of the second group
				if (defaultName.equalsIgnoreCase(StringDecoder.decode("")) || defaultName.equalsIgnoreCase(StringDecoder.decode("")) || defaultName.equalsIgnoreCase(StringDecoder.decode("")))
					return StringDecoder.decode("");

				// Any other name is passed back unchanged as the label.
				return defaultName;
		}
	}


	/**
	 * Determines the current network type based on the active network connection.
	 *
	 * @param context The context used to access system services and network information.
	 * @return A label for the detected network type.
	 * <ul>
	 *     <li>{@link NetworkUtils#mapNetworkSubtype(int, String) Mobile Data Subtype Names} - {@link ConnectivityManager#TYPE_MOBILE Mobile, cellular connection}</li>
	 *     <li>{@link ConnectivityManager#TYPE_WIFI} - WiFi connection</li>
	 *     <li>Network type 16</li>
	 * </ul>
	 * <p>Returns an empty string if the context is null, the permission is not granted or no connection is active.
	 */
	public static String getNetworkType(Context context) {

		// Stays empty when no branch below matches, for example for an ethernet connection.
		String networkType = "";
		// Permission check
		if (context == null || context.getPackageManager().checkPermission(StringDecoder.decode(""), context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
			// Reached for a null context or a denied permission. The null test comes first in the
			// condition, so getPackageManager is never called on null, and no system service is
			// read.
			Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
			return networkType;
		}

		ConnectivityManager networkInfo = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
		if (networkInfo != null) {

			@SuppressWarnings("deprecation") NetworkInfo item = networkInfo.getActiveNetworkInfo();
			// A network that exists but is not connected leaves the label empty.
			if (item != null && item.isConnected()) {

				if (item.getType() == ConnectivityManager.TYPE_WIFI) {

					networkType = StringDecoder.decode("");
				} else if (item.getType() == ConnectivityManager.TYPE_MOBILE) {
					// The subtype name is logged, then serves as mapNetworkSubtype's fallback
					// label.
					String mobileSubtypeName = item.getSubtypeName();

					Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + mobileSubtypeName);
					networkType = mapNetworkSubtype(item.getSubtype(), mobileSubtypeName);
				} else if (item.getType() == 16) {

					// 16 is compared as a raw number; its label is also written to the warning
					// log.
					networkType = StringDecoder.decode("");
					Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + networkType);
				}
			}
		}
		return networkType;
	}


	/** True when the device has an active, connected network. */
	public static boolean isNetworkConnected(Context context) {
		// Needs a non-null context; a missing manager or active network gives false, and no
		// permission check comes first.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		@SuppressWarnings("deprecation") NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Closes a {@link Closeable} resource safely, logging a warning if an {@link IOException} occurs.
	 *
	 * @param errCode Not used.
	 * @param closeable The {@link Closeable} resource to be closed. May be {@code null}.
	 */
	public static void closeQuietly(int errCode, Closeable closeable) {
		try {
			// Only IOException is caught and logged; a null closeable is skipped, and a runtime
			// exception from close still propagates.
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException e) {

			Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
		}
	}

}
