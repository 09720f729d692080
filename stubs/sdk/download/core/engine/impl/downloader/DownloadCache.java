// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// the download cache's members beyond the IPC service's.
package sdk.download.core.engine.impl.downloader;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;
import java.util.Map;

import sdk.download.core.engine.impl.db.CacheCallback;
import sdk.download.core.engine.impl.model.ChunkInfo;

public interface DownloadCache {
    void restoreCache(SparseArray<DownloadInfo> infos, SparseArray<List<DownloadChunk>> chunks, CacheCallback callback);

    void deleteChunks(int id);

    List getChunkInfoList(int downloadId);

    boolean saveChunkMap(int id, Map<Long, ChunkInfo> chunkIndexMap);

    Map<Long, ChunkInfo> queryChunkMap(int id);
}
