// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

/** Why a navigation failed (no route, missing interceptor, no context, ...). */
public class NavigationFailException extends RuntimeException {
    public NavigationFailException(String message) {
        super(message);
    }

    public NavigationFailException(String message, Throwable cause) {
        super(message, cause);
    }
}
