package app.menu

import android.view.Menu
import android.view.MenuItem

inline val Menu.size: Int
    get() = size()

inline operator fun Menu.get(index: Int): MenuItem = getItem(index)

/**
 * Compares with ==, which for MenuItem is reference equality unless the implementation overrides
 * equals, so an equivalent but distinct item is not found.
 */
operator fun Menu.contains(item: MenuItem): Boolean {
    for (index in 0 until size) {
        if (getItem(index) == item) {
            return true
        }
    }
    return false
}

/**
 * Each call to iterator() starts a fresh pass, so the sequence can be iterated more than once.
 */
fun Menu.asSequence(): Sequence<MenuItem> = object : Sequence<MenuItem> {
    override fun iterator(): Iterator<MenuItem> = menuItemIterator()
}

inline fun Menu.forEach(action: MenuItem.() -> Unit) {
    for (i in 0 until size) {
        action(this[i])
    }
}

inline fun Menu.forEachIndexed(action: (Int, MenuItem) -> Unit) {
    for (index in 0 until size) {
        action(index, this[index])
    }
}

fun Menu.isNotEmpty(): Boolean = size != 0

fun Menu.isEmpty(): Boolean = size == 0

/**
 * Removes by id, so every item sharing that id is affected, not just this instance.
 */
fun Menu.removeMenuItem(item:MenuItem) {
    removeItem(item.itemId)
}


fun Menu.menuItemIterator():Iterator<MenuItem> {
    return object : MutableIterator<MenuItem> {
        var index = 0

        override fun hasNext(): Boolean {
            // Reads size on every call, so items added or removed during iteration change where it
            // stops.
            return index < size
        }

        /**
         * Steps back so the next call to next() returns the item that shifted into the removed
         * slot; the item is removed by its id (removeItem takes an id, not a position).
         */
        override fun remove() {
            removeItem(getItem(--index).itemId)
        }

        override fun next(): MenuItem {
            return getItem(index++)?:throw IndexOutOfBoundsException()
        }
    }
}
