package cn.jiguang.plugin.oppo;

public final class R {
}
