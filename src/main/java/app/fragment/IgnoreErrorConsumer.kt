package app.fragment

import g.a.u0.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
    }
}
