package cn.jiguang.plugin.meizu;

public final class R {
}
