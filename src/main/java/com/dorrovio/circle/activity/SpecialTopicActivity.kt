/*
 * Shows the products of one topic, loaded in a single request with no paging. Every successful
 * load, including a pull-to-refresh, replaces the whole list. A failure stops the refresh spinner
 * and shows an error view whose retry repeats the same request. Tapping an item opens it through
 * ProductNavigator with its type and product_id.
 */
package com.dorrovio.circle.activity

import android.os.Bundle
import app.circle.CircleService
import app.core.impl.router.ProductNavigator
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroySingle
import app.core.impl.ui.hideErrorView
import app.core.impl.ui.showErrorView
import com.dorrovio.circle.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.adapter.ProductOneAdapter
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.android.synthetic.main.college_activity_special_topic.*

@RouterAnno(
    // 圈子的
    host = "circle",
    path = "special_topic"
)
class SpecialTopicActivity : BaseAct() {
    @AttrValueAutowiredAnno("title")
    @JvmField
    var title = ""

    @AttrValueAutowiredAnno("id")
    @JvmField
    var topicId: String = ""


    val adapter = ProductOneAdapter()

    private fun loadData() {

        ApiClient.create(CircleService::class.java)
            .getTopic(topicId)
            .compose(Transformers.ioScheduler())
            .bindUntilDestroySingle(this)
            .subscribe(
                {
                    swipeLayout.isRefreshing = false
                    hideErrorView()
                    val data = it.data
                    // Enabled before setNewData so that it applies to the rows being set.
                    adapter.loadAnimation = true
                    adapter.setNewData(data)
                },
                {
                    // The adapter's current data is left untouched on failure.
                    swipeLayout.isRefreshing = false
                    showErrorView(it) {
                        loadData()
                    }
                }
            )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.college_activity_special_topic)
        // Runs after setContentView but before title and topicId are read, which is the order this
        // code needs.
        Component.inject(this)
        titleBar.title = title
        recycler.adapter = adapter

        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                ProductNavigator.navigate(this,item.type,item.product_id,item)
            }
        }

        // Refresh simply repeats the single request; there is no page state to reset.
        swipeLayout.setOnRefreshListener { lay ->
            loadData()
        }


        loadData()
    }

}
