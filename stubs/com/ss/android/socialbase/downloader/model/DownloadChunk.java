// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// one chunk of a download (offsets, progress) with its split sub-chunks; stored as a row of the
// chunk table (columns as TableColumns.CHUNK_COLUMNS) and passed across the service binder.
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DownloadChunk implements Parcelable {
    private int id;
    private int chunkIndex;
    private long startOffset;
    private long curOffset;
    private long endOffset;
    private long contentLength;
    private final List<DownloadChunk> splitChunks = new ArrayList<>();

    public DownloadChunk(int id, int chunkIndex, long startOffset, long endOffset) {
        this.id = id;
        this.chunkIndex = chunkIndex;
        this.startOffset = startOffset;
        this.curOffset = startOffset;
        this.endOffset = endOffset;
        this.contentLength = endOffset - startOffset;
    }

    public DownloadChunk(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        chunkIndex = cursor.getInt(cursor.getColumnIndexOrThrow("chunkIndex"));
        startOffset = cursor.getLong(cursor.getColumnIndexOrThrow("startOffset"));
        curOffset = cursor.getLong(cursor.getColumnIndexOrThrow("curOffset"));
        endOffset = cursor.getLong(cursor.getColumnIndexOrThrow("endOffset"));
        contentLength = cursor.getLong(cursor.getColumnIndexOrThrow("chunkContentLen"));
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getChunkIndex() { return chunkIndex; }
    public long getCurOffset() { return curOffset; }
    public void setCurOffset(long curOffset) { this.curOffset = curOffset; }

    public boolean hasSplitChunks() { return !splitChunks.isEmpty(); }
    public List<DownloadChunk> getSplitChunks() { return splitChunks; }

    public void bindTo(SQLiteStatement statement) {
        statement.clearBindings();
        statement.bindLong(1, id);
        statement.bindLong(2, chunkIndex);
        statement.bindLong(3, startOffset);
        statement.bindLong(4, curOffset);
        statement.bindLong(5, endOffset);
        statement.bindLong(6, contentLength);
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("chunkIndex", chunkIndex);
        values.put("startOffset", startOffset);
        values.put("curOffset", curOffset);
        values.put("endOffset", endOffset);
        values.put("chunkContentLen", contentLength);
        return values;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(chunkIndex);
        dest.writeLong(startOffset);
        dest.writeLong(curOffset);
        dest.writeLong(endOffset);
    }

    public static final Creator<DownloadChunk> CREATOR = new Creator<DownloadChunk>() {
        @Override
        public DownloadChunk createFromParcel(Parcel in) {
            DownloadChunk chunk = new DownloadChunk(in.readInt(), in.readInt(), in.readLong(), 0);
            chunk.curOffset = in.readLong();
            chunk.endOffset = in.readLong();
            chunk.contentLength = chunk.endOffset - chunk.startOffset;
            return chunk;
        }

        @Override
        public DownloadChunk[] newArray(int size) {
            return new DownloadChunk[size];
        }
    };
}
