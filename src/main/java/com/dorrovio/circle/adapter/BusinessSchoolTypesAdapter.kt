package com.dorrovio.circle.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrovio.circle.R
import com.dorrovio.circle.bean.BusinessSchoolTypesBean
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.jump.JumpUtil
import com.chad.library.adapter.base.BaseViewHolder

import app.core.StringDecoder
import app.main.common.navigation.NavigatorHolder
import app.core.impl.ui.setClickDebounced

class BusinessSchoolTypesAdapter :
    RecyclerAdapter<BusinessSchoolTypesBean>(R.layout.college_item_business_school_types) {

    override fun convert(holder: BaseViewHolder, item: BusinessSchoolTypesBean?) {
        item?.let { bean ->

            holder.setText(R.id.nameTv, bean.name)
            if (bean.id == StringDecoder.decode("UEc=")){
                holder.getView<View>(R.id.moreTv).visibility = View.GONE
            }else{
                holder.getView<View>(R.id.moreTv).visibility = View.VISIBLE
            }

            holder.getView<View>(R.id.moreTv).setClickDebounced {
                NavigatorHolder.navigator().handleJump(
                    mContext,
                    bean.id, bean.name
                )
            }

            val recycler = holder.getView<RecyclerView>(R.id.recycler)
            if (recycler.tag == null) {
                val adapter = TextImageAdapter()
                adapter.setNewData(bean.posts)
                recycler.adapter = adapter
                recycler.tag = adapter
            } else {
                (recycler.tag as TextImageAdapter).setNewData(bean.posts)
            }

            val adapter = recycler.tag as TextImageAdapter
            adapter.setOnItemClickListener { _, _, position ->
                val data: CommonJumpBean? = adapter.getItem(position)
                data?.let {
                    JumpUtil.jump(mContext, it)
                }
            }
        }
    }

}
