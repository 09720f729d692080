// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.support.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and runs one navigation to host/path. Failures (no route, missing interceptor, no context,
 * an interceptor error) are logged and reported to the callback, never thrown to the caller.
 */
public class Navigator extends BundleBuilder<Navigator> {

    private final Context context;
    private final Fragment fragment;
    private String host;
    private String path;
    private Integer requestCode;
    private final List<Action> afterJumpActions = new ArrayList<>();
    private final List<Action> afterEventActions = new ArrayList<>();

    Navigator(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public Navigator host(String host) {
        this.host = host;
        return this;
    }

    public Navigator path(String path) {
        this.path = path;
        return this;
    }

    /** Starts the target for result with this request code. */
    public Navigator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Starts the target for result with a random free request code. */
    public Navigator requestCodeRandom() {
        this.requestCode = RouterCenter.randomRequestCode();
        return this;
    }

    /** Runs right after the target activity was started. */
    public Navigator afterJumpAction(Action action) {
        if (action != null) {
            afterJumpActions.add(action);
        }
        return this;
    }

    /** Runs when the navigation ends, whether it succeeded or failed. */
    public Navigator afterEventAction(Action action) {
        if (action != null) {
            afterEventActions.add(action);
        }
        return this;
    }

    /** Navigates; the outcome is only logged. */
    public void navigate() {
        start(false, null);
    }

    /** Same as navigate(). */
    public void forward() {
        start(false, null);
    }

    /**
     * Starts the target for result (requestCodeRandom() is implied when no request code was set) and
     * reports the returned ActivityResult. Needs a FragmentActivity (or an attached Fragment) to
     * start from.
     */
    public void navigateForResult(BiCallback<ActivityResult> callback) {
        start(true, callback);
    }

    private void start(boolean forResult, BiCallback<ActivityResult> callback) {
        Integer code = requestCode;
        if (forResult && code == null) {
            code = RouterCenter.randomRequestCode();
        }
        // the request is a snapshot: the builder may be changed and reused afterwards
        RouterRequest request = new RouterRequest(
                fragment == null && context == null ? RouterCenter.getApplication() : context,
                fragment,
                host == null || host.isEmpty() ? RouterCenter.getDefaultHost() : host,
                path,
                new Bundle(bundle),
                code);
        new Navigation(request, forResult, callback,
                new ArrayList<>(afterJumpActions), new ArrayList<>(afterEventActions)).start();
    }
}
