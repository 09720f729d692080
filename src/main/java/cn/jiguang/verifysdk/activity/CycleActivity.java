package cn.jiguang.verifysdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

/**
 * 代理Activity的生命周期
 * <p>
 * 没有任何super封装，需要执行super方法的liftcycle，在后面的{@link DefaultCallBack}中调用super方法
 * <p>
 * 如果有不需要执行super的方法，不需要{@link DefaultCallBack}参数
 */
public abstract class CycleActivity {
    public interface DefaultCallBack {
        Object callBack();
    }

    private void callBack(DefaultCallBack callBack) {
        if (callBack != null) {
            callBack.callBack();
        }
    }

    public void onResume(Activity activity) {
    }

    public Resources getResources(Activity activity, DefaultCallBack callBack) {
        if (callBack != null) {
            return (Resources) callBack.callBack();
        }
        return null;
    }

    public void onBackPressed(Activity activity, DefaultCallBack callBack) {
        callBack(callBack);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, DefaultCallBack callBack) {
        if (callBack != null) {
            callBack.callBack();
        }
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {

    }

    public boolean onCreateOptionsMenu(Activity activity, Menu menu, DefaultCallBack callBack) {
        if (callBack != null) {
            return (boolean) callBack.callBack();
        }
        return false;
    }

    public void onDestroy(Activity activity) {
    }

    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event, DefaultCallBack callBack) {
        if (callBack != null) {
            return (boolean) callBack.callBack();
        }
        return false;
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onPause(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStart(Activity activity, Intent intent) {
    }

    public void onStop(Activity activity) {
    }


}
