// Stand-in for the Kotlin Android Extensions synthetic package of layout fragment_me (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.fragment_me

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.bingoogolapple.bgabanner.BGABanner
import com.dorrovio.R
import com.dorrovio.act.view.ItemBallView
import com.dorrovio.common.view.toolbar.MyToolBar
import com.google.android.material.appbar.AppBarLayout
import com.marquee.dingrui.marqueeviewlib.MarqueeView

/**
 * Each read runs view!!.findViewById, so before onCreateView or after onDestroyView it throws,
 * whereas the plugin's property gives null there; the plugin also keeps a per-Fragment cache of
 * found views, cleared in onDestroyView, which this stub does not have, so every read searches the
 * tree again.
 */
val Fragment.bottomView: ItemBallView get() = view!!.findViewById(R.id.bottomView)
val Fragment.withdrawTv: CheckedTextView get() = view!!.findViewById(R.id.withdrawTv)
val Fragment.copyInviteCodeTv: TextView get() = view!!.findViewById(R.id.copyInviteCodeTv)
val Fragment.invitationCodeTv: TextView get() = view!!.findViewById(R.id.invitationCodeTv)
val Fragment.coinContentTv: TextView get() = view!!.findViewById(R.id.coinContentTv)
val Fragment.myCoinTv: TextView get() = view!!.findViewById(R.id.myCoinTv)
val Fragment.vipContentTv: TextView get() = view!!.findViewById(R.id.vipContentTv)
val Fragment.myTeamTv: TextView get() = view!!.findViewById(R.id.myTeamTv)
val Fragment.myFavoriteTv: TextView get() = view!!.findViewById(R.id.myFavoriteTv)
val Fragment.inviteFriendTv: TextView get() = view!!.findViewById(R.id.inviteFriendTv)
val Fragment.zhuanLianTv: TextView get() = view!!.findViewById(R.id.zhuanLianTv)
val Fragment.mdmTv: TextView get() = view!!.findViewById(R.id.mdmTv)
val Fragment.findOrderTv: TextView get() = view!!.findViewById(R.id.findOrderTv)
val Fragment.newCourseTv: TextView get() = view!!.findViewById(R.id.newCourseTv)
val Fragment.sxyTv: TextView get() = view!!.findViewById(R.id.sxyTv)
val Fragment.contactUsTv: TextView get() = view!!.findViewById(R.id.contactUsTv)
val Fragment.yiJianTv: TextView get() = view!!.findViewById(R.id.yiJianTv)
val Fragment.wenTiTv: TextView get() = view!!.findViewById(R.id.wenTiTv)
val Fragment.bindInviteCodeTv: TextView get() = view!!.findViewById(R.id.bindInviteCodeTv)
val Fragment.inviteCodeCustomTv: TextView get() = view!!.findViewById(R.id.inviteCodeCustomTv)
val Fragment.identityIv: TextView get() = view!!.findViewById(R.id.identityIv)
val Fragment.nickNameTv: TextView get() = view!!.findViewById(R.id.nickNameTv)
val Fragment.moneyTv: TextView get() = view!!.findViewById(R.id.moneyTv)
val Fragment.moneyTotalTv: TextView get() = view!!.findViewById(R.id.moneyTotalTv)
val Fragment.myTotalCoinTv: TextView get() = view!!.findViewById(R.id.myTotalCoinTv)
val Fragment.moneyTodayTv: TextView get() = view!!.findViewById(R.id.moneyTodayTv)
val Fragment.moneyYesterdayTv: TextView get() = view!!.findViewById(R.id.moneyYesterdayTv)
val Fragment.moneyCurrentMonthTv: TextView get() = view!!.findViewById(R.id.moneyCurrentMonthTv)
val Fragment.moneyLastMonthTv: TextView get() = view!!.findViewById(R.id.moneyLastMonthTv)
val Fragment.kownTv: TextView get() = view!!.findViewById(R.id.kownTv)
val Fragment.myOrderView: View get() = view!!.findViewById(R.id.myOrderView)
val Fragment.bottomViewContainer: View get() = view!!.findViewById(R.id.bottomViewContainer)
val Fragment.incomeBreakdownView: View get() = view!!.findViewById(R.id.incomeBreakdownView)
val Fragment.bottomNotice: View get() = view!!.findViewById(R.id.bottomNotice)
val Fragment.bannerContainer: View get() = view!!.findViewById(R.id.bannerContainer)
val Fragment.scaleView: View get() = view!!.findViewById(R.id.scaleView)
val Fragment.invitationCodeView: View get() = view!!.findViewById(R.id.invitationCodeView)
val Fragment.nicknameLL: View get() = view!!.findViewById(R.id.nicknameLL)
val Fragment.photoIv: ImageView get() = view!!.findViewById(R.id.photoIv)
val Fragment.titleBar: MyToolBar get() = view!!.findViewById(R.id.titleBar)
val Fragment.settingIv: ImageView get() = view!!.findViewById(R.id.settingIv)
val Fragment.noticeView: MarqueeView get() = view!!.findViewById(R.id.noticeView)
val Fragment.meBanner: BGABanner get() = view!!.findViewById(R.id.meBanner)
val Fragment.appBarMe: AppBarLayout get() = view!!.findViewById(R.id.appBarMe)
