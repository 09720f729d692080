package app.setting

import com.xiaojinzi.component.support.Action

class FinishAfterJumpAction(val owner: ModifyPhoneCheckLastConsumer) : Action {
    override fun run() {
        owner.activity.finish()
    }
}
