package com.dorrovio.user.activity.setting

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.TextView
import com.dorrovio.common.activity.BaseAct
import app.core.StringDecoder

abstract class ModifyPhoneParentActivity : BaseAct() {

    abstract val countdownTextView: TextView

    var handler: Handler? = null
    val countdownMsg = 1
    var countdown = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ticks once per second until the countdown reaches zero, then resets it
        handler = object : Handler() {
            override fun handleMessage(msg: Message?) {
                if (msg!!.what == countdownMsg) {
                    if (countdown == 0) {
                        countdownTextView.text = StringDecoder.decode("")
                        countdown = 60
                    } else {
                        countdownTextView.text = countdown.toString() + StringDecoder.decode("")
                        countdown--
                        handler?.sendEmptyMessageDelayed(countdownMsg, 1000)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeMessages(countdownMsg)
        handler = null
    }

    fun startCountdown() {
        handler?.sendEmptyMessage(countdownMsg)
    }

}
