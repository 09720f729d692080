/*
 * Keeps the adapter's selected list in step with the check box of one picture.
 */
package com.dorrovio.mall.adapter

import android.view.View
import android.widget.CheckBox

/**
 * The tap on a share picture's check box: the picture joins [SharePicAdapter.selectedPics] when the
 * box is now checked, and leaves it when unchecked.
 */
class SharePicChooseListener(
    private val adapter: SharePicAdapter,
    private val checkBox: CheckBox,
    private val item: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item == null) return
        // A CheckBox toggles before its click listener runs, so this reads the new state. The
        // contains check keeps a picture from being listed twice.
        if (checkBox.isChecked) {
            if (!adapter.selectedPics.contains(item)) adapter.selectedPics.add(item)
        } else {
            adapter.selectedPics.remove(item)
        }
    }
}
