// Stand-in for the Kotlin Android Extensions synthetic package of layout mall_activity_product_detail (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.mall_activity_product_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.bingoogolapple.bgabanner.BGABanner
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.mall.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Each read runs findViewById afresh, whereas the plugin keeps a per-Activity map of found views,
 * so with the plugin only the first read of a property searches the view tree and later reads
 * return the cached view.
 */
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.mAppBarLayout: AppBarLayout get() = findViewById(R.id.mAppBarLayout)
val Activity.swipeLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeLayout)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.footerRecycler: RecyclerView get() = findViewById(R.id.footerRecycler)
val Activity.fab: FloatingActionButton get() = findViewById(R.id.fab)
val Activity.shopPhotoIv: ImageView get() = findViewById(R.id.shopPhotoIv)
val Activity.banner: BGABanner get() = findViewById(R.id.banner)
val Activity.shareView: View get() = findViewById(R.id.shareView)
val Activity.buyView: View get() = findViewById(R.id.buyView)
val Activity.superVipView: View get() = findViewById(R.id.superVipView)
val Activity.partnerView: View get() = findViewById(R.id.partnerView)
val Activity.couponView: View get() = findViewById(R.id.couponView)
val Activity.noCoupView: View get() = findViewById(R.id.noCoupView)
val Activity.shopView: View get() = findViewById(R.id.shopView)
val Activity.lookLookView: View get() = findViewById(R.id.lookLookView)
val Activity.detailContainer: View get() = findViewById(R.id.detailContainer)
val Activity.homeTv: TextView get() = findViewById(R.id.homeTv)
val Activity.allStoreTv: TextView get() = findViewById(R.id.allStoreTv)
val Activity.goStoreTv: TextView get() = findViewById(R.id.goStoreTv)
val Activity.collectTv: android.widget.CheckedTextView get() = findViewById(R.id.collectTv)
val Activity.receiveTv: TextView get() = findViewById(R.id.receiveTv)
val Activity.shopTv: TextView get() = findViewById(R.id.shopTv)
val Activity.upTv: TextView get() = findViewById(R.id.upTv)
val Activity.up2Tv: TextView get() = findViewById(R.id.up2Tv)
val Activity.estimateMoneyTv: TextView get() = findViewById(R.id.estimateMoneyTv)
val Activity.upgradeMoneyTv: TextView get() = findViewById(R.id.upgradeMoneyTv)
val Activity.shareToEarnTv: TextView get() = findViewById(R.id.shareToEarnTv)
val Activity.expectedToEarnTv: TextView get() = findViewById(R.id.expectedToEarnTv)
val Activity.upMoneyTv: TextView get() = findViewById(R.id.upMoneyTv)
val Activity.v2v3Tv: TextView get() = findViewById(R.id.v2v3Tv)
val Activity.estimateTv: TextView get() = findViewById(R.id.estimateTv)
val Activity.upgradeTv: TextView get() = findViewById(R.id.upgradeTv)
val Activity.msgTv: TextView get() = findViewById(R.id.msgTv)
val Activity.endDescTv: TextView get() = findViewById(R.id.endDescTv)
val Activity.titleTv: TextView get() = findViewById(R.id.titleTv)
val Activity.finalPriceTv: TextView get() = findViewById(R.id.finalPriceTv)
val Activity.originalPriceTv: TextView get() = findViewById(R.id.originalPriceTv)
val Activity.couponPriceTv: TextView get() = findViewById(R.id.couponPriceTv)
val Activity.validityTv: TextView get() = findViewById(R.id.validityTv)
val Activity.shopNameTv: TextView get() = findViewById(R.id.shopNameTv)
val Activity.score1Tv: TextView get() = findViewById(R.id.score1Tv)
val Activity.score2Tv: TextView get() = findViewById(R.id.score2Tv)
val Activity.score3Tv: TextView get() = findViewById(R.id.score3Tv)
val Activity.saleTv: TextView get() = findViewById(R.id.saleTv)
