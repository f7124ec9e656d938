/*
 * Shows the fragment's toast telling the user the group is disabled.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.conversation.R

internal class NotifyGroupDisableTips(
    private val fragment: ConversationFragment
) {

    fun run() {
        fragment.showToast(R.string.notify_group_disable_tips)
    }

}
