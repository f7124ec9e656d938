/*
 * Fetches a remote topic splash configuration, downloads and unpacks its image archive into a
 * local directory, and styles a splash screen from it. syncTopicData runs on an IO coroutine. It
 * reads the config and starts a zip download when the config asks for one or when either cached
 * image is missing. It then stores the show flag, deadline, colors and version in SpHoldHelper.
 * When a download completes, the archive is unzipped on a background executor.
 * displayCustomSplashStyle and getTopicImagePath read only those stored values and files, so they
 * show nothing until a sync has stored a show flag and a future deadline.
 */
package com.calnevio.base.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.serialize.TopicJson
import com.calnevio.base.repository.ServiceConfigRepository
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ZipUtils
import com.bumptech.glide.Glide
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryLogOrKeep
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import java.io.File

object TopicZip {

    private val mRep by lazy {
        ServiceConfigRepository()
    }

    /**
     * File names are appended by plain string concatenation, so this path must end with a
     * separator for the images to land inside the directory.
     */
    val cachePath by lazy {
        FileApiUtil.getTopicDirPath(UiUtil.getAppContext())
    }

    val startColor: String
        get() = SpHoldHelper.topicStartColor

    val endColor: String
        get() = SpHoldHelper.topicEndColor

    fun syncTopicData() {
        CoroutineTaskHelper.createTask().runIoThreadTryCatch({
            val response = mRep.obtainServiceConfig(listOf("topic.json"))
            if (response.success()) {
                val cs = response.body!!.getData(0).cs
                val config = GsonUtils.fromJson(cs, TopicJson::class.java)

                LogUtils.i("下载-->$cs")
                LogUtils.i("下载是否显示-->${config.show}")

                // Even when the config asks for no download, the archive is fetched again if
                // either image file is absent, for example after the directory was cleared.
                if (config.needDown()) {
                    downZip(config)
                } else {
                    LogUtils.i("下载-->不需要")
                    val hasTopicImages = hasTopicImages()
                    if (hasTopicImages.not()) {
                        downZip(config)
                    }
                }

                // This runs right after the download is only started, so the show flag can be true
                // before the images exist; getTopicImagePath returns an empty string until they
                // do.
                saveTopicConfig(config)
            }
        }, {
        })
    }

    private fun saveTopicConfig(json: TopicJson)  {
        SpHoldHelper.isTopicShow = json.show
        SpHoldHelper.topicDeadline = json.deadline
        SpHoldHelper.topicStartColor = json.startColor
        SpHoldHelper.topicEndColor = json.endColor
        SpHoldHelper.topicVersion = json.version
    }

    private fun isDisplayable(): Boolean {
        val isTopicShow = SpHoldHelper.isTopicShow
        val topicDeadline = SpHoldHelper.topicDeadline
        // Both checks must hold: with show true and deadline 1000, a server time of 999 is
        // displayable but 1000 is not.
        return isTopicShow && topicDeadline > ServerSync.getServerTime()
    }

    @WorkerThread
    private fun hasTopicImages() : Boolean {
        val bigImagePath = cachePath + "topic_big.webp"
        val smallImagePath = cachePath + "topic_small.webp"
        return FileUtils.isFileExists(bigImagePath) && FileUtils.isFileExists(smallImagePath)
    }

    private fun downZip(json: TopicJson) {
        val url = json.getZipDownloadUrl()
        // An empty URL skips the download silently, but the caller still saves the config.
        if (url.isEmpty()) {
            return
        }
        // The directory is created first because unzipTopic extracts into it.
        FileUtils.createOrExistsDir(cachePath)
        DownloadUtil.startSimpleDownload(url, json.getZipPath(), object : DownloadUtil.OnDownloadListener {
            override fun onStart(download: Download) {
            }

            override fun onComplete(download: Download) {
                LogUtils.i("下载完成")
                // Unzipping is moved off the callback onto an executor, and tryLogOrNull wraps it.
                AsyncTaskExecutors.unboundedExecutor.execute {
                    tryLogOrNull {
                        unzipTopic(download.file)
                    }
                }
            }

            // Failures are ignored here; the next sync calls downZip again while either image is
            // still missing.
            override fun onError(download: Download?, error: Errors, e: Throwable?) {

            }

            override fun onProgress(download: Download) {
            }
        })
    }

    @WorkerThread
    private fun unzipTopic(path: String) {
        // The archive is deleted once it has been extracted.
        ZipUtils.unzipFile(path, cachePath)
        FileUtils.delete(path)

        val list = mutableListOf<String>()

        // Files inside each top-level folder are moved up into cachePath, so images zipped inside
        // one folder end up where getTopicImagePath looks; deeper nesting is not flattened.
        File(cachePath).listFiles()?.forEach {
            list.add(it.absolutePath)
            if (it.isDirectory) {
                it.listFiles()?.forEach { f -> FileUtils.move(f.absolutePath, File(cachePath, f.name).absolutePath) }
            }
        }
    }

    fun displayCustomSplashStyle(loadGroup: ViewGroup, iconLogo: ImageView, iconDescription: ImageView) {
        val startColorInt = tryLogOrKeep(UiUtil.getColor(R.color.color_008DFE)) {
            Color.parseColor(startColor)
        }
        val endColorInt = tryLogOrKeep(UiUtil.getColor(R.color.color_003CF0)) {
            Color.parseColor(endColor)
        }
        loadGroup.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColorInt, endColorInt)
        )
        // A non-positive screen width falls back to 1080. The logo is square at full width and the
        // description is a third, so 1080 gives 360.
        val UW = UiUtil.getScreenWidthPixels().takeIf { it > 0 } ?: 1080
        val uw1 = UW / 3
        // If layoutParams is null, the view keeps its current size.
        iconLogo.layoutParams?.run {
            width = UW
            height = UW
        }
        iconDescription.layoutParams?.run {
            width = uw1
            height = uw1
        }

        val bigImagePath = getTopicImagePath(true)
        val smallImagePath = getTopicImagePath(false)

        // An empty path means either not displayable or no file on disk; in both cases the view is
        // hidden.
        if (bigImagePath.isNotEmpty()) {
            Glide.with(iconLogo).load(bigImagePath).centerCrop().into(iconLogo)
            iconLogo.visibility = View.VISIBLE
        } else {
            iconLogo.visibility = View.GONE
        }

        if (smallImagePath.isNotEmpty()) {
            Glide.with(iconDescription).load(smallImagePath).centerCrop().into(iconDescription)
            iconDescription.visibility = View.VISIBLE
        } else {
            iconDescription.visibility = View.GONE
        }
    }

    /**
     * Returns an empty string rather than null when the topic is not displayable or the file is
     * missing.
     */
    fun getTopicImagePath(isBig: Boolean = true): String {
        if (isDisplayable().not()) {
            return ""
        }
        val topicImageName = if (isBig) "topic_big.webp" else "topic_small.webp"
        val imagePath = cachePath + topicImageName
        return if (FileUtils.isFileExists(imagePath)) imagePath else ""
    }
}
