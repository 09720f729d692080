package com.dorrovio.common.activity

import android.content.Context
import com.dorrovio.common.bean.jump.JumpConfig

/**
 * The web page screen for third-party pages (Pinduoduo and other shop links that JumpUtil opens):
 * the same screen as [BaseLocalWebActivity], started under its own name.
 */
class BaseThirdWebActivity : BaseLocalWebActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, title: String?, url: String?, extra: String?, config: JumpConfig?, newTask: Boolean) {
            context.startActivity(
                intentFor(context, BaseThirdWebActivity::class.java, title, url, extra, config, newTask)
            )
        }
    }
}
