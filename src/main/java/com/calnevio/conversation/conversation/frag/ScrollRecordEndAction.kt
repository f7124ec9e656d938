/*
 * Callback that scrolls the fragment's layout manager to the index of the last record.
 */
package com.calnevio.conversation.conversation.frag

class ScrollRecordEndAction(private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() {
        fragment.scrollLayoutManager.scrollToPosition(fragment.records.lastIndex)
    }
}
