// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.support;

import android.util.Log;

import com.xiaojinzi.component.impl.NavigationFailException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Installs an RxJava 2 global error handler so errors that can no longer be delivered (for example a
 * navigation failure after the subscriber was disposed) do not crash the app. Router errors are
 * dropped; other errors go to the previously installed handler, or are logged when there was none.
 */
public final class RxErrorIgnoreUtil {

    private static final String TAG = "Component";

    private RxErrorIgnoreUtil() {
    }

    public static synchronized void ignoreError() {
        final Consumer<? super Throwable> previous = RxJavaPlugins.getErrorHandler();
        if (previous instanceof IgnoringHandler) {
            return;
        }
        RxJavaPlugins.setErrorHandler(new IgnoringHandler(previous));
    }

    private static final class IgnoringHandler implements Consumer<Throwable> {
        private final Consumer<? super Throwable> previous;

        IgnoringHandler(Consumer<? super Throwable> previous) {
            this.previous = previous;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            Throwable error = throwable;
            if (error instanceof UndeliverableException && error.getCause() != null) {
                error = error.getCause();
            }
            if (error instanceof NavigationFailException) {
                return;
            }
            if (previous != null) {
                previous.accept(throwable);
            } else {
                Log.w(TAG, "RxJava error ignored", throwable);
            }
        }
    }
}
