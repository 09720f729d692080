package com.dorrovio.circle.adapter

import io.reactivex.functions.Consumer

/**
 * Error consumer that drops every throwable without logging or rethrowing.
 */
object IgnoreErrorConsumer2 : Consumer<Throwable> {
  override fun accept(t: Throwable?) {

  }
}
