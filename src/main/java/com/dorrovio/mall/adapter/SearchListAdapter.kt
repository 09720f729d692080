/*
 * Lists keyword strings, one per row, and registers fillEditLayout for child clicks so the
 * adapter's child-click listener receives taps on it.
 */
package com.dorrovio.mall.adapter

import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder

class SearchListAdapter(): RecyclerAdapter<String>(R.layout.adapter_search_list) {

    override fun convert(helper: BaseViewHolder, s: String?) {
        if (s != null) {
            helper.setText(R.id.keyTitle, s)
                .addOnClickListener(R.id.fillEditLayout)
        }
    }
}
