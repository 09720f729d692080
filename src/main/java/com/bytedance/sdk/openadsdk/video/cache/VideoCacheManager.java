package com.bytedance.sdk.openadsdk.video.cache;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.preload.geckox.log.Logger;
import com.bytedance.sdk.openadsdk.video.cache.KeyProvider;
import com.bytedance.sdk.openadsdk.video.download.VideoDownloadTask;
import com.bytedance.sdk.openadsdk.video.model.VideoInfo;
import com.bytedance.sdk.openadsdk.video.util.CacheFileUtils;

import app.core.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 视频缓存管理器
 */
public class VideoCacheManager {
    public static final ConcurrentHashMap<String, KeyProvider> preloadTasks = new ConcurrentHashMap<>();// 缓存的预加载任务
    public static final ConcurrentHashMap<String, VideoDownloadTask> downloadTasks = new ConcurrentHashMap<>();// 缓存的下载任务

    /**
     * 预加载
     */
    public static void preload(Context context, VideoInfo info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (downloadTasks.containsKey(info.getCacheKey())) {
            return;
        }

        final VideoDownloadTask task = new VideoDownloadTask(context, info, info.getPreloadSize());
        // 任务结束后移除，失败或缓存被清理后可再次预加载
        task.listener = new VideoDownloadTask.DownloadListener() {
            @Override
            public void onSuccess(int statusCode, VideoInfo videoInfo) {
                downloadTasks.remove(info.getCacheKey(), task);
            }

            @Override
            public void onError(int statusCode, String message) {
                downloadTasks.remove(info.getCacheKey(), task);
            }
        };
        downloadTasks.put(info.getCacheKey(), task);
        task.start();
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""), info.getPreloadSize(), info.getCacheKey());
    }

    /**
     * 取消预加载
     */
    public static void cancelPreload(Context context, VideoInfo info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        VideoDownloadTask task = downloadTasks.remove(info.getCacheKey());
        if (task != null) {
            task.setCanceled(true);
        }

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""), info.getPreloadSize(), info.getCacheKey());
    }

    /**
     * 清理视频缓存
     *
     * @param maxFileCount 视频缓存文件允许的最大数量
     */
    public static void trimCache(Context context, int maxFileCount) {
        CacheFileUtils.trimCache(context, maxFileCount);
    }
}
