/*
 * Turns product beans into copies whose pic points at a locally saved picture, with the work done
 * on an io thread. Every fetch method streams beans through save. fetchList calls its callback on
 * that io thread after each save, with the bean's index. The companion computes and checks the
 * per-product file locations that save writes to, and offers the same lookups under other names.
 */
package app.core.common.util.share

import app.core.common.util.FileLocator
import app.core.impl.util.ImageLoader
import com.dorrovio.common.bean.product.ProductBean
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Saves products' pictures as local files for sharing and saving (the circle's download and
 * share buttons). A product's picture is kept under its type and id, where [cachedPath] finds it;
 * each emitted bean is a copy whose pic is the local file's path. Also called ProductRepository,
 * ImageStore and ImageStorage.
 */
class ProductStorage private constructor() {

    /** Each product, in order, with its picture saved locally. */
    fun fetchImages(list: List<ProductBean>): Flowable<ProductBean> =
        Flowable.fromIterable(ArrayList(list)).map { save(it) }.subscribeOn(Schedulers.io())

    /** [fetchImages] that reports each saved product's index. */
    fun fetchList(list: List<ProductBean>, onSaved: (Int) -> Unit): Flowable<ProductBean> =
        Flowable.fromIterable(list.indices).map { i -> save(list[i]).also { onSaved(i) } }
            .subscribeOn(Schedulers.io())

    /** The local path of the product's saved main picture. */
    fun fetchProductImages(bean: ProductBean): Flowable<String> =
        fetchImages(listOf(bean)).map { it.pic }

    private fun save(bean: ProductBean): ProductBean {
        // The bean is deep-copied through a JSON round trip, so the caller's bean keeps its remote
        // pic.
        val copy = Gson().let { it.fromJson(it.toJson(bean), ProductBean::class.java) }
        // A product with no id is saved under its pic URL's file name. A product with an id goes
        // to its fixed path; for example, type 2 and id 42 give download/product_2_42.
        val target = if (bean.product_id.isNullOrEmpty()) FileLocator.getFile(bean.pic)
        else File(cachedPath(bean.type, bean.product_id))
        // An existing file at the target is overwritten, so each save refreshes the product's
        // picture.
        ImageLoader.cachedFile(bean.pic).copyTo(target, overwrite = true)
        copy.pic = target.path
        return copy
    }

    /**
     * instance is created on first use and then shared; the constructor is private.
     */
    companion object {
        @JvmStatic
        val instance: ProductStorage by lazy { ProductStorage() }

        /** ProductRepository's name for [fetchImages]. */
        @JvmStatic
        fun getProducts(list: List<ProductBean>): Flowable<ProductBean> = instance.fetchImages(list)

        /** Where a product's main picture is saved. */
        @JvmStatic
        fun cachedPath(type: Int, productId: String?): String = FileLocator.getFile("product_${type}_$productId").path

        /** ImageStore's name for [cachedPath]. */
        @JvmStatic
        fun getCachedPath(type: Int, productId: String?): String? = cachedPath(type, productId)

        /** The saved picture at that path, or null when none is saved there. */
        @JvmStatic
        fun getCachedImage(path: String): String? = path.takeIf { File(it).exists() }

        /** ImageStorage's names for [getCachedPath] and [getCachedImage]. */
        @JvmStatic
        fun getPreviewKey(type: Int, productId: String?): String? = getCachedPath(type, productId)

        /**
         * Returns the path unchanged when a file exists there, and null otherwise.
         */
        @JvmStatic
        fun resolveImageUrl(path: String): String? = getCachedImage(path)
    }
}
