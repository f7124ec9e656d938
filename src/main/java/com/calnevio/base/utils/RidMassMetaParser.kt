/*
 * Parses the given bytes as a PbMeta.MsgMetaInfo on each invoke; invalid bytes make parseFrom
 * throw.
 */
package com.calnevio.base.utils

import com.google.protobuf.ByteString
import com.dorlarix.im.PbMeta

internal class RidMassMetaParser(private val byteString: ByteString) : () -> PbMeta.MsgMetaInfo? {
    override fun invoke(): PbMeta.MsgMetaInfo? {
        return PbMeta.MsgMetaInfo.parseFrom(byteString)
    }
}
