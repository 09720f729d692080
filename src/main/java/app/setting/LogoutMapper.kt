package app.setting

import app.media.UserPrefs
import com.dorrovio.common.bean.DataBean
import io.reactivex.functions.Function

class LogoutMapper(val mobile: String) : Function<DataBean<Any>, Unit> {
    override fun apply(it: DataBean<Any>) {
        UserPrefs.setMobile(mobile)
    }
}
