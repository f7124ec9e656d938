/*
 * Sends each BottomPushDialog tap to the optional listener as a pair of the tapped position and
 * the text of the item at that position.
 */
package com.calnevio.base.utils

import android.view.View
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialog

class PairItemClickListener(
    private val listener: ((Pair<Int, String>) -> Unit)?,
    private val items: ArrayList<BottomPushDialogBean>,
) : BottomPushDialog.OnDialogItemClickListener {
    override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
        // The position is used as a direct index into items, so it must be within range.
        listener?.invoke(Pair(position, items[position].itemStr))
    }
}
