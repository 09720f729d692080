/*
 * Nothing is cached: both members read AppConfig.phone() on every call, and navigate2 only hands
 * its context to AppConfig.goLogin.
 */
package app.util

import android.content.Context
import app.core.impl.util.AppConfig

/** Whether a phone number is stored, read from the one session store that [AppConfig] keeps. */
object AppSettings {
    val existCachedMobile: Boolean
        get() = AppConfig.phone().isNotEmpty()

    fun hasCachedMobile(): Boolean = existCachedMobile

    /** Sends a user without a phone number to login, where the number is bound. */
    fun navigate2(context: Context?) = AppConfig.goLogin(context)
}
