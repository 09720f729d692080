package com.dorrovio.common.bean.jump;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.core.StringDecoder;

import java.io.Serializable;

public class JumpConfig implements Serializable {

    /**
     * 隐藏标题栏
     */
    public boolean isHideTitleBar;
    /**
     * 是否隐藏进度条
     */
    public boolean isHideProgress;
    /**
     * 是否显示返回
     */
    public boolean isShowBack;
    /**
     * 是否自动标题
     */
    public boolean isAutoTitle;

    public JumpConfig() {}

    public boolean isAutoTitle() {
        return isAutoTitle;
    }

    public boolean isHideProgress() {
        return isHideProgress;
    }

    public boolean isHideTitleBar() {
        return isHideTitleBar;
    }

    public boolean isShowBack() {
        return isShowBack;
    }

    public void setAutoTitle(boolean autoTitle) {
        isAutoTitle = autoTitle;
    }

    public void setHideProgress(boolean hideProgress) {
        isHideProgress = hideProgress;
    }

    public void setHideTitleBar(boolean hideTitleBar) {
        isHideTitleBar = hideTitleBar;
    }

    public void setShowBack(boolean showBack) {
        isShowBack = showBack;
    }

    public JumpConfig(String jumpExtendConfig) {
        if (!TextUtils.isEmpty(jumpExtendConfig)) {
            JSONObject jsonObject = JSON.parseObject(jumpExtendConfig);
            if (jsonObject != null) {
                isHideTitleBar = jsonObject.getBooleanValue(StringDecoder.decode(""));
                isHideProgress = jsonObject.getBooleanValue(StringDecoder.decode(""));
                isShowBack = jsonObject.getBooleanValue(StringDecoder.decode(""));
                isAutoTitle = jsonObject.getBooleanValue(StringDecoder.decode(""));
            }
        }
    }
}
