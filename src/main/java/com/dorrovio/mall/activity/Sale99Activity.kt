package com.dorrovio.mall.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.mall.fragment.Sale99Fragment

import com.dorrovio.common.activity.BaseAct
import com.dorrovio.mall.R
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router

import app.core.StringDecoder
import app.core.adapter.ViewPagerAdapter

import kotlinx.android.synthetic.main.mall_activity_index_sale99.*

import kotlin.jvm.JvmField

@RouterAnno(path = "sale99")
class Sale99Activity : BaseAct() {
    @AttrValueAutowiredAnno("data")
    @JvmField
    var dataPairs: ArrayList<Pair<String, String>>? = null

    @AttrValueAutowiredAnno("waytitle")
    @JvmField
    var wayTitle: String = ""

    private fun initViewPager() {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        dataPairs?.forEach {
            fragments.add(Sale99Fragment.newInstance(it.first))
            titles.add(it.second)
        }

        viewPager.adapter =
            ViewPagerAdapter(
                supportFragmentManager,
                fragments, titles
            )

        tabLayout.setViewPager(viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Component.inject(this)
        setContentView(R.layout.mall_activity_index_sale99)
        titleBar.inflateMenu(R.menu.white_search)
        titleBar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_search) {
                Router.with(this@Sale99Activity)
                    .host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putInt(StringDecoder.decode(""), 0)
                    .navigate()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
        initViewPager()
    }

    override fun useImmersionBar() = false
}
