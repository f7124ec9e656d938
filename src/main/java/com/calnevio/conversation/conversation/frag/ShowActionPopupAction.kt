/*
 * Shows the fragment's action popup as a drop-down under anchor, but only when the popup exists.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View

internal class ShowActionPopupAction(
    private val fragment: ConversationFragment,
    private val anchor: View
) : () -> Unit {
    override fun invoke() {
        fragment.actionPopup?.showAsDropDown(anchor)
    }
}
