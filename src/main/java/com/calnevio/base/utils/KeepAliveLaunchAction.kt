/*
 * Opens the settings screen named by a LiveIntentDialog's intent. For the Huawei boot-app manager
 * action, the dialog's intent is ignored and an explicit intent is built instead, with the target
 * activity chosen by Android API level. If that launch throws, a long toast is shown. Any other
 * action's intent is started unchanged.
 */
package com.calnevio.base.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import com.lorrinex.isis.intent.LiveIntentDialog
import com.dorlarix.basic.R

internal class KeepAliveLaunchAction(
    private val dialog: LiveIntentDialog,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if ("huawei.intent.action.HSM_BOOTAPP_MANAGER" == dialog.intent.intent.action) {
            val sysVersion = Build.VERSION.SDK_INT
            try {
                val intent = Intent()
                // NEW_TASK lets a context that is not an Activity start this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val component: ComponentName?
                component = if (sysVersion >= 28) {
                    ComponentName.unflattenFromString("com.android.settings/.Settings\$AppAndNotificationDashboardActivity")
                } else {
                    if (sysVersion >= 26) {
                        ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity")
                    } else {
                        ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity")
                    }
                }
                intent.component = component
                context.startActivity(intent)
            } catch (e: Exception) {
                UiUtil.showToastMessage(context.getString(R.string.open_launch_fail_notice), Toast.LENGTH_LONG)
            }
        } else {
            // This path has no local catch, so launch failures reach the caller.
            context.startActivity(dialog.intent.intent)
        }
    }
}
