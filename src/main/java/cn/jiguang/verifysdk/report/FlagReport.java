package cn.jiguang.verifysdk.report;

import android.content.Context;

import cn.jiguang.verifysdk.cache2.ConfigManager;
import cn.jiguang.verifysdk.cache2.VerifyConfig;
import cn.jiguang.verifysdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

/**
 * 标志位上报
 *
 */
public class FlagReport extends BaseReport {
    public int flags;

    public FlagReport(long timestamp) {
        super(timestamp);
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isAllowed(Context context) {
        if (ConfigManager.getInstance().hasConfig()) {
            VerifyConfig.LimitConfig limitConfig = ConfigManager.getInstance().getConfig().limits;
            if (limitConfig != null) {
                return limitConfig.fallbackLimit == 1;
            }
        }
        return true;
    }

    public void setCodeFlag(int code) {
        switch (code) {
            case 4:
                flags |= (1 << 5);
                break;
            case 3:
                flags |= (1 << 4);
                break;
            case 2:
                flags |= (1 << 3);
                break;
            default:
                flags |= 1 << 7;
        }
    }

    public void setFlagOne(boolean value) {
        if (value) {
            flags = flags | 1;
        } else {
            flags = flags & (~1);
        }
    }

    public void setFlagTwo(boolean value) {
        if (value) {
            flags = flags | (1 << 1);
        } else {
            flags = flags & (~(1 << 1));
        }
    }

    public void setFlagFour(boolean value) {
        if (value) {
            flags = flags | (1 << 2);
        } else {
            flags = flags & (~(1 << 2));
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), flags);
            Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode("") + flags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
