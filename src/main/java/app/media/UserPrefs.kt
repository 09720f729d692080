/*
 * Reads and writes the signed-in user's settings. Login fields go through AppConfig's own setters,
 * while the withdrawal account and flag are written directly to AppConfig's shared preferences
 * under AppConfig's keys.
 */
package app.media

import app.core.impl.util.AppConfig

/** The user's stored settings; a view onto the one session store that [AppConfig] keeps. */
object UserPrefs {
    /** Forgets the logged-in user. */
    fun logout() = AppConfig.clearUser()

    fun setMobile(mobile: String?) = AppConfig.setPhoneNum(mobile)

    fun setUserToken(token: String?) = AppConfig.setToken(token)

    /** The bound withdrawal (Alipay) account, "" when none is stored. */
    fun getWithdrawAccount(): String =
        AppConfig.prefs().getString(AppConfig.KEY_WITHDRAW_ACCOUNT, "") ?: ""

    /** Stores the withdrawal account the backend confirmed ("" or null: none is bound). */
    fun setWithdrawAccount(account: String?) {
        // apply() writes in the background. A null account is stored as an empty string, so
        // getWithdrawAccount returns the same value as when nothing was ever stored.
        AppConfig.prefs().edit().putString(AppConfig.KEY_WITHDRAW_ACCOUNT, account ?: "").apply()
    }

    fun setWithdrawForbidden(forbidden: Boolean) {
        // Nothing in this object reads the flag back.
        AppConfig.prefs().edit().putBoolean(AppConfig.KEY_WITHDRAW_FORBIDDEN, forbidden).apply()
    }
}
