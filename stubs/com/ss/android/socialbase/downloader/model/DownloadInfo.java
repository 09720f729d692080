// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// one download: id, URL, file, status and progress; stored as a row of the info table (columns as
// TableColumns.INFO_COLUMNS) and passed across the service binder. Statuses: 1-7 running, -2
// paused, -3 done, -4 cancelled, -5 waiting to retry, 11 waiting.
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

public class DownloadInfo implements Parcelable {
    private int id;
    private String url;
    private String name;
    private String savePath;
    private int status;
    private int savedStatus;
    private int previousStatus;
    private long curBytes;
    private long totalBytes;
    private int chunkCount = 1;

    public DownloadInfo() {
    }

    public DownloadInfo(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        savePath = cursor.getString(cursor.getColumnIndexOrThrow("savePath"));
        status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        savedStatus = status;
        curBytes = cursor.getLong(cursor.getColumnIndexOrThrow("curBytes"));
        totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("totalBytes"));
        chunkCount = cursor.getInt(cursor.getColumnIndexOrThrow("chunkCount"));
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSavePath() { return savePath; }
    public void setSavePath(String savePath) { this.savePath = savePath; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getSavedStatus() { return savedStatus; }
    public void setPreviousStatus(int previousStatus) { this.previousStatus = previousStatus; }
    public long getCurBytes() { return curBytes; }
    public void setCurBytes(long curBytes) { this.curBytes = curBytes; }
    public long getTotalBytes() { return totalBytes; }
    public void setTotalBytes(long totalBytes) { this.totalBytes = totalBytes; }
    public int getChunkCount() { return chunkCount; }
    public void setChunkCount(int chunkCount) { this.chunkCount = chunkCount; }

    /** A cancelled download is not restored. */
    public boolean isRestorable() { return status != -4; }

    /** A cancelled download's partial file is deleted. */
    public boolean needsCleanUp() { return status == -4; }

    /** A download that was running when the process ended must be reset. */
    public boolean needsStatusReset() { return status >= 1 && status <= 7; }

    /** A paused download keeps its status. */
    public boolean isStatusLocked() { return status == -2; }

    public void resetRunningStatus() { status = -2; }

    /** Starts over: no bytes, not started. */
    public void reset() {
        curBytes = 0;
        status = 0;
    }

    public int getBindArgCount() { return 8; }

    public void bindTo(SQLiteStatement statement) {
        statement.clearBindings();
        statement.bindLong(1, id);
        bindText(statement, 2, url);
        bindText(statement, 3, name);
        bindText(statement, 4, savePath);
        statement.bindLong(5, status);
        statement.bindLong(6, curBytes);
        statement.bindLong(7, totalBytes);
        statement.bindLong(8, chunkCount);
    }

    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("url", url);
        values.put("name", name);
        values.put("savePath", savePath);
        values.put("status", status);
        values.put("curBytes", curBytes);
        values.put("totalBytes", totalBytes);
        values.put("chunkCount", chunkCount);
        return values;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(savePath);
        dest.writeInt(status);
        dest.writeLong(curBytes);
        dest.writeLong(totalBytes);
        dest.writeInt(chunkCount);
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            DownloadInfo info = new DownloadInfo();
            info.id = in.readInt();
            info.url = in.readString();
            info.name = in.readString();
            info.savePath = in.readString();
            info.status = in.readInt();
            info.savedStatus = info.status;
            info.curBytes = in.readLong();
            info.totalBytes = in.readLong();
            info.chunkCount = in.readInt();
            return info;
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
