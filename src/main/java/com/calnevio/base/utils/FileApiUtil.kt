package com.calnevio.base.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.WorkerThread

import com.calnevio.base.BatApplication
import com.calnevio.base.R
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.calnevio.base.database.DbRoom
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.file.filehandler.BatFile
import com.dorlarix.basic.utils.FileFormatUtils
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.MD5Helper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.random.Random

object FileApiUtil {


    /** This object, for callers that write `FileApiUtil.instance`. */
    @JvmField
    val instance: FileApiUtil = this

    // 使用AppUtils提供的方法
    fun getFileProviderAuthority(): String {
        return AppUtils.getAppPackageName() + ".provider"
    }

    /**
     * Used as a top-level folder under the external storage root before API 29, and under the
     * public Downloads folder on API 30 and later.
     */
    const val appFolderName = "FenneNex"
    /**
     * resolveMetaUrl and resolvePath replace only the first occurrence of this prefix with the
     * file server base plus `/guest/stores/`. resolveAvatarUrl spells the prefix literally and
     * uses a different base.
     */
    private const val ossPrefix = "oss://"
    private const val voiceDir = "voice"
    private const val videoDir = "video"
    const val pictureDir = "picture"
    private const val cacheDir = "cache"
    private const val filesDir = "files"
    private const val fileRecordDir = "fileRecord"
    private const val confuseDir = "confuse"
    private const val screenCacheDir = "screenCache"
    private const val tgStickerDir = "tgSticker"
    private const val resourceDir = "resource"
    private const val databasesDir = "databases"
    private const val bubbleDir = "bubble"
    private const val topicDir = "topic"

    private const val mp4Ext = "mp4"
    private const val jpgExt = "jpg"

    fun resolveMetaUrl(meta: MetaFileInfo?): String {
        meta ?: return ""
        if (meta.url.isNullOrBlank()) return ""
        return if (isNetworkUrl(meta.url)) meta.url else {
            if (meta.url.startsWith(ossPrefix))
                meta.url.replaceFirst(ossPrefix, BatRetrofitClient.fileUrl + "/guest/stores/")
            else meta.url
        }
    }

    /**
     * Each OutOfMemoryError prompts a System.gc() call and another attempt while retryCount stays
     * above zero, so retryCount 1 allows at most two allocations. Null means every attempt ran out
     * of memory. Other exceptions from createBitmap, such as a zero or negative size, are not
     * caught.
     */
    private fun createBitmapWithRetry(
        width: Int, height: Int, config: Bitmap.Config, retryCount: Int
    ): Bitmap? {
        try {
            return Bitmap.createBitmap(width, height, config)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            if (retryCount > 0) {
                System.gc()
                return createBitmapWithRetry(width, height, config, retryCount - 1)
            }
            return null
        }
    }

    /**
     * Walks the view tree depth-first and turns off horizontal scrolling on every TextView leaf,
     * so its text wraps within the measured width instead of being drawn on one line.
     */
    private fun disableHorizontalScroll(view: View) {
        if (view is ViewGroup) {
            val count = view.childCount
            if (count > 0)
                for (i in 0 until count) {
                    disableHorizontalScroll(view.getChildAt(i))
                }
        } else {
            if (view is TextView) {
                view.setHorizontallyScrolling(false)
            }
        }
    }

    /**
     * Measures and lays out the view at exactly width by height. An ImageView holding a
     * BitmapDrawable short-circuits to that drawable's own bitmap, which is neither scaled nor
     * given a white background. Otherwise the view is drawn into a new RGB_565 bitmap of the
     * scaled size; for example, 400 by 300 at scale 0.5 gives a 200 by 150 bitmap. The result is
     * null when allocation fails after one retry.
     */
    fun captureView(view: View, width: Int, height: Int, scale: Float = 1f): Bitmap? {
        view.layout(0, 0, width, height)
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        // A second layout with the measured size makes view.width and view.height match the
        // EXACTLY specs used below.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable != null && drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        disableHorizontalScroll(view)
        view.clearFocus()
        // A size that scales to zero makes createBitmap throw, since createBitmapWithRetry only
        // catches OutOfMemoryError.
        val bitmap = createBitmapWithRetry(
            (view.width * scale).toInt(), (view.height * scale).toInt(), Bitmap.Config.RGB_565, 1
        )
        bitmap?.let {
            val canvas = Canvas(it)
            canvas.setBitmap(it)
            canvas.save()
            // RGB_565 has no alpha, so a new bitmap starts black. The white fill gives transparent
            // parts of the view a white backdrop.
            canvas.drawColor(Color.WHITE)
            canvas.scale(scale, scale)
            view.draw(canvas)
            canvas.restore()
            // Detaches the canvas from the bitmap before the bitmap is returned to the caller.
            canvas.setBitmap(null)
            return it
        }
        return null
    }

    /**
     * Returns true for a missing directory, since there is nothing to delete, and false for null
     * or a plain file. It stops at the first child that can't be deleted, so a failure can leave
     * the tree partly removed. A null listing is treated as empty, and then the directory itself
     * is deleted.
     */
    private fun deleteDirRecursively(dir: File?): Boolean {
        if (dir == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false

        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteDirRecursively(child)) return false
                }
            }
        }
        return dir.delete()
    }

    /**
     * Same walk as deleteDirRecursively, but the directory itself is kept. True means every child
     * was removed or the directory was absent.
     */
    private fun clearDirContents(dir: File?): Boolean {
        if (dir == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false

        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteDirRecursively(child)) return false
                }
            }
        }
        return true
    }

    /**
     * Returns `<filesDir>/<subDir>/` with a trailing separator, creating the folder if needed, or
     * "" when mkdirs fails. A caller that appends a file name to "" ends up with a bare relative
     * name.
     */
    private fun ensureSubDir(context: Context, subDir: String): String {
        val filesDir = context.filesDir
        val dirPath = "${filesDir.path}${File.separator}$subDir${File.separator}"
        val dir = File(dirPath)
        if (!dir.exists()) {
            val created = dir.mkdirs()
            if (!created) return ""
        }
        return dirPath
    }

    /**
     * Same rules as resolveMetaUrl, applied to a raw string. A blank input gives "".
     */
    fun resolvePath(path: String): String {
        if (path.isBlank()) return ""
        return if (isNetworkUrl(path)) {
            path
        } else {
            if (path.startsWith(ossPrefix))
                path.replaceFirst(ossPrefix, BatRetrofitClient.fileUrl + "/guest/stores/")
            else path
        }
    }

    @WorkerThread
    fun getFileSize(file: File): Long {
        if (file.exists()) {
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files.isNullOrEmpty()) return 0L
                var sum = 0L
                for (f in files) {
                    sum += getFileSize(f)
                }
                return sum
            } else {
                return file.length()
            }
        }
        return 0L
    }

    /**
     * Gets the file extension
     * @param path Full file path or filename
     * @return Lowercase extension without dot, or empty string if no extension
     */
    fun getFileExtension(path: String): String {
        val dotIndex = path.lastIndexOf(".")
        // A dot only counts if it comes after the last separator and is not the final character.
        // For example, `/a/b.tar.GZ` gives `gz`, while `/a.b/c` and `name.` both give "".
        return if (dotIndex == -1 || dotIndex == path.length - 1 || dotIndex < path.lastIndexOf(File.separatorChar)) {
            ""
        } else {
            path.substring(dotIndex + 1).lowercase(Locale.getDefault())
        }
    }

    fun getFilesDir(context: Context): String {
        return ensureSubDir(context, filesDir)
    }

    /**
     * Decodes only the image header, so no pixel memory is allocated. If the file can't be
     * decoded, BitmapFactory reports -1 for both dimensions.
     */
    fun getImageSize(filePath: String): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize = 1
        options.inJustDecodeBounds = false
        return Pair(options.outWidth, options.outHeight)
    }

    fun getFileMd5Name(file: File): String {
        return getMd5FileName(file.absolutePath)
    }

    /**
     * Hashes the whole path, not the file contents, so the same file under two paths gets two
     * names. The suffix keeps its dot. For example, `/x/y.png` gives md5 of `/x/y.png` followed by
     * `.png`, and with ext false the suffix is dropped.
     */
    fun getMd5FileName(path: String, ext: Boolean = true): String {
        val indexOf = path.lastIndexOf(".")
        val suffix = if (indexOf != -1 && indexOf > path.lastIndexOf(File.separatorChar)) {
            path.substring(indexOf)
        } else {
            ""
        }
        return if (ext) {
            "%s%s".format(Locale.getDefault(), MD5Helper.md5(path), suffix)
        } else {
            MD5Helper.md5(path)
        }
    }

    /**
     * 获取文件的缓存路径
     * @param url 资源的url
     * @return 资源的Path
     */
    fun getUrlCacheFilePath(url: String): String {
        // getFilesDir already ends with a separator, and getFileNameWithoutExt keeps the leading
        // separator of the url's last segment. The result has no extension, so URLs that differ
        // only by extension map to the same path.
        return "${getFilesDir(UiUtil.getAppContext())}/${getFileNameWithoutExt(url)}"
    }

    fun getNbBackgroundResId(background: String): Int {
        val default = R.mipmap.nearby_chat_bg_1
        if (background.isEmpty()) return default
        var result = default
        tryOrNull { result = ResourceUtils.getDrawableIdByName(resolveAvatarUrl(background)) }
        if (result <= 0) result = default
        return result
    }

    fun getPictureDir(context: Context): String {
        return ensureSubDir(context, pictureDir)
    }

    fun getResourceDir(context: Context): String {
        return ensureSubDir(context, resourceDir)
    }

    fun getScreenCacheDir(context: Context): String {
        return ensureSubDir(context, screenCacheDir)
    }

    /**
     * Null when external storage isn't mounted. On API 29 and later it is the app-specific
     * external files directory, in the type subfolder when one is given, or null if that directory
     * is unavailable. Older versions use appFolderName at the storage root. The folder is not
     * created here, and the path ends with a separator.
     */
    fun getExternalDir(context: Context, type: String? = null): String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        return if (SdkVersionUtil.isAtLeastApi29()) {
            context.getExternalFilesDir(type)?.absolutePath?.let { "$it${File.separator}" }
        } else {
            "${Environment.getExternalStorageDirectory().path}${File.separator}${appFolderName}${File.separator}"
        }
    }

    /**
     * API 30 and later use the public Downloads folder plus appFolderName, API 29 uses the
     * app-specific Downloads directory, and older versions use the storage root plus
     * appFolderName. Null when storage isn't mounted. Nothing is created, and each path ends with
     * a separator.
     */
    fun getExternalDownloadDir(): String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    ?.absolutePath
                    ?.let { "$it${File.separator}${appFolderName}${File.separator}" }
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                BatApplication.getInstance()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    ?.absolutePath
                    ?.let { "$it${File.separator}" }
            }
            else -> {
                "${Environment.getExternalStorageDirectory().path}${File.separator}${appFolderName}${File.separator}"
            }
        }
    }

    fun getTgStickerDir(context: Context): String {
        return ensureSubDir(context, tgStickerDir)
    }

    /**
     * Recombines the name and extension. For example, `/a/b.mp4` gives `/b.mp4` with its leading
     * separator kept, and `/a/b` with no extension gives `/b.` with a trailing dot.
     */
    fun getFullFileName(url: String): String {
        return "${getFileNameWithoutExt(url)}.${getFileExtension(url)}"
    }
    fun getTopicDir(context: Context): String {
        return ensureSubDir(context, topicDir)
    }

    /**
     * The file name is derived from the URL by MD5Helper, so the same URL always maps to the same
     * cache path. A null context falls back to the application instance.
     */
    fun getVideoCachePath(context: Context?, url: String): String {
        val targetContext = context ?: BatApplication.getInstance()
        val fileName = MD5Helper.md5(url, true)
        return getVideoDir(targetContext) + fileName
    }

    fun getVideoDir(context: Context): String {
        return ensureSubDir(context, videoDir)
    }

    /**
     * Creates the public Movies folder if it is missing. It returns the existing Movies/Camera
     * subfolder when there is one, without ever creating it, and otherwise Movies itself. The path
     * has no trailing separator. Null when storage isn't mounted or Movies can't be obtained or
     * created.
     */
    fun getExternalMoviesCameraDir(): String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null

        val moviesDir = if (SdkVersionUtil.isAtLeastApi29()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        } else {
            @Suppress("DEPRECATION") Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
            )
        }
        if (moviesDir != null && !moviesDir.exists()) {
            moviesDir.mkdirs()
        }
        if (moviesDir != null && moviesDir.exists()) {
            val cameraDir = File(moviesDir.absolutePath + File.separator + "Camera")
            return if (cameraDir.exists() && cameraDir.isDirectory) {
                cameraDir.absolutePath
            } else {
                moviesDir.absolutePath
            }
        }
        return null
    }

    fun getVoiceDir(context: Context): String {
        return ensureSubDir(context, voiceDir)
    }

    /**
     * Checks only the suffix, ignoring case, so a URL with a query string after `.gif` is not
     * recognised.
     */
    fun isGif(str: String): Boolean {
        return str.endsWith(".gif", ignoreCase = true)
    }

    /**
     * True only when height is more than three times width. For example, 100 by 301 is long, but
     * 100 by 300 is not.
     */
    fun isLongImage(width: Int, height: Int): Boolean {
        return height > width * 3
    }

    fun isNetworkUrl(str: String): Boolean {
        return URLUtil.isNetworkUrl(str)
    }

    @WorkerThread
    fun getDirsSize(vararg dirPaths: String): Long {
        var size = 0L
        dirPaths.forEach { file ->
            if (file.isEmpty()) return@forEach
            size += getFileSize(File(file))
        }
        return size
    }

    /**
     * The exponent is floor(log_unit(bytes)) and picks the prefix letter. For example, 1536 gives
     * exp 1, so `1.5 KB` in base 1024 and `1.5 kB` in base 1000. Values below the unit, including
     * negatives, are printed as plain bytes. Long.MAX_VALUE gives exp 6, which is the last letter,
     * E.
     */
    fun formatFileSize(bytes: Long, internationalUnit: Boolean = false): String {
        val unit = if (internationalUnit) 1000 else 1024
        if (bytes < unit) return "$bytes B"
        val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
        val pre = (if (internationalUnit) "kMGTPE" else "KMGTPE")[exp - 1].toString()
        return String.format(
            Locale.ENGLISH, "%.1f %sB", bytes / unit.toDouble().pow(exp.toDouble()), pre
        )
    }

    @WorkerThread
    fun getCleanableSize(vararg dirPaths: String): Long {
        var size = 0L
        dirPaths.forEach { file ->
            if (file.isEmpty()) return@forEach
            val target = File(file)
            val fileSize = getFileSize(target)
            if (target.exists() && target.isDirectory) {
                if (clearDirContents(target)) {
                    size += fileSize
                }
            }
        }
        return size
    }

    /**
     * A read failure is logged and yields an empty array.
     */
    @WorkerThread
    fun readAsset(context: Context, assetName: String): ByteArray {
        return try {
            // `use` closes the asset stream whether or not reading succeeds.
            context.resources.assets.open(assetName).use { it.readBytes() }
        } catch (e: Exception) {
            LogUtil.logException(e)
            ByteArray(0)
        }
    }

    @WorkerThread
    fun readAssetAsString(context: Context, assetName: String): String {
        val buf = ByteArray(2048)
        return try {
            val inputStream = context.resources.assets.open(assetName)
            val byteArrayOutputStream = ByteArrayOutputStream()
            inputStream.use {
                while (true) {
                    val number = it.read(buf)
                    if (number <= 0) {
                        break
                    }
                    byteArrayOutputStream.write(buf, 0, number)
                }
            }
            byteArrayOutputStream.toString(Charsets.UTF_8.name())
        } catch (e: Exception) {
            LogUtil.logException(e)
            ""
        }
    }

    /**
     * 在图片目录下新建一个jpg文件
     * @return 新建的文件，创建失败时为null
     */
    fun createImageFile(context: Context?): File? {
        // The random part differs per call, so same-second names rarely repeat; a repeated name
        // replaces the earlier file. createNewFile may
        // still throw IOException.
        val targetContext = context ?: BatApplication.getInstance()
        // Digits are not SimpleDateFormat pattern letters, so the random number is copied into the
        // name literally. If getPictureDir returns "", the file is created relative to the working
        // directory.
        val fileName = "Image_" + SimpleDateFormat(
            "yyyyMMdd_HHmmss_" + abs(Random.nextInt()), Locale.getDefault()
        ).format(Date()) + ".jpg"
        val file = File(getPictureDir(targetContext) + fileName)
        if (file.exists()) {
            file.delete()
        }
        return if (!file.createNewFile()) null else file
    }

    /**
     * 用外部应用打开内部文件
     * @param innerPath 文件路径
     */
    fun openInnerFile(context: Context, innerPath: String) {
        // On API 24 and later the whole process's StrictMode VM policy is replaced with an empty
        // one, and it stays that way after this call returns. After that, a missing file or a URI
        // that can't be built shows the failure toast. No matching activity, or a failed launch,
        // shows the install-an-app toast.
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        val innerFile = File(innerPath)
        if (!innerFile.exists()) {
            UiUtil.showToast(R.string.open_file_failure)
            return
        }
        val mimeType = FileFormatUtils.getMimeType(innerPath)
        val uri = tryOrNullLogged { UriUtils.file2Uri(innerFile) }
        if (uri == null) {
            UiUtil.showToast(R.string.open_file_failure)
            return
        }
        intent.setDataAndType(uri, mimeType)
        if (intent.resolveActivity(context.packageManager) != null) {
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                UiUtil.showToast(R.string.file_cannot_open_goto_install)
            }
        } else {
            UiUtil.showToast(R.string.file_cannot_open_goto_install)
        }
    }

    /**
     * 在视频目录下新建一个mp4文件
     * @return 新建的文件，创建失败时为null
     */
    fun createVideoFile(context: Context?): File? {
        // Same naming scheme as createImageFile, but in the video directory with an `.mp4` suffix.
        val targetContext = context ?: BatApplication.getInstance()
        val fileName = "Video_" + SimpleDateFormat(
            "yyyyMMdd_HHmmss_" + abs(Random.nextInt()), Locale.getDefault()
        ).format(Date()) + ".mp4"
        val file = File(getVideoDir(targetContext) + fileName)
        if (file.exists()) {
            file.delete()
        }
        return if (!file.createNewFile()) null else file
    }

    @WorkerThread
    @Throws(IOException::class)
    fun readAssetJson(jsonName: String): String {
        val inputStream = Utils.getApp().resources.assets.open(jsonName)
        val buf = ByteArray(2048)
        val infoStream = ByteArrayOutputStream()
        inputStream.use {
            while (true) {
                val number = it.read(buf)
                if (number <= 0) {
                    break
                }
                infoStream.write(buf, 0, number)
            }
        }
        return infoStream.toString(Charsets.UTF_8.name())
    }

    /**
     * Same result as ensureSubDir for the bubble folder: the path with a trailing separator, or ""
     * when the folder can't be created.
     */
    fun getBubbleDir(context: Context): String {
        val dir =
            "${context.filesDir.path}${File.separator}${bubbleDir}${File.separator}"
        val file = File(dir)
        if (!file.exists()) {
            val create = file.mkdirs()
            if (!create) {
                return ""
            }
        }
        return dir
    }

    @WorkerThread
    fun resolveCachedFile(file: File): File {
        val cached = BatFile.confuseFile(file).get()
        if (cached != null && BatFile.isValidFile(cached)) return cached
        return file
    }

    fun getCacheDir(context: Context): String {
        return ensureSubDir(context, cacheDir)
    }

    fun getCompressedFileName(file: File): String {
        // "" unless the path is an existing regular file. The name is `compress_<millis>.<ext>`,
        // so a file without an extension gets a trailing dot, and two calls in the same
        // millisecond produce the same name.
        if (file.isDirectory || !file.isFile || !file.exists()) {
            return ""
        }
        return "compress_%s.%s".format(
            Locale.getDefault(),
            System.currentTimeMillis().toString(),
            getFileExtension(file.absolutePath)
        )
    }

    fun getCompressedFileNameByPath(path: String): String {
        val file = File(path)
        return getCompressedFileName(file)
    }

    fun getCompressedVideoPath(context: Context): String {
        // The timestamp follows `VID_COMPRESS` without a separator and has one-second precision,
        // so two compressions in the same second share a path.
        return getVideoDir(context) +
            "VID_COMPRESS" +
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) +
            ".mp4"
    }

    fun getConfuseDir(): String {
        return ensureSubDir(BatApplication.getInstance(), confuseDir)
    }

    fun getCrashDir(context: Context): String? {
        // Appends `crash/` to the external directory without creating it, and is null whenever
        // getExternalDir is.
        val dir = getExternalDir(context) ?: return null
        return "${dir}crash${File.separator}"
    }

    fun getDatabaseFile(uid: Long): File {
        // Resolves the per-user database name from DbRoom through the app context. The file may
        // not exist yet.
        val dbName = DbRoom.getDbName(uid)
        return UiUtil.getAppContext().getDatabasePath(dbName)
    }

    fun getFileNameWithoutExt(path: String): String {
        // Keeps the separator at `start`. For example, `/d/a.b` gives `/a`, `/d.x/a` gives `/a`
        // because the dot is in a folder name, `a.b` gives `a`, `abc` stays `abc`, and `.hidden`
        // gives "".
        val start = path.lastIndexOf(File.separatorChar)
        val end = path.lastIndexOf(".")
        return when {
            start == -1 -> path.takeUnless { end == -1 }?.substring(0, end) ?: path
            end == -1 || end < start -> path.substring(start)
            else -> path.substring(start, end)
        }
    }

    fun getFileRecordDir(): String {
        return ensureSubDir(UiUtil.getAppContext(), fileRecordDir)
    }

    /**
     * 保存bitmap为jpg
     * @param path 目录
     * @return 路径
     */
    fun saveBitmap(path: String, picName: String, b: Bitmap): String? {
        // The directory string must end with a separator, because the name is appended directly.
        // An empty directory returns "" and an IOException returns null. The compress result is
        // not checked, and the file gets an upper-case `.JPEG` suffix with an empty name replaced
        // by `pic_<millis>`.
        if (TextUtils.isEmpty(path)) return ""
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        val filePath = path + (if (TextUtils.isEmpty(picName)) "pic_${System.currentTimeMillis()}" else picName) + ".JPEG"
        val destFile = filePath
        try {
            FileOutputStream(destFile).use { fos ->
                BufferedOutputStream(fos).use { bos ->
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return destFile
    }

    /**
     * 保存一个图片到公共相册
     */
    @WorkerThread
     fun saveBitmapToAlbum(context: Context,bitName:String, bitmap: Bitmap): String? {
         // The pictures directory has no trailing separator, hence the explicit one. When an
         // existing file can't be deleted, its path is returned without writing anything.
         // MediaSaveHelper is called only when compress succeeds.
         val bookDir = getExternalPicturesDir() ?: return null
         val bookFileName = bookDir + File.separator + bitName + ".JPEG"
         val imageFile = File(bookFileName)
         if (imageFile.exists()) {
             if(!imageFile.delete()) {
                 return bookFileName
             }
         }
         try {
             FileOutputStream(imageFile).use { fop ->
                 if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fop)) {
                     fop.flush()
                     //第一种方式插入媒体库
                     MediaSaveHelper.saveImageToGallery(context, imageFile.absolutePath)
                 }
             }
         } catch (e: IOException) {
             e.printStackTrace()
             return null
         }
         //第二种方式发送广播更新媒体库
         context.sendBroadcast(
             Intent(
                 Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                 Uri.parse("file://$bookFileName")
             )
         )
         // The scan broadcast and the returned path do not depend on whether compress reported success.
         return bookFileName
    }

    /**
     * 保存bitmap为jpg
     * @return 路径
     */
    fun saveBitmapToFilesDir(context: Context, fileName: String, b: Bitmap): String? {
        // getFilesDir supplies a path with a trailing separator, which saveBitmap requires.
        return saveBitmap(getFilesDir(context), fileName, b)
    }

    /**
     * 将bitmap保存为图片
     * @param b bitmap
     * @return 保存后的路径
     */
    fun saveBitmapToPictureDir(context: Context, b: Bitmap?): String? {
        // The elvis operator turns both a null bitmap and a null result from saveBitmap into "",
        // so this never returns null.
        return b?.let { saveBitmap(getPictureDir(context), "", it) } ?: ""
    }

    /**
     * 删除文件
     * @param url 路径
     */
    fun deleteFile(url: String) {
        // Only existing regular files are deleted. Directories are ignored, and the delete result
        // is not checked.
        tryLogged {
            val file = File(url)
            if (file.isFile && file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * 删除文件
     * @param urls url列表
     */
    fun deleteFiles(urls: ArrayList<String>) {
        // tryLogged wraps the whole loop, so anything it intercepts ends the remaining deletions.
        tryLogged {
            for (url in urls) {
                val file = File(url)
                if (file.isFile && file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * 以时间戳保存bitmap
     * @param context
     * @param b bitmap
     * @return 文件路径
     */
    fun saveBitmapWithTimestamp(context: Context, b: Bitmap): String? {
        // Uses a lowercase `.jpg` suffix and millisecond naming. An IOException is printed and
        // gives null.
        val destFile = getPictureDir(context) + "pic_${System.currentTimeMillis()}.jpg"
        try {
            FileOutputStream(destFile).use { fos ->
                BufferedOutputStream(fos).use { bos ->
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush() // Ensure all data is written
                }
            }
            return destFile
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 以Bytes保存图片
     * @param context
     * @param bytes 图片数据
     * @return 文件路径
     */
    fun saveBytesAsJpg(context: Context, bytes: ByteArray): String? {
        val destFile = getPictureDir(context) + "pic_${System.currentTimeMillis()}.jpg"
        try {
            FileOutputStream(destFile).use { fos ->
                BufferedOutputStream(fos).use { bos ->
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos) ?: return null
                    bos.flush() // Ensure all data is written
                }
            }
            return destFile
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same lookup as getExternalMoviesCameraDir, for Pictures: it prefers an existing Camera
     * subfolder and returns a path without a trailing separator.
     */
    fun getExternalPicturesDir(): String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null

        val picturesDir = if (SdkVersionUtil.isAtLeastApi29()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }
        if (picturesDir != null && !picturesDir.exists()) {
            picturesDir.mkdirs()
        }
        if (picturesDir != null && picturesDir.exists()) {
            val cameraDir = File(picturesDir.absolutePath + File.separator + "Camera")
            return if (cameraDir.exists() && cameraDir.isDirectory) {
                cameraDir.absolutePath
            } else {
                picturesDir.absolutePath
            }
        }
        return null
    }

    @WorkerThread
    fun getRealFile(file: File): File {
        val active = BatFile.restoreFile(file).get()
        if (active != null && BatFile.isValidFile(active)) return active
        return file
    }

    fun resolveAvatarUrl(avatar: String): String {
        var result = avatar
        if (result.startsWith("oss://")) {
            // Uses `replace`, which swaps every occurrence rather than just the first, and the
            // base from AddressUtils rather than the file server URL.
            result = result.replace("oss://", AddressUtils.formatTertiaryAddress() + "/guest/stores/")
        } else if (result.startsWith("id://")) {
            result = result.replace("id://", "")
        } else if (result.startsWith("nb://")) {
            result = result.replace("nb://", "")
        }
        return result
    }

    /**
     * 验证文件是否有效
     * @return 文件是否有效
     */
    fun isValidFile(file: File): Boolean {
        // A zero-length or unreadable file counts as invalid even when it exists.
        return file.exists() &&
               file.isFile &&
               !file.isDirectory &&
               file.canRead() &&
               file.length() > 0
    }

    /**
     * Save file to album.
     * @param isPicture true if the file is picture,or it will be video
     * @param srcPath the path of source media file
     * @return the path of the file in album, or null or empty if saving failed
     */
    @WorkerThread
    fun saveToAlbum(context: Context, isPicture: Boolean, srcPath: String): String? {
        // The WeakReference is used only for the scan broadcasts, and the permission check is only
        // logged, not enforced.
        val reference = WeakReference<Context>(context)
        var result: String? = null
        val hasPermission =
            PermissionHelper.isPermissionGroupGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        LogUtil.logInfo("==> Has write storage permission:$hasPermission")
        tryLogged {
            val name = File(srcPath).name
            if (isPicture) {
                // For pictures, MediaStore insertion comes first. Its content URI is broadcast and
                // mapped back to a file path, which becomes "" when it can't be mapped. Only a
                // null insertion result falls back to copying into the public Pictures folder.
                val insResult = MediaStore.Images.Media
                    .insertImage(context.contentResolver, srcPath, name, null)
                if (insResult != null) {
                    reference.get()?.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(insResult))
                    )
                    result = UriUtils.uri2File(Uri.parse(insResult))?.absolutePath ?: ""
                } else {
                    val dstPath = getExternalPicturesDir() + File.separator + name
                    if (FileUtils.copy(srcPath, dstPath)) {
                        reference.get()?.sendBroadcast(
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(dstPath)))
                        )
                        result = dstPath
                    }
                }
            } else {
                // Videos are always copied into Movies/Camera, or Movies when Camera is absent.
                val dstPath = getExternalMoviesCameraDir() + File.separator + name
                if (FileUtils.copy(srcPath, dstPath)) {
                    reference.get()
                        ?.sendBroadcast(
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(dstPath)))
                        )
                    result = dstPath
                }
            }
            // Still null or "" here means every earlier route failed or produced no usable path,
            // so MediaSaveHelper is tried last. Its URI is converted to a path, or "".
            if (result == null || result!!.isEmpty()) {
                val uri = if (isPicture) {
                    MediaSaveHelper.saveImageToGallery(context, srcPath)
                } else {
                    MediaSaveHelper.saveVideoToGallery(context, srcPath)
                }
                result = UriUtils.uri2File(uri)?.absolutePath ?: ""
            }
        }
        return result
    }
}
