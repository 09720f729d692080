/*
 * Binds a mall row with its name, its logo, and a decoded text prefix joined to top_commission.
 * The calls are chained because each setText returns the same holder.
 */
package com.dorrovio.ui.adapter

import app.core.StringDecoder.decode
import app.core.impl.ui.loadImage
import com.dorrovio.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.MallsBean
import com.chad.library.adapter.base.BaseViewHolder

class MallAdapter : RecyclerAdapter<MallsBean>(R.layout.item_mall) {
    override fun convert(helper: BaseViewHolder, item: MallsBean?) {
        item?.run {
            helper.setText(R.id.descTv,name)
                    .setText(R.id.returnTv,decode("icv7hczw") +top_commission)
                    .loadImage(R.id.iconIv,logo)
        }
    }
}
