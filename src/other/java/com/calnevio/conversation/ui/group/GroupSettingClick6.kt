/*
 * Debounced click listener that opens the text editor seeded with the alias row's current
 * right-hand text.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.ItemViewSingle

class GroupSettingClick6(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // Checkable views skip the time check; other views need more than interval ms since the
        // last tap.
        if (currentTime - lastClickTime > interval || view is Checkable) {
            view.setLastClickTime(currentTime)
            (view as ItemViewSingle)
            ArouterUtils.openEditText(
                activity,
                EditEnter(
                    3,
                    activity.binding.aliasView.rightText,
                )
            )
        }
    }
}
