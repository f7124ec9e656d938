/*
 * Looks up group gid in GroupCache and, on the main dispatcher, shows the disabled-group toast or
 * else runs listener; a group not found in the cache also runs listener.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.cache.GroupCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckGroupInfo(
    private val gid: Long,
    private val fragment: ConversationFragment,
    private val listener: () -> Unit
) {

    suspend fun run() {
        GroupCache.instance.getFromMemoryOrDisk(gid)?.let {
            if (it.isDisable()) {
                withContext(Dispatchers.Main) {
                    NotifyGroupDisableTips(fragment).run()
                }
            } else {
                withContext(Dispatchers.Main) {
                    InvokeGroupListener(listener).run()
                }
            }

            // Without this return the fallback below would run listener a second time.
            return
        }

        withContext(Dispatchers.Main) {
            InvokeGroupListener(listener).run()
        }
    }

}
