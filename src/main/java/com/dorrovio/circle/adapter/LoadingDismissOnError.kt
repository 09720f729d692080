/*
 * RxJava error consumer that only hides the activity's loading indicator and drops the throwable.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.common.activity.BaseAct
import io.reactivex.functions.Consumer

class LoadingDismissOnError(private val act: BaseAct) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        act.dismissLoading()
    }
}
