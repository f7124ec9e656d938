package com.calnevio.conversation.conversation.frag

import android.view.View
import com.calnevio.base.bean.MessagePayload
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Appends a page of loaded messages to the group conversation and updates the paging and choice
 * state.
 */
internal class RefreshAction(
    private val payloads: ArrayList<MessagePayload>,
    private val fragment: GroupConversationFragment,
    private val refreshLayout: RefreshLayout,
) {
    suspend operator fun invoke() {
        if (payloads.isNotEmpty()) {
            fragment.records.addAll(payloads)
            // The insert starts at the first new index. For example, 25 records plus a page of 15
            // gives 40, so the range begins at 25 and has 15 items.
            fragment.adapter.notifyItemRangeInserted(
                fragment.records.size - payloads.size,
                payloads.size,
            )
        }
        // Choice becomes possible only after a full page of at least 20.
        fragment.choiceEnabled = payloads.size >= 20
        refreshLayout.finishRefresh(0, true, !fragment.isChoiceMode())
        // Clearing this flag lets another page load begin.
        fragment.isLoadingMore = false

        // A page shorter than 20 means there is nothing more to load
        if (payloads.size < 20) {
            // On a short page, choose mode ends, its layout is hidden, the selection is dropped
            // and the horn is shown again.
            fragment.setChooseMode(false)
            fragment.binding.layChooseLayout?.visibility = View.GONE
            fragment.selectedPayloads.clear()
            fragment.setHornVisible(true)
        }
    }
}
