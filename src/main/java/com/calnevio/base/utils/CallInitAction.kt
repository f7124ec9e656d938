/*
 * Starts a single call: each invocation creates a fresh random UUID transaction id and passes it,
 * with the uid and type, to SingleCallProxy.handleCallInit.
 */
package com.calnevio.base.utils

import com.calnevio.base.proxy.SingleCallProxy
import com.dorlarix.basic.bean.CallInitDataBean
import java.util.UUID

internal class CallInitAction(
    private val uid: Long,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        val sysTxid = UUID.randomUUID().toString()
        SingleCallProxy.handleCallInit(CallInitDataBean(sysTxid, uid, type, true, null))
    }
}
