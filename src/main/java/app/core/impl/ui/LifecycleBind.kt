/*
 * Converts Observable, Flowable, Single and Maybe streams through AutoDispose, using a scope that
 * ends at the owner's ON_DESTROY event. The four typed bindUntilDestroy extensions hold the only
 * real logic. Every other name, the @JvmName top-level forms and LifecycleBinder delegate to them.
 * Callers must subscribe on the returned proxy, because only subscriptions made through it are
 * disposed.
 */
@file:JvmName("LifecycleBind")

package app.core.impl.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

// Subscriptions bound to a screen: disposed when the activity or fragment is destroyed
// (AutoDispose). Every name the callers use is here.

fun <T> Observable<T>.bindUntilDestroy(owner: LifecycleOwner): ObservableSubscribeProxy<T> =
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

fun <T> Flowable<T>.bindUntilDestroy(owner: LifecycleOwner): FlowableSubscribeProxy<T> =
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

fun <T> Single<T>.bindUntilDestroy(owner: LifecycleOwner): SingleSubscribeProxy<T> =
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

fun <T> Maybe<T>.bindUntilDestroy(owner: LifecycleOwner): MaybeSubscribeProxy<T> =
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

fun <T> Observable<T>.bindUntilDestroy2(owner: LifecycleOwner) = bindUntilDestroy(owner)

@JvmName("bindUntilDestroyOf")
fun <T> bindUntilDestroy(source: Observable<T>, owner: LifecycleOwner) = source.bindUntilDestroy(owner)

fun <T> Single<T>.bindUntilDestroySingle(owner: LifecycleOwner) = bindUntilDestroy(owner)

/**
 * Renamed for the same JVM clash, here with the bindUntilDestroySingle extension.
 */
@JvmName("bindUntilDestroySingleOf")
fun <T> bindUntilDestroySingle(source: Single<T>, owner: LifecycleOwner) = source.bindUntilDestroy(owner)

fun <T> Flowable<T>.bindUntilDestroyFlowable(owner: LifecycleOwner) = bindUntilDestroy(owner)

fun <T> Maybe<T>.bindUntilDestroyMaybe(owner: LifecycleOwner) = bindUntilDestroy(owner)

fun <T> Observable<T>.autoDisposeObservable(owner: LifecycleOwner) = bindUntilDestroy(owner)

fun <T> Single<T>.autoDispose(owner: LifecycleOwner) = bindUntilDestroy(owner)

fun <T> Observable<T>.autoDispose(owner: LifecycleOwner) = bindUntilDestroy(owner)

fun <T> Observable<T>.bindLifecycle(owner: LifecycleOwner) = bindUntilDestroy(owner)

/** The same binding called as `LifecycleBinder.autoDisposeObservable(source, owner)`. */
object LifecycleBinder {
    // @JvmStatic makes these real static methods, so Java can call them without INSTANCE.
    @JvmStatic
    fun <T> autoDisposeObservable(source: Observable<T>, owner: LifecycleOwner) = source.bindUntilDestroy(owner)

    @JvmStatic
    fun <T> autoDisposeSingle(source: Single<T>, owner: LifecycleOwner) = source.bindUntilDestroy(owner)
}
