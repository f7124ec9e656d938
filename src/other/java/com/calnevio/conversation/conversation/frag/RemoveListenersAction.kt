/*
 * Detaches the layout-change and image-pause scroll listeners from the conversation list; yields
 * null when conversationList is null and Unit otherwise.
 */
package com.calnevio.conversation.conversation.frag

internal class RemoveListenersAction(
    private val fragment: ConversationFragment
) : () -> Unit? {

    override fun invoke(): Unit? {
        return fragment.binding.conversationList?.let {
            it.removeOnLayoutChangeListener(fragment.layoutChangeListener)
            it.removeOnScrollListener(fragment.pauseLoadImageListener)
        }
    }

}
