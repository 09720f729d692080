/*
 * A singleton that holds the one buoy window and the context it was shown with. showBuoy builds
 * the view and layout params once and adds both the buoy and the notice window. While the view
 * exists, later calls only refresh its visibility. release removes both windows and clears view
 * and params, so the next show rebuilds them. The position is stored as screen fractions: save
 * divides the params by the screen size, and getX and getY multiply back.
 */
package app.buoy.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;
import com.huawei.appmarket.component.buoycircle.impl.GameServiceHost;
import com.huawei.appmarket.component.buoycircle.impl.view.FloatWindowSmallView;

import app.api.DeviceInfoProvider;
import app.buoy.log.Logger;
import app.buoy.position.BuoyPositionHelper;
import app.prefs.FloatSettings;
import app.util.DisplayUtils;
import vendor.buoy.component.circle.sdk.impl.manager.BuoyVisibility;
import vendor.buoy.component.circle.sdk.impl.task.TaskManager;

/**
 * Owns the floating buoy: puts its window on screen for a game, remembers where the user left it
 * (as fractions of the screen, in FloatSettings), hides and releases it, and opens the game-service
 * center when it is tapped.
 */
public final class BuoyManager {
    private static final String TAG = "BuoyManager";
    private static final BuoyManager INSTANCE = new BuoyManager();

    /**
     * Set by showBuoy and kept after release, so destroy, getX and getY can still use it.
     */
    private Context context;
    private AppInfo appInfo;
    /**
     * Non-null from a successful show until release; showBuoy's early return depends on it.
     */
    private FloatWindowSmallView view;
    private WindowManager.LayoutParams params;
    private boolean enabled = true;
    private boolean updatePending;
    private DeviceInfoProvider deviceInfoProvider;

    public static BuoyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Zero when there is no view, so save and getY then skip the top-bar shift.
     */
    private int topBar() {
        return view != null ? view.getTopBarHeight() : 0;
    }

    /** The saved x position in pixels. */
    public int getX() {
        if (context == null) {
            return 0;
        }
        // Example: a saved fraction of 0.25 on a real width of 1080 gives x = 270.
        return (int) (FloatSettings.getInstance(context).getFirstValue() * DisplayUtils.getRealScreenWidth(context));
    }

    /** The saved y position in pixels, below the top bar. */
    public int getY() {
        if (context == null) {
            return 0;
        }
        // The saved fraction includes the top bar, so the bar height is subtracted back out and a
        // negative result clamps to 0. Example: 0.1 × 2000 − 60 = 140.
        int y = (int) (FloatSettings.getInstance(context).getSecondValue() * DisplayUtils.getScreenHeight(context)) - topBar();
        return Math.max(y, 0);
    }

    /** Saves the window's position as fractions of the screen. */
    public void save(Context context) {
        if (context == null || params == null) {
            return;
        }
        FloatSettings settings = FloatSettings.getInstance(context);
        // Uses the same width measure as getX, so a saved position reads back the same. Example: x
        // 270 on a width of 1080 stores 0.25.
        settings.setFirstValue((float) params.x / DisplayUtils.getRealScreenWidth(context));
        // The top-bar height is added before dividing, mirroring its subtraction in getY.
        settings.setSecondValue((float) (params.y + topBar()) / DisplayUtils.getScreenHeight(context));
    }

    public void showBuoy(Context context, AppInfo appInfo, int uiMode) {
        // When disabled, or with a null context, nothing happens and any existing window stays as
        // it is.
        if (!enabled || context == null) {
            return;
        }
        // While a buoy already exists, the context and AppInfo of this call are not applied.
        if (view != null) {
            view.refreshVisibility();
            return;
        }
        this.context = context;
        this.appInfo = appInfo;
        // Tells TaskManager which game is in front; a null AppInfo sets null.
        TaskManager.getInstance().setCurrentPackage(appInfo != null ? appInfo.getPackageName() : null);
        try {
            view = new FloatWindowSmallView(context, appInfo);
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    context instanceof Activity ? WindowManager.LayoutParams.TYPE_APPLICATION
                            : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            // Top-start gravity makes params.x and params.y offsets from the top-left corner,
            // which save, getX and getY rely on.
            params.gravity = Gravity.TOP | Gravity.START;
            BuoyPositionHelper.getInstance().applyPosition(params);
            windowManager(context).addView(view, params);
            view.applyLayoutParams(params);
            BuoyNoticeWindow.getInstance().addToWindow(context);
            view.refreshVisibility();
        } catch (RuntimeException e) {
            Logger.error(TAG, "cannot show the buoy: " + e);
            release(context);
        }
    }

    public void hide() {
        if (view != null) {
            // The window stays attached while invisible; only release removes it.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void release(Context context) {
        // Errors from removeView, such as a view that was never attached, are logged and cleanup
        // goes on.
        if (view != null && context != null) {
            try {
                windowManager(context).removeView(view);
            } catch (RuntimeException e) {
                Logger.error(TAG, "cannot remove the buoy: " + e);
            }
        }
        if (context != null) {
            BuoyNoticeWindow.getInstance().removeFromWindow(context);
        }
        // Cleared even when no context was given, so the next showBuoy rebuilds the window. The
        // stored context is kept.
        view = null;
        params = null;
    }

    public void destroy() {
        // Uses the context from the last showBuoy. If it is null, only the fields are cleared.
        release(context);
    }

    /** Whether an HMS update has to finish before the buoy shows again. */
    public boolean isPending() {
        return updatePending;
    }

    public void setUpdatePending(boolean pending) {
        this.updatePending = pending;
    }

    public boolean isBuoyEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Opens the game-service center for the buoy's game in the given orientation. */
    public void launchWith(Context context, int orientation) {
        // Uses the AppInfo from the last showBuoy, which is null if nothing was shown yet.
        GameServiceHost.open(context, appInfo, orientation);
    }

    /** After the HMS update: the buoy may show again, and the center opens. */
    public void launchUpdate(Activity activity, int orientation) {
        // Cleared before the center opens and before the view refreshes.
        updatePending = false;
        launchWith(activity, orientation);
        if (view != null) {
            view.refreshVisibility();
        }
    }

    public void setDeviceInfoProvider(DeviceInfoProvider provider) {
        this.deviceInfoProvider = provider;
    }

    /** The user's answer to the hide dialog: the buoy stays hidden in the given mode. */
    public void notifyResult(Context context, AppInfo appInfo, int mode) {
        // The hidden mode is stored first, and then the view, if there is one, refreshes.
        BuoyVisibility.getInstance().setHidden(context, appInfo, mode);
        if (view != null) {
            view.refreshVisibility();
        }
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
