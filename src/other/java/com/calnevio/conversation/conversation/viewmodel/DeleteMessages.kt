/*
 * Removes full-text search entries one hash at a time; an empty array does nothing.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.database.FtsHelper
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.deleteMessages(midHashes: LongArray) {
    midHashes.forEach { FtsHelper.deleteByMidHash(it) }
}
