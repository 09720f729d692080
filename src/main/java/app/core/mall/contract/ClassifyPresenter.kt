/*
 * Makes the product detail's two server calls through a new ProductApi service each time and
 * reports back to the view on the main thread.
 */
package app.core.mall.contract

import app.api.ProductApi
import app.classify.contract.ClassifyContract
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.util.ToastUtils
import com.dorrovio.common.bean.product.ProductBean

/** The product detail's presenter: collects the product and loads its related goods. */
class ClassifyPresenter(private val view: ClassifyContract.ClassifyView) {

    /** Adds the product to the user's favourites; the view shows it collected once the server agrees. */
    fun saveProduct(productId: String?, productJson: String?) {
        // On success the view is told setLoading(true); on failure only a toast with the error's
        // message is shown.
        ApiClient.create(ProductApi::class.java)
            .addFavorite(productId, productJson)
            .compose(Transformers.ioToMain())
            .subscribe({ view.setLoading(true) }, { ToastUtils.show(it.message) })
    }

    /** The goods related to the product, shown below its details. */
    fun loadRelated(bean: ProductBean) {
        // A failure hands the view null instead of a list, so the view alone decides what an empty
        // section looks like.
        ApiClient.create(ProductApi::class.java)
            .getRelatedProducts(bean.product_id, bean.category, bean.type)
            .compose(Transformers.ioToMain())
            .subscribe({ view.showProducts(it.data) }, { view.showProducts(null) })
    }
}
