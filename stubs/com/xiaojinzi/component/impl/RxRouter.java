// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.content.Context;

/** RxJava 2 flavour of Router: RxRouter.with(ctx).host(..).path(..).requestCodeRandom().resultCodeCall(). */
public final class RxRouter {

    private RxRouter() {
    }

    public static RxNavigator with(Context context) {
        return new RxNavigator(Router.with(context));
    }
}
