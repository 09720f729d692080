package app.main.common.navigation

import android.content.Context
import app.core.StringDecoder
import com.dorrovio.common.util.third.AlibcUtil
import com.dorrovio.common.bean.product.ProductBean
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router

/**
 * The "me" page's navigators: each opens a screen through the router. Routes are those the app's
 * activities declare with @RouterAnno; where no activity in the source serves a screen, the route
 * stays hidden, as the code writes its other routes.
 */
object NavigatorHolder {

    private val wallet = WalletNavigator()
    private val mine = MineNavigator()

    @JvmStatic
    fun walletNavigator(): WalletNavigator = wallet

    @JvmStatic
    fun mineNavigator(): MineNavigator = mine

    private val account = AccountNavigator()
    private val login = LoginNavigator()
    private val taobaoBind = TaobaoBindNavigator()

    /** Binding the user's Taobao account (the product search dialog, after a not-bound answer). */
    @JvmStatic
    fun bindNavigator(): TaobaoBindNavigator = taobaoBind

    /** After logout: the account's screens (the same navigator under both names). */
    @JvmStatic
    fun navigator(): AccountNavigator = account

    @JvmStatic
    fun appService(): AccountNavigator = account

    /** Login and phone binding (the same navigator under both names). */
    @JvmStatic
    fun loginNavigator(): LoginNavigator = login

    @JvmStatic
    fun accountService(): LoginNavigator = login

    private val item = ItemNavigator()

    /** The circle's picture viewer (PhotoViewActivity), under both names. */
    @JvmStatic
    fun itemNavigator(): ItemNavigator = item

    @JvmStatic
    @JvmName("getItemNavigatorOf")
    fun getItemNavigator(): ItemNavigator = item

    @JvmStatic
    val itemNavigator: ItemNavigator get() = item

    /** The login screen with its result, under the names the circle's adapters use. */
    @JvmStatic
    fun appNavigator(): LoginNavigator = login

    @JvmStatic
    fun userRouter(): LoginNavigator = login

    @JvmStatic
    fun login(context: Context, callback: BiCallback<ActivityResult>) = login.login(context, callback)

    /** Opens the picture viewer (route "photo_view") at a page, over image URLs or products, and a topic. */
    class ItemNavigator {
        fun openGallery(context: Context, index: Int, images: ArrayList<String>?, productId: String?) {
            Router.with(context).path("photo_view")
                .putInt(StringDecoder.decode("CBoLCAs="), index)
                .putSerializable(StringDecoder.decode("CBkOChYkNhIa"), images)
                .putString(StringDecoder.decode("EQYACQYLKygK"), productId)
                .navigate()
        }

        /** A topic's products (SpecialTopicActivity), under its title. */
        fun open(context: Context, title: String?, id: String?) {
            Router.with(context).host("circle").path("special_topic")
                .putString(StringDecoder.decode("CBA="), id)
                .putString(StringDecoder.decode("FR0bARY="), title)
                .navigate()
        }

        fun showPictures(context: Context, index: Int, productId: String?, products: ArrayList<ProductBean>?) {
            Router.with(context).path("photo_view")
                .putInt(StringDecoder.decode("CBoLCAs="), index)
                .putSerializable(StringDecoder.decode("BRUbDA=="), products)
                .putString(StringDecoder.decode("EQYACQYLKygK"), productId)
                .navigate()
        }
    }

    /** What follows a logout: the session is gone, the login screen (LoginWxActivity) opens. */
    class AccountNavigator {
        fun openLogout(context: Context) {
            Router.with(context).path("login").navigate()
        }

        fun onLogout(context: Context) = openLogout(context)

        /** A business school section's full article list (SchoolListActivity), under its name. */
        fun handleJump(context: Context, id: String, name: String) {
            Router.with(context).host("circle").path("school_list")
                .putString(StringDecoder.decode("CBA="), id)
                .putString(StringDecoder.decode("FR0bARY="), name)
                .navigate()
        }
    }

    /** The login screen (LoginWxActivity) and phone binding (LoginBindPhoneActivity). */
    class TaobaoBindNavigator {
        fun open(context: Context) = AlibcUtil.bind(context)
    }

    class LoginNavigator {
        fun openLogin(context: Context) {
            Router.with(context).path("login").navigate()
        }

        /** The login screen; the callback hears how it ended. */
        fun login(context: Context, callback: BiCallback<ActivityResult>) {
            Router.with(context).path("login").navigateForResult(callback)
        }

        fun bindMobile(context: Context) {
            Router.with(context).path("bind_phone").navigate()
        }
    }

    /** Withdrawal screens. */
    class WalletNavigator {
        /** Binds the Alipay withdrawal account (WDAccountSetActivity). */
        fun navigateToBindAlipay(context: Context) {
            Router.with(context).path("draw_account_set").navigate()
        }

        /** Withdraws to the bound Alipay account (WithdrawActivity). */
        fun navigateToWithdraw(context: Context) {
            Router.with(context).path("withdraw").navigate()
        }
    }

    /** The user's own screens. */
    class MineNavigator {
        /** The user's coins (MyWelfareCoinActivity). */
        fun navigateToMyCoin(context: Context) {
            Router.with(context).path("my_welfare").navigate()
        }

        fun navigateToOrderReferralCode(context: Context) {
            Router.with(context)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }

        fun navigateToQuickPurchase(context: Context) {
            Router.with(context)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }

        fun navigateToLesson(context: Context) {
            Router.with(context)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }

        fun navigateToContact(context: Context) {
            Router.with(context)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }
    }

    /** The same holder under the other names the callers use (navigator, get(), instance). */
    @JvmStatic
    val navigator: NavigatorHolder get() = this

    @JvmStatic
    val instance: NavigatorHolder get() = this

    @JvmStatic
    fun get(): NavigatorHolder = this

    @JvmStatic
    fun instance(): NavigatorHolder = this

    /** The withdrawal account (WDAccountManagerActivity). */
    fun openManager(context: Context) {
        Router.with(context).path("draw_account_manager").navigate()
    }

    /** The withdrawal and settlement history (WithdrawRecordActivity) for a withdrawal type. */
    fun openWithdrawHistory(context: Context, type: Int) {
        Router.with(context).host("user").path("draw_record").putInt("type", type).navigate()
    }

    fun openRecord(context: Context, type: Int) = openWithdrawHistory(context, type)

    /** Phone binding (LoginBindPhoneActivity). */
    fun openBindPhone(context: Context) {
        Router.with(context).path("bind_phone").navigate()
    }

    /** The invite screen (InviteFriendActivity). */
    fun toMyInvite(context: Context) {
        Router.with(context).host("user").path("invent_friend").navigate()
    }

    /** Back to shopping: the home screen (MainActivity). */
    fun navigate(context: Context) {
        Router.with(context).path("home").navigate()
    }
}
