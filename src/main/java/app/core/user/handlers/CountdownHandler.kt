package app.core.user.handlers

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import app.core.StringDecoder
import app.util.ResourceUtils
import com.dorrovio.user.R
import com.dorrovio.user.activity.LoginPhoneActivity

/** The login screen's 60 s code countdown: ticks once a second, then re-enables the code button. */
class CountdownHandler(val activity: LoginPhoneActivity) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (msg.what != activity.what) return
        val getCodeTv = activity.findViewById<TextView>(R.id.getCodeTv)
        if (activity.second == 0) {
            getCodeTv.setTextColor(ResourceUtils.color(R.color.red_tv))
            getCodeTv.setBackgroundResource(R.drawable.user_shape_red_radius10)
            getCodeTv.text = StringDecoder.decode("")
            activity.second = 60
        } else {
            getCodeTv.text = "${activity.second}" + StringDecoder.decode("")
            activity.second--
            sendEmptyMessageDelayed(activity.what, 1000)
        }
    }
}
