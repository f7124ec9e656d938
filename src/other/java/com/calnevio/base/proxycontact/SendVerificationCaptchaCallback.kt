/*
 * Holds a friend id, message and tag. When it receives a captcha sign, possibly null, it passes
 * all four to ContactProxy.sendVerificationMsgFor.
 */
package com.calnevio.base.proxycontact

import com.dorlarix.im.PbSign

internal class SendVerificationCaptchaCallback(
    private val friendId: Long,
    private val message: String,
    private val tag: String
) : (PbSign.Sign?) -> Unit {
    override fun invoke(captcha: PbSign.Sign?) =
        ContactProxy.sendVerificationMsgFor(friendId, message, tag, captcha)
}
