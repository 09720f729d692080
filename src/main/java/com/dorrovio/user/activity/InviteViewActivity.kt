package com.dorrovio.user.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.dorrovio.user.bean.InviteBean
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.core.adapter.ViewPagerAdapter
import app.user.fragment.InviteViewFragment
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.user_activity_invite_view.*

@RouterAnno(path = "invite_view")
class InviteViewActivity : BaseAct() {

    @AttrValueAutowiredAnno("position")
    @JvmField
    var position = 0

    @AttrValueAutowiredAnno("data")
    @JvmField
    var inviteBean: InviteBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Component.inject(this)

        if (inviteBean == null) {
            finish()
            return
        }

        setContentView(R.layout.user_activity_invite_view)

        val imgs = ArrayList<Fragment>()
        inviteBean!!.imgs.forEach {
            imgs.add(InviteViewFragment.newInstance(inviteBean!!.invite_code, it, inviteBean!!.qr_url))
        }
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager, imgs, null)
        viewPager.currentItem = position
    }

}
