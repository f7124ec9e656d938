/*
 * A no-op callback object for any place that expects a Function0<Unit>.
 */
package com.calnevio.base.proxycontact

internal object ContactProxySendVerificationMsgWithCaptcha2 : Function0<Unit> {
    override fun invoke() {}
}
