// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.support.Action;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs one navigation: route lookup, the route's interceptors in order, the jump, the callbacks. */
final class Navigation {

    private final RouterRequest original;
    private final boolean forResult;
    private final BiCallback<ActivityResult> callback;
    private final List<Action> afterJumpActions;
    private final List<Action> afterEventActions;
    private final AtomicBoolean finished = new AtomicBoolean();
    private RouterCenter.Route route;
    private List<RouterInterceptor> interceptors;

    Navigation(RouterRequest request, boolean forResult, BiCallback<ActivityResult> callback,
               List<Action> afterJumpActions, List<Action> afterEventActions) {
        this.original = request;
        this.forResult = forResult;
        this.callback = callback;
        this.afterJumpActions = afterJumpActions;
        this.afterEventActions = afterEventActions;
    }

    void start() {
        RouterCenter.runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (original.getRawContext() == null) {
                        throw new NavigationFailException("no Context to navigate from: pass one to "
                                + "Router.with(..) or call Component.init first");
                    }
                    route = RouterCenter.findRoute(original.host, original.path);
                    if (route == null) {
                        throw new NavigationFailException("no route for " + original.host + "/" + original.path);
                    }
                    RouterCenter.checkRepeat(original);
                    interceptors = RouterCenter.interceptors(route.interceptorNames);
                    new RealChain(0, original).proceed(original);
                } catch (Throwable e) {
                    fail(e);
                }
            }
        });
    }

    private final class RealChain implements RouterInterceptor.Chain {
        private final int index;
        private final RouterRequest request;
        private final AtomicBoolean proceeded = new AtomicBoolean();

        RealChain(int index, RouterRequest request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public RouterRequest request() {
            return request;
        }

        @Override
        public void proceed(final RouterRequest next) {
            if (proceeded.getAndSet(true)) {
                Log.w(RouterCenter.TAG, "proceed called twice for " + request + "; ignored");
                return;
            }
            final RouterRequest req = next == null ? request : next;
            RouterCenter.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (finished.get()) {
                        return;
                    }
                    try {
                        if (index < interceptors.size()) {
                            interceptors.get(index).intercept(new RealChain(index + 1, req));
                        } else {
                            jump(req);
                        }
                    } catch (Throwable e) {
                        fail(e);
                    }
                }
            });
        }

        @Override
        public RouterInterceptor.Callback callback() {
            return new RouterInterceptor.Callback() {
                @Override
                public void onSuccess(RouterResult result) {
                    if (forResult) {
                        fail(new NavigationFailException("an interceptor ended the navigation before any result"));
                    } else {
                        succeed(result == null ? new RouterResult(original, request) : result, null);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    fail(error == null ? new NavigationFailException("interceptor error") : error);
                }
            };
        }
    }

    private void jump(final RouterRequest req) throws Exception {
        Context ctx = req.getRawContext();
        if (ctx == null) {
            throw new NavigationFailException("the Fragment navigated from is no longer attached");
        }
        Activity activity = req.getRawActivity();
        if (activity != null && activity.isDestroyed()) {
            cancel();
            return;
        }
        Intent intent = new Intent(ctx, route.target);
        intent.putExtras(req.bundle);
        boolean fromFragment = req.fragment != null && req.fragment.isAdded();
        if (forResult) {
            if (!(activity instanceof FragmentActivity)) {
                throw new NavigationFailException("starting for result needs a FragmentActivity or Fragment to start from");
            }
            RouterResultFragment.start((FragmentActivity) activity, intent, req.requestCode,
                    new RouterResultFragment.ResultListener() {
                        @Override
                        public void onResult(ActivityResult result) {
                            succeed(new RouterResult(original, req), result);
                        }
                    });
        } else if (req.requestCode != null) {
            if (fromFragment) {
                req.fragment.startActivityForResult(intent, req.requestCode);
            } else if (activity != null) {
                activity.startActivityForResult(intent, req.requestCode);
            } else {
                throw new NavigationFailException("a request code needs an Activity or Fragment to start from");
            }
        } else if (fromFragment) {
            req.fragment.startActivity(intent);
        } else {
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        }
        runActions(afterJumpActions);
        if (!forResult) {
            succeed(new RouterResult(original, req), null);
        }
    }

    private void succeed(final RouterResult result, final ActivityResult data) {
        RouterCenter.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!finished.compareAndSet(false, true)) {
                    return;
                }
                runActions(afterEventActions);
                if (callback != null) {
                    try {
                        callback.onSuccess(result, data);
                    } catch (Throwable t) {
                        Log.e(RouterCenter.TAG, "callback onSuccess failed", t);
                    }
                }
            }
        });
    }

    private void fail(final Throwable error) {
        RouterCenter.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!finished.compareAndSet(false, true)) {
                    return;
                }
                Log.w(RouterCenter.TAG, "navigation failed: " + original, error);
                runActions(afterEventActions);
                if (callback != null) {
                    try {
                        callback.onError(new RouterErrorResult(original, error));
                    } catch (Throwable t) {
                        Log.e(RouterCenter.TAG, "callback onError failed", t);
                    }
                }
            }
        });
    }

    private void cancel() {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        Log.w(RouterCenter.TAG, "navigation canceled, the Activity is destroyed: " + original);
        runActions(afterEventActions);
        if (callback != null) {
            try {
                callback.onCancel(original);
            } catch (Throwable t) {
                Log.e(RouterCenter.TAG, "callback onCancel failed", t);
            }
        }
    }

    private static void runActions(List<Action> actions) {
        for (Action a : actions) {
            try {
                a.run();
            } catch (Throwable t) {
                Log.e(RouterCenter.TAG, "router action failed", t);
            }
        }
    }
}
