package app.core.user.handlers

import android.widget.TextView
import app.util.ResourceUtils
import com.dorrovio.user.R
import com.dorrovio.user.activity.LoginPhoneActivity
import io.reactivex.functions.Consumer

/** The phone field changed: outside a countdown the code button lights up at 11 digits. */
class PhoneInputObserver(val activity: LoginPhoneActivity) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        if (activity.second == 60) {
            val getCodeTv = activity.findViewById<TextView>(R.id.getCodeTv)
            if (text.length == 11) {
                getCodeTv.setTextColor(ResourceUtils.color(R.color.red_tv))
                getCodeTv.setBackgroundResource(R.drawable.user_shape_red_radius10)
            } else {
                getCodeTv.setTextColor(ResourceUtils.color(R.color.gray_button))
                getCodeTv.setBackgroundResource(R.drawable.shape_stroke_d4_radius)
            }
        }
        activity.updateConfirmState()
    }
}
