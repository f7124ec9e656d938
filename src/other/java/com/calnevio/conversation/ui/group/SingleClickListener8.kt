/*
 * Click handler that shares the group as a contact, after dropping repeat clicks. It collects the
 * id, gpXid, displayed name, avatar and expiry from the activity's views at click time.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.components.ItemViewSingle
import com.calnevio.base.work.view.GroupInfoView
import com.calnevio.conversation.R

class SingleClickListener8(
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
            // 群二维码
            activity.run {
                ArouterUtils.shareContact(
                    this.groupId,
                    findViewById<GroupInfoView>(R.id.infoView).gpXid,
                    findViewById<ItemViewSingle>(R.id.itemGroupName).getRightText(),
                    findViewById<GroupInfoView>(R.id.infoView).gpAvatar,
                    isGroup = true,
                    expiredTime = findViewById<GroupInfoView>(R.id.infoView).gpDb?.prettyExpireTm ?: 0L
                )
            }
        }
    }

}
