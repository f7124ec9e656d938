/*
 * A no-op callback: invoking it does nothing.
 */
package com.calnevio.base.proxycontact

internal object SendVerificationCaptchaNoop : () -> Unit {
    override fun invoke() = Unit
}
