package com.bytedance.sdk.openadsdk.core.model;

import android.text.TextUtils;

import app.core.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdExtra {
    public boolean enabled;

    public String title;
    public String description;
    public int feedbackFlag;
    public int showFlag;
    public int count;

    public int type;
    public String name;

    public AdExtra(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        JSONObject creativeOptimizationObj = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (creativeOptimizationObj != null) {
            title = creativeOptimizationObj.optString(StringDecoder.decode(""), "");
            description = creativeOptimizationObj.optString(StringDecoder.decode(""), "");
            feedbackFlag = creativeOptimizationObj.optInt(StringDecoder.decode(""), 0);
            showFlag = creativeOptimizationObj.optInt(StringDecoder.decode(""), 0);
            count = creativeOptimizationObj.optInt(StringDecoder.decode(""), 0);
        }
        enabled = jsonObject.optBoolean(StringDecoder.decode(""));
        type = jsonObject.optInt(StringDecoder.decode(""), 0);
        name = jsonObject.optString(StringDecoder.decode(""));
    }

    public static boolean isEnabled(Ad ad) {
        AdExtra adExtra = getAdExtra(ad);
        if (adExtra == null) {
            return false;
        }
        return adExtra.enabled;
    }

    public static String getName(Ad ad) {
        AdExtra adExtra = getAdExtra(ad);
        if (adExtra == null) {
            return null;
        }
        return adExtra.name;
    }

    public static String getTitle(Ad ad) {
        AdExtra adExtra = getAdExtra(ad);
        if (adExtra == null) {
            return null;
        }
        return adExtra.title;
    }

    public static boolean isFeedbackFlagNotSet(Ad ad) {
        AdExtra adExtra = getAdExtra(ad);
        if (adExtra == null) {
            return true;
        }
        return adExtra.feedbackFlag != 1;
    }

    public static boolean isShowFlagNotSet(Ad ad) {
        AdExtra adExtra = getAdExtra(ad);
        if (adExtra == null) {
            return true;
        }
        return adExtra.showFlag != 1;
    }

    public static boolean isShowFlagSet(Ad ad) {
        AdExtra adExtra = getAdExtra(ad);
        if (adExtra == null) {
            return false;
        }
        return adExtra.showFlag == 1;
    }

    public static int getCount(Ad ad) {
        AdExtra adExtra = getAdExtra(ad);
        if (adExtra == null) {
            return 0;
        }
        return adExtra.count;
    }

    public static boolean isEnabledForTypeOne(Ad ad) {
        return isEnabled(ad) && getType(ad) == 1;
    }

    public static boolean isEnabledForTypeZero(Ad ad) {
        return isEnabled(ad) && getType(ad) == 0;
    }

    public static AdExtra getAdExtra(Ad ad) {
        if (ad == null) {
            return null;
        }
        return ad.getAdExtra();
    }

    public static int getType(Ad ad) {
        AdExtra adExtra = getAdExtra(ad);
        if (adExtra == null) {
            return 0;
        }
        return adExtra.type;
    }

    public void toJson(JSONObject ad) {
        try {
            ad.put(StringDecoder.decode(""), enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(title)) {
            JSONObject creativeOptimizationObj = new JSONObject();
            try {
                creativeOptimizationObj.put(StringDecoder.decode(""), title);
                creativeOptimizationObj.put(StringDecoder.decode(""), description);
                creativeOptimizationObj.put(StringDecoder.decode(""), feedbackFlag);
                creativeOptimizationObj.put(StringDecoder.decode(""), showFlag);
                creativeOptimizationObj.put(StringDecoder.decode(""), count);
                ad.put(StringDecoder.decode(""), creativeOptimizationObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            ad.put(StringDecoder.decode(""), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ad.put(StringDecoder.decode(""), name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
