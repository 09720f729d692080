package cn.jiguang.verifysdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.List;

/** Test setup: no app key in the manifest's meta-data, a SIM of an operator, waiting for answers. */
public final class VerifyTestDevice {

    private VerifyTestDevice() {
    }

    /** Takes the manifest's app key away (an app built without one). */
    public static void takeAppKeyAway(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData.remove("JPUSH_APPKEY");
    }

    public static void insertSim(Application app, String operator) {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator(operator);
        shadowOf(tm).setLine1Number("13800000001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Runs the main looper until the list has an answer (the engine answers from its threads). */
    public static void awaitAnswer(List<?> answers) throws InterruptedException {
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
