/*
 * Callback that destroys the horn layout; it returns null when hornLayout is null.
 */
package com.calnevio.conversation.conversation.frag

internal class DestroyHornLayoutAction(
    private val fragment: ConversationFragment
) : () -> Unit? {

    override fun invoke(): Unit? {
        return fragment.binding.hornLayout?.destroy()
    }

}
