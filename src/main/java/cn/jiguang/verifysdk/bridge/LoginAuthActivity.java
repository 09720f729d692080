/*
 * Empty CycleActivity subclass; VerificationInfImpl.getActivity returns a new instance for
 * activity type 3.
 */
package cn.jiguang.verifysdk.bridge;

import cn.jiguang.verifysdk.activity.CycleActivity;

public class LoginAuthActivity extends CycleActivity {
}
