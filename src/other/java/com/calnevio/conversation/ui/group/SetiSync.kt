/*
 * Reads a group's seti from the circle cache and, if one is present, shows it on the main thread.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.cache.CircleCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConversationGroupSettingActivity.syncSeti() {
    val table = CircleCache.instance.getInfoOnly(groupId)
    var newSeti = table?.seti ?: -1
    // A missing cache entry or seti becomes -1, which skips the view update.
    if (newSeti == -1) return
    withContext(Dispatchers.Main) {
        binding.groupSetiView.updateSeti(newSeti)
    }
}
