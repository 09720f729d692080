/*
 * Each step reads only the context given at construction. Screens build the helper on themselves,
 * and the companion builds it on ResourceUtils.getContext(). Steps that start screens add the
 * new-task flag when that context is not an Activity.
 */
package com.dorrovio.mall.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.core.impl.router.ProductNavigator
import app.util.ResourceUtils
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.activity.BaseLocalWebActivity
import com.dorrovio.common.bean.jump.JumpConfig
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.ui.activity.index.SearchActivity

/**
 * The malls' navigation steps, run in a `jump { ... }` block: the product search, a product's
 * detail page and a web page. A screen runs the block on itself (`jump { }`); `JumpHelper.jump { }` runs it on the
 * application context.
 */
class JumpHelper(private val context: Context) {

    /** The product search screen. */
    fun toTaoBaoSearch() {
        start(Intent(context, SearchActivity::class.java))
    }

    /** The product's detail page (nothing for no product). */
    fun toTaoBaoProductDetail(bean: ProductBean?) {
        // A null product does nothing. Otherwise the product's type, its id and the bean itself go
        // to ProductNavigator.
        if (bean == null) return
        ProductNavigator.openDetail(context, bean.type, bean.product_id, bean)
    }

    /** The product search screen, from the Vipshop mall. */
    fun toWphSearch() = toTaoBaoSearch()

    /** A web page with its title; hideTitleBar hides the page's title bar. */
    fun toWebView(url: String?, title: String?, hideTitleBar: Boolean) {
        // A null or empty url does nothing, and the last argument is true exactly when the context
        // is not an Activity.
        if (url.isNullOrEmpty()) return
        val config = JumpConfig()
        config.isHideTitleBar = hideTitleBar
        BaseLocalWebActivity.start(context, title, url, null, config, context !is Activity)
    }

    private fun start(intent: Intent) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Builds a fresh helper for each call and runs the block on it at once, so nothing is
         * kept.
         */
        fun jump(block: JumpHelper.() -> Unit) = JumpHelper(ResourceUtils.getContext()).block()
    }
}

/** Runs the navigation block from this screen. */
fun BaseAct.jump(block: JumpHelper.() -> Unit) = JumpHelper(this).block()

/** Scrolls the list back to its first item. */
fun RecyclerView.scrollToFirstPosition() = scrollToPosition(0)
