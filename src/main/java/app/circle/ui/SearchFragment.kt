/*
 * Shows saved search terms as tappable chips and lets the user clear them. initData subscribes
 * HistoryLoader through Transformers.io, and showHistory builds one TextView per term into the
 * flow layout. Tapping a chip passes its term to performSearch on the hosting
 * CollegeSearchActivity. ErrorIgnorer swallows load errors, so a failure leaves the layout's
 * default visibility. The delete button hides the header and flow layout, clears the store and
 * removes the chips.
 */
package app.circle.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorrovio.circle.R
import com.dorrovio.circle.activity.CollegeSearchActivity
import com.dorrovio.common.view.layout.XFlowLayout
import app.core.impl.ui.Transformers
import app.core.impl.ui.setClickDebounced
import app.ui.fragment.BaseFragment
import app.core.data.local.search.SearchHistoryStore
import app.core.impl.util.ClickDebouncer
import app.util.DisplayUtils
import app.util.ResourceUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

class SearchFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.college_fragment_historical_search

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // HistoryLoader emits one list and never completes; anything thrown while loading goes to
        // ErrorIgnorer.
        Observable.create(HistoryLoader)
            .compose(Transformers.io<ArrayList<String>>())
            .subscribe(Consumer { this.showHistory(it) }, ErrorIgnorer)
        // Removing the chips after clearing the store means a later showHistory starts from an
        // empty layout.
        setClickDebounced(requireView().findViewById<ImageView>(R.id.deleteIv)) {
            requireView().findViewById<FrameLayout>(R.id.topView).setVisibility(View.GONE)
            requireView().findViewById<XFlowLayout>(R.id.flowLayout).setVisibility(View.GONE)
            SearchHistoryStore.clear()
            requireView().findViewById<XFlowLayout>(R.id.flowLayout).removeAllViews()
        }
    }

    /**
     * Null does nothing and an empty list hides the section. Otherwise the section is shown and
     * chips are appended after any already present, not replacing them.
     */
    private fun showHistory(results: ArrayList<String>?) {
        if (results != null) {
            if (results.size == 0) {
                requireView().findViewById<FrameLayout>(R.id.topView).setVisibility(View.GONE)
                requireView().findViewById<XFlowLayout>(R.id.flowLayout).setVisibility(View.GONE)
            }
            for (result in results) {
                requireView().findViewById<FrameLayout>(R.id.topView).setVisibility(View.VISIBLE)
                requireView().findViewById<XFlowLayout>(R.id.flowLayout).setVisibility(View.VISIBLE)
                val textView = TextView(context)
                textView.setTextColor(ResourceUtils.getColor(R.color.text_gray6))
                textView.setTextSize(12f)
                // 14dp horizontal and 6dp vertical padding, converted to pixels for the current
                // display density.
                val paddingH = DisplayUtils.dp2px(context, 14f)
                val paddingV = DisplayUtils.dp2px(context, 6f)
                textView.setPadding(paddingH, paddingV, paddingH, paddingV)
                textView.setBackgroundResource(R.drawable.shape_gray6_radius)
                textView.setText(result)
                textView.setIncludeFontPadding(false)
                // Long terms stay on one line and end in an ellipsis.
                textView.setMaxLines(1)
                textView.setEllipsize(TextUtils.TruncateAt.END)
                requireView().findViewById<XFlowLayout>(R.id.flowLayout).addView(textView)
                // The lambda captures this entry's term, so each chip searches its own text;
                // outside CollegeSearchActivity a tap does nothing.
                ClickDebouncer.setOnClickListener(textView) {
                    if (context is CollegeSearchActivity)
                        (context as CollegeSearchActivity).performSearch(result)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object HistoryLoader: ObservableOnSubscribe<ArrayList<String>> {
        override fun subscribe(emitter: ObservableEmitter<ArrayList<String>>) {
            // Runs on each subscription and emits whatever list the store returns.
            emitter.onNext(SearchHistoryStore.load())
        }
    }

    /**
     * Supplying an error consumer keeps a failed load from reaching RxJava's unhandled-error path.
     */
    private object ErrorIgnorer: Consumer<Throwable> {
        override fun accept(it: Throwable) {
            //do nothing
        }
    }
}
