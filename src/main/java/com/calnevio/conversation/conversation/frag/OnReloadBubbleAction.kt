/*
 * Callback that makes the fragment's adapter rebind only the item at the captured index.
 */
package com.calnevio.conversation.conversation.frag

/**
 * 刷新指定位置的气泡
 */

class OnReloadBubbleAction(
    private val fragment: ConversationFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.adapter.notifyItemChanged(index)
    }
}
