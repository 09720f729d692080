package com.bytedance.sdk.openadsdk.image;

import android.content.Context;
import android.location.Address;

import com.bytedance.sdk.openadsdk.core.DeviceUtils;
import com.bytedance.sdk.openadsdk.multipro.store.MultiProcessPrefs;

import vendor.net.lib.base.config.NetConfig;
import app.core.StringDecoder;

import java.util.Map;

/**
 * 多进程的配置信息
 */
public class MultiProcessConfig implements NetConfig {
    public Context context;
    // 配置存储的名称
    public String spName = StringDecoder.decode("");

    public MultiProcessConfig(Context context) {
        this.context = context;
    }

    @Override
    public int getId() {
        return Integer.parseInt(StringDecoder.decode(""));
    }

    @Override
    public int getCode() {
        return 3506;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode("");
    }

    @Override
    public Address getAddress(Context context) {
        return null;
    }

    @Override
    public String getDeviceId() {
        return DeviceUtils.getDeviceId(context);
    }

    @Override
    public String[] getEntries() {
        return new String[] {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
        };
    }

    @Override
    public String getString(Context context, String key, String defaultValue) {
        return MultiProcessPrefs.getString(spName, key, defaultValue);
    }

    @Override
    public void putAll(Context context, Map<String, ?> cacheAll) {
        try {
            if (cacheAll != null) {
                for (Map.Entry<String, ?> e : cacheAll.entrySet()) {
                    Object v = e.getValue();
                    if (v instanceof Integer) {
                        MultiProcessPrefs.putInt(spName, e.getKey(), (Integer) v);
                    } else if (v instanceof Long) {
                        MultiProcessPrefs.putLong(spName, e.getKey(), (Long) v);
                    } else if (v instanceof Float) {
                        MultiProcessPrefs.putFloat(spName, e.getKey(), (Float) v);
                    } else if (v instanceof Boolean) {
                        MultiProcessPrefs.putBoolean(spName, e.getKey(), (Boolean) v);
                    } else if (v instanceof String) {
                        MultiProcessPrefs.putString(spName, e.getKey(), (String) v);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

}
