// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

/**
 * Runs before a route's activity is started. Call chain.proceed(request) to continue (now or later,
 * from any thread); call chain.callback().onError(e) to stop with an error; or do neither (for
 * example after navigating somewhere else) to drop the navigation. A thrown exception fails it.
 * Implementations need a public no-argument constructor and are registered with
 * Component.registerInterceptor.
 */
public interface RouterInterceptor {

    void intercept(Chain chain) throws Exception;

    interface Chain {
        RouterRequest request();

        /** Continues with the next interceptor, or starts the target when none is left. */
        void proceed(RouterRequest request);

        /** Ends the navigation early. */
        Callback callback();
    }

    interface Callback {
        /** Ends the navigation as done without starting the target. */
        void onSuccess(RouterResult result);

        void onError(Throwable error);
    }
}
