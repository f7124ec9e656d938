/*
 * Click handler that opens the group mute setting screen, after dropping repeat clicks. It passes
 * an EnterSingle that holds the group id and the group's current mute state.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.bean.EnterSingle
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.ArouterUtils

class SingleClickListener12(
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
            // 免打扰
            ArouterUtils.openGroupMuteSetting(
                activity, EnterSingle(
                    gid = activity.groupId,
                    muteState = MuteConfigGetter.getMuteState(IdUtils.buildGroupId(activity.groupId))
                )
            )
        }
    }

}
