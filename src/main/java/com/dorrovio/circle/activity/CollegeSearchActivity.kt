package com.dorrovio.circle.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.circle.ui.BlendFragment
import app.circle.ui.SearchFragment
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import com.dorrovio.circle.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.DJEditText
import com.xiaojinzi.component.anno.RouterAnno
import app.core.StringDecoder
import app.core.data.local.search.SearchHistoryStore as SearchHistory
import app.core.impl.util.ClickDebouncer
import app.core.impl.util.KeyboardUtils
import app.core.impl.util.ToastUtils.ToastHelper
import app.core.impl.util.input.SearchInputBinder
import io.reactivex.Observable

/**
 * 贴子搜索界面
 */
@RouterAnno(path = "college_search")
class CollegeSearchActivity : BaseAct() {

    companion object {
        @JvmField
        val EXTRA_KEYWORD = StringDecoder.decode("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.college_activity_search)

        findViewById<DJEditText>(R.id.searchEdit).requestFocus()

        val intent = intent.getStringExtra(EXTRA_KEYWORD)
        if (intent == null || intent.isBlank()) {
            Observable.create<ArrayList<String>> { emitter ->
                val list = SearchHistory.store.getKeywords()
                emitter.onNext(list)
            }.compose(Transformers.ioMain())
                .bindUntilDestroy(this)
                .subscribe({
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, SearchFragment())
                        .commit()
                }, { })
        } else {
            performSearch(intent)
        }

        // 搜索编辑框监听
        val searchEdit = findViewById<DJEditText>(R.id.searchEdit)
        SearchInputBinder.bind(searchEdit) { text ->
            if (text.isNotBlank()) performSearch(text)
        }

        // 取消按钮（关闭 Activity）
        findViewById<ImageView>(R.id.cancelTv).let {
            ClickDebouncer.setOnClick(it) { finish() }
        }

        // 搜索按钮动作
        findViewById<TextView>(R.id.searchTv).setClickDebounced {
            performSearch(findViewById<DJEditText>(R.id.searchEdit).text.toString())
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val text = intent?.getStringExtra(EXTRA_KEYWORD) ?: ""
        if (text.isBlank()) return
        performSearch(text)
    }

    var resultFragment: BlendFragment? = null

    fun performSearch(text: String) {
        if (KeyboardUtils.isVisible(this)) KeyboardUtils.hide(this)

        if (text.isBlank()) {
            ToastHelper.show(StringDecoder.decode(""))
            return
        }
        findViewById<DJEditText>(R.id.searchEdit).apply {
            setText(text)
            setSelection(text.length)
        }

        // 展示结果
        val containerView = findViewById<FrameLayout>(R.id.container)
        containerView.visibility = View.VISIBLE

        resultFragment?.apply {
            this.arguments!!.putString(BlendFragment.ARG_KEY, text)
            refresh()
        } ?: {
            val fragment = BlendFragment.newInstance(text)
            resultFragment = fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }.invoke()

        SearchHistory.store.addKeyword(text.trim())
    }

    override fun onBackPressed() {
        // 根据当前结果 fragment 状态决定返回逻辑
        if (resultFragment != null) {
            Observable.create<ArrayList<String>> { emitter ->
                val list = SearchHistory.store.getKeywords()
                emitter.onNext(list)
            }.compose(Transformers.ioMain())
                .bindUntilDestroy(this)
                .subscribe({
                    if (it.size > 0) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.container, SearchFragment())
                            .commitAllowingStateLoss()
                    }
                }, { })

            // 返回对搜索框置空
            findViewById<EditText>(R.id.searchEdit).setText(null)
            resultFragment = null
            return
        }

        super.onBackPressed()
    }
}
