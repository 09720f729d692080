package cn.jiguang.plugin.vivo;

public final class R {
}
