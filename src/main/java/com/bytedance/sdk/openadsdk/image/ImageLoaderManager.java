package com.bytedance.sdk.openadsdk.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.core.CoreContext;
import com.bytedance.sdk.openadsdk.image2.ImageLoader;

import vendor.net.lib.base.StorageUtils;
import vendor.net.lib.base.image.BitmapLoader;
import vendor.net.lib.base.image.RequestLoader;
import vendor.net.lib.base.provider.KeyProvider;
import vendor.net.lib.base.request.LoadOptions;
import vendor.net.lib.base.request.NetResponse;
import vendor.net.lib.base.request.RequestQueue;

public class ImageLoaderManager {

    @SuppressLint("StaticFieldLeak")
    public static volatile ImageLoaderManager instance = null;
    public Context context = null;
    public volatile RequestQueue requestQueue;
    public volatile RequestQueue cacheQueue;
    public volatile RequestQueue networkQueue;

    public static KeyProvider loaderConfig;
    public ImageLoader diskCache;
    public BitmapLoader imageLoader;
    public RequestLoader requestLoader;

    public ImageLoaderManager(Context context) {
        this.context = context == null ? CoreContext.getContext() : context.getApplicationContext();
    }

    public static KeyProvider getLoaderConfig() {
        return loaderConfig;
    }

    public static void setLoaderConfig(KeyProvider config) {
        ImageLoaderManager.loaderConfig = config;
    }

    public static LoadOptions createOptions() {
        return new LoadOptions();
    }

    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager(CoreContext.getContext());
                }
            }
        }
        return instance;
    }

    private void initDiskCache() {
        if (diskCache == null) {
            diskCache = new ImageLoader(getRequestQueue());
        }
    }

    private void initImageLoader() {
        if (imageLoader == null) {
            imageLoader = new BitmapLoader(getRequestQueue(), FileBitmapCache.create());
        }
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            synchronized (ImageLoaderManager.class) {
                if (requestQueue == null) {
                    requestQueue = StorageUtils.newRequestQueue(context);
                }
            }
        }
        return requestQueue;
    }

    public RequestQueue getCacheQueue() {
        if (cacheQueue == null) {
            synchronized (ImageLoaderManager.class) {
                if (cacheQueue == null) {
                    cacheQueue = StorageUtils.newRequestQueue(context);
                }
            }
        }
        return cacheQueue;
    }

    public RequestQueue getNetworkQueue() {
        if (networkQueue == null) {
            synchronized (ImageLoaderManager.class) {
                if (networkQueue == null) {
                    networkQueue = StorageUtils.newRequestQueue(context);
                }
            }
        }
        return networkQueue;
    }

    public ImageLoader getDiskCache() {
        initDiskCache();
        return diskCache;
    }

    public BitmapLoader getImageLoader() {
        initImageLoader();
        return imageLoader;
    }

    /**
     * 用url拉取图片，通过callback返回。
     */
    public void loadImage(String url, RequestLoader.Callback callback) {
        if (requestLoader == null) {
            requestLoader = new RequestLoader(context, getRequestQueue());
        }
        requestLoader.load(url, callback);
    }

    public void displayImage(String url, ImageView imageView) {
        displayImageWithListener(url, imageView, createViewCallback(url, imageView, 0, 0));
    }

    public void displayImageWithListener(String url, ImageView imageView, BitmapLoader.ImageListener callback) {
        initImageLoader();
        imageLoader.load(url, callback);
    }

    /**
     * create ImageViewCallback helper
     */
    public static ImageViewCallback createViewCallback(String url, ImageView imageView, int width, int height) {
        return new ImageViewCallback(imageView, url, width, height);
    }

    public static class ImageViewCallback implements BitmapLoader.ImageListener {

        public ImageView imageView;
        public final String url;
        public final int width;
        public final int height;

        public ImageViewCallback(ImageView imageView, String url, int width, int height) {
            this.imageView = imageView;
            this.url = url;
            this.width = width;
            this.height = height;
            if (imageView != null) {
                imageView.setTag(1094453505, url);
            }
        }

        private boolean isTagMatching() {
            return imageView != null && imageView.getTag(1094453505) != null &&
                    imageView.getTag(1094453505).equals(url);
        }

        @Override
        public void onStart() {
            if (imageView != null && (imageView.getContext() instanceof Activity)) {
                if (((Activity) imageView.getContext()).isFinishing()) return;
            }

            if (imageView != null && isTagMatching()) {
                if (width != 0) {
                    imageView.setImageResource(width);
                }
            }
        }

        @Override
        public void onRelease() {
            imageView = null;
        }

        @Override
        public void onError(NetResponse<Bitmap> error) {
            if (imageView != null && (imageView.getContext() instanceof Activity)) {
                if (((Activity) imageView.getContext()).isFinishing()) return;
            }

            if (imageView != null) {
                if (height != 0 && isTagMatching()) {
                    imageView.setImageResource(height);
                }
            }
        }

        @Override
        public void onResponse(BitmapLoader.ImageContainer response, boolean isImmediate) {
            if (imageView != null && (imageView.getContext() instanceof Activity)) {
                if (((Activity) imageView.getContext()).isFinishing()) return;
            }

            if (imageView != null && isTagMatching()) {
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }

        @Override
        public void onResult(NetResponse<Bitmap> error) {

        }

        @Override
        public boolean handleRawData(byte[] bytes) {
            return false;
        }
    }

}
