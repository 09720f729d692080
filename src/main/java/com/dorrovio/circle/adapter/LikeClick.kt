/*
 * Click action that toggles a post's like: it shows loading, sends the like request for the target
 * id, and on success flips the like flag, checked state and shown count, while errors only dismiss
 * loading.
 */
package com.dorrovio.circle.adapter

import android.widget.CheckedTextView
import app.api.MiscApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import com.dorrovio.circle.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.functions.Consumer

class LikeClick(private val item: CommonJumpBean, private val view: CheckedTextView, private val adapter: SchoolAdapter, private val holder: BaseViewHolder, private val target: CommonJumpBean) : () -> Unit {
    override fun invoke() {
        val act = adapter.adapterContext as BaseAct
        act.showLoading()
        ApiClient.create(MiscApi::class.java).likePost(target.id)
                .compose(Transformers.applySchedulers())
                .bindUntilDestroy(act)
                .subscribe(Consumer {
                    act.dismissLoading()
                    // is_like alternates between 0 and 1 (0 becomes 1, 1 becomes 0), and the count
                    // then moves up or down by one to match.
                    item.is_like = (item.is_like + 1) % 2
                    view.isChecked = item.is_like == 1
                    if (item.is_like == 1) item.like_num++ else item.like_num--
                    holder.setText(R.id.upTv, "${item.like_num}")
                }, LoadingDismissOnError(act))
    }
}
