/*
 * A singleton that validates named events, stamps each one with time, hour, weekday and current
 * network name, and hands the JSON text to a StatReporter. init gives the reporter its base URL,
 * key and context and sets the static appContext that getNetworkName reads. trackEvent builds an
 * EventData, wraps its JSON between two StringDecoder markers, URL-encodes it, and passes it to
 * the reporter with the immediacy flag. flush asks the reporter to report its active data.
 */
package com.kepler.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.core.StringDecoder;

public class StatsTracker {

	public static final String version = KeplerInfo.getKeplerVersion();
	public static Context appContext;

	public StatReporter sender = new StatReporter();

	/**
	 * The JVM initializes InstanceHolder on first access, so the tracker is created lazily and
	 * exactly once.
	 */
	public static StatsTracker getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static class InstanceHolder {
		public static final StatsTracker INSTANCE = new StatsTracker();
	}

	public static String getNetworkName() {
		String res = "";
		try {
			// Before init, appContext is null; the resulting exception is caught and an empty name
			// is returned.
			Object o = appContext.getSystemService(StringDecoder.getString("AhsBAxYLKwgYDQYW"));
			if (o instanceof ConnectivityManager) {
				ConnectivityManager cm = (ConnectivityManager) o;

				NetworkInfo ni = cm.getActiveNetworkInfo();
				res = ni.getTypeName().toLowerCase(Locale.US);

				// Same selection as DeviceInfo.getNetworkType, but a failure here is not reported.
				if (!StringDecoder.getString("Fh0JBA==").equals(res)) {
					NetworkInfo info = cm.getNetworkInfo(0);
					String s = info.getExtraInfo();
					res = s;
				}
			}
		} catch (Exception e) {
			res = "";
		}
		return res;
	}

	public static int getTimestamp() {
		// Seconds since the epoch, narrowed to int.
		return (int) (System.currentTimeMillis() / 1000);
	}

	public static int getHourOfDay() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public static int getDayOfWeek() {
		// Monday maps to 1 through Saturday to 6; Sunday is not listed and falls through to 0.
		switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			return 1;
		case Calendar.TUESDAY:
			return 2;
		case Calendar.WEDNESDAY:
			return 3;
		case Calendar.THURSDAY:
			return 4;
		case Calendar.FRIDAY:
			return 5;
		case Calendar.SATURDAY:
			return 6;
		}

		return 0;
	}

	public synchronized void flushSync() {
		flush();
	}
	
	public void flush() {
		sender.reportActive();
	}

	public StatsTracker init(Context context, String url, String apiKey) {
		SdkPrefs.init(context);
		if (context == null) {
			throw new IllegalArgumentException(StringDecoder.getString("FxUDBBdIPA4AEBcXHUQIB08fFhkqCBwBFg=="));
		}

		// The URL must be non-empty and parse as java.net.URL.
		if (!isValidUrl(url)) {
			throw new IllegalArgumentException(StringDecoder.getString("FxUDBBdILAQcEhcdPDYtVAYeUxo6EBsNAAoN"));
		}

		if (apiKey == null || apiKey.length() == 0) {
			throw new IllegalArgumentException(StringDecoder.getString("FxUDBBdIPhEeLxcWSQ0SVB0IAh02EwsA"));
		}

		sender.setBaseUrl(url);
		sender.setAppKey(apiKey);
		
		appContext = context;
		sender.setContext(context);
		return this;
	}

	public static boolean isValidUrl(String url) {
		if (url != null && url.length() > 0) {
			try {
				new URL(url);
				return true;
			} catch (MalformedURLException e) {
			}
		}
		return false;
	}
	
	/**
	 * The single-argument form reports immediately; the form with extra leaves reporting to the
	 * reporter's own timing.
	 */
	public void track(String eventName) {
		trackEvent(eventName, null, null, 1, 0, true);
	}
	
	public void track(String eventName, String extra) {
		trackEvent(eventName, extra, null, 1, 0, false);
	}

	/**
	 * Throws before anything is sent when the name is empty, the count is below 1, or any params
	 * key or value is null or empty. The method is synchronized, so events are built and sent one
	 * at a time.
	 */
	public synchronized void trackEvent(String eventName, String extra, Map<String, String> paramsMap, int count,
			double percentOfMonetaryValue, boolean reportImmediately) {
		if (eventName == null || eventName.length() == 0) {
			throw new IllegalArgumentException(StringDecoder.getString("NxUDBBdIFAQeCBcdPhwsFQEMFA0tQQsSFwEdRAoRFk0aG38TCxUHBhsBBQ=="));
		}
		if (count < 1) {
			throw new IllegalArgumentException(StringDecoder.getString("KhEfARYaCBkjBRwODgETVAobFgYrQQ0LBwEdRBIcABgfDH8DC0QVHQwFFREdTQcAPg9OHhcdBg=="));
		}
		if (paramsMap != null) {
			Set<String> keys = paramsMap.keySet();
			for (String key : keys) {
				if (key == null || key.length() == 0 ) {
					throw new IllegalArgumentException(StringDecoder.getString("KhEfARYaCBkjBRwODgETVAobFgYrQR0BFQIMChUVGwQcBn8KCx1SDAgKDxsbTRENfw8bCB5PBhZBEQIdBxE="));
				}
				else if( paramsMap.get(key) == null || paramsMap.get(key).length() == 0) {
					throw new IllegalArgumentException(StringDecoder.getString("KhEfARYaCBkjBRwODgETVAobFgYrQR0BFQIMChUVGwQcBn8XDwgHCkkHABoBAgdIPQROCgcDBUQOBk8IHhgrGA=="));
				}
			}
		}

		EventData eventData = new EventData();
		eventData.eventName = eventName;
		eventData.extra = extra;
		eventData.params = paramsMap;
		eventData.timestamp = getTimestamp();
		eventData.hour = getHourOfDay();
		eventData.weekday = getDayOfWeek();
		eventData.count = count;
		eventData.value = percentOfMonetaryValue;
		eventData.network = getNetworkName();
		// The event JSON is wrapped between two decoded marker strings before sending.
		send(StringDecoder.getString("Og==") + eventData.toJson().toString() + StringDecoder.getString("PA=="), reportImmediately);
	}

	public void send(String eventInfo, boolean reportImmediately) {
		// The single-argument URLEncoder.encode uses the platform's default charset.
		sender.reportEvent(URLEncoder.encode(eventInfo), reportImmediately);
	}
}
