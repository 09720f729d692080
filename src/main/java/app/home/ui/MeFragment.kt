package app.home.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.bingoogolapple.bgabanner.BGABanner

import com.dorrovio.R
import com.dorrovio.common.bean.UserBean
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.jump.JumpUtil
import com.dorrovio.common.view.toolbar.MyToolBar
import com.google.android.material.appbar.AppBarLayout
import com.xiaojinzi.component.impl.Router

import app.core.StringDecoder
import app.api.MiscApi
import app.api.UserApi
import app.ui.fragment.BaseFragment
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.loadAvatarDefault
import app.core.impl.ui.setClickDebounced
import app.main.common.navigation.DialogHelper
import app.main.common.navigation.NavigatorHolder
import app.core.impl.net.ApiClient
import app.core.impl.util.ClickDebouncer
import app.util.DisplayUtils
import app.core.impl.util.ImageLoader
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import app.media.UserPrefs
import app.core.common.util.clipboard.ClipboardHelper
import e.c.i.n.sdk.umeng.UmengHelper
import app.client.common.util.model.MeViewModel
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_me.*
import kotlin.math.abs

/**
 * 我的
 */
class MeFragment : BaseFragment() {

    private val viewModel: MeViewModel by lazy { MeViewModel() }
    private val imageUrls = arrayListOf<String>()

    override fun getLayoutId() = R.layout.fragment_me

    override fun useImmersionBar() = true

    override fun initData(savedInstanceState: Bundle?) {
        UmengHelper.reportEventWithLabel(StringDecoder.decode(""))
        setupAppBarAnimation()
        bottomView.setContent(StringDecoder.decode(""))
        setupTitleBar()
        ClickDebouncer.setOnClick(withdrawTv) {
            val alipayAccount = UserPrefs.getWithdrawAccount()
            if (withdrawTv.isChecked) {
                if (alipayAccount.isBlank()) {
                    NavigatorHolder.walletNavigator().navigateToBindAlipay(context!!)
                } else {
                    NavigatorHolder.walletNavigator().navigateToWithdraw(context!!)
                }
            }
        }
        ClickDebouncer.setOnClick(copyInviteCodeTv) {
            val invitationCode = invitationCodeTv.text.toString()
            if (invitationCode.isBlank()) return@setOnClick
            ClipboardHelper.copy(invitationCode)
            ToastUtils.showToast(StringDecoder.decode(""))
        }
        ClickDebouncer.setOnClick(coinContentTv) {
            NavigatorHolder.mineNavigator().navigateToMyCoin(context!!)
        }
        ClickDebouncer.setOnClick(myCoinTv) {
            NavigatorHolder.mineNavigator().navigateToMyCoin(context!!)
        }
        ClickDebouncer.setOnClick(vipContentTv) {
            Router.with(this@MeFragment)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }
        ClickDebouncer.setOnClick(myTeamTv) {
            Router.with(this@MeFragment)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }
        ClickDebouncer.setOnClick(myOrderView) {
            Router.with(this@MeFragment)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .forward()
        }
        ClickDebouncer.setOnClick(myFavoriteTv) {
            Router.with(this@MeFragment)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .forward()
        }
        ClickDebouncer.setOnClick(inviteFriendTv) {
            Router.with(this@MeFragment)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .forward()
        }
        ClickDebouncer.setOnClick(zhuanLianTv) {
            DialogHelper.showWebViewDialog(
                context!!,
                ApiClient.getServiceUrl(),
                StringDecoder.decode(""),
                false,
                true,
                true
            )
        }
        ClickDebouncer.setOnClick(mdmTv) {
            NavigatorHolder.mineNavigator().navigateToOrderReferralCode(context!!)
        }
        ClickDebouncer.setOnClick(findOrderTv) {
            NavigatorHolder.mineNavigator().navigateToQuickPurchase(context!!)
        }
        ClickDebouncer.setOnClick(newCourseTv) {
            NavigatorHolder.mineNavigator().navigateToLesson(context!!)
        }
        ClickDebouncer.setOnClick(sxyTv) {
            Router.with(context!!)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .putInt(StringDecoder.decode(""), 3)
                .navigate()
        }
        ClickDebouncer.setOnClick(contactUsTv) {
            NavigatorHolder.mineNavigator().navigateToContact(context!!)
        }
        ClickDebouncer.setOnClick(yiJianTv) {
            DialogHelper.showWebViewDialog(
                context!!,
                ApiClient.getFeedbackUrl(),
                StringDecoder.decode(""),
                false,
                true,
                false
            )
        }
        ClickDebouncer.setOnClick(wenTiTv) {
            DialogHelper.showWebViewDialog(
                context!!,
                ApiClient.getQuestionUrl(),
                StringDecoder.decode(""),
                false,
                true,
                false
            )
        }
        ClickDebouncer.setOnClick(bindInviteCodeTv) {
            val parentId = UserManager.getUser()?.parentId
            if (parentId != StringDecoder.decode("")) {
                ToastUtils.showToast(StringDecoder.decode(""))
            } else {
                Router.with(this@MeFragment)
                    .host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }
        }
        ClickDebouncer.setOnClick(inviteCodeCustomTv) { }

        UserManager.getUser()?.let {
            bindUserInfo(it)
        }
    }

    private fun bindUserInfo(user: UserBean) {
        identityIv.text = user.roleName
        photoIv.loadAvatarDefault(user.avatar)
        nickNameTv.text = user.nickname
        invitationCodeTv.text = user.invitationCode.toString()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            refreshData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshData()
            UmengHelper.reportEventWithLabel(StringDecoder.decode(""))
        }
    }

    /**
     * 设置标题栏
     */
    private fun setupTitleBar() {
        (titleBar as MyToolBar).hideLeftImageView()
        settingIv.setClickDebounced {
            Router.with(this@MeFragment)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()

            UmengHelper.reportEventWithLabel(StringDecoder.decode(""))
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        ApiClient.create(UserApi::class.java)
            .getUserInfo()
            .subscribeOn(Schedulers.io())
            .map { it.data }
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilDestroy(this)
            .subscribe({ user ->
                val forbidden = user.isForbidden
                withdrawTv.isChecked = !forbidden
                UserPrefs.setWithdrawForbidden(forbidden)
                bottomViewContainer.visibility = if (forbidden) View.VISIBLE else View.GONE
                bindUserInfo(user)
            }, { })

        ApiClient.create(UserApi::class.java)
            .getEstimateMoney(null)
            .compose(Transformers.applySchedulers())
            .bindUntilDestroy(this)
            .subscribe({ bean ->
                val estimate = bean.data
                estimate?.let {
                    moneyTv.text = it.moneyBalance.toString()
                    moneyTotalTv.text = it.moneyTotalTxt
                    myTotalCoinTv.text = StringDecoder.decode("") + it.coinTotal + StringDecoder.decode("")
                    moneyTodayTv.text = it.moneyToday
                    moneyYesterdayTv.text = it.moneyYesterday
                    moneyCurrentMonthTv.text = it.moneyCurrentMonth
                    moneyLastMonthTv.text = it.moneyLastMonth
                    ClickDebouncer.setOnClick(incomeBreakdownView) {
                        Router.with(context!!)
                            .host(StringDecoder.decode(""))
                            .path(StringDecoder.decode(""))
                            .putInt(StringDecoder.decode(""), 0)
                            .forward()
                    }
                }
            }, { })

        ApiClient.create(MiscApi::class.java)
            .getNoticeList(501)
            .compose(Transformers.applySchedulers())
            .bindUntilDestroy(this)
            .subscribe({ bean ->
                viewModel.handAnnounce(bean.data, bottomNotice, noticeView, kownTv, StringDecoder.decode(""))
            }, { it.printStackTrace() })

        if (imageUrls.isEmpty()) {
            //加载广告位
            loadBanners()
        }
    }

    /**
     * 加载广告位
     */
    private fun loadBanners() {
        ApiClient.create(MiscApi::class.java)
            .getBannerList(500)
            .compose(Transformers.applySchedulers())
            .bindUntilDestroy(this)
            .subscribe({ bean ->
                val bannerList = bean.data
                if (imageUrls.isEmpty()) {
                    bannerList.forEach {
                        imageUrls.add(it.imgUrl)
                    }
                    //自定义视图适配器类
                    meBanner?.setAdapter(object : BGABanner.Adapter<ImageView?, CommonJumpBean?> {
                        override fun fillBannerItem(
                            banner: BGABanner?,
                            itemView: ImageView?,
                            model: CommonJumpBean?,
                            position: Int
                        ) {
                            itemView?.run {
                                scaleType = ImageView.ScaleType.FIT_XY
                                ImageLoader.loadNormalImage(model?.imgUrl, this)
                                ImageLoader.setCorner(this, 8f)
                                ImageLoader.setCorner(meBanner, 8f)
                            }
                        }
                    })
                    meBanner?.setData(bannerList, null)
                    //广告的点击事件
                    meBanner.setDelegate(object :BGABanner.Delegate<View, Any>{
                        override fun onBannerItemClick(
                            banner: BGABanner?,
                            itemView: View?,
                            model: Any?,
                            position: Int
                        ) {
                            val ctx = context!!
                            val bean = model as CommonJumpBean
                            JumpUtil.jump(ctx, bean)
                            UmengHelper.reportEventWithParams(StringDecoder.decode(""), bean.id,  bean.title)
                        }
                    })
                }
                bannerContainer.visibility = if (bannerList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }, { })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 实现滚动效果
     */
    private fun setupAppBarAnimation() {
        val statusHight = ImmersionBar.getStatusBarHeight(activity!!)
        val toolbarHight = ImmersionBar.getActionBarHeight(activity!!)
        val headMarginTop: Int = statusHight + toolbarHight / 2 - DisplayUtils.dp2px(context, 14f)

        (scaleView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = headMarginTop
        photoIv.pivotX = 0f
        photoIv.pivotY = DisplayUtils.dp2px(context, 28f).toFloat()
        invitationCodeView.pivotX = 0f
        invitationCodeView.pivotY = 0f
        copyInviteCodeTv.pivotX = 0f
        copyInviteCodeTv.pivotY = 0f

        appBarMe.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset: Int = abs(verticalOffset)
            val maxOffset = 175
            var percent = if (offset >= maxOffset) {
                1.0f
            } else {
                offset.toFloat() / maxOffset
            }

            //头像变小效果
            photoIv.scaleX = 1f - 0.5f * percent
            photoIv.scaleY = 1f - 0.5f * percent

            val translationX = -percent * (photoIv.getHeight() / 2 + DisplayUtils.dp2px(context, 6f))

            nicknameLL.translationX = translationX
            invitationCodeView.translationX = translationX
            copyInviteCodeTv.translationX = -(invitationCodeView.width * 1.4).toFloat() * percent

            //邀请码变小
            invitationCodeView.scaleX = 1f - percent
            invitationCodeView.scaleY = 1f - percent
            copyInviteCodeTv.scaleX = 1f - percent
            copyInviteCodeTv.scaleY = 1f - percent
            photoIv.translationY = -percent * (photoIv.height / 2).toFloat()
            nicknameLL.translationY = -percent * (nicknameLL.height / 2)
            invitationCodeView.translationY = -percent * 60
            copyInviteCodeTv.translationY = -percent * 63
        })

    }
}
