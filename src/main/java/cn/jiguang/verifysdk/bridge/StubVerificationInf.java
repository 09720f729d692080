/*
 * Implements JVerificationInf without doing any verification. Every token, login, pre-login and
 * callback-taking dismiss request calls its listener at once, on the calling thread, with code
 * 2002 and one shared encoded message. SMS requests get code 3001 with a different message, and
 * the init, UI and logo calls do nothing. The six debug, host, Wi-Fi, SMS-interval and test
 * setters still write into GlobalConfig, each raising a matching ...Set flag before storing its
 * value. The state queries return constants: verification is reported as enabled, initialisation
 * never succeeds, and no activity is supplied.
 */
package cn.jiguang.verifysdk.bridge;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.verifysdk.activity.CycleActivity;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInf;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.config.GlobalConfig;

import java.util.Set;

import app.core.StringDecoder;

public class StubVerificationInf extends JVerificationInf {

    @Override
    public boolean checkVerifyEnable(Context context) {
        // Returns true even though every request below fails, so a caller that checks first still
        // goes ahead and then gets code 2002 from the request itself.
        return true;
    }

    @Override
    public void clearPreLoginCache() {

    }

    @Override
    public void dismissLoginAuthActivity() {

    }

    @Override
    public void dismissLoginAuthActivity(boolean finish, RequestCallback<String> callback) {
        // The finish flag is ignored and nothing is dismissed, yet the callback still gets the
        // failure reply; a null callback throws NullPointerException here.
        callback.onResult(2002, StringDecoder.decode("EhAETRoGNhVOAhMGBQEF"));
    }

    @Override
    public CycleActivity getActivity(int activityType) {
        return null;
    }

    @Override
    public void getSmsCode(Context context, String phone, String tempId, String signId, RequestCallback<String> callback) {
        // Every argument except the callback is ignored; the code and message differ from the 2002
        // reply used by the other requests.
        callback.onResult(3001, StringDecoder.decode("h8bOi+/huunzgdXkjOj3"));
    }

    @Override
    public void getToken(Context context, int timeOut, VerifyListener listener) {
        // The timeout is unused; the listener runs before getToken returns, with an empty string
        // as its third argument.
        listener.onResult(2002, StringDecoder.decode("EhAETRoGNhVOAhMGBQEF"), "");
    }

    @Override
    public void getToken(Context context, VerifyListener listener) {
        listener.onResult(2002, StringDecoder.decode("EhAETRoGNhVOAhMGBQEF"), "");
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void init(Context context, int timeOut, RequestCallback<String> callback) {

    }
    @Override
    public void init(Context context, RequestCallback<String> callback) {

    }

    @Override
    public boolean isInitSuccess() {
        // Stays false after init, because the init overloads store nothing.
        return false;
    }

    @Override
    public void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        // The settings, including any page event listener inside them, are ignored, so no page
        // events are ever delivered.
        listener.onResult(2002, StringDecoder.decode("EhAETRoGNhVOAhMGBQEF"), "");
    }

    @Override
    public void loginAuth(Context context, VerifyListener listener) {
        listener.onResult(2002, StringDecoder.decode("EhAETRoGNhVOAhMGBQEF"), "");
    }

    @Override
    public void loginAuth(Context context, boolean enable, VerifyListener listener) {
        listener.onResult(2002, StringDecoder.decode("EhAETRoGNhVOAhMGBQEF"), "");
    }

    @Override
    public void loginAuth(Context context, boolean enable, VerifyListener listener, AuthPageEventListener pageListener) {
        // pageListener is never invoked.
        listener.onResult(2002, StringDecoder.decode("EhAETRoGNhVOAhMGBQEF"), "");
    }

    @Override
    public void preLogin(Context context, int timeOut, PreLoginListener listener) {
        // PreLoginListener takes only a code and a message, so there is no trailing empty string
        // here.
        listener.onResult(2002, StringDecoder.decode("EhAETRoGNhVOAhMGBQEF"));
    }

    @Override
    public void setCMDebug(boolean enable) {
        // The flag is set to true whatever enable is, so GlobalConfig can tell an explicit false
        // apart from a setter that was never called.
        GlobalConfig.cmDebugSet = true;
        GlobalConfig.cmDebug = enable;
    }

    @Override
    public void setControlWifiSwitch(boolean enable) {
        GlobalConfig.controlWifiSet = true;
        GlobalConfig.controlWifiSwitch = enable;
    }

    @Override
    public void setCustomUIWithConfig(JVerifyUIConfig portraitConfig) {

    }

    @Override
    public void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {

    }

    @Override
    public void setDebugMode(boolean enable) {
        GlobalConfig.debugModeSet = true;
        GlobalConfig.debugMode = enable;
    }

    @Override
    public void setHosts(String hosts) {
        GlobalConfig.hostsSet = true;
        // The hosts string is stored as given, with no check for null or empty.
        GlobalConfig.hosts = hosts;
    }

    @Override
    public void setLoginAuthLogo(String drawableResName) {

    }

    @Override
    public void setLoginAuthLogo(String drawableResName, String width, String height) {

    }

    @Override
    public void setSDKLoaclChannel(Set<String> channels) {

    }

    @Override
    public void setSmsIntervalTime(long interval) {
        GlobalConfig.smsIntervalSet = true;
        GlobalConfig.smsIntervalTime = interval;
    }

    @Override
    public void setTest(Bundle bundle) {
        GlobalConfig.testSet = true;
        // Stores the caller's Bundle reference itself, so later changes the caller makes to that
        // Bundle show up through GlobalConfig.
        GlobalConfig.test = bundle;
    }
}
