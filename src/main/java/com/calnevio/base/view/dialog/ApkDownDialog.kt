/*
 * A version-update dialog that shows the new version's notes and either sends the user to an app
 * market or downloads and installs the APK. A tap on the update button starts a three-second timer
 * that reveals a failure notice. The tap then goes through the market check, the storage
 * permission and the download manager. Progress arrives through LiveData observed against the
 * dialog's own lifecycle, and the finished file path is kept for a later install tap. The button's
 * current text is the state that decides what a tap does.
 */
package com.calnevio.base.view.dialog

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.databinding.DialogDownBinding
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.download.ApkDownloadManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.DownloadMessage
import com.dorlarix.basic.bean.DownloadStatus
import com.calnevio.base.bean.serialize.UpdateBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.VersionUpdateUtil
import com.dorlarix.basic.view.dialog.BaseDialog
import com.dorlarix.im.PbMoment

/**
 * The dialog is its own LifecycleOwner so it can observe LiveData without an Activity or Fragment
 * owner. onCreate, onStart and dismiss move its state.
 */
class ApkDownDialog(
    val activity: Activity,
    val bean: PbMoment.MomentVersionCheckQueryResponse,
    private val nowVersion: String,
    private val hideClose: Boolean,
    private val onConfirm: (() -> Unit)?
) : BaseDialog<DialogDownBinding>(activity), LifecycleOwner {
    /**
     * Stays empty until an END message arrives; the install-now branch of the button reads it.
     */
    private var apkPath = ""
    /**
     * Null until downloadApk looks up the LiveData for the current request id.
     */
    private var downloadLiveData: MutableLiveData<DownloadMessage>? = null
    private val lifecycleRegistry = LifecycleRegistry(this)

    // Reveals the download failure notice three seconds after a download attempt starts
    private val downloadCountDown = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            binding.tvDownFailNotice.visibility = View.VISIBLE
        }
    }

    override fun createBinding(): DialogDownBinding {
        return DialogDownBinding.inflate(layoutInflater)
    }

    /**
     * The button text written here is compared against string resources in iniEvent, so each label
     * doubles as the next click action. Statuses other than these four are ignored.
     */
    private fun handleDownloadStatus(message: DownloadMessage) {
        when (message.status) {
            DownloadStatus.START -> {
                binding.updateButton.text = "0%"
            }
            DownloadStatus.PROGRESS -> {
                binding.updateButton.text = message.progress.toString() + "%"
            }
            DownloadStatus.ERROR -> {
                binding.updateButton.text = UiUtil.instance.getString2(R.string.download_fail)
                // The notice is shown at once, so the pending timer is cancelled.
                downloadCountDown.cancel()
                binding.tvDownFailNotice.visibility = View.VISIBLE
            }
            DownloadStatus.END -> {
                binding.updateButton.text = UiUtil.instance.getString2(R.string.install_now)
                // The path is kept so a later tap on the install-now label can retry the install.
                apkPath = message.localUrl
                installApk(message.localUrl)
            }
            else -> {
            }
        }
    }


    /**
     * Without permission, the download runs only from the granted callback. A denial leaves the
     * button text as it was.
     */
    private fun downApkWithPermission() {
        if (PermissionHelper.isStorageGranted()) {
            downloadApk()
        } else {
            PermissionHelper.requestStoragePermission(onGranted = { downloadApk() })
        }
    }

    private fun downloadApk() {
        // A null url becomes empty and fails the check below, which shows a toast and the notice
        // without starting a download.
        val downPath = bean.url ?: ""
        if (downPath.isEmptyText() || !FileApiUtil.instance.isNetworkUrl(downPath)) {
            UiUtil.instance.showToast(R.string.download_path_error)
            binding.tvDownFailNotice.visibility = View.VISIBLE
            return
        }
        val apkName = buildApkName()
        // The id is the hash of the file name, so the same version always maps to the same
        // request. For example, "bat_chat3.2.0.apk" always gives one id, which both the manager
        // and findLiveData use.
        val requestId = apkName.hashCode().toLong()
        ApkDownloadManager.instance.startDownFile(downPath, apkName, requestId)
        downloadLiveData = FileFetcher.instance.findLiveData(requestId)
        observeDownload()
    }

    private fun iniEvent() {
        binding.ivClose.apply {
            forbidAccessibility()
            binding.ivClose.singleClick {
                onConfirm?.invoke()
                dismiss()
            }
        }
        binding.updateButton.apply {
            forbidAccessibility()
            singleClick {
                // Cancelling and then starting restarts the timer, so the notice appears three
                // seconds after each tap.
                downloadCountDown.cancel()
                downloadCountDown.start()
                val text = binding.updateButton.text
                when (text) {
                    // Both the first attempt and a retry after failure take this branch.
                    UiUtil.instance.getString2(R.string.update_now), UiUtil.instance.getString2(R.string.download_fail) -> {
                        val marketPair =
                            VersionUpdateUtil.findUpdateMarket(this@ApkDownDialog.context, nowVersion, bean)
                        // Only the two named app variants with a non-empty market entry try the
                        // market. If launchMarket returns false, the code falls back to a direct
                        // download.
                        if ((FeatureUtil.isFenneNexApp() || FeatureUtil.isFenneNex2App()) && marketPair != null && !marketPair.first.isEmptyText()) {
                            if (VersionUpdateUtil.launchMarket(this@ApkDownDialog.context, marketPair.first, marketPair.second)) {
                                UiUtil.instance.showToast(R.string.download_from_web)
                            } else {
                                downApkWithPermission()
                            }
                        } else {
                            downApkWithPermission()
                        }
                    }
                    UiUtil.instance.getString2(R.string.install_now) -> {
                        installApk(apkPath)
                    }
                }
            }
        }
        binding.tvDownFailNotice.apply {
            forbidAccessibility()
            singleClick {
                // Tapping the failure notice opens the download web page in the system browser.
                ArouterUtils.gotoSystemWeb(activity, HttpConstant.getDownloadWebUrl())
            }
        }
    }

    private fun installApk(path: String) {
        try {
            // A null intent does nothing. An exception only reveals the failure notice.
            ApkDownloadManager.instance.buildInstallIntent(path, buildApkName())?.let { intent ->
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            binding.tvDownFailNotice.visibility = View.VISIBLE
        }
    }

    override fun dismiss() {
        // The lifecycle is marked destroyed before dismissing, so the LiveData observer is removed
        // and no further status updates touch the binding.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        downloadCountDown.cancel()
        super.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setCancelable(false)
        // The dialog is also not cancelable, so a forced update can be left only through the
        // update flow.
        binding.ivClose.visibility = if (hideClose || bean.isForce) View.GONE else View.VISIBLE
        binding.newVersionText.text = bean.version ?: ""
        if (!bean.log.isEmptyText()) {
            try {
                // The log is expected to be UpdateBean JSON. A parse failure or a blank log falls
                // back to the generic update notice.
                val updateBean = GsonUtils.fromJson(bean.log, UpdateBean::class.java)
                binding.newVersionContentText.text = updateBean.chinese
            } catch (e: Exception) {
                binding.newVersionContentText.text = UiUtil.instance.getString2(R.string.version_update_notice)
            }
        } else {
            binding.newVersionContentText.text = UiUtil.instance.getString2(R.string.version_update_notice)
        }
        // The app name in the headline depends on which variant is running.
        binding.batNewText.text = when {
            FeatureUtil.isFenneNexApp() -> {
                UiUtil.instance.getFormattedString(R.string.bat_had_new_format, UiUtil.instance.getString2(R.string.app_name))
            }
            FeatureUtil.isFenneNex2App() -> {
                UiUtil.instance.getFormattedString(R.string.bat_had_new_format, UiUtil.instance.getString2(R.string.app_name_2))
            }
            else -> {
                UiUtil.instance.getFormattedString(R.string.bat_had_new_format, UiUtil.instance.getString2(R.string.app_name_3))
            }
        }
        iniEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData delivers values only once the owner reaches STARTED, which onStart sets below.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    private fun observeDownload() {
        downloadLiveData?.observe(this) {
            handleDownloadStatus(it)
        }
    }

    private fun buildApkName(): String {
        // Without a version, the current date stands in, so the file name and request id change
        // from day to day.
        val version = bean.version ?: TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        return "bat_chat${version}.apk"
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

}
