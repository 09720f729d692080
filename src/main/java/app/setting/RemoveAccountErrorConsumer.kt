package app.setting

import io.reactivex.functions.Consumer

class RemoveAccountErrorConsumer(
    val owner: RemoveAccountLambda
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        owner.activity.hideLoading()
    }
}
