// Stand-in for RxPermissions (tbruyelle; not served): the permission check this app calls,
// answered by ContextCompat.checkSelfPermission.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Whether the given permission is already granted to the app. */
    public boolean isGranted(String permission) {
        // Asks the system on every API level, while RxPermissions reports any permission as
        // granted below API 23.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
