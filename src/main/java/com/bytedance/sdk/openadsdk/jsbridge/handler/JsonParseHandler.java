package com.bytedance.sdk.openadsdk.jsbridge.handler;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.codec.JsonCodec;
import com.bytedance.sdk.openadsdk.jsbridge.base.DurationSource;
import com.bytedance.sdk.openadsdk.jsbridge.base.HandlerContext;
import com.bytedance.sdk.openadsdk.jsbridge.base.SyncHandler;
import com.bytedance.sdk.openadsdk.preload.geckox.log.Logger;

import app.core.StringDecoder;

import org.json.JSONObject;

public class JsonParseHandler extends SyncHandler<JSONObject, JSONObject> {
  public static void register(DurationSource durationSource) {
    durationSource.registerHandler(StringDecoder.decode(""), new JsonParseHandler());
  }

  @Nullable
  @Override
  public JSONObject handle(@NonNull JSONObject data, @NonNull HandlerContext ctx) throws Exception {
    return parse(data);
  }


  public static JSONObject parse(JSONObject data) {
    JSONObject result = new JSONObject();

    if (data == null) {
      putResult(result, 1, StringDecoder.decode(""), 1, 1);
      return result;
    }
    try {
      String body = data.optString(StringDecoder.decode(""));
      if (TextUtils.isEmpty(body)) {
        putResult(result, 1, StringDecoder.decode(""), 1, 1);
        return result;
      }
      Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + body);
      JSONObject parsed = JsonCodec.Parser.parse(body);
      Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + parsed.toString());
      return parsed;
    } catch (Throwable e) {
      return result;
    }
  }

  public static void putResult(JSONObject output, int errorNo, String msg, int buildIn, int withBody) {
    if (output == null) {
      return;
    }
    try {
      output.put(StringDecoder.decode(""), errorNo);
      output.put(StringDecoder.decode(""), msg);
      output.put(StringDecoder.decode(""), buildIn);
      output.put(StringDecoder.decode(""), withBody);
    } catch (Exception e) {
      Logger.d(StringDecoder.decode(""), msg);
    }
  }
}
