package com.bytedance.sdk.openadsdk.jsbridge.handler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.CoreContext;
import com.bytedance.sdk.openadsdk.core.model.Ad;
import com.bytedance.sdk.openadsdk.jsbridge.base.DurationSource;
import com.bytedance.sdk.openadsdk.jsbridge.base.HandlerContext;
import com.bytedance.sdk.openadsdk.jsbridge.base.SyncHandler;
import com.bytedance.sdk.openadsdk.utils.BitmapUtils;
import com.bytedance.sdk.openadsdk.utils.BlurUtils;
import com.bytedance.sdk.openadsdk.utils.ConfigUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.log.Logger;

import app.core.StringDecoder;

import org.json.JSONObject;

public class BlurBackgroundHandler extends SyncHandler<JSONObject, JSONObject> {
  private int parseType(String typeStr) {
    if (TextUtils.isEmpty(typeStr)) {
      return 0;
    }
    if (StringDecoder.decode("").equals(typeStr)) {
      return 2;
    }
    if (StringDecoder.decode("").equals(typeStr)) {
      return 3;
    }
    return 0;
  }

  private Ad loadConfig () {
    String cached = ConfigUtils.cachedConfig();
    if (!TextUtils.isEmpty(cached)) {
      try {
        return AdParser.parse(new JSONObject(cached));
      } catch (Throwable e) {
        Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
      }
    }
    return null;
  }

  public static void register(DurationSource durationSource) {
    durationSource.registerHandler(StringDecoder.decode(""), new BlurBackgroundHandler());
  }

  @Nullable
  @Override
  public JSONObject handle(@NonNull JSONObject data, @NonNull HandlerContext ctx) throws Exception {
    return applyBlur(data);
  }

  private JSONObject applyBlur(JSONObject data) {
    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
    JSONObject output = new JSONObject();
    if (data == null) {
      putResult(output, 1, StringDecoder.decode(""));
      return output;
    }
    try {
      String srcUrl = data.optString(StringDecoder.decode(""));
      String typeStr = data.optString(StringDecoder.decode(""));

      Bitmap bitmap = BitmapUtils.decode(srcUrl);
      if (bitmap == null) {
        putResult(output, 1, StringDecoder.decode(""));
        return output;
      }

      Ad cachedAd = loadConfig();
      if (cachedAd == null) {
        putResult(output, 1, StringDecoder.decode(""));
        return output;
      }

      int type = parseType(typeStr);
      int w = bitmap.getWidth() / 6;
      int h = bitmap.getHeight() / 6;

      bitmap = BitmapUtils.scale(bitmap, w, h);

      BlurUtils.blur(CoreContext.get(), cachedAd, StringDecoder.decode(""), StringDecoder.decode(""), bitmap, true, type);
    } catch (Throwable e) {}

    return output;
  }

  private void putResult(JSONObject output, int errorNo, String msg) {
    if (output == null) {
      return;
    }
    try {
      output.put(StringDecoder.decode(""), errorNo);
      output.put(StringDecoder.decode(""), msg);
    } catch (Exception e) {
      Logger.d(StringDecoder.decode(""), msg);
    }
  }
}
