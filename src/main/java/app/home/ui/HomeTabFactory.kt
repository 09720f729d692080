/*
 * One shared factory, reached through its companion, builds the home screen's featured tab.
 * newInstance merges the index's four banner lists into one list and stores it in the new
 * fragment's arguments. The fragment reads that list back in onCreateView and hands it to a
 * RecyclerView whose rows are plain TextViews. A tapped row passes its entry to JumpUtil. The list
 * lives only in the arguments, so a fragment the system recreates shows the same rows.
 */
package app.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.R
import com.dorrovio.common.bean.IndexBean
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.jump.JumpUtil

/**
 * Makes the home screen's first ("featured") tab: a list (id recycler, which HomeFragment's fab
 * scrolls back to top) of the index's banner entries; a tap opens the entry through JumpUtil.
 */
class HomeTabFactory private constructor() {

    /**
     * Null lists are dropped and the rest are joined in the order top, bannerList, center, ztw.
     * Example: a top_banner of one entry with the other three null gives a list of 1.
     */
    fun newInstance(index: IndexBean): Fragment = FeaturedFragment().apply {
        items = listOfNotNull(index.top_banner, index.bannerList, index.center_banner, index.ztw_banner).flatten()
    }

    class FeaturedFragment : Fragment() {
        /** Kept in the arguments, so a fragment the system recreates still has them. */
        @Suppress("UNCHECKED_CAST")
        var items: List<CommonJumpBean>
            get() = (arguments?.getSerializable(ITEMS) as? List<CommonJumpBean>).orEmpty()
            set(value) {
                // Copied into an ArrayList because putSerializable needs a Serializable value. The
                // whole arguments bundle is replaced, so this must happen before the fragment is
                // added and its state saved, as newInstance does.
                arguments = Bundle().apply { putSerializable(ITEMS, ArrayList(value)) }
            }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply {
                // A view with an id also lets the RecyclerView save and restore its own state
                // across recreation.
                id = R.id.recycler
                layoutManager = LinearLayoutManager(context)
                adapter = EntryAdapter(items)
            }
    }

    private class EntryAdapter(val items: List<CommonJumpBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Padding is given in raw pixels, not dp.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = items[position]
            (holder.itemView as TextView).text = bean.title
            // The listener is set again on every bind, so a recycled row always opens the entry it
            // currently shows.
            holder.itemView.setOnClickListener { JumpUtil.jump(it.context, bean) }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        /**
         * Java callers reach this as HomeTabFactory.Companion.getInstance(), as the test does.
         */
        val instance = HomeTabFactory()
        private const val ITEMS = "items"
    }
}
