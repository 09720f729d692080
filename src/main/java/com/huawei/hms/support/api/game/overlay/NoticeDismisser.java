/*
 * A single shared instance that, 3 s after start, hides the notice view and calls FloatWindow's
 * dismiss.
 */
package com.huawei.hms.support.api.game.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Takes the overlay notice down after it has been shown for a while. */
public final class NoticeDismisser {
    private static final long SHOW_MS = 3000;
    private static final NoticeDismisser INSTANCE = new NoticeDismisser();
    /**
     * Bound to the main looper, so the task runs on the main thread wherever start is called from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NoticeDismisser getInstance() {
        return INSTANCE;
    }

    public void start(final Context context, final View topNoticeView) {
        // Each call posts its own task and none is removed, so two starts mean two hides and two
        // dismiss calls.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (topNoticeView != null) {
                    topNoticeView.setVisibility(View.GONE);
                }
                FloatWindow.getInstance().dismiss(context);
            }
        }, SHOW_MS);
    }
}
