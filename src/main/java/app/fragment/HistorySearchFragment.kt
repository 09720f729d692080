/*
 * Builds the search suggestion screen. The stored search history is read through HistorySource and
 * rendered as tappable tags in flowLayout, and a fixed list of hot words is rendered as tags in
 * flowLayoutHost. Tapping any tag passes its text and the type argument to the hosting
 * SearchActivity's search method, so initData reads type before it subscribes. The delete icon
 * hides the history section, clears the store and removes the rendered history tags. Use
 * newInstance to create the fragment, because initData asserts that arguments are non-null.
 */
package app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.core.StringDecoder
import app.core.data.local.search.SearchHistoryStore
import app.ui.fragment.BaseFragment
import app.core.impl.ui.Transformers
import app.core.impl.ui.setClickDebounced
import app.core.impl.util.ClickDebouncer
import app.util.DisplayUtils
import app.util.ResourceUtils
import com.dorrovio.R
import com.dorrovio.ui.activity.index.SearchActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_historical_search.*

class HistorySearchFragment : BaseFragment() {
    // Search type read from the arguments, 0 when absent; it is passed along with every tapped
    // tag.
    private var type: Int = 0


    // Fixed suggestion texts; every renderHistory call appends them to flowLayoutHost again.
    val hotWords = listOf(
        StringDecoder.decode("hczvi9/JueHJgf3MjtnI"), StringDecoder.decode
        ("hNbxhNjwutHhg+vSgPrq"), StringDecoder.decode("hNryiN31uPvqgsTnj8vzktbSlt/h"),
        StringDecoder.decode("h8D4i/rjtvbag8/Bju3IkvHb"), StringDecoder.decode
        ("iOvGiOjVtvzMjPTz"),
        StringDecoder.decode("iNfhi/rv"), StringDecoder.decode("iO3LiMn3uc71")
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_historical_search
    }

    override fun initData(savedInstanceState: Bundle?) {
        type = arguments!!.getInt(ARG_TYPE, 0)
        // Errors from the history read go to IgnoreErrorAction, which does nothing, so the history
        // section stays as the layout left it.
        Observable.create(HistorySource)
                .compose(Transformers.ioScheduler())
                .subscribe(Consumer {
                    renderHistory(it)
                }, IgnoreErrorAction)


        deleteIv.setClickDebounced {
            topView.visibility = View.GONE
            flowLayout.visibility = View.GONE
            SearchHistoryStore.store.clear()
            flowLayout.removeAllViews()
        }
    }

    // A null list leaves the history section untouched, and an empty list hides it. Each entry
    // makes the header and the tags visible and adds one tag. For example, two entries give two
    // history tags plus seven hot-word tags.
    private fun renderHistory(histories: ArrayList<String>?) {


        if (histories != null && histories.size == 0) {
            topView.visibility = View.GONE
            flowLayout.visibility = View.GONE
        }

        histories?.forEach { history ->
            topView.visibility = View.VISIBLE
            flowLayout.visibility = View.VISIBLE
            TextView(context).apply {
                setTextColor(ResourceUtils.getColor(R.color.text_gray6))
                textSize = 12f
                // Horizontal padding of 14dp and vertical padding of 6dp, converted to pixels for
                // the current screen density.
                val v0 = DisplayUtils.dpToPx(context, 14f)
                val v1 = DisplayUtils.dpToPx(context, 6f)
                setPadding(v0, v1, v0, v1)
                setBackgroundResource(R.drawable.shape_gray6_radius)
                text = history
                includeFontPadding = false
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }.also {
                flowLayout.addView(it)
                ClickDebouncer.debounce(it) {
                    // The click does nothing unless the fragment is hosted by SearchActivity.
                    if (context is SearchActivity) {
                        (context as SearchActivity).search(history, type)
                    }
                }
            }
        }

        // 热词
        hotWords.forEach { hot ->
            TextView(context).apply {
                setTextColor(ResourceUtils.getColor(R.color.text_gray6))
                textSize = 12f
                val v0 = DisplayUtils.dpToPx(context, 14f)
                val v1 = DisplayUtils.dpToPx(context, 6f)
                setPadding(v0, v1, v0, v1)
                setBackgroundResource(R.drawable.shape_gray6_radius)
                text = hot
                includeFontPadding = false
                maxLines = 1
            }.also {
                // Hot-word tags are added whether or not any history exists.
                flowLayoutHost.addView(it)
                ClickDebouncer.debounce(it) {
                    if (context is SearchActivity) {
                        (context as SearchActivity).search(hot, type)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    // Emits the store's current history once per subscription; the read runs on the scheduler
    // applied by Transformers.ioScheduler in initData.
    object HistorySource : ObservableOnSubscribe<ArrayList<String>> {
        override fun subscribe(emitter: ObservableEmitter<ArrayList<String>>) {
            emitter.onNext(SearchHistoryStore.store.history())
        }
    }

    object IgnoreErrorAction : Consumer<Throwable> {
        override fun accept(t: Throwable?) {

        }
    }

    companion object {
        /**
         * Bundle key that newInstance and initData share for the search type.
         */
        val ARG_TYPE = StringDecoder.decode("CBoLCAs=")

        fun newInstance(type: Int): HistorySearchFragment {
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            val fragment = HistorySearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
