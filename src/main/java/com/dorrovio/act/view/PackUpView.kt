/*
 * Shows an icon and a completion count inside a frame. The icon and the starting text come from
 * XML attributes read once during inflation, and setNumber and setIcon replace them at runtime.
 */
package com.dorrovio.act.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dorrovio.act.R

import app.core.StringDecoder

import kotlin.jvm.JvmOverloads

/**
 * 显示图标和完成数量的收起视图
 */
class PackUpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.act_view_packup, this)
        // Attributes are applied only after inflation, because the target views must already
        // exist.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PachUpView)
        // A value of -1 means the attribute was not set, so the layout's own image stays.
        var intRes = typedArray.getResourceId(R.styleable.PachUpView_upicon, -1)
        if (intRes != -1) {
            val imageView = findViewById<ImageView>(R.id.imageIvUpEvery)
            imageView.setImageResource(intRes)
        }
        val completeNumber = typedArray.getString(R.styleable.PachUpView_uptext)
        val textView = findViewById<TextView>(R.id.completeNumber)
        textView.text = completeNumber
        typedArray.recycle()
    }

    fun setNumber(num: Int) {
        val textView = findViewById<TextView>(R.id.completeNumber)
        // The count sits between a decoded prefix and a closing full-width parenthesis, so 3
        // renders as the prefix, then 3, then ）.
        textView.text = StringDecoder.decode("hMPdiN3kuen+i87n") + num + "）"
    }

    fun setIcon(resourceId: Int) {
        val imageView = findViewById<ImageView>(R.id.imageIvUpEvery)
        imageView.setImageResource(resourceId)
    }
}
