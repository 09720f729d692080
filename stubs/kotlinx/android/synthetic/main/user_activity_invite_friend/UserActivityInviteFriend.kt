// Stand-in for the Kotlin Android Extensions synthetic package of layout user_activity_invite_friend (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.user_activity_invite_friend

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.dorrovio.user.R
import com.dorrovio.user.widget.InviteBanner

/**
 * Looks up on every read; the plugin caches each view.
 */
val Activity.myInviteCode: TextView get() = findViewById(R.id.myInviteCode)
val Activity.copyTv: TextView get() = findViewById(R.id.copyTv)
val Activity.shareContainer: ViewGroup get() = findViewById(R.id.shareContainer)
val Activity.banner: InviteBanner get() = findViewById(R.id.banner)
