/*
 * Keeps two insertion-ordered string sets behind one class-wide lock. The add methods skip null
 * and duplicate names. The getters copy into the caller's array, which is reused when it is large
 * enough and otherwise replaced by a new array of the same type. clear empties both sets together
 * under the lock, so no reader sees one set cleared and the other not.
 */
package cn.jiguang.verifysdk.names;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Process-wide record of the candidate names (network and SIM groups) already used, so that a freshly
 * parsed config marks them selected again; clear() forgets both.
 */
public class NameCache {

    /**
     * LinkedHashSet keeps the order in which names were first added, and the getters return them
     * in that order.
     */
    private static final Set<String> networkNames = new LinkedHashSet<String>();

    private static final Set<String> simNames = new LinkedHashSet<String>();

    /**
     * Pass new String[0] to always get an array of exactly the set's size.
     */
    public static synchronized String[] getNetworkNames(String[] array) {
        return networkNames.toArray(array);
    }

    public static synchronized String[] getSimNames(String[] array) {
        return simNames.toArray(array);
    }

    public static synchronized void addNetworkName(String name) {
        if (name != null) networkNames.add(name);
    }

    public static synchronized void addSimName(String name) {
        if (name != null) simNames.add(name);
    }

    public static synchronized void clear() {
        networkNames.clear();
        simNames.clear();
    }
}
