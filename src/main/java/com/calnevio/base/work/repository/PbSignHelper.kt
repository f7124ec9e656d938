package com.calnevio.base.work.repository

import com.google.protobuf.ByteString
import com.dorlarix.im.PbSign

/**
 * Builds the [PbSign.Sign] a query carries its extra data in: [data] (e.g. a friend's phone links)
 * as the info's bytes, and the numbers in the Sign's field order: r, the info's type t, then n.
 */
object PbSignHelper {

    fun buildSign(data: ByteArray?, r: Long, t: Long, n: Long, reserved: Long): PbSign.Sign =
        PbSign.Sign.newBuilder()
            .setR(r)
            .setInfo(PbSign.SignInfo.newBuilder().setT(t.toInt()).setD(ByteString.copyFrom(data ?: ByteArray(0))))
            .setN(n.toInt())
            .build()
}
