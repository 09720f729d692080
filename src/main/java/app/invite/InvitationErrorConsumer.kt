package app.invite

import com.dorrovio.user.activity.InvitationCodeActivity
import io.reactivex.functions.Consumer

class InvitationErrorConsumer(val activity: InvitationCodeActivity) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        activity.hideLoading()
    }
}
