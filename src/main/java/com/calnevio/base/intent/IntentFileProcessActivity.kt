/*
 * Receives file URIs forwarded under "uri_extra_key", gets storage access in place, and then hands
 * the URIs to FileShareProcessReceiver before finishing. processIntent finishes at once on empty
 * input and stores the list in pendingUris. It asks for storage permission if needed, then calls
 * checkPermissionsThenShare. On the Google channel, or when all-files access already exists, the
 * files are shared directly. Otherwise a dialog offers all-files access through request code 1024,
 * and onActivityResult later decides whether pendingUris or an empty list is shared.
 */
package com.calnevio.base.intent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnevio.base.intent.share.FileShareProcessReceiver
import com.calnevio.base.utils.DialogUtils
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.VersionUpdateUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import java.lang.ref.WeakReference

/**
 * 处理第三方文件分享的逻辑
 */
internal class IntentFileProcessActivity : AppCompatActivity() {

    /**
     * The dialog is held weakly so the activity does not keep it alive, and any earlier dialog is
     * dismissed before a new one replaces it.
     */
    private var dialogRef: WeakReference<TipsDialog>? = null

    /**
     * Kept because onActivityResult receives no URI list, and it must be set before any permission
     * request is started.
     */
    private var pendingUris: ArrayList<Uri>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent(intent ?: return)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        processIntent(intent)
    }

    private fun shareFiles(uriExtra: ArrayList<Uri>) {
        FileShareProcessReceiver.sendShare(this, uriExtra)
        finish()
    }

    private fun processIntent(intent: Intent) {
        val uriExtra = intent.getParcelableArrayListExtra<Uri>("uri_extra_key")
        // 2.校验传递过来的数据合法性
        if (uriExtra.isNullOrEmpty()) {
            finish()
            return
        }
        pendingUris = uriExtra
        // 先校验是否有基础的读写权限，没有权限首先请求此权限~~
        if (!PermissionHelper.isStorageGranted()) {
            // A denial still goes through shareFiles with an empty list, so the receiver is still
            // notified and the activity finishes on that path too.
            PermissionHelper.requestStoragePermission(onGranted = {
                checkPermissionsThenShare(uriExtra)
            }, onDenied = {
                shareFiles(arrayListOf())
            }, onDeniedForever = {
                shareFiles(arrayListOf())
            })
            return
        }
        checkPermissionsThenShare(uriExtra)


    }

    private fun checkPermissionsThenShare(uriExtra: ArrayList<Uri>) {
        if (VersionUpdateUtil.isGoogleChannel()) {
            shareFiles(uriExtra)
            return
        }
        // 如果用户有 "所有文件的访问权限"，可以不处理
        if (PermissionHelper.hasAllFilesAccess()) {
            shareFiles(uriExtra)
            return
        }
        dialogRef?.get()?.dismiss()
        dialogRef = WeakReference(DialogUtils.createStoragePermissionDialog(
            this
        ) { isAgree ->
            if (isAgree) {
                // The code 1024 must match the check in onActivityResult. If the request could not
                // be started, the files are shared without that access.
                val result = PermissionHelper.requestAllFilesAccess(this, 1024)
                if (!result) {
                    shareFiles(uriExtra)
                }
            } else {
                shareFiles(uriExtra)
            }
        })
        // 显示对话框，提示用户授予权限
        dialogRef?.get()?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored.
        if (1024 != requestCode) return
        if (VersionUpdateUtil.isGoogleChannel()) {
            pendingUris?.let { uris ->
                shareFiles(uris)
                return
            }
        }
        if (PermissionHelper.hasAllFilesAccess()) {
            pendingUris?.let { uris ->
                shareFiles(uris)
                return
            }
        }
        // Reached when access is still missing or pendingUris is null, so the receiver gets an
        // empty list.
        shareFiles(arrayListOf())
    }
}
