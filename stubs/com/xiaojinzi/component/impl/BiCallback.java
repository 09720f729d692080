// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

/** Outcome of a navigation that produces a value (for example an ActivityResult). */
public interface BiCallback<T> {
    void onSuccess(RouterResult result, T data);

    void onError(RouterErrorResult errorResult);

    /** request may be null. */
    void onCancel(RouterRequest request);
}
