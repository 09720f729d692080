/*
 * Detaches one given ImageView from its given parent when run, for use with a delayed post.
 */
package com.dorrovio.mall.activity

import android.view.ViewGroup
import android.widget.ImageView

internal class RemoveViewTask(private val root: ViewGroup, private val imageView: ImageView) : Runnable {
    override fun run() {
        root.removeView(imageView)
    }

}
