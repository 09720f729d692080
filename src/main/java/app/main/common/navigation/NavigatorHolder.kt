package app.main.common.navigation

import android.content.Context
import app.core.StringDecoder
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
    class LoginNavigator {
        fun openLogin(context: Context) {
            Router.with(context).path("login").navigate()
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
