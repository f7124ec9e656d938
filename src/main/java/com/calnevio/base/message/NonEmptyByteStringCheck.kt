/*
 * Predicate object that returns true only for a non-null ByteString with at least one byte.
 */
package com.calnevio.base.message

import com.google.protobuf.ByteString

internal object NonEmptyByteStringCheck : (ByteString?) -> Boolean {
    override fun invoke(string: ByteString?): Boolean =
            string != null && string.toByteArray().isNotEmpty()
}
