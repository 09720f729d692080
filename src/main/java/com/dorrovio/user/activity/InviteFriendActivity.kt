package com.dorrovio.user.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Environment
import android.view.View
import app.core.StringDecoder
import app.api.MiscApi
import app.api.ShareApi
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.bindUntilDestroySingle
import app.core.impl.ui.setOnClick
import app.core.impl.net.ApiClient
import app.core.impl.util.ImageLoader
import app.base.common.util.MediaScanUtils
import app.util.ResourceUtils
import app.base.common.util.ShareUtils
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import app.core.common.util.clipboard.ClipboardHelper
import e.c.i.n.sdk.umeng.UmengHelper
import app.core.api.UserApi
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.dorrovio.user.adapter.InviteImgAdapter
import com.dorrovio.user.bean.InviteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.user_activity_invite_friend.*
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

@RouterAnno(host = "user", path = "invent_friend", interceptorNames = arrayOf("user.login"))
class InviteFriendActivity : BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_invite_friend)
        Component.inject(this)
        val userBean = UserManager.getUser()
        if (userBean != null) {
            val myInviteCodeText = StringDecoder.decode("") + userBean.invitationCode.toString()
            myInviteCode.text = myInviteCodeText
            setOnClick(copyTv) {
                ClipboardHelper.copy(myInviteCode.text.toString().trim())
                ToastUtils.show(StringDecoder.decode(""))
            }
        }
        loadInviteData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
        hideLoading()
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    private fun copyInviteUrl(inviteBean: InviteBean) {
        bindUntilDestroy(
            ApiClient.service.create(MiscApi::class.java).getShortUrl(inviteBean.url)
                .compose(Transformers.ioScheduler()), this
        )
            .subscribe({
                hideLoading()
                ClipboardHelper.copy(it.data)
                ToastUtils.show(StringDecoder.decode(""))
            }, {
                hideLoading()
            })
    }

    private fun loadInviteData() {
        showLoading()
        bindUntilDestroy(
            ApiClient.service.create(UserApi::class.java).getInvite()
                .compose(Transformers.ioScheduler()), this
        ).subscribe({
            hideLoading()
            val inviteBean = it.data
            val flist = inviteBean.imgs
            val adapter = InviteImgAdapter()
            adapter.qrUrl = inviteBean.qr_url
            adapter.inviteCode = inviteBean.invite_code
            adapter.setNewData(flist)
            banner.setAdapter(adapter)
            adapter.bindToRecyclerView(banner.getmRecyclerView())
            adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    Router.with(this@InviteFriendActivity)
                        .host(StringDecoder.decode(""))
                        .path(StringDecoder.decode(""))
                        .putInt(StringDecoder.decode(""), position)
                        .putSerializable(StringDecoder.decode(""), inviteBean)
                        .navigate()
                }
            }
            for (cur in 0 until shareContainer.childCount) {
                val childAt = shareContainer.getChildAt(cur)
                setOnClick(childAt) {
                    showLoading()
                    when (childAt.tag as String) {
                        StringDecoder.decode("") -> {//复制链接
                            inviteFriendActivity@ this.copyInviteUrl(inviteBean)
                            UmengHelper.reportEvent(StringDecoder.decode(""))
                        }
                        StringDecoder.decode("") -> {//分享到微信朋友圈
                            inviteFriendActivity@ this.sharePosterTo(adapter, inviteBean, SHARE_MEDIA.WEIXIN_CIRCLE)
                            UmengHelper.reportEvent(StringDecoder.decode(""))
                        }
                        StringDecoder.decode("") -> {//分享到QQ
                            inviteFriendActivity@ this.sharePosterTo(adapter, inviteBean, SHARE_MEDIA.QQ)
                            UmengHelper.reportEvent(StringDecoder.decode(""))
                        }
                        StringDecoder.decode("") -> {//生成图片保存
                            inviteFriendActivity@ this.generateAndSavePoster(adapter, inviteBean)
                            UmengHelper.reportEvent(StringDecoder.decode(""))
                        }
                        StringDecoder.decode("") -> {//分享到微信好友
                            inviteFriendActivity@ this.sharePosterTo(adapter, inviteBean, SHARE_MEDIA.WEIXIN)
                            UmengHelper.reportEvent(StringDecoder.decode(""))
                        }
                    }
                }
            }
        }, {
            hideLoading()
        })
    }

    private fun loadInviteRecords() {
        bindUntilDestroy(
            ApiClient.service.create(ShareApi::class.java).doShare(100)
                .compose(Transformers.ioScheduler()), this
        ).subscribe { }
    }

    private fun shareXcxPoster(inviteBean: InviteBean) {
        showLoading()
        bindUntilDestroySingle(
            Flowable.concat(
                ImageLoader.downloadFile(inviteBean.xcx_bg),
                ImageLoader.downloadFile(inviteBean.xcx_qr)
            ).toList().subscribeOn(Schedulers.io()), this
        ).subscribe({
            val bgFile = it[0]
            val qrFile = it[1]
            val paint = Paint()
            paint.isAntiAlias = true
            val bitmap = Bitmap.createBitmap(750, 931, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            val bgRect = Rect()
            bgRect.left = 0
            bgRect.top = 0
            bgRect.right = 750
            bgRect.bottom = 606
            val bgBmp = BitmapFactory.decodeFile(bgFile.absolutePath)
            canvas.drawBitmap(bgBmp, null, bgRect, paint)
            bgBmp.recycle()
            //二维码底框
            val frameBmp = BitmapFactory.decodeResource(resources, R.drawable.bggggg)
            val frameRect = Rect()
            frameRect.left = 227
            frameRect.top = 536
            frameRect.right = 525
            frameRect.bottom = 840
            canvas.drawBitmap(frameBmp, null, frameRect, paint)
            frameBmp.recycle()
            val qrBmp = BitmapFactory.decodeFile(qrFile.absolutePath)
            if (qrBmp != null) {
                val qrRect = Rect()
                qrRect.left = 239
                qrRect.top = 548
                qrRect.right = 513
                qrRect.bottom = 828
                canvas.drawBitmap(qrBmp, null, qrRect, paint)
                qrBmp.recycle()
            }
            //画一段文字
            paint.textSize = 28f
            val textY = Math.abs(paint.fontMetrics.leading - paint.fontMetrics.top) + 850
            paint.color = ResourceUtils.getColor(R.color.black_tv)
            canvas.drawText(StringDecoder.decode(""), 279f, textY, paint)
            val image = UMImage(baseAct, bitmap)
            val thumb = UMImage(baseAct, bitmap)
            thumb.compressStyle = UMImage.CompressStyle.SCALE
            image.setThumb(thumb)
            hideLoading()
            ShareAction(baseAct).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).share()
        }, {
            hideLoading()
        })
    }

    private fun saveBitmap(bitmap: Bitmap): File? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val imagePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + StringDecoder.decode("")
        val imageFilePath = imagePath + File.separator + System.currentTimeMillis().toString() + StringDecoder.decode("")
        val file = File(imageFilePath)
        val path = File(imagePath)
        if (!path.exists()) {
            run { path.mkdirs() }
        }
        try {
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(baos.toByteArray())
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file
    }

    private fun generateAndSavePoster(adapter: InviteImgAdapter, inviteBean: InviteBean) {
        val currentPosition = adapter.getItem(banner.currentPosition)!!
        bindUntilDestroySingle(
            Flowable.concat(
                ImageLoader.downloadFile(currentPosition),
                ImageLoader.downloadFile(inviteBean.qr_url)
            ).subscribeOn(Schedulers.io()).toList(), this
        ).subscribe({
            val f1 = it[0]
            val f2 = it[1]
            val bitmap = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            val wholeRectF = RectF()
            wholeRectF.top = 0f
            wholeRectF.bottom = 1334f
            wholeRectF.left = 0f
            wholeRectF.right = 750f
            val wholeBmp = BitmapFactory.decodeFile(f1.absolutePath)
            canvas.drawBitmap(wholeBmp, null, wholeRectF, paint)
            wholeBmp.recycle()
            val qrBmp = BitmapFactory.decodeFile(f2.absolutePath)
            wholeRectF.top = 1043f
            wholeRectF.bottom = 1225f
            wholeRectF.left = 284f
            wholeRectF.right = 466f
            canvas.drawBitmap(qrBmp, null, wholeRectF, paint)
            qrBmp.recycle()
            //画一个矩框
            wholeRectF.top = 1261f
            wholeRectF.bottom = 1301f
            wholeRectF.left = 256f
            wholeRectF.right = 494f
            paint.color = Color.parseColor(StringDecoder.decode(""))
            canvas.drawRoundRect(wholeRectF, 20f, 20f, paint)
            //画一段文字
            paint.color = Color.WHITE
            paint.textSize = 28f
            val codeTxt = StringDecoder.decode("") + inviteBean.invite_code
            val textWidth = paint.measureText(codeTxt)
            val left = (bitmap.width - textWidth) / 2
            canvas.drawText(codeTxt, left, 1290f, paint)
            val savedFile = saveBitmap(bitmap)
            hideLoading()
            if (savedFile != null) {
                ToastUtils.show(StringDecoder.decode(""))
            } else {
                ToastUtils.show(StringDecoder.decode(""))
            }
            MediaScanUtils.scanFile(savedFile)
        }, {
            hideLoading()
        })
    }

    private fun sharePosterTo(adapter: InviteImgAdapter, inviteBean: InviteBean, shareMedia: SHARE_MEDIA) {
        val currentPosition = adapter.getItem(banner.currentPosition)!!
        bindUntilDestroySingle(Flowable.concat(
            ImageLoader.downloadFile(currentPosition),
            ImageLoader.downloadFile(inviteBean.qr_url)
        ).subscribeOn(Schedulers.io()).toList(), this)
            .subscribe({
                val f1 = it[0]
                val f2 = it[1]
                val bitmap = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint()
                paint.isAntiAlias = true
                val wholeRectF = RectF()
                wholeRectF.top = 0f
                wholeRectF.bottom = 1334f
                wholeRectF.left = 0f
                wholeRectF.right = 750f
                val wholeBmp = BitmapFactory.decodeFile(f1.absolutePath)
                canvas.drawBitmap(wholeBmp, null, wholeRectF, paint)
                wholeBmp.recycle()
                val qrBmp = BitmapFactory.decodeFile(f2.absolutePath)
                wholeRectF.top = 1043f
                wholeRectF.bottom = 1225f
                wholeRectF.left = 284f
                wholeRectF.right = 466f
                canvas.drawBitmap(qrBmp, null, wholeRectF, paint)
                qrBmp.recycle()
                //画一个矩框
                wholeRectF.top = 1261f
                wholeRectF.bottom = 1301f
                wholeRectF.left = 256f
                wholeRectF.right = 494f
                paint.color = Color.parseColor(StringDecoder.decode(""))
                canvas.drawRoundRect(wholeRectF, 20f, 20f, paint)
                //画一段文字
                paint.color = Color.WHITE
                paint.textSize = 28f
                val codeTxt = StringDecoder.decode("") + inviteBean.invite_code
                val textWidth = paint.measureText(codeTxt)
                val left = (bitmap.width - textWidth) / 2
                canvas.drawText(codeTxt, left, 1290f, paint)
                ShareUtils.sharePoster(baseAct, currentPosition, inviteBean.invite_code, bitmap, shareMedia)
            }, {
                hideLoading()
            })
    }
}
