package com.dorrovio.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorrovio.common.view.DrawableCenterRadioButton
import com.dorrovio.R
import app.core.StringDecoder
import app.core.impl.util.ClickDebouncer
import app.util.ResourceUtils
import kotlinx.android.synthetic.main.view_sortbar_vipcontribute.view.*

class VipContributeSortBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var personToggled = false // 个人当前方向覆盖
    private var newToggled = false // 新购当前方向覆盖
    private var teamToggled = false // 团队当前方向覆盖
    private var sortKey = ""
    private val drawables = arrayListOf<Drawable>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sortbar_vipcontribute, this)

        loadSortDrawables()

        personRb.setOnCheckedChangeListener { _, checked ->
            if (!checked) {
                personRb.setCompoundDrawables(null, null, drawables[0], null)
            } else {
                newToggled = false
                teamToggled = false
            }
        }
        newRb.setOnCheckedChangeListener { _, checked ->
            if (!checked) {
                newRb.setCompoundDrawables(null, null, drawables[0], null)
            } else {
                personToggled = false
                teamToggled = false
            }
        }
        teamRb.setOnCheckedChangeListener { _, checked ->
            if (!checked) {
                teamRb.setCompoundDrawables(null, null, drawables[0], null)
            } else {
                personToggled = false
                newToggled = false
            }
        }
    }

    // 排序模式
    private fun loadSortDrawables() {
        drawables.add(ResourceUtils.getDrawable(R.drawable.check_none).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        })
        drawables.add(ResourceUtils.getDrawable(R.drawable.check_descending).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        })
        drawables.add(ResourceUtils.getDrawable(R.drawable.check_ascending).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        })
    }

    fun setOnSortChangedListener(listener: (String) -> Unit) {
        ClickDebouncer.click(personRb) {
            personToggled = !personToggled
            if (!personToggled) {
                sortKey = StringDecoder.decode("")
                personRb.setCompoundDrawables(null, null, drawables[2], null)
            } else {
                sortKey = StringDecoder.decode("")
                personRb.setCompoundDrawables(null, null, drawables[1], null)
            }
            listener(sortKey)
        }

        ClickDebouncer.click(newRb) {
            newToggled = !newToggled
            if (!newToggled) {
                sortKey = StringDecoder.decode("")
                newRb.setCompoundDrawables(null, null, drawables[2], null)
            } else {
                sortKey = StringDecoder.decode("")
                newRb.setCompoundDrawables(null, null, drawables[1], null)
            }
            listener(sortKey)
        }

        ClickDebouncer.click(teamRb) {
            teamToggled = !teamToggled
            if (!teamToggled) {
                sortKey = StringDecoder.decode("")
                teamRb.setCompoundDrawables(null, null, drawables[2], null)
            } else {
                sortKey = StringDecoder.decode("")
                teamRb.setCompoundDrawables(null, null, drawables[1], null)
            }
            listener(sortKey)
        }
    }

    /**
     * 设置团队单选按钮是否隐藏
     */
    fun setTeamRadioHidden(hidden: Boolean) {
        teamRb.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
