package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessagePayload

internal class ReloadAction(
    private val fragment: GroupConversationFragment,
    private val payloads: List<MessagePayload>,
) {
    /**
     * Resets paging and replaces the records with a fresh list, leaving choose mode with nothing
     * selected.
     */
    suspend operator fun invoke() {
        fragment.resetPaging()
        // Paging is reset even for an empty list, but the records and selection then stay as they
        // were.
        if (payloads.isEmpty()) return
        fragment.records.clear()
        fragment.records.addAll(payloads)
        fragment.adapter.notifyDataSetChanged()
        fragment.setHornVisible(true)
        fragment.selectedPayloads.clear()
        fragment.setChooseMode(false)
    }
}
