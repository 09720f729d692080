/*
 * Holds the login session in one private SharedPreferences file and answers login questions from
 * it. The token, user id, session id, user JSON, phone number and withdrawal keys live there.
 * UserManager reads and writes the same file through prefs() and the internal keys. Logged-in
 * state is never stored; it is derived from whether the token is non-empty. clearUser removes the
 * session keys, but the guide and swipe-hint flags in the same file survive it.
 */
package app.core.impl.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.util.ResourceUtils
import com.google.gson.Gson
import com.xiaojinzi.component.impl.Router

/**
 * The user's session: token, user id, phone number and the app key that every request carries.
 * Kept in the app's "session" preferences, the one store that every other name (UserManager,
 * UserPrefs, AppSettings) reads and writes, so every screen reads what login wrote.
 */
object AppConfig {
    @JvmField
    val instance: AppConfig = this

    internal const val PREFS = "session"
    internal const val KEY_TOKEN = "token"
    internal const val KEY_UID = "uid"
    internal const val KEY_SESSION_ID = "session_id"
    internal const val KEY_USER = "user"
    internal const val KEY_MOBILE = "mobile"
    internal const val KEY_WITHDRAW_ACCOUNT = "withdraw_account"
    internal const val KEY_WITHDRAW_FORBIDDEN = "withdraw_forbidden"
    private const val KEY_GUIDE_NEEDED = "guide_needed"
    private const val KEY_SWIPE_HINT_SHOWN = "swipe_hint_shown"

    /** The app key given to the backend; the real one is not in this source. */
    private const val APP_KEY = ""

    /**
     * The file is opened on each call. Android keeps one SharedPreferences instance per file name,
     * so every caller sees the same in-memory values, including those just written with apply().
     */
    @JvmStatic
    internal fun prefs(): SharedPreferences =
        ResourceUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The session itself, for callers that write `AppConfig.session.isLoggedIn()`. */
    val session: AppConfig get() = this

    /** The login state, for callers that write `AppConfig.loginState.isLoggedIn()`. */
    val loginState: AppConfig get() = this

    fun getAppKey(): String = APP_KEY

    fun getToken(): String = prefs().getString(KEY_TOKEN, "") ?: ""

    /**
     * A null token is stored as "", which isLoggedIn then reads as logged out.
     */
    fun setToken(token: String?) {
        prefs().edit().putString(KEY_TOKEN, token ?: "").apply()
    }

    fun getUid(): String? = prefs().getString(KEY_UID, null)

    /** A user is logged in once a token is stored. */
    fun isLoggedIn(): Boolean = getToken().isNotEmpty()

    fun isLogin(): Boolean = isLoggedIn()

    fun checkUserAuth(): Boolean = isLoggedIn()

    /** Logged in with a stored user (callers then read the current user without a check). */
    fun isAuthorized(): Boolean = isLoggedIn() && UserManager.getUser() != null

    /** A phone number is bound to the account. */
    fun isBound(): Boolean = phone().isNotEmpty()

    /** The bound phone number, or "" when none is stored. */
    fun phone(): String = prefs().getString(KEY_MOBILE, "") ?: ""

    /** Stores the bound phone number, also on the stored user so both read the same number. */
    fun setPhoneNum(phone: String?) {
        // The preference is written first. If a user is stored, it is then updated and saved,
        // which writes the same number again and emits the user to observeUpdates subscribers.
        // With no stored user, only the preference changes.
        prefs().edit().putString(KEY_MOBILE, phone ?: "").apply()
        UserManager.getUser()?.let {
            it.mobile = phone
            UserManager.saveUser(it)
        }
    }

    /** Opens the login screen (LoginWxActivity's route "login", as NavigatorHolder's openLogin does). */
    fun goLogin(context: Context?) {
        // A null context still navigates, through the context-free Router.with().
        val navigator = if (context == null) Router.with() else Router.with(context)
        navigator.path("login").navigate()
    }

    fun toLogin(context: Context?) = goLogin(context)

    /** Forgets the logged-in user, as a logout does. */
    fun clearLogin() = clearUser()

    /** Forgets the logged-in user and everything stored about them. */
    fun clearUser() {
        // All keys are removed in one edit. UserManager.forget must follow, or getUser would keep
        // returning its in-memory user after the stored JSON is gone.
        prefs().edit().remove(KEY_TOKEN).remove(KEY_UID).remove(KEY_SESSION_ID).remove(KEY_USER)
            .remove(KEY_MOBILE).remove(KEY_WITHDRAW_ACCOUNT).remove(KEY_WITHDRAW_FORBIDDEN).apply()
        UserManager.forget()
    }

    /** The session handed to web pages: app key, token and user id as a JSON object. */
    fun getAppInfoJson(): String = Gson().toJson(
        mapOf("appKey" to getAppKey(), "token" to getToken(), "uid" to getUid())
    )

    fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    /** Whether the circle guide is still to be shown. */
    val guideStore = GuideStore()

    class GuideStore {
        // Defaults to true, so the guide is due until setGuideNeeded(false) has been stored.
        fun isGuideNeeded(): Boolean = prefs().getBoolean(KEY_GUIDE_NEEDED, true)
        fun setGuideNeeded(needed: Boolean) {
            prefs().edit().putBoolean(KEY_GUIDE_NEEDED, needed).apply()
        }
    }

    /** The swipe hint over the video list, shown once. */
    val swipeHint = SwipeHint()

    class SwipeHint {
        // A missing flag reads as false, so the hint shows until markShown stores true.
        fun shouldShow(): Boolean = !prefs().getBoolean(KEY_SWIPE_HINT_SHOWN, false)
        fun markShown() {
            prefs().edit().putBoolean(KEY_SWIPE_HINT_SHOWN, true).apply()
        }
    }
}
