package com.huawei.hms.support.api.game.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ShowCallback extends FloatWindow.NoopCallback {
    public final Context context;
    public final FloatWindow owner;

    public ShowCallback(FloatWindow owner, Context appContext) {
        this.owner = owner;
        this.context = appContext;
    }

    @Override
    public void onCapture(Activity activity, View topNoticeView) {
        NoticeDismisser.getInstance().start(FloatWindow.isOverlayPermitted(owner) ? context : activity, topNoticeView);
    }
}
