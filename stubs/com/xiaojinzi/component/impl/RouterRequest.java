// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** One navigation request as interceptors see it. */
public class RouterRequest {
    /** The Context the navigation was started from (null when started from a Fragment). */
    public final Context context;
    /** The Fragment the navigation was started from (may be null). */
    public final Fragment fragment;
    public final String host;
    public final String path;
    /** The extras passed to the target activity. */
    public final Bundle bundle;
    /** Null when the target is not started for result. */
    public final Integer requestCode;

    public RouterRequest(Context context, Fragment fragment, String host, String path,
                         Bundle bundle, Integer requestCode) {
        this.context = context;
        this.fragment = fragment;
        this.host = host;
        this.path = path;
        this.bundle = bundle == null ? new Bundle() : bundle;
        this.requestCode = requestCode;
    }

    /** The context to navigate from: the given Context, or the Fragment's context (may be null). */
    public Context getRawContext() {
        if (context != null) {
            return context;
        }
        return fragment == null ? null : fragment.getContext();
    }

    /** The Activity behind getRawContext(), or null. */
    public Activity getRawActivity() {
        if (fragment != null && fragment.getActivity() != null) {
            return fragment.getActivity();
        }
        return RouterCenter.findActivity(context);
    }

    @Override
    public String toString() {
        return "RouterRequest{" + host + "/" + path + ", requestCode=" + requestCode + ", bundle=" + bundle + '}';
    }
}
