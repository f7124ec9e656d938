/*
 * Callback contract for received hall messages, errors and success notifications.
 */
package com.fennenex.lib_ganghood.net.delegate

import com.calnevio.jh.Hall

interface MessageDelegate {
    fun onMessage(msg: Hall.msgRes)
    fun onError(t:Throwable)
    fun onSuccess()
}
