/*
 * Rx error handler that hides the activity's loading indicator and otherwise drops the throwable.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.common.activity.BaseAct
import io.reactivex.functions.Consumer

class DismissErrorConsumer(
    private val act: BaseAct
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        act.hideLoading()
    }
}
