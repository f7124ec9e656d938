/*
 * Parses UserExtraInfo protobuf bytes each time it is invoked. Any exception from parseFrom
 * reaches the caller.
 */
package com.calnevio.base.utils

import com.dorlarix.im.PbMsg

internal class UserExtraInfoParser(
    private val infoByte: ByteArray,
) : () -> PbMsg.UserExtraInfo? {
    override fun invoke(): PbMsg.UserExtraInfo? = PbMsg.UserExtraInfo.parseFrom(infoByte)
}
