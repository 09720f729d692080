/*
 * Writes SDK log output to the Android system log, using the first argument as the tag. Debug
 * messages are built from their parameters by a shared formatter.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.log;

import android.util.Log;

import com.bytedance.sdk.openadsdk.preload.geckox.c.LogFormatterProvider;
import app.core.StringDecoder;

public class AndroidLogger implements LogSink {
   @Override
   public void debug(String log, Object... params) {
      // A null varargs array logs a fixed decoded text instead of calling the formatter.
      if (params == null) {
         Log.d(log, StringDecoder.decode("DwEDAQ=="));
      } else {
         Log.d(log, LogFormatterProvider.instance().formatter().format(params));
      }
   }

   @Override
   public void error(String log, String message, Throwable error) {
      Log.e(log, message, error);
   }

   @Override
   public void warn(String log, String message, Throwable error) {
      Log.w(log, message, error);
   }
}
