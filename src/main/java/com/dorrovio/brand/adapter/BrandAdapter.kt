package com.dorrovio.brand.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.brand.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.product.BrandInfo
import com.chad.library.adapter.base.BaseViewHolder
import app.core.impl.ui.loadHolderImage
import app.core.impl.router.ProductNavigator

class BrandAdapter: RecyclerAdapter<BrandInfo>(R.layout.adapter_brand) {

    override fun convert(helper: BaseViewHolder, bean: BrandInfo?) {
        bean?.let {
            helper.loadHolderImage(R.id.logoTv,bean.logo).setText(R.id.nameTv,bean.name)

            if (bean.description.isNullOrEmpty().not()){
                helper.setText(R.id.descTv,bean.description)
                helper.getView<TextView>(R.id.descTv).visibility = View.VISIBLE
            }

            val adapter = BrandProductAdapter()
            val layoutManager = LinearLayoutManager(mContext).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            helper.getView<RecyclerView>(R.id.productRecycler).apply {
                this.adapter = adapter
                this.layoutManager = layoutManager
            }

            adapter.setOnItemClickListener { _, _, position ->
                val data = adapter.getItem(position)
                data?.let {
                    ProductNavigator.openProduct(mContext, data.type, data.product_id, data)
                }

            }

            adapter.setNewData(bean.productList)
        }
    }
}
