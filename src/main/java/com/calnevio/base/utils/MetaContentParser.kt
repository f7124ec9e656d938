/*
 * Parses raw bytes as MsgMetaContent; malformed bytes throw an exception instead of returning
 * null.
 */
package com.calnevio.base.utils

import com.dorlarix.im.PbMeta

internal class MetaContentParser(val mc: ByteArray) : () -> PbMeta.MsgMetaContent?{
    override fun invoke(): PbMeta.MsgMetaContent? {
        return PbMeta.MsgMetaContent.parseFrom(mc)
    }
}
