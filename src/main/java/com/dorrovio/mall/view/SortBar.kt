package com.dorrovio.mall.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import com.dorrovio.common.view.DrawableCenterRadioButton
import com.dorrovio.mall.R
import app.core.impl.util.ClickDebouncer
import app.util.ResourceUtils
import app.core.StringDecoder

class SortBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Repeated clicks on price, sales or rating flip the sort direction;
    // checking one of the buttons resets the direction of the others.

    private var priceToggled: Boolean = false
    private var saleToggled: Boolean = false
    private var rateToggled: Boolean = false

    private var sortKey: String = ""

    // 0: unsorted, 1: descending, 2: ascending
    private val sortIcons = ArrayList<Drawable>()

    private fun initSortIcons() {
        sortIcons.add(ResourceUtils.getDrawable(R.drawable.mall_icon_check_none).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        })
        sortIcons.add(ResourceUtils.getDrawable(R.drawable.mall_icon_check_descending).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        })
        sortIcons.add(ResourceUtils.getDrawable(R.drawable.mall_icon_check_ascending).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        })
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.mall_view_sort_bar, this)
        initSortIcons()

        findViewById<RadioButton>(R.id.newRb).apply {
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    priceToggled = false
                    saleToggled = false
                    rateToggled = false
                }
            }
        }
        findViewById<DrawableCenterRadioButton>(R.id.priceRb).apply {
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked) {
                    setCompoundDrawables(null, null, sortIcons[0], null)
                } else {
                    saleToggled = false
                    rateToggled = false
                }
            }
        }
        findViewById<DrawableCenterRadioButton>(R.id.saleRb).apply {
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked) {
                    setCompoundDrawables(null, null, sortIcons[0], null)
                } else {
                    priceToggled = false
                    rateToggled = false
                }
            }
        }
        findViewById<DrawableCenterRadioButton>(R.id.rateRb).apply {
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked) {
                    setCompoundDrawables(null, null, sortIcons[0], null)
                } else {
                    priceToggled = false
                    saleToggled = false
                }
            }
        }
    }

    fun setOnSortChangeListener(listener: (String) -> Unit) {
        ClickDebouncer.setOnDebouncedClick(findViewById<RadioButton>(R.id.newRb)) {
            sortKey = ""
            listener(sortKey)
        }
        ClickDebouncer.setOnDebouncedClick(findViewById<DrawableCenterRadioButton>(R.id.priceRb)) {
            priceToggled = !priceToggled
            if (priceToggled) {
                sortKey = StringDecoder.decode("")
                findViewById<DrawableCenterRadioButton>(R.id.priceRb)
                    .setCompoundDrawables(null, null, sortIcons[2], null)
            } else {
                sortKey = StringDecoder.decode("")
                findViewById<DrawableCenterRadioButton>(R.id.priceRb)
                    .setCompoundDrawables(null, null, sortIcons[1], null)
            }
            listener(sortKey)
        }
        ClickDebouncer.setOnDebouncedClick(findViewById<DrawableCenterRadioButton>(R.id.saleRb)) {
            saleToggled = !saleToggled
            if (!saleToggled) {
                sortKey = StringDecoder.decode("")
                findViewById<DrawableCenterRadioButton>(R.id.saleRb)
                    .setCompoundDrawables(null, null, sortIcons[2], null)
            } else {
                sortKey = StringDecoder.decode("")
                findViewById<DrawableCenterRadioButton>(R.id.saleRb)
                    .setCompoundDrawables(null, null, sortIcons[1], null)
            }
            listener(sortKey)
        }
        ClickDebouncer.setOnDebouncedClick(findViewById<DrawableCenterRadioButton>(R.id.rateRb)) {
            rateToggled = !rateToggled
            if (!rateToggled) {
                sortKey = StringDecoder.decode("")
                findViewById<DrawableCenterRadioButton>(R.id.rateRb)
                    .setCompoundDrawables(null, null, sortIcons[2], null)
            } else {
                sortKey = StringDecoder.decode("")
                findViewById<DrawableCenterRadioButton>(R.id.rateRb)
                    .setCompoundDrawables(null, null, sortIcons[1], null)
            }
            listener(sortKey)
        }
    }

    fun setNewHidden(hidden: Boolean) {
        findViewById<RadioButton>(R.id.newRb).visibility = if (hidden) GONE else VISIBLE
    }
}
