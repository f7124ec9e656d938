/*
 * Replaces the fragment's records with a freshly loaded page, or only closes the loading dialog
 * when that page is empty.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessagePayload

internal class ReloadLastPageUpdater(
    private val fragment: GroupConversationFragment,
    private val payloads: List<MessagePayload>
) : Runnable {
    override fun run() {
        fragment.dismissLoadingDialog()
        // An empty result leaves the existing records and flags untouched.
        if (payloads.isEmpty()) return
        fragment.records.clear()
        fragment.records.addAll(payloads)
        fragment.adapter.notifyDataSetChanged()
        fragment.hasMoreMessages = true

        fragment.payloadList2.clear()
        fragment.setRefreshEnabled(false)
    }
}
