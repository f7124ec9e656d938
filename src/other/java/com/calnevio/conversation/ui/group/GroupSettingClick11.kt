/*
 * Debounced click listener that opens the group mute settings, seeding them with the group's
 * current mute state.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.bean.EnterSingle
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.view.components.ItemViewSimple

class GroupSettingClick11(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // Same gate as the other setting rows: more than interval ms since the last recorded
        // click, or any Checkable view.
        if (currentTime - lastClickTime > interval || view is Checkable) {
            view.setLastClickTime(currentTime)
            (view as ItemViewSimple)
            ArouterUtils.openGroupMuteSetting(
                activity,
                EnterSingle(
                    id = activity.groupId,
                    muteState = MuteConfigGetter.getMuteStateById(IdUtils.typeThreeId(activity.groupId))
                )
            )
        }
    }
}
