/*
 * Each invoke returns a new, empty ConcurrentHashMap from Long keys to Int values.
 */
package com.calnevio.base.message

import java.util.concurrent.ConcurrentHashMap

internal object OfflineConversationsMapFactory : () -> ConcurrentHashMap<Long, Int> {
    override fun invoke(): ConcurrentHashMap<Long, Int> {
        return ConcurrentHashMap()
    }
}
