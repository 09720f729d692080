/*
 * Hosts a brand type fragment in the window's content container. commitAllowingStateLoss avoids an
 * exception if state was already saved, at the risk of losing the transaction.
 */
package com.dorrovio.brand.activity

import android.os.Bundle

import com.dorrovio.brand.R
import com.dorrovio.common.activity.BaseAct

import app.core.brand.fragment.BrandTypeFragment

class BrandTypeActivity : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_type)
        val f = BrandTypeFragment()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, f).commitAllowingStateLoss()
    }
}
