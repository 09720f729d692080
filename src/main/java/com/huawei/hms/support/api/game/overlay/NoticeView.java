/*
 * Builds the overlay notice as a FrameLayout with two full-size children: a plain background view
 * added first and a centered white-text label added second, so the label draws on top of it.
 * Callers fill or size both through the getters; the constructor only takes the notice text.
 */
package com.huawei.hms.support.api.game.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The overlay's notice: a background layer (the captured screen strip) under the notice text. */
public class NoticeView extends FrameLayout {
    private final View backgroundView;
    private final TextView topNoticeView;

    public NoticeView(Context context, String notice) {
        super(context);
        backgroundView = new View(context);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topNoticeView = new TextView(context);
        topNoticeView.setText(notice);
        topNoticeView.setGravity(Gravity.CENTER);
        topNoticeView.setTextColor(Color.WHITE);
        // The int is ARGB: alpha 0xCC (204 of 255) over black, so whatever the background view
        // shows stays dimly visible through the label.
        topNoticeView.setBackgroundColor(0xCC000000);
        addView(topNoticeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getTopNoticeView() {
        return topNoticeView;
    }

    public View getBackgroundView() {
        return backgroundView;
    }
}
