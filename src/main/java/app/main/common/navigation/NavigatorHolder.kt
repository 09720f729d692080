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
}
