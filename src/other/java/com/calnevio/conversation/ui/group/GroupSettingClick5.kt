/*
 * Debounced click listener that opens the send editor for the group's news, carrying its current
 * content, author uid and message id from the activity.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.ItemViewSingle

class GroupSettingClick5(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // Gate: more than interval ms since the last tap, or a Checkable view.
        if (currentTime - lastClickTime > interval || view is Checkable) {
            view.setLastClickTime(currentTime)
            (view as ItemViewSingle)
            ArouterUtils.openEditSend(
                activity,
                BigEditData(
                    type = 5,
                    accId = activity.groupId,
                    content = activity.newsContent,
                    uid = activity.newsUid,
                    mid = activity.newsId
                )
            )
        }
    }
}
