/*
 * Shows the withdrawal history as two pager tabs, one listing withdraw records filtered by the
 * routed pageType and one listing settlement records. onCreate must inject route attributes before
 * building the pager, because the first fragment is created with pageType.
 */
package com.dorrovio.user.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.user.fragment.SettlementRecordFragment
import app.user.fragment.WithdrawRecordFragment
import app.core.StringDecoder
import app.core.adapter.ViewPagerAdapter
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.user_activity_withdraw_record.*

@RouterAnno(
    path = "draw_record",
    interceptorNames = ["user.login"],
    host = "user"
)
class WithdrawRecordActivity : BaseAct() {

    // Filled from the route attribute "type" by Component.inject. It stays 0 when the route does
    // not supply it.
    @JvmField
    @AttrValueAutowiredAnno("type")
    var pageType: Int = 0 // 提现类型

    private fun setupViewPager() {
        // Titles line up with the fragments list by index.
        val mTitles = arrayListOf(StringDecoder.decode("h/v/iv3Yt8/egc/6"), StringDecoder.decode("hs/8it3/t8/egc/6"))
        val fragments = ArrayList<Fragment>()

        fragments.add(
            WithdrawRecordFragment.newInstance(
                pageType
            )
        )
        fragments.add(SettlementRecordFragment())
        viewPager.adapter = ViewPagerAdapter(
            supportFragmentManager,
            fragments,
            mTitles
        )
        tabLayout.setViewPager(viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViewPager so pageType holds the routed value.
        Component.inject(this)
        setContentView(R.layout.user_activity_withdraw_record)
        setupViewPager()
    }
}
