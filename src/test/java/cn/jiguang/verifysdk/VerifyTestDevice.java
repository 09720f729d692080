/*
 * Static helpers that change Robolectric's shadows of the package manager and the telephony
 * service, so the verification code under test sees a chosen device state.
 */
package cn.jiguang.verifysdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

/** Test setup: no app key in the manifest's meta-data, a SIM of an operator. */
public final class VerifyTestDevice {

    private VerifyTestDevice() {
    }

    /** Takes the manifest's app key away (an app built without one). */
    public static void takeAppKeyAway(Application app) {
        // The internal mutable package info is edited in place, so later reads of the app's
        // meta-data no longer find the key.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData.remove("JPUSH_APPKEY");
    }

    /**
     * Marks the SIM as ready with the given operator code, sets a line number and grants
     * READ_PHONE_STATE so that telephony reads are permitted.
     */
    public static void insertSim(Application app, String operator) {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator(operator);
        shadowOf(tm).setLine1Number("13800000001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }
}
