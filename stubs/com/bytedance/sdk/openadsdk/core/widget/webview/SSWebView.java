// Stand-in for the Pangle ad SDK's landing-page WebView (SDK core, not served): a WebView that can
// be told to let touches through to the views below it.
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public class SSWebView extends WebView {
    private boolean preventTouchEvent;

    public SSWebView(Context context) {
        super(context);
    }

    public void setIsPreventTouchEvent(boolean prevent) {
        this.preventTouchEvent = prevent;
    }

    public boolean isPreventTouchEvent() {
        return preventTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !preventTouchEvent && super.onTouchEvent(event);
    }
}
