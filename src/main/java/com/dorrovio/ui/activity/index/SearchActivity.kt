package com.dorrovio.ui.activity.index

import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dorrovio.R
import com.dorrovio.common.activity.BaseAct

/**
 * The product search screen (opened from the home search bar and the sale/selection menus): a
 * search box over a container (id container) for the search page body. [search] is what the
 * history and hot-word chips of HistorySearchFragment call: it puts the word in the box.
 */
class SearchActivity : BaseAct() {

    var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(this@SearchActivity).apply { id = R.id.searchEdit; setSingleLine() })
            addView(FrameLayout(this@SearchActivity).apply { id = R.id.container },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    fun search(word: String, type: Int) {
        this.type = type
        findViewById<EditText>(R.id.searchEdit).apply {
            setText(word)
            setSelection(word.length)
        }
    }
}
