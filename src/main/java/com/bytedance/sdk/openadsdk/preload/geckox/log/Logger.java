/*
 * A static logging front. warn, error and debug reach the delegate only while enabled is true and
 * a delegate is set, and the short aliases below go through the same methods. Nothing here sets
 * enabled back to false, but since the field is public, other code can.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.log;

/**
 * Nothing is logged until enable() is called, and a null delegate drops all output.
 */
public class Logger {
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
         // The varargs pass through as one array, and d hands over its message as the only
         // element.
         delegate.debug(tag, params);
      }

   }

   /** Debug line of one message, under the name the ad SDK's other files call. */
   public static void d(String tag, String message) {
      debug(tag, message);
   }

   /** Error line without a cause. */
   public static void e(String tag, String message) {
      // The delegate receives a null cause and must accept it.
      error(tag, message, null);
   }

   /** Error line with a cause, under the name the ad SDK's other files call. */
   public static void e(String tag, String message, Throwable error) {
      error(tag, message, error);
   }

   /** Debug line without a tag. */
   public static void log(String message) {
      // Every untagged line shares the tag "TTAD".
      debug("TTAD", message);
   }
}
