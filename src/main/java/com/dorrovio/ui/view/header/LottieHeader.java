package com.dorrovio.ui.view.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dorrovio.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import app.core.StringDecoder;
import app.util.DisplayUtils;
import app.util.ResourceUtils;

public class LottieHeader extends FrameLayout implements RefreshHeader {
    public final LottieAnimationView animationView;
    public       boolean             animating = false;

    public LottieHeader(@NonNull Context context) {
        super(context);
        setBackgroundColor(ResourceUtils.getColor(R.color.window_bg));
        animationView = new LottieAnimationView(context);
        LayoutParams layoutParams = new LayoutParams(DisplayUtils.dp2px(context, 30), DisplayUtils.dp2px(context, 30));
        int          padding      = DisplayUtils.dp2px(context, 15);
        layoutParams.setMargins(padding, padding, padding, padding);
        layoutParams.gravity = Gravity.CENTER;
        addView(animationView, layoutParams);
        animationView.setBackgroundResource(R.drawable.shape_white_radius20);
        animationView.setAnimation(StringDecoder.decode(""));
        animationView.setPadding(10, 10, 10, 10);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean b, float percent, int i1, int i2, int i3) {
        animationView.setProgress(percent);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int i, int i1) {
        animating = false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public void setPrimaryColors(int... ints) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int i, int i1) {

    }

    @Override
    public void onHorizontalDrag(float v, int i, int i1) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState refreshState, @NonNull RefreshState refreshState1) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int i, int i1) {
        if (animating) {
            animationView.resumeAnimation();
        } else {
            animationView.playAnimation();
            animating = true;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean b) {
        animationView.pauseAnimation();
        return 0;
    }
}
