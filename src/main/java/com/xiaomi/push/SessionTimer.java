package com.xiaomi.push;

import android.content.Context;

import app.core.StringDecoder;

public class SessionTimer {

    public long resumeTime; // 最近一次恢复计时的时间戳
    public long lastTime;   // 最后操作时间
    public long totalTime;  // 累计时间（毫秒）
    public long createdTime; // 计时器创建时间
    public String key; // 当前计时器唯一标识
    public Context context; // 用于读写本地存储

    public SessionTimer(Context context) {
        this.context = context;
        reset();
    }

    public long getResumeTime() {
        return resumeTime;
    }

    public String getKey() {
        return key;
    }

    /**
     * 重置计时器，所有字段清零。
     */
    public void reset() {
        key = null;
        resumeTime = 0L;
        totalTime = 0L;
        createdTime = 0L;
        lastTime = 0L;
    }

    /**
     * 切换计时键，保存当前状态后加载新的状态
     */
    public void switchKey(String newKey) {
        save();
        reset();
        load(newKey);
    }

    public long getTotalTime() {
        return totalTime;
    }

    /**
     * 从本地存储加载计时数据
     * 如果存储为空，则重置并以当前时间开始
     */
    public void load(String newKey) {
        // 从本地存储读取字符串数据
        String stored = LocalStorage.read(context, newKey, StringDecoder.decode(""));

        // 如果存储中没有记录（返回默认值），则重置计时器并以当前时间初始化
        if (stored == null || StringDecoder.decode("").equals(stored)) {
            reset();
            key = newKey;
            long now = System.currentTimeMillis();
            createdTime = now; // 设置创建时间
            resumeTime = now;  // 设置恢复计时起点
            lastTime = now;    // 设置最后操作时间
            return;
        }

        // 尝试解析存储的字符串数据，恢复计时状态
        try {
            String[] parts = stored.split(StringDecoder.decode(""));
            key = newKey;
            resumeTime = Long.valueOf(parts[1]);  // 最近一次恢复时间戳
            totalTime = Long.valueOf(parts[2]);   // 累计时间（毫秒）
            createdTime = Long.valueOf(parts[3]); // 创建时间戳
            lastTime = Long.valueOf(parts[4]);    // 最后操作时间
        } catch (Exception e) {
            // 解析失败时忽略异常
        }
    }

    /**
     * 暂停计时并累加经过的时间
     */
    public void pause() {
        long now = System.currentTimeMillis();
        totalTime += now - resumeTime;
        resumeTime = now;
    }

    public long getLastTime() {
        return lastTime;
    }

    /**
     * 更新最后操作时间为当前时间。
     */
    public void touch() {
        lastTime = System.currentTimeMillis();
    }

    /**
     * 表示会话已结束，保存状态并重置计时器。
     */
    public void finish() {
        pause();
        save();
        reset();
    }

    /**
     * 将当前计时数据保存到本地存储。
     * 保存内容包括：key、恢复时间、总时间、创建时间、最后时间。
     */
    public void save() {
        if (key != null) {
            LocalStorage.write(context, key, toString());
        }
    }

    /**
     * 将计时数据转换为字符串表示。
     *
     * @return 使用约定分隔符连接的字符串
     */
    @Override
    public String toString() {
        if (key != null) {
            // 拼接各个字段成字符串，使用约定分隔符
            return key + StringDecoder.decode("") + resumeTime + StringDecoder.decode("") + totalTime
                    + StringDecoder.decode("") + createdTime + StringDecoder.decode("") + lastTime;
        }
        // key 为空时返回空字符串
        return "";
    }
}
