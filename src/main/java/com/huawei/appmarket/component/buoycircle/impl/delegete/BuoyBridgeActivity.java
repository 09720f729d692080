/*
 * Lets code that is not an activity run inside one. createIntent stores a bridge class name,
 * onCreate builds that class by reflection, and the life-cycle methods forward to it. If the
 * bridge cannot be built the activity closes at once, and every later forward checks for a null
 * bridge.
 */
package com.huawei.appmarket.component.buoycircle.impl.delegete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import app.buoy.bridge.ActivityBridge;

/**
 * A see-through activity that hosts an {@link ActivityBridge} named in its intent (the buoy's
 * hide-confirm dialog, the HMS update flow) and hands it the activity's life-cycle events.
 */
public class BuoyBridgeActivity extends Activity {
    public static final String EXTRA_BRIDGE = "buoy.bridge.class";

    private ActivityBridge bridge;

    public static Intent createIntent(Context context, String bridgeClassName) {
        Intent intent = new Intent(context, BuoyBridgeActivity.class);
        intent.putExtra(EXTRA_BRIDGE, bridgeClassName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent() != null ? getIntent().getStringExtra(EXTRA_BRIDGE) : null;
        try {
            // Needs a public no-argument constructor. A missing extra (a null name), an unknown
            // class, a class that is not an ActivityBridge or a failed class load all end in
            // finish.
            bridge = (ActivityBridge) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            finish();
            return;
        }
        bridge.onBridgeActivityCreate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bridge returns true to keep the activity open; false, or no bridge, closes it.
        if (bridge == null || !bridge.onBridgeActivityResult(requestCode, resultCode, data)) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (bridge != null) {
            bridge.onBridgeConfigurationChanged();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (bridge != null) {
            bridge.onKeyUp(keyCode, event);
        }
        // The bridge is only told; the key still goes to the default handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Told before super, while the activity is still intact.
        if (bridge != null) {
            bridge.onBridgeActivityDestroy();
        }
        super.onDestroy();
    }
}
