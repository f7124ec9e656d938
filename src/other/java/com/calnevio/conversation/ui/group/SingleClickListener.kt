/*
 * Debounces clicks on the exit control: a click goes ahead only if the target is Checkable or more
 * than intervalMillis have passed since its stored last click time. Confirming the exit dialog
 * then shows the loading dialog and requests the exit.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.dorlarix.basic.ext.lastClickTime

/** Single-click debounced exit button handling (protects against rapid repeated clicks). */
class SingleClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val activity: ConversationGroupSettingActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        //当前点击事件距上次点击事件超过最小间隔，或控件可勾选时，才响应该点击
        val canBeClick = target is Checkable || currentTimeMillis - target.lastClickTime > intervalMillis
        if (canBeClick) {//可以响应
            // For example, with a 500 ms interval and a handled click at 1000 ms, a click at 1300
            // ms is ignored and a click at 1600 ms is handled.
            target.lastClickTime = currentTimeMillis
            // the listener is only attached to a text view
            target as AppCompatTextView

            activity.showExitGroupDialog(activity.memberAdapter.getSelfMemberType()) { isClearChatRecord ->
                activity.loadingDialog?.show()
                activity.vmManager.requestExitGroup(activity.groupId, isClearChatRecord, activity.isDisabled)
            }
        }
    }
}
