package app.buoy.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

import app.ui.dialog.AppDialogHelper;
import app.buoy.position.BuoyPositionHelper;
import app.buoy.window.FreeFallDetector;
import app.core.StringDecoder;

import java.lang.ref.WeakReference;

public class DialogBridge implements ActivityBridge {

    public static final String APP_INFO_KEY = StringDecoder.decode("");
    public WeakReference<Activity> activityRef;
    public AlertDialog dialog = null;

    @Override
    public int getType() {
        return 0;
    }

    private Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        activityRef = new WeakReference<>(activity);
        boolean hasShake = FreeFallDetector.getInstance().initSensors(activity);
        AppInfo appInfo = null;
        if (activity != null && activity.getIntent() != null) {
            appInfo = activity.getIntent().getParcelableExtra(APP_INFO_KEY);
        }
        dialog = AppDialogHelper.createConfirmDialog(activity, appInfo, hasShake);
        if (dialog != null) {
            dialog.show();

            // Apply position if needed
            Window window = dialog.getWindow();
            if (window != null) {
                BuoyPositionHelper.getInstance().applyPosition(window.getAttributes());
            }
        }
    }

    @Override
    public void onBridgeActivityDestroy() {
        activityRef = null;
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (activity == null) {
            return true;
        }
        activity.finish();
        return true;
    }

    @Override
    public void onBridgeConfigurationChanged() {
        AlertDialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
            // Recreate the dialog for the new configuration
            if (getActivity() != null) {
                Intent intent = getActivity().getIntent();
                AppInfo appInfo = intent != null ? intent.getParcelableExtra(APP_INFO_KEY) : null;
                dialog = AppDialogHelper.createConfirmDialog(getActivity(), appInfo,
                        FreeFallDetector.getInstance().initSensors(getActivity()));
                dialog.show();
            }
        }
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
        // No-op
    }
}
