/*
 * Holds Long values in one shared HashMap under a composite string key, built by joining a name
 * and an int with a decoded separator. Every accessor builds the same composite key.
 */
package cn.jiguang.verifysdk.util3;

import app.core.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class LongCache
{
    public static LongCache instance;
    public Map<String, Long> cache = new HashMap<String, Long>();

    public static LongCache getInstance()
    {
        if (null == instance)
        {
            instance = new LongCache();
        }

        return instance;
    }

    /**
     * Returns 0 when the map is null, but null for an absent key when the map exists. After
     * put("a", 1, 5L), get("a", 1) gives 5 and get("a", 2) gives null.
     */
    public Long get(String key, int v)
    {
        if (null == cache)
        {
            return 0L;
        }

        return cache.get(key + StringDecoder.decode("") + v);
    }

    public void put(String key, int v, Long val)
    {
        if (null == cache)
        {
            cache = new HashMap<String, Long>();
        }

        cache.put(key + StringDecoder.decode("") + v, val);
    }

    public void remove(String key, int v)
    {
        if (null == cache)
        {
            cache = new HashMap<String, Long>();
        }

        cache.remove(key + StringDecoder.decode("") + v);
    }

    public boolean contains(String key, int v)
    {
        if (null == cache)
        {
            cache = new HashMap<String, Long>();
        }

        return cache.containsKey(key + StringDecoder.decode("") + v);
    }

}
