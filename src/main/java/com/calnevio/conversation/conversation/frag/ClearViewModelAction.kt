/*
 * Callback that clears the fragment's view model when invoked.
 */
package com.calnevio.conversation.conversation.frag

internal class ClearViewModelAction(
    private val fragment: ConversationFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel().clear()
    }

}
