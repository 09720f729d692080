package com.ss.android.socialbase.downloader.ipc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import sdk.download.core.engine.impl.db.CacheCallback;
import sdk.download.core.engine.impl.db.DatabaseHelper;
import sdk.download.core.engine.impl.db.TableStatements;
import sdk.download.core.engine.impl.log.DownloadLogger;
import sdk.download.core.engine.impl.constants.TableColumns;
import sdk.download.core.engine.impl.downloader.DownloadCache;
import sdk.download.core.engine.impl.downloader.DownloadExecutors;
import sdk.download.core.engine.impl.downloader.DownloadIdMapper;
import sdk.download.core.engine.impl.model.ChunkInfo;
import sdk.download.core.engine.impl.settings.SettingsManager;
import sdk.download.core.engine.impl.utils.DownloadFlags;
import sdk.download.core.engine.impl.utils.DownloadUtils;
import app.core.StringDecoder;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * sqlite方式的缓存机制
 */
public class DownloadInfoDao extends IDownloadService.Stub implements DownloadCache {

    public static volatile SQLiteDatabase database;
    public volatile boolean ready;
    public TableStatements infoTable;
    public TableStatements chunkTable;
    public TableStatements taskTable;
    public IMapCallback listener = null;

    public DownloadInfoDao() {
        this(false);
    }

    public DownloadInfoDao(boolean startPendingTasks) {
        if (!startPendingTasks) {
            return;
        }
        ready = false;

        pauseAll();
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    private void openDatabase() {
        if (database == null || infoTable == null || chunkTable == null || taskTable == null) {
            synchronized (DownloadInfoDao.class) {
                if (database == null || infoTable == null || chunkTable == null || taskTable == null) {
                    try {
                        SQLiteDatabase db = database != null ? database : DatabaseHelper.getInstance().getWritableDatabase();
                        infoTable = new TableStatements(db, StringDecoder.decode(""), TableColumns.INFO_COLUMNS, TableColumns.INFO_KEY_COLUMNS);
                        chunkTable = new TableStatements(db, StringDecoder.decode(""), TableColumns.CHUNK_COLUMNS, TableColumns.CHUNK_KEY_COLUMNS);
                        taskTable = new TableStatements(db, StringDecoder.decode(""), TableColumns.TASK_COLUMNS, TableColumns.TASK_KEY_COLUMNS);
                        database = db;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void beginTransaction() {
        database.beginTransaction();
    }

    private void endTransaction() {
        try {
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private synchronized void clearTables() {
        try {
            beginTransaction();
            database.delete(StringDecoder.decode(""), null, null);
            database.delete(StringDecoder.decode(""), null, null);
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            endTransaction();
        }
    }

    @Override
    public boolean isCompleted(int id) {
        openDatabase();
        if (database != null && infoTable != null) {
            try {
                deleteById(id, infoTable.getDeleteStatement());
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    private synchronized void saveInfo(DownloadInfo info) {
        if (info == null) {
            return;
        }
        try {
            if (isDownloading(info.getId())) {
                if (infoTable != null) {
                    try {
                        updateInfo(info, infoTable.getUpdateStatement());

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                insertInfo(info);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addChunk(DownloadChunk chunk) {
        openDatabase();
        if (database == null || chunkTable == null) {
            return;
        }
        DownloadExecutors.executeDbTask(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteStatement statement = chunkTable.getInsertStatement();
                    insertChunkRow(chunk, statement);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void updateChunk(DownloadChunk chunk) {
        addChunk(chunk);
    }


    @Override
    public void updateChunks(final int id, final List<DownloadChunk> chunks) {
        try {
            deleteTask(id);
            if (chunks != null) {
                for (DownloadChunk chunk : chunks) {
                    if (chunk == null) {
                        continue;
                    }
                    addChunk(chunk);
                    if (chunk.hasSplitChunks()) {
                        List<DownloadChunk> splitChunkList = chunk.getSplitChunks();
                        for (DownloadChunk splitChunk : splitChunkList) {
                            addChunk(splitChunk);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTask(DownloadInfo info) {
        saveInfo(info);
    }

    private void updateInfo(DownloadInfo downloadInfo, SQLiteStatement statement) {
        if (downloadInfo == null || statement == null) {
            return;
        }
        try {
            synchronized (statement) {
                downloadInfo.bindTo(statement);
                statement.bindLong(downloadInfo.getBindArgCount() + 1, downloadInfo.getId());
                statement.execute();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateProgress(final int id, final int curBytes, final long chunkIndex) {
        openDatabase();
        if (id == 0 || curBytes < 0 || chunkIndex < 0 || database == null || chunkTable == null) {
            return;
        }
        DownloadExecutors.executeDbTask(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteStatement updateChunkStatement = chunkTable.getUpdateStatement();
                    updateChunkBytesRow(id, curBytes, chunkIndex, updateChunkStatement);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void updateChunkProgress(final int id, final int chunkId, final int splitIndex,
                                    final long chunkBytes) {
        openDatabase();
        if (id == 0 || chunkId < 0 || splitIndex < 0 || chunkBytes < 0
                || database == null || chunkTable == null) {
            return;
        }
        DownloadExecutors.executeDbTask(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteStatement statement = chunkTable.getUpdateStatement();
                    updateSplitChunkBytesRow(id, chunkId, splitIndex, chunkBytes, statement);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void updateChunkStatus(final int id, final int statusPrev,
                                  final int chunkIndex, final int statusNext) {
        openDatabase();
        if (id == 0 || chunkIndex < 0 || statusNext == statusPrev
                || statusNext < 0 || database == null || chunkTable == null) {
            return;
        }
        DownloadExecutors.executeDbTask(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteStatement statement = chunkTable.getUpdateStatement();
                    updateChunkIndexRow(id, statusPrev, chunkIndex, statusNext, statement);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public DownloadInfo findTask(final int id, final int updateStatus) {
        openDatabase();
        if (database == null) {
            return null;
        }
        try {
            int retry = 10;
            while (database.isDbLockedByCurrentThread() && --retry >= 0) {
                try {
                    Thread.sleep(5);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), updateStatus);
            database.update(StringDecoder.decode(""), values, StringDecoder.decode(""), new String[]{Integer.toString(id)});
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private void updateChunkIndexRow(int id, int chunkIndex, int curRetryCount, int statusNext, SQLiteStatement statement) {
        try {
            synchronized (statement) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), statusNext);
                database.update(StringDecoder.decode(""),
                        values, StringDecoder.decode(""),
                        new String[]{Integer.toString(id), Integer.toString(chunkIndex), Integer.toString(curRetryCount)});
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    private void updateChunkBytesRow(int id, int chunkIndex, long chunkBytes, SQLiteStatement statement) {
        try {
            synchronized (statement) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), chunkBytes);
                database.update(StringDecoder.decode(""),
                        values, StringDecoder.decode(""), new String[]{Integer.toString(id), Integer.toString(chunkIndex)});

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void updateSplitChunkBytesRow(int id, int chunkIndex, int curRetryCount, long chunkBytes, SQLiteStatement statement) {
        try {
            synchronized (statement) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), chunkBytes);
                database.update(StringDecoder.decode(""),
                        values, StringDecoder.decode(""),
                        new String[]{Integer.toString(id), Integer.toString(chunkIndex), Integer.toString(curRetryCount)});
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void insertInfo(DownloadInfo info) {
        openDatabase();
        if (database == null || infoTable == null) {
            return;
        }
        DownloadExecutors.executeDbTask(new Runnable() {

            @Override
            public void run() {
                try {
                    SQLiteStatement statement = infoTable.getInsertStatement();
                    insertInfoRow(info, statement);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void insertInfoRow(DownloadInfo downloadInfo, SQLiteStatement statement) {
        if (downloadInfo == null || statement == null) {
            return;
        }
        try {
            synchronized (statement) {
                downloadInfo.bindTo(statement);
                statement.executeInsert();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void insertChunkRow(DownloadChunk downloadChunk, SQLiteStatement statement) {
        if (downloadChunk == null || statement == null) {
            return;
        }
        try {
            synchronized (statement) {
                downloadChunk.bindTo(statement);
                statement.executeInsert();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cancelAll() {
        openDatabase();
        if (database == null) {
            return;
        }
        DownloadExecutors.executeDbTask(new Runnable() {
            @Override
            public void run() {
                clearTables();
            }
        });
    }

    @Override
    public void pauseAll() {
        restoreCache(null, null, null);
    }

    @Override
    public void restoreCache(final SparseArray<DownloadInfo> downloadInfoMap,
                             final SparseArray<List<DownloadChunk>> downloadChunksMap, final CacheCallback callback) {
        try {
            Runnable restoreRunnable = new Runnable() {
                @Override
                public void run() {
                    openDatabase();
                    if (getDatabase() == null) {
                        return;
                    }
                    SparseArray downloadInfoMap2 = downloadInfoMap != null ? downloadInfoMap : new SparseArray();
                    SparseArray downloadChunksMap2 = downloadChunksMap != null ? downloadChunksMap : new SparseArray();
                    DownloadIdMapper idMapper = DownloadExecutors.getIdMapper();
                    SparseArray<DownloadInfo> resetInfoMap = new SparseArray<>();
                    List<Integer> remoteDeleteTaskNameList = new ArrayList<>();
                    List<DownloadInfo> remoteDeleteTaskInfoList = new ArrayList<>();
                    Cursor cursor = null;
                    try {
                        cursor = getDatabase().rawQuery(StringDecoder.decode(""), null);
                        while (cursor.moveToNext()) {
                            DownloadInfo downloadInfo = new DownloadInfo(cursor);
                            downloadInfo.setPreviousStatus(downloadInfo.getSavedStatus());
                            if (downloadInfo.needsStatusReset()) {
                                downloadInfo.setStatus(-5);
                                if (SettingsManager.getInstance().getBoolean(StringDecoder.decode(""), true)) {
                                    resetInfoMap.put(downloadInfo.getId(), downloadInfo);
                                }
                            }
                            boolean isNewTaskRequired = TextUtils.isEmpty(downloadInfo.getSavePath()) || TextUtils.isEmpty(downloadInfo.getName());
                            if (!isNewTaskRequired) {
                                if (downloadInfo.getStatus() != 1 || downloadInfo.getCurBytes() > 0) {
                                    if (downloadInfo.getStatus() == -3 || downloadInfo.getStatus() == 11 || downloadInfo.isStatusLocked()) {
                                    } else {
                                        downloadInfo.resetRunningStatus();
                                    }
                                } else {
                                    isNewTaskRequired = true;
                                }
                                if (downloadInfo.getStatus() == 11) {
                                    downloadInfo.setStatus(-5);
                                }
                                if (DownloadUtils.isFileInvalid(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName())) {
                                    if (!DownloadFlags.isEnabled(33554432)) {
                                        downloadInfo.reset();
                                    } else {
                                        isNewTaskRequired = true;
                                    }
                                }
                            }
                            if (isNewTaskRequired) {
                                remoteDeleteTaskNameList.add(downloadInfo.getId());
                                remoteDeleteTaskInfoList.add(downloadInfo);
                            } else {
                                int mayHaveSameNameTaskId = downloadInfo.getId();
                                int curUsedTaskId = idMapper != null ? idMapper.mapId(downloadInfo.getUrl(), downloadInfo.getSavePath()) : 0;
                                if (curUsedTaskId != mayHaveSameNameTaskId) {
                                    downloadInfo.setId(curUsedTaskId);
                                    resetInfoMap.put(mayHaveSameNameTaskId, downloadInfo);
                                }
                                if (downloadInfoMap2 != null) {
                                    synchronized (downloadInfoMap2) {
                                        downloadInfoMap2.put(downloadInfo.getId(), downloadInfo);
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        DownloadUtils.closeQuietly(cursor);
                        deleteInfoList(remoteDeleteTaskInfoList);
                        persistChanges(remoteDeleteTaskInfoList, remoteDeleteTaskNameList, resetInfoMap, downloadInfoMap2, downloadChunksMap2);
                        try {
                            if (downloadInfoMap2 != null) {
                                synchronized (downloadInfoMap2) {
                                    List<Integer> deleteIds = new ArrayList<>();
                                    for (int i = 0; i < downloadInfoMap2.size(); i++) {
                                        int downloadId = downloadInfoMap2.keyAt(i);
                                        if (downloadId == 0) {
                                            continue;
                                        }
                                        DownloadInfo downloadInfo = (DownloadInfo) downloadInfoMap2.get(downloadId);
                                        if (DownloadFlags.isEnabled(8192)) {
                                            if (downloadInfo != null && !downloadInfo.isRestorable() && downloadInfo.getStatus() != -3) {
                                                deleteIds.add(downloadInfo.getId());
                                                downloadChunksMap2.remove(downloadInfo.getId());
                                            }
                                        } else {
                                            if (downloadInfo != null && !downloadInfo.isRestorable()) {
                                                deleteIds.add(downloadInfo.getId());
                                                downloadChunksMap2.remove(downloadInfo.getId());
                                            }
                                        }
                                    }
                                    for (Integer downloadId : deleteIds) {
                                        downloadInfoMap2.remove(downloadId);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        } finally {
                            if (callback != null) {
                                callback.onCacheReady();
                                ready = true;
                            }
                            notifyListener(downloadInfoMap2, downloadChunksMap2);
                        }
                    }
                }
            };
            Executor restoreExecutor = DownloadExecutors.getRestoreExecutor();
            if (restoreExecutor != null) {
                restoreExecutor.execute(restoreRunnable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void deleteInfoList(List<DownloadInfo> list) {
        if (list == null) {
            return;
        }
        try {
            for (DownloadInfo info : list) {
                if (info != null && info.needsCleanUp()) {
                    DownloadUtils.cleanUp(info);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private void persistChanges(List<DownloadInfo> list, List<Integer> remoteDeleteTaskNameList, SparseArray<DownloadInfo> resetInfoMap, SparseArray<DownloadInfo> downloadInfoMap2, SparseArray<List<DownloadChunk>> downloadChunksMap2) {
        int d = resetInfoMap.size();
        if (d < 0 || database == null) {
            return;
        }
        synchronized (database) {
            try {
                beginTransaction();
                if (!list.isEmpty()) {
                    if (SettingsManager.getInstance().isEnabled(StringDecoder.decode(""))) {
                        String[] stringIdList = new String[list.size()];
                        for (int i = 0; i < list.size(); ++i) {
                            stringIdList[i] = String.valueOf(list.get(i).getId());
                        }

                        String idList = StringDecoder.decode("") + (new String(new char[list.size() - 1]).replace("\0", StringDecoder.decode(""))) + StringDecoder.decode("");
                        database.delete(StringDecoder.decode(""), idList, stringIdList);
                        database.delete(StringDecoder.decode(""), idList, stringIdList);
                    } else {
                        database.delete(StringDecoder.decode(""), StringDecoder.decode(""),
                                new String[]{TextUtils.join(StringDecoder.decode(""), remoteDeleteTaskNameList)});
                        database.delete(StringDecoder.decode(""), StringDecoder.decode(""),
                                new String[]{TextUtils.join(StringDecoder.decode(""), remoteDeleteTaskNameList)});
                    }
                }
                for (int i = 0; i < d; ++i) {
                    int taskId = resetInfoMap.keyAt(i);
                    DownloadInfo downloadInfo = resetInfoMap.get(taskId);
                    database.delete(StringDecoder.decode(""), StringDecoder.decode(""),
                            new String[]{String.valueOf(taskId)});
                    database.insert(StringDecoder.decode(""), null, downloadInfo.toContentValues());
                    if (downloadInfo.getChunkCount() > 1) {
                        List<DownloadChunk> downloadChunks = getChunks(taskId);
                        if (downloadChunks.size() > 0) {
                            database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(taskId)});
                            for (DownloadChunk downloadChunk : downloadChunks) {
                                downloadChunk.setId(downloadInfo.getId());
                                database.insert(StringDecoder.decode(""), null, downloadChunk.toContentValues());
                            }
                        }
                    }
                }
                if (downloadInfoMap2 != null && downloadChunksMap2 != null) {
                    synchronized (downloadInfoMap2) {
                        int downloadInfoSize = downloadInfoMap2.size();
                        for (int i = 0; i < downloadInfoSize; ++i) {
                            DownloadInfo downloadInfo = downloadInfoMap2.valueAt(i);
                            int downloadId = downloadInfo.getId();
                            List<DownloadChunk> downloadChunks = DownloadUtils.normalizeChunks(getChunks(downloadId));
                            if (downloadChunks != null && downloadChunks.size() > 0) {
                                downloadChunksMap2.put(downloadId, downloadChunks);
                            }
                        }
                    }

                }
                database.setTransactionSuccessful();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                endTransaction();
            }
        }
    }

    @Override
    public DownloadInfo getLastInfo(int id) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), 5);
        values.put(StringDecoder.decode(""), 0);
        updateValuesAsync(id, values);
        return null;
    }

    @Override
    public DownloadInfo getSavedInfo(int id) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), 1);
        updateValuesAsync(id, values);
        return null;
    }

    @Override
    public DownloadInfo getPendingInfo(int id) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), -7);
        updateValuesAsync(id, values);
        return null;
    }

    @Override
    public DownloadInfo findSegmentInfo(int id, long expiredDuration) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), -1);
        values.put(StringDecoder.decode(""), expiredDuration);
        if (expiredDuration > 0) {
            values.put(StringDecoder.decode(""), 0);
        }
        updateValuesAsync(id, values);
        return null;
    }

    @Override
    public DownloadInfo findTaskByRange(int id, long expiredDuration) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), -4);
        values.put(StringDecoder.decode(""), expiredDuration);
        updateValuesAsync(id, values);
        return null;
    }

    @Override
    public DownloadInfo getTaskByKey(int id, long tempId) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), -3);
        values.put(StringDecoder.decode(""), tempId);
        values.put(StringDecoder.decode(""), 0);
        values.put(StringDecoder.decode(""), 0);
        updateValuesAsync(id, values);
        return null;
    }

    @Override
    public DownloadInfo getTaskByTime(int id, long timeoutDuration) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), -2);
        values.put(StringDecoder.decode(""), timeoutDuration);
        updateValuesAsync(id, values);
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        openDatabase();
        if (database == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(String.format(StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")), new String[]{Integer.toString(id)});
            if (cursor.moveToNext()) {
                return new DownloadInfo(cursor);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            DownloadUtils.closeQuietly(cursor);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getInfosByName(String name) {
        openDatabase();
        List<DownloadInfo> downloadList = new ArrayList<>();
        if (database == null) {
            return downloadList;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(String.format(StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")), new String[]{name});
            while (cursor.moveToNext()) {
                downloadList.add(new DownloadInfo(cursor));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            DownloadUtils.closeQuietly(cursor);
        }
        return downloadList;
    }

    @Override
    public List<DownloadInfo> getInfosByUrl(String url) {
        return null;
    }

    @Override
    public List<DownloadInfo> getInfosByTag(String tag) {
        return null;
    }

    @Override
    public List<DownloadInfo> getInfosByGroup(String group) {
        return null;
    }

    @Override
    public List<DownloadChunk> getChunks(int id) {
        List<DownloadChunk> chunkList = new ArrayList<>();
        openDatabase();
        if (database == null) {
            return chunkList;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(String.format(StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")), new String[]{Integer.toString(id)});
            while (cursor.moveToNext()) {
                chunkList.add(new DownloadChunk(cursor));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            DownloadUtils.closeQuietly(cursor);
        }
        return chunkList;
    }

    @Override
    public boolean isDownloading(int id) {
        try {
            return getDownloadInfo(id) != null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public DownloadInfo getCachedInfo(int downloadId) {
        return null;
    }

    @Override
    public boolean addTask(DownloadInfo downloadInfo) {
        openDatabase();
        if (downloadInfo == null || database == null) {
            return false;
        }
        DownloadExecutors.executeDbTask(new Runnable() {
            @Override
            public void run() {
                saveInfo(downloadInfo);
            }
        });

        return true;
    }

    @Override
    public void addChunks(int downloadId, List<DownloadChunk> downloadChunkList) {
    }

    @Override
    public void deleteChunks(final int id) {
        openDatabase();
        if (database == null) {
            return;
        }
        try {
            deleteById(id, taskTable.getDeleteStatement());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Removes the info row, the chunk rows and the task row of one download in the background
    @Override
    public boolean isCanceled(final int id) {
        DownloadExecutors.executeDbTask(new Runnable() {
            @Override
            public void run() {
                isCompleted(id);
                deleteTask(id);
                deleteChunks(id);
            }
        });
        return true;
    }

    @Override
    public List getChunkInfoList(int downloadId) {
        return queryChunkList(downloadId);
    }

    public ArrayList<ChunkInfo> queryChunkList(final int downloadId) {
        Map<Long, ChunkInfo> chunkMap = queryChunkMap(downloadId);
        if (chunkMap != null && !chunkMap.isEmpty()) {
            return new ArrayList<>(chunkMap.values());
        }
        return null;
    }

    private void deleteById(int id, SQLiteStatement deleteStatement) {
        if (deleteStatement == null) {
            return;
        }
        try {
            synchronized (deleteStatement) {
                deleteStatement.bindLong(1, id);
                deleteStatement.execute();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public DownloadInfo findTaskByUrl(int id, long duration, String key, String status) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), 3);
        values.put(StringDecoder.decode(""), duration);
        values.put(StringDecoder.decode(""), key);
        if (!TextUtils.isEmpty(status)) {
            values.put(StringDecoder.decode(""), status);
        }
        updateValuesAsync(id, values);
        return null;
    }

    @Override
    public DownloadInfo findTaskByKey(final int id, long tempId) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), 4);
        values.put(StringDecoder.decode(""), tempId);
        updateValuesAsync(id, values);
        return null;
    }

    @Override
    public boolean hasRunningTasks() {
        return ready;
    }

    @Override
    public boolean hasPendingTasks() {
        return false;
    }

    @Override
    public boolean saveChunkMap(final int id, Map<Long, ChunkInfo> chunkIndexMap) {
        long time = System.currentTimeMillis();
        openDatabase();
        if (database == null) {
            return false;
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (Long curBytes : chunkIndexMap.keySet()) {
                ChunkInfo myChunk = chunkIndexMap.get(curBytes);
                JSONObject jsonObject = myChunk.toJson();
                jsonArray.put(jsonObject);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + jsonArray);
        SQLiteStatement statement = taskTable.getReplaceStatement();
        synchronized (statement) {
            statement.clearBindings();
            statement.bindLong(1, id);
            statement.bindString(2, jsonArray.toString());
            statement.execute();
        }
        DownloadLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + DownloadUtils.elapsedSince(time));
        return false;
    }

    @Override
    public Map<Long, ChunkInfo> queryChunkMap(final int id) {
        openDatabase();
        if (database == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(String.format(StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")), new String[]{Integer.toString(id)});
            if (cursor.moveToNext()) {

                int chunkIndicesColumnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                String chunkIndexStr = chunkIndicesColumnIndex >= 0 ? cursor.getString(chunkIndicesColumnIndex) : null;
                Map chunkIndexMap = new HashMap();
                JSONArray jsonArray = new JSONArray(chunkIndexStr);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ChunkInfo chunkInfo = new ChunkInfo(jsonObject);
                    chunkIndexMap.put(chunkInfo.getKey(), chunkInfo);
                }
                return chunkIndexMap;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            DownloadUtils.closeQuietly(cursor);
        }
        return null;
    }


    @Override
    public void deleteTask(int id) {
        openDatabase();
        if (database != null && chunkTable != null) {
            DownloadExecutors.executeDbTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        SQLiteStatement tableStatement = chunkTable.getDeleteStatement();
                        deleteById(id, tableStatement);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void updateValuesAsync(final int id, final ContentValues values) {
        openDatabase();
        if (database == null) {
            return;
        }
        DownloadExecutors.executeDbTask(new Runnable() {
            @Override
            public void run() {
                updateValues(id, values);
            }
        });
    }

    private void updateValues(int id, ContentValues values) {
        try {
            int retry = 10;
            while (database.isDbLockedByCurrentThread() && --retry >= 0) {
                try {
                    Thread.sleep(5);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            try {
                database.update(StringDecoder.decode(""), values, StringDecoder.decode(""), new String[]{String.valueOf(id)});
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerCallback(IMapCallback listener) {
        this.listener = listener;
    }

    public void notifyListener(SparseArray<DownloadInfo> downloadInfoMap, SparseArray<List<DownloadChunk>> downloadChunksMap) {
        try {
            HashMap<Integer, DownloadInfo> downloadInfoHashMap = DownloadUtils.toHashMap(downloadInfoMap);
            HashMap<Integer, List<DownloadChunk>> downloadChunkListHashMap = DownloadUtils.toHashMap(downloadChunksMap);
            if (listener != null) {
                listener.dispatchMaps(downloadInfoHashMap, downloadChunkListHashMap);
            }
        } catch (Throwable ignored) {
        }
    }

}
