/*
 * Action that finishes the calling screen only when the jump bean's finish flag is 1 and the
 * context is an Activity; otherwise it does nothing.
 */
package com.dorrovio.common.jump

import android.app.Activity
import android.content.Context
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.xiaojinzi.component.support.Action

class FinishActivityAction(
    private val jumpBean: CommonJumpBean,
    private val context: Context
) : Action {

    override fun run() {
        if (jumpBean.finish == 1 && context is Activity) {
            (context as Activity).finish()
        }
    }
}
