/*
 * Runs one slide for a notice over a captured image. animate sets the bitmap as the background
 * view's background, slides the notice down from one bitmap height above, and calls the callback
 * when the slide ends. The constructor is private, so the class is used only through its static
 * method.
 */
package com.huawei.hms.support.api.game.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides the notice in over the captured strip of the screen: the strip becomes the background and
 * the notice drops in from above; the callback runs when the slide ends.
 */
public final class BitmapAnimator {
    private static final long DURATION_MS = 300;

    /** Told when the notice has slid in over the captured strip. */
    public interface CaptureCallback {
        void onCapture(Activity activity, View topNoticeView);
    }

    private BitmapAnimator() {
    }

    public static void animate(Bitmap bitmap, View backgroundView, final Activity activity,
                               final View topNoticeView, final CaptureCallback callback) {
        backgroundView.setBackground(new BitmapDrawable(backgroundView.getResources(), bitmap));
        // Moves only on Y, from minus the bitmap's height to 0; for example, a 120 px strip starts
        // 120 px above its place.
        TranslateAnimation slide = new TranslateAnimation(0, 0, -bitmap.getHeight(), 0);
        slide.setDuration(DURATION_MS);
        slide.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // A null callback is allowed, and the slide still runs.
                if (callback != null) {
                    callback.onCapture(activity, topNoticeView);
                }
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }
        });
        topNoticeView.startAnimation(slide);
    }
}
