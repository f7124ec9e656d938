/*
 * Checks and requests Android runtime permissions for the app. Every check goes through
 * hasPermission against the application context, and group names are expanded through
 * PermissionConstants before checking. Each request goes through runtime: it returns at once
 * through the granted callback when nothing is missing, and otherwise runs a PermissionUtils
 * request. That request may show a rationale dialog first, then sends the outcome to one of three
 * callbacks. All-files access is handled apart from this, by opening the system settings page on
 * API 30 and above.
 */
package com.calnevio.base.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calnevio.base.BatApplication
import com.calnevio.base.R
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

object PermissionHelper {

    /**
     * Below API 30 this special access does not exist, so it counts as held; the early return also
     * keeps the API 30 call below from running on older systems.
     */
    fun hasAllFilesAccess(): Boolean {
        // 全部文件访问权限在SDK 30及以上要求申请该权限
        if (!SdkVersionUtil.isAtLeastApi30()) return true
        return Environment.isExternalStorageManager()
    }


    /**
     * 检查是否拥有位置权限
     */
    fun hasLocationPermission(): Boolean {
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Both fine and coarse location must be granted; having only coarse location gives false.
        return locationPermissions.all {
            hasPermission(it)
        }
    }

    /**
     * 检查指定名字的权限（组）是否已全部授予
     */
    fun isPermissionGroupGranted(permission: String): Boolean {
        // The argument may be a group name, which getPermissions expands into its member
        // permissions; each of them must be granted.
        return PermissionConstants.getPermissions(permission).all {
            hasPermission(it)
        }
    }


    /**
     * Each argument is expanded as a group before checking, so plain manifest names and group
     * names can be mixed, and all of them must pass.
     */
    fun hasAllPermissions(vararg permissions: String): Boolean {
        return permissions.all {
            isPermissionGroupGranted(it)
        }
    }

    /**
     * 检查是否拥有media存储权限
     */
    fun hasStoragePermission(): Boolean {
        val locationPermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Both read and write must be granted for true.
        return locationPermissions.all {
            hasPermission(it)
        }
    }


    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            BatApplication.context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 打开全部文件访问权限设置页，成功打开时返回 true
     */
    fun requestAllFilesAccess(activity: Activity, requestCode: Int? = null): Boolean {
        // Returns false because no settings page was opened, not because access was refused;
        // callers should check hasAllFilesAccess on older systems.
        if (!SdkVersionUtil.isAtLeastApi30()) return false
        val intent = Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
        try {
            // A null or negative code, for example -1, takes the startActivity branch, so no
            // activity result comes back.
            if (requestCode != null && requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
            return true
        } catch (error: Exception) {
            // A failed start, such as no activity handling the intent, is logged and reported as
            // false instead of being thrown.
            LogUtil.logException(error)
            return false
        }
    }

    fun requestAllFilesAccessFromFragment(fragment: Fragment, requestCode: Int? = null): Boolean {
        // Same flow as requestAllFilesAccess, but the result goes to the fragment when a code is
        // given.
        if (!SdkVersionUtil.isAtLeastApi30()) return false
        val intent = Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
        try {
            if (requestCode != null && requestCode >= 0)
                fragment.startActivityForResult(intent, requestCode)
            else
                fragment.startActivity(intent)

            return true
        } catch (error: Exception) {
            LogUtil.logException(error)
            return false
        }
    }

    /**
     * 申请定位权限
     */
    fun requestLocationPermission(
        rationaleContent: String = "",
        ignoreAsk: Boolean = false,
        granted: () -> Unit,
        denied: () -> Unit,
    ) {
        // The given denied callback takes no list, so ordinary and permanent denial both end up in
        // it and the denied names are dropped.
        runtime(
            rationaleTitle = UiUtil.getString2(R.string.user_permission_title),
            rationaleContent = if (rationaleContent.isNullOrBlank()) UiUtil.getString2(R.string.gps_permission_hint) else rationaleContent,
            permissions = *arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            ignoreAsk = ignoreAsk,
            grantedCallback = granted,
            deniedCallback = { denied() },
            alwaysDeniedCallback = { denied() })
    }

    /**
     * 申请麦克风权限
     */
    fun requestRecodeAudioPermission(
        permissionExplainText: String = "",
        granted: () -> Unit,
        denied: ((List<String>) -> Unit)? = null,
        always: ((List<String>) -> Unit)? = null,
        ignoreAsk: Boolean = false,
    ) {
        // The group name is expanded into its manifest permissions both by the granted check in
        // runtime and by PermissionUtils.
        runtime(
            rationaleTitle = UiUtil.getString2(R.string.user_permission_title),
            rationaleContent = if (permissionExplainText.isNullOrBlank()) UiUtil.getString2(R.string.need_user_micphone_permission) else permissionExplainText,
            permissions = *arrayOf("MICROPHONE"),
            grantedCallback = granted,
            deniedCallback = denied ?: {
                // Default handlers only show a toast; callers that need to react must pass their
                // own lambdas.
                UiUtil.showToast(R.string.need_user_micphone_permission)
            },
            alwaysDeniedCallback = always ?: {
                UiUtil.showToast(R.string.need_more_permission_and_continue)
            },
            ignoreAsk = ignoreAsk
        )
    }

    /**
     * 申请读写权限
     */
    fun requestStoragePermission(
        permissionExplainText: String = "",
        granted: (() -> Unit)? = null,
        denied: ((List<String>) -> Unit)? = null,
        always: ((List<String>) -> Unit)? = null,
        ignoreAsk: Boolean = false,
    ) {
        // Only an empty text falls back to the default message, so a text of only spaces is shown
        // as it is, unlike the blank checks above.
        runtime(
            rationaleTitle = UiUtil.getString2(R.string.user_permission_title),
            rationaleContent = if (TextUtils.isEmpty(permissionExplainText)) UiUtil.getString2(R.string.need_storage_permission) else permissionExplainText,
            permissions = *arrayOf("STORAGE"),
            grantedCallback = granted,
            deniedCallback = denied ?: {
                UiUtil.showToast(R.string.need_storage_permission)
            },
            alwaysDeniedCallback = always ?: {
                UiUtil.showToast(R.string.need_more_permission_and_continue)
            },
            ignoreAsk = ignoreAsk
        )
    }

    /**
     * 申请运行时权限，已全部授予时直接回调 grantedCallback
     */
    fun runtime(
        rationaleTitle: String,
        rationaleContent: String,
        ignoreAsk: Boolean = false,
        grantedCallback: (() -> Unit)? = null,
        deniedCallback: ((List<String>) -> Unit)? = null,
        alwaysDeniedCallback: ((List<String>) -> Unit)? = null,
        vararg permissions: String,
    ) {
        // An empty permission list counts as granted, so callers get the granted callback without
        // any request.
        if (permissions.isEmpty()) {
            grantedCallback?.invoke()
            return
        }
        // When everything is already granted, the callback runs at once on the caller's thread,
        // and no dialog or helper activity is shown.
        if (hasAllPermissions(*permissions)) {
            grantedCallback?.invoke()
            return
        }

        // Held outside the builder so the result callback can close a rationale dialog that is
        // still on screen.
        var hintDialog: TipsDialog? = null
        PermissionUtils.permission(*permissions)
            .rationale { activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest ->
                hintDialog =
                    handleRationale(ignoreAsk, rationaleTitle, rationaleContent, activity, shouldRequest)
            }
            .callback(object : PermissionUtils.SingleCallback {
                override fun callback(
                    isAllGranted: Boolean,
                    granted: MutableList<String>,
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>,
                ) {
                    LogUtils.d(isAllGranted, granted, deniedForever, denied)
                    // Cleared before the callbacks run, so no dialog is left over the helper
                    // activity.
                    hintDialog?.dismiss()
                    hintDialog = null
                    if (isAllGranted) {
                        grantedCallback?.invoke()
                    } else {
                        // Permanent denial wins: if the camera is denied and the microphone denied
                        // forever, only the always-denied callback runs, with [microphone], and
                        // the ordinary denied list is not reported.
                        if (deniedForever.isNotEmpty()) {
                            alwaysDeniedCallback?.invoke(deniedForever)
                        } else {
                            deniedCallback?.invoke(denied)
                        }
                    }
                }
            })
            .theme { activity ->
                resetUiState(activity)
            }
            .request()
    }

    /**
     * 需要说明权限时：弹出说明弹窗，或在 ignoreAsk 时直接继续申请
     */
    private fun handleRationale(
        ignoreAsk: Boolean,
        title: String,
        content: String,
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest,
    ): TipsDialog? {
        // With ignoreAsk the explanation is skipped and the request goes on at once, so no dialog
        // is returned to dismiss.
        if (!ignoreAsk) {
            return showRationaleDialog(
                activity, shouldRequest, title, content
            )
        } else {
            shouldRequest.again(true)
            return null
        }
    }

    /**
     * Applies the current theme mode to the helper activity that PermissionUtils uses for the
     * request.
     */
    private fun resetUiState(activity: Activity) {
        UiUtil.applyThemeByMode(activity)
    }

    /**
     * 需要权限/权限被拒弹窗
     */
    private fun showRationaleDialog(
        context: Context,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest?,
        title: String,
        content: String,
    ): TipsDialog? {
        // Declared before the builder chain so the dismiss listener can clear the reference that
        // the chain assigns.
        var dialog: TipsDialog? = null
        dialog = TipsDialog.createBuilder(context).setCancelable4(false).setTitleText(title)
            .setMessageWithColor(content).setOnDismiss {
                dialog = null
            }.setLeftButtonRes(R.string.disagree) {
                // Tells PermissionUtils not to go on with the system request.
                shouldRequest?.again(false)
            }.setRightButtonRes(
                R.string.continue_str,
                color = UiUtil.getColor(R.color.color_007EFA),
                listener = {
                    shouldRequest?.again(true)
                }).build()
        // The dialog is not cancelable, so the user has to choose one of its two buttons.
        dialog?.show()
        return dialog
    }
}
