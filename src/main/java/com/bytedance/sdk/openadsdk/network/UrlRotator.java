package com.bytedance.sdk.openadsdk.network;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import app.core.StringDecoder;

/**
 * Iterates over a list of URLs for a number of rounds; URLs marked slow come after the others,
 * URLs marked failed come last.
 */
public class UrlRotator {

    public static final Set<String> failed = new HashSet<>();
    public static final Set<String> slow = new HashSet<>();

    public final int size;
    public final int limit;
    public final ArrayList<UrlEntry> items;

    public int index = -1;
    public int round;

    public UrlRotator(@NonNull List<String> urls) {
        if (urls.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        size = urls.size();
        items = new ArrayList<>(size);

        ArrayList<UrlEntry> slows = null, fails = null;
        for (String url : urls) {
            final UrlEntry entry = new UrlEntry(url);

            if (failed.contains(url)) {
                if (fails == null) {
                    fails = new ArrayList<>();
                }
                fails.add(entry);
            } else if (slow.contains(url)) {
                if (slows == null) {
                    slows = new ArrayList<>();
                }
                slows.add(entry);
            } else {
                items.add(entry);
            }
        }

        if (slows != null) {
            items.addAll(slows);
        }

        if (fails != null) {
            items.addAll(fails);
        }

        Integer i = NetConfig.maxRounds;
        limit = i != null && i > 0 ? i :
                (size >= 2 ? 1 : 2);
    }

    public static Set failedSet() {
        return failed;
    }

    public static Set slowSet() {
        return slow;
    }

    public boolean hasNext() {
        return round < limit;
    }

    public UrlEntry next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int ix = index + 1;
        if (ix >= size - 1) {
            index = -1;
            ++round;
        } else {
            index = ix;
        }

        UrlEntry e = items.get(ix);
        e.sequence = round * size + index;

        return e;
    }

    public UrlRotator(@NonNull String url) {
        items = new ArrayList<>(1);
        items.add(new UrlEntry(url));
        size = 1;
        limit = 1;
    }

    public class UrlEntry {
        public int sequence;
        public final String url;

        public UrlEntry(String url) {
            this.url = url;
        }

        public void markFailed() {
            failedSet().add(url);
        }

        public void markSlow() {
            slowSet().add(url);
        }

        @Override
        public String toString() {
            return url;
        }
    }
}
