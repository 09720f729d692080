package cn.jiguang.verifysdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

/**
 * 登录验证界面或其它复杂能力的界面的基类
 * <p>
 * 生命周期转发给{@link CycleActivity}，需要执行super的方法通过{@link CycleActivity.DefaultCallBack}回调
 */
public abstract class BaseActivity extends Activity {

    public CycleActivity ctLoginActivity;

    public abstract CycleActivity getCycleActivity();

    @Override
    public Resources getResources() {
        if (ctLoginActivity != null) {
            Resources resources = (Resources) ctLoginActivity.getResources(this, new CycleActivity.DefaultCallBack() {
                @Override
                public Object callBack() {
                    return BaseActivity.super.getResources();
                }
            });
            if (resources != null) {
                return resources;
            }
        }
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        if (ctLoginActivity != null) {
            ctLoginActivity.onBackPressed(this, new CycleActivity.DefaultCallBack() {
                @Override
                public Object callBack() {
                    BaseActivity.super.onBackPressed();
                    return null;
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        if (ctLoginActivity != null) {
            ctLoginActivity.onConfigurationChanged(this, newConfig, new CycleActivity.DefaultCallBack() {
                @Override
                public Object callBack() {
                    BaseActivity.super.onConfigurationChanged(newConfig);
                    return null;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctLoginActivity = getCycleActivity();
        if (ctLoginActivity != null) {
            ctLoginActivity.onCreate(this, savedInstanceState);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (ctLoginActivity != null) {
            return (boolean) ctLoginActivity.onCreateOptionsMenu(this, menu, new CycleActivity.DefaultCallBack() {
                @Override
                public Object callBack() {
                    return BaseActivity.super.onCreateOptionsMenu(menu);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ctLoginActivity != null) {
            ctLoginActivity.onDestroy(this);
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (ctLoginActivity != null) {
            return (boolean) ctLoginActivity.onKeyDown(this, keyCode, event, new CycleActivity.DefaultCallBack() {
                @Override
                public Object callBack() {
                    return BaseActivity.super.onKeyDown(keyCode, event);
                }
            });
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (ctLoginActivity != null) {
            ctLoginActivity.onNewIntent(this, intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ctLoginActivity != null) {
            ctLoginActivity.onPause(this);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (ctLoginActivity != null) {
            ctLoginActivity.onRestart(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ctLoginActivity != null) {
            ctLoginActivity.onResume(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ctLoginActivity != null) {
            ctLoginActivity.onStart(this, getIntent());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (ctLoginActivity != null) {
            ctLoginActivity.onStop(this);
        }
    }
}
