// Stand-in for China Unicom's one-tap login SDK (com.unicom.xiaowo.login, not served): the log sink the
// app hands to UniAuthHelper.init.
package com.unicom.xiaowo.login;

public interface TraceLogger {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg, Throwable e);

    void error(String tag, String msg, Throwable t);
}
