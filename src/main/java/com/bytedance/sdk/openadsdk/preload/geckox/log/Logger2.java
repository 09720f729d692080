package com.bytedance.sdk.openadsdk.preload.geckox.log;

/**
 * Nothing is logged until enable() is called, and a null delegate drops all output.
 */
public class Logger2 {
   /**
    * Public and mutable; replacing it redirects every call, and null silences logging.
    */
   public static LogSink delegate = new AndroidLogger();
   public static boolean enabled = false;

   public static void enable() {
      enabled = true;
   }

   public static void warn(String tag, String message, Throwable error) {
      if (enabled && delegate != null) {
         delegate.warn(tag, message, error);
      }

   }

   public static void error(String tag, String message, Throwable error) {
      if (enabled && delegate != null) {
         delegate.error(tag, message, error);
      }

   }

   public static void debug(String tag, Object... params) {
      if (enabled && delegate != null) {
         delegate.debug(tag, params);
      }

   }
}
