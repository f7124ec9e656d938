/*
 * Function object storing result under midHash in the shared display cache read by
 * MessageDisplayReader.
 */
package com.calnevio.base.utils

internal class MessageDisplayWriter(
    private val midHash: Long,
    private val result: String
) : () -> Unit {
    override fun invoke() {
        ConversationHelper.messageDisplayCache.put(midHash, result)
    }
}
