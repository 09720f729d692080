package cn.jiguang.verifysdk.core;

import cn.jiguang.verifysdk.util2.StringCodec;

import app.core.StringDecoder;

public class ConfigKeys {

    public static final String keyA = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyB = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyC = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyD = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyE = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyF = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyG = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyH = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyI = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyJ = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyK = StringCodec.decodeValue(StringDecoder.decode(""));
    public static final String keyL = StringCodec.decodeValue(StringDecoder.decode(""));
}
