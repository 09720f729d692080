/*
 * Tracks the one InAppView it last showed: showView records it, dismissView clears it, and
 * matchesKey and canDismiss ask about it.
 */
package cn.jpush.android.display;

import android.content.Context;

import cn.jpush.android.view.InAppView;

/** The in-app display controller: shows an in-app view, tells whether it shows, and takes it down. */
public class KeplerInfo {

    private InAppView shown;

    /**
     * Returns 1298 for a null view or context, 1211 when the view was not showing and show failed,
     * else 0; a view already showing is recorded without calling show again.
     */
    public int showView(Context context, InAppView view, boolean alert) {
        if (view == null || context == null) {
            return 1298;
        }
        if (!view.isShowing() && !view.show(context)) {
            return 1211;
        }
        shown = view;
        return 0;
    }

    public boolean isShowing(InAppView view) {
        return view != null && view.isShowing();
    }

    public void dismissView(Context context, InAppView view) {
        if (view != null) {
            view.remove();
        }
        // Only the recorded view clears the record; removing another view leaves it in place.
        if (view == shown) {
            shown = null;
        }
    }

    public boolean matchesKey(String key) {
        return shown != null && shown.getEntry() != null && key != null && key.equals(shown.getEntry().getMsgKey());
    }

    public boolean canDismiss() {
        return shown != null && shown.isShowing();
    }
}
