// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/** The put* part shared by Navigator, RxNavigator and FragmentNavigator. */
public abstract class BundleBuilder<T extends BundleBuilder<T>> {

    protected final Bundle bundle = new Bundle();

    @SuppressWarnings("unchecked")
    protected final T self() {
        return (T) this;
    }

    public T putString(String key, String value) {
        bundle.putString(key, value);
        return self();
    }

    public T putInt(String key, int value) {
        bundle.putInt(key, value);
        return self();
    }

    public T putLong(String key, long value) {
        bundle.putLong(key, value);
        return self();
    }

    public T putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return self();
    }

    public T putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return self();
    }

    public T putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return self();
    }
}
