/*
 * Finds out where the screen's notch is so the buoy can stay clear of it. Every cutout query goes
 * through cutoutRect. That method reports no obstacle unless the context is an Activity on API 28
 * or later whose decor view already has root insets. hasObstacle, isEnabled and shouldAdjust are
 * therefore one and the same test. getYOffset falls back to the status-bar height when there is no
 * cutout.
 */
package app.buoy.position;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.util.DisplayUtils;

import java.util.List;

/**
 * Keeps the buoy and its notice clear of the display cutout (notch) and the status bar: whether the
 * screen has an obstacle, where it is, and the offsets that avoid it.
 */
public final class BuoyPositionHelper {
    private static final BuoyPositionHelper INSTANCE = new BuoyPositionHelper();

    public static BuoyPositionHelper getInstance() {
        return INSTANCE;
    }

    /** The buoy adjusts its position for any named package. */
    public boolean isAllowedPackage(Context context, String packageName) {
        // Any non-null, non-empty name passes.
        return packageName != null && !packageName.isEmpty();
    }

    public boolean hasObstacle(Context context) {
        return cutoutRect(context) != null;
    }

    /** The notch as an obstacle: across x in portrait (top edge), across y in landscape (side edge). */
    public ItemInfo getObstacleInfo(Context context) {
        Rect rect = cutoutRect(context);
        if (rect == null) {
            return null;
        }
        // The orientation is read from the current configuration on each call, so after a rotation
        // the next call returns the other type.
        boolean landscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        return new ItemInfo(rect, landscape ? ItemInfo.TYPE_VERTICAL : ItemInfo.TYPE_HORIZONTAL);
    }

    public boolean isFullScreenContext(Context context) {
        // A non-Activity context, such as the application context, is never treated as full
        // screen.
        return context instanceof Activity && isActivityFullScreen((Activity) context);
    }

    public boolean isActivityFullScreen(Activity activity) {
        // Only the FLAG_FULLSCREEN bit of the window is checked. An activity with no window
        // reports false.
        return activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public int getTopBarOffset(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }

    public boolean isEnabled(Context context) {
        return hasObstacle(context);
    }

    public boolean shouldAdjust(Context context) {
        return hasObstacle(context);
    }

    public boolean needsPositionOffset(Activity activity) {
        return isActivityFullScreen(activity);
    }

    /** Below the notch when there is one, else below the status bar. */
    public int getYOffset(Context context) {
        Rect rect = cutoutRect(context);
        // Example: a cutout rect whose bottom is 80 gives 80. No cutout, or a non-Activity
        // context, gives the status-bar height.
        return rect != null ? rect.bottom : DisplayUtils.getStatusBarHeight(context);
    }

    /** Lets a window lay out into the cutout area, so its own offsets decide where it sits. */
    public void applyPosition(WindowManager.LayoutParams params) {
        // The cutout-mode field exists only from API 28, so earlier versions leave the params
        // untouched.
        if (params != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    private static Rect cutoutRect(Context context) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        Activity activity = (Activity) context;
        if (activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        // getRootWindowInsets is null until the decor view is attached, so a call made too early
        // finds no obstacle.
        WindowInsets insets = decor.getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        if (cutout == null) {
            return null;
        }
        List<Rect> rects = cutout.getBoundingRects();
        // Only the first bounding rect counts, so a display with several cutouts reports just one
        // of them.
        return rects.isEmpty() ? null : rects.get(0);
    }
}
