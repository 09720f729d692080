/*
 * Always returns a new InAppView around the given window spec and entry, and nothing appears until
 * its show is called.
 */
package cn.jpush.android.view;

import cn.jpush.android.display.DisplayEntry;
import cn.jpush.android.entry.DeviceInfoProvider;

/** Makes the view for an in-app message in the given window shape. */
public class ViewFactory {

    public static InAppView create(DisplayEntry data, DeviceInfoProvider entry) {
        return new InAppView(data, entry);
    }
}
