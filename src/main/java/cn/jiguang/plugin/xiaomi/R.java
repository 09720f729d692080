package cn.jiguang.plugin.xiaomi;

public final class R {
}
