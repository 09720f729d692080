/*
 * Creates transformers that move subscription work onto an Rx background scheduler and deliver
 * every result on the Android main thread. The Transformers object only constructs
 * SchedulerTransformer instances: ioToMain picks the io scheduler, ioComputation picks the
 * computation scheduler, mainThread picks none, and every other name returns ioToMain.
 * SchedulerTransformer implements all five Rx transformer interfaces, so one instance can be
 * passed to compose on any stream type, with T inferred at that call.
 */
package app.core.impl.ui

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

/**
 * The scheduler transformers for `compose(..)`: work on the io scheduler, results on the main
 * thread. One transformer fits Observable, Flowable, Single, Maybe and Completable; every name
 * the callers use is here.
 */
object Transformers {
    /** The same object, for callers that write `Transformers.factory.io()`. */
    @JvmStatic
    val factory: Transformers get() = this

    /**
     * The other names listed after this one only call it, so a change of scheduler here changes
     * all of them, but not ioComputation or mainThread.
     */
    @JvmStatic fun <T> ioToMain(): SchedulerTransformer<T> = SchedulerTransformer(Schedulers.io())
    @JvmStatic fun <T> ioScheduler(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> applySchedulers(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> io(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> schedulers(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> ioMain(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> io_main(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> ioThread(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> schedule(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> create(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> get(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> transformer(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> applyObservableSimple(): SchedulerTransformer<T> = ioToMain()
    @JvmStatic fun <T> createSingleTransformer(): SchedulerTransformer<T> = ioToMain()

    /** Work on the computation scheduler, results on the main thread. */
    @JvmStatic fun <T> ioComputation(): SchedulerTransformer<T> = SchedulerTransformer(Schedulers.computation())

    /** Results on the main thread; the work stays where it was subscribed. */
    @JvmStatic fun <T> mainThread(): SchedulerTransformer<T> = SchedulerTransformer(null)
}

/** Subscribes on [subscribeOn] (when given) and observes on the main thread. */
class SchedulerTransformer<T>(private val subscribeOn: Scheduler?) :
    ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>,
    MaybeTransformer<T, T>, CompletableTransformer {

    /**
     * subscribeOn comes before observeOn, so the upstream subscribes on the chosen scheduler and
     * then every item, error and completion is handed to the main thread. A null scheduler leaves
     * subscription on the caller's thread. For example, mainThread() composed on a stream
     * subscribed from the main thread keeps all of the work there.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        (if (subscribeOn == null) upstream else upstream.subscribeOn(subscribeOn))
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Flowable's observeOn keeps a bounded buffer and requests more only as the main thread drains
     * it, so a fast background producer is held back by backpressure.
     */
    override fun apply(upstream: Flowable<T>): Publisher<T> =
        (if (subscribeOn == null) upstream else upstream.subscribeOn(subscribeOn))
            .observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Single<T>): SingleSource<T> =
        (if (subscribeOn == null) upstream else upstream.subscribeOn(subscribeOn))
            .observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Maybe<T>): MaybeSource<T> =
        (if (subscribeOn == null) upstream else upstream.subscribeOn(subscribeOn))
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A Completable has no items, so only its completion or error moves to the main thread.
     */
    override fun apply(upstream: Completable): CompletableSource =
        (if (subscribeOn == null) upstream else upstream.subscribeOn(subscribeOn))
            .observeOn(AndroidSchedulers.mainThread())
}
