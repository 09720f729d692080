package com.ali.auth.third.core.trace;

import android.content.Context;
import android.util.Log;

import com.ali.auth.third.core.config.ConfigManager;
import com.ali.auth.third.core.context.KernelContext;
import com.ali.auth.third.core.message.Message;

import app.core.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SDKLogger {
   public static String getTimestamp() {
      Date date = new Date(System.currentTimeMillis());
      SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
      return dateFormat.format(date);
   }

   public static void d(String tag, String msg) {
      try {
         if(KernelContext.mLoggerProxy != null) {
            KernelContext.mLoggerProxy.d(StringDecoder.decode("") + tag, msg);
         } else if(isDebugEnabled()) {
            Log.d(StringDecoder.decode("") + tag, msg + buildLogHeader());
         }
      } catch (Throwable ignored) {
         ;
      }

   }

   public static void d(String tag, String msg, Throwable tr) {
      try {
         if(KernelContext.mLoggerProxy != null) {
            KernelContext.mLoggerProxy.d(StringDecoder.decode("") + tag, msg, tr);
         } else if(isDebugEnabled()) {
            Log.d(StringDecoder.decode("") + tag, msg + buildLogHeader(), tr);
         }
      } catch (Throwable ignored) {
         ;
      }

   }

   public static void e(String tag, String msg) {
      try {
         if(KernelContext.mLoggerProxy != null) {
            KernelContext.mLoggerProxy.e(StringDecoder.decode("") + tag, msg);
         } else if(isDebugEnabled()) {
            Log.e(StringDecoder.decode("") + tag, msg + buildLogHeader());
         }
      } catch (Throwable ignored) {
         ;
      }

   }

   public static void e(String tag, String msg, Throwable tr) {
      try {
         if(KernelContext.mLoggerProxy != null) {
            KernelContext.mLoggerProxy.e(StringDecoder.decode("") + tag, msg, tr);
         } else if(isDebugEnabled()) {
            Log.e(StringDecoder.decode("") + tag, msg + buildLogHeader(), tr);
         }
      } catch (Throwable ignored) {
         ;
      }

   }

   public static void i(String tag, String msg) {
      try {
         if(KernelContext.mLoggerProxy != null) {
            KernelContext.mLoggerProxy.i(StringDecoder.decode("") + tag, msg);
         } else if(isDebugEnabled()) {
            Log.i(StringDecoder.decode("") + tag, msg + buildLogHeader());
         }
      } catch (Throwable ignored) {
         ;
      }

   }

   public static boolean isApkDebugable(Context context) {
      boolean debuggable = false;

      boolean result;
      try {
         // ApplicationInfo.FLAG_DEBUGGABLE
         if(0 != (context.getApplicationInfo().flags & 2)) {
            debuggable = true;
         }

         result = debuggable;
      } catch (Exception ignored) {
         return false;
      }

      return result;
   }

   public static boolean isDebugEnabled() {
      return ConfigManager.DEBUG?true:isApkDebugable(KernelContext.getApplicationContext());
   }

   public static void log(String tag, Message message) {
      log(tag, message, (Throwable)null);
   }

   public static void log(String tag, Message message, Throwable throwable) {
      if(isDebugEnabled()) {
         StringBuilder msg = new StringBuilder();
         msg.append(StringDecoder.decode(""));
         msg.append(StringDecoder.decode(""));
         msg.append(message.code);
         msg.append("\n");
         msg.append(StringDecoder.decode(""));
         msg.append(message.message);
         msg.append("\n");
         msg.append(StringDecoder.decode(""));
         msg.append(message.action);
         msg.append("\n");
         if(throwable != null) {
            msg.append(StringDecoder.decode(""));
            msg.append(Log.getStackTraceString(throwable));
            msg.append("\n");
         }

         msg.append(StringDecoder.decode(""));
         String type = message.type;
         if(StringDecoder.decode("").equals(type)) {
            d(tag, msg.toString());
         } else if(StringDecoder.decode("").equals(type)) {
            e(tag, msg.toString());
         } else if(StringDecoder.decode("").equals(type)) {
            w(tag, msg.toString());
         } else {
            i(tag, msg.toString());
         }
      }

   }

   public static void w(String tag, String msg) {
      try {
         if(KernelContext.mLoggerProxy != null) {
            KernelContext.mLoggerProxy.w(StringDecoder.decode("") + tag, msg);
         } else if(isDebugEnabled()) {
            Log.w(StringDecoder.decode("") + tag, msg + buildLogHeader());
         }
      } catch (Throwable ignored) {
         ;
      }

   }

   public static String buildLogHeader() {
      StringBuilder result = new StringBuilder();
      result.append("\n");
      result.append(StringDecoder.decode(""));
      result.append(getTimestamp());
      return result.toString();
   }
}
