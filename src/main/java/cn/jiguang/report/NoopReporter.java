package cn.jiguang.report;

import static app.core.StringDecoder.decode;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.jiguang.o.BaseReporter;
import cn.jiguang.verifysdk.util.Logger;

import org.json.JSONObject;

public class NoopReporter extends BaseReporter {

    @SuppressLint("StaticFieldLeak")
    public static volatile NoopReporter instance;
    public Context context;

    public static NoopReporter getInstance() {
        if (instance == null) {
            synchronized (NoopReporter.class) {
                if (instance == null) {
                    instance = new NoopReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public String getName(Context context) {
        this.context = context;
        return decode("");
    }

    @Override
    public void prepare(Context context, String appKey) {
        Logger.info(decode(""), decode(""));
        Logger.info(decode(""), decode(""));
    }

    @Override
    public void onReportJson(String filename, JSONObject jsonObject) {

    }

    @Override
    public void flush(Context context, String appKey) {
        Logger.info(decode(""), decode(""));
    }

    @Override
    public boolean isSilent() {
        return true;
    }

    @Override
    public boolean checkSupported(Context context, String appKey) {
        try {
            Logger.info(decode(""), decode(""));
            return false;
        } catch (Throwable e) {
            Logger.error(decode(""), decode("") + e);
        }
        return false;
    }
}
