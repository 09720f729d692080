package com.xiaomi.push;

import android.net.NetworkInfo;

/**
 * NetworkStateListener 接口
 *
 * 用于接收网络状态变化回调
 *
 * 方法说明：
 * - onNetworkConnected(NetworkInfo info)：当网络已连接时回调
 * - onNetworkDisconnected(NetworkInfo info)：当网络断开时回调
 */
public interface NetworkStateListener {
    void onNetworkConnected(NetworkInfo info);
    void onNetworkDisconnected(NetworkInfo info);
}
