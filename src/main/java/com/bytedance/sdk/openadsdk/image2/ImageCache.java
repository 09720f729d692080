package com.bytedance.sdk.openadsdk.image2;

import android.os.Environment;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.cache.DiskCache;
import com.bytedance.sdk.openadsdk.cache.DiskLruCache;
import com.bytedance.sdk.openadsdk.core.CoreContext;
import com.bytedance.sdk.openadsdk.preload.geckox.log.Logger;
import com.bytedance.sdk.openadsdk.utils.UrlHasher;

import app.core.StringDecoder;
import vendor.net.lib.base.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.WeakHashMap;

/**
 * 图片缓存
 * 两级硬盘缓存：
 * - 主缓存
 * - 次级缓存
 * 内存缓存
 * - 两级硬盘缓存共用
 */
public class ImageCache {

    // 主缓存路径
    public static String primaryCacheDir;
    // 次级缓存路径
    public static String secondaryCacheDir;
    public static volatile ImageCache instance;
    // URL到缓存key的映射，避免重复计算
    public WeakHashMap<String, String> urlKeyMap = new WeakHashMap<String, String>();
    // 图片本身占用大小不固定，缓存的对象可以是GIF/bitmap，上限为5M
    public final LruCache<String, CacheEntry> memoryCache = new LruCache<String, CacheEntry>(
            5 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, CacheEntry value) {
            return entrySize(key, value);
        }

        /**
         * 实际存储大小，无数据时按默认大小计算
         */
        protected int entrySize(String key, CacheEntry value) {
            int size = 0;

            if (value.data != null) {
                size += value.data.length;
            }
            if (size == 0) {
                size += super.sizeOf(key, value);
            }
            return size;
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, CacheEntry oldValue, CacheEntry newValue) {
            // Help the GC: Clear the combined buffer when evicting old value.
            onEntryEvicted(evicted, key, oldValue, newValue);
        }

        protected void onEntryEvicted(boolean evicted, String key, CacheEntry oldValue, CacheEntry newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            if (evicted && oldValue != null) {
                oldValue.data = null;
            }
        }
    };

    public final DiskCache diskCache = new DiskLruCache();
    public final DiskCache sizedDiskCache = new DiskLruCache(20 * 1024 * 1024L, true);

    public static ImageCache getInstance() {
        if (instance == null) {
            synchronized (ImageCache.class) {
                if (instance == null) {
                    instance = new ImageCache();
                }
            }
        }

        return instance;
    }

    /**
     * 写入图片到主缓存硬盘
     */
    public synchronized void writeToPrimaryCache(String key, byte[] data) {
        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + key);

        if (TextUtils.isEmpty(key) || data == null) {
            return;
        }

        // GIF data skips the memory cache
        if (!isGifData(data)) {
            try {
                memoryCache.put(key, new CacheEntry(data));
            } catch (Throwable e) {
                Logger.e(StringDecoder.decode(""),
                        StringDecoder.decode(""), e);
            }
        }

        File finalFile = new File(getPrimaryCacheDir(), key);
        // 已存在
        if (finalFile.exists() && finalFile.isFile() && finalFile.length() > 0) {
            return;
        }

        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + finalFile.getPath());
        File tmpFile = new File(finalFile + StringDecoder.decode(""));
        tmpFile.delete();
        FileOutputStream fos = null;
        try {
            tmpFile.createNewFile();
            fos = new FileOutputStream(tmpFile);
            fos.write(data);
            fos.flush();

            if (tmpFile.exists() && tmpFile.length() > 0) {
                if (finalFile.exists()) {
                    finalFile.delete();
                }
                tmpFile.renameTo(finalFile);
            }

            diskCache.recordFile(finalFile);

        } catch (Throwable e) {
            tmpFile.delete();
            finalFile.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    // ignore
                }
            }
        }
    }

    /**
     * 写入图片到缩小缓存硬盘
     */
    public synchronized void writeToSecondaryCache(String key, byte[] data) {
        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + key);

        if (TextUtils.isEmpty(key) || data == null) {
            return;
        }

        // GIF data skips the memory cache
        if (!isGifData(data)) {
            try {
                memoryCache.put(key, new CacheEntry(data));
            } catch (Throwable e) {
                Logger.e(StringDecoder.decode(""),
                        StringDecoder.decode(""), e);
            }
        }
        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + getSecondaryCacheDir());
        File finalFile = new File(getSecondaryCacheDir(), key);

        // 已存在
        if (finalFile.exists() && finalFile.isFile() && finalFile.length() > 0) {
            Logger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + key);
            return;
        }
        File tmpFile = new File(finalFile + StringDecoder.decode(""));
        tmpFile.delete();
        FileOutputStream fos = null;
        try {
            tmpFile.createNewFile();
            fos = new FileOutputStream(tmpFile);
            fos.write(data);
            fos.flush();

            Logger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + key);
            if (tmpFile.exists() && tmpFile.length() > 0) {
                if (finalFile.exists()) {
                    finalFile.delete();
                }
                tmpFile.renameTo(finalFile);
            }
            if (sizedDiskCache != null) {
                sizedDiskCache.recordFile(finalFile);
            }
        } catch (Throwable ignored) {
            tmpFile.delete();
            finalFile.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    // ignore
                }
            }
        }
    }

    public synchronized void put(String key, byte[] bytes) {
        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + ImageLoader.diskCacheOnly);
        if (ImageLoader.diskCacheOnly) {
            writeToSecondaryCache(key, bytes);
        } else {
            writeToPrimaryCache(key, bytes);
        }
    }

    private boolean isGifData(byte[] bytes) {
        return bytes != null && bytes.length >= 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
    }

    /**
     * 返回硬盘缓存的文件
     */
    public synchronized File getCachedFile(String key, boolean sized) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        File cacheFile;
        if (sized) {
            cacheFile = new File(getSecondaryCacheDir(), key);
            if (cacheFile.exists() && cacheFile.length() > 0) {
                return cacheFile;
            }
        } else {
            cacheFile = new File(getPrimaryCacheDir(), key);
            if (cacheFile.exists() && cacheFile.length() > 0) {
                return cacheFile;
            }

        }

        return null;
    }

    /**
     * 获取缓存图片直接使用
     */
    public synchronized CacheEntry get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        CacheEntry entry;
        entry = memoryCache.get(key);
        if (entry != null) {
            // 从内存获取
            return entry;
        }

        File file = new File(getPrimaryCacheDir(), key);
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                ByteBuffer bb = ByteBuffer.allocate(Long.valueOf(file.length()).intValue());
                fis.getChannel().read(bb);
                byte[] cacheBytes = bb.array();

                CacheEntry cacheEntry;
                try {
                    cacheEntry = new CacheEntry(cacheBytes);
                } catch (Throwable e) {
                    // 创建失败时重试一次，并放入内存缓存
                    if (cacheBytes != null) {
                        cacheEntry = new CacheEntry(cacheBytes);
                        memoryCache.put(key, cacheEntry);
                    } else {
                        return null;
                    }
                }

                return cacheEntry;
            } catch (Throwable e) {
                Logger.e(StringDecoder.decode(""),
                        StringDecoder.decode(""), e);
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException ignored) {
                    // ignore
                }
            }
        }

        return null;
    }

    /**
     * 获取缓存图片
     */
    public synchronized CacheEntry loadEntryFromDisk(String key) {
        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + key);
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        CacheEntry entry = memoryCache.get(key);
        if (entry != null) {
            return entry;
        }

        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + getSecondaryCacheDir() + StringDecoder.decode("") + key);
        File file = new File(getSecondaryCacheDir(), key);
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                ByteBuffer bb = ByteBuffer.allocate(Long.valueOf(file.length()).intValue());
                fis.getChannel().read(bb);
                byte[] cacheBytes = bb.array();

                CacheEntry cacheEntry = null;
                try {
                    cacheEntry = new CacheEntry(cacheBytes);
                } catch (Throwable e) {
                    // 创建失败时重试一次，并放入内存缓存
                    if (cacheBytes != null) {
                        cacheEntry = new CacheEntry(cacheBytes);
                        memoryCache.put(key, cacheEntry);
                        Logger.d(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                        + key);
                    }
                }
                if (cacheEntry != null) {
                    return cacheEntry;
                }

            } catch (Throwable e) {
                Logger.e(StringDecoder.decode(""),
                        StringDecoder.decode(""), e);
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException ignored) {
                    // ignore
                }
            }
        }
        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + key);
        return null;
    }


    /**
     * 缓存文件夹
     */
    public static String getPrimaryCacheDir() {
        if (TextUtils.isEmpty(primaryCacheDir)) {
            primaryCacheDir = createCacheDir(StringDecoder.decode(""));
        }
        return primaryCacheDir;
    }

    /**
     * 次级缓存文件夹
     */
    public static String getSecondaryCacheDir() {
        if (TextUtils.isEmpty(secondaryCacheDir)) {
            secondaryCacheDir = createCacheDir(StringDecoder.decode(""));
        }
        return secondaryCacheDir;
    }

    /**
     * 创建缓存文件夹，按配置和外部存储状态选择存放位置
     */
    public static String createCacheDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int cacheType = CoreContext.getConfig().getCacheType();
        String cacheDir = "";
        if (cacheType == 1) {
            File cacheDirFile = new File(StorageUtils.getCacheDirectory(CoreContext.getAppContext()), path);
            cacheDirFile.mkdirs();
            return cacheDirFile.getAbsolutePath();

        }
        File externalFilesDir = null;
        boolean hasSd = StringDecoder.decode("").equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable();
        try {
            if (hasSd) {
                Logger.d(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                externalFilesDir = new File(CoreContext.getAppContext().getExternalCacheDir(), path);
                externalFilesDir.mkdirs();
                cacheDir = externalFilesDir.getAbsolutePath();
            }
            if (externalFilesDir == null) {
                File cacheDirFile = new File(StorageUtils.getCacheDirectory(CoreContext.getAppContext()), path);
                cacheDirFile.mkdirs();
                cacheDir = cacheDirFile.getAbsolutePath();
            }

        } catch (Throwable ignored) {
        }
        return cacheDir;
    }

    /**
     * 根据URL获取对应的缓存key
     */
    public synchronized String getCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            url = url.replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        String v = urlKeyMap.get(url);
        if (!TextUtils.isEmpty(v)) {
            return v;
        } else {
            v = UrlHasher.hash(url);
            urlKeyMap.put(url, v);
            return v;
        }
    }


    public static class CacheEntry {
        // bitmap/gif data
        public byte[] data;

        public CacheEntry(byte[] data) {
            this.data = data;
        }
    }

}
