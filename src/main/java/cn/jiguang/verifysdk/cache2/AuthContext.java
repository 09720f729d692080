/*
 * Tracks one request through the verify engine from construction to delivery. Construction starts
 * a ResultHolder timer. The operator helpers fill the token, text, phone and other fields, then
 * postResult or sendDelayed queues the result code on the engine's handler, with the code as
 * message what and this context as obj. setStage stamps the holder's end time. finish() raises the
 * cancelled and finished flags that the helpers check. deliver passes the final code and the text
 * or message to the LoginListener. clear and prepareRetry reset parts of the state so the same
 * context can carry a second answer.
 */
package cn.jiguang.verifysdk.cache2;

import android.content.Context;
import android.os.Handler;

import cn.jiguang.verifysdk.authpage.LoginListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One request going through the verify engine: the operator helpers fill its answer (token or
 * text, phone, extra, session key) and post its code to the engine's handler, which finishes it
 * once and hands the code and the token to its LoginListener. A late answer after the request
 * has finished (timeout, cancel) is dropped by the helpers through {@link #cancelled}.
 */
public class AuthContext {

    public enum Type {VERIFY, LOGIN, PRE_LOGIN}

    /** The answers the operator helpers collect; reached as {@link #result} and {@link #resultSet}. */
    public static class Results {
        public String phone;
        public String status;
        public final List<AuthResult> results = new ArrayList<>();
        /**
         * Another name for results, the same list object, so adding through either name is seen
         * through both.
         */
        public final List<AuthResult> items = results;

        public void reset() {
            phone = null;
            status = null;
            results.clear();
        }
    }

    /** Picks the network candidates of the config in turn; mode 1 moves to the next after a failure. */
    public class Selector {
        public int mode = 1;
        public final List<String> removed = new ArrayList<>();

        /**
         * Scans secondaryItems in order and returns the first whose name is not removed and
         * matches name, where a null name matches any item. For example, with items A and B and A
         * removed, pickOne(null, false) returns B.
         */
        public VerifyConfig.CandidateItem pickOne(String name, boolean isFallback) {
            // Without a config there are no candidates, even for a fallback.
            if (config == null) {
                return null;
            }
            for (VerifyConfig.CandidateItem item : config.networkGroup.secondaryItems) {
                if (!removed.contains(item.name) && (name == null || name.equals(item.name))) {
                    return item;
                }
            }
            // The fallback ignores the removed list, so with every item removed and isFallback
            // true the first item is handed out again.
            return isFallback && !config.networkGroup.secondaryItems.isEmpty() ? config.networkGroup.secondaryItems.get(0) : null;
        }

        /**
         * Names are appended without de-duplication, and nothing in this class removes them again.
         */
        public void removeToken(String name) {
            removed.add(name);
        }
    }

    public class Session {
        public final Selector selector = new Selector();
    }

    public final Context androidContext;
    public final Context reportContext;
    public final Handler handler;
    public final Type type;
    public final int reportType;
    public final long startTime;
    public final long timeout;

    public VerifyConfig config;
    public ResultHolder resultHolder;
    public final Results result = new Results();
    /**
     * The same Results object as result, so a reset through either clears both.
     */
    public final Results resultSet = result;
    public final Session session = new Session();
    public LoginListener loginListener;

    public String token;
    public String operator;
    public String message;
    public String text;
    public String extra;
    public String keyText;
    public String sessionKey;
    public String appId;
    public String data;
    public long expireTime;
    public int stage;

    public volatile boolean cancelled;
    public volatile boolean finished;
    public boolean retried;

    public AuthContext(Context context, Handler handler, Type type, long startTime, long timeout) {
        // Holds the application context, which outlives any activity passed in; a null context
        // leaves both context fields null.
        this.androidContext = context == null ? null : context.getApplicationContext();
        this.reportContext = this.androidContext;
        this.handler = handler;
        this.type = type;
        // The ordinal is the report type: VERIFY gives 0, LOGIN 1 and PRE_LOGIN 2.
        this.reportType = type.ordinal();
        this.startTime = startTime;
        this.timeout = timeout;
        // The holder's begin time is taken here, so ResultHolder.canRetry measures the timeout
        // from the context's construction.
        this.resultHolder = new ResultHolder(reportContext, reportType, startTime, timeout);
        this.resultHolder.start();
    }

    public void setLoginListener(LoginListener listener) {
        this.loginListener = listener;
    }

    /** Posts the request's code to the engine's handler, which finishes the request. */
    public void postResult(int code) {
        // The code becomes the message's what and this context its obj, which lets notifyCancel
        // remove a pending message for this request alone; the handler must not be null.
        handler.sendMessage(handler.obtainMessage(code, this));
    }

    public void finish(int code) {
        postResult(code);
    }

    public void notifyState(int code) {
        postResult(code);
    }

    /** The code is posted after delay unless the request has finished or been cancelled by then. */
    public void sendDelayed(int code, long delay) {
        // Queues the same message as postResult after delay milliseconds. The pending message is
        // only removed through notifyCancel, and only when the code is 2005.
        handler.sendMessageDelayed(handler.obtainMessage(code, this), delay);
    }

    /** The operator has answered: the stage is kept for the report. */
    public void setStage(int stage) {
        this.stage = stage;
        // Records the end time for the report; a later call moves it forward again.
        if (resultHolder != null) {
            resultHolder.end();
        }
    }

    public void report(int stage) {
        setStage(stage);
    }

    public void notifyProgress(int stage) {
        setStage(stage);
    }

    /** The page took over the request: the pending timeout code is removed. */
    public void notifyCancel(int reason) {
        // Removes only queued messages with what 2005 whose obj is this context, so other
        // requests' timeouts stay queued.
        handler.removeMessages(2005, this);
    }

    /** Ends the request: later answers are dropped. */
    public void finish() {
        // Both flags are volatile, so helper threads polling cancelled see the change without
        // locking.
        finished = true;
        cancelled = true;
    }

    /** The request starts again as its one retry. */
    public void prepareRetry() {
        retried = true;
        // Clears phone, status and the collected answers, but keeps token, text and the other
        // top-level fields.
        result.reset();
    }

    /** A new answer follows on the same request (the login after the page's pre-login). */
    public void clear() {
        // Leaves token, operator, phone and session key in place, so values from the pre-login
        // remain for the following login.
        text = null;
        extra = null;
        keyText = null;
        message = null;
        finished = false;
        cancelled = false;
    }

    /** Hands the final code to the listener: the token (text for a login, message for a verify). */
    public void deliver(int code) {
        if (loginListener != null) {
            // The text is preferred when present, so text "abc" with message "err" delivers "abc";
            // with text null the message goes out, and no listener means nothing is delivered.
            loginListener.onResult(code, text != null ? text : message, operator);
        }
    }
}
