/*
 * Adapts a protobuf ByteString into a plain byte array through toByteArray.
 */
package com.calnevio.base.message

import com.google.protobuf.ByteString

private object ByteStringToByteArray : (ByteString) -> ByteArray {
    override fun invoke(string: ByteString): ByteArray = string.toByteArray()
}
