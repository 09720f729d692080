/*
 * Orders candidate endpoints by their stored connection history and records new outcomes into that
 * history. selectAddresses loads or creates a CacheEntry for each usable endpoint from
 * PreferenceStore, keyed by the endpoint's toString. It sorts the entries into tie groups with
 * partitionByOrder under RECORD_ORDER and flattens the groups into a new set. recordResult writes
 * the outcome of a connection attempt back under the same key, so a later selectAddresses call
 * sees it.
 */
package cn.jiguang.connect;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Random;

import cn.jiguang.g.CacheKey;
import cn.jiguang.g.PreferenceStore;

public class AddressSelector {

	/**
	 * Puts better entries first: higher resultCode, then higher preferred, then lower latency,
	 * then a timestamp newer by more than 180000; anything within that window is a tie. When
	 * either latency is 0 the latency step is skipped and only timestamps decide, so a success,
	 * which recordResult saves with latency 0, never wins on speed.
	 */
	public static final Comparator<CacheEntry> RECORD_ORDER = new Comparator<CacheEntry>() {
		public int compare(CacheEntry left, CacheEntry right) {
			return this.compareCacheEntries(left, right);
		}

		public int compareCacheEntries(CacheEntry left, CacheEntry right) {
			if (left.equals(right)) {
				return 0;
			} else if (left.resultCode > right.resultCode) {
				return -1;
			} else if (left.resultCode < right.resultCode) {
				return 1;
			} else if (left.preferred > right.preferred) {
				return -1;
			} else if (left.preferred < right.preferred) {
				return 1;
			} else if (left.latency == 0 || right.latency == 0) {
				if (left.timestamp != 0 && right.timestamp != 0) {
					if (left.timestamp > right.timestamp + 180000) {
						return -1;
					} else {
						return left.timestamp < right.timestamp - 180000 ? 1 : 0;
					}
				} else {
					return 0;
				}
			} else if (left.latency < right.latency) {
				return -1;
			} else if (left.latency > right.latency) {
				return 1;
			} else if (left.timestamp != 0 && right.timestamp != 0) {
				if (left.timestamp > right.timestamp + 180000) {
					return -1;
				} else {
					return left.timestamp < right.timestamp - 180000 ? 1 : 0;
				}
			} else {
				return 0;
			}
		}
	};

	public static LinkedHashSet<HostPort> selectAddresses(
		final Context context,
		final LinkedHashSet<HostPort> source,
		final long timestamp
	) {
		final int count = source != null ? source.size() : 0;
		if (count == 0) {
			return new LinkedHashSet<HostPort>();
		}

		boolean firstAddr = true;

		LinkedList<CacheEntry> entries = new LinkedList<CacheEntry>();
		for (final HostPort it : source) {
			if (!it.isUsable()) {
				continue;
			}

			final CacheKey<String> recordKey = CacheKey.forAddress(
				it.toString()
			);
			final String json = PreferenceStore.get(context, recordKey);
			// An entry read from the store carries a HostPort rebuilt from host and port, so its
			// resolvedAddress is null rather than the one held in source.
			CacheEntry entry = CacheEntry.fromJson(json);
			if (entry == null) {
				entry = new CacheEntry(it);
			}

			// Marks the first usable endpoint in source order; a preferred value already stored by
			// an earlier call is kept as well, and the mark is persisted only when timestamp is
			// positive.
			if (firstAddr) {
				entry.preferred = 1;
				firstAddr = false;
			}

			if (timestamp > 0) {
				entry.timestamp = timestamp;
				PreferenceStore.put(
					context,
					recordKey.value(entry.toJson())
				);
			}

			entries.add(entry);
		}

		LinkedList<LinkedList<CacheEntry>> groups = partitionByOrder(entries, RECORD_ORDER);
		LinkedHashSet<HostPort> result = new LinkedHashSet<HostPort>();

		for (LinkedList<CacheEntry> group : groups) {
			for (CacheEntry entry : group) {
				result.add(entry.address);
			}
		}

		return result;
	}

	public static <T> LinkedList<LinkedList<T>> partitionByOrder(
		Collection<T> source,
		Comparator<T> comparator
	) {
		final int count = source != null ? source.size() : 0;

		if (count == 0) {
			return new LinkedList<LinkedList<T>>();
		}

		final LinkedList<LinkedList<T>> output = new LinkedList<LinkedList<T>>();
		if (count == 1) {
			output.add(new LinkedList<T>(source));
			return output;
		}

		// Each item is compared with the head of each group in turn: an equal item goes into that
		// group at a random position, a smaller one opens a new group before it, and one larger
		// than every head opens a group at the end. Example: A and C with resultCode 1 and B with
		// -1 give [[A,C] or [C,A]], [B].
		Random rng = new SecureRandom();
		for (T item : source) {
			boolean isPlaced = false;

			for (int i = 0; i < output.size(); ++i) {
				LinkedList<T> groupList = output.get(i);
				T groupItem = groupList.getFirst();

				int cord = comparator.compare(item, groupItem);
				if (cord == 0) {
					int position = rng.nextInt(groupList.size() + 1);
					groupList.add(position, item);
					isPlaced = true;
					break;
				} else if (cord < 0) {
					LinkedList<T> newList = new LinkedList<T>();
					newList.add(item);
					output.add(i, newList);
					isPlaced = true;
					break;
				}
			}

			if (!isPlaced) {
				LinkedList<T> newList = new LinkedList<T>();
				newList.add(item);
				output.add(newList);
			}
		}

		return output;
	}

	public static void recordResult(
		final Context context,
		final HostPort addr,
		final int result,
		final long latency
	) {
		if (addr == null) {
			return;
		}

		final CacheKey<String> recordKey = CacheKey.forAddress(
			addr.toString()
		);
		String json = PreferenceStore.get(context, recordKey);
		CacheEntry entry = CacheEntry.fromJson(json);
		if (entry == null) {
			entry = new CacheEntry(addr);
		}

		entry.latency = latency;
		entry.resultCode = result;

		PreferenceStore.put(
			context,
			recordKey.value(entry.toJson())
		);
	}
}
