// Stand-in for the Pangle ad network library's network configuration interface (SDK core, not
// served): who the app is and where its settings are stored.
package vendor.net.lib.base.config;

import android.content.Context;
import android.location.Address;

import java.util.Map;

public interface NetConfig {
    int getId();

    int getCode();

    String getName();

    String getLabel();

    Address getAddress(Context context);

    String getDeviceId();

    String[] getEntries();

    String getString(Context context, String key, String defaultValue);

    void putAll(Context context, Map<String, ?> values);
}
