package app.setting

import android.webkit.WebView
import app.core.StringDecoder
import app.common.util.cache.CacheManager
import app.core.impl.util.ImageLoader
import com.dorrovio.user.activity.setting.SettingActivity

class ClearCacheLambda(
    val activity: SettingActivity
) : () -> Unit {
    override fun invoke() {
        WebView(activity).run {
            clearCache(true)
            clearHistory()
        }
        CacheManager.clear()
        ImageLoader.showToast()
        SettingActivity.showText(activity, StringDecoder.decode(""))
    }
}
