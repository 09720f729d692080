package com.bytedance.sdk.openadsdk.video.download;

import android.content.Context;

import com.bytedance.sdk.openadsdk.thread.NamedTask;
import com.bytedance.sdk.openadsdk.thread.ThreadPool;
import com.bytedance.sdk.openadsdk.video.model.VideoInfo;
import com.bytedance.sdk.openadsdk.video.util.CacheFileUtils;
import com.bytedance.sdk.openadsdk.video.util.VideoLog;

import app.core.StringDecoder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class VideoDownloadTask {
    public Context context;
    public int taskId;
    public VideoInfo videoInfo;
    public DownloadListener listener = null;
    public volatile boolean canceled = false;
    public File cacheFile = null;

    public VideoDownloadTask(Context context, VideoInfo videoInfo, int taskId) {
        this.context = context;
        this.taskId = taskId;
        this.videoInfo = videoInfo;

        // 缓存文件，如果存在，说明已经缓存过了，不需要再下载了
        this.cacheFile = CacheFileUtils.getCacheFile(context, videoInfo.getCacheKey());
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCached() {
        return cacheFile.exists() && cacheFile.length() != 0;
    }

    public void start() {
        if (isCached()) {
            VideoLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (listener != null) {
                listener.onSuccess(200, videoInfo);
            }
            return;
        }

        ThreadPool.execute(new NamedTask(StringDecoder.decode("")) {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .addHeader(StringDecoder.decode(""), StringDecoder.decode("") + taskId)
                        .url(videoInfo.getUrl())
                        .get().build();
                Response response = null;
                ResponseBody body = null;
                InputStream stream = null;
                RandomAccessFile writer = null;

                try {
                    response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        long total = 0;
                        body = response.body();
                        if (response.isSuccessful() && body != null) {
                            total = body.contentLength();
                            stream = body.byteStream();
                        }

                        if (stream != null) {
                            writer = new RandomAccessFile(cacheFile, StringDecoder.decode(""));
                            byte[] buffer = new byte[1024 * 16];
                            int len;
                            int chunkStartOffset = 0; // 缓冲区中已暂存的字节数
                            int chunkEndOffset = 0; // 已写入文件的字节数，即下一块数据的写入位置
                            long byteCount = 0; // 已读取的总字节数
                            while (true) {
                                // 接着缓冲区中已暂存的数据继续读入
                                len = stream.read(buffer, chunkStartOffset, buffer.length - chunkStartOffset);
                                if (len == -1) {
                                    break;
                                }
                                if (!canceled) {
                                    // 累计未达到 16K 则暂存在 buffer 中，否则写文件
                                    chunkStartOffset += len;
                                    byteCount += len;
                                    if (byteCount % (1024 * 16) == 0 // 到达 16K 整数倍
                                            || byteCount == total) { // 数据已全部读完，写入文件
                                        CacheFileUtils.writeChunk(writer, buffer, Long.valueOf(chunkEndOffset).intValue(), chunkStartOffset, videoInfo.getCacheKey());
                                        chunkEndOffset += chunkStartOffset;
                                        chunkStartOffset = 0;
                                    }
                                } else {
                                    cacheFile.delete();
                                    if (listener != null) {
                                        listener.onSuccess(response.code(), videoInfo); // 已取消
                                    }
                                    break;
                                }
                            }
                            if (len == -1 && chunkStartOffset > 0) { // 写入剩余的数据
                                CacheFileUtils.writeChunk(writer, buffer, chunkEndOffset, chunkStartOffset, videoInfo.getCacheKey());
                            }

                            if (listener != null) {
                                listener.onSuccess(response.code(), videoInfo);
                            }
                        } else {
                            // 响应体为空
                            if (listener != null) {
                                listener.onError(response.code(), response.message());
                            }
                        }
                    } else {
                        // 服务器返回错误
                        if (listener != null) {
                            listener.onError(response.code(), response.message());
                        }
                    }
                } catch (Throwable e) { // 网络错误或文件写入错误
                    e.printStackTrace();
                    cacheFile.delete();
                    if (listener != null) {
                        listener.onError(response != null ? response.code() : 0, e.getMessage());
                    }
                } finally {
                    try {
                        if (writer != null) {
                            writer.close();
                        }
                        if (stream != null) {
                            stream.close();
                        }
                        if (body != null) {
                            body.close();
                        }
                        if (response != null) {
                            response.close();
                        }
                        VideoLog.debug(StringDecoder.decode(""), StringDecoder.decode(""), videoInfo.getUrl(), StringDecoder.decode(""), taskId);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public interface DownloadListener {
        void onSuccess(int statusCode, VideoInfo info);

        void onError(int statusCode, String message);
    }
}
