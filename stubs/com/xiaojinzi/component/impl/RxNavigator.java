// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.ActivityResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** Navigator whose result arrives as an RxJava 2 Single. Each subscription navigates once. */
public class RxNavigator extends BundleBuilder<RxNavigator> {

    private final Navigator navigator;

    RxNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public RxNavigator host(String host) {
        navigator.host(host);
        return this;
    }

    public RxNavigator path(String path) {
        navigator.path(path);
        return this;
    }

    public RxNavigator requestCodeRandom() {
        navigator.requestCodeRandom();
        return this;
    }

    /**
     * Starts the target for result and emits the result code it finished with (RESULT_CANCELED too);
     * a failed navigation is emitted as an error.
     */
    public Single<Integer> resultCodeCall() {
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(final SingleEmitter<Integer> emitter) {
                navigator.bundle.putAll(bundle);
                navigator.navigateForResult(new BiCallback<ActivityResult>() {
                    @Override
                    public void onSuccess(RouterResult result, ActivityResult data) {
                        emitter.onSuccess(data.resultCode);
                    }

                    @Override
                    public void onError(RouterErrorResult errorResult) {
                        emitter.tryOnError(errorResult.getError());
                    }

                    @Override
                    public void onCancel(RouterRequest request) {
                        emitter.tryOnError(new NavigationFailException("navigation canceled: " + request));
                    }
                });
            }
        });
    }
}
