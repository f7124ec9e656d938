/*
 * Pairs a built notification text with the click spans placed inside it, so a holder can later
 * detach their listeners.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.dorlarix.basic.ext.tryLogOrNull
import java.io.Serializable

data class NotificationSpan(
    val span: SpannableStringBuilder,
    val userArray: Array<NotificationClickSpan>?
) : Serializable {

    /**
     * Compares the span array element by element, because the equals generated for a data class
     * compares arrays by identity; hashCode matches this with contentHashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NotificationSpan
        if (span != other.span) return false
        if (userArray != null) {
            if (other.userArray == null) return false
            if (!userArray.contentEquals(other.userArray)) return false
        } else if (other.userArray != null) return false
        return true
    }

    override fun hashCode(): Int {
        var result = span.hashCode()
        result = 31 * result + (userArray?.contentHashCode() ?: 0)
        return result
    }

    /**
     * Clears every span's click listener, with any exception caught and logged by tryLogOrNull; a
     * null or empty array does nothing.
     */
    fun resetSpanClickListener() {
        userArray?.let { array ->
            if(array.isEmpty()){
                return@let
            }
            tryLogOrNull {
                array.forEach {
                    it.setClickListener(null)
                }
            }
        }
    }
}
