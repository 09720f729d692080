/*
 * An immutable pair of a notch's bounds and its orientation code, built by
 * BuoyPositionHelper.getObstacleInfo. The Rect is stored as passed and returned as is, so changing
 * it changes this item.
 */
package app.buoy.position;

import android.graphics.Rect;

/** An obstacle on the screen edge (a notch): its bounds and whether it lies across x (1) or y (2). */
public class ItemInfo {
    public static final int TYPE_HORIZONTAL = 1;
    public static final int TYPE_VERTICAL = 2;

    private final Rect rect;
    private final int type;

    public ItemInfo(Rect rect, int type) {
        this.rect = rect;
        this.type = type;
    }

    public Rect getRect() {
        return rect;
    }

    public int getType() {
        return type;
    }
}
