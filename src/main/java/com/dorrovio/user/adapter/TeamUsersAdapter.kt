package com.dorrovio.user.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.UserBean
import com.dorrovio.user.R
import com.chad.library.adapter.base.BaseViewHolder

import app.core.impl.util.DateFormatter

import app.core.impl.ui.loadHolderImage

class TeamUsersAdapter : RecyclerAdapter<UserBean>(R.layout.user_item_team_users) {
    override fun convert(helper: BaseViewHolder, item: UserBean?) {
        if (item != null) {
            helper.setText(R.id.nameTv, item.nickname)
                    .setText(R.id.timeTv, DateFormatter.format(item.inviteTime))
                    .loadHolderImage(R.id.headIv, item.avatar)
                    .addOnClickListener(R.id.expandView)
            val expandView = helper.getView<LinearLayout>(R.id.expandView)
            val detailView = helper.getView<LinearLayout>(R.id.detailView)
            expandView.tag = item.id
            val contributeTv = helper.getView<TextView>(R.id.contributeMoneyTv)
            val invitaTv = helper.getView<TextView>(R.id.teamInvitaPeopleTv)
            val validTv = helper.getView<TextView>(R.id.validPeopleTv)
            val expandTv = helper.getView<TextView>(R.id.expandTv)
            val expandIcon = helper.getView<ImageView>(R.id.expandIv)
            val detail = item.detail
            if (item.isExpand) {
                detailView.visibility = View.VISIBLE
                expandIcon.setBackgroundResource(R.drawable.user_grayarrow_top)
            } else {
                detailView.visibility = View.GONE
                expandIcon.setBackgroundResource(R.drawable.user_grayarrow_bottom)
            }
            if (detail != null) {
                contributeTv.text = detail.mySubOneRebate.toString()
                invitaTv.text = detail.mySub.toString()
                validTv.text = detail.validPerson.toString()
            }
        }
    }
}
