package com.bytedance.sdk.openadsdk.jsbridge.handler;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.JsCore;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.jsbridge.base.DurationSource;
import com.bytedance.sdk.openadsdk.jsbridge.base.HandlerContext;
import com.bytedance.sdk.openadsdk.jsbridge.base.SyncHandler;

import app.core.StringDecoder;

import org.json.JSONObject;

public class ApiForwardHandler extends SyncHandler<JSONObject, JSONObject> {
  public JsCore core;
  public String name;

  public ApiForwardHandler(String name, JsCore core) {
    this.core = core;
    this.name = name;
  }

  public static void registerAll(DurationSource durationSource, final JsCore core) {
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
    durationSource.registerHandler(StringDecoder.decode(""), new ApiForwardHandler(StringDecoder.decode(""), core));
  }

  @Nullable
  @Override
  public JSONObject handle(@NonNull JSONObject data, @NonNull HandlerContext ctx) throws Exception {
    // Forwards the call to the core under this handler's registered name.
    JsCore.Request innerRequest = new JsCore.Request();
    innerRequest.action = StringDecoder.decode("");
    innerRequest.api = name;
    innerRequest.params = data;

    JSONObject rsp = core.call(innerRequest, 3);
    if (SdkSettings.get().isDebug()) {
      Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rsp.toString());
    }
    return rsp;
  }
}
