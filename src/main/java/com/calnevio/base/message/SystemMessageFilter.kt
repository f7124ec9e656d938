/*
 * True only for a non-null ByteString holding at least one byte; null or empty input gives false.
 */
package com.calnevio.base.message

import com.google.protobuf.ByteString

internal object SystemMessageFilter : (ByteString?) -> Boolean {
    override fun invoke(string: ByteString?): Boolean {
        return string != null && string.toByteArray().isNotEmpty()
    }

}
