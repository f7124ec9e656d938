package com.calnevio.conversation.view.components

import android.util.SparseArray
import com.dorlarix.basic.utils.SpHoldHelper

object FontSizeHelper {
    private val fontSizeArrayLazy = lazy { createFontSizeArray() }
    private inline val fontSizeArray get() = fontSizeArrayLazy.value

    @FontSize
    var currentSize: Int = SpHoldHelper.instance.msgTextSize
        set(value) {
            field = value
            // The value is stored first and then replaced. Anything outside 0..5 becomes 1.
            if (field < 0 || field > 5) {
                field = 1
            }
        }

    fun getContentSize(@FontSize type: Int) = getSize(type, 257)

    fun getDescribeSize(@FontSize type: Int) = getSize(type, 258)

    fun getSizeInCurrentType(@FontType type: Int): Int = getSize(currentSize, type)

    fun getSize(@FontSize size: Int, @FontType type: Int): Int {
        return fontSizeArray.get(size).getSize(type)
    }

    private data class TypeSize(val content: Int, val describe: Int, val small: Int) {
        fun getSize(@FontType type: Int): Int {
            return when (type) {
                257 -> content
                258 -> describe
                259 -> small
                else -> content
            }
        }
    }

    /**
     * With SOURCE retention these annotations serve only as markers. Nothing checks them at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FontType

    @Retention(AnnotationRetention.SOURCE)
    annotation class FontSize
}
