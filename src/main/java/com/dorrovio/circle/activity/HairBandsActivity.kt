package com.dorrovio.circle.activity

import android.os.Bundle
import com.dorrovio.circle.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.toolbar.MyToolBar
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.core.StringDecoder
import app.circle.ui.CircleFragment2
import app.circle.ui.FunHairRingFragment
import app.circle.ui.GoodGoodsSpecialFragment
import kotlin.jvm.JvmField

@RouterAnno(host = "circle", path = "hair_bands")
class HairBandsActivity : BaseAct() {
    @AttrValueAutowiredAnno("title")
    @JvmField
    var title: String? = ""

    @AttrValueAutowiredAnno("type")
    @JvmField
    var type: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Component.inject(this)
        setContentView(R.layout.college_activity_hairbands)
        findViewById<MyToolBar>(R.id.titleBar).setTitle(title)
        val fragment = type?.let {
            when (it) {
                StringDecoder.decode("UQ==") -> CircleFragment2()
                StringDecoder.decode("UA==") -> GoodGoodsSpecialFragment()
                StringDecoder.decode("Uw==") -> FunHairRingFragment()
                else -> null
            }
        }
        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.main, fragment).commit()
        }
    }
}
