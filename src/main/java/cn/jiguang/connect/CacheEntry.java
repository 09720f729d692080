/*
 * Holds one endpoint's connection history and converts it to and from a JSON string for the
 * preference store. fromJson and toJson use the same decoded key names, so both must change
 * together; equals and hashCode cover every field, which RECORD_ORDER relies on for its zero
 * result.
 */
package cn.jiguang.connect;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

public class CacheEntry {

	public final HostPort address;
	/**
	 * 1 after a success and -1 after a failure when set by recordResult; 0 when never recorded.
	 */
	public int resultCode;
	public long timestamp;
	public long latency;
	/**
	 * Set to 1 for the first usable endpoint in selectAddresses; a higher value sorts first.
	 */
	public int preferred;

	public CacheEntry(final HostPort addr) {
		this.address = addr;
	}

	public static CacheEntry fromJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}

		try {
			final JSONObject object = new JSONObject(json);
			// getString and getInt throw JSONException when host or port is missing, which yields
			// null; the other fields fall back to 0 through the opt getters.
			final String host = object.getString(StringDecoder.decode(""));
			final int port = object.getInt(StringDecoder.decode(""));

			final HostPort address = new HostPort(host, port);
			final CacheEntry entry = new CacheEntry(address);

			entry.resultCode = object.optInt(StringDecoder.decode(""));
			entry.timestamp = object.optLong(StringDecoder.decode(""));
			entry.latency = object.optLong(StringDecoder.decode(""));
			entry.preferred = object.optInt(StringDecoder.decode(""));

			return entry;

		} catch (JSONException ex) {
			return null;
		}
	}

	public String toJson() {
		try {
			final JSONObject object = new JSONObject();

			object.put(StringDecoder.decode(""), this.address.host);
			object.put(StringDecoder.decode(""), this.address.port);
			object.put(StringDecoder.decode(""), this.resultCode);
			object.put(StringDecoder.decode(""), this.timestamp);
			object.put(StringDecoder.decode(""), this.latency);
			object.put(StringDecoder.decode(""), this.preferred);

			return object.toString();

		} catch (JSONException ex) {
			return null;
		}
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof CacheEntry)) {
			return false;
		} else {
			CacheEntry other = (CacheEntry) obj;
			if (this.resultCode != other.resultCode) {
				return false;
			} else if (this.timestamp != other.timestamp) {
				return false;
			} else if (this.latency != other.latency) {
				return false;
			} else if (this.preferred != other.preferred) {
				return false;
			} else {
				// Null addresses are equal only to each other.
				if (this.address != null) {
					if (!this.address.equals(other.address)) {
						return false;
					}
				} else if (other.address != null) {
					return false;
				}

				return true;
			}
		}
	}

	/**
	 * Combines the fields with the usual 31 multiplier, folding each long's high and low halves,
	 * consistent with equals.
	 */
	public int hashCode() {
		int code = this.address != null ? this.address.hashCode() : 0;
		code = 31 * code + this.resultCode;
		code = 31 * code + (int) (this.timestamp ^ this.timestamp >>> 32);
		code = 31 * code + (int) (this.latency ^ this.latency >>> 32);
		code = 31 * code + this.preferred;
		return code;
	}

	public String toString() {
		final StringBuilder sb = (new StringBuilder())
			.append(StringDecoder.decode(""))
			.append(this.address)
			.append(StringDecoder.decode(""))
			.append(this.resultCode)
			.append(StringDecoder.decode(""))
			.append(this.timestamp)
			.append(StringDecoder.decode(""))
			.append(this.latency)
			.append(StringDecoder.decode(""))
			.append(this.preferred)
			.append("");
		return sb.toString();
	}
}
