/*
 * Handles item clicks in a bottom push dialog. The dialog is always dismissed first; position 0
 * then runs the confirm callback and position 1 opens the phone/email change screen. Any other
 * position only dismisses.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.view.View
import com.dorlarix.basic.view.dialog.BottomPushDialog

class LoginMoreOperateDialogListener(private val onConfirm: () -> Unit, private val activity: Activity) :
    BottomPushDialog.OnDialogItemClickListener {


    override fun onItemClick(
        itemView: View,
        position: Int,
        dialog: BottomPushDialog
    ) {
        dialog.dismiss()
        when (position) {
            0 -> {
                onConfirm.invoke()
            }
            1 -> {
                ArouterUtils.openPhoneEmailChange(activity)
            }
        }
    }

}
