package com.ali.auth.third.core.ut;

import android.os.Build;
import android.text.TextUtils;

import com.ali.auth.third.core.context.KernelContext;
import com.ali.auth.third.core.model.RpcRequest;
import com.ali.auth.third.core.service.RpcService;
import com.ali.auth.third.core.service.UserTrackerService;
import com.ali.auth.third.core.service.impl.CredentialManager;
import com.ali.auth.third.core.util.CommonUtils;
import com.ali.auth.third.core.util.JSONUtils;
import com.ali.auth.third.core.util.SystemUtils;

import app.core.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class UserTracer implements UserTrackerService {
   public void init() {
   }

   @Override
   public void send(String page, Map<String, String> args) {
      final JSONObject info = getAppInfo();
      try {
         if (!TextUtils.isEmpty(page)) {
            info.put(StringDecoder.decode(""), page);
         }
         if (args != null) {
            info.put(StringDecoder.decode(""), JSONUtils.toJsonObject(args));
         }
      } catch (Exception e) {
         return;
      }
      try {
         new Thread(new Runnable() {
            @Override
            public void run() {
               RpcRequest request = new RpcRequest();
               request.target = StringDecoder.decode("");
               request.version = StringDecoder.decode("");
               request.addParam(StringDecoder.decode(""), info);
               request.addParam(StringDecoder.decode(""), "" + System.currentTimeMillis());
               KernelContext.getService(RpcService.class).invoke(request, String.class);
            }
         }).start();
      } catch (Exception e) {
      }
   }

   public static JSONObject getAppInfo() {
      JSONObject appInfo = new JSONObject();
      // Each group is filled until its first failure; the remaining fields of that group are skipped.
      try {
         appInfo.put(StringDecoder.decode(""), CommonUtils.getTotalMemory());
         appInfo.put(StringDecoder.decode(""), CommonUtils.getAndroidId());
         appInfo.put(StringDecoder.decode(""), KernelContext.UUID);
      } catch (Exception e) {
      }
      try {
         appInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
         appInfo.put(StringDecoder.decode(""), "" + Build.VERSION.SDK_INT);
      } catch (Exception e) {
      }
      try {
         appInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
         appInfo.put(StringDecoder.decode(""), KernelContext.sdkVersion);
         appInfo.put(StringDecoder.decode(""),
               StringDecoder.decode(KernelContext.isMini ? "" : ""));
      } catch (Exception e) {
      }
      try {
         appInfo.put(StringDecoder.decode(""),
               KernelContext.getApplicationContext().getPackageName() + StringDecoder.decode("")
               + SystemUtils.getApkPublicKeyDigest());
         appInfo.put(StringDecoder.decode(""), KernelContext.getAppKey());
         appInfo.put(StringDecoder.decode(""), CommonUtils.getAppLabel());
         appInfo.put(StringDecoder.decode(""), CommonUtils.getAndroidAppVersion());
      } catch (Exception e) {
      }
      try {
         appInfo.put(StringDecoder.decode(""), CredentialManager.INSTANCE.getInternalSession().user.openId);
      } catch (Exception e) {
      }
      return appInfo;
   }
}
