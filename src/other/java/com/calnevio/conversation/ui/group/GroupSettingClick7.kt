/*
 * Debounced click listener that shares the group through shareBatUser, sending its id, the group
 * info row's xid and avatar, and the alias row's text.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.ItemViewSimple

class GroupSettingClick7(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // Only the first tap in each interval window reaches the share call, unless the view is
        // Checkable.
        if (currentTime - lastClickTime > interval || view is Checkable) {
            view.setLastClickTime(currentTime)
            (view as ItemViewSimple)
            ArouterUtils.shareBatUser(
                activity.groupId,
                activity.binding.groupInfoView.gpXid,
                activity.binding.aliasView.rightText,
                activity.binding.groupInfoView.gpAvatar,
                isGroup = true,
                expireTm = activity.binding.groupInfoView.gpDb?.prettyExpireTm ?: 0L
            )
        }
    }
}
