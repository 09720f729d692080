/*
 * Base for in-memory caches of AuthResult values keyed by string. Each stored result is stamped
 * with elapsed realtime, so subclasses only supply the timeout that isValid checks against.
 */
package cn.jiguang.verifysdk.auth2;

import android.os.SystemClock;

import cn.jiguang.verifysdk.cache2.AuthResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MemoryCache implements Cache {
    public Map<String, AuthResult> entries;

    public MemoryCache() {
        this.entries = new ConcurrentHashMap<String, AuthResult>();
    }

    @Override
    public Object get(String key) {
        return getEntry(key);
    }

    /**
     * A null key is ignored, and a null result removes the key instead of being stored.
     */
    public void put(String key, AuthResult authResult) {
        if (key == null) return;
        if (authResult != null) {
            authResult.timestamp = SystemClock.elapsedRealtime();
            entries.put(key, authResult);
        } else {
            entries.remove(key);
        }
    }

    @Override
    public void put(String key, Object value) {
        put(key, (AuthResult)value);
    }

    @Override
    public boolean isValid(AuthResult data) {
        long diff = SystemClock.elapsedRealtime() - data.timestamp;
        // The check leaves a 500 ms margin: with a 3000 ms timeout, a result stays valid only
        // while it is under 2500 ms old.
        if (Math.abs(diff) < getTimeout() - 500) {
            return true;
        }
        return false;
    }

    public AuthResult getEntry(String key) {
        if (key == null) return null;
        AuthResult authResult = entries.get(key);
        return authResult;
    }

    @Override
    public void clear() {
        entries.clear();
    }
}
