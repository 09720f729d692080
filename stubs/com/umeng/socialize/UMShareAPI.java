// Stand-in for the Umeng Share SDK (com.umeng.socialize), whose platform services can't be had here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** The share SDK's per-app handle; it takes the result of a platform's share screen (none here). */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Does nothing here, while Umeng's SDK passes the result on to the platform's share handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
