package com.dorrovio.act.activity

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle

import app.core.StringDecoder
import app.core.api.EveryDayApi
import app.core.feature.dialog.DeviceInfoProvider
import app.core.feature.listener.RotateListener
import app.core.feature.store.SpinRecord
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import app.core.impl.util.ToastUtils

import com.dorrovio.act.R
import com.dorrovio.act.bean.RotaIndexBean
import com.dorrovio.act.bean.RotaPrizeBean
import com.dorrovio.act.bean.RotaResultBean
import com.dorrovio.act.view.WheelSurfView
import com.dorrovio.common.activity.BaseAct
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.act_activity_rotarytable.*

@RouterAnno(path = "rotary_table", interceptorNames = ["user.login"])
class RotaryTableActivity : BaseAct() {
    private var indexBean: RotaIndexBean? = null
    private var retryCount = 0
    private var spinning = false
    private var ready = false
    private var rule: String? = null
    private var resultBean: RotaResultBean? = null
    var dialog: DeviceInfoProvider? = null
    private var prizeName = ""
    private var turntableIndex = -1
    private var infoBuilder = StringBuilder()
    private var prizeNames: Array<String> = arrayOf("")
    private var sectorColors = arrayOf(8)
    private var altSectorColors = arrayOf(8)
    private var bitmaps = mutableListOf<Bitmap>()

    var prizes: List<RotaPrizeBean> = ArrayList()
    var wheelConfig = WheelSurfView.WheelConfig()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_activity_rotarytable)
        titleBar.inflateMenu(R.menu.refresh)
        titleBar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                val itemId = item!!.itemId
                if (itemId == R.id.action_refresh) {
                    if (rule.isNullOrBlank()) {
                        return true
                    }
                    Router.with(this@RotaryTableActivity).host(StringDecoder.decode("")).path(StringDecoder.decode(""))
                            .putString(StringDecoder.decode(""), rule!!)
                            .putString(StringDecoder.decode(""), StringDecoder.decode(""))
                            .navigate()
                    return true
                } else {
                    return false
                }
            }
        })
        myprizeTv.setClickDebounced {
            Router.with(this@RotaryTableActivity).host(StringDecoder.decode("")).path(StringDecoder.decode("")).navigate()
        }
        loadIndex()
        swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadIndex()
            }
        })
        sectorColors = arrayOf(sectorColor(R.color.act_sector, StringDecoder.decode("")), sectorColor(R.color.act_sector, StringDecoder.decode("")), sectorColor(R.color.act_sector, StringDecoder.decode("")), sectorColor(R.color.act_sector, StringDecoder.decode("")), sectorColor(R.color.act_sector, StringDecoder.decode("")), sectorColor(R.color.act_sector, StringDecoder.decode("")), sectorColor(R.color.act_sector, StringDecoder.decode("")), sectorColor(R.color.act_sector, StringDecoder.decode("")))
        altSectorColors = arrayOf(sectorColor(R.color.act_sector_alt, StringDecoder.decode("")), sectorColor(R.color.act_sector_alt, StringDecoder.decode("")), sectorColor(R.color.act_sector_alt, StringDecoder.decode("")), sectorColor(R.color.act_sector_alt, StringDecoder.decode("")), sectorColor(R.color.act_sector_alt, StringDecoder.decode("")), sectorColor(R.color.act_sector_alt, StringDecoder.decode("")), sectorColor(R.color.act_sector_alt, StringDecoder.decode("")), sectorColor(R.color.act_sector_alt, StringDecoder.decode("")))
        prizeNames = arrayOf("", "", "", "", "", "", "", "")
        bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.anulldrawable))
        bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.anulldrawable))
        bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.anulldrawable))
        bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.anulldrawable))
        bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.anulldrawable))
        bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.anulldrawable))
        bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.anulldrawable))
        bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.anulldrawable))
        bitmaps = WheelSurfView.prepareBitmaps(bitmaps)
        wheelConfig
                .setSectorColors(sectorColors)
                .setAltSectorColors(altSectorColors)
                .setPrizeNames(prizeNames)
                .setStyle(3)
                .setIcons(bitmaps)
                .setMode(1)
                .setSectorCount(8)
                .build()
        wheelSurfView2.setConfig(wheelConfig)
        wheelSurfView2.setRotateListener(object : RotateListener {
            override fun onRotateEnd(index: Int, message: String) {
                if (isFinishing) return
                loadIndex()
                if (dialog == null) {
                    dialog = DeviceInfoProvider(this@RotaryTableActivity)
                }
                if (!dialog!!.isShowing()) {
                    dialog!!.show()
                    dialog!!.setPrizeImage(prizeName)
                }
                spinning = false
                dialog!!.setOnActionListener {
                    if (it) {
                        spin()
                    }
                }
            }

            override fun onAnimation(animator: ValueAnimator) {

            }

            override fun onImageClick(v: ImageView) {
                spin()
            }

        })
    }

    override fun onStart() {
        super.onStart()
        turntableIndex = SpinRecord.count
    }

    private fun loadIndex() {
        ApiClient.get(EveryDayApi::class.java).g()
                .compose(Transformers.get())
                .bindUntilDestroy(this)
                .subscribe(Consumer {
                    swipeLayout.setRefreshing(false)
                    val data = it.data
                    if (data != null) {
                        indexBean = data
                        renderInfo(data)
                        if (!ready) loadPrizeImages(data.prizes)
                    }
                }, Consumer {
                    swipeLayout.setRefreshing(false)
                })
    }

    private fun spin() {
        if (!ready) {
            ToastUtils.toastHelper.show(StringDecoder.decode(""))
            retryCount = 0
            return
        }
        if (spinning) return
        showLoading()
        indexBean?.let {
            if (it.turntable > 0) {
                turntableIndex++
                SpinRecord.count = turntableIndex
            }
            loadResult()
        }
    }

    private fun loadResult() {
        ApiClient.get(EveryDayApi::class.java).d()
                .compose(Transformers.get())
                .bindUntilDestroy(this)
                .subscribe(Consumer {
                    swipeLayout.setRefreshing(false)
                    indexBean?.let {
                        val coinNum = Integer.parseInt(it.coin)
                        val oppoNum = Integer.parseInt(it.opportunity)
                        if (coinNum >= oppoNum && it.turntable <= 0) {
                            flbTv.setText(StringDecoder.decode("") + (coinNum - oppoNum))
                        }
                    }
                    resultBean = it.data
                    prizeName = it.data!!.img
                    spinning = true
                    var ind = 0
                    val prizes = indexBean!!.prizes
                    // the last prize whose id matches the result decides the target sector
                    prizes.forEachIndexed { index, prizeBean ->
                        if (it.data!!.id == prizeBean.id) {
                            ind = index
                        }
                    }
                    ind = prizes.size - ind + 1
                    if (ind <= prizes.size) {
                    } else {
                        ind = 1
                    }
                    wheelSurfView2.startRotate(ind)
                    hideLoading()
                }, Consumer {
                    hideLoading()
                    loadIndex()
                    swipeLayout.setRefreshing(false)
                })
    }

    private fun loadPrizeImages(prizeBeanList: List<RotaPrizeBean>) {
        prizeNames = Array(prizeBeanList.size) { prizeBeanList[it].prize }
        Observable.fromIterable(prizeBeanList)
                .subscribeOn(Schedulers.io())
                .flatMap({
                    Observable.just(
                            Glide.with(this@RotaryTableActivity).asBitmap().load(it.img).submit().get()
                    )
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(Consumer {
                    bitmaps.clear()
                    bitmaps.addAll(it)
                    bitmaps = WheelSurfView.prepareBitmaps(bitmaps)
                    wheelConfig
                            .setSectorColors(sectorColors)
                            .setAltSectorColors(altSectorColors)
                            .setPrizeNames(prizeNames)
                            .setStyle(3)
                            .setIcons(bitmaps)
                            .setMode(1).setSectorCount(bitmaps.size)
                            .build()
                    wheelSurfView2.setConfig(wheelConfig)
                    ready = true
                }, Consumer {
                    if (retryCount >= 2) ToastUtils.toastHelper.show(StringDecoder.decode(""))
                    else {
                        this@RotaryTableActivity.loadPrizeImages(prizeBeanList)
                        retryCount++
                    }
                })
    }

    /** The colour a sector string names; an empty or unreadable one (the strings are hidden) falls back to the given colour. */
    private fun sectorColor(fallback: Int, color: String): Int =
        runCatching { Color.parseColor(color) }.getOrDefault(getColor(fallback))

    private fun renderInfo(it: RotaIndexBean) {
        infoBuilder.clear()
        val it1 = it.info
        for (s in it1) {
            infoBuilder.append(s).appendLine()
        }
        msgTv.setText(infoBuilder)
        freenumberTv.setText(it.info2)
        flbTv.text = StringDecoder.decode("") + it.coin
        rule = it.rule
    }
}
