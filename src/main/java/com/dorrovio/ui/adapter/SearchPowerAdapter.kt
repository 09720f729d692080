/*
 * Binds a search result row: image, name, and title shown in discountTv. An optional label view
 * appears only when lable has text.
 */
package com.dorrovio.ui.adapter

import android.view.View
import android.widget.TextView
import app.core.impl.ui.loadImage
import com.dorrovio.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.PowerBean
import com.chad.library.adapter.base.BaseViewHolder

class SearchPowerAdapter:RecyclerAdapter<PowerBean>(R.layout.item_power) {
    override fun convert(helper: BaseViewHolder, item: PowerBean?) {
        item?.run {
            helper.loadImage(R.id.imgTv,image)
            helper.setText(R.id.titleTv,name)
                    .setText(R.id.discountTv,title)

            helper.getView<TextView>(R.id.freeGainPower).run {
                // Both branches set visibility explicitly, so a recycled view that last showed a
                // label is hidden again for an item with a null or empty lable.
                if( lable.isNullOrEmpty()){
                    setVisibility(View.GONE)
                }else{
                    setVisibility(View.VISIBLE)
                    text = lable
                }
            }
        }
    }
}
