/*
 * Destination for log output: debug takes a tag plus parameters to format, while error and warn
 * take a tag, a message and a throwable.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.log;

public interface LogSink {
   void debug(String log, Object... params);

   void error(String log, String message, Throwable error);

   void warn(String log, String message, Throwable error);
}
