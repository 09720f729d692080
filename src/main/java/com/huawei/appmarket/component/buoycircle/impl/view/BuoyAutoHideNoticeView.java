/*
 * A full-width text strip whose background darkens while the buoy is over it; the strip view is
 * exposed so callers can style and place it.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The strip shown at the top of the screen while the buoy is dragged: dropping the buoy on it
 * hides the buoy. Its background shows when the buoy is over it.
 */
public class BuoyAutoHideNoticeView extends FrameLayout {
    private final TextView noticeView;

    public BuoyAutoHideNoticeView(Context context) {
        super(context);
        noticeView = new TextView(context);
        noticeView.setGravity(Gravity.CENTER);
        noticeView.setTextColor(Color.WHITE);
        // 56 dp in pixels, for example 112 px at density 2; the cast drops any fraction.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        addView(noticeView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public View getNoticeView() {
        return noticeView;
    }

    /** Shows the strip's dark background while the buoy is over it. */
    public void setShowBackground(boolean show) {
        // Both colours are black. The alpha byte is 0xCC over the buoy and 0x66 otherwise, so the
        // strip is never fully clear.
        noticeView.setBackgroundColor(show ? 0xCC000000 : 0x66000000);
    }
}
