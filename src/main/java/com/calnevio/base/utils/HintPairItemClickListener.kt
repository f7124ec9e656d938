/*
 * Forwards a BottomPushDialog tap to the optional listener as a pair of the position and that
 * item's text.
 */
package com.calnevio.base.utils

import android.view.View
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialog

class HintPairItemClickListener(
    private val listener: ((Pair<Int, String>) -> Unit)?,
    private val items: ArrayList<BottomPushDialogBean>,
) : BottomPushDialog.OnDialogItemClickListener {
    override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
        // Position must be a valid index into items, which is read at tap time, so later list
        // changes are seen.
        listener?.invoke(Pair(position, items[position].itemStr))
    }
}
