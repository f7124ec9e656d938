/*
 * Checks and requests Android runtime permissions through PermissionUtils, with an optional
 * explanatory dialog shown before asking again. runtime is the entry point: it calls
 * grantedCallback at once when nothing is requested or everything is already held, otherwise it
 * registers a rationale hook and a single result callback and starts the request. The rationale
 * hook either shows a HintDialog or asks again directly, and the dialog is kept in a shared Ref
 * holder so the result callback can close it. The album and take-photo helpers wrap runtime with
 * fixed permission groups, strings and toast messages.
 */
package com.fennenex.lib_ganghood.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.ui.dialog.HintDialog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import kotlin.jvm.internal.Ref

object PermissionHelper {

    /**
     * With ignoreAsk true it asks again at once without a dialog; otherwise it shows the dialog
     * and stores it in the shared holder so the result callback can dismiss it later.
     */
    private fun handleRationale(
        ignoreAsk: Boolean,
        dialog: Ref.ObjectRef<HintDialog?>,
        rationaleTitle: String,
        rationaleContent: String,
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest,
    ) {
        if (!ignoreAsk) {
            dialog.element =
                showRationaleDialog(
                    activity,
                    shouldRequest,
                    rationaleTitle,
                    rationaleContent
                )
        } else {
            shouldRequest.again(true)
        }
    }

    /**
     * Both buttons resolve shouldRequest: confirm passes true so the system prompt is shown again,
     * and cancel passes false. The dialog is already showing when it is returned.
     */
    private fun showRationaleDialog(
        context: Context,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest?,
        rationaleTitle: String,
        rationaleContent: String,
    ): HintDialog {
        val cancel = StringUtils.getString(R.string.disagree)
        val confirm = StringUtils.getString(R.string.continue_str)

        val dialog = HintDialog(
            context,
            rationaleTitle,
            rationaleContent,
            cancel,
            confirm,
        ) { positive ->
            if (positive) {
                shouldRequest?.again(true)
            } else {
                shouldRequest?.again(false)
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * 是否已拥有定位相关权限
     */
    fun hasLocationPermissions(): Boolean {
        // Fine and coarse location must both be granted; if either is missing, the result is
        // false.
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).forEach { permission ->
            if (!hasPermission(permission)) {
                return false
            }
        }
        return true
    }

    /**
     * 判断否拥有某权限组
     */
    fun hasPermissionGroup(permission: String): Boolean {
        // The group name, such as PermissionConstants.STORAGE, is expanded into its individual
        // permissions, and every one of them must be granted.
        PermissionConstants.getPermissions(permission).forEach { p ->
            if (!hasPermission(p)) {
                return false
            }
        }
        return true
    }

    /**
     * 是否已拥有全部所需所有权限
     */
    fun hasAllPermissions(vararg permissions: String): Boolean {
        // Each argument is treated as a group name, because it is passed to hasPermissionGroup.
        // With no arguments the loop does nothing and the result is true.
        permissions.forEach { permission ->
            if (!hasPermissionGroup(permission)) {
                return false
            }
        }
        return true
    }

    /**
     * 是否已拥有某权限
     */
    fun hasPermission(permission: String) = ContextCompat.checkSelfPermission(
        Utils.getApp(),
        permission
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * 仅申请读写SD卡权限
     */
    fun requestPermissionAlbum(context: Context, intent: () -> Unit) {
        val permissions = arrayOf(
            PermissionConstants.STORAGE
        )
        val rationaleTitle = StringUtils.getString(R.string.n_user_permission_title)
        val rationaleContent = StringUtils.getString(R.string.n_read_cd_permission_hint)
        // intent runs only when everything is granted. A plain denial shows the rationale text as
        // a toast, and a permanent denial shows a different message.
        runtime(
            rationaleTitle,
            rationaleContent,
            ignoreAsk = false,
            grantedCallback = intent,
            deniedCallback = {
                ToastUtils.showShort(R.string.n_read_cd_permission_hint)
            },
            alwaysDeniedCallback  = {
                ToastUtils.showShort(R.string.n_always_read_sd_permission)
            },
            *permissions
        )
    }

    /**
     * 仅申请拍照及读写SD卡权限
     */
    fun requestPermissionTakePhoto(context: Context, intent: () -> Unit) {
        // Both groups go into one request, so intent runs only if every permission in the camera
        // and storage groups is granted.
        val permissions = arrayOf(
            PermissionConstants.CAMERA,
            PermissionConstants.STORAGE
        )
        val rationaleTitle = StringUtils.getString(R.string.n_user_permission_title)
        val rationaleContent = StringUtils.getString(R.string.n_read_cd_camera_permission_hint)
        runtime(
            rationaleTitle,
            rationaleContent,
            ignoreAsk = false,
            grantedCallback = intent,
            deniedCallback = {
                ToastUtils.showShort(R.string.n_read_cd_camera_permission_hint)
            },
            alwaysDeniedCallback = {
                ToastUtils.showShort(R.string.n_always_read_sd_camera_permission)
            },
            *permissions
        )
    }

    /**
     * 请求权限（通用）
     * 调用该方法后，将会弹出系统自带的授权弹框。
     * 1. ignoreAsk 为true时，忽略首次阐述，授权失败后不阐述，可再次弹出授权系统弹框。
     * 2. ignoreAsk 为false时，权限被拒后，再次请求授权前，先问一次。
     * 3. 请求授权，系统自带的弹框或者询问弹框确定：再次展示系统权限授权弹框，取消： 回调授权失败
     * 4. 拒绝授权后，授权失败
     * 5. 拒绝并不再提示后，授权失败
     *
     * @param rationaleTitle 拒绝后，二次询问的弹框标题
     * @param rationaleContent 拒绝后，二次询问的弹框内容
     * @param ignoreAsk 是否忽略拒绝授权后，再次请求授权前的二次询问
     * @param grantedCallback 授权成功的回调
     * @param deniedCallback 拒绝授权但未勾选不再提醒 的回调
     * @param alwaysDeniedCallback 拒绝授权且勾选不再提醒 的回调
     * @param permissions 动态权限，具体可以参考 PermissionConstants 这里面的定义，权限组内的任意权限拒绝即为该权限组拒绝
     */
    fun runtime(
        rationaleTitle: String,
        rationaleContent: String,
        ignoreAsk: Boolean = false,
        grantedCallback: (() -> Unit)? = null,
        deniedCallback: ((deniedList: List<String>) -> Unit)? = null,
        alwaysDeniedCallback: ((deniedForeverList: List<String>) -> Unit)? = null,
        vararg permissions: String
    ) {
        // An empty request counts as granted, so callers need no special case.
        if (permissions.isEmpty()) {
            grantedCallback?.invoke()
            return
        }

        // When every group is already held, both the prompt and the rationale are skipped, and
        // grantedCallback runs synchronously in the caller.
        if (hasAllPermissions(*permissions)) {
            grantedCallback?.invoke()
            return
        }

        // This holder is shared by the rationale hook and the result callback. It stays null when
        // ignoreAsk is true or no rationale was asked for.
        val dialog = Ref.ObjectRef<HintDialog?>()

        PermissionUtils
            .permission(*permissions)
            .rationale { activity, shouldRequest ->
                handleRationale(
                    ignoreAsk,
                    dialog,
                    rationaleTitle,
                    rationaleContent,
                    activity,
                    shouldRequest
                )
            }
            .callback(object : PermissionUtils.SingleCallback {
                override fun callback(
                    isAllGranted: Boolean,
                    granted: MutableList<String>,
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    LogUtils.d(isAllGranted, granted, deniedForever, denied)
                    // Closes a rationale dialog that may still be open and drops the reference.
                    dialog.element?.dismiss()
                    dialog.element = null

                    // Full grant is checked first. Next, any permanently denied permission sends
                    // the list to alwaysDeniedCallback, even if others were only denied. For
                    // example, if camera is denied forever and storage is denied, only
                    // alwaysDeniedCallback runs, with the camera list.
                    if (isAllGranted) {
                        grantedCallback?.invoke()
                    } else if (deniedForever.isNotEmpty()) {
                        alwaysDeniedCallback?.let { it(deniedForever) }
                    } else {
                        deniedCallback?.invoke(denied)
                    }
                }
            })
            .theme {

            }
            .request()
    }
}
