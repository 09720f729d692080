// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xiaojinzi.component.bean.ActivityResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless, retained Fragment added to a FragmentActivity to start activities for result and hand
 * the result back to the waiting navigation. Needs no manifest entry.
 */
public class RouterResultFragment extends Fragment {

    static final String TAG = "com.xiaojinzi.component.RouterResultFragment";

    interface ResultListener {
        void onResult(ActivityResult result);
    }

    private final Map<Integer, ResultListener> pending = new HashMap<>();

    public RouterResultFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    static void start(FragmentActivity activity, Intent intent, int requestCode, ResultListener listener) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment existing = fm.findFragmentByTag(TAG);
        RouterResultFragment host;
        if (existing instanceof RouterResultFragment) {
            host = (RouterResultFragment) existing;
        } else {
            host = new RouterResultFragment();
            fm.beginTransaction().add(host, TAG).commitNowAllowingStateLoss();
        }
        if (host.pending.containsKey(requestCode)) {
            throw new NavigationFailException("request code " + requestCode + " is already waiting for a result");
        }
        host.pending.put(requestCode, listener);
        try {
            host.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            host.pending.remove(requestCode);
            throw e;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultListener listener = pending.remove(requestCode);
        if (listener != null) {
            listener.onResult(new ActivityResult(requestCode, resultCode, data));
        }
    }
}
