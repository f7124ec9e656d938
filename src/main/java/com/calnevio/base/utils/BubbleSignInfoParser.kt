/*
 * Decodes the held ByteString as MsgMetaBubbleSignInfo on each call; malformed data throws instead
 * of returning null.
 */
package com.calnevio.base.utils

import com.google.protobuf.ByteString
import com.dorlarix.im.PbMeta

internal class BubbleSignInfoParser(val data: ByteString) : () -> PbMeta.MsgMetaBubbleSignInfo?{
    override fun invoke(): PbMeta.MsgMetaBubbleSignInfo? {
        return PbMeta.MsgMetaBubbleSignInfo.parseFrom(data)
    }
}
