/*
 * Lists guessed-like products under a toolbar title, reusing SpecialProductListActivity's list and
 * supplying its product request. Each request sends the cursor, the keyword, an analytics
 * registration id, and the device identifier from initToolbar, or an empty string when initToolbar
 * returns null.
 */
package com.dorrovio.mall.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.product.mall.ProductsBean
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.mall.R
import com.tbruyelle.rxpermissions2.RxPermissions
import app.core.StringDecoder
import app.api.ProductApi
import app.core.impl.net.ApiClient
import app.util.ResourceUtils
import e.c.i.n.sdk.push.AnalyticsHelper
import io.reactivex.Observable

class YouMayAlsoLikeActivity : SpecialProductListActivity() {
    /**
     * Returns the IMEI on API 26 and later, or the device id on earlier versions, but only when
     * the permission named by the decoded string is granted. It returns null when that permission
     * is not granted or when the telephony call throws SecurityException.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun initToolbar():String?{
        val per = RxPermissions(this).isGranted(StringDecoder.decode("ABoLHxwBO08eAQACABcSHQADXToaICo7IicmKiQrPDkyPBo="))
        if(per){
            val tm = getSystemService(StringDecoder.decode("ERwAAxY=")) as TelephonyManager
            val deviceId: String?
            deviceId = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tm.getImei()
                } else {
                    tm.getDeviceId()
                }
            } catch (e: SecurityException) {
                null
            }
            return deviceId
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<MyToolBar>(R.id.titleBar).setTitle(StringDecoder.decode("hvjzic7Iuvfygt7N"))
    }
    /**
     * A new request is built on each read, so initToolbar and the registration id are evaluated
     * again for every page.
     */
    override val productsSource: Observable<DataBean<ProductsBean>>
        get() {
            return ApiClient.create(ProductApi::class.java).getGuessLikeProducts(
                cursor, AnalyticsHelper.getRegistrationId(ResourceUtils.context()),initToolbar() ?: "",keyword)
        }
}
