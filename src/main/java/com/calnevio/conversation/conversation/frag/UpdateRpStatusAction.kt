/*
 * Callback that receives a new rpStatus for message and applies it to the matching record.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent

internal class UpdateRpStatusAction(
    private val message: MessageContent,
    private val fragment: ConversationFragment
) : (Long) -> Unit {

    override fun invoke(rpStatus: Long) {
        // An unchanged status skips both the lookup and the adapter refresh.
        if (message.rpStatus != rpStatus) {
            fragment.findMessageIndexById(message.key).let {
                fragment.records[it].message.rpStatus = rpStatus
                fragment.adapter.notifyItemChanged(it)
            }
        }
    }

}
