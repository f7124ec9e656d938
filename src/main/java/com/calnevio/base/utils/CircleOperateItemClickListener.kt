/*
 * Turns a BottomPushDialog tap into the Int tag of the tapped item and passes that tag to the
 * optional callback.
 */
package com.calnevio.base.utils

import android.view.View
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialog

class CircleOperateItemClickListener(
    private val items: List<BottomPushDialogBean>,
    private val callback: ((Int) -> Unit)?,
) : BottomPushDialog.OnDialogItemClickListener {
    override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
        // Taps past the end of items, and items whose tag is not an Int, are dropped without a
        // call.
        if (position >= items.size) return
        val tag = items[position].tag as? Int ?: return
        callback?.invoke(tag)
    }
}
