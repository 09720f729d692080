/*
 * Stores the search words as one newline-joined string in private preferences; every read splits
 * it and every write rewrites it in full. One store is created on first use and shared, and its
 * methods are synchronized so that two adds running at once don't lose a word.
 */
package app.core.data.local.search

import android.content.Context
import app.util.ResourceUtils

/**
 * The product search history (newest first, no repeats, at most [MAX] words), kept in the
 * "search_history" preferences. SearchActivity records each searched word; HistorySearchFragment
 * shows and clears them; the circle search (CollegeSearchActivity, SearchFragment) uses the same store.
 */
class SearchHistoryStore private constructor() {

    private val prefs get() = ResourceUtils.getContext().getSharedPreferences("search_history", Context.MODE_PRIVATE)

    @Synchronized
    fun history(): ArrayList<String> {
        val saved = prefs.getString(KEY, null)
        // When no string is saved, the result is an empty list.
        return if (saved.isNullOrEmpty()) ArrayList() else ArrayList(saved.split(SEPARATOR))
    }

    @Synchronized
    fun add(word: String) {
        // Newlines inside a word become spaces, because a newline separates the words in storage.
        val clean = word.trim().replace(SEPARATOR, " ")
        if (clean.isEmpty()) return
        val list = history()
        // An existing copy is removed before the word goes to the front; for example, [tea, rice]
        // plus "rice" becomes [rice, tea].
        list.remove(clean)
        list.add(0, clean)
        // Only the newest MAX words are kept, so the 21st distinct word pushes out the oldest.
        prefs.edit().putString(KEY, list.take(MAX).joinToString(SEPARATOR)).apply()
    }

    @Synchronized
    fun clear() {
        prefs.edit().remove(KEY).apply()
    }

    /** [history] under the circle search's name. */
    fun getKeywords(): ArrayList<String> = history()

    /** [add] under the circle search's name. */
    fun addKeyword(word: String) = add(word)

    /**
     * The companion's load and clear forward to the one shared store.
     */
    companion object {
        private const val KEY = "words"
        private const val SEPARATOR = "\n"
        const val MAX = 20

        @JvmStatic
        val store: SearchHistoryStore by lazy { SearchHistoryStore() }

        /** The stored words, as the circle's history fragment reads them. */
        @JvmStatic
        fun load(): ArrayList<String> = store.history()

        /** Forgets every word (the circle's history fragment). */
        fun clear() = store.clear()
    }
}
