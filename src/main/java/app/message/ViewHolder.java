/*
 * Pairs a view with the click listener for that view. Both are fixed when the object is built and
 * are returned as given; neither is checked for null.
 */
package app.message;

import android.view.View;

/**
 * A custom view that the quick-login page config adds to the authorisation page, with the listener
 * its clicks go to.
 */
public class ViewHolder {

    private final View view;
    private final View.OnClickListener clickListener;

    public ViewHolder(View view, View.OnClickListener clickListener) {
        this.view = view;
        this.clickListener = clickListener;
    }

    public View getView() {
        return view;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
