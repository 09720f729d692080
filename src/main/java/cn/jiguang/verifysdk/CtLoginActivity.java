/*
 * Holds no state of its own: each getCycleActivity call fetches page type 1 from
 * JVerificationInterface, which picks its implementation the first time it is used.
 */
package cn.jiguang.verifysdk;

import cn.jiguang.verifysdk.activity.BaseActivity;
import cn.jiguang.verifysdk.activity.CycleActivity;
import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * Host Activity of the one-click login page: TelecomLogin starts it; the page logic (type 1,
 * VerifyLoginActivity) comes from the SDK's implementation and gets every lifecycle call through
 * BaseActivity.
 */
public class CtLoginActivity extends BaseActivity {

    @Override
    public CycleActivity getCycleActivity() {
        return JVerificationInterface.getActivity(1);
    }
}
