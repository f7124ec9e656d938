/*
 * Stores "max_unbinding" on ServiceConfigProxy, defaulting to 2 when it is missing or not numeric.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.proxy.ServiceConfigProxy
import org.json.JSONObject

internal class MaxUnbindingTask(private val obj: JSONObject) : () -> Unit {
    override fun invoke() {
        ServiceConfigProxy.maxUnbinding = obj.optInt("max_unbinding", 2)
    }
}
