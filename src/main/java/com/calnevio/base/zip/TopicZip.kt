/*
 * Fetches a remote topic config on an IO coroutine and stores its show flag, deadline, colors and
 * version in preferences. When the config asks for it, or when either cached image is missing, it
 * downloads a zip of splash images into a cache directory. It then unzips the zip on a background
 * executor and moves any subfolder contents up into that directory. The splash screen reads the
 * stored colors for a gradient background and loads the two cached webp files into sized image
 * views. Images show only while the show flag is set, the deadline is later than server time, and
 * the file exists.
 */
package com.calnevio.base.zip

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.WorkerThread
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.TopicJson
import com.calnevio.base.ext.tryOrKeep
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.repository.ServiceConfigRepository
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.coroutine.CoroutineTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ZipUtils
import com.bumptech.glide.Glide
import com.dorlarix.im.PbSys
import java.io.File

object TopicZip {

    /**
     * 获取启动页顶部图片地址
     */
    fun getTopicImagePath(isBig: Boolean = true): String {
        // An empty string means there is no image, and the splash code hides the view in that
        // case.
        if (!isTopicShowing()) return ""
        // The file name is appended to cachePath with no separator added.
        val imagePath = cachePath + if (isBig) bigFileName else smallFileName
        return if (FileUtils.isFileExists(imagePath)) imagePath else ""
    }

    /**
     * 获取启动页渐变开始颜色（#十六进制）
     */
    fun getStartColor(): String = SpHoldHelper.getTopicStartColor()

    /**
     * 获取启动页渐变结束颜色（#十六进制）
     */
    fun getEndColor(): String = SpHoldHelper.getTopicEndColor()

    /**
     * Resolved once on first use, this one directory is cleared before each download, extracted
     * into, and read from.
     */
    val cachePath: String by lazy {
        FileApiUtil.getTopicDir(UiUtil.context)
    }

    fun syncTopicData() {
        CoroutineTaskHelper.runIoThreadTryCatch({
            val response = serviceConfigRepository.obtainServiceConfig(listOf("topic.json"))
            if (response.success()) {
                // Only the first data entry is read. A null body or parse failure throws inside
                // the try-catch runner, whose error block is empty.
                val str = (response.body!! as PbSys.SysConfigQueryResponse).getData(0).cs
                val topicJson = GsonUtils.fromJson(str, TopicJson::class.java)
                LogUtils.i("下载-->$str")
                LogUtils.i("下载是否显示-->${topicJson.show}")
                // When needDown is false, a download still happens if either image is missing, so
                // a cleared cache gets refilled.
                if (topicJson.needDown()) {
                    downloadZip(topicJson)
                } else {
                    LogUtils.i("下载-->不需要")
                    if (!hasTopicFiles()) {
                        downloadZip(topicJson)
                    }
                }
                // The config is saved on every successful response, whether or not a download was
                // started.
                saveTopicConfig(topicJson)
            }
        }, {})
    }

    private fun downloadZip(config: TopicJson) {
        val url = config.getZipDownloadUrl()
        // An empty URL leaves the existing cached files untouched.
        if (url.isEmpty()) return
        // Old images are deleted before downloading. Since onError does nothing, a failed download
        // leaves the directory empty until a later sync finds the files missing.
        FileUtils.deleteAllInDir(cachePath)
        DownloadUtil.startSimpleDownload(url, config.getZipPath(), object : DownloadUtil.OnDownloadListener {
            override fun onError(download: Download?, error: Errors, throwable: Throwable?) {
            }

            override fun onComplete(download: Download) {
                LogUtils.d("下载完成")
                // Extraction runs on a separate executor, and any exception is logged and dropped.
                AsyncTaskExecutors.getUnboundedExecutor().execute { tryOrNullLogged { extractZip(download.file) } }
            }

            override fun onProgress(download: Download) {
            }
        })
    }

    private fun saveTopicConfig(config: TopicJson) {
        SpHoldHelper.setTopicShow(config.show)
        SpHoldHelper.setTopicDeadline(config.deadline)
        SpHoldHelper.setTopicStartColor(config.startColor)
        SpHoldHelper.setTopicEndColor(config.endColor)
        SpHoldHelper.setTopicVersion(config.version)
    }

    @WorkerThread
    private fun hasTopicFiles(): Boolean {
        val bigExists = FileUtils.isFileExists(cachePath + bigFileName)
        val smallExists = FileUtils.isFileExists(cachePath + smallFileName)
        return bigExists && smallExists
    }

    private fun isTopicShowing(): Boolean {
        // The deadline is compared with server time, not the device clock.
        return SpHoldHelper.isTopicShow() && SpHoldHelper.getTopicDeadline() > ServerSync.currentServerTime()
    }

    @WorkerThread
    private fun extractZip(zipPath: String) {
        ZipUtils.unzipFile(zipPath, cachePath)
        FileUtils.delete(zipPath)
        // The zip may wrap its files in a folder. Each subdirectory's entries are moved one level
        // up so topic_big.webp sits directly in cachePath, while the emptied folders remain.
        val files = File(cachePath).listFiles() ?: return
        files.filter { it.isDirectory }
            .flatMap { it.listFiles()?.toList() ?: emptyList() }
            .forEach { FileUtils.move(it.absolutePath, File(cachePath, it.name).absolutePath) }
    }

    /**
     * 创建启动页结构
     * - topic_big: 中心logo（宽高均为屏幕宽度）
     * - topic_small: 底部描述图片（宽高均为屏幕宽度1/3）
     * - 背景: 根据配置的颜色生成渐变
     */
    fun displayCustomSplashStyle(loadGroup: ViewGroup, iconLogo: ImageView, iconDescription: ImageView) {
        // 1. 应用渐变色背景
        val startColor = tryOrKeep(UiUtil.getColor(R.color.color_008DFE)) {
            // If the stored string does not parse, for example when it is empty, the resource
            // color is kept.
            Color.parseColor(getStartColor())
        }
        val endColor = tryOrKeep(UiUtil.getColor(R.color.color_003CF0)) {
            Color.parseColor(getEndColor())
        }
        loadGroup.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor)
        )

        // 2. 计算尺寸：logo按屏幕宽度，描述图按屏幕宽度1/3，高度与宽度相同
        var screenWidth = UiUtil.getScreenWidthPixels()
        // The fallback is 1080, which gives a 1080x1080 logo and a 360x360 description image.
        if (screenWidth <= 0) screenWidth = 1080
        val width = screenWidth
        val descWidth = screenWidth / 3

        // 3. 设置ImageView的LayoutParams
        val logoParams = iconLogo.layoutParams
        // If the view has no layout params, its size is left unchanged.
        logoParams?.apply {
            this.width = width
            this.height = width
        }

        val iconParams = iconDescription.layoutParams
        iconParams?.apply {
            this.width = descWidth
            this.height = descWidth
        }

        // 4. 加载图片，没有图片时隐藏
        val logoPath = getTopicImagePath(isBig = true)
        val descPath = getTopicImagePath(isBig = false)

        val hasBigFile = logoPath.isNotEmpty()
        if (hasBigFile) {
            Glide.with(iconLogo).load(logoPath).centerCrop().into(iconLogo)
        }
        // GONE removes the view from layout, so it takes no space.
        iconLogo.visibility = if (hasBigFile) View.VISIBLE else View.GONE

        val hasSmallFile = descPath.isNotEmpty()
        if (hasSmallFile) {
            Glide.with(iconDescription).load(descPath).centerCrop().into(iconDescription)
        }
        iconDescription.visibility = if (hasSmallFile) View.VISIBLE else View.GONE
    }

    private val serviceConfigRepository by lazy {
        ServiceConfigRepository()
    }

    private const val bigFileName = "topic_big.webp"

    private const val smallFileName = "topic_small.webp"
}
