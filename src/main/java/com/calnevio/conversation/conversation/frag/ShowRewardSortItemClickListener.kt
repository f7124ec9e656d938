/*
 * Handles a choice in a bottom-push dialog. It closes the dialog, reads the tag of the chosen item
 * and collects the message contents from the pairs. Those go to forwardMessages for "oneByOne" and
 * to forwardChosenItems for any other tag.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import com.calnevio.base.bean.MessageContent
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialog

class ShowRewardSortItemClickListener(private val list: ArrayList<BottomPushDialogBean>,
                                      private val fragment: ConversationFragment,
                                      private val pairs: Array<out Pair<Int, MessageContent>>) : BottomPushDialog.OnDialogItemClickListener {

    override fun onItemClick(itemView: View, pos: Int, dialog: BottomPushDialog) {
        dialog.dismiss()
        // A pos outside list throws here after the dialog is already dismissed, so nothing is
        // forwarded.
        list[pos].tag.let {
            if (it == "oneByOne") {
                // Only each pair's second value is kept, in the same order; the Int first values
                // are dropped.
                val list = ArrayList<MessageContent>(pairs.size)
                for (pair in pairs) {
                    list.add(pair.second)
                }
                fragment.forwardMessages(list)
            } else {
                val list = ArrayList<MessageContent>(pairs.size)
                for (pair in pairs) {
                    list.add(pair.second)
                }
                fragment.forwardChosenItems(list)
            }

        }
    }

}
