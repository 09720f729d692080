package app.buoy.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.huawei.appmarket.component.buoycircle.impl.update.ui.UpdateBean;
import com.huawei.appmarket.component.buoycircle.impl.utils.PackageManagerHelper;

import app.buoy.update.launcher.UpdateLauncher;
import app.core.StringDecoder;
import app.buoy.window.BuoyManager;
import app.util.ResourceUtils;

import java.lang.ref.WeakReference;

public class UpdateBridge implements ActivityBridge {

    public static final int REQUEST_CODE_UPDATE = 1000;
    public static final int FALLBACK_FLAG = 0;
    public static final String EXTRA_KEY = StringDecoder.decode("");
    public static final String SDK_VERSION_EXTRA = StringDecoder.decode("");

    public WeakReference<Activity> activityRef;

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
        UpdateBean bean = new UpdateBean();
        bean.setHmsOrApkUpgrade(true);
        bean.setClientPackageName(StringDecoder.decode(""));
        bean.setClientVersionCode(90000000);
        bean.setClientAppId(StringDecoder.decode(""));
        bean.setClientAppName(ResourceUtils.getStringValue(StringDecoder.decode("")));
        String sdkVersion = null;
        if (activity != null && activity.getIntent() != null) {
            sdkVersion = activity.getIntent().getStringExtra(SDK_VERSION_EXTRA);
        }
        bean.setSdkVersionCode(sdkVersion);

        UpdateLauncher.launch(activity, REQUEST_CODE_UPDATE, bean);
        BuoyManager.getInstance().setUpdatePending(false);
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (activity == null) {
            return true;
        }
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode == Activity.RESULT_OK) {
                int fallbackFlag = FALLBACK_FLAG;
                if (data.getIntExtra(EXTRA_KEY, fallbackFlag) == fallbackFlag) {
                    setOrientationAndLaunch(activity);
                } else {
                    BuoyManager.getInstance().setUpdatePending(true);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                PackageManagerHelper packageManagerHelper = new PackageManagerHelper(activity);
                int installedVersion = packageManagerHelper.getVersionCode(StringDecoder.decode(""));
                if (installedVersion >= 90000000) {
                    setOrientationAndLaunch(activity);
                } else {
                    BuoyManager.getInstance().setUpdatePending(true);
                }
            }
            activity.finish();
        }
        return true;
    }

    private void setOrientationAndLaunch(Activity activity) {
        int orientation = (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                ? Configuration.ORIENTATION_LANDSCAPE
                : Configuration.ORIENTATION_PORTRAIT;
        BuoyManager.getInstance().launchUpdate(activity, orientation);
    }

    @Override
    public void onBridgeActivityDestroy() {
        activityRef = null;
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
        // No-op
    }

    @Override
    public void onBridgeConfigurationChanged() {
        // No-op
    }
}
