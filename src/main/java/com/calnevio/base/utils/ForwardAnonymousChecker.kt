/*
 * Reports whether a forwarded message carries anonymous metadata by parsing its meta bytes and
 * setting the shared flag.
 */
package com.calnevio.base.utils

import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import kotlin.jvm.internal.Ref

internal class ForwardAnonymousChecker(
    val m: PbMsg.MsgForworContent,
    val isAnonymous: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        val info = PbMeta.MsgMetaInfo.parseFrom(m.msg.mm)
        if (info.hasAnonymous() ) {
            // Only a nonzero hash sets the flag, and nothing here resets it to false.
            if (info.anonymous.hash != 0L) {
                isAnonymous.element = true
            }
        }
    }
}
