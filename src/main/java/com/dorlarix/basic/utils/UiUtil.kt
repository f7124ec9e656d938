package com.dorlarix.basic.utils

object UiUtil : AbsUiUtil() {

    /**
     * Has an empty body, so calling it has no effect.
     */
    fun logTag(tag: String) {
    }

}
