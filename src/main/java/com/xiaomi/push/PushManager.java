package com.xiaomi.push;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.core.StringDecoder;

public class PushManager {

    public static PushManager instance;

    public Context context;

    public HandlerThread handlerThread;
    public Handler handler;

    public NetworkStateListener connectionCallback;
    public boolean initialized;

    public boolean connected;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * 初始化 PushManager
     * 1. 初始化网络状态监听
     * 2. 初始化后台 HandlerThread
     * 3. 添加连接状态回调
     * 4. 根据配置触发初始连接检查
     */
    public void init(Context context) {
        this.context = context;
        NetworkMonitor.init(context); // 初始化网络状态管理

        if (!initialized) {
            initialized = true;

            // 创建后台线程用于处理连接任务
            handlerThread = new HandlerThread(StringDecoder.decode(""));
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());

            // 注册连接状态回调
            connectionCallback = new ConnectionCallback(this, null);
            NetworkMonitor.getInstance().addListener(connectionCallback);

            // 如果开启了自动连接，则立即进行连接检查
            if (AppContextHolder.getContext().isConnectionEnabled()) {
                scheduleConnectionCheck();
            }
        }
    }

    public void refreshConnection() {
        ConnectionManager.getInstance().refresh();
    }

    /**
     * 在后台线程中安排连接检查任务
     */
    public void scheduleConnectionCheck() {
        if (handler == null) {
            return;
        }
        handler.post(new ConnectionCheckTask(this));
    }

    /**
     * 连接 Push 服务
     */
    private void startPush() {
        ConnectionManager.getInstance().connect(context);
        connected = true;
    }

    public static void connectFromTask(PushManager manager) {
        manager.startPush();
    }

    public static void disconnectFromTask(PushManager manager) {
        manager.stopPush();
    }

    private void stopPush() {
        ConnectionManager.getInstance().disconnect();
        connected = false;
    }
}
