package com.dorrovio.circle.adapter

import android.content.Context
import app.core.impl.ui.setClickDebounced
import app.core.impl.util.ImageLoader
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrovio.circle.R
import com.dorrovio.circle.bean.CircleProductBean
import com.dorrovio.common.adapter.RecyclerAdapter

/**
 * The circle product feed (CircleFragment2): one post per product with its publisher, time, share
 * count and copy text; the title opens the product (ProductDetailClick). The login callback is
 * told when a share action made the user log in.
 */
class CircleAdapter : RecyclerAdapter<CircleProductBean>(R.layout.college_item_jpdx) {

    internal var loginCallback: ((Boolean) -> Unit)? = null

    internal fun adapterContext(): Context = mContext

    fun setOnLoginChanged(callback: (Boolean) -> Unit) {
        loginCallback = callback
    }

    override fun convert(holder: BaseViewHolder, item: CircleProductBean?) {
        item ?: return
        holder.setText(R.id.nickNameTv, item.publisher_name)
            .setText(R.id.createTimeTv, item.time)
            .setText(R.id.shareNumTv, item.share_num)
            .setText(R.id.titleTv, item.title)
            .setText(R.id.copyContentTv, item.copy_content)
        ImageLoader.load(item.publisher_logo, holder.getView(R.id.photoIv))
        holder.getView<android.view.View>(R.id.titleTv)
            .setClickDebounced(ProductDetailClick(item, this, holder, item))
    }
}

/** The context the adapter's rows were inflated with. */
fun getAdapterContext(adapter: CircleAdapter): Context = adapter.adapterContext()

/** The callback set with setOnLoginChanged, if any. */
fun getLoginCallback(adapter: CircleAdapter): ((Boolean) -> Unit)? = adapter.loginCallback
