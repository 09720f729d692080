// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.bean;

import android.content.Intent;

/** The result an activity started for result returned. */
public class ActivityResult {
    public final int requestCode;
    public final int resultCode;
    /** May be null. */
    public final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ActivityResult{requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data + '}';
    }
}
