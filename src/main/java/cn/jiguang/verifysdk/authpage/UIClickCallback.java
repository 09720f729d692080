/*
 * Called with the context and the view when a custom auth-page view is clicked.
 */
package cn.jiguang.verifysdk.authpage;

import android.content.Context;
import android.view.View;

/** A click on a custom view of the auth page. */
public interface UIClickCallback {

    void onClicked(Context context, View view);
}
