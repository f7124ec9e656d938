/*
 * Holds uid, type, info and tag, and on invoke forwards them with the received sign to
 * ContactProxy.sendVerificationMsgFor.
 */
package com.calnevio.base.proxycontact

import com.dorlarix.im.PbSign

internal class ContactProxySendVerificationMsgWithCaptcha1(
    private val uid: Long,
    private val type: Int, private val info: String,
    private val tag: String
) : Function1<PbSign.Sign?, Unit> {
    override fun invoke(sign: PbSign.Sign?) {
        ContactProxy.sendVerificationMsgFor(
            uid, type,
            info, tag, sign
        )
    }
}
