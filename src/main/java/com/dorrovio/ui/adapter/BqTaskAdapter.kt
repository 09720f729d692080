/*
 * Binds one task row: title, description, thumbnail, and an action button whose label and
 * background depend on the task's type and finished flag. The button is registered as a child
 * click view, so taps go to the adapter's child-click listener rather than being handled here.
 */
package com.dorrovio.ui.adapter

import android.widget.TextView
import app.core.StringDecoder.decode
import app.core.impl.ui.loadImage
import com.dorrovio.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.RepairTaskBean
import com.chad.library.adapter.base.BaseViewHolder

class BqTaskAdapter : RecyclerAdapter<RepairTaskBean>(R.layout.item_bqrw) {
    override fun convert( baseViewHolder: BaseViewHolder, item: RepairTaskBean?) {
        item?.run {
            val holder = baseViewHolder.setText(R.id.titleTv,title)
                    .setText(R.id.contentTv,desc)
            holder.loadImage(R.id.imgTv,thum)
            // Child-click registration lets the host tell a tap on the action button apart from a
            // tap on the whole row.
            holder.addOnClickListener(R.id.openTv)

            // Three decoded type values are matched. The first always gets the yellow background.
            // The other two get the red background with a shared label when is_finished is 1, and
            // otherwise a yellow background with a type-specific label. Any other type leaves
            // openTv's text and background as set by the view's previous binding.
            when(type){
                decode("CBoZBAcN")->{
                    baseViewHolder.setText(R.id.openTv,decode("ht/kiP7btuPujN3Y"))
                    baseViewHolder.getView<TextView>(R.id.openTv).setBackgroundResource(R.drawable.cicre_yellow_radius9dp)
                }
                decode("Ax0BCQ==")->{
                    if(is_finished==1){
                        baseViewHolder.setText(R.id.openTv,decode("hMPdiN3kuen+"))
                        baseViewHolder.getView<TextView>(R.id.openTv).setBackgroundResource(R.drawable.cicre_red_radius9dp)
                    }else{
                        baseViewHolder.setText(R.id.openTv,decode("ht/kiP7buNr/gdz1"))
                        baseViewHolder.getView<TextView>(R.id.openTv).setBackgroundResource(R.drawable.cicre_yellow_radius9dp)
                    }
                }
                decode("DgYLCAE=")->{
                    if(is_finished==1){
                        baseViewHolder.setText(R.id.openTv,decode("hMPdiN3kuen+"))
                        baseViewHolder.getView<TextView>(R.id.openTv).setBackgroundResource(R.drawable.cicre_red_radius9dp)
                    }else{
                        baseViewHolder.setText(R.id.openTv,decode("ht/kiP7bu9nlgf/6"))
                        baseViewHolder.getView<TextView>(R.id.openTv).setBackgroundResource(R.drawable.cicre_yellow_radius9dp)
                    }
                }
            }
        }
    }
}
