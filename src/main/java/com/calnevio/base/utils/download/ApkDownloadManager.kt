/*
 * Downloads an APK update through FileFetcher, shows its progress in a DownNotification, and on
 * success attaches a PendingIntent that opens the package installer. The object is its own
 * LifecycleOwner. startDownFile moves the registry to STARTED so that its LiveData observer
 * receives messages. An END or ERROR message moves it to DESTROYED, which removes the observer.
 * The end listener added on each start is removed when FileFetcher reports that the download has
 * ended.
 */
package com.calnevio.base.utils.download

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.notification.DownNotification
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.SystemServiceUtil
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.DownloadMessage
import com.dorlarix.basic.bean.DownloadStatus
import com.dorlarix.basic.bean.FileTask
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SdkVersionUtil
import java.io.File

object ApkDownloadManager : FileFetcher.FileDownloadEndListener, LifecycleOwner {

    /** This object, for callers that write `ApkDownloadManager.instance`. */
    @JvmField
    val instance: ApkDownloadManager = this

    private var notification: DownNotification? = null
    private val lifecycleRegistry = LifecycleRegistry(this)

    private fun handleDownloadMessage(version: String, msg: DownloadMessage) {
        // The status must be non-null, or the !! throws. Each status maps to the notification
        // text; for example, PROGRESS with progress 42 becomes "42%".
        val content = when (msg.status!!) {
            DownloadStatus.START -> "0%"
            DownloadStatus.PROGRESS -> msg.progress.toString() + "%"
            DownloadStatus.ERROR -> UiUtil.getString2(R.string.download_fail)
            DownloadStatus.END -> UiUtil.getString2(R.string.install_now)
            else -> ""
        }
        if (msg.status == DownloadStatus.END) {
            try {
                val intent = buildInstallIntent(msg.localUrl, version)
                if (intent != null) {
                    // Android 12 and later require an explicit mutability flag on a PendingIntent.
                    val resultIntent =
                        PendingIntent.getActivity(
                            UiUtil.context,
                            0,
                            intent,
                            if (SdkVersionUtil.isAndroid12OrLater()) PendingIntent.FLAG_IMMUTABLE else 0
                        )
                    notification?.setContentIntent(resultIntent)
                }
            } catch (e: Exception) {
                LogUtil.e(e)
            }
        }
        if (msg.status == DownloadStatus.END || msg.status == DownloadStatus.ERROR) {
            // DESTROYED detaches the LiveData observer, so later messages for this file are not
            // handled.
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        notification?.showMessage(content = content)
    }

    /**
     * 该方法不会抛出异常，忽略任何异常
     */
    fun buildInstallIntent(innerPath: String, newVersionName: String): Intent? {
        // Any exception, as well as a missing file, yields null.
        try {
            val file = File(innerPath)
            if (file.exists()) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The top activity is used as the FileProvider context; without one, no
                    // install intent is built.
                    val activity = AppManager.topActivity ?: return null
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    var contentUri: Uri
                    contentUri = FileProvider.getUriForFile(activity, FileApiUtil.getProviderAuthority(), file)
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                } else {
                    intent.setDataAndType(
                        Uri.fromFile(file),
                        "application/vnd.android.package-archive"
                    )
                }
                return intent
            }
        } catch (ignore: Exception) {
        }
        return null
    }

    fun startDownFile(url: String, newVersionName: String, fileId: Long) {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        val mNotificationManager =
            SystemServiceUtil.getNotificationManager(BatApplication.instance) ?: return
        notification =
            DownNotification().apply {
                createChannels(mNotificationManager)
            }
        notification?.showMessage()

        tryLogOrNull {
            // The path is built by plain concatenation, so the cache directory path must end with
            // a separator for the file to land inside that directory.
            val file = File(FileApiUtil.getCacheDirPath(UiUtil.context) + "bat.apk")
            if (file.exists())
                file.delete()
        }

        // Added on every start and removed in onFileDownloadEnded.
        FileFetcher.addEndListener(this)
        FileFetcher.submitTask(
            FileTask(
                conversationType = -9,
                conversationLong = 0,
                url = url,
                name = newVersionName,
                key = fileId
            )
        )

        // If no LiveData exists for fileId, neither progress nor the install action reaches the
        // notification. The message an earlier try left in it (its failure) is not this download's.
        val earlier = FileFetcher.findLiveData(fileId)?.value
        // LiveData replays its current value to a new observer; the identity check (!==) skips
        // that replayed earlier message.
        FileFetcher
            .findLiveData(fileId)
            ?.observe(
                this
            ) { downloadMessage: DownloadMessage ->
                if (downloadMessage !== earlier) handleDownloadMessage(newVersionName, downloadMessage)
            }
    }

    override fun getLifecycle(): LifecycleRegistry {
        return lifecycleRegistry
    }

    override fun onFileDownloadEnded(success: Boolean, task: FileTask, downloadFile: File?) {
        FileFetcher.removeEndListener(this)
    }
}
