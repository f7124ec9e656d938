/*
 * Reports a BottomPushDialog tap to the nullable listener as a pair of the position and that
 * item's itemStr.
 */
package com.calnevio.base.utils

import android.view.View
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialog

class PairItemClickListenerAlt(
    private val listener: ((Pair<Int, String>) -> Unit)?,
    private val items: ArrayList<BottomPushDialogBean>,
    ) : BottomPushDialog.OnDialogItemClickListener {
        override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
            // Items are read at tap time, and an out-of-range position fails at the index.
            listener?.invoke(Pair(position, items[position].itemStr))
        }
    }
