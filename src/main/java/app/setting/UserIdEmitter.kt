package app.setting

import app.media.AppContext
import app.image.ImageLoader
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object UserIdEmitter : ObservableOnSubscribe<String?> {
    override fun subscribe(e: ObservableEmitter<String?>) {
        e.onNext(ImageLoader.getCacheSize(AppContext.get()))
        e.onComplete()
    }
}
