package cn.jiguang.verifysdk.log;

import android.util.Log;

import cn.jiguang.verifysdk.core.SdkState;

import app.core.StringDecoder;

public class LogWriter {
    public static void print(String module, String position, boolean local, int level, String message, Throwable e) {
        try {
            if ( !SdkState.enabled) {
                return;
            }
            if ( (!SdkState.connected) && (level < 5)) {
                return;
            }
            if ( ( !SdkState.busy) && (local) && (level < 6)) {
                return;
            }
            if ( !isLoggable(level)) {
                return;
            }
            switch (level) {
                case 2:
                    Log.v(StringDecoder.decode("") + module, new StringBuilder().append(StringDecoder.decode("")).append(position).append(StringDecoder.decode("")).append(message).toString());
                    break;
                case 3:
                    Log.d(StringDecoder.decode("") + module, new StringBuilder().append(StringDecoder.decode("")).append(position).append(StringDecoder.decode("")).append(message).toString());
                    break;
                case 4:
                    Log.i(StringDecoder.decode("") + module, new StringBuilder().append(StringDecoder.decode("")).append(position).append(StringDecoder.decode("")).append(message).toString());
                    break;
                case 5:
                    Log.w(StringDecoder.decode("") + module, new StringBuilder().append(StringDecoder.decode("")).append(position).append(StringDecoder.decode("")).append(message).toString());
                    break;
                case 6:
                    Log.e(StringDecoder.decode("") + module, new StringBuilder().append(StringDecoder.decode("")).append(position).append(StringDecoder.decode("")).append(message).toString());
            }
        } catch (Throwable localThrowable) {
        }
    }

    public static boolean isLoggable(int level) {
        return level >= SdkState.logLevel;
    }
}
