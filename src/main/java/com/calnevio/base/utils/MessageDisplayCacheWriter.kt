/*
 * Stores result under midHash in the shared display cache, replacing any earlier entry.
 */
package com.calnevio.base.utils

internal class MessageDisplayCacheWriter(val midHash: Long, val result: String) : () -> Unit {
    override fun invoke() {
        ConversationHelper.messageDisplayCache.put(midHash, result)
    }
}
