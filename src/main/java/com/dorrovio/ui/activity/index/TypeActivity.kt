package com.dorrovio.ui.activity.index

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.api.IndexApi
import app.client.mall.fragment.ProductFactory
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import com.dorrovio.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.ProductType

/**
 * The category screen (home "type" icon): the index's product categories in a row on the left;
 * a tap shows that category's products (ProductFactory) in the container beside it.
 */
class TypeActivity : BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val types = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(LinearLayout(this).apply {
            addView(types)
            addView(FrameLayout(this@TypeActivity).apply { id = R.id.container },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        })

        ApiClient.create(IndexApi::class.java)
                .loadIndex()
                .compose(Transformers.applySchedulers())
                .bindUntilDestroy(this)
                .subscribe({ res ->
                    res.data?.product_type.orEmpty().forEach { type ->
                        types.addView(TextView(this).apply {
                            text = type.name
                            setPadding(32, 24, 32, 24)
                            setOnClickListener { show(type) }
                        })
                    }
                }, {})
    }

    private fun show(type: ProductType) {
        type.children?.forEach { it.cid = type.q }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProductFactory.factory.newInstance(type.q, type.children))
                .commitAllowingStateLoss()
    }
}
