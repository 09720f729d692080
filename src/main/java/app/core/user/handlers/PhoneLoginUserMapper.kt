package app.core.user.handlers

import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.UserBean
import io.reactivex.functions.Function

/** Takes the logged-in user out of the login answer. */
class PhoneLoginUserMapper(val user: UserBean) : Function<DataBean<UserBean>, UserBean> {
    override fun apply(result: DataBean<UserBean>): UserBean {
        return result.data ?: throw IllegalStateException(result.message)
    }
}
