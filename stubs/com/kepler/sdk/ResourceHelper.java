// Stand-in for the JD Kepler SDK's resource helper (part of the SDK core, not served): looks the
// SDK's resources up by name in the app's package, as the SDK does when it ships inside an app.
package com.kepler.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ResourceHelper {
    private static final ResourceHelper INSTANCE = new ResourceHelper();
    private static Context context;

    public static ResourceHelper getInstance() {
        return INSTANCE;
    }

    /** The context whose package holds the resources; SdkPrefs' context when none was set. */
    public static void init(Context context) {
        ResourceHelper.context = context.getApplicationContext();
    }

    private static Context context() {
        return context != null ? context : SdkPrefs.context;
    }

    private int id(String name, String type) {
        Context c = context();
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }

    public int getStyle(String name) {
        return id(name, "style");
    }

    public View getLayout(String name) {
        return LayoutInflater.from(context()).inflate(id(name, "layout"), null);
    }

    public View getItemLayout(String name) {
        return getLayout(name);
    }

    public View findView(int id, View parent) {
        return parent.findViewById(id);
    }

    public String getString(String name) {
        int id = id(name, "string");
        return id != 0 ? context().getString(id) : name;
    }
}
