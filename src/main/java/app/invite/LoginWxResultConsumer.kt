package app.invite

import app.core.StringDecoder
import app.core.impl.util.UserManager
import app.media.UserPrefs
import com.alibaba.fastjson.JSON
import com.dorrovio.common.bean.UserBean
import com.dorrovio.user.activity.LoginWxActivity
import app.user.handlers.LoginWxFinishAction
import com.xiaojinzi.component.impl.Router
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class LoginWxResultConsumer(
    val activity: LoginWxActivity,
    val userRef: Ref.ObjectRef<UserBean>
) : Consumer<List<String>> {
    override fun accept(params: List<String>) {
        activity.hideLoading()
        val isExist: Boolean = params[0] == StringDecoder.decode("")
        val isRegister: Boolean = params[1] == StringDecoder.decode("")
        when {
            isExist -> {
                // Without a usable parent id the user is routed on instead of finishing here
                if (userRef.element.parentId.isNullOrBlank() || userRef.element.parentId == StringDecoder.decode(
                        ""
                    )
                ) {
                    if (!isRegister) {
                        UserPrefs.setUserToken(userRef.element.token)
                        UserManager.saveUser(userRef.element)
                    }
                    Router.with(activity)
                        .host(StringDecoder.decode(""))
                        .path(StringDecoder.decode(""))
                        .putBoolean(StringDecoder.decode(""), isRegister)
                        .putString(StringDecoder.decode(""), JSON.toJSONString(userRef.element))
                        .putBoolean(
                            StringDecoder.decode(""),
                            true
                        )
                        .afterEventAction(LoginWxFinishAction(this))
                        .navigate()
                } else {
                    UserPrefs.setUserToken(userRef.element.token)
                    UserManager.saveUser(userRef.element)
                    activity.finish()
                }
            }
            else -> {
                UserPrefs.setUserToken(userRef.element.token)
                UserManager.saveUser(userRef.element)
                activity.finish()
            }
        }
    }
}
