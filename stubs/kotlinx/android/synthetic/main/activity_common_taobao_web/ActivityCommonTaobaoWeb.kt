// Stand-in for the Kotlin Android Extensions synthetic package of layout activity_common_taobao_web (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.activity_common_taobao_web

import android.app.Activity
import android.webkit.WebView
import com.dorrovio.common.R

/**
 * Uncached here, unlike the plugin.
 */
val Activity.taoBaoAuthWv: WebView get() = findViewById(R.id.taoBaoAuthWv)
