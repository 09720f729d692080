package com.dorrovio.mall.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorrovio.mall.R
import app.core.impl.util.ClickDebouncer
import app.util.ResourceUtils

class HomeSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_home_search, this)
    }


    fun setOnQuestionClickListener(listener: () -> Unit) {
        ClickDebouncer.setOnDebouncedClick(findViewById<ImageView>(R.id.questionIv)) { listener() }
    }

    fun hideQuestion() {
        findViewById<ImageView>(R.id.questionIv).visibility = View.GONE
    }

    fun applySearchStyle() {
        val searchDrawable: Drawable = ResourceUtils.getDrawable(R.drawable.icon_search_dj).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        findViewById<TextView>(R.id.searchTv)
            .setCompoundDrawables(searchDrawable, null, null, null)
        findViewById<TextView>(R.id.searchTv).setTextColor(ResourceUtils.getColor(R.color.text_gray9))
        findViewById<TextView>(R.id.searchTv).setBackgroundResource(R.drawable.mall_shape_bg_radius)

    }

    fun setOnSearchClickListener(listener: () -> Unit) {
        ClickDebouncer.setOnDebouncedClick(findViewById<TextView>(R.id.searchTv)) { listener() }
    }
}
