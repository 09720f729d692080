package app.user.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import app.core.StringDecoder
import app.ui.fragment.BaseFragment
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.loadAvatar
import app.core.impl.ui.loadThumb
import app.core.impl.util.ImageLoader
import app.core.impl.util.ImageUtils
import com.dorrovio.user.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.user_fragment_invite_view.*
import uk.co.senab.photoview.PhotoView

class InviteViewFragment : BaseFragment() {
    companion object {
        fun newInstance(mobile: String, path: String, headImg: String): InviteViewFragment {
            val args = Bundle()
            args.putString(argFirstKey, mobile)
            args.putString(argSecondKey, path)
            args.putString(argThirdKey, headImg)
            val fragment = InviteViewFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmField
        val argFirstKey = StringDecoder.decode("")
        @JvmField
        val argSecondKey = StringDecoder.decode("")
        @JvmField
        val argThirdKey = StringDecoder.decode("")
    }

    override fun getLayoutId(): Int = R.layout.user_fragment_invite_view

    override fun initData(savedInstanceState: Bundle?) {
        val path = arguments!!.getString(argSecondKey)
        val mobile = arguments!!.getString(argFirstKey)
        val headImg = arguments!!.getString(argThirdKey)
        showLoading()
        showInvitePoster(path, mobile, headImg, photoView)
    }

    private fun showInvitePoster(srcPath: String?, mobile: String?, headImg: String?, posterView: PhotoView) {
        val destPath = ImageUtils.getPortraitPoresterPath(srcPath, mobile)!!
        val destThumb = ImageUtils.getThumb(destPath)
        val destFile = File(destThumb)
        if (destFile.exists()) {
            dismissLoading()
            posterView.loadAvatar(destThumb)
        } else {
            Flowable.merge(ImageLoader.single(srcPath), ImageLoader.single(headImg))
                .subscribeOn(Schedulers.io())
                .toList()
                .bindUntilDestroy(this@InviteViewFragment)
                .subscribe({
                    val srcFile = it[0]
                    val headFile = it[1]
                    // 750x1334 poster: background, head image, then the label below it
                    val srcBitmap = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(srcBitmap)
                    val paint = Paint()
                    paint.isAntiAlias = true
                    val rectF = RectF()
                    rectF.top = 0f
                    rectF.bottom = 1334f
                    rectF.left = 0f
                    rectF.right = 750f
                    val maxWidth = rectF.right
                    var bitmap = BitmapFactory.decodeFile(srcFile.absolutePath)
                    canvas.drawBitmap(bitmap, null, rectF, paint)
                    bitmap.recycle()

                    bitmap = BitmapFactory.decodeFile(headFile.absolutePath)
                    rectF.top = 1043f
                    rectF.bottom = 1225f
                    rectF.left = 284f
                    rectF.right = 466f
                    canvas.drawBitmap(bitmap, null, rectF, paint)
                    bitmap.recycle()

                    rectF.top = 1261f
                    rectF.bottom = 1301f
                    rectF.left = 256f
                    rectF.right = 494f

                    paint.color = Color.parseColor(StringDecoder.decode(""))
                    canvas.drawRoundRect(rectF, 20f, 20f, paint)
                    paint.color = Color.WHITE
                    paint.textSize = 28f
                    var text = StringDecoder.decode("") + mobile

                    canvas.drawText(text, (maxWidth - paint.measureText(text)) / 2, 1290f, paint)
                    Flowable.just(destFile)
                        .observeOn(Schedulers.io())
                        .flatMap {
                            if (!it.exists()) {
                                ImageUtils.save(srcBitmap, destThumb!!)
                                srcBitmap.recycle()
                            }
                            Flowable.just(destThumb)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            dismissLoading()
                            posterView.loadThumb(it)
                        }, Consumer {
                            dismissLoading()
                        })
                }, {
                    dismissLoading()
                })
        }
    }
}
