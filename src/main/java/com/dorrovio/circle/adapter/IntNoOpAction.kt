/*
 * One-argument Kotlin callback that takes an Int and returns without any effect.
 */
package com.dorrovio.circle.adapter

object IntNoOpAction : Function1<Int, Unit> {
    override fun invoke(i: Int) {}
}
