/*
 * Function object returning the shared cache's display string for midHash, possibly null.
 */
package com.calnevio.base.utils

internal class MessageDisplayReader(private val midHash: Long) : () -> String? {
    override fun invoke(): String? {
        return ConversationHelper.messageDisplayCache[midHash]
    }
}
