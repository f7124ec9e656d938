/*
 * Splits mc into a 4-byte header read as an int and the remaining body bytes. For example, 10
 * bytes give a 4-byte header and a 6-byte body.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.utils.expand.readInt

internal class ShareContentParser(private val mc: ByteArray) : () -> ShareContent? {
    override fun invoke(): ShareContent? {
        val bs1 = ByteArray(4)
        // mc must hold at least 4 bytes, or this size is negative and the allocation throws.
        val bs2 = ByteArray(mc.size - 4)
        System.arraycopy(mc, 0, bs1, 0, bs1.size)
        System.arraycopy(mc, 4, bs2, 0, bs2.size)
        return ShareContent(bs1.readInt(), bs2)
    }
}
