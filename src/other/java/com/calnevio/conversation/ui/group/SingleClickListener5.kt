/*
 * Click handler that opens the text editor for the group alias, after dropping repeat clicks.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.bean.EditEnter
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.components.ItemViewSingle
import com.calnevio.conversation.R

class SingleClickListener5(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: ConversationGroupSettingActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Dropped unless more than intervalMillis passed since the last accepted click; Checkable
        // views always pass.
        if (currentTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime
            // 备注
            activity.run {
                // Starts from the itemAlias row's right-hand text as displayed now, with 4 as the
                // first argument.
                val editEnter = EditEnter(4, activity.findViewById<ItemViewSingle>(R.id.itemAlias).getRightText())
                ArouterUtils.openEditText(activity, editEnter)
            }
        }
    }

}
