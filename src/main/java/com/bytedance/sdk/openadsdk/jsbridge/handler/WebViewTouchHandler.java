package com.bytedance.sdk.openadsdk.jsbridge.handler;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;
import com.bytedance.sdk.openadsdk.jsbridge.base.DurationSource;
import com.bytedance.sdk.openadsdk.jsbridge.base.HandlerContext;
import com.bytedance.sdk.openadsdk.jsbridge.base.SyncHandler;

import java.lang.ref.WeakReference;

import app.core.StringDecoder;

import org.json.JSONObject;

public class WebViewTouchHandler extends SyncHandler<JSONObject, JSONObject> {
  public WeakReference<SSWebView> webViewRef;

  public WebViewTouchHandler(final SSWebView webView) {
    this.webViewRef = new WeakReference<>(webView);
  }

  public static void register(DurationSource durationSource, final SSWebView webView) {
    durationSource.registerHandler(StringDecoder.decode(""), new WebViewTouchHandler(webView));
  }

  @Nullable
  @Override
  public JSONObject handle(@NonNull JSONObject data, @NonNull HandlerContext ctx) throws Exception {
    JSONObject output = new JSONObject();
    try {
      boolean flag = data.optBoolean(StringDecoder.decode(""), false);
      SSWebView webView = webViewRef.get();
      if (webView != null) {
        webView.setIsPreventTouchEvent(flag);
        output.put(StringDecoder.decode(""), true);
      } else {
        output.put(StringDecoder.decode(""), false);
      }
    } catch (Throwable e) {
      Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
      output.put(StringDecoder.decode(""), false);
    }
    return output;
  }
}
