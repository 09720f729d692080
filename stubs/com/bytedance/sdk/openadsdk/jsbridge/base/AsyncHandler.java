// Stand-in for the Pangle ad SDK's asynchronous JS-bridge method (SDK core, not served): a new
// handler per call (made by its factory), answering later through send() or reportError().
package com.bytedance.sdk.openadsdk.jsbridge.base;

public abstract class AsyncHandler<P, R> {

    /** Makes one handler for each call of the method. */
    public interface HandlerFactory {
        AsyncHandler create();
    }

    /** Receives the handler's answer. */
    public interface Answer {
        void onResult(Object result);

        void onError();
    }

    private Answer answer;

    void attach(Answer answer) {
        this.answer = answer;
    }

    public abstract void handle(P data, HandlerContext ctx) throws Exception;

    public abstract void release();

    protected void send(R result) {
        if (answer != null) {
            answer.onResult(result);
        }
    }

    protected void reportError() {
        if (answer != null) {
            answer.onError();
        }
    }
}
