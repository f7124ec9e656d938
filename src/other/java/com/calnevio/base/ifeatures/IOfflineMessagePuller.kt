/*
 * Declares pulling offline messages and a check for whether more messages remain.
 */
package com.calnevio.base.ifeatures

interface IOfflineMessagePuller {
    fun pullOfflineMessages()
    fun hasMore(): Boolean
}
