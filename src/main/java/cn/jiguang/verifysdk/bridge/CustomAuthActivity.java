package cn.jiguang.verifysdk.bridge;

import cn.jiguang.verifysdk.activity.CycleActivity;

/**
 * Instantiated by the bridge when activity type 2 is requested; all behaviour is inherited from
 * CycleActivity, like LoginAuthActivity.
 */
public class CustomAuthActivity extends CycleActivity {
}
