/*
 * Acts as a no-argument callback that turns the circle bean into a jump target via convert() and
 * opens it through JumpUtil using the adapter's context.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.common.jump.JumpUtil
import com.chad.library.adapter.base.BaseViewHolder

class JumpFromContentAltAction(
  private val circleBean: CircleContentBean,
  private val adapter: BlendAdapter,
  private val holder: BaseViewHolder,
  private val contentBean: CircleContentBean
) : () -> Unit {
  override fun invoke() {
    JumpUtil.jump(adapter.context, circleBean.convert())
  }
}
