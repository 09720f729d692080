/*
 * Declares what a product page view must show: tags, one product's detail, product and history
 * lists, the content, empty and error states, messages, a loading flag, and a refresh hook. The
 * detail and the lists may be null where their types allow it.
 */
package app.classify.contract

import com.dorrovio.common.bean.product.ProductBean

/** The product detail page's view contract: what [app.core.mall.contract.ClassifyPresenter] and the detail's callbacks show. */
interface ClassifyContract {
    interface ClassifyView {
        fun showTags(list: MutableList<String>)
        fun showDetail(bean: ProductBean?)
        fun showProducts(list: MutableList<ProductBean>?)
        fun showHistory(list: MutableList<String>?)
        fun showContent()
        fun showEmpty()
        fun showError()
        fun showMessage(message: String?)
        fun setLoading(b: Boolean)
        fun onRefresh()
    }
}
