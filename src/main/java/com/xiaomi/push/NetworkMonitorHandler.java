package com.xiaomi.push;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * NetworkMonitorHandler 类
 *
 * 功能：
 * - 处理 NetworkMonitor 内部的网络状态变化消息
 * - 根据消息类型回调注册的 NetworkStateListener
 * - 提供线程安全的监听器通知
 */
public class NetworkMonitorHandler extends Handler {

    // 持有 NetworkMonitor 引用，用于访问 listeners
    public final NetworkMonitor monitor;

    /**
     * 构造函数
     *
     * @param monitor NetworkMonitor 实例
     * @param looper  Handler 消息循环
     */
    public NetworkMonitorHandler(NetworkMonitor monitor, Looper looper) {
        super(looper);
        this.monitor = monitor;
    }

    /**
     * 消息处理方法
     *
     * 根据消息类型回调所有注册的监听器
     *
     * @param msg 消息对象，包含 NetworkInfo
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 200: // 网络已连接
                synchronized (NetworkMonitor.getListeners(monitor)) {
                    for (NetworkStateListener listener : (List<NetworkStateListener>) NetworkMonitor.getListeners(monitor)) {
                        listener.onNetworkConnected((NetworkInfo) msg.obj);
                    }
                }
                break;

            case 201: // 网络连接断开
                synchronized (NetworkMonitor.getListeners(monitor)) {
                    for (NetworkStateListener listener : (List<NetworkStateListener>) NetworkMonitor.getListeners(monitor)) {
                        listener.onNetworkDisconnected((NetworkInfo) msg.obj);
                    }
                }
                break;
        }
    }
}
