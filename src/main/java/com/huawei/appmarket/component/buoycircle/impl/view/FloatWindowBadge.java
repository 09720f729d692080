/*
 * A red circle that attaches to a target view's parent and sizes itself from dp values in a
 * FloatLayoutParams. setTargetView places it. Later changes to the params or gravity apply at once
 * if it is attached, and otherwise wait for the next setTargetView. It starts hidden until its
 * visibility is changed.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.dialog.FloatLayoutParams;

/**
 * The red dot on the buoy icon: placed in the target view's parent at a corner (gravity) with the
 * given size and margins.
 */
public class FloatWindowBadge extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FloatLayoutParams params = new FloatLayoutParams();
    private int gravity = Gravity.TOP | Gravity.END;

    public FloatWindowBadge(Context context) {
        super(context);
        paint.setColor(Color.RED);
        setVisibility(GONE);
    }

    /**
     * Only stores the values; unlike setBadgeLayoutParams, it does not update a badge already
     * placed.
     */
    public void initLayoutParams(FloatLayoutParams params) {
        this.params = params;
    }

    public void setTargetView(View target) {
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A view can have only one parent, so it leaves the old one before being added again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, buildLayoutParams());
    }

    public void setBadgeLayoutParams(FloatLayoutParams params) {
        this.params = params;
        applyLayout();
    }

    public void setBadgeGravity(int gravity) {
        this.gravity = gravity;
        applyLayout();
    }

    private void applyLayout() {
        if (getParent() != null) {
            setLayoutParams(buildLayoutParams());
        }
    }

    /**
     * Multiplies each dp value by density and truncates; for example, width 9 at density 1.5 gives
     * 13 px.
     */
    private FrameLayout.LayoutParams buildLayoutParams() {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) (params.getWidth() * density), (int) (params.getHeight() * density), gravity);
        lp.setMargins((int) (params.getLeftMargin() * density), (int) (params.getTopMargin() * density),
                (int) (params.getRightMargin() * density), (int) (params.getBottomMargin() * density));
        return lp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so the dot stays round and inside the view; for
        // example, 24 by 20 px gives radius 10 at (12, 10).
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
