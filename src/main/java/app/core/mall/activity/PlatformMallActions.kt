/*
 * Holds the shared handlers for the JD and PDD mall screens. Init data fills a row of jump items
 * through the activity; a failed fetch is only logged. An item click jumps to the tapped target.
 * AppBarOffsetListener records the header offset in an IntRef owned by the caller and toggles the
 * fab, and tapping the fab expands the header, which takes the offset back to 0.
 */
package app.core.mall.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.IndexBean
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.jump.JumpUtil
import com.dorrovio.mall.R
import com.dorrovio.mall.activity.JDActivity
import com.dorrovio.mall.activity.PddActivity
import com.dorrovio.ui.activity.index.SearchActivity
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.functions.Consumer
import me.jessyan.autosize.utils.LogUtils
import kotlin.jvm.internal.Ref

/*
 * The listeners and Rx callbacks of the platform malls (JDActivity, PddActivity): the platform
 * row from the mall's init data, its item clicks, the search box, and the app bar / back-to-top
 * button pair.
 */

/** JD init data: its center_banner list fills the platform row. */
class JdPlatformConsumer(private val act: JDActivity) : Consumer<DataBean<IndexBean>> {
    override fun accept(t: DataBean<IndexBean>) {
        // Missing data shows an empty row rather than failing.
        act.showPlatformList(t.data?.center_banner ?: emptyList())
    }
}

/** PDD init data: its center_banner list fills the banner row. */
class PlatformSuccessConsumer(private val act: PddActivity) : Consumer<DataBean<IndexBean>> {
    override fun accept(t: DataBean<IndexBean>) {
        // As for JD, missing data gives an empty list, so the row shows nothing.
        act.showBannerList(t.data?.center_banner ?: emptyList())
    }
}

/** A failed platform request leaves the row empty; the tabs work without it. */
object PlatformErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The error is only logged: no toast, and the row keeps whatever it had.
        LogUtils.e("platform list: " + t.message)
    }
}

/** A platform (or banner) item opens its jump target. */
class BannerItemClickListener(
    private val act: BaseAct,
    private val adapter: BaseQuickAdapter<CommonJumpBean, BaseViewHolder>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(a: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item comes from the adapter given to the constructor, not from the callback's one,
        // and a null item is skipped.
        adapter.getItem(position)?.let { JumpUtil.jump(act, it) }
    }
}

/** The mall's search box opens the product search screen. */
class SearchClickAction(private val act: BaseAct) : () -> Unit {
    override fun invoke() {
        act.openActivity(SearchActivity::class.java)
    }
}

/**
 * Keeps the last app bar offset in [offset]: the back-to-top button shows once the header has
 * scrolled up (negative offset) and hides when it is fully expanded again.
 */
class AppBarOffsetListener(private val act: BaseAct, private val offset: Ref.IntRef) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The shared IntRef lets whoever created this listener read the latest offset outside the
        // callback.
        offset.element = verticalOffset
        // For example an offset of -12 shows the button, and 0 (fully expanded) hides it.
        act.findViewById<View>(R.id.fab).visibility = if (verticalOffset < 0) View.VISIBLE else View.GONE
    }
}

/** Back to top: expands the app bar, which brings the offset back to 0 and hides the button. */
class FabClickAction(private val act: BaseAct) : () -> Unit {
    override fun invoke() {
        // Expanding makes the offset listener run again; once the offset reaches 0 the button
        // hides.
        act.findViewById<AppBarLayout>(R.id.appBar).setExpanded(true)
    }
}
