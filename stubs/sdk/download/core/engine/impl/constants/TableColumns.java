// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// the columns of the download info, chunk and task tables, and each table's key column.
package sdk.download.core.engine.impl.constants;

public class TableColumns {
    public static final String[] INFO_COLUMNS = {"_id", "url", "name", "savePath", "status", "curBytes", "totalBytes", "chunkCount"};
    public static final String[] INFO_KEY_COLUMNS = {"_id"};
    public static final String[] CHUNK_COLUMNS = {"_id", "chunkIndex", "startOffset", "curOffset", "endOffset", "chunkContentLen"};
    public static final String[] CHUNK_KEY_COLUMNS = {"_id", "chunkIndex"};
    public static final String[] TASK_COLUMNS = {"_id", "key", "value"};
    public static final String[] TASK_KEY_COLUMNS = {"_id"};
}
