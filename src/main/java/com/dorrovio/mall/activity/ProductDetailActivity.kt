package com.dorrovio.mall.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.JavascriptInterface
import android.webkit.WebSettings

import com.ali.auth.third.ui.context.CallbackContext
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.view.LollipopFixedWebView
import com.dorrovio.mall.R
import com.dorrovio.mall.adapter.GoodsDetailAdapter
import com.dorrovio.mall.adapter.SimilarGoodsAdapter
import com.dorrovio.mall.bean.CustomTaobaoBean
import com.dorrovio.mall.util.navigate.RouterType
import com.google.gson.Gson
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno

import app.core.StringDecoder
import app.api.MiscApi
import app.api.ProductApi
import app.share.dialog.TipDialog
import app.share.dialog.BiJiaDialog
import app.core.impl.ui.Transformers
import app.core.impl.ui.autoDisposeObservable
import app.core.impl.ui.loadImageCropped
import app.core.impl.ui.setOnClick
import app.core.impl.ui.strikeThrough
import app.core.impl.net.ApiClient
import com.dorrovio.common.jump.JumpUtil
import app.core.impl.router.ProductNavigator
import app.util.AppSettings
import app.core.impl.util.ClickDebouncer
import app.util.ResourceUtils
import core.common.lib.util.PriceUtil
import app.core.impl.util.TextBuilder
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import com.dorrovio.common.util.third.AlibcUtil
import app.core.mall.cache.LinkageStore
import app.classify.contract.ClassifyContract
import app.core.mall.contract.ClassifyPresenter
import app.mall.dialog.GoodNavDialog
import app.mall.fragment.NoGoodsFragment
import app.core.mall.detail.AllStoreClick
import app.core.mall.detail.AppBarOffsetListener
import app.core.mall.detail.BannerAdapter
import app.core.mall.detail.BannerPageChange
import app.core.mall.detail.BuyClick
import app.core.mall.detail.BuyInfoError
import app.core.mall.detail.BuyInfoSuccess
import app.core.mall.detail.DescUrlRunnable
import app.core.mall.detail.FabClick
import app.core.mall.detail.HomeTvClick
import app.core.mall.detail.ImageListRunnable
import app.core.mall.detail.MenuItemClick
import app.core.mall.detail.ModuleUrlRunnable
import app.core.mall.detail.PddAuthCallback
import app.core.mall.detail.PicListRunnable
import app.core.mall.detail.ProductMapper
import app.core.mall.detail.ProductSuccess
import app.core.mall.detail.ReceiveClick
import app.core.mall.detail.RefreshListener
import app.core.mall.detail.ShareClick
import app.core.mall.detail.ShopClick
import app.core.mall.detail.SimilarItemClick
import app.core.mall.detail.Up2Click
import app.core.mall.detail.UpClick
import app.core.mall.detail.UpgradeClick
import app.core.mall.detail.ViewStubInflateListener

import kotlinx.android.synthetic.main.mall_activity_product_detail.*

import java.math.BigDecimal

import kotlin.jvm.JvmField

import org.jsoup.Jsoup

@RouterAnno(path = "product_detail")
class ProductDetailActivity : BaseAct(), ClassifyContract.ClassifyView {
    @AttrValueAutowiredAnno("isFree")
    @JvmField
    var free = 0

    var category: String? = null
    var webView: LollipopFixedWebView? = null
    private var loadingDialog: GoodNavDialog? = null
    lateinit var presenter: ClassifyPresenter
    @AttrValueAutowiredAnno("businessType")
    @JvmField
    var businessType = 0
    @AttrValueAutowiredAnno("from")
    @JvmField
    var fromSource: Int? = null
    private val goodsAdapter = GoodsDetailAdapter()
    private val similarAdapter = SimilarGoodsAdapter()
    // 当前productDetail的真实信息
    var product = ProductBean()

    /**
     * 判断是否
     * 1.已登录
     * 2.已认证淘宝，PDD
     */
    fun onBuyClick() {
        if (!AppSettings.hasCachedMobile()) {
            AppSettings.navigate2(this)
            return
        }
        if (free == 1) {
            val dialog = TipDialog(this)
            dialog.show()
            dialog.setMessage(StringDecoder.decode(""))
            dialog.setLeftText(StringDecoder.decode(""))
            dialog.setRightText(StringDecoder.decode(""))
            dialog.setLeftClick(ProductDetailActivityTipDismiss(dialog))
            dialog.setRightClick(ProductDetailActivityTipConfirm(dialog, this))
        } else {
            checkBuyPermission()
        }
    }

    @AttrValueAutowiredAnno("productJson")
    @JvmField
    var productJson: String? = ""
    @AttrValueAutowiredAnno("productId")
    @JvmField
    var productId: String? = ""
    @AttrValueAutowiredAnno("type")
    @JvmField
    var type = 1
    /*平台*/
    @AttrValueAutowiredAnno("isValid")
    @JvmField
    var isValid = 1 //1:有效 0:无效

    fun loadBuyInfo() {
        if (loadingDialog == null) {
            loadingDialog = GoodNavDialog(this)
        }
        loadingDialog?.show()
        loadingDialog?.showPlatformIcon(RouterType.formRouterType(type))
        ApiClient.client.create(MiscApi::class.java)
            .getCouponUrl(productId, type, businessType, product.itemUrl, product.couponUrl, null)
            .compose(Transformers.factory.mainThread())
            .autoDisposeObservable(this)
            .subscribe(BuyInfoSuccess(this), BuyInfoError(this))
    }

    fun checkBuyPermission() {
        val bean = UserManager.getUser()
        if (type == 1) {
            if (bean!!.taobaoAdzoneId.isNullOrBlank()) {
                AlibcUtil.bind(this)
            } else {
                loadBuyInfo()
            }
        } else if (type == 4) {
            if (product.isBiJia == StringDecoder.decode("")) {
                val priceDialog = BiJiaDialog(this)
                priceDialog.show()
                priceDialog.setMessage(StringDecoder.decode("") + product.priceV0)
                priceDialog.setCancelListener(ProductDetailActivityCompareCancel(priceDialog, this))
                priceDialog.setConfirmListener(ProductDetailActivityCompareConfirm(priceDialog, this))
            } else {
                if (bean!!.isPddAuth != 1) {
                    JumpUtil.checkPddAuth(this, PddAuthCallback(this))
                } else {
                    loadBuyInfo()
                }
            }
        } else {
            loadBuyInfo()
        }
    }

    private fun setupTitleBar() {
        val drawable = ColorDrawable(Color.WHITE)

        titleBar.background = drawable
        drawable.alpha = 0
        val titleView = titleBar.getTitleView()
        titleView.alpha = 0f
        mAppBarLayout.addOnOffsetChangedListener(ProductDetailActivityTitleFadeListener(drawable, titleView))
    }

    fun navigateToProduct(bean: ProductBean) {
        if (!AppSettings.hasCachedMobile()) {
            AppSettings.navigate2(this)
            return
        }
        if (type == 1) { // 淘宝的情况需要查看是否绑定联盟id
            val bean1 = UserManager.getUser()!!
            if (bean1.taobaoAdzoneId.isNullOrBlank()) {
                AlibcUtil.bind(this)
                return
            }
        }
        ProductNavigator.navigate(baseAct, bean)
    }

    private fun setupMenu() {
        titleBar.inflateMenu(R.menu.blackbg_white_share)
        titleBar.setOnMenuItemClickListener(MenuItemClick(this))
    }

    private fun updateShareViews() {
        if (free == 1) {
            shareView.visibility = View.GONE
            buyView.setBackgroundResource(R.drawable.mall_cicre_detail_btn_bug_new)
        } else {
            shareView.visibility = View.VISIBLE
            buyView.setBackgroundResource(R.drawable.mall_cicre_detail_btn_bug_rightradius)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Component.inject(this)
        setContentView(R.layout.mall_activity_product_detail)

        swipeLayout.isRefreshing = false
        if (isValid == 0) {
            onRefresh()
        }else {
            presenter = ClassifyPresenter(this)

            setupTitleBar()
            recycler.adapter = goodsAdapter
            footerRecycler.adapter = similarAdapter

            try {
                if (!productJson.isNullOrEmpty()) {
                    product = JSON.parseObject<ProductBean>(productJson, ProductBean::class.java)
                    showDetail(product)
                }
            } catch (e: Exception) {
            }
            loadProduct(productId, type, fromSource)
            updateShareViews()
            swipeLayout.setOnRefreshListener(RefreshListener(this))
            ClickDebouncer.debounceClick(homeTv, HomeTvClick(this))
            mAppBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
            fab.setOnClick(FabClick(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            (it.parent as ViewGroup).removeView(webView)
            it.destroy()
            webView = null
        }
        similarAdapter.setNewData(null)
        goodsAdapter.setNewData(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CallbackContext.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Component.injectAttrValueFromIntent(this, intent)
        swipeLayout.isRefreshing = true

        recycler.scrollToPosition(0)
        mAppBarLayout.setExpanded(true)
        setupTitleBar()
        loadProduct(productId, type, fromSource)

        updateShareViews()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onStop() {
        super.onStop()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showTags(list: MutableList<String>) {
        val r = arrayListOf<String>()
        list.forEach {
            if (!it.endsWith(StringDecoder.decode(""))) {
                r.add(it)
            }
        }
        if (r.isEmpty()) /*最终还是空的话*/ {
            return
        }
        goodsAdapter.setNewData(r)
    }

    @SuppressLint("SetTextI18n")
    override fun showDetail(bean: ProductBean?) {
        if (bean != null) {
            category = bean.category
            when (bean.type) {
                1 -> {
                    allStoreTv.visibility = View.VISIBLE
                    goStoreTv.visibility = View.VISIBLE
                    if (bean.sellerId.isNullOrEmpty()) {//没有sellerId,不跳转到全部宝贝
                        allStoreTv.visibility = View.INVISIBLE
                    }
                    if (bean.clickUrl.isNullOrEmpty()) {
                        goStoreTv.visibility = View.INVISIBLE
                    }
                }
                else -> {
                    allStoreTv.visibility = View.INVISIBLE
                    goStoreTv.visibility = View.INVISIBLE
                }
            }
            goStoreTv.setOnClick(ProductDetailActivityInitGoodsDetailInlinedRunLambda1(bean, this, bean))
            allStoreTv.setOnClick(AllStoreClick(this, bean))
            ClickDebouncer.debounce(collectTv, ProductDetailActivitySaveAction(bean, this, bean))
            ClickDebouncer.debounceClick(receiveTv, ReceiveClick(this, bean))
            ClickDebouncer.debounceClick(shopTv, ShopClick(this, bean))
            ClickDebouncer.debounceClick(buyView, BuyClick(this, bean))
            upTv.setOnClick(UpClick(this, bean))
            up2Tv.setOnClick(Up2Click(this, bean))

            if (bean.isCollected == 1) {
                collectTv.isChecked = true
                collectTv.text = StringDecoder.decode("")
                collectTv.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                collectTv.isChecked = false
                collectTv.text = StringDecoder.decode("")
                collectTv.setTextColor(ResourceUtils.getColor(R.color.gray_tv))
            }

            // 预估
            estimateMoneyTv.text = StringDecoder.decode("") + bean.priceV0
            upgradeMoneyTv.text = StringDecoder.decode("") + bean.priceV3
            shareToEarnTv.text = StringDecoder.decode("") + bean.priceV0
            expectedToEarnTv.text = StringDecoder.decode("") + bean.priceV0
            upMoneyTv.text = StringDecoder.decode("") + bean.priceV3

            val bean1 = UserManager.getUser()
            if (bean1 != null) {
                if (bean1.roleId == 2) {
                    superVipView.visibility = View.GONE
                    partnerView.visibility = View.VISIBLE
                    BigDecimal(bean.priceV0).subtract(BigDecimal(bean.priceV1))
                    v2v3Tv.text = StringDecoder.decode("") + bean.priceV3

                    upTv.setOnClick(UpgradeClick(this, bean))
                } else if (bean1.roleId == 3) {
                    superVipView.visibility = View.GONE
                    partnerView.visibility = View.VISIBLE
                    up2Tv.visibility = View.GONE
                    estimateMoneyTv.text = StringDecoder.decode("") + bean.priceV2
                    val bigDecimal = BigDecimal(bean.priceV0).subtract(BigDecimal(bean.priceV2))
                    v2v3Tv.text = StringDecoder.decode("") + bigDecimal
                    estimateTv.text = StringDecoder.decode("")
                    upgradeTv.text = StringDecoder.decode("")
                }
            }

            if (free == 1) {
                expectedToEarnTv.text = StringDecoder.decode("") + bean.finalPrice
                expectedToEarnTv.visibility = View.VISIBLE
                superVipView.visibility = View.GONE
                partnerView.visibility = View.GONE
            } else {
                expectedToEarnTv.visibility = View.VISIBLE
                msgTv.text = StringDecoder.decode("")
            }

            if (product.isBiJia == StringDecoder.decode("")) {
                endDescTv.text = StringDecoder.decode("")
                expectedToEarnTv.text = StringDecoder.decode("")
            }

            val builder = TextBuilder.create("  ")
            when (bean.type) {
                3 -> {
                    builder.addImage(R.drawable.icon_jingdong)
                }
                2 -> {
                    builder.addImage(R.drawable.icon_weipinhui)
                }
                4 -> {
                    builder.addImage(R.drawable.icon_pingduoduo)
                }
                1 -> {
                    if (StringDecoder.decode("").equals(bean.shopType)) {
                        builder.addImage(R.drawable.icon_tianmao)
                    } else {
                        builder.addImage(R.drawable.icon_taobao)
                    }
                }
            }
            builder.append(" ")
            builder.append(bean.title)
            titleTv.text = builder.build()

            titleTv.setOnLongClickListener(ProductDetailActivityCopyTitle(bean))
            finalPriceTv.text = bean.finalPrice

            originalPriceTv.strikeThrough()
            originalPriceTv.paint.isAntiAlias = true

            originalPriceTv.text = "¥" + bean.originalPrice

            if (2 != bean.type) {
                couponPriceTv.text = PriceUtil.format("${bean.couponPrice}") + StringDecoder.decode("")

                if (bean.couponPrice == null || bean.couponPrice.toFloat() == 0f) {
                    couponView.visibility = View.GONE
                    noCoupView.visibility = View.VISIBLE
                    originalPriceTv.visibility = View.GONE
                    msgTv.text = ""
                } else {
                    couponView.visibility = View.VISIBLE
                    noCoupView.visibility = View.GONE
                }
                if (!bean.couponStartTime.isNullOrBlank()) {
                    validityTv.visibility = View.VISIBLE
                    validityTv.text = StringDecoder.decode("") + bean.couponStartTime + "-" + bean.couponEndTime
                } else {
                    validityTv.visibility = View.GONE
                }
                shopView.visibility = if (bean.shopName.isNullOrBlank()) View.GONE else View.VISIBLE
                shopPhotoIv.loadImageCropped(bean.shopLogo)
                shopNameTv.text = bean.shopName
                score1Tv.text = PriceUtil.format(bean.score1)
                score2Tv.text = PriceUtil.format(bean.score2)
                score3Tv.text = PriceUtil.format(bean.score3)
            } else {
                couponView.visibility = View.GONE
                shopView.visibility = View.GONE
                saleTv.visibility = View.INVISIBLE
            }
            saleTv.text = StringDecoder.decode("") + bean.sale

            shareView.setOnClick(ShareClick(this, bean))
        }
    }

    override fun showProducts(list: MutableList<ProductBean>?) {
        lookLookView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        similarAdapter.setNewData(list)
        similarAdapter.setOnItemClickListener(SimilarItemClick(this))
    }

    override fun showHistory(list: MutableList<String>?) {
        if (banner != null) {
            banner.setOnPageChangeListener(BannerPageChange(this, list))
            banner.setAdapter(BannerAdapter(this, list))
            banner.setData(list, null)
        }
    }

    override fun showContent() {
        swipeLayout.isRefreshing = false
    }

    override fun showEmpty() {
        hideLoading()
    }

    override fun showError() {
        swipeLayout.isRefreshing = false
        hideLoading()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun showMessage(message: String?) {
        var msg = message
        val key = productId
        // 已缓存的图片列表直接展示
        val url = LinkageStore.get(key)
        if (!url.isNullOrEmpty()) {
            showTags(url)
            return
        }

        if (msg.isNullOrEmpty()) {
            msg = StringDecoder.decode("") +
                    productId + StringDecoder.decode("")
        }
        if (webView == null) {
            findViewById<ViewStub>(R.id.viewStub).setOnInflateListener(ViewStubInflateListener(this))
            findViewById<ViewStub>(R.id.viewStub).inflate()
            val settings = webView!!.settings
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.blockNetworkImage = true
            webView!!.addJavascriptInterface(this, StringDecoder.decode(""))
        }
        webView!!.webViewClient = ProductDetailActivityWebClient()
        webView!!.loadUrl(msg)
    }

    @JavascriptInterface
    fun getAllJson(json: String?) {
        val urls = ArrayList<String>()

        if (isFinishing) {
            return
        }
        if (json == null) {
            return
        }
        try {
            val jsObject = JSON.parseObject(json)
            if (jsObject != null) {
                val innerObject = jsObject[StringDecoder.decode("")] as JSONObject
                val childValue = innerObject?.get(StringDecoder.decode(""))
                val modelList = childValue as List<*>
                if (modelList != null && modelList.isNotEmpty()) {
                    for (entry in modelList) {
                        val obj = entry as JSONObject
                        val nestedValue = obj.get(StringDecoder.decode(""))
                        val nestedObject = nestedValue as JSONObject
                        if (nestedObject != null && !nestedObject.isEmpty()) {
                            val value = nestedObject[StringDecoder.decode("")]
                            if (value != null) {
                                var url = value.toString()
                                if (!url.startsWith(StringDecoder.decode(""))) {
                                    url = StringDecoder.decode("") + url
                                }
                                urls.add(url)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        LinkageStore.save(productId, urls)
        if (isFinishing) {
            return
        }
        ToastUtils.getHandler()?.post(ImageListRunnable(this, urls))
    }

    @JavascriptInterface
    fun getAllHtml(html: String?) {
        if (isFinishing) {
            return
        }
        if (html == null) {
            return
        }
        try {
            if (html.contains(StringDecoder.decode(""))) {
                val bean = Gson().fromJson(html, CustomTaobaoBean::class.java)
                var descUrl: String = bean.data.item.taobaoDescUrl
                var phoneDescUrl: String? = bean.data.item.moduleDescUrl
                if (phoneDescUrl.isNullOrEmpty()) {
                    if (!descUrl.startsWith(StringDecoder.decode(""))) {
                        descUrl = StringDecoder.decode("") + descUrl
                    }
                    ToastUtils.getHandler().post(DescUrlRunnable(this, descUrl))
                } else {
                    if (!phoneDescUrl.startsWith(StringDecoder.decode(""))) {
                        phoneDescUrl = StringDecoder.decode("") + phoneDescUrl
                    }
                    ToastUtils.getHandler().post(ModuleUrlRunnable(this, phoneDescUrl))
                }
            }
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun getPics(pics: String?) {
        val urls = ArrayList<String>()
        try {
            val doc = Jsoup.parse(pics)
            val divs = doc.select(StringDecoder.decode(""))
            if (divs == null || divs.isEmpty()) {
                return
            }
            for (div in divs) {
                val imgs = div.getElementsByTag(StringDecoder.decode(""))
                for (element in imgs) {
                    val fallbackUrl = element.attr(StringDecoder.decode(""))
                    val primaryUrl = element.attr(StringDecoder.decode(""))
                    // 优先使用 primaryUrl，为空时退回 fallbackUrl
                    if (primaryUrl == null || primaryUrl.isBlank()) {
                        if (fallbackUrl.startsWith(StringDecoder.decode(""))) {
                            urls.add(StringDecoder.decode("") + fallbackUrl)
                        }
                    } else {
                        if (primaryUrl.startsWith(StringDecoder.decode(""))) {
                            urls.add(StringDecoder.decode("") + primaryUrl)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        LinkageStore.save(productId, urls)
        if (isFinishing) {
            return
        }
        ToastUtils.getHandler()?.post(PicListRunnable(this, urls))
    }

    override fun setLoading(b: Boolean) {
        hideLoading()
        collectTv.isChecked = b
        if (b) {
            collectTv.text = StringDecoder.decode("")
            collectTv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            collectTv.text = StringDecoder.decode("")
            collectTv.setTextColor(ResourceUtils.getColor(R.color.gray_tv))
        }
    }

    fun loadProduct(productId: String?, type: Int, from: Int?) {
        this.productId = productId
        ApiClient.client.create(ProductApi::class.java)
            .getProductDetails(productId, type, from)
            .compose(Transformers.factory.mainThread())
            .flatMap(ProductMapper(this, type, productId))
            .autoDisposeObservable(this)
            .subscribe(ProductSuccess(this), ProductDetailActivityErrorConsumer<ProductBean>(this, productId, type, from))
    }

    override fun onRefresh() {
        detailContainer.visibility = View.VISIBLE
        val fragment = NoGoodsFragment.newInstance(productId)
        supportFragmentManager.beginTransaction().replace(R.id.detailContainer, fragment)
            .commit()
    }
}
