package cn.jiguang.verifysdk.auth2;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ConfigChangeDispatcher implements ComponentCallbacks {
    public List<OrientationListener> listeners = new ArrayList<>();

    public int orientation;

    public ConfigChangeDispatcher(int orientation) {
        this.orientation = orientation;
    }

    private void notifyOrientation(int orientation) {
        for (OrientationListener listener : listeners) {
            if (listener != null) {
                listener.onOrientationChanged(orientation);
            }
        }
    }

    public void addListener(OrientationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + configuration);
        if (orientation != configuration.orientation) {
            orientation = configuration.orientation;
            notifyOrientation(orientation);
        }
    }

    @Override
    public void onLowMemory() {

    }

}
