/*
 * Callback that shows the grid action popup at anchor and does nothing when no popup exists.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View

internal class ShowGridActionPopupAction(
    private val fragment: ConversationFragment,
    private val anchor: View
) : () -> Unit {

    override fun invoke() {
        fragment.gridActionPopup?.show(anchor)
    }

}
