/*
 * Shows a rationale dialog for the call log or contacts permission at most once per throttle
 * window. Each public request first checks SpUserHelper.isBit6Set and the granted state, then
 * calls shouldRequestPermission. That method reads the last prompt time stored in MMKV under a key
 * built from the permission and the uid. showPermissionTips shows the dialog and writes the server
 * time under the same key, so both methods must build the key the same way. Confirming the dialog
 * requests the runtime permission.
 */
package com.calnevio.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.calnevio.base.R
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.common.MMKVUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog
import java.util.Calendar

object SpecialPermissionHelper {

    /**
     * 检查应该申请权限
     * @param permission 权限
     * @param timeInterval 间隔时间毫秒值
     */
    private fun shouldRequestPermission(permission: String,timeInterval: Long): Boolean {
        if (isPermissionGranted(permission)) {
            return false
        }
        // Because the key contains the current uid, each account keeps its own last prompt time. A
        // stored value of 0, or no value, means the user was never prompted, so the prompt is
        // allowed.
        val key = "request_" + permission + "_time_" + ApiDelegate.getUid()
        val lastRequestTime = MMKVUtils.get(key, 0L)
        if (lastRequestTime <= 0L) {
            return true
        }
        // Adds the interval to the last prompt time, then rounds down to 00:00:00.001 of that
        // calendar day in the device time zone. For example, a prompt at 22:00 on day 1 with a
        // 3-day interval allows the next prompt from 00:00:00.001 on day 4, not from 22:00 on day
        // 4.
        val shouldRequestTimeStamp = lastRequestTime + timeInterval
        //取该天零点后一毫秒的时间戳
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(shouldRequestTimeStamp)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 1)
        val nextDayTimeStamp = calendar.timeInMillis
        // Compares against server time rather than the device clock. Any time at or after that day
        // start allows the prompt.
        if (ServerSync.getServerTime() - nextDayTimeStamp >= 0) {
            //已经是下一天
            return true
        }
        return false
    }

    /**
     * 权限检查和提示
     */
    private fun showPermissionTips(
        context: Context,
        permission: String,
        tips: String,
    ) {
        if (isPermissionGranted(permission)) {
            return
        }
        val okDialog = TipsDialog.BUILD.create(context)
            .message(tips)
            .leftButtonRes(R.string.cancel)
            .setCancelable3(false)
            .rightButtonRes(R.string.conform) {
                // Confirming requests only this one permission and reuses the tips text. It also
                // passes a callback that calls DynamicLogCollector.flush().
                PermissionHelper.requestRuntimePermissions(
                    com.dorlarix.basic.utils.UiUtil.getString2(R.string.user_permission_title),
                    tips,
                    true,
                    { DynamicLogCollector.flush() },
                    permissions = *arrayOf(permission)
                )
            }
            .build()
        okDialog.show()
        // The prompt time is recorded when the dialog is shown, whatever button the user picks, so
        // a cancel also starts a new throttle window.
        MMKVUtils.encode("request_" + permission + "_time_" + ApiDelegate.getUid(),ServerSync.getServerTime())
    }

    /**
     * 获取通话记录权限提示
     */
    fun requestCallLogPermission(context: Context){
        if (!SpUserHelper.isBit6Set()) {
            return
        }
        val permission = Manifest.permission.READ_CALL_LOG
        if (isPermissionGranted(permission)) {
            return
        }
        // 3*24*60*60*1000 is three days in milliseconds, so after a prompt the next one waits
        // until the start of the third day after it.
        if (!shouldRequestPermission(permission,3*24*60*60*1000L)) {
            return
        }
        val tips = context.getString(com.dorlarix.basic.R.string.read_phone_call_log_permission_hint)
        showPermissionTips(context,permission,tips)
    }

    /**
     * 读取手机通讯录权限提示
     */
    fun requestContactsPermission(context: Context){
        if (!SpUserHelper.isBit6Set()) {
            return
        }
        val permission = Manifest.permission.READ_CONTACTS
        if (isPermissionGranted(permission)) {
            return
        }
        if (!shouldRequestPermission(permission,3*24*60*60*1000L)) {
            return
        }
        val tips = context.getString(com.dorlarix.basic.R.string.read_phone_contacts_permission_hint)
        showPermissionTips(context,permission,tips)
    }

    /**
     * Checks the permission against the application instance from BatApplication, not against the
     * Context passed by the caller.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(BatApplication.getInstance(), permission) ==
                PackageManager.PERMISSION_GRANTED
    }
}
