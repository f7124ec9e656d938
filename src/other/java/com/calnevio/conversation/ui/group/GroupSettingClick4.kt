/*
 * Debounced click listener that opens the text editor seeded with the current right-hand text of
 * the name row.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.ItemViewSingle

class GroupSettingClick4(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // Checkable views bypass the interval check.
        if (currentTime - lastClickTime > interval || view is Checkable) {
            view.setLastClickTime(currentTime)
            (view as ItemViewSingle)
            ArouterUtils.openEditText(
                activity,
                EditEnter(
                    4,
                    activity.binding.nameView.rightText,
                )
            )
        }
    }
}
