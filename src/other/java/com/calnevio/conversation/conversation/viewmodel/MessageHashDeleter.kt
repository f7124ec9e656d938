/*
 * Removes the full-text search row of one single-conversation message, found by its hash.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.database.FtsHelper

internal class MessageHashDeleter(private val midHash: Long) {

    suspend fun delete() {
        FtsHelper.deleteSingleConversationRowByHash(midHash)
    }
}
