/*
 * Binds a push-setting row: title, a child-click image, and a checkable switch. The switch's
 * checked state is copied from the item on every bind, and its click listener is replaced with one
 * holding the current item.
 */
package com.dorrovio.ui.adapter

import android.widget.CheckedTextView
import app.core.impl.ui.onClick
import app.core.ui.listener.SwitchListener
import com.dorrovio.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.PushManagerBean
import com.chad.library.adapter.base.BaseViewHolder

class PushManagerAdapter:RecyclerAdapter<PushManagerBean>(R.layout.item_pushmanager) {
    override fun convert(helper: BaseViewHolder, item: PushManagerBean?) {
        item?.run {
            val checkTv = helper.getView<CheckedTextView>(R.id.switchTv)
                    .apply {
                        // The label selects the item's isSelect, not the view's, so a recycled
                        // view always takes the state of the item it now shows.
                        isChecked = this@run.isSelect
                    }
            helper.setText(R.id.titleTv, title)
                    .addOnClickListener(R.id.imageIv)

            // Here this is the item, so the listener receives both the bound item and its switch
            // view.
            checkTv.onClick(SwitchListener(this, checkTv))
        }
    }

}
