/*
 * Click handler that builds a conversation key from Qid.keyOf(3, groupId) and opens record search
 * with it, after dropping repeat clicks.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.ArouterUser

class SingleClickListener2(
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
            // 搜索记录
            activity.run {
                val cid = Qid.keyOf(3, activity.groupId)
                ArouterUser.jumpRecordSearch(cid)
            }
        }
    }

}
