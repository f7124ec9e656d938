/*
 * Maps a font size level from 0 to 5 and a text role to a size in sp, using a table built on first
 * use. Roles are the codes 257 (content), 258 (describe) and 259 (small). currentSize holds the
 * chosen level, and getSizeInCurrentType looks up a role at that level.
 */
package com.calnevio.conversation.view.components

import android.util.SparseArray
import com.dorlarix.basic.utils.SpHoldHelper

object FontSizeHelper {
    private val fontSizeArrayLazy = lazy { createFontSizeArray() }
    private inline val fontSizeArray get() = fontSizeArrayLazy.value

    /**
     * The initial value from SpHoldHelper goes straight into the backing field, so only later
     * assignments pass the range check, where values such as 7 or -1 become 1.
     */
    @FontSize
    var currentSize: Int = SpHoldHelper.instance.msgTextSize
        set(value) {
            field = value
            if (field < 0 || field > 5) {
                field = 1
            }
        }

    fun getContentSize(@FontSize type: Int) = getSize(type, 257)

    fun getDescribeSize(@FontSize type: Int) = getSize(type, 258)

    fun getSizeInCurrentType(@FontType type: Int): Int = getSize(currentSize, type)

    /**
     * size must be 0 to 5, because SparseArray.get returns null for other keys and the call then
     * throws. Example: getSize(3, 258) returns 15.
     */
    fun getSize(@FontSize size: Int, @FontType type: Int): Int {
        return fontSizeArray.get(size).getSize(type)
    }

    /**
     * Sizes in sp for the six levels of the font size setting: 0 is small, 1 the standard size
     * and 5 the largest. Each level holds its content, describe and small size.
     */
    private fun createFontSizeArray() = SparseArray<TypeSize>().apply {
        put(0, TypeSize(14, 12, 10))
        put(1, TypeSize(16, 13, 11))
        put(2, TypeSize(18, 14, 12))
        put(3, TypeSize(20, 15, 13))
        put(4, TypeSize(22, 16, 14))
        put(5, TypeSize(24, 17, 15))
    }

    private data class TypeSize(val content: Int, val describe: Int, val small: Int) {
        fun getSize(@FontType type: Int): Int {
            // Codes other than 257, 258 and 259 fall back to the content size.
            return when (type) {
                257 -> content
                258 -> describe
                259 -> small
                else -> content
            }
        }
    }

    /**
     * Source-only markers with no list of allowed values, so they do not limit the ints passed.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FontType

    @Retention(AnnotationRetention.SOURCE)
    annotation class FontSize
}
