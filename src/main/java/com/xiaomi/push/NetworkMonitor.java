package com.xiaomi.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.core.StringDecoder;

/**
 * NetworkMonitor 类
 * <p>
 * 功能：
 * - 监听网络状态变化，通知注册的监听器
 * - 使用 BroadcastReceiver 接收系统广播
 * - 使用 Handler 在后台线程处理网络状态变化
 * - 提供添加网络状态监听器的接口
 * <p>
 * 注意：
 * - NetworkMonitor 是单例模式，通过 getInstance() 获取实例
 * - 使用前需调用 init(Context) 初始化
 * - 接收到网络变化后，会在 Handler 线程回调注册的 NetworkStateListener
 */
public class NetworkMonitor {

    // 单例实例
    public static NetworkMonitor instance;

    // 上下文引用
    public Context context;

    // 监听器列表
    public List listeners;

    // Handler 用于在后台线程处理网络状态变化
    public Handler handler;

    // 广播接收器
    public BroadcastReceiver receiver;

    // 获取单例实例
    public static NetworkMonitor getInstance() {
        return instance;
    }

    // 初始化单例
    public static void init(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
    }

    // 构造函数
    public NetworkMonitor(Context context) {
        this.context = context;

        // 监听器列表，访问时通过 synchronized 保护
        this.listeners = new ArrayList();

        // 初始化 Handler，绑定到后台线程 (HandlerThread)
        this.handler = new NetworkMonitorHandler(this, AppContextHolder.getContext().getBackgroundThread().getLooper());

        // 初始化广播接收器
        this.receiver = new NetworkBroadcastReceiver(this, null);

        // 注册广播接收器
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        this.context.registerReceiver(this.receiver, filter);
    }

    /**
     * 添加网络状态监听器
     *
     * @param listener 实现 NetworkStateListener 接口的对象
     */
    public void addListener(NetworkStateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /** Whether the device has a connected network now. */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    // 获取 Handler 实例，用于消息分发
    public static Handler getHandler(NetworkMonitor monitor) {
        return monitor.handler;
    }

    // 获取监听器列表
    public static List getListeners(NetworkMonitor monitor) {
        return monitor.listeners;
    }
}
