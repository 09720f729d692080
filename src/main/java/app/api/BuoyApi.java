/*
 * Declares what a host calls to drive the buoy: show it for an app (with or without a UI mode),
 * hide or release it, register key and device-info providers, and read an integer setting.
 */
package app.api;

import android.content.Context;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

/** The game buoy's public API: show, hide and release the floating buoy and give it providers. */
public interface BuoyApi {
    void showBuoy(Context context, AppInfo appInfo);

    void hideBuoy();

    void showBuoy(Context context, AppInfo appInfo, int uiMode);

    void release();

    void setKeyProvider(KeyProvider provider);

    void setDeviceInfoProvider(DeviceInfoProvider provider);

    int getConfigInt(Context context, String key, String defaultValue);
}
