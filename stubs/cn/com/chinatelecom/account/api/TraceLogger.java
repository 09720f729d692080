// Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account, not served): the log
// sink the app hands to CtAuth.init.
package cn.com.chinatelecom.account.api;

public interface TraceLogger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg, Throwable e);
}
