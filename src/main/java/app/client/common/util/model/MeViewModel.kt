/*
 * Decides whether to show a notice bar by comparing the comma-joined notice ids with the string
 * stored under the key in the "notice" preferences. Showing the bar sets the marquee text and two
 * click handlers. The known button stores the current ids, so the same list stays hidden later,
 * while any change in the ids or their order shows the bar again.
 */
package app.client.common.util.model

import android.content.Context
import android.view.View
import android.widget.TextView
import app.util.ResourceUtils
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.jump.JumpUtil
import com.marquee.dingrui.marqueeviewlib.MarqueeView

/**
 * Shows a notice bar (the home and "me" tabs): the notices' titles scroll in [MarqueeView], a tap
 * on the bar opens the first notice, and the "known" button hides the bar and remembers the
 * shown notices under [key], so the same notices stay hidden on later calls.
 */
class MeViewModel {

    fun showNotices(items: List<CommonJumpBean>?, container: View, marquee: MarqueeView,
                    knownTv: TextView, key: String) {
        // A null id becomes an empty string. Example: ids a, null, c give "a,,c".
        val ids = items.orEmpty().joinToString(",") { it.id ?: "" }
        // A null or empty list hides the bar and leaves the stored ids unchanged.
        if (items.isNullOrEmpty() || prefs().getString(key, null) == ids) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        marquee.text = items.joinToString("    ") { it.title ?: "" }
        marquee.isSelected = true
        // Only the first notice is opened, whichever title is scrolling at the time.
        container.setOnClickListener { JumpUtil.jump(it.context, items[0]) }
        knownTv.setOnClickListener {
            container.visibility = View.GONE
            prefs().edit().putString(key, ids).apply()
        }
    }

    /** The "me" tab's name for [showNotices]. */
    fun handAnnounce(items: List<CommonJumpBean>?, container: View, marquee: MarqueeView,
                     knownTv: TextView, key: String) = showNotices(items, container, marquee, knownTv, key)

    private fun prefs() = ResourceUtils.getContext().getSharedPreferences("notice", Context.MODE_PRIVATE)
}
