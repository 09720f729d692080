// Stand-in for the Umeng Share SDK (com.umeng.socialize), whose platform services can't be had here.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Builds a share (media and platform) from an activity. The WeChat and QQ clients are not here, so
 * share() only logs what would be sent.
 */
public class ShareAction {
    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share to " + platform + ": " + media + " from " + activity);
    }
}
