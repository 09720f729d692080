package app.ui.dialog;

import android.content.Context;
import android.widget.FrameLayout;

import app.core.StringDecoder;
import app.util.DisplayUtils;

/**
 * A class to hold the layout parameters for a view.
 */
public class FloatLayoutParams {
    public int width;
    public int height;
    public int rightMargin;
    public int leftMargin;
    public int topMargin;
    public int bottomMargin;

    /**
     * Updates the dimensions and margins of the layout parameters.
     *
     * @param width The new width.
     * @param height The new height.
     * @param rightMargin The new right margin.
     * @param leftMargin The new left margin.
     * @param topMargin The new top margin.
     * @param bottomMargin The new bottom margin.
     */
    public void update(int width, int height, int rightMargin, int leftMargin, int topMargin, int bottomMargin) {
        this.width = width;
        this.height = height;
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    /**
     * Gets the height of the view.
     *
     * @return The height of the view.
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * Gets the left margin of the view.
     *
     * @return The left margin of the view.
     */
    public int getLeftMargin() {
        return this.leftMargin;
    }

    /**
     * Gets the right margin of the view.
     *
     * @return The right margin of the view.
     */
    public int getRightMargin() {
        return this.rightMargin;
    }

    /**
     * Gets the top margin of the view.
     *
     * @return The top margin of the view.
     */
    public int getTopMargin() {
        return this.topMargin;
    }

    /**
     * Gets the width of the view.
     *
     * @return The width of the view.
     */
    public int getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.width + StringDecoder.decode("") + this.height + StringDecoder.decode("") + this.rightMargin + StringDecoder.decode("") + this.leftMargin + StringDecoder.decode("") + this.topMargin + StringDecoder.decode("") + this.bottomMargin;
    }

    /**
     * Sets the height of the view.
     *
     * @param height The new height of the view.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Sets the left margin of the view.
     *
     * @param leftMargin The new left margin of the view.
     */
    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * Sets the right margin of the view.
     *
     * @param rightMargin The new right margin of the view.
     */
    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * Sets the top margin of the view.
     *
     * @param topMargin The new top margin of the view.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }


    /**
     * Sets the width of the view.
     *
     * @param width The new width of the view.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Gets the bottom margin of the view.
     *
     * @return The bottom margin of the view.
     */
    public int getBottomMargin() {
        return this.bottomMargin;
    }

    /**
     * Sets the bottom margin of the view.
     *
     * @param bottomMargin The new bottom margin of the view.
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }


    /**
     * Converts the layout parameters to a FrameLayout.LayoutParams object.
     *
     * @param context The context.
     * @return The FrameLayout.LayoutParams object.
     */
    public FrameLayout.LayoutParams toLayoutParams(Context context) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(context, (float) getWidth()), DisplayUtils.dpToPx(context, (float) getHeight()), 53);
        layoutParams.rightMargin = DisplayUtils.dpToPx(context, (float) getRightMargin());
        layoutParams.leftMargin = DisplayUtils.dpToPx(context, (float) getLeftMargin());
        layoutParams.topMargin = DisplayUtils.dpToPx(context, (float) getTopMargin());
        layoutParams.bottomMargin = DisplayUtils.dpToPx(context, (float) getBottomMargin());
        return layoutParams;
    }
}
