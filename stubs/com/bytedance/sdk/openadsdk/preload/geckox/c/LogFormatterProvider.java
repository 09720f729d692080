// Stand-in for the Pangle gecko preloader's log formatter (SDK core, not served): the parameters
// joined with spaces.
package com.bytedance.sdk.openadsdk.preload.geckox.c;

public class LogFormatterProvider {
    private static final LogFormatterProvider INSTANCE = new LogFormatterProvider();

    /** Turns log parameters into one line. */
    public interface Formatter {
        String format(Object... params);
    }

    public static LogFormatterProvider instance() {
        return INSTANCE;
    }

    public Formatter formatter() {
        return params -> {
            StringBuilder sb = new StringBuilder();
            for (Object p : params) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(p);
            }
            return sb.toString();
        };
    }
}
