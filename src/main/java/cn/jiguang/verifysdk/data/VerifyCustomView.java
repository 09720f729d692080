package cn.jiguang.verifysdk.data;

import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

public class VerifyCustomView {
    public JVerifyUIClickCallback callback = null;
    public boolean navControl = false;
    public boolean finishFlag;
    public View view;
}
