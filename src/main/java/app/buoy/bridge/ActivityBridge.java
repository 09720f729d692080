package app.buoy.bridge;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

public interface ActivityBridge {
    void onBridgeActivityCreate(Activity activity);

    void onBridgeActivityDestroy();

    boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data);

    void onKeyUp(int keyCode, KeyEvent event);

    int getType();

    /**
     * Called when configuration changes (e.g., orientation change).
     */
    void onBridgeConfigurationChanged();
}
