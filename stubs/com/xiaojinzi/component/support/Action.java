// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.support;

/** A callback without arguments, used for afterJumpAction / afterEventAction. */
public interface Action {
    void run();
}
