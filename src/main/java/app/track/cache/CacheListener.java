package app.track.cache;

public interface CacheListener {
    void flush(String userId);

    void parseRecords(String value, String userId);

    void parseResponse(String value, String userId);
}
