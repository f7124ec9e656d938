/*
 * Describes a downloadable topic package and decides whether it must be fetched again. needDown
 * compares version and deadline with the values kept in SpHoldHelper, and getZipPath names the
 * cached file by version.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.TopicZip
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpHoldHelper

data class TopicJson(
    var andriod: String = "",
    var version: Int = 0,
    var show: Boolean = false,
    var deadline: Long = 0L,

    var startColor: String = "",
    var endColor: String = ""
) {
    fun getZipDownloadUrl(): String {
        // An empty result means no download; a blank or non-.zip andriod value, such as one ending
        // in .png, gives it.
        if (andriod.isEmpty()) {
            return ""
        }
        if (!andriod.endsWith(".zip")) {
            return ""
        }
        return FileApiUtil.resolveAvatarUrl(andriod)
    }

    // True when the topic is shown and the stored version or deadline differs from this one
    fun needDown(): Boolean {
        if (!show) {
            return false
        }
        if (version != SpHoldHelper.topicVersion) {
            return true
        }
        return deadline != SpHoldHelper.topicDeadline
    }

    /**
     * For version 3 this yields cachePath followed directly by topic_3.zip.
     */
    fun getZipPath(): String {
        return "${TopicZip.cachePath}topic_${version}.zip"
    }

}
