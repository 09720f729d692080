/*
 * show builds the text view and adds it straight to the WindowManager as an overlay window, sized
 * and placed by the DisplayEntry, and remove takes it off again. show sets the view and
 * window-manager fields that isShowing and remove share. Each show replaces those fields, so
 * remove detaches only the latest view.
 */
package cn.jpush.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.display.BaseInApp;
import cn.jpush.android.display.DisplayEntry;
import cn.jpush.android.entry.DeviceInfoProvider;

/**
 * An in-app message on screen: a text view with the message's title and text in a window of the
 * entry's size; a tap closes it through the callback.
 */
public class InAppView {

    public interface Callback {
        void onDismiss(Context context, View source);
    }

    private final DisplayEntry data;
    private final DeviceInfoProvider entry;
    private Callback callback;
    private TextView view;
    private WindowManager windowManager;

    public InAppView(DisplayEntry data, DeviceInfoProvider entry) {
        this.data = data;
        this.entry = entry;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DeviceInfoProvider getEntry() {
        return entry;
    }

    public View getView() {
        return view;
    }

    public boolean show(final Context context) {
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            view = new TextView(context);
            String title = entry.getTitle();
            String text = entry.getContent();
            // Without a title only the body shows; otherwise the title and body sit on two lines.
            view.setText(TextUtils.isEmpty(title) ? text : title + "\n" + text);
            view.setBackgroundColor(Color.WHITE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read when the view is tapped, so a callback set after show
                    // still takes effect.
                    if (callback != null) {
                        callback.onDismiss(context, v);
                    }
                }
            });
            // Android 8 and later require the application-overlay type for such windows. The
            // not-focusable flag leaves key and text input with whatever window is behind.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(data.width, data.height,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = data.gravity;
            windowManager.addView(view, params);
            // Recorded only after addView has succeeded.
            BaseInApp.lastShowTime = System.currentTimeMillis();
            return true;
        } catch (Throwable e) {
            // Any failure, such as the system refusing the window, leaves no view behind, so
            // isShowing stays false.
            view = null;
            return false;
        }
    }

    public boolean isShowing() {
        return view != null && view.getParent() != null;
    }

    public void remove() {
        if (view != null && windowManager != null) {
            try {
                windowManager.removeView(view);
            } catch (Throwable ignored) {
            }
        }
        // The view is cleared even when removal fails, so a second remove does nothing.
        view = null;
    }
}
