package com.calnevio.base.work.bean

/**
 * A new config has no next page, code 200 and no error.
 */
data class SearchConfig(
    var haveNext: Boolean = false,
    var code: Int = 200,
    val error: String? = null,
) {
    /** [haveNext] under the name most readers use; its setter's JVM name differs from haveNext's. */
    @set:JvmName("setIsHaveNext")
    var isHaveNext: Boolean
        get() = haveNext
        set(value) { haveNext = value }
}
