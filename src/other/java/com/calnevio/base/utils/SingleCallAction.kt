/*
 * Starts a single call by handing the user id and call type to the call proxy.
 */
package com.calnevio.base.utils

import com.calnevio.base.model.bean.serialize.CallInitDataBean
import com.calnevio.base.proxy.SingleCallProxy

internal class SingleCallAction(private val uid: Long, private val type: Int) : () -> Unit {

    override fun invoke() {
        // Each invoke builds a new init bean with fixed true and null.
        SingleCallProxy.handleCallInit(CallInitDataBean(uid, type, true, null))
    }
}
