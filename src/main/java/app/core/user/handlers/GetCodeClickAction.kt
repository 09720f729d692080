package app.core.user.handlers

import android.view.View
import com.dorrovio.user.activity.LoginPhoneActivity

/** The "get code" button: asks the backend to send a code to the phone. */
class GetCodeClickAction(val activity: LoginPhoneActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.requestCode()
    }
}
