package com.xiaomi.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Handler;

import app.core.StringDecoder;

/**
 * NetworkBroadcastReceiver 类
 *
 * 功能：
 * - 接收系统广播中的网络状态
 * - 当网络连接建立或断开时，通过 Handler 通知 NetworkMonitor
 * - 由 NetworkMonitor 创建并注册
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    // 持有 NetworkMonitor 引用，用于访问 Handler
    public final NetworkMonitor monitor;

    // 构造函数
    public NetworkBroadcastReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * 构造函数，由 NetworkMonitor 调用
     */
    public NetworkBroadcastReceiver(NetworkMonitor monitor, SyntheticMarker marker) {
        this(monitor);
    }

    /**
     * 接收广播
     *
     * @param context 当前上下文
     * @param intent  系统广播 Intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // 仅处理注册时使用的广播动作
        if (action.equals(StringDecoder.decode(""))) {

            NetworkInfo networkInfo =
                    (NetworkInfo) intent.getParcelableExtra(StringDecoder.decode(""));

            if (networkInfo == null) {
                return;
            }

            if (networkInfo.isConnected()) {
                // 网络已连接，发送 200 消息
                NetworkMonitor.getHandler(monitor)
                        .obtainMessage(200, networkInfo)
                        .sendToTarget();

            } else if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                // 网络断开，发送 201 消息
                NetworkMonitor.getHandler(monitor)
                        .obtainMessage(201, networkInfo)
                        .sendToTarget();
            }
        }
    }
}
