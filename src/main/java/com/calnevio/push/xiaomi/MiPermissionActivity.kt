/*
 * Requests the permissions that the Xiaomi push SDK reports it needs, which arrive in the
 * "permissions" string array extra. The activity stays open only while the system permission
 * dialog is showing. If at least one permission is granted, it broadcasts MIUI_PERMISSION_ACTION
 * before closing.
 */
package com.calnevio.push.xiaomi

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

class MiPermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent.getStringArrayExtra("permissions")
        if (permissions.isNullOrEmpty()) {
            finish()
            return
        }
        // As soon as any one permission is missing, the whole array is requested. If all are
        // already granted, the activity simply finishes.
        for (info in permissions) {
            if (checkSelfPermission(info) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 1)
                return
            }
        }
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 1 matches the request code passed to requestPermissions in onCreate.
        if (requestCode == 1) {
            var flag = false
            // flag becomes true if any single permission is granted, not only when all are. An
            // empty grantResults, as from an interrupted request, leaves it false.
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    flag = true
                }
            }
            if (flag) {
                val intent = Intent().apply {
                    action = "MIUI_PERMISSION_ACTION"
                }
                sendBroadcast(intent)
            }
            finish()
        }
    }

    companion object
}
