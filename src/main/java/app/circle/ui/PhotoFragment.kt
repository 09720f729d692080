/*
 * Displays one zoomable image whose URL travels in the fragment arguments. newInstance stores the
 * URL under ARG_IMAGE_URL, onCreate reads it into imageUrl, and initData loads it with Glide while
 * a loading indicator is shown. When the drawable arrives the indicator is dismissed and the image
 * is set on photoView. The code then sets its scale levels, zooms it to 0.8 after layout and makes
 * a tap finish the host activity.
 */
package app.circle.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.core.StringDecoder
import app.ui.fragment.BaseFragment
import com.dorrovio.circle.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.android.synthetic.main.college_fragment_photo.*

class PhotoFragment : BaseFragment() {
    // Filled from the arguments in onCreate; the empty default is never loaded if onCreate runs
    // first.
    private var imageUrl: String = ""

    companion object Factory {
        @JvmField
        val ARG_IMAGE_URL = StringDecoder.decode("FAYD")

        /**
         * Callers must pass a non-null url, since onCreate reads the value back with !!.
         */
        fun newInstance(url: String?): PhotoFragment = PhotoFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_IMAGE_URL, url)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.college_fragment_photo

    override fun initData(savedInstanceState: Bundle?) {
        showLoading()
        // A SimpleTarget receives the drawable in a callback instead of binding it to a view, so
        // dismissLoading and the photoView setup can run once it is ready.
        Glide.with(this).load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                        dismissLoading()

                        photoView.setImageDrawable(drawable)
                        //设置最小的缩放程度，中等缩放程度，最大放大程度
                        photoView.setScaleLevels(0.8f, 1f, 2f)
                        //设置用户缩放初始大小
                        photoView.post {
                            // Posting defers the zoom until photoView has been laid out, so 0.8 is
                            // applied against its measured size.
                            photoView.setScale(0.8f, true)
                            photoView.invalidate()
                        }
                        //aditional actions to perform on view tap
                        photoView.setOnViewTapListener { _, _, _ ->
                            activity?.finish()
                        }
                    }

                    // The drawable was set on photoView directly, so nothing is released here.
                    override fun onLoadCleared(drawable: Drawable?) {
                        //no op
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without newInstance or without the key, because both
        // the arguments and the string are asserted non-null.
        imageUrl = arguments!!.getString(ARG_IMAGE_URL)!!
    }
}
