/*
 * Scrolls the fragment's list to the last record. With no records, the position passed is -1.
 */
package com.calnevio.conversation.conversation.frag

internal class ScrollToRecordEnd(private val fragment: ConversationFragment) : () -> Unit {

    override fun invoke() {
        fragment.layoutManager.scrollToPosition(fragment.records.lastIndex)
    }
}
