/*
 * JavaScript evaluation callback whose returned value is always ignored.
 */
package app.fragment

import android.webkit.ValueCallback

object NoOpValueCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
    }
}
