/*
 * Both hooks are empty, so nothing happens unless a subclass overrides them. JPushConstants
 * creates subclasses by reflection, so each one needs a public no-argument constructor.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

/** The app's JPush message receiver: JPush hands it custom messages directly. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }
}
