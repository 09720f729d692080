package com.bytedance.sdk.openadsdk.jsbridge.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.JsCore;
import com.bytedance.sdk.openadsdk.jsbridge.base.DurationSource;
import com.bytedance.sdk.openadsdk.jsbridge.base.HandlerContext;
import com.bytedance.sdk.openadsdk.jsbridge.base.SyncHandler;
import com.bytedance.sdk.openadsdk.preload.geckox.log.Logger;

import java.lang.ref.WeakReference;

import app.core.StringDecoder;

import org.json.JSONObject;

public class CoreInfoHandler extends SyncHandler<JSONObject, JSONObject> {
  public WeakReference<JsCore> coreRef;

  public CoreInfoHandler(final JsCore core) {
    this.coreRef = new WeakReference<>(core);
  }

  public JSONObject queryInfo() {
    JSONObject result = new JSONObject();

    try {

      if (coreRef == null) {
        return result;
      }
      JsCore core = coreRef.get();
      if (null == core) {
        return result;
      }
      result = core.getCoreInfo();
      Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + result.toString());
    } catch (Throwable e) {
    }

    return result;
  }

  public static void register(DurationSource durationSource, final JsCore core) {
    durationSource.registerHandler(StringDecoder.decode(""), new CoreInfoHandler(core));
  }

  @Nullable
  @Override
  public JSONObject handle(@NonNull JSONObject data, @NonNull HandlerContext ctx) throws Exception {
    return queryInfo();
  }

}
