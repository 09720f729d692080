/*
 * Fills a grid cell with an item's image and title and keeps the image square: if the ImageView
 * has no width yet, a one-shot layout listener sets its height to its width once layout has run.
 */
package com.dorrovio.circle.adapter

import android.view.ViewTreeObserver
import android.widget.ImageView
import app.core.impl.ui.loadHolderImage
import com.dorrovio.circle.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.chad.library.adapter.base.BaseViewHolder

class TextImageAdapter : RecyclerAdapter<CommonJumpBean>(R.layout.college_item_text_image) {
    override fun convert(holder: BaseViewHolder, bean: CommonJumpBean?) {
        val imgV = holder.getView<ImageView>(R.id.imageIv)
        // A width of zero means the view has not been laid out yet, so recycled views that already
        // have a size skip the listener.
        if (imgV.width == 0) {
            imgV.viewTreeObserver.addOnGlobalLayoutListener(SquareLayoutListener(imgV))
        }
        bean?.let {
            holder
                .loadHolderImage(R.id.imageIv, it.imgUrl)
                .setText(R.id.textTv, it.title)
        }
    }

    class SquareLayoutListener(private val imageView: ImageView) : ViewTreeObserver.OnGlobalLayoutListener{

        override fun onGlobalLayout() {
            imageView.layoutParams.height = imageView.width
            // The listener removes itself at once, so later layout passes don't apply it again.
            imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

    }

}
