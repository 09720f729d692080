package app.buoy.window;

import android.content.Context;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;
import com.huawei.hmf.annotation.ApiDefine;
import com.huawei.hmf.annotation.Singleton;

import app.api.BuoyApi;
import app.api.DeviceInfoProvider;
import app.api.KeyProvider;
import app.buoy.callback.CallbackRegistry;

/**
 * Implementation of BuoyApi that delegates to BuoyManager.
 */
@ApiDefine(uri = BuoyApi.class)
@Singleton
public class BuoyApiImpl implements BuoyApi {

    public static BuoyApiImpl instance;

    public static synchronized BuoyApiImpl getInstance() {
        if (instance == null) {
            instance = new BuoyApiImpl();
        }
        return instance;
    }

    @Override
    public void showBuoy(Context context, AppInfo appInfo) {
        BuoyManager.getInstance().showBuoy(context, appInfo, 0);
    }

    @Override
    public void hideBuoy() {
        BuoyManager.getInstance().hide();
    }

    @Override
    public void showBuoy(Context context, AppInfo appInfo, int uiMode) {
        BuoyManager.getInstance().showBuoy(context, appInfo, uiMode);
    }

    @Override
    public void release() {
        BuoyManager.getInstance().destroy();
    }

    @Override
    public void setKeyProvider(KeyProvider provider) {
        CallbackRegistry.getInstance().register(provider);
    }

    @Override
    public void setDeviceInfoProvider(DeviceInfoProvider provider) {
        BuoyManager.getInstance().setDeviceInfoProvider(provider);
    }

    @Override
    public int getConfigInt(Context context, String key, String defaultValue) {
        return BuoyConfigHelper.getInstance().getConfigInt(context, key, defaultValue);
    }
}
