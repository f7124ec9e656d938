package com.dorlarix.basic.utils

object UiUtil : AbsUiUtil() {

    /** This object, for callers that write `UiUtil.instance` or `UiUtil.getInstance()`. */
    @JvmField
    val instance: UiUtil = this

    @JvmStatic
    fun getInstance(): UiUtil = this

    /** This object, for callers that write `UiUtil.inst`. */
    @JvmField
    val inst: UiUtil = this

    /**
     * Has an empty body, so calling it has no effect.
     */
    fun logTag(tag: String) {
    }

}

/** The UiUtil object, for callers that import `uiUtil`. */
val uiUtil: UiUtil get() = UiUtil
