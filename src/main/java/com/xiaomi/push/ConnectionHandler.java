package com.xiaomi.push;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

public class ConnectionHandler extends Handler {
    public final ConnectionManager owner;

    public ConnectionHandler(ConnectionManager manager) {
        owner = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (ConnectionManager.getLock(owner)) {
            switch (msg.what) {
                case 3: // 收到字符串消息
                    if (msg.obj != null) {
                        String body = (String) msg.obj;
                        if (ConnectionManager.getCallback(owner) != null) {
                            ConnectionManager.getCallback(owner).onMessage(body);
                        }
                    }
                    owner.onStateUpdated();
                    break;
                case 1: // 重置状态并取消待执行任务
                    ConnectionManager.setState(owner, 0);
                    if (ConnectionManager.getPendingTask(owner) != null) {
                        ConnectionManager.getPendingTask(owner).cancel(true);
                    }
                    owner.onStateUpdated();
                    break;
                case 0: // 处理结果
                    HashMap connStatus = (HashMap) msg.obj;
                    ConnectionManager.handleResult(owner, connStatus);
                    break;
                default:
                    break;
            }
        }
    }
}
