/*
 * Click listener for a bottom dialog of forwarding choices. It closes the dialog, then hands the
 * message contents from the pairs to one of two fragment methods.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.model.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialog

class ShowRewardSortDialogListener(
    private val items: ArrayList<BottomPushDialogBean>,
    private val fragment: ConversationFragment,
    private val pairs: Array<Pair<Int, MessageContent>>,
) :
    BottomPushDialog.OnDialogItemClickListener {
    override fun onItemClick(itemView: View, itemClickPos: Int, dialog: BottomPushDialog) {
        dialog.dismiss()
        items[itemClickPos].data.let {
            // The item whose data equals "oneByOne" sends a new ArrayList to forwardMessages; any
            // other item sends the list to forwardChosenItems.
            if ("oneByOne" == it) {
                fragment.forwardMessages(ArrayList(pairs.map { it.second }))
                return
            }
            fragment.forwardChosenItems(pairs.map { it.second })
        }
    }
}
