/*
 * Redraws the single adapter row at the stored index in the conversation fragment.
 */
package com.calnevio.conversation.conversation.frag

internal class OnReloadBubbleNotify(private val fragment: ConversationFragment, private val index: Int) : () -> Unit {

    override fun invoke() {
        fragment.adapter.notifyItemChanged(index)
    }

}
