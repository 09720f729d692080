package com.xiaomi.push;

/**
 * SyntheticMarker 类
 * <p>
 * 没有成员的空类，仅作为 NetworkBroadcastReceiver 构造函数的参数类型使用
 */
public class SyntheticMarker {
}
