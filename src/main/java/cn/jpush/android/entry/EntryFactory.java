/*
 * Turns a DeviceInfoProvider's requested size and gravity into a DisplayEntry window spec. Popups
 * take a fraction of one screen side, banners span the full width at the top, and full-screen
 * entries fill the window. Portrait popups are sized against the shorter screen side and overlay
 * popups against the longer one, whatever way the device is held.
 */
package cn.jpush.android.entry;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;

import cn.jpush.android.display.DisplayEntry;

/**
 * Works out an in-app entry's window for each style (1 popup, 2 banner, 3 full screen) and
 * orientation (1 portrait, 2 landscape: the "overlay" forms), keyed by style and orientation.
 */
public class EntryFactory {

    public static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * An out-of-range style or orientation yields null. Style 2 with orientation 1 gives "2_1".
     */
    public static String makeKey(int style, int orientation) {
        if (style < 1 || style > 3 || orientation < 1 || orientation > 2) {
            return null;
        }
        return style + "_" + orientation;
    }

    public DisplayEntry buildPopup(Context context, DisplayMetrics dm, DeviceInfoProvider entry) {
        // On a 1080x1920 screen with no width set, the popup is 1080 * 0.8 = 864 pixels wide.
        return popup(Math.min(dm.widthPixels, dm.heightPixels), entry);
    }

    public DisplayEntry buildPopupOverlay(Context context, DisplayMetrics dm, DeviceInfoProvider entry) {
        // On the same 1080x1920 screen, the popup is 1920 * 0.8 = 1536 pixels wide.
        return popup(Math.max(dm.widthPixels, dm.heightPixels), entry);
    }

    public DisplayEntry buildBanner(Context context, DisplayMetrics dm, DeviceInfoProvider entry) {
        return banner(entry);
    }

    public DisplayEntry buildBannerOverlay(Context context, DisplayMetrics dm, DeviceInfoProvider entry) {
        return banner(entry);
    }

    public DisplayEntry buildFullScreen(Context context, DisplayMetrics dm, DeviceInfoProvider entry) {
        return new DisplayEntry(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    public DisplayEntry buildFullScreenOverlay(Context context, DisplayMetrics dm, DeviceInfoProvider entry) {
        return buildFullScreen(context, dm, entry);
    }

    // width: a fraction of the screen's width (0..1), else 80 %
    private static DisplayEntry popup(int screenWidth, DeviceInfoProvider entry) {
        // A width of 0.5 on a 1080-pixel side gives 540. A width of 0, a negative width or 1.5
        // falls back to 0.8, and the int cast truncates toward zero.
        float fraction = entry.getWidth() > 0 && entry.getWidth() <= 1 ? entry.getWidth() : 0.8f;
        // Height is in pixels, and 0 or less lets the view wrap its content.
        int height = entry.getHeight() > 0 ? entry.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Gravity 0 means unset, so the popup is centred.
        int gravity = entry.getGravity() != 0 ? entry.getGravity() : Gravity.CENTER;
        return new DisplayEntry((int) (screenWidth * fraction), height, gravity);
    }

    private static DisplayEntry banner(DeviceInfoProvider entry) {
        int height = entry.getHeight() > 0 ? entry.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Banners ignore the entry's width and gravity: they are always full width and pinned to
        // the top.
        return new DisplayEntry(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP);
    }
}
