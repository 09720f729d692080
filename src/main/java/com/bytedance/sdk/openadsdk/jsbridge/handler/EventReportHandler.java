package com.bytedance.sdk.openadsdk.jsbridge.handler;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.JsCore;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.jsbridge.base.AsyncHandler;
import com.bytedance.sdk.openadsdk.jsbridge.base.DurationSource;
import com.bytedance.sdk.openadsdk.jsbridge.base.HandlerContext;

import java.lang.ref.WeakReference;

import app.core.StringDecoder;

import org.json.JSONObject;

public class EventReportHandler extends AsyncHandler<JSONObject, JSONObject> {
  public WeakReference<JsCore> coreRef;

  public EventReportHandler(final JsCore core) {
    this.coreRef = new WeakReference<>(core);
  }

  public static void register(DurationSource durationSource, final JsCore core) {
    durationSource.registerHandler(StringDecoder.decode(""), new HandlerFactory() {
      @Override
      public AsyncHandler create() {
        return new EventReportHandler(core);
      }
    });
  }

  @Override
  public void handle(@NonNull JSONObject data, @NonNull HandlerContext ctx) throws Exception {
    if (SdkSettings.get().isDebug()) {
      Log.d(StringDecoder.decode(""), StringDecoder.decode("") + (data != null ? data.toString() : "") + "");
    }
    JsCore core = coreRef.get();
    if (core == null) {
      Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
      reportError();
      return;
    }
    core.reportEvent(data);
  }

  @Override
  public void release() {

  }
}
