package com.dorrovio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorrovio.R
import app.core.StringDecoder
import kotlinx.android.synthetic.main.view_icon_text.view.*

class IconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this)
        with(context.obtainStyledAttributes(attrs, R.styleable.IconTextView)) {
            getResourceId(R.styleable.IconTextView_icon_src, -1).let {
                if (-1 != it) {
                    iconIv.setImageResource(it)
                }
            }
            getString(R.styleable.IconTextView_icon_wid)?.let {
                iconIv.layoutParams.width = it.replace(StringDecoder.decode("BQQ="), "").toInt()
            }
            getString(R.styleable.IconTextView_icon_heg)?.let {
                iconIv.layoutParams.height = it.replace(StringDecoder.decode("BQQ="), "").toInt()
            }

            textTv.text = getString(R.styleable.IconTextView_icon_txt)
            recycle()
        }
    }
}
