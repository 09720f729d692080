package cn.jiguang.verifysdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.jiguang.verifysdk.ResultListener2;
import cn.jiguang.verifysdk.core.BaseVerifier;
import cn.jiguang.verifysdk.authpage.AuthPageConfig;
import cn.jiguang.verifysdk.authpage.LoginListener;
import cn.jiguang.verifysdk.authpage.ResultCallback;
import cn.jiguang.verifysdk.authpage.UIClickCallback;
import cn.jiguang.verifysdk.auth2.AuthApi;
import cn.jiguang.verifysdk.auth2.AuthController;
import cn.jiguang.verifysdk.auth2.AuthRegistry;
import cn.jiguang.verifysdk.auth2.CtAuthHelper;
import cn.jiguang.verifysdk.auth2.LifecycleMonitor;
import cn.jiguang.verifysdk.auth2.MultiOperatorAuthHelper;
import cn.jiguang.verifysdk.auth2.UiUtils;
import cn.jiguang.verifysdk.cache2.CandidateCallback;
import cn.jiguang.verifysdk.cache2.ClickItem;
import cn.jiguang.verifysdk.telecom.VerifyEngine;
import cn.jiguang.verifysdk.util.Logger;

import app.core.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 登录授权页的界面逻辑，接收Activity的生命周期回调
 */
public class VerifyLoginActivity extends CycleActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ResultListener2 {
    public Activity activity;
    public AuthApi callback;
    public UiUtils controller;

    public boolean agreeChecked;
    public int orientation;
    public UiUtils.LoginType loginType;
    public String source = null;           //来源
    public boolean finishOnDone;
    public AtomicInteger retryCount = new AtomicInteger(0);
    public AtomicBoolean pending = new AtomicBoolean(false); //保证退出时的清理只执行一次
    public boolean cancelable = true;     //为false时退出不使用转场动画，默认true
    public int state = 0;                 //0-空闲 1-加载 2-成功 3-失败

    @Override
    public void onResult(boolean status, ResultCallback<String> result) {
        finishWith(status, result);
    }

    /**
     * 通知取消并关闭页面
     */
    private void finishWith(boolean status, ResultCallback<String> result) {
        if (callback != null) {
            callback.onError(6002);
        }
        activity.finish();
        release(status, result);
    }

    /**
     * 退出时释放资源，只执行一次
     */
    private void release(boolean status, ResultCallback<String> callback1) {
        if (pending.getAndSet(false)) {
            if (!status) {
                this.activity.overridePendingTransition(0, 0);
            }
            controller.detach(this.activity);
            controller.clear();

            if (callback != null) {
                callback.release();
                callback.preload();
            }

            AuthPageConfig config = controller.getPageConfig();
            long startTime = config == null ? 0 : config.getStartTimeMillis();
            BaseVerifier.getInstance().setTimeout(startTime);

            AuthController.notifyError(1, StringDecoder.decode(""));
            AuthController.reset(true);
            LifecycleMonitor.active.set(false);
            BaseVerifier.getInstance().running.set(false);

            if (callback1 != null) {
                callback1.onResult(0, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onBackPressed(Activity activity, DefaultCallBack callBack) {
        finishWith(cancelable, null);
    }

    /**
     * 切花横竖屏重新初始化
     */
    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig, DefaultCallBack callBack) {
        callBack.callBack();

        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            initFlow(agreeChecked);
            applyState();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        agreeChecked = b;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == 1001) {
            finishWith(cancelable, null);
        } else if (i == 1007) {
            if (!agreeChecked) {
                controller.startLogin(activity.getApplicationContext());
            } else {
                if (canRetry()) {
                    controller.showLoading();
                    setState(1);
                    AuthController.notifyError(8, StringDecoder.decode(""));
                    try {
                        if (loginType == UiUtils.LoginType.PRIMARY) {
                            MultiOperatorAuthHelper.getInstance(activity).registerListener(new LoginListener() {
                                @Override
                                public void onResult(int result, String content, String method) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result != 6000) {
                                                controller.showFailure();
                                                controller.setRetryEnabled(retryCount.get() < 3);
                                                setState(3);
                                                return;
                                            }
                                            controller.showSuccess();
                                            controller.setRetryEnabled(retryCount.get() < 3);
                                            setState(2);
                                            if (finishOnDone) {
                                                activity.finish();
                                            }
                                        }
                                    });
                                }
                            });
                        } else if (loginType == UiUtils.LoginType.SECONDARY) {
                            CtAuthHelper helper = CtAuthHelper.getInstance(activity.getApplicationContext());
                            if (helper != null) {
                                helper.registerListener(new LoginListener() {
                                    @Override
                                    public void onResult(int result, String content, String method) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                controller.setRetryEnabled(retryCount.get() < 3);
                                                controller.showSuccess();
                                                setState(2);
                                                if (finishOnDone) {
                                                    activity.finish();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    } catch (Throwable t) {
                        Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + t);
                        controller.showFailure();
                        setState(3);
                    }
                }
            }
        }
    }

    private void initFlow(boolean agreeChecked) {
        Intent intent = activity.getIntent();
        try {
            loginType = UiUtils.LoginType.PRIMARY;
            String stringExtra;
            if (intent != null) {
                stringExtra = intent.getStringExtra(StringDecoder.decode(""));
                source = intent.getStringExtra(StringDecoder.decode(""));
                finishOnDone = intent.getBooleanExtra(StringDecoder.decode(""), true);
                if (StringDecoder.decode("").equals(source)) {
                    loginType = UiUtils.LoginType.PRIMARY;
                } else if (StringDecoder.decode("").equals(source)) {
                    loginType = UiUtils.LoginType.SECONDARY;
                }
            } else {
                Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                activity.finish();
                stringExtra = "";
            }

            // 检查对应登录方式的辅助类是否可用
            if (loginType == UiUtils.LoginType.PRIMARY) {
                MultiOperatorAuthHelper helper = null;
                if ((helper = MultiOperatorAuthHelper.getInstance(activity)) == null) {
                    Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                    activity.finish();
                }
                if (!helper.hasSim()) {
                    Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                    activity.finish();
                }
            } else if (loginType == UiUtils.LoginType.SECONDARY) {
                CtAuthHelper helper = null;
                if ((helper = CtAuthHelper.getInstance(activity.getApplicationContext())) == null) {
                    Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                    activity.finish();
                }
                if (!helper.hasSim()) {
                    Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                    activity.finish();
                }
            }

            callback = AuthRegistry.getProvider(activity.getApplicationContext(), source);
            controller = new UiUtils(loginType, stringExtra, agreeChecked, orientation, retryCount.get() >= 3, this, this);
            cancelable = controller.getPageConfig() == null ? true : controller.getPageConfig().getNeedCloseAnim();

            controller.setCandidateCallback(new CandidateCallback() {
                @Override
                public void accept(ClickItem item) {
                    UIClickCallback clickCallback = item.callback;
                    boolean shouldFinish = item.hideOnClick;

                    if (clickCallback != null) {
                        clickCallback.onClicked(activity, item.view);
                    }
                    if (shouldFinish) {
                        finishWith(cancelable, null);
                    }
                }
            });

            if (!controller.canStart(activity) && callback != null) {
                callback.onError(6003);
                activity.finish();
            } else if (callback != null) {
                callback.setListener(this);
                callback.cancel();
            }
            boolean needStartAnim = controller.getPageConfig() == null ? true : controller.getPageConfig().getNeedStartAnim();
            if (!needStartAnim) {
                activity.overridePendingTransition(0, 0);
            }
        } catch (Throwable t) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""), t);
            activity.finish();
        }

    }

    private synchronized void applyState() {
        if (1 == state) {
            controller.showLoading();
        } else if (3 == state) {
            controller.showFailure();
        } else if (2 == state) {
            controller.showSuccess();
            controller.setRetryEnabled(retryCount.get() < 3);
        }
    }

    private synchronized void setState(int state) {
        this.state = state;
    }

    // 记录一次登录尝试，最多允许3次
    private boolean canRetry() {
        return retryCount.addAndGet(1) <= 3 ? true : false;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.orientation = activity.getResources().getConfiguration().orientation;
        this.agreeChecked = VerifyEngine.getInstance().getCallbackById(orientation).getCheckboxChecked();
        this.pending.set(true);
        initFlow(agreeChecked);
    }

    @Override
    public void onPause(Activity activity) {
        if (activity.isFinishing()) {
            release(cancelable, null);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        controller.attach(activity);
    }
}
