/*
 * Debounces clicks and, when one gets through, opens the exit-group dialog with the current member
 * role and a confirm action.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable

import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime

/** 带防抖的点击监听器：显示退出群对话框 */
internal class DebouncedClickListener(
    /** 用于记录上一次点击时间的视图 */
    private val targetView: View,
    /** 点击间隔阈值（毫秒） */
    private val minIntervalMillis: Long,
    /** 所属Activity */
    private val activity: ConversationGroupSettingActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickMillis = targetView.getLastClickTime()
        // The check is strictly greater than: with a 500 ms threshold, a click exactly 500 ms
        // later is dropped and one 501 ms later passes.
        val shouldTrigger = currentTime - lastClickMillis > minIntervalMillis

        // 可勾选的视图不做防抖
        val allow = (shouldTrigger || targetView is Checkable)
        if (!allow) return
        // The time is stored only for accepted clicks, so dropped clicks don't extend the wait.
        targetView.setLastClickTime(currentTime)
        activity.showExitGroupDialog(
            ConversationGroupSettingActivity.getMemberAdapterOf(activity).getMemberRole(),
            ExitGroupConfirmAction(activity)
        )
    }
}
