/*
 * Internal callback contract that hands an ITimeout task to implementers through onTimeout.
 */
package com.calnevio.socket.direct.timeout

internal interface OnTimeoutListener {
    fun onTimeout(task: ITimeout)
}
