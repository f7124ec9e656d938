/*
 * Handles taps in the share dialog. One tag shares the signed-in user's uid, index, nickname and
 * avatar read from SpUserHelper, and another opens the fragment's attention dialog.
 */
package com.calnevio.user

import android.view.View
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.BottomPushDialog
import java.util.ArrayList

class ShareBatDialogItemClickListener(
    private val list: ArrayList<BottomPushDialogBean>,
    private val meFragment: MeFragment
) : BottomPushDialog.OnDialogItemClickListener {

    override fun onItemClick(itemView: View, position: Int, dialog: BottomPushDialog) {
        // Closed before acting, so it is already dismissed when the attention dialog is opened.
        dialog.dismiss()
        // Unknown tags fall through and do nothing.
        when (list[position].tag) {
            "share" -> {
                ArouterUtils.shareBatUser(
                    SpUserHelper.getUid(),
                    SpUserHelper.batIdx,
                    SpUserHelper.nickname,
                    SpUserHelper.avatar,
                    false
                )
            }
            "atte" -> {
                meFragment.showAttentionDialog()
            }
            else -> {}
        }
    }
}
