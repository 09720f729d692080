/*
 * Wraps an inflated layout as a reusable item tile. Each setter updates one child (image, number
 * text, description text or background row) and looks that child up by id on every call instead of
 * caching it.
 */
package com.dorrovio.act.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrovio.act.R

import kotlin.jvm.JvmOverloads

class ItemBallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating into this frame makes the layout's views its children, which is what lets the
        // setters' findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.act_view_item_ball, this)
    }

    fun setImage(res: Int) {
        findViewById<ImageView>(R.id.iv).setImageResource(res)
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.numTv).text = content
    }

    fun setMsg(msg: String) {
        findViewById<TextView>(R.id.descTv).text = msg
    }

    fun setBackground(res: Int) {
        findViewById<LinearLayout>(R.id.bgView).setBackgroundResource(res)
    }

}
