/*
 * Checks the server for an app update and answers on the main thread. It may show a blocking
 * notice or a forced or optional download dialog, or it may call back so the caller can continue.
 * versionCheck fetches on the IO thread through the lazily created repository, then switches to
 * main, where the top activity decides whether any UI appears. checkEnd runs first, on success and
 * on error alike.
 */
package com.calnevio.base.model

import com.calnevio.base.repository.VersionCheckRepository
import com.calnevio.base.view.dialog.ApkDownDialog
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.AppUtils
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.VersionEnum
import com.dorlarix.basic.utils.VersionUpdateUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbMoment

class VersionCheckModule {

    private val repository: VersionCheckRepository by lazy {
        VersionCheckRepository()
    }

    /**
     * Shows a notice that can't be cancelled and whose only button exits the app. Nothing is shown
     * when there is no top activity.
     */
    private fun showNoticeDialog(content: String?) {
        val topActivity = AppManager.getTopActivity() ?: return
        val builder = TipsDialog.BUILD.create(topActivity)
            .title(UiUtil.getString2(R.string.notice_soft))
            .message("" + content)
            .setCancelable3(false)
            .rightButtonRes(R.string.exit_str, listener = {
                AppManager.exitApp()
            })
        builder.build().show()
    }

    fun versionCheck(
        canNext: (() -> Unit)?,
        withoutUpdate: (() -> Unit)?,
        needUpdate: (() -> Unit)?,
        checkEnd: (() -> Unit)?,
        isInitiative: Boolean
    ) {
        CoroutineTaskHelper.instance.runIoThreadTryCatch(block = {
            val result = repository.versionCheck()
            CoroutineTaskHelper.instance.switchMain {
                checkEnd?.invoke()
                // With no top activity, or one that isn't a BaseActivity, only checkEnd has run
                // and no other callback or dialog follows.
                val activity = AppManager.getTopActivity() ?: return@switchMain
                if (activity !is BaseActivity<*>) {
                    return@switchMain
                }
                if (result.code == 200 && result.body != null) {
                    val body = result.body!!
                    // A server notice takes precedence over any version comparison and skips all
                    // remaining callbacks.
                    if (body.show) {
                        showNoticeDialog(body.content)
                        return@switchMain
                    }
                    val appVersionName = AppUtils.getAppVersionName()
                    val compareVersion = VersionUpdateUtil.compareVersion(body.minVersion, appVersionName)
                    val compareVersion2 = VersionUpdateUtil.compareVersion(body.version, appVersionName)
                    // Forced dialog, with no continuation callback, when minVersion compares BIG
                    // against the installed version name, or when isForce is set and version
                    // compares BIG.
                    if (compareVersion == VersionEnum.BIG || (body.isForce && compareVersion2 == VersionEnum.BIG)) {
                        needUpdate?.invoke()
                        ApkDownDialog(activity, body, body.version, true, null).show()
                    } else if (compareVersion2 == VersionEnum.BIG) {
                        needUpdate?.invoke()
                        // Optional update. The dialog appears only for a user-initiated check or a
                        // Prompt login setting. canNext runs only from the dialog's callback, so
                        // it is not invoked when no dialog is shown.
                        if (isInitiative || body.loginPrompt == PbMoment.MomentVersionUpgradePrompt.Prompt) {
                            ApkDownDialog(activity, body, body.version, false) {
                                canNext?.invoke()
                            }.show()
                        }
                    } else {
                        canNext?.invoke()
                        withoutUpdate?.invoke()
                    }
                } else {
                    // A non-200 code or a missing body is handled the same as being up to date.
                    canNext?.invoke()
                    withoutUpdate?.invoke()
                }
            }
        }, onError = { e ->
            LogUtil.logError("版本更新检查exception  e=${e.message}")
            CoroutineTaskHelper.instance.switchMain {
                // On failure only checkEnd runs. needUpdate, canNext and withoutUpdate are not
                // invoked.
                checkEnd?.invoke()
            }
        })
    }
}
