/*
 * Removes the full-text search row for each given message hash, one suspend call each; an empty
 * array does nothing.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.database.FtsHelper

internal class MessageHashesDeleter(private val hashes: LongArray) {

    suspend fun delete() {
        for (hash in hashes) {
            FtsHelper.deleteSingleConversationRowByHash(hash)
        }
    }
}
