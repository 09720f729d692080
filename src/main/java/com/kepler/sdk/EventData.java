/*
 * Holds one tracked event and renders it as a JSONObject under short keys from StringDecoder;
 * equals and hashCode let events be compared by identity fields.
 */
package com.kepler.sdk;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

public class EventData {
	public String eventName;
	public String extra;
	public int count;
	public int timestamp;
	public int hour;
	public int weekday;
	public Map<String, String> params;
	public double value;
	public String network;

	/**
	 * params and extra are added only when present. A JSONException is swallowed, so a partly
	 * filled object can be returned. A null eventName or network leaves its key out, because
	 * JSONObject.put with a null value removes the key.
	 */
	public JSONObject toJson() {
		JSONObject eventJson = new JSONObject();
		try {
			eventJson.put(StringDecoder.getString("Ph8="), eventName);
			eventJson.put(StringDecoder.getString("Phc="), count);
			eventJson.put(StringDecoder.getString("Phcb"), timestamp);
			eventJson.put(StringDecoder.getString("Phw="), hour);
			eventJson.put(StringDecoder.getString("PhA="), weekday);
			eventJson.put(StringDecoder.getString("Phob"), network);
			if (params != null) {
				JSONObject jsonParams = new JSONObject(params);
				eventJson.put(StringDecoder.getString("PgcK"), jsonParams);
			}
			if (!TextUtils.isEmpty(extra)) {
				eventJson.put(StringDecoder.getString("PgcO"), extra);
			}
			eventJson.put(StringDecoder.getString("Pgc="), value);
		} catch (JSONException e) {
		}
		return eventJson;
	}
	
	@Override 
	public boolean equals(Object other) {
		boolean result = false;
		if(other != null && other instanceof EventData) {
			EventData that = (EventData) other;
			boolean eventsEqual = this.eventName == null ? that.eventName == null : this.eventName.equals(that.eventName);
			result = eventsEqual
				&& this.timestamp == that.timestamp
				&& this.hour == that.hour
				&& this.weekday == that.weekday
				&& (this.params == null ?
						that.params == null : this.params.equals(that.params))
				&& (this.network == null ?
						that.network == null : this.network.equals(that.network))
				&& (this.extra == null ?
						that.extra == null : this.extra.equals(that.extra));
		}
		
		return result;
	}
	
    @Override
    public int hashCode() {
		// Uses only name, params and timestamp, all of which equals also compares, so equal events
		// hash alike; a null or zero field contributes 1.
		int hash = eventName != null ? eventName.hashCode() : 1;

        hash = hash ^ (params != null ? params.hashCode() : 1);
        hash = hash ^ (timestamp != 0 ? timestamp : 1);

        return hash;
    }
}
