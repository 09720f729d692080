/*
 * Both functions request the same version record, pass it through Transformers.ioToMain and return
 * the Disposable so the caller can cancel the request. check compares version names and reports to
 * the callback. checkUpgrade skips any comparison and hands the download link to whatever app
 * handles ACTION_VIEW.
 */
package app.upgrade.check

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.common.util.AppInfo
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import com.dorrovio.common.bean.DataBean
import com.dorrovio.upgrade.bean.AppPublishVersion
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import retrofit2.http.GET

/**
 * The version check: asks the backend for the latest published version and tells the callback
 * whether it differs from the installed one; [checkUpgrade] opens the latest version's download.
 */
object UpgradeChecker {

    /** The answer of a version check. */
    interface UpgradeCallback {
        fun onNoUpdate(bean: AppPublishVersion?)
        fun onUpdate(bean: AppPublishVersion?)
    }

    /** The backend's version endpoint. */
    interface VersionApi {
        @GET("app/version")
        fun latest(): Observable<DataBean<AppPublishVersion>>
    }

    @JvmStatic
    fun check(callback: UpgradeCallback): Disposable =
        ApiClient.create(VersionApi::class.java).latest()
            .compose(Transformers.ioToMain())
            .subscribe({
                // A failed request never reaches this block; the error handler below reports no
                // update with a null record, so the callback never sees the error.
                val latest = it.data
                // Only equality is tested: a missing record or blank name means no update, and any
                // other name, even an older one, means an update.
                if (latest?.versionName.isNullOrEmpty() || latest?.versionName == AppInfo.versionName()) {
                    callback.onNoUpdate(latest)
                } else {
                    callback.onUpdate(latest)
                }
            }, { callback.onNoUpdate(null) })

    /** Opens the latest version's download page. */
    @JvmStatic
    fun checkUpgrade(activity: Activity): Disposable =
        ApiClient.create(VersionApi::class.java).latest()
            .compose(Transformers.ioToMain())
            .subscribe({
                // A missing record or blank download link opens nothing, and request errors are
                // dropped by the empty handler below.
                val url = it.data?.downloadUrl
                if (!url.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }, {})
}
