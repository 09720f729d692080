package com.huawei.hms.support.api.game.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.huawei.hms.device.DeviceBuild;
import com.huawei.hms.support.api.game.util.DisplayHelper;
import app.util.DisplayUtils;
import com.huawei.hms.support.api.game.util.StatusBarHelper;
import com.huawei.hms.support.log.HMSLog;

import app.core.StringDecoder;

public class FloatWindow {
    public static FloatWindow INSTANCE = new FloatWindow();
    public boolean overlayPermitted = true;
    public NoticeView noticeView;
    public boolean portrait;

    public static boolean isOverlayPermitted(FloatWindow window) {
        return window.overlayPermitted;
    }

    /**
     * get FloatWindow instance.
     *
     * @return FloatWindow
     */
    public static FloatWindow getInstance() {
        return INSTANCE;
    }

    /**
     * show notice window.
     *
     * @param activity activity
     * @param noticeStr notice content
     */
    public void show(Activity activity, String noticeStr) {
        if (TextUtils.isEmpty(noticeStr)) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (activity == null) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (noticeView != null) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        View topNoticeView = null;
        Bitmap bitmap = null;
        try {
            Context appContext = activity.getApplicationContext();
            WindowManager.LayoutParams lp = createLayoutParams(appContext);
            if (!overlayPermitted) {
                if (activity.isFinishing()) {
                    HMSLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
            }
            noticeView = new NoticeView(appContext, noticeStr);
            StatusBarHelper.updateFullscreenState(activity);
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            lp.x = 0;
            lp.y = StatusBarHelper.getStatusBarHeight(appContext);
            if (lp.y == 0 && shouldOffsetForNotch(appContext)) {
                lp.y += DisplayHelper.getInstance().getNotchHeight(activity);
            }
            int screenWidth = DisplayUtils.getScreenWidth(appContext);
            if (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                portrait = true;
                lp.width = screenWidth;
            } else {
                portrait = false;
                lp.width = (int) (screenWidth * 0.75f);
            }
            lp.height = DisplayUtils.dpToPx(appContext, 60);
            lp.setTitle(StringDecoder.decode(""));
            WindowManager windowManager = (WindowManager) (overlayPermitted ? appContext : activity)
                    .getSystemService(StringDecoder.decode(""));
            windowManager.addView(noticeView, lp);
            HMSLog.i(StringDecoder.decode(""), StringDecoder.decode(""));
            topNoticeView = noticeView.getTopNoticeView();
            View backgroundView = noticeView.getBackgroundView();
            if (Build.VERSION.SDK_INT >= 16) {
                bitmap = captureScreen(activity);
            }
            animateIn(bitmap, topNoticeView, appContext, backgroundView, activity);
        } catch (Exception e) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            if (topNoticeView != null) {
                topNoticeView.setVisibility(View.GONE);
            }
            dismiss(activity);
        }
    }

    private void animateIn(Bitmap bitmap, View topNoticeView, Context appContext, View backgroundView, Activity activity) {
        if (bitmap != null) {
            BitmapAnimator.CaptureCallback animeIn = new ShowCallback(this, appContext);
            BitmapAnimator.animate(bitmap, backgroundView, activity, topNoticeView, animeIn);
        } else {
            Context context = overlayPermitted ? appContext : activity;
            NoticeDismisser.getInstance().start(context, topNoticeView);
        }
    }

    public static class NoopCallback implements BitmapAnimator.CaptureCallback {

        @Override
        public void onCapture(Activity activity, View topNoticeView) {
        }
    }



    private boolean shouldOffsetForNotch(Context appContext) {
        Resources resources = appContext.getResources();
        int currentOrientation = resources.getConfiguration().orientation;
        if (DeviceBuild.Version.sdkInt < 17 || currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }

        if (DisplayHelper.getInstance().hasNotchMetaData(appContext)) {
            return true;
        }
        HMSLog.i(StringDecoder.decode(""), StringDecoder.decode(""));
        return false;
    }

    private WindowManager.LayoutParams createLayoutParams(Context appContext) {
        WindowManager.LayoutParams layoutParams;
        if (Build.VERSION.SDK_INT >= 25) {
            boolean overlayPermitted = Settings.canDrawOverlays(appContext);
            if (overlayPermitted) {
                layoutParams = new WindowManager.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Build.VERSION.SDK_INT >= 26 ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE,
                        LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL
                                | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSPARENT);
                this.overlayPermitted = true;
                return layoutParams;
            } else {
                layoutParams = new WindowManager.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION,
                        LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT);
                this.overlayPermitted = false;
                return layoutParams;
            }
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_TOAST,
                    LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSPARENT);
            this.overlayPermitted = true;
            return layoutParams;
        }
    }

    /**
     * dismiss notice window
     *
     * @param appContext app context
     */
    public void dismiss(Context appContext) {
        if (appContext == null || noticeView == null) {
            return;
        }
        try {
            WindowManager wm = (WindowManager) appContext.getSystemService(StringDecoder.decode(""));
            wm.removeView(noticeView);
        } catch (Exception e) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            noticeView = null;
        }
    }

    private Bitmap captureScreen(Activity activity) {
        Bitmap bitmap = null;
        try {
            View decorView = activity.getWindow().getDecorView();
            decorView.buildDrawingCache();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int statusBarHeight = rect.top;
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (activity.getActionBar() != null) {
                statusBarHeight += activity.getActionBar().getHeight();
            }
            int width = display.getWidth();
            decorView.setDrawingCacheEnabled(true);
            Bitmap drawingCache = decorView.getDrawingCache();
            if (portrait) {
                bitmap = Bitmap.createBitmap(
                        drawingCache, 0, statusBarHeight, width, DisplayUtils.dpToPx(activity, 60));
            } else {
                bitmap = Bitmap.createBitmap(drawingCache,
                        (int) (0.125f * width), statusBarHeight, (int) (0.75f * width), DisplayUtils.dpToPx(activity, 60));
            }
            decorView.destroyDrawingCache();
        } catch (Exception e) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return bitmap;
    }

}
