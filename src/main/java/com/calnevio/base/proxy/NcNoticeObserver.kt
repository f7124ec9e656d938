/*
 * Callback contract for receiving group notices, one method, nullable payload.
 */
package com.calnevio.base.proxy

import androidx.annotation.MainThread

import com.dorlarix.im.PbGroupNB

interface NcNoticeObserver {

    /**
     * Implementations should be called on the main thread and tolerate null.
     */
    @MainThread
    fun onGroupNotice(notice: PbGroupNB.GroupNBGatewayNotice?)

}
