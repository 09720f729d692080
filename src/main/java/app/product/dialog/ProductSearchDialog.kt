package app.product.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.StringDecoder
import app.mall.dialog.GoodNavDialog
import app.shop.mall.navigate.creator.CreatorFactory
import app.api.MiscApi
import app.share.dialog.BiJiaDialog
import app.share.dialog.LoadingDialog
import app.main.common.navigation.NavigatorHolder
import app.core.impl.router.ProductNavigator
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.loadImage
import app.core.impl.ui.setClickDebounced
import app.core.impl.ui.strikeThroughText
import app.core.impl.util.AppConfig
import app.util.DisplayUtils
import core.common.lib.util.PriceUtil
import app.util.ResourceUtils
import app.core.impl.util.TextBuilder
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import app.core.impl.util.web.WebUrlHelper
import com.alibaba.fastjson.JSON
import com.dorrovio.R
import com.dorrovio.common.bean.CouponBean
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.http.exception.TaobaoNotBindException
import com.dorrovio.common.jump.JumpUtil
import com.dorrovio.common.util.third.AlibcUtil
import com.dorrovio.common.view.LollipopFixedWebView
import com.dorrovio.common.view.RadiusImageView
import com.dorrovio.mall.util.navigate.RouterType
import com.xiaojinzi.component.impl.Router
import io.reactivex.functions.Consumer

class ProductSearchDialog(activity: Activity) : android.app.AlertDialog(activity, R.style.dialog) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置窗口大小
        this.window?.setGravity(Gravity.CENTER)
        window?.attributes?.width = DisplayUtils.dp2px(activity, 300f)
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        setContentView(R.layout.dialog_search_has_product)
        setCanceledOnTouchOutside(true)
        val cancelIv = findViewById<ImageView>(R.id.cancelIv)
        cancelIv.setClickDebounced {
            dismiss()
        }
    }


    var activity: Activity

    init {
        this.activity = activity
    }

    private var loadingDialog: LoadingDialog? = null
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.show()
    }

    fun hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.dismiss()
    }


    private fun checkAndBuy(product: ProductBean) {
        if (!AppConfig.isLogin()) {
            AppConfig.toLogin(activity)
            return
        }
        if (product.getType() == 1) {
            val userBean = UserManager.getUser()
            if (userBean!!.taobaoAdzoneId == null || userBean.taobaoAdzoneId.isNullOrBlank()) {
                AlibcUtil.authorize(activity)
                return
            }
        }
        ProductNavigator.navigate(activity, product)
    }

    private fun loadCoupon(product: ProductBean) {
        if (jumpDialog == null) {
            jumpDialog = GoodNavDialog(activity)
        }
        jumpDialog?.show()
        jumpDialog?.setPlatformIcon(RouterType.formRouterType(product.getType()))
        ApiClient.create(MiscApi::class.java)
                .getCouponUrl(product.product_id, product.getType(), 0, product.itemUrl, product.couponUrl, null)
                .compose(Transformers.schedulers())
                .subscribe(Consumer<DataBean<CouponBean>> { yxDataBean ->
                    if (activity.isFinishing) return@Consumer
                    if (product.getType() == 4) {
                        if (webView == null) {
                            webView = LollipopFixedWebView(activity)
                            WebUrlHelper.initSettings(webView!!)
                            // the page hands the coupon link over to an outside app
                            WebUrlHelper.setCallback(webView!!) {
                                var target = StringDecoder.decode("")
                                var uri = Uri.parse(yxDataBean.data.getUrl())
                                var intent = Intent(target, uri)
                                activity.startActivity(intent)

                            }
                        }
                        val url = yxDataBean.data.getUrl()
                        webView!!.loadUrl(url)
                    } else {
                        val creator = CreatorFactory.create(RouterType.formRouterType(product.getType())).attach(activity)
                        creator.bind(yxDataBean.data).jump()
                    }
                    ToastUtils.ToastHelper.mainHandler().postDelayed({
                        jumpDialog?.dismiss()
                        dismiss()
                    }, 5000L)

                }, Consumer<Throwable> { throwable ->
            jumpDialog?.dismiss()
            if (activity.isFinishing) return@Consumer
            if (throwable is TaobaoNotBindException) {
                if (AlibcUtil.isLoggedIn()) {
                    val creator = NavigatorHolder.bindNavigator()
                    creator.open(context)
                } else {
                    AlibcUtil.authorize(activity)
                }

            }
        })
    }


    private var webView: LollipopFixedWebView? = null
    private var jumpDialog: GoodNavDialog? = null

    fun bindProduct(product: ProductBean) {
        val json = StringDecoder.decode("")
        var price = product.getPriceV0()
        val moneyTv = findViewById<TextView>(R.id.moneyTv)
        moneyTv.setText(TextBuilder.from(json).append(PriceUtil.add(product.getCouponPrice().toDouble(), price.toDouble())).setForegroundColor(ResourceUtils.getColor(R.color.red)).append(StringDecoder.decode("")).setForegroundColor(ResourceUtils.getColor(R.color.red)).create())

        val title = TextBuilder.from("  ")
        var drawable = ResourceUtils.getDrawable(R.drawable.icon_tianmao)
        when (product.getType()) {
            1 -> {//淘宝
                drawable = if (StringDecoder.decode("") == product.getShopType()) {
                    ResourceUtils.getDrawable(R.drawable.icon_tianmao)
                } else {
                    ResourceUtils.getDrawable(R.drawable.icon_taobao)
                }

            }
            2 -> {//唯品会
                drawable = ResourceUtils.getDrawable(R.drawable.icon_weipinhui)
            }
            3 -> {//京东
                drawable = ResourceUtils.getDrawable(R.drawable.icon_jingdong)
            }
            4 -> {//拼多多
                drawable = ResourceUtils.getDrawable(R.drawable.icon_pingduoduo)
            }
        }
        drawable.setBounds(0, 0, 38, 38)
        title.appendImage(drawable)
        title.append(" ")
        title.append(product.title)
        val titleTv = findViewById<TextView>(R.id.titleTv)
        titleTv.setText(title.create())

        val imageView = findViewById<RadiusImageView>(R.id.imageIv)
        loadImage(imageView, product.pic)

        val couponTv = findViewById<TextView>(R.id.couponTv)
        couponTv.setText(product.couponPrice + StringDecoder.decode(""))

        val returnMoneyTv = findViewById<TextView>(R.id.returnMoneyTv)
        returnMoneyTv.setText(StringDecoder.decode("") + price)

        val finalPriceTv = findViewById<TextView>(R.id.finalPriceTv)
        finalPriceTv.setText("${product.finalPrice}")//卷后价

        val originalPriceTv = findViewById<TextView>(R.id.originalPriceTv)
        originalPriceTv.setText("" + '¥' + product.originalPrice)//原价
        strikeThroughText(originalPriceTv)
        originalPriceTv.getPaint().setAntiAlias(true)

        val rollIv = (findViewById<LinearLayout>(R.id.rollIv))
        rollIv.visibility = if (product.getCouponPrice().toDouble() == 0.0) View.GONE else View.VISIBLE

        val detailTv = findViewById<TextView>(R.id.detailTv)
        detailTv.setClickDebounced {
            Router.with(activity)
                    .host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), product.product_id)
                    .putInt(StringDecoder.decode(""), product.getType())
                    .putString(StringDecoder.decode(""), JSON.toJSONString(product))
                    .afterEventAction {
                        dismiss()
                    }
                    .navigate()
        }

        val buyTv = findViewById<TextView>(R.id.buyTv)
        buyTv.setClickDebounced {
            onBuyClick(product)
        }
    }

    fun onBuyClick(product: ProductBean) {
        if (!AppConfig.isLogin()) {
            AppConfig.toLogin(activity)
            return
        }
        val userBean = UserManager.getUser()
        if (product.getType() == 1) {
            if (userBean!!.taobaoAdzoneId == null || userBean.taobaoAdzoneId.isNullOrBlank()) {
                AlibcUtil.authorize(activity)
                return
            } else {
                loadCoupon(product)
            }
        } else if (product.getType() == 4) {
            if (product.isBiJia == (StringDecoder.decode(""))) {
                val dialog = BiJiaDialog(activity)
                dialog.show()
                val json = StringDecoder.decode("")
                dialog.setMessage(json + product.getPriceV0())
                dialog.setFirstAction {
                    dialog.dismiss()
                    checkAndBuy(product)
                }
                dialog.setSecondAction {
                    dialog.dismiss()
                    loadCoupon(product)
                }
            } else {
                if (userBean!!.isPddAuth != 1) {
                    JumpUtil.checkPddAuth(activity) { -> loadCoupon(product) }
                } else {
                    loadCoupon(product)
                }
            }
        } else {
            loadCoupon(product)
        }
    }


}
