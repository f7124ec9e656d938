/*
 * Looks up midHash in the shared display cache and returns null when it is absent.
 */
package com.calnevio.base.utils

internal class MessageDisplayCacheReader(val midHash: Long) : () -> String? {
    override fun invoke(): String? {
        return ConversationHelper.messageDisplayCache[midHash]
    }
}
