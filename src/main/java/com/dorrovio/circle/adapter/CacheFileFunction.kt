/*
 * Hands the given file path to FileLocator.cacheImageUrlFile, then re-emits the same path
 * unchanged as a single-item Flowable.
 */
package com.dorrovio.circle.adapter

import app.core.common.util.FileLocator
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.io.File

object CacheFileFunction : Function<String, Flowable<String>> {
    override fun apply(file: String): Flowable<String> {
        FileLocator.cacheImageUrlFile(File(file))
        return Flowable.just(file)
    }
}
