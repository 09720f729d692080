/*
 * Implemented by the app and attached with JVerifyUIConfig.Builder.addCustomView; it receives a
 * context and the tapped view.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/** A tap on a custom view of the auth page. */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
