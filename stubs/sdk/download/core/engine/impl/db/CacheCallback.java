// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// told when the cache has been restored from the database.
package sdk.download.core.engine.impl.db;

public interface CacheCallback {
    void onCacheReady();
}
