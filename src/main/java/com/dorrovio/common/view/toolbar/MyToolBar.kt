/*
 * A toolbar that shows its title in its own centred TextView, uses a black back icon by default
 * whose click goes to NavigationBackListener, and reads a title colour and title text from XML
 * attributes. The init block applies the attributes after the defaults so they take precedence,
 * and a cached findViewById lookup sits alongside.
 */
package com.dorrovio.common.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.util.ResourceUtils
import app.core.common.view.toolbar.NavigationBackListener
import com.dorrovio.common.R

class MyToolBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply {
        this.setTextSize(18f)
        this.setTextColor(ResourceUtils.getColor(R.color.black_tv))
    }

    init {
        this.addView(titleView)
        (titleView.layoutParams as Toolbar.LayoutParams).apply {
            this.gravity = Gravity.CENTER
        }
        // Only replaces a missing icon, since Toolbar's own constructor has already read any
        // navigation icon given in the XML or style by this point.
        if (this.navigationIcon == null) {
            this.setNavigationIcon(R.drawable.back_black)
        }
        this.setNavigationOnClickListener(NavigationBackListener(context))

        val ta = context.obtainStyledAttributes(
                attrs, R.styleable.MyToolBar
        )
        // -1 marks an unset colour, so the black default set on the field stays.
        val titleColorResId = ta.getResourceId(R.styleable.MyToolBar_title_color, -1)
        if (titleColorResId != -1) {
            titleView.setTextColor(ResourceUtils.getColor(titleColorResId))
        }
        val titleStr = ta.getString(R.styleable.MyToolBar_my_title)
        titleView.text = titleStr
        // The typed array must be recycled once both values are read.
        ta.recycle()
    }

    fun hideNavigationIcon() {
        this.navigationIcon = null
    }

    /** Hides the left (navigation) image, as hideNavigationIcon() does. */
    fun hideLeftImageView() = hideNavigationIcon()

    /**
     * Takes String?, so it is an overload beside Toolbar's setTitle(CharSequence) and only changes
     * the centred view.
     */
    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun getTitleView() = titleView


    private var viewCache: HashMap<Int, View?>? = null

    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearCachedViews() {
        viewCache?.clear()
    }
}
