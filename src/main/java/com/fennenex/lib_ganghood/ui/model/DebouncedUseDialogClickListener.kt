/*
 * Debounced click listener that opens a UseDialog for the item from UserConfig.getHighestIdItem,
 * shown over whichever activity is on top when the click is accepted.
 */
package com.fennenex.lib_ganghood.ui.model

import android.app.Activity
import android.view.View
import android.widget.Checkable

import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.UseDialog
import com.fennenex.lib_ganghood.UserConfig
import com.blankj.utilcode.util.ActivityUtils

class DebouncedUseDialogClickListener(
    private val clickedView: View,
    private val intervalMillis: Long
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        val lastClickAt = clickedView.getLastClickTime()
        // The click passes when now minus the last accepted time exceeds intervalMillis. For
        // example, with an interval of 1000 and a last click at 5000, a click at 6001 opens the
        // dialog and one at 6000 does nothing; Checkable views skip the check.
        val canClick = now - lastClickAt > intervalMillis || clickedView is Checkable
        if (canClick) {
            clickedView.setLastClickTime(now)
            // The dialog's activity comes from ActivityUtils at click time, not from clickedView's
            // context.
            val activity: Activity = ActivityUtils.getTopActivity()
            // The item is looked up again on every accepted click rather than captured when the
            // listener is built.
            val itemData = UserConfig.getHighestIdItem()
            UseDialog(activity, itemData).show()
        }
    }
}
