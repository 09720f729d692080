/*
 * Keeps a pool of endpoints split by address family and hands them out one at a time, removing
 * each one as it is returned. add files an endpoint under IPv4 or IPv6 by the type of its resolved
 * address. nextAddress turns a strategy number into a family choice for pickAddress, which pops
 * the first entry of the chosen set. The family of a returned endpoint is appended to
 * recentFamilies, and pickAddress reads the last two of those to switch families after two picks
 * in a row from the same one.
 */
package cn.jiguang.connect;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

public class AddressPool {

	/**
	 * Insertion-ordered, so removeFirst returns endpoints in the order add accepted them.
	 */
	public LinkedHashSet<HostPort> ipv4Addresses = new LinkedHashSet<HostPort>();
	public LinkedHashSet<HostPort> ipv6Addresses = new LinkedHashSet<HostPort>();
	public List<Boolean> recentFamilies = new ArrayList<Boolean>();

	private HostPort pickAddress(boolean preferIpv6, boolean skipPreferred) {
		LinkedHashSet<HostPort> backup;
		if (preferIpv6) {
			backup = this.ipv6Addresses;
		} else {
			backup = this.ipv4Addresses;
		}

		LinkedHashSet<HostPort> preferred = null;
		if (!skipPreferred) {
			if (preferIpv6) {
				preferred = this.ipv4Addresses;
			} else {
				preferred = this.ipv6Addresses;
			}
		}

		LinkedHashSet<HostPort> target;
		// Example: strategy 0 with both sets filled and recentFamilies ending false, false makes
		// allRecentSameFamily true, so the IPv6 set is used for this pick.
		if (preferred != null && !preferred.isEmpty()) {
			if (backup != null && !backup.isEmpty()) {
				if (!this.allRecentSameFamily(preferIpv6)) {
					target = backup;
				} else {
					target = preferred;
				}
			} else {
				target = preferred;
			}
		} else {
			target = backup;
		}

		return removeFirst(target);
	}

	public static <T> T removeFirst(Collection<T> collection) {
		T result = null;
		if (collection != null && !collection.isEmpty()) {
			for (Iterator<T> iterator = collection.iterator(); iterator.hasNext(); ) {
				result = (T) iterator.next();
				collection.remove(result);
				break;
			}
		}

		return result;
	}

	private boolean allRecentSameFamily(boolean isIpv6) {
		if (this.recentFamilies.size() < 2) {
			return false;
		}

		for (int i = this.recentFamilies.size() - 1;
			 i >= this.recentFamilies.size() - 2;
			 --i
		) {
			Boolean recentIsIpv6 = (Boolean) this.recentFamilies.get(i);
			if (recentIsIpv6 != isIpv6) {
				return false;
			}
		}

		return true;
	}

	public HostPort nextAddress(int strategy) {
		final String msg = (new StringBuilder())
			.append(StringDecoder.decode(""))
			.append(this.ipv4Addresses)
			.append(StringDecoder.decode(""))
			.append(this.ipv6Addresses)
			.toString();
		Logger.verbose(StringDecoder.decode(""), msg);

		HostPort addr = null;
		// Strategies 0 and 3 start with IPv4 and IPv6 respectively, fall back to the other family
		// when their own set is empty, and switch after two picks in a row from their own family;
		// 1 reads only IPv4 and 2 only IPv6; any other value returns null.
		switch (strategy) {
			case 0: {
				addr = this.pickAddress(false, false);
				break;
			}

			case 1: {
				addr = this.pickAddress(false, true);
				break;
			}

			case 2: {
				addr = this.pickAddress(true, true);
				break;
			}

			case 3: {
				addr = this.pickAddress(true, false);
				break;
			}
		}

		Logger.verbose(
			StringDecoder.decode(""),
			(new StringBuilder())
				.append(StringDecoder.decode(""))
				.append(addr)
				.toString()
		);

		if (addr != null) {
			if (addr.resolvedAddress instanceof Inet4Address) {
				this.recentFamilies.add(false);
			} else if (addr.resolvedAddress instanceof Inet6Address) {
				this.recentFamilies.add(true);
			}
		}

		return addr;
	}

	public void clear() {
		try {
			this.ipv4Addresses.clear();
			this.ipv6Addresses.clear();
		} catch (Throwable t) {
		}
	}

	public boolean add(HostPort addr) {
		if (addr == null || !addr.isUsable()) {
			return false;
		}

		boolean result = false;
		if (addr.resolvedAddress instanceof Inet4Address) {
			// IPv4 address
			result = this.ipv4Addresses.add(addr);
		} else if (addr.resolvedAddress instanceof Inet6Address) {
			// IPv6 address
			result = this.ipv6Addresses.add(addr);
		}
		return result;
	}
}
