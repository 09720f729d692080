package com.bytedance.sdk.openadsdk.image2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.core.model.LoadTimer;
import com.bytedance.sdk.openadsdk.thread.NamedTask;
import com.bytedance.sdk.openadsdk.thread.ThreadPool;
import com.bytedance.sdk.openadsdk.preload.geckox.log.Logger;

import app.core.StringDecoder;
import vendor.net.lib.base.request.NetResponse;
import vendor.net.lib.base.request.RequestQueue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 综合的图片加载器 Image loader
 * 两级缓存和内存缓存由ImageCache负责，同时具备统计时长等功能
 */
public class ImageLoader {
    public static volatile int loadState;
    public static boolean diskCacheOnly = false;
    // 异步请求管理
    public final RequestQueue requestQueue;
    // 统计
    public LoadTimer statsRecorder;
    public long lastRequestTime;
    public final Handler mainHandler;
    // 请求进行中
    public final Map<String, PendingRequest> pendingRequests;

    public ImageLoader(RequestQueue requestQueue) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingRequests = Collections.synchronizedMap(new HashMap<String, PendingRequest>());
        this.requestQueue = requestQueue;
    }

    public void loadImage(String url, ImageListener listener, int maxWidth, int maxHeight, boolean diskCacheSized) {
        ImageLoader.diskCacheOnly = diskCacheSized;
        loadImage(url, listener, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * 开始加载图片：在后台线程依次查找缓存，未命中时走网络加载
     *
     * @param maxWidth   图片最大宽度
     * @param maxHeight  最大高度
     * @param scaleType  scaleType
     */
    public void loadImage(final String url, final ImageListener listener, int maxWidth, int maxHeight,
            ImageView.ScaleType scaleType) {
        if (listener != null) {
            // 回调
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });
        }
        ThreadPool.execute(new NamedTask(StringDecoder.decode("")) {
            @Override
            public void run() {
                doLoadImage(url, listener, maxWidth, maxHeight, scaleType);
            }
        }, 5);
    }

    /**
     * 加载图片：先读取缓存，未命中时发起网络请求
     */
    private void doLoadImage(String url, final ImageListener listener, int maxWidth, int maxHeight,
                             ImageView.ScaleType scaleType) {

        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + url);
        String cacheKey = ImageCache.getInstance().getCacheKey(url, maxWidth, maxHeight, scaleType);
        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + cacheKey);
        // 读取缓存（内存缓存、硬盘缓存）
        ImageCache.CacheEntry entry = diskCacheOnly ? ImageCache.getInstance().loadEntryFromDisk(cacheKey)
                : ImageCache.getInstance().get(cacheKey);

        final ImageResponse response;
        if (entry != null && entry.data != null) {
            // 读取到缓存，立即回调
            response = new ImageResponse(new ImageBytes(entry.data), listener, cacheKey, url);
            mainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        Logger.d(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        loadState = 1;
                        setLoading(true);
                        listener.onResponse(url, new ImageBytes(entry.data));
                    }
                    if (listener != null) {
                        listener.onSuccess(response);
                        listener.onComplete();
                    }
                }
            });

            return;
        }

        // 同一key已有请求进行中时，只追加listener，不重复请求
        final ImageRequest newRequest;
        synchronized (pendingRequests) {
            PendingRequest pendingRequest = pendingRequests.get(cacheKey);
            if (pendingRequest != null) {
                // Attach this new listener to an existing pending request.
                pendingRequest.addListener(listener);
                return;
            }
            newRequest = createRequest(url, maxWidth, maxHeight, scaleType, cacheKey);
            PendingRequest newRequestWrapper = new PendingRequest(newRequest, listener);
            pendingRequests.put(cacheKey, newRequestWrapper);
        }

        setLoading(false);
        Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + url);
        reportLoadTime();
        requestQueue.add(newRequest);
    }

    private void setLoading(boolean isLoading) {
        if (statsRecorder == null) {
            return;
        }
        if (!statsRecorder.isEnabled()) {
            return;
        }

        statsRecorder.setLoading(isLoading);

    }

    private void reportLoadTime() {
        //统计点,开始请求
        if (statsRecorder == null) {
            return;
        }
        if (!statsRecorder.isEnabled()) {
            return;
        }
        long startTime = System.currentTimeMillis();
        lastRequestTime = startTime;
        statsRecorder.addLoadDuration(startTime - statsRecorder.getLastRequestTime());
        statsRecorder.setLastRequestTime(startTime);

    }

    private ImageRequest createRequest(String url, int maxWidth, int maxHeight,
                                       ImageView.ScaleType scaleType, final String cacheKey) {
        // 创建ImageRequest，一些回调事件；
        ImageRequest newRequest = new ImageRequest(url,
                new ImageRequest.ImageRequestListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(final String url, final ImageBytes bytes) {
                        // Callback listeners.
                        PendingRequest pendingRequest = pendingRequests.get(cacheKey);
                        if (pendingRequest != null) {
                            for (final ImageListener listener : pendingRequest.listeners) {
                                if (listener != null) {
                                    loadState = 2;
                                    // 回调
                                    listener.onResponse(url, bytes);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(NetResponse<ImageBytes> response) {
                        PendingRequest request = pendingRequests.remove(cacheKey);
                        if (request != null) {
                            request.response = response;
                            request.error = response.error;
                            dispatchResult(cacheKey, url, request);
                        }
                    }

                    @Override
                    public void onSuccess(NetResponse<ImageBytes> response) {
                        PendingRequest request = pendingRequests.remove(cacheKey);
                        if (request != null) {
                            request.response = response;
                            request.result = response.result;
                            dispatchResult(cacheKey, url, request);
                        }
                    }
                }, maxWidth, maxHeight,
                scaleType,
                Bitmap.Config.RGB_565);
        newRequest.setStatsRecorder(statsRecorder);
        return newRequest;
    }

    private void dispatchResult(String cacheKey, String url, PendingRequest request) {
        if (request == null) {
            return;
        }

        boolean isSuccess = request.isSuccess();
        if (request.listeners != null) {
            for (ImageListener listener : request.listeners) {
                if (listener != null) {
                    if (isSuccess) {
                        listener.onSuccess(new ImageResponse(request.result, listener, cacheKey, url));
                    } else {
                        listener.onFailure(new ImageResponse(request.error, listener, cacheKey, url));
                    }
                    listener.onComplete();
                }
            }
            // 清空已回调队列
            request.listeners.clear();
        }
    }

    public LoadTimer getStatsRecorder() {
        return statsRecorder;
    }

    public void setStatsRecorder(LoadTimer statsRecorder) {
        this.statsRecorder = statsRecorder;
    }

    public interface ImageListener {

        void onStart();

        /**
         * 从内存拿到了缓存或者网络成功返回
         *
         * @param url  请求地址
         * @param data 数据
         */
        void onResponse(String url, ImageBytes data);

        /**
         * 加载成功时回调
         */
        void onSuccess(ImageResponse response);

        void onComplete();

        /**
         * 加载失败时回调
         */
        void onFailure(ImageResponse response);
    }


    /**
     * 加载结果：成功时包含图片数据，失败时包含错误
     */
    public static class ImageResponse {
        // success data
        public final ImageBytes imageData;
        public final ImageListener listener;
        public final String cacheKey;
        public final String requestUrl;

        // failed data
        public final VAdError error;

        public ImageResponse(ImageBytes imageData, ImageListener listener, String cacheKey, String requestUrl) {
            this.imageData = imageData;
            this.listener = listener;
            this.cacheKey = cacheKey;
            this.requestUrl = requestUrl;
            this.error = null;
        }

        public ImageResponse(VAdError error, ImageListener listener, String cacheKey, String requestUrl) {
            this.error = error;
            this.listener = listener;
            this.cacheKey = cacheKey;
            this.requestUrl = requestUrl;
            this.imageData = null;
        }
    }

    public static class PendingRequest {

        public NetResponse response;
        public VAdError error;
        public ImageBytes result;
        public List<ImageListener> listeners = new CopyOnWriteArrayList<>();

        public ImageRequest request;

        public PendingRequest(ImageRequest request, ImageListener listener) {
            this.request = request;
            addListener(listener);
        }

        public void addListener(ImageListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        public boolean isSuccess() {
            return error == null && result != null && result.isValid();
        }
    }

    /**
     * 创建一个空实现的监听器
     */
    public static ImageLoader.EmptyImageListener createEmptyListener() {
        return new EmptyImageListener();
    }

    public static class EmptyImageListener implements ImageLoader.ImageListener {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(ImageLoader.ImageResponse response) {
        }

        @Override
        public void onResponse(String url, ImageBytes data) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onFailure(ImageLoader.ImageResponse response) {
        }

    }
}
