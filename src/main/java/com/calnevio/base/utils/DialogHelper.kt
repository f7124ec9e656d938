package com.calnevio.base.utils

import android.app.Activity
import android.view.View
import com.calnevio.base.R
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.TipsDialog

/**
 * Dialogs of the people-nearby screen.
 */
object DialogHelper {
    /**
     * The more-menu: say hi, female only, male only, all, clear my location. [onItem] gets the
     * picked (index, text); the dialog stays open for the caller to dismiss.
     */
    fun createNearbyMoreDialog(activity: Activity, onItem: (Pair<Int, String>) -> Unit): BottomPushDialog {
        val items = arrayListOf(R.string.say_hi, R.string.woman, R.string.man, R.string.all, R.string.nearby_clear_location)
            .map { BottomPushDialogBean(activity.getString(it)) }
        return BottomPushDialog(activity, ArrayList(items), object : BottomPushDialog.OnDialogItemClickListener {
            override fun onItemClick(view: View, position: Int, dialog: BottomPushDialog) {
                onItem(position to items[position].itemStr)
            }
        })
    }

    /** The notice that the location was cleared; its one button runs [onExit]. */
    fun createNearbyTipsDialog(activity: Activity, onExit: () -> Unit): TipsDialog =
        TipsDialog.create(activity).titleRes(R.string.notice).messageRes(R.string.nearby_location_cleared_tips)
            .knowButtonRes(R.string.sure, listener = onExit).build()
}
