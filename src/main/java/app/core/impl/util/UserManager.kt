/*
 * Keeps the logged-in user as JSON in AppConfig's session preferences, with an in-memory copy, and
 * emits each save. getUser parses the stored JSON once and returns the cached object after that.
 * saveUser replaces both copies and emits to observeUpdates. AppConfig.clearUser removes the JSON,
 * then calls forget to drop the copy.
 */
package app.core.impl.util

import android.content.Context
import com.dorrovio.common.bean.UserBean
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The logged-in user, kept as JSON in the session that [AppConfig] holds. Saving a user also
 * stores its token, id and phone number there, and tells [observeUpdates] subscribers.
 */
object UserManager {
    @JvmField
    val instance: UserManager = this

    private val gson = Gson()
    /**
     * A PublishSubject replays nothing, so subscribers see only saves made after they subscribe,
     * delivered on the saving thread.
     */
    private val updates = PublishSubject.create<UserBean>()
    private var cached: UserBean? = null

    fun getSessionId(): String = AppConfig.prefs().getString(AppConfig.KEY_SESSION_ID, "") ?: ""

    /** The stored user, or null when nobody is logged in. */
    fun getUser(): UserBean? {
        cached?.let { return it }
        val json = AppConfig.prefs().getString(AppConfig.KEY_USER, null) ?: return null
        cached = gson.fromJson(json, UserBean::class.java)
        return cached
    }

    /** The same as [getUser], for callers that read it as a property. */
    val user: UserBean?
        @JvmName("userValue") get() = getUser()

    fun currentUser(): UserBean? = getUser()

    /** Stores the user (and its token, id and phone number) and tells the subscribers. */
    fun saveUser(user: UserBean?) {
        if (user == null) return
        cached = user
        val edit = AppConfig.prefs().edit().putString(AppConfig.KEY_USER, gson.toJson(user))
        // A user without a token, or with id 0, leaves the stored token or id as it was. The phone
        // is always overwritten, with null stored as "".
        if (!user.token.isNullOrEmpty()) edit.putString(AppConfig.KEY_TOKEN, user.token)
        if (user.id != 0) edit.putString(AppConfig.KEY_UID, user.id.toString())
        edit.putString(AppConfig.KEY_MOBILE, user.mobile ?: "")
        edit.apply()
        updates.onNext(user)
    }

    fun update(user: UserBean?) = saveUser(user)

    /** Emits each user saved from now on. */
    fun observeUpdates(): Observable<UserBean> = updates

    /** Opens the login screen. */
    fun login(context: Context?) = AppConfig.goLogin(context)

    fun startLogin(context: Context?) = AppConfig.goLogin(context)

    internal fun forget() {
        cached = null
    }
}
