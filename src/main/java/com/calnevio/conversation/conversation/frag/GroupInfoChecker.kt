/*
 * Looks up the group in the cache and runs listener on the main thread only when the group is not
 * disabled. Otherwise it shows a disabled-group toast.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.cache.GroupCache
import com.calnevio.conversation.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ConversationFragment.checkGroupInfo(
    gid: Long,
    listener: () -> Unit
) {
    val info = GroupCache.getGroupInfo(gid)
    // A null group info counts as enabled, so listener still runs.
    if (info?.isDisable() != true) {
        // The callback and the toast both run on the main dispatcher, whatever dispatcher the
        // caller is on.
        withContext(Dispatchers.Main) {
            listener()
        }
    } else {
        withContext(Dispatchers.Main) {
            //群组已禁用
            showToast(R.string.notify_group_disable_tips)
        }
    }
}
