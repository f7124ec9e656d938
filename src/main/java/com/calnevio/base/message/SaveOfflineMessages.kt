/*
 * Suspends while ContactQuerier queries system news info for the given ids.
 */
package com.calnevio.base.message

import com.calnevio.base.proxy.ContactQuerier

internal suspend fun saveOfflineMessages(waitQueryNewsId: ArrayList<Long>) {
    ContactQuerier.querySystemNewsInfo(waitQueryNewsId)
}
