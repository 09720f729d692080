// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.support;

import android.os.Bundle;

/** Implemented by the <Target>_inject classes; Component.inject finds them by name. */
public interface Inject<T> {
    /** Fills the target's fields from its own intent extras / arguments. */
    void injectAttrValue(T target);

    /** Fills the target's fields from the given bundle (may be null). */
    void injectAttrValue(T target, Bundle bundle);

    void injectService(T target);
}
