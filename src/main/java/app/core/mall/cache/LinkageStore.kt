/*
 * Caches image URL lists in memory under a string key. Reads and writes lock on the object, so
 * threads can share it.
 */
package app.core.mall.cache

/** Detail-image lists already found for a product (by product id), kept for the app's run. */
object LinkageStore {
    /**
     * A null key is allowed, and the map holds the caller's own list, not a copy.
     */
    private val lists = HashMap<String?, MutableList<String>>()

    @Synchronized
    fun get(key: String?): MutableList<String>? = lists[key]

    @Synchronized
    fun save(key: String?, list: MutableList<String>) {
        // Saving under a key that is already present replaces the earlier list.
        lists[key] = list
    }
}
