/*
 * Represents a host and port endpoint with an optional resolved InetAddress, and converts between
 * endpoints and their text form. parse reads one endpoint, parseList and join handle a list, and
 * toString gives the text that AddressSelector and ConnectTask use as store keys, so a format
 * change changes those keys. equals and hashCode use only host and port, so sets collapse
 * endpoints that differ only in resolvedAddress.
 */
package cn.jiguang.connect;

import android.text.TextUtils;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import app.core.StringDecoder;

public class HostPort implements Serializable {

	public String host;
	public int port;
	/**
	 * Transient, so it is null after deserialization and for endpoints built from a string;
	 * AddressPool.add refuses such endpoints.
	 */
	public transient InetAddress resolvedAddress;

	public HostPort(final String addr, final int port) {
		this.host = addr;
		this.port = port;
	}

	public HostPort(final InetAddress addr, final int port) {
		this.host = addr.getHostAddress();
		this.port = port;
		this.resolvedAddress = addr;
	}

	public static HostPort parse(String address) {
		if (TextUtils.isEmpty(address)) {
			return null;
		}

		// The port is the text after the last separator, read with Integer.decode, so "010" gives
		// 8 and a hex prefix is accepted; a separator at index 0 leaves host empty, which isUsable
		// later rejects.
		int i = address.lastIndexOf(StringDecoder.decode(""));
		if (i < 0) {
			return null;
		}

		int port;
		String host = "";
		try {
			port = Integer.decode(address.substring(i + 1));

			if (i != 0) {
				int s = address.startsWith(StringDecoder.decode("")) ? 1 : 0;
				int e = address.charAt(i - 1) == ']' ? i - 1 : i;
				host = address.substring(s, e);
			}
		} catch (Exception ex) {
			return null;
		}

		return new HostPort(host, port);
	}

	public static String join(LinkedHashSet<HostPort> address) {
		if (address == null || address.isEmpty()) {
			return null;
		}

		StringBuilder sb = new StringBuilder();
		for (HostPort it : address) {
			sb.append(it.toString());
			sb.append(StringDecoder.decode(""));
		}

		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	public static LinkedHashSet<HostPort> fromMap(
		LinkedHashMap<String, Integer> address
	) {

		LinkedHashSet<HostPort> result = new LinkedHashSet<HostPort>();
		for (Map.Entry<String, Integer> entry : address.entrySet()) {
			HostPort item = new HostPort(entry.getKey(), entry.getValue());
			if (item.isUsable()) {
				result.add(item);
			}
		}

		return result;
	}

	public static boolean isValidEndpoint(String addr, int port) {
		return !TextUtils.isEmpty(addr) && port > 0 && port <= 65535;
	}

	public static LinkedHashSet<HostPort> parseList(String address) {
		LinkedHashSet<HostPort> result = new LinkedHashSet<HostPort>();
		if (TextUtils.isEmpty(address)) {
			return result;
		}

		final String[] array = address.split(StringDecoder.decode(""));
		for (String entry : array) {
			HostPort item = parse(entry);
			// Entries that fail to parse or are unusable are skipped, and repeats collapse into
			// one.
			if (item != null && item.isUsable()) {
				result.add(item);
			}
		}

		return result;
	}

	public boolean isUsable() {
		// Port must be 1 to 65535 and host non-empty; isValidEndpoint applies the same rule to raw
		// values.
		return !TextUtils.isEmpty(this.host) && this.port > 0 && this.port <= 65535;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj != null && this.getClass() == obj.getClass()) {
			HostPort other = (HostPort) obj;
			return this.port != other.port
				? false
				: (this.host != null ? this.host.equals(other.host) : other.host == null);
		} else {
			return false;
		}
	}

	public int hashCode() {
		int code = this.host != null ? this.host.hashCode() : 0;
		return 31 * code + this.port;
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder();
		String separator = "";
		if (this.host.contains(StringDecoder.decode(""))) {
			sb
				.append(StringDecoder.decode(""))
				.append(this.host);
			separator = "";
		} else {
			sb.append(this.host);
		}

		sb.append(StringDecoder.decode(separator)).append(this.port);

		return sb.toString();
	}
}
