/*
 * Predicate that is true only for a non-null ByteString holding at least one byte.
 */
package com.calnevio.base.message

import com.google.protobuf.ByteString

internal object NonEmptyByteString : (ByteString?) -> Boolean {

    override fun invoke(value: ByteString?): Boolean = value != null && !value.isEmpty
}
