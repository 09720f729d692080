package com.bytedance.sdk.openadsdk.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.cache.DiskCache;
import com.bytedance.sdk.openadsdk.cache.DiskLruCache;
import com.bytedance.sdk.openadsdk.core.CoreContext;
import com.bytedance.sdk.openadsdk.preload.geckox.log.Logger;
import com.bytedance.sdk.openadsdk.utils.UrlHasher;

import vendor.net.lib.base.StorageUtils;
import vendor.net.lib.base.image.MemoryBitmapCache;
import app.core.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.WeakHashMap;

public class FileBitmapCache extends MemoryBitmapCache {
    public final DiskCache fileRecorder = new DiskLruCache();

    public FileBitmapCache() {
    }

    public static FileBitmapCache create() {
        return new FileBitmapCache();
    }

    public static String cacheDir;

    public static String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            File file = new File(StorageUtils.getStorageDir(CoreContext.getContext()), StringDecoder.decode(""));
            file.mkdirs();
            cacheDir = file.getAbsolutePath();
        }
        return cacheDir;
    }

    public WeakHashMap<String, String> urlKeys = new WeakHashMap<>();

    @Override
    public String getCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        if (TextUtils.isEmpty(url)) return null;
        String key = urlKeys.get(url);
        if (!TextUtils.isEmpty(key)) {
            return key;
        }

        key = UrlHasher.hash(url);
        urlKeys.put(url, key);
        return key;
    }

    @Override
    public Bitmap getBitmap(String key) {
        Bitmap b = super.getBitmap(key);
        if (b == null) {
            File file = new File(getCacheDir(), key);
            if (file.exists()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    b = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, null);
                    if (b != null) {
                        super.putBitmap(key, b, new byte[0]);
                    }
                } catch (Throwable e) {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }

        return b;
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap, byte[] data) {
        if (bitmap == null) return;
        super.putBitmap(key, bitmap, data);

        File file = new File(getCacheDir(), key);
        if (file.exists() && file.isFile() && file.length() > 0) {
            return;
        }
        // 先写入临时文件，写成功后再改名为正式文件
        File tmp = new File(file + StringDecoder.decode(""));
        tmp.delete();
        FileOutputStream fos = null;
        try {
            tmp.createNewFile();
            fos = new FileOutputStream(tmp);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();

            if (tmp.exists() && tmp.length() > 0) {
                tmp.renameTo(file);
            }

            fileRecorder.recordFile(file);

        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            tmp.delete();
            file.delete();

        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
