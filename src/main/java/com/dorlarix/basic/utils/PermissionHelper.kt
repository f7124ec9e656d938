/*
 * Checks and requests Android permissions for the app and opens the matching settings screens.
 * Runtime requests go through requestRuntimePermissions. It returns early when nothing is needed.
 * Otherwise it hands the permissions to the PermissionUtils library, shows a rationale TipsDialog
 * through handleRationaleRequest and showRationaleDialog, and routes the result to one of three
 * callbacks. Grant checks run against the application context from BatApplication, and group names
 * are expanded through PermissionConstants. All-files access is requested through the system
 * settings intent on Android 11 and later. openManufacturerPermissionSettings picks a
 * maker-specific permission screen and falls back to goIntentSetting when a launch throws.
 */
package com.dorlarix.basic.utils

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.calnevio.logger.LogUtil
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.view.dialog.TipsDialog

import kotlin.jvm.internal.Ref

object PermissionHelper {

    /** This object, for callers that write `PermissionHelper.instance` (Java: `PermissionHelper.getInstance()`). */
    @JvmStatic
    val instance: PermissionHelper get() = this

    /**
     * Decides what happens when PermissionUtils asks for a rationale. With firstRequest false it
     * shows the rationale dialog and stores it in the caller's holder, so the result callback can
     * dismiss it later. With firstRequest true it skips the dialog and tells the library to
     * continue at once through again(true).
     */
    private fun handleRationaleRequest(
        firstRequest: Boolean,
        tipsDialogHolder: Ref.ObjectRef<TipsDialog?>,
        title: String,
        content: String,
        activity: UtilsTransActivity,
        callback: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        if (!firstRequest) {
            tipsDialogHolder.element = showRationaleDialog(activity, callback, title, content)
        } else {
            callback.again(true)
        }
    }

    /**
     * Builds and shows a dialog that cannot be cancelled, whose buttons resolve the pending
     * request. The disagree button calls again(false) to decline continuing, and the continue
     * button calls again(true) to go on to the system prompt.
     */
    private fun showRationaleDialog(
        context: Context,
        callback: PermissionUtils.OnRationaleListener.ShouldRequest,
        title: String,
        content: String
    ): TipsDialog? {
        val dialogHolder = Ref.ObjectRef<TipsDialog?>()
        dialogHolder.element = TipsDialog.builder.create(context)
            .setCancelable3(false)
            .title(title)
            .message(content)
            .setDismissListener {
                // Clears only this local holder on dismiss. The holder passed in by
                // requestRuntimePermissions keeps its own reference until the result callback
                // clears it.
                dialogHolder.element = null
            }
            .leftButtonRes(R.string.disagree) { callback.again(false) }
            .rightButtonRes(R.string.continue_str, UiUtil.instance.getColor(R.color.color_007EFA)) {
                callback.again(true)
            }
            .build() as TipsDialog?
        dialogHolder.element?.show()
        return dialogHolder.element
    }


    /**
     * Returns true below Android 11, where this special access does not exist, so older devices
     * count as granted; otherwise it reports Environment.isExternalStorageManager().
     */
    fun hasAllFilesAccess(): Boolean {
        if (!SdkVersionUtil.instance.isAndroid11OrLater()) return true
        return Environment.isExternalStorageManager()
    }

    /**
     * Checks one concrete permission name against the application context, so no activity is
     * needed. A group name is not expanded here; isPermissionGroupGranted does that.
     */
    fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            BatApplication.getInstance(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the given permissions and reports the result through onGranted, onDenied or
     * onDeniedForever. The vararg comes last, so callers fill the earlier parameters by name or in
     * order before listing permissions. An empty list or an already granted set calls onGranted
     * synchronously, without touching PermissionUtils.
     */
    fun requestRuntimePermissions(
        rationaleTitle: String,
        rationaleContent: String,
        firstRequest: Boolean = false,
        onGranted: (() -> Unit)? = null,
        onDenied: ((List<String>) -> Unit)? = null,
        onDeniedForever: ((List<String>) -> Unit)? = null,
        vararg permissions: String
    ) {
        // No permissions means nothing to ask for, which counts as granted.
        if (permissions.isEmpty()) {
            onGranted?.invoke()
            return
        }
        // Checks each entry with group expansion, so a fully granted call such as ("STORAGE")
        // never opens the request screen.
        if (areAllGranted(*permissions)) {
            onGranted?.invoke()
            return
        }
        val permissionUtils = PermissionUtils.permission(*permissions)
        // Shared between the rationale handler, which fills it, and the result callback, which
        // dismisses and clears it.
        val dialogHolder = Ref.ObjectRef<TipsDialog?>()
        permissionUtils
            .rationale { activity, callback ->
                handleRationaleRequest(
                    firstRequest,
                    dialogHolder,
                    rationaleTitle,
                    rationaleContent,
                    activity,
                    callback
                )
            }
            .callback(object : PermissionUtils.SingleCallback {
                override fun callback(
                    isAllGranted: Boolean,
                    granted: MutableList<String>,
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    LogUtils.i(isAllGranted, granted, deniedForever, denied)
                    // The rationale dialog may still be showing when the result arrives, so it is
                    // dismissed before any callback runs.
                    dialogHolder.element?.dismiss()
                    dialogHolder.element = null
                    // A forever denial takes priority: with denied=[A] and deniedForever=[B], only
                    // onDeniedForever([B]) runs. Both denial callbacks run 300 ms later through
                    // UiUtil.postDelayed, while onGranted runs inline.
                    if (isAllGranted) {
                        onGranted?.invoke()
                    } else if (deniedForever.isNotEmpty()) {
                        UiUtil.instance.postDelayed(300) { onDeniedForever?.invoke(deniedForever) }
                    } else {
                        UiUtil.instance.postDelayed(300) { onDenied?.invoke(denied) }
                    }
                }
            })
            .theme { activity -> showSettingsPrompt(activity) }
            .request()
    }

    /**
     * Applies UiUtil's dark theme to the activity that PermissionUtils hosts the request in.
     */
    private fun showSettingsPrompt(activity: Activity) {
        UiUtil.instance.applyDarkTheme(activity)
    }


    /**
     * True only when both fine and coarse location are granted; holding only coarse location gives
     * false.
     */
    fun isLocationGranted(): Boolean {
        val permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        return permissions.all { isGranted(it) }
    }

    /**
     * Picks the permissions by platform level: the media image and video permissions on Android 13
     * and later, and the legacy read and write storage permissions before that. Both of the pair
     * must be granted.
     */
    fun isStorageGranted(): Boolean {
        val  permissions: List<String> = if (SdkVersionUtil.instance.isAndroid13OrLater()) {
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }
        return permissions.all { isGranted(it) }
    }

    /**
     * Opens the system screen for all-files access and returns whether that screen was launched.
     * It returns false below Android 11, or when the launch throws (for example when no activity
     * handles the intent), in which case the error is logged. The grant itself must be checked
     * afterwards with hasAllFilesAccess.
     */
    fun requestAllFilesAccess(activity: Activity, requestCode: Int?): Boolean {
        if (SdkVersionUtil.instance.isAndroid11OrLater()) {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            try {
                // A null or negative requestCode uses startActivity, so no result comes back. A
                // code of 0 or above uses startActivityForResult with that code.
                if (requestCode == null || requestCode < 0) {
                    activity.startActivity(intent)
                } else {
                    activity.startActivityForResult(intent, requestCode)
                }
                return true
            } catch (e: Exception) {
                LogUtil.instance.logErrorThrowable(e)
            }
        }
        return false
    }

    /**
     * Same as requestAllFilesAccess, but launched from the fragment, so a result for requestCode
     * is delivered to the fragment.
     */
    fun requestAllFilesAccessFromFragment(fragment: Fragment, requestCode: Int?): Boolean {
        if (SdkVersionUtil.instance.isAndroid11OrLater()) {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            try {
                if (requestCode == null || requestCode < 0) {
                    fragment.startActivity(intent)
                } else {
                    fragment.startActivityForResult(intent, requestCode)
                }
                return true
            } catch (e: Exception) {
                LogUtil.instance.logErrorThrowable(e)
            }
        }
        return false
    }

    /**
     * 权限全部已允许
     */
    fun areAllGranted(vararg permissions: String): Boolean {
        // Each entry may be a single permission or a PermissionConstants group name. Every member
        // of every group must be granted, and an empty argument list gives true.
        return permissions.all { isPermissionGroupGranted(it) }
    }

    /**
     * Expands the name with PermissionConstants.getPermissions and requires every returned
     * permission to be granted.
     */
    fun isPermissionGroupGranted(permission: String): Boolean {
        return PermissionConstants.getPermissions(permission).all { isGranted(it) }
    }

    /**
     * Asks for fine and coarse location under the shared permission title, using the default GPS
     * hint when rationaleContent is empty per isEmptyText. Plain and forever denial both end in
     * the same denied callback, which receives no list.
     */
    fun requestLocationPermission(
        rationaleContent: String,
        firstRequest: Boolean,
        granted: () -> Unit,
        denied: () -> Unit
    ) {
        requestRuntimePermissions(
            rationaleTitle = UiUtil.instance.getString2(R.string.user_permission_title),
            rationaleContent = if (rationaleContent.isEmptyText()) UiUtil.instance.getString2(R.string.gps_permission_hint) else rationaleContent,
            firstRequest = firstRequest,
            onGranted = granted,
            onDenied = { denied() },
            onDeniedForever = { _: List<String> -> denied() },
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Asks for storage read access suited to the platform level. Missing denial callbacks fall
     * back to toasts. highlightRequestConfirm is passed as firstRequest, so true skips the
     * rationale dialog.
     */
    fun requestStoragePermission(
        permissionExplainText: String = "",
        onGranted: (() -> Unit)? = null,
        onDenied: ((List<String>) -> Unit)? = null,
        onDeniedForever: ((List<String>) -> Unit)? = null,
        highlightRequestConfirm: Boolean = false
    ) {
        requestRuntimePermissions(
            rationaleTitle = UiUtil.instance.getString2(R.string.user_permission_title),
            rationaleContent = if (TextUtils.isEmpty(permissionExplainText)) UiUtil.instance.getString2(
                R.string.need_storage_permission
            ) else permissionExplainText,
            onGranted = onGranted,
            onDenied = onDenied ?: { _: List<String> ->
                UiUtil.instance.showToastRes(R.string.need_storage_permission)
            },
            onDeniedForever = onDeniedForever ?: { _: List<String> ->
                UiUtil.instance.showToastRes(
                    R.string.need_more_permission_and_continue
                )
            },
            firstRequest = highlightRequestConfirm,
            permissions = *if (SdkVersionUtil.instance.isAndroid13OrLater()) {
                // On Android 13 and later only the image and video media permissions are
                // requested.
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                // Before Android 13 the PermissionConstants group name STORAGE is passed, and
                // areAllGranted expands it into its member permissions.
                arrayOf("STORAGE")
            }
        )
    }

    /**
     * Opens this app's details page in system settings, where its permissions can be changed. If
     * that launch throws, it tries the general settings screen inside tryLogOrNull.
     */
    fun goIntentSetting(activity: Activity) {
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        } catch (e: Exception) {
            tryLogOrNull {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }

    /**
     * 前往相应厂商的系统权限设置页面
     */
    fun openManufacturerPermissionSettings(activity: Activity) {
        // Matches Build.MANUFACTURER exactly, including case, so a maker string that differs in
        // spelling or case falls to the else branch.
        val manufacturer = Build.MANUFACTURER
        when (manufacturer) {
            "Xiaomi" -> {
                // Each maker branch starts an explicit component or action with this app's package
                // as an extra. It falls back to goIntentSetting when startActivity throws, for
                // example when the component is absent.
                try {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.putExtra("extra_pkgname", activity.packageName) //这里需要传包名
                    intent.setComponent(
                        ComponentName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                    )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    goIntentSetting(activity)
                }
            }

            "vivo" -> {
                try {
                    val mModel = Build.MODEL //手机型号
                    val intent = Intent()
                    // Models matched by this check get a tab-based permission screen with a tab id
                    // extra. Every other model of this maker gets the detail screen with its own
                    // action.
                    if ((mModel.contains("Y85") && !mModel.contains("Y85A")) || mModel.contains("vivo Y53L")) {
                        intent.setClassName(
                            "com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.PurviewTabActivity"
                        )
                        intent.putExtra("packagename", activity.packageName)
                        intent.putExtra("tabId", "1")
                        activity.startActivity(intent)
                    } else {
                        intent.setClassName(
                            "com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                        )
                        intent.setAction("secure.intent.action.softPermissionDetail")
                        intent.putExtra("packagename", activity.packageName)
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) {
                    goIntentSetting(activity)
                }
            }

            "Meizu" -> {
                try {
                    val intent = Intent()
                    intent.setAction("com.meizu.safe.security.SHOW_APPSEC")
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.putExtra("packageName", activity.packageName)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    goIntentSetting(activity)
                }
            }

            "HUAWEI" -> {
                try {
                    val intent = Intent()
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("packageName", activity.applicationInfo.packageName)
                    intent.setComponent(
                        ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.permissionmanager.ui.MainActivity"
                        )
                    )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    goIntentSetting(activity)
                }
            }
            "OPPO" ->{
                try {
                    val intent = Intent()
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("packageName", activity.packageName)
                    intent.setComponent(
                        ComponentName(
                            "com.coloros.securitypermission",
                            "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
                        )
                    )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // If the first component cannot be launched, a second component in another
                    // package is tried before the generic app details page.
                    try {
                        val intent = Intent()
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("packageName", activity.packageName)
                        intent.setComponent(
                            ComponentName(
                                "com.oplus.securitypermission",
                                "com.oplusos.securitypermission.permission.PermissionGroupsActivity"
                            )
                        )
                        activity.startActivity(intent)
                    } catch (oplusError: Exception) {
                        goIntentSetting(activity)
                    }
                }
            }

            else -> {
                // Any other maker goes straight to the app details page.
                goIntentSetting(activity)
            }
        }
    }

}
