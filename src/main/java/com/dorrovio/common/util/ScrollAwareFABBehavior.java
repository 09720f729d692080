/*
 * CoordinatorLayout behaviour that slides the attached view down out of sight while content
 * scrolls down, and back up while it scrolls up. onStartNestedScroll accepts only vertical
 * scrolls. onNestedPreScroll adds each dy to scrollOffset and calls hide or show once a threshold
 * is passed. hide and show each animate translationY over 200 ms, and the cancel handler of each
 * one starts the other; the hiding flag stops a second hide from starting while one is still
 * running. onNestedScroll also attaches a single listener, once, to an app bar or a recycler found
 * by id, and that listener hides the view near the top.
 */
package com.dorrovio.common.util;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.dorrovio.common.R;
import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;

public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior<View> {
    public static final Interpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * Signed sum of dy since the last change of direction: positive while scrolling down, negative
     * while scrolling up.
     */
    public int scrollOffset = 0;
    /**
     * Set by the first onNestedScroll that finds either target view. One flag covers both the
     * app-bar listener and the recycler listener, so at most one of them is ever added per
     * behaviour instance.
     */
    public boolean listenerAttached = false;
    /**
     * True from the start of a hide animation until it ends or is cancelled; any hide call made in
     * between returns at once.
     */
    private boolean hiding = false;

    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull View fabview, @NotNull View directTargetChild, @NotNull View target, int nestedScrollAxes) {
        // Returning false for horizontal scrolls means CoordinatorLayout does not deliver the
        // later nested-scroll callbacks for them.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull View fabview, @NotNull View target, int dx, int dy, @NotNull int[] consumed) {
        // A reversal (down after up, or up after down) restarts the count from zero. If a slide is
        // running, cancelling it triggers its cancel handler, which starts the opposite slide.
        if (dy > 0 && scrollOffset < 0 || dy < 0 && scrollOffset > 0) {
            fabview.animate().cancel();
            scrollOffset = 0;
        }

        scrollOffset += dy;

        int visibility = fabview.getVisibility();

        // Example: with a 150 px tall view, four dy values of 40 give offsets of 40, 80, 120 and
        // 160; since 160 > 150, a visible view is hidden. A following dy of -10 is a reversal, so
        // the offset becomes 0 and then -10, and because -10 < 0 an invisible or gone view is
        // shown.
        if (scrollOffset > fabview.getHeight() && visibility == View.VISIBLE) {
            hide(fabview);
        } else if (scrollOffset < 0 && (visibility == View.INVISIBLE || visibility ==View.GONE)) {
            show(fabview);
        }

    }

    /**
     * Slides the view back to translationY 0. The view is made VISIBLE as the animation starts, so
     * it can be seen while it moves in.
     */
    private void show(final View view) {
        ViewPropertyAnimator animator = view.animate()
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(200);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show turns into a hide. This is how reversing downward during a show
                // ends with the view hidden.
                hide(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

    private void hide(final View view) {
        // Stops a hide that is already running from being restarted; show has no such guard.
        if (hiding) {
            return;
        }
        hiding = true;
        // The distance is the view's height read at the moment hide is called.
        ViewPropertyAnimator animator = view.animate()
                .translationY(view.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE rather than GONE keeps the view's layout, and it still matches the
                // show branch in onNestedPreScroll.
                hiding = false;
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // The flag is cleared before show is called, so a later hide is not blocked.
                hiding = false;
                show(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View fabview, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, fabview, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Looked up on every call; findViewById searches the coordinator's descendants.
        final AppBarLayout appBarLayout = coordinatorLayout.findViewById(R.id.mAppBarLayout);
        if(appBarLayout != null ) {
            // This branch returns early whether or not a listener was just added, so the recycler
            // lookup below runs only in layouts that lack this app bar.
            if (!listenerAttached) {
                ScrollAwareFABBehavior.this.listenerAttached = true;
                appBarLayout.addOnOffsetChangedListener((bar, verticalOffset) -> {
                    // verticalOffset is 0 when the bar is fully expanded and becomes negative as
                    // it collapses, so this hides the view while the bar is within 100 px of full
                    // expansion.
                    if (Math.abs(verticalOffset) < 100 && fabview.getVisibility() == View.VISIBLE) {
                        ScrollAwareFABBehavior.this.hide(fabview);
                    }
                });
            }
            return;
        }
        final RecyclerView recyclerView = coordinatorLayout.findViewById(R.id.recycler);
        if(recyclerView != null) {
            if (!listenerAttached) {

                ScrollAwareFABBehavior.this.listenerAttached = true;
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        // android层面判空
                        if ((manager instanceof LinearLayoutManager)) {
                            // 第一个可见项位于列表顶部时隐藏按钮
                            int pos = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                            // findFirstVisibleItemPosition returns -1 (NO_POSITION) when no item
                            // is shown, so pos <= 0 also hides the view for an empty list. The
                            // check runs on every scroll event, in either direction.
                            if (pos <= 0 && fabview.getVisibility() == View.VISIBLE) {
                                hide(fabview);
                            }

                        }


                    }
                });
            }
        }
    }

}
