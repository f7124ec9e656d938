/*
 * Removes the full-text search entry for one message, identified by its mid hash.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.database.FtsHelper
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.deleteMessage(midHash: Long) {
    FtsHelper.deleteByMidHash(midHash)
}
