package com.bytedance.sdk.openadsdk.video.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.video.cache.VideoCacheManager;

import app.core.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CacheFileUtils {
    /**
     * 获取文件
     */
    public static File getCacheFile(Context context, String key) {
        File cacheDir = getCacheDir(context);
        File cacheFile = new File(cacheDir, key);
        if (!cacheFile.exists()) {
            cacheFile = new File(cacheDir, key + StringDecoder.decode(""));
        }
        return cacheFile;
    }

    /**
     * 确保目录存在
     */
    public static void ensureDir(File dir) throws IOException {
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                throw new IOException(StringDecoder.decode("") + dir + StringDecoder.decode(""));
            }
        } else {
            boolean result = dir.mkdirs();
            if (!result) {
                throw new IOException(String.format(StringDecoder.decode(""), dir.getAbsolutePath()));
            }
        }
    }

    /**
     * 清理预加载的缓存文件
     */
    public static void trimCache(Context context, int maxFileCount) {
        if (maxFileCount < 0) {
            return;
        }

        File cacheDirectory = getCacheDir(context);
        try {
            File[] files = cacheDirectory.listFiles();
            if (files == null || files.length <= maxFileCount) {
                // directory can't be listed or no need to delete
                return;
            }
            List<File> listFiles = Arrays.asList(files);
            Collections.sort(listFiles, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    long lm = lhs.lastModified();
                    long rm = rhs.lastModified();
                    // 最近修改的靠前
                    long d = rm - lm;
                    return d == 0 ? 0 : (d < 0 ? -1 : 1);
                }
            });
            for (int i = maxFileCount; i < listFiles.size(); i++) {
                String newPrefix = listFiles.get(i).getName().replace(StringDecoder.decode(""), "");
                if (VideoCacheManager.preloadTasks.containsKey(newPrefix)) { // 正在缓存的文件，不清理
                    continue;
                }
                listFiles.get(i).delete();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存目录
     */
    public static File getCacheDir(Context context) {
        File appExternalFilesDir = null;
        if (VideoLog.isEnabled()) { // 日志开启时使用外部文件目录
            appExternalFilesDir = context.getExternalFilesDir(null);
        } else {
            appExternalFilesDir = context.getFilesDir();
        }

        if (appExternalFilesDir == null) {
            appExternalFilesDir = context.getFilesDir();
        }
        File cacheDir = new File(appExternalFilesDir.getAbsolutePath() + File.separator + StringDecoder.decode(""));
        try {
            ensureDir(cacheDir);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return cacheDir;
    }

    /**
     * 文件名不以后缀结尾时返回 true
     */
    public static boolean hasNoSuffix(File file) {
        return !file.getName().endsWith(StringDecoder.decode(""));
    }

    /**
     * 写入数据块
     */
    public static void writeChunk(RandomAccessFile writer, byte[] buffer, int offset, int len, String cacheKey) throws IOException {
        try {
            writer.seek(offset);
            writer.write(buffer, 0, len);
            VideoLog.debug(StringDecoder.decode(""), StringDecoder.decode(""), offset, StringDecoder.decode(""), len, StringDecoder.decode(""), offset + len, " ", StringDecoder.decode(""), cacheKey);
        } catch (Throwable e) {
            e.printStackTrace();
            VideoLog.debug(StringDecoder.decode(""), StringDecoder.decode(""), offset, StringDecoder.decode(""), len, " ", StringDecoder.decode(""), cacheKey, e.getMessage());
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }
}
