package app.buoy.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.huawei.appmarket.component.buoycircle.impl.view.BuoyAutoHideNoticeView;

import app.prefs.ConfigStore;
import app.buoy.log.Logger;
import app.buoy.position.BuoyPositionHelper;
import app.core.StringDecoder;
import app.util.DisplayUtils;

/**
 * Manages the buoy's auto-hide notice view in its own window.
 */
public class BuoyNoticeWindow {

    public static final String TAG = StringDecoder.decode("");
    public static final String NO_NETWORK_STATE = StringDecoder.decode("");

    public static BuoyNoticeWindow INSTANCE = new BuoyNoticeWindow();

    public BuoyAutoHideNoticeView noticeView;
    public WindowManager.LayoutParams layoutParams;

    public static BuoyNoticeWindow getInstance() {
        return INSTANCE;
    }

    private WindowManager.LayoutParams createLayoutParams() {
        Context context = noticeView.getContext();
        if (StringDecoder.decode("").equals(context.getPackageName()) || !(context instanceof Activity)) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
        }
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.setTitle(StringDecoder.decode(""));
        // Apply position if enabled
        if (BuoyPositionHelper.getInstance().isEnabled(context)) {
            if (BuoyManager.getInstance().isBuoyEnabled()) {
                BuoyPositionHelper.getInstance().applyPosition(layoutParams);
            }
        }
        return layoutParams;
    }

    /**
     * Update the notice window's vertical offset and layout.
     */
    private void updateLayout() {
        if(noticeView !=null){
            Context context = noticeView.getContext();
            if (BuoyPositionHelper.getInstance().shouldAdjust(context)) {
                if (context instanceof Activity) {
                    if (BuoyPositionHelper.getInstance().needsPositionOffset((Activity) context)
                            && !DisplayUtils.hasStatusBar(context)) {
                        layoutParams.y = BuoyPositionHelper.getInstance().getYOffset(context);
                    }
                } else if (BuoyManager.getInstance().isBuoyEnabled()) {
                    layoutParams.y = BuoyPositionHelper.getInstance().getYOffset(context);
                }
            } else {
                layoutParams.y = 0;
            }
            WindowManager windowManager = getWindowManager(context);
            windowManager.updateViewLayout(noticeView, layoutParams);
        }
    }

    /**
     * Add notice view to window.
     */
    public void addToWindow(Context context) {
        if (context == null) {
            Logger.error(TAG, StringDecoder.decode(""));
            return;
        }

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            Logger.error(TAG, StringDecoder.decode(""));
            return;
        }

        try {
            noticeView = new BuoyAutoHideNoticeView(context);
            WindowManager.LayoutParams params = createLayoutParams();

            noticeView.setVisibility(View.GONE);

            WindowManager windowManager = getWindowManager(context);
            windowManager.addView(noticeView, params);

            Logger.verbose(TAG, StringDecoder.decode(""));
        } catch (Exception e) {
            Logger.error(TAG, StringDecoder.decode(""));
            if (noticeView != null) {
                noticeView.setVisibility(View.GONE);
            }
            removeFromWindow(context);
        }
    }

    /**
     * Show notice view.
     */
    public void showNotice() {
        if (noticeView != null) {
            updateLayout();
            noticeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Remove notice view from window.
     */
    public void removeFromWindow(Context context) {
        if (context == null) {
            Logger.error(TAG, StringDecoder.decode(""));
            return;
        }

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            Logger.error(TAG, StringDecoder.decode(""));
            noticeView = null;
            return;
        }

        if (noticeView != null) {
            try {
                WindowManager windowManager = getWindowManager(context);
                windowManager.removeView(noticeView);
            } catch (Exception e) {
                Logger.error(TAG, StringDecoder.decode(""));
            } finally {
                noticeView = null;
            }
        }
    }

    /**
     * Returns whether the stored state differs from {@link #NO_NETWORK_STATE}.
     */
    public boolean isNetworkAvailable(Context context) {
        return !NO_NETWORK_STATE.equals(ConfigStore.getInstance().getSessionId(context));
    }

    /**
     * Set a custom notice view.
     */
    public void setNoticeView(BuoyAutoHideNoticeView noticeView) {
        if (noticeView != null) {
            if (this.noticeView != null && this.noticeView != noticeView) {
                removeFromWindow(this.noticeView.getContext());
            }
            this.noticeView = noticeView;
            this.layoutParams = createLayoutParams();
            if (noticeView.getParent() == null) {
                getWindowManager(noticeView.getContext()).addView(noticeView, layoutParams);
            }
            updateLayout();
        }
    }

    private WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(StringDecoder.decode(""));
    }

    /**
     * Hide notice view.
     */
    public void hideNotice() {
        if (noticeView != null) {
            noticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Check if touch point is within notice view bounds.
     *
     * @param x touch x position
     * @param y touch y position
     * @return true if touch is inside notice view
     */
    public boolean isTouchInNotice(float x, float y) {
        if (noticeView != null) {
            int[] location = new int[2];
            Context context = noticeView.getContext();
            if (context instanceof Activity && (DisplayUtils.hasStatusBar(context) ||
                    !BuoyPositionHelper.getInstance().needsPositionOffset((Activity) context))) {
                noticeView.getNoticeView().getLocationInWindow(location);
            } else {
                noticeView.getNoticeView().getLocationOnScreen(location);
            }

            int left = location[0];
            int top = location[1];
            int right = left + noticeView.getNoticeView().getWidth();
            int bottom = top + noticeView.getNoticeView().getHeight();

            return x >= left && x <= right && y <= bottom;
        }
        return false;
    }

    /**
     * Set whether the notice view shows its background.
     *
     * @param show true to show background
     */
    public void setBackgroundVisible(boolean show) {
        if (noticeView != null) {
            noticeView.setShowBackground(show);
        }
    }
}
