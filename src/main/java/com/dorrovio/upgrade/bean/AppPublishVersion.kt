/*
 * Holds a version's name and download link; both stay null until set.
 */
package com.dorrovio.upgrade.bean

/** A published app version, as the backend's version check answers it. */
class AppPublishVersion {
    var versionName: String? = null
    var downloadUrl: String? = null
}
