package app.setting

import app.util.ResourceUtils
import app.core.impl.util.ImageLoader
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object UserIdEmitter : ObservableOnSubscribe<String?> {
    override fun subscribe(e: ObservableEmitter<String?>) {
        e.onNext(ImageLoader.getCacheSize(ResourceUtils.getContext()))
        e.onComplete()
    }
}
