package com.bytedance.sdk.openadsdk.jsbridge.handler;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.JsCore;
import com.bytedance.sdk.openadsdk.jsbridge.base.AsyncHandler;
import com.bytedance.sdk.openadsdk.jsbridge.base.DurationSource;
import com.bytedance.sdk.openadsdk.jsbridge.base.HandlerContext;

import java.lang.ref.WeakReference;

import app.core.StringDecoder;

import org.json.JSONObject;

public class ClosePageHandler extends AsyncHandler<JSONObject, JSONObject> {
  public WeakReference<JsCore> coreRef;

  public ClosePageHandler(final JsCore core) {
    this.coreRef = new WeakReference<>(core);
  }

  public static void register(DurationSource durationSource, final JsCore core) {
    durationSource.registerHandler(StringDecoder.decode(""), new HandlerFactory() {
      @Override
      public AsyncHandler create() {
        return new ClosePageHandler(core);
      }
    });
  }

  @Override
  public void handle(@NonNull JSONObject data, @NonNull HandlerContext ctx) throws Exception {
    if (coreRef == null || coreRef.get() == null) {
      return;
    }
    JsCore core = coreRef.get();
    if (core == null) {
      this.reportError();
      return;
    }
    core.close();
  }

  @Override
  public void release() {

  }
}
