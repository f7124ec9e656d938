package com.calnevio.conversation.conversation.frag

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.conversation.R
import com.scwang.smartrefresh.layout.api.RefreshLayout

internal class OnRefreshAppender(
    private val payloads: ArrayList<MessagePayload>,
    private val fragment: GroupConversationFragment,
    private val refreshLayout: RefreshLayout
) : Runnable {
    override fun run() {
        // An empty page inserts nothing but still finishes the refresh below.
        if (payloads.isNotEmpty()) {
            fragment.records.addAll(payloads)
            fragment.adapter.notifyItemRangeInserted(fragment.records.size - payloads.size, payloads.size)
        }
        // Newer rows say nothing of older ones: whether older rows remain (choiceEnabled, the footer's no-more) is left as the older page set it.
        refreshLayout.finishRefresh(0, true, null)
        fragment.loadingMore = false
        // Fewer than 20 items marks the final page, so refresh is disabled and the new-message
        // hint hidden.
        if (payloads.size < 20) {
            fragment.setRefreshEnabled(false)
            fragment.view?.findViewById<AppCompatTextView>(R.id.scrollNewMsg)
                ?.visibility = View.GONE

            fragment.payloadList2.clear()
            fragment.hasMoreMessages = true
        }
    }
}
