/*
 * Rx map function that unwraps a DataBean response into its UserBean, saving it through
 * UserManager before returning it.
 */
package app.home.ui

import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.UserBean
import app.core.impl.util.UserManager
import io.reactivex.functions.Function

object UserBeanExtractor : Function<DataBean<UserBean>, UserBean> {
    override fun apply(t: DataBean<UserBean>): UserBean {
        UserManager.saveUser(t.data)
        return t.data
    }
}
