/*
 * Carries a start byte array, an optional end and a count, with equality and hashing based on
 * array contents.
 */
package com.calnevio.base.message

import com.calnevio.utils.expand.emptyBytes
import java.util.Arrays

/**
 * 默认不需要标记
 */
class PullFlag(
        val start: ByteArray,
        private val end: ByteArray = emptyBytes(),
        val count: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PullFlag

        // Arrays are compared by content, so separately built flags holding the same bytes are
        // equal.
        if (!start.contentEquals(other.start)) return false
        if (!end.contentEquals(other.end)) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps hashCode consistent with the content-based equals.
        var result = start.contentHashCode()
        result = 31 * result + end.contentHashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "PullFlag(start=${start.contentToString()}, end=${end.contentToString()}, count=$count)"
    }


}
