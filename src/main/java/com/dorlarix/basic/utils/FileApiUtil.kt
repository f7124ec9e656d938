package com.dorlarix.basic.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat

import com.calnevio.file.filehandler.BatFile
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.MD5Helper
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.UriUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.ZipException

import kotlin.math.abs
import kotlin.random.Random

object FileApiUtil {

    /** This object, for callers that write `FileApiUtil.instance` or `FileApiUtil.getInstance()`. */
    @JvmField
    val instance: FileApiUtil = this

    @JvmStatic
    fun getInstance(): FileApiUtil = this

    /**
     * Built on first access and kept for the life of the process, so resolvePathUrl and
     * resolveMetaFileUrl keep using the first value. resolveAvatarUrl calls formatRouteAddress
     * again on every call instead.
     */
    val fileUrl: String by lazy {
        AddressUtils.formatRouteAddress()
    }

    @JvmStatic
    fun isImageUrl(url: String): Boolean {
        // The match ignores case, so "A.JPG" counts. Only the end of the string is checked, so a
        // URL with a query after the extension does not match.
        return url.endsWith(".jpg", true) || url.endsWith(".jpeg", true) || url.endsWith(
            ".png",
            true
        )
    }

    fun isGifUrl(str: String): Boolean {
        return str.endsWith(".gif", true)
    }

    fun isLongImage (width: Int, height: Int): Boolean {
        val maxRatio = 3
        // "Long" means taller than three times the width: 300x1000 gives 1000 > 900, so true;
        // 300x900 gives false.
        return height > width * maxRatio
    }

    fun getFileExtension(path: String): String {
        // The extension after the last dot: "a.tar.gz" gives "gz", and "name." or a path without a
        // dot gives "".
        val fileExtIndex = path.lastIndexOf(".")
        var fileExt = ""
        // The dot must come after the last separator, so "dir.v2/file" gives "" rather than
        // "v2/file". The result is lowercased, so "A.PNG" gives "png".
        if (fileExtIndex != -1 && fileExtIndex > path.lastIndexOf(File.separatorChar)) {
            if (fileExtIndex != path.length - 1)
                fileExt = path.substring(fileExtIndex + 1)
        }

        return fileExt.lowercase(Locale.getDefault())
    }

    /**
     * Cuts at the last separator and the first dot after it and keeps the separator:
     * "dir/name.png" gives "/name", "name.png" gives "name".
     */
    fun getBaseName(path: String): String {
        var name = path
        val startIndex = path.lastIndexOf(File.separatorChar)
        // The dot search starts just after the last separator, so dots in directory names are
        // skipped: "dir.x/name" has startIndex 5, finds no later dot and gives "/name".
        val endIndex = path.indexOf(".", startIndex + 1)
        if (startIndex == -1) {
            if (endIndex != -1) {
                name = path.substring(0, endIndex)
            }
        } else if (endIndex == -1) {
            name = path.substring(startIndex)
        } else {
            name = path.substring(startIndex, endIndex)
        }
        return name
    }

    fun getFileName(url: String): String {
        // Joins the two parts above: "dir/name.png" gives "/name.png", and a path with no
        // extension such as "name" gives "name.".
        return getBaseName(url) + "." + getFileExtension(url)
    }

    fun isNetworkUrl(str: String): Boolean {
        return URLUtil.isNetworkUrl(str)
    }

    fun resolvePathUrl(path: String): String {
        if (path.isEmpty() || path.isBlank()) {
            return ""
        }

        if (isNetworkUrl(path)) {
            return path
        }

        if (path.startsWith("oss://")) {
            return path.replaceFirst(
                "oss://",
                "$fileUrl/guest/stores/"
            )
        }

        return path
    }

    /**
     * Follows the same rules as resolvePathUrl, applied to info.url, with a null info also giving
     * "".
     */
    fun resolveMetaFileUrl(info: MetaFileInfo?): String {
        if (info == null) return ""

        if (info.url.isEmptyText()) {
            return ""
        }

        if (isNetworkUrl(info.url)) {
            return info.url
        }

        if (info.url.startsWith("oss://")) {
            return info.url.replaceFirst(
                "oss://",
                "$fileUrl/guest/stores/"
            )
        }

        return info.url
    }

    /**
     * 获取图片的宽高
     *
     * @param filePath 图片路径
     * @return 宽和高
     */
    fun getImageSize(filePath: String): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        // 只解析边界，不加载像素
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels. If the file can't be decoded, BitmapFactory leaves both at -1, and that is
        // what the pair returns.
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize = 1
        options.inJustDecodeBounds = false
        return Pair(options.outWidth, options.outHeight)
    }

    /**
     * 通过Uri获取文件路径
     *
     * @param uri
     * @return 文件路径，获取失败时为空字符串
     */
    @SuppressLint("Range")
    fun getPathFromUri(uri: Uri): String {
        var path = ""
        // A null cursor gives "" at once. If the DATA column is missing, getColumnIndex returns
        // -1, getString throws, and the catch leaves path as "".
        val cursor = UiUtil.getContext().contentResolver.query(uri, null, null, null, null)
            ?: return ""
        if (cursor.moveToFirst()) {
            try {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cursor.close()
        return path
    }


    /**
     * 获取指定参数的文件目录路径
     *
     * @param context 上下文
     * @param type    文件夹类型 如 Environment.DIRECTORY_PICTURES
     *                [.DIRECTORY_MUSIC] 音频文件，铃声 (Environment.getExternalStoragePublicDirectory()和Context.getExternalFilesDir()方法可接受的参数)
     *                [.DIRECTORY_PODCASTS] 播客音频文件
     *                [.DIRECTORY_RINGTONES] 铃声
     *                [.DIRECTORY_ALARMS] 警报声
     *                [.DIRECTORY_NOTIFICATIONS] 通知声
     *                [.DIRECTORY_PICTURES] 图片
     *                [.DIRECTORY_MOVIES] 视频文件
     *                [.DIRECTORY_DOWNLOADS] 下载文件
     *                [.DIRECTORY_DCIM] 视频、照片的拍摄文件夹
     *                [.DIRECTORY_DOCUMENTS] 文档
     * @return 文件目录路径
     */
    fun getExternalFilesDirPath(context: Context, type: String? = null): String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return null
        }

        val dirPath: String?
        if (SdkVersionUtil.isAndroid10OrLater()) {
            val externalFilesDir = context.getExternalFilesDir(type)
            // getExternalFilesDir can return null when the storage is unavailable, so null comes
            // back here too.
            dirPath = externalFilesDir?.absolutePath?.let { it + File.separator }
        } else {
            dirPath = Environment.getExternalStorageDirectory().path + File.separator +
                    "FenneNex" + File.separator
        }
        return dirPath
    }

    /**
     * 获取内部存储的files路径
     * 路径：data/user/0/包名/files/files
     *
     * @param context 上下文
     * @return files路径
     */
    fun getFilesDirPath(context: Context): String {
        return getFilesSubDir(
            context, "files"
        )
    }

    fun getFileRecordDirPath(): String {
        return getFilesSubDir(
            BatApplication.getInstance(), "fileRecord"
        )
    }

    /**
     * 获取指定参数的视频文件路径
     *
     * @param context 上下文
     * @return 视频保存路径
     */
    fun getVideoDirPath(context: Context): String {
        return getFilesSubDir(
            context, "video"
        )
    }

    fun getCreatedVideoDirPathForCompress(context: Context): String {
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        // The name has one-second resolution, so two calls within the same second return the same
        // path.
        return getVideoDirPath(context) + "VID_COMPRESS" + formatter.format(Date()) + ".mp4"
    }

    fun getVideoCachePath(context: Context?, url: String): String {
        val ctx = context ?: BatApplication.getInstance()
        // The same url always hashes to the same name, so a cached copy is found again by path. No
        // extension is added.
        val urlMd5 = MD5Helper.md5(url, true)
        return getVideoDirPath(ctx) + urlMd5
    }

    fun getCompressedFileName(file: File): String {
        // Directories and missing files give "". Otherwise the result looks like
        // "compress_<current millis>.<ext>", and ext may be empty.
        if (file.isDirectory || !file.isFile || !file.exists()) {
            return ""
        }

        return String.format(
            Locale.getDefault(),
            "compress_%s.%s",
            System.currentTimeMillis().toString(),
            getFileExtension(file.absolutePath)
        )
    }

    /**
     * 获取指定参数的气泡路径
     *
     * @param context 上下文
     * @return 气泡保存路径
     */
    fun getBubbleDirPath(context: Context): String {
        return getFilesSubDir(
            context, "bubble"
        )
    }

    /**
     * 获取指定参数的语音路径
     *
     * @param context 上下文
     * @return 语音保存路径
     */
    fun getVoiceDirPath(context: Context): String {
        return getFilesSubDir(
            context, "voice"
        )
    }

    /**
     * 获取指定参数的话题文件路径
     *
     * @param context 上下文
     * @return 话题保存路径
     */
    fun getTopicDirPath(context: Context): String {
        return getFilesSubDir(
            context, "topic"
        )
    }

    /**
     * 获取指定参数的文件路径
     *
     * @param url 文件地址
     * @return 文件保存路径
     */
    fun getFileLocalPath(url: String): String {
        // Both getFilesDirPath and getBaseName can supply a separator, since the first ends with
        // one and the second may start with one.
        return getFilesDirPath(BatApplication.getInstance()) + "/" + getBaseName(url)
    }

    /**
     * 获取指定参数的图片路径
     *
     * @param context 上下文
     * @return 图片保存路径
     */
    fun getPictureDirPath(context: Context): String {
        return getFilesSubDir(
            context, "picture"
        )
    }

    /**
     * 获取临时屏幕缓存路径
     *
     * @param context 上下文
     * @return 屏幕缓存路径
     */
    fun getScreenCacheDirPath(context: Context): String {
        return getFilesSubDir(
            context, "screenCache"
        )
    }

    /**
     * 获取公共视频目录路径，存在 Camera 子目录时优先返回该子目录
     */
    fun getCameraDirPath(): String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return null
        }
        var type = Environment.DIRECTORY_MOVIES
        val pictureFile: File?
        if (SdkVersionUtil.isAndroid10OrLater()) {
            // Both branches make the same call.
            pictureFile = Environment.getExternalStoragePublicDirectory(type)
        } else {
            pictureFile = Environment.getExternalStoragePublicDirectory(type)
        }
        // The public directory is created if it is missing. If it still doesn't exist afterwards,
        // the method returns null.
        if (pictureFile != null && !pictureFile.exists()) {
            pictureFile.mkdirs()
        }
        var dirPath: String? = null
        if (pictureFile != null && pictureFile.exists()) {
            val nomedia = File(pictureFile.absolutePath + File.separator + "Camera")
            // When a "Camera" subfolder exists it is returned in place of the public directory.
            // Unlike the internal getters, no trailing separator is added.
            dirPath = if (nomedia.exists() && nomedia.isDirectory) {
                nomedia.absolutePath
            } else {
                pictureFile.absolutePath
            }
        }
        return dirPath
    }

    /**
     * Works like getCameraDirPath, but the directory type is chosen by the caller and defaults to
     * Pictures. It also prefers a "Camera" subfolder when one exists.
     */
    fun getPublicDirPath(type: String = Environment.DIRECTORY_PICTURES): String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return null
        }
        val pictureFile: File?
        if (SdkVersionUtil.isAndroid10OrLater()) {
            pictureFile = Environment.getExternalStoragePublicDirectory(type)
        } else {
            pictureFile = Environment.getExternalStoragePublicDirectory(type)
        }
        if (pictureFile != null && !pictureFile.exists()) {
            pictureFile.mkdirs()
        }
        var dirPath: String? = null
        if (pictureFile != null && pictureFile.exists()) {
            val nomedia = File(pictureFile.absolutePath + File.separator + "Camera")
            dirPath = if (nomedia.exists() && nomedia.isDirectory) {
                nomedia.absolutePath
            } else {
                pictureFile.absolutePath
            }
        }
        return dirPath
    }

    /**
     * 获取指定参数的表情贴纸保存路径
     *
     * @param context 上下文
     * @return 表情贴纸保存路径
     */
    fun getStickerDirPath(context: Context): String {
        return getFilesSubDir(
            context, "tgSticker"
        )
    }

    /**
     * 获取指定参数的资源文件夹路径
     *
     * @param context 上下文
     * @return 资源文件夹路径
     */
    fun getResourceDirPath(context: Context): String {
        return getFilesSubDir(
            context, "resource"
        )
    }

    /**
     * 格式化文件大小
     *
     * @param bytes 字节数
     * @param si    是否以1000为进制，否则以1024为进制
     * @return 格式化后的大小
     */
    fun getFormatSize(bytes: Long, si: Boolean = false): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return "$bytes B"
        // exp picks the unit by taking the log in base unit. With 1536 bytes and si false,
        // log(1536)/log(1024) is about 1.06, so exp is 1, the prefix is "K", and the result is
        // "1.5 KB". Values below unit return early, so exp is always at least 1 and exp - 1 stays
        // in range.
        val exp = (Math.log(bytes.toDouble()) / Math.log(unit.toDouble())).toInt()
        val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString()
        // Locale.ENGLISH keeps the decimal point a dot whatever the device locale is. With si
        // true, 1500 gives "1.5 kB".
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit.toDouble(), exp.toDouble()), pre)
    }

    /** [getFormatSize] under the name other callers use. */
    fun formatFileSize(bytes: Long, si: Boolean = false): String = getFormatSize(bytes, si)

    fun hasPermission(permission: String): Boolean {
        // PermissionConstants expands the argument into its permissions, and every one of them
        // must be granted. An empty expansion leaves the loop without a check and returns true.
        for (item in PermissionConstants.getPermissions(permission)) {
            if (ContextCompat.checkSelfPermission(
                    BatApplication.getInstance(),
                    item
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * 获取实际占用空间或目录文件大小
     *
     * @param f 目标文件或目录
     * @return 存储空间的字节数
     */
    @WorkerThread
    fun getSize(f: File): Long {
        // Missing paths add nothing. Directories that can't be listed (listFiles returns null)
        // also count as zero, so the total can be lower than what is really on disk.
        if (!f.exists()) return 0
        var size: Long = 0

        if (f.isDirectory) {
            val files = f.listFiles()
            if (files == null || files.isEmpty()) {
                // 空文件夹 无文件 0 大小
                return size
            }
            for (file: File in files) {
                // Recurses into every entry, so the total covers files in nested folders of any
                // depth.
                size += getSize(file)
            }
        } else {
            // 单个文件
            size = f.length()
        }

        return size
    }

    /**
     * 获取数组中所有目录文件的总大小
     *
     * @param dirPaths 目标文件或目录组
     * @return 文件总大小字节数
     */
    @WorkerThread
    fun getTotalSize(vararg dirPaths: String?): Long {
        var size: Long = 0
        // Null or empty entries are skipped, and the sizes of the remaining paths are added.
        for (path in dirPaths) {
            if (path.isNullOrEmpty()) continue
            val root = File(path)
            size += getSize(root)
        }
        return size
    }

    /**
     * 获取数组中可清空的目录文件的总大小
     *
     * @param dirPaths 目标文件或目录组
     * @return 文件总大小字节数
     */
    @WorkerThread
    fun getClearableSize(vararg dirPaths: String?): Long {
        var size: Long = 0
        for (path in dirPaths) {
            if (path.isNullOrEmpty()) continue
            val root = File(path)
            // Measured before clearing, because the folder is empty afterwards. The amount is
            // counted only if clearDirectory reports full success. Paths that are plain files are
            // neither cleared nor counted.
            val dirsSize = getSize(root)
            if (root.exists() && root.isDirectory && clearDirectory(root)) {
                size += dirsSize
            }
        }
        return size
    }

    /**
     * 读取 assets 中的文本文件
     *
     * @param context   上下文
     * @param assetName assets 中的文件名
     * @return 文件内容，读取失败时为空字符串
     */
    @WorkerThread
    fun readAssetString(context: Context, assetName: String): String {
        try {
            val stream = context.resources.assets.open(assetName)
            val buffer = ByteArray(2048)
            val infoStream = ByteArrayOutputStream()
            // use closes the asset stream even if reading throws. The catch below then logs the
            // error and returns "".
            stream.use {
                while (true) {
                    val read = it.read(buffer)
                    // read returns -1 at the end of the stream. Zero is treated as the end as
                    // well.
                    if (read <= 0) {
                        break
                    }
                    infoStream.write(buffer, 0, read)
                }
            }
            // The collected bytes are decoded as UTF-8 only after the whole asset has been read,
            // so a multi-byte character split across two chunks still decodes correctly.
            return infoStream.toString(Charsets.UTF_8.name())
        } catch (e: Exception) {
            LogUtil.e(e)
        }
        return ""
    }

    /**
     * 删除目录文件和其目录
     *
     * @param f 目标文件或目录
     * @return 是否删除成功
     */
    private fun deleteDirectory(f: File?): Boolean {
        if (f == null)
            return false
        if (!f.exists())
            // A path that is already gone counts as deleted. A plain file counts as failure,
            // because this method removes only directories.
            return true

        // 删除失败
        if (!f.isDirectory)
            return false

        val files = f.listFiles()
        if (files == null || files.isEmpty()) {
            // 空文件夹
            return f.delete()
        }

        // Stops at the first entry that won't delete. Entries handled before it stay deleted, and
        // the rest and the directory itself are left in place.
        for (file: File in files) {
            if (file.isFile) {
                // 文件则直接删除
                if (file.delete().not()) {
                    // 某个文件删除失败 直接退出
                    return false
                }
            } else if (file.isDirectory) {
                // 递归删除目录
                if (deleteDirectory(file).not()) {
                    return false
                }
            }
        }
        // 最后删除自身
        return f.delete()
    }

    /**
     * 清空目录文件（不清空目录本身）
     */
    private fun clearDirectory(f: File?): Boolean {
        // Same walk as deleteDirectory, except the directory itself stays and an empty one counts
        // as success right away.
        if (f == null) return false
        if (!f.exists()) return true
        // 未删除的情况
        if (!f.isDirectory) return false
        val files = f.listFiles()
        if (files == null || files.isEmpty()) {
            // 空文件夹 不用处理
            return true
        }
        for (file: File in files) {
            if (file.isFile) {
                if (file.delete().not()) {
                    // 某个文件删除失败 直接退出
                    return false
                }
            } else if (file.isDirectory) {
                // 递归删除目录
                if (deleteDirectory(file).not()) {
                    return false
                }
            }
        }
        return true
    }

    private fun getFilesSubDir(context: Context, subDir: String): String {
        // Lives under context.filesDir, so the folder is private to the app and is removed on
        // uninstall. The returned path always ends with a separator, which lets callers append a
        // bare file name.
        val dir = context.filesDir.path + File.separator + subDir + File.separator

        val dirFile = File(dir)
        if (dirFile.exists()) return dir

        // Returns "" when mkdirs fails, so callers that append a name then get a relative path.
        return if (dirFile.mkdirs()) dir else ""
    }

    fun resolveAvatarUrl(avatar: String):String {
        if (avatar.startsWith("oss://")) {
            return avatar.replace(
                "oss://",
                "${AddressUtils.formatRouteAddress()}/guest/stores/"
            )
        }
        if (avatar.startsWith("id://")) {
            return avatar.replace(
                "id://",
                ""
            )
        }
        if (avatar.startsWith("nb://")) {
            return avatar.replace(
                "nb://",
                ""
            )
        }
        return avatar;
    }

    fun getNbBackgroundResId(background: String): Int {
        var backgroundRedId = 0
        // If the name lookup throws, the exception is logged and the result stays 0.
        tryLogOnly {
            backgroundRedId = ResourceUtils.getDrawableIdByName(resolveAvatarUrl(background))
        }
        return backgroundRedId
    }

    /**
     * 获取混淆后的文件，无效时返回原文件
     * @param file 普通文件
     * @return 混淆文件
     */
    @WorkerThread
    fun getBatFile(file: File): File {
        // get() waits for BatFile's result. If that result is null or fails BatFile.isValidFile,
        // the unchanged input file is returned.
        val protectFilePath = BatFile.confuseFile(file).get()
        if (protectFilePath != null && BatFile.isValidFile(protectFilePath)) {
            return protectFilePath
        } else {
            return file
        }
    }

    /**
     * 获取还原后的文件，无效时返回传入的文件
     * @param file 混淆文件
     * @return 原文件
     */
    @WorkerThread
    fun getDecodedFile(file: File): File {
        // The reverse of getBatFile, with the same fallback to the file that was passed in.
        val originFilePath = BatFile.restoreFile(file).get()
        if (originFilePath != null && BatFile.isValidFile(originFilePath)) {
            return originFilePath
        } else {
            return file
        }
    }

    /**
     * 通过流复制，分段读取
     * @param limit 大于0时，写入字节数达到limit即停止
     */
    @Throws(IOException::class)
    fun copyStream(sourceFile: InputStream, outputFile: File?, limit: Int): Boolean {
        // The source stream is never closed here, so the caller keeps ownership of it. The output
        // file is created or truncated when opened.
        val fos = FileOutputStream(outputFile)
        try {
            val buf = ByteArray(4096)
            var count = 0
            do {
                val read = sourceFile.read(buf)
                if (read <= 0) {
                    break
                }
                Thread.yield()
                fos.write(buf, 0, read)
                count += read
            } while (limit !in 1..count)
            // sync forces the written bytes to the device before close, so the file is complete on
            // disk when true is returned. Failures surface as IOException, never as false.
            fos.fd.sync()
        } finally {
            fos.close()
        }
        return true
    }

    /**
     * 判断文件是否合法 0 kb 文件为不合法
     */
    fun isValidFile(f: File):Boolean = f.exists() && f.isFile && !f.isDirectory && f.canRead() && f.length() > 0

    /**
     * 缓存路径
     */
    fun getCacheDirPath(context: Context): String = getFilesSubDir(context, "cache")

    /**
     * confuse 目录路径
     */
    fun getConfuseDirPath(): String = getFilesSubDir(BatApplication.getInstance(), "confuse")

    /**
     * 崩溃日志存放目录
     */
    fun getCrashDirPath(context: Context): String? {
        val dir = getExternalFilesDirPath(context)
        // getExternalFilesDirPath already ends with a separator, so "crash" is appended directly.
        return if (null != dir) {
            dir + "crash" + File.separator
        } else {
            null
        }
    }

    fun getProviderAuthority() = AppUtils.getAppPackageName() + ".provider"

    fun openInnerFile(context: Context, innerPath: String) {
        var rIntent = Intent()
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        }
        rIntent.addCategory("android.intent.category.DEFAULT")
        // NEW_TASK is required when context is not an Activity. READ_URI_PERMISSION lets the
        // receiving app read the content URI.
        rIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        rIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        rIntent.action = Intent.ACTION_VIEW
        var f = File(innerPath)
        //判断文件是否存在
        if (!f.exists()) {
            UiUtil.showToast(R.string.open_file_failure)
            return
        }
        val type = FileFormatUtils.getMimeType(innerPath)
        val contentUri: Uri? = tryLogOrNull {
            // Any error while building the URI is logged and becomes null, which is handled by the
            // toast below.
            UriUtils.file2Uri(f)
        }
        if (contentUri == null) {
            UiUtil.showToast(R.string.open_file_failure)
            return
        }
        rIntent.setDataAndType(contentUri, type)
        // resolveActivity checks that some app can open this MIME type before the launch. The
        // catch covers a launch that still fails.
        if (rIntent.resolveActivity(context.packageManager) != null) {
            try {
                context.startActivity(rIntent)
            } catch (e: Exception) {
                UiUtil.showToast(R.string.file_cannot_open_goto_install)
            }
        } else {
            // 系统没有合适的程序来打开
            UiUtil.showToast(R.string.file_cannot_open_goto_install)
        }
    }

    fun deleteFile(url: String) {
        tryLogOnly {
            val file = File(url)
            // Only regular files are removed. Directories and missing paths are skipped, and
            // errors are logged, not thrown.
            if (file.isFile && file.exists()) {
                file.delete()
            }
        }
    }

    fun deleteFiles(urls: ArrayList<String>) {
        tryLogOnly {
            // The whole loop runs inside one tryLogOnly, so an exception on one path skips every
            // path after it.
            urls.forEach {
                val file = File(it)
                if (file.isFile && file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * 创建图片文件
     */
    fun createImageFile(context: Context?): File? {
        val ctx = context ?: BatApplication.getInstance()
        // The random number is added to the date pattern. Digits are not pattern letters, so
        // SimpleDateFormat copies them literally, and the name becomes
        // "Image_<yyyyMMdd_HHmmss>_<n>.jpg".
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss_" + abs(Random.nextInt()),
            Locale.getDefault()
        ).format(Date())
        val mediaFileName = "Image_$timeStamp.jpg"
        val file = File(getPictureDirPath(ctx) + mediaFileName)
        // Any earlier file with the same name is removed first, so createNewFile can succeed. A
        // false result from createNewFile gives null.
        if (file.exists()) {
            file.delete()
        }
        val isSuccess = file.createNewFile()
        return if (isSuccess) {
            file
        } else {
            null
        }
    }

    /**
     * 创建视频文件
     */
    fun createVideoFile(context: Context?): File? {
        val ctx = context ?: BatApplication.getInstance()
        // Same naming scheme as createImageFile, with the file placed in the video directory and
        // given an .mp4 name.
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss_" + abs(Random.nextInt()),
            Locale.getDefault()
        ).format(Date())
        val mediaFileName = "Video_$timeStamp.mp4"
        val file = File(getVideoDirPath(ctx) + mediaFileName)
        if (file.exists()) {
            file.delete()
        }
        val isSuccess = file.createNewFile()
        return if (isSuccess) {
            file
        } else {
            null
        }
    }

    /**
     * 保存位图到指定目录
     *
     * @param path    目录路径
     * @param picName 文件名，为空时自动生成
     * @param b       位图
     * @return 文件路径，保存失败时为null
     */
    fun saveBitmapToFile(path: String, picName: String, b: Bitmap): String? {
        // An empty path returns "", not null, so callers must check for both.
        if (TextUtils.isEmpty(path)) {
            return ""
        }

        val fileDir = File(path)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val fileNamePath = if (TextUtils.isEmpty(picName)) {
            "pic_" + System.currentTimeMillis()
        } else {
            picName
        }
        // path is joined without a separator, so it must already end with one, as every
        // getFilesSubDir result does. ".JPEG" is always appended, even when picName has its own
        // extension.
        val fileNamePathString = "${path}$fileNamePath.JPEG"
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null

        try {
            fos = FileOutputStream(fileNamePathString)
            bos = BufferedOutputStream(fos)
            // Quality 100 is the highest JPEG setting. The bitmap is not recycled and stays owned
            // by the caller.
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                fos?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return fileNamePathString
    }

    /**
     * 保存位图到图片目录
     *
     * @param context 上下文
     * @param bitmap  位图，为null时返回空字符串
     * @return 文件路径
     */
    fun saveBitmapToPictureDir(context: Context, bitmap: Bitmap?): String? {
        if (bitmap == null) {
            return ""
        }
        // An empty name makes saveBitmapToFile generate "pic_<current millis>.JPEG" in the picture
        // directory.
        return saveBitmapToFile(getPictureDirPath(context), "", bitmap)
    }

    /**
     * 保存bitmap到相册
     */
    @WorkerThread
    fun saveBitmapToAlbum(context: Context, bitName: String, bitmap: Bitmap): String? {
        val path = getPublicDirPath()
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val filePath = path + File.separator + bitName + ".JPEG"

        val file = File(filePath)
        if (file.exists()) {
            // If an existing file with this name can't be deleted, its path is returned without
            // writing anything.
            if (!file.delete()) {
                // can not replace
                return filePath
            }
        }
        // insert into MediaProvider
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            val isSuccess: Boolean = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            if (isSuccess) {
                fos.flush()
                fos.close()
                // Only reached when compress succeeds. The stream is closed first, so the file is
                // complete before MediaSaveHelper gets its path.
                MediaSaveHelper.saveImage(context, file.absolutePath)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                if (null != fos) fos.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        // The scan broadcast asks the media scanner to index the file so it appears in gallery
        // apps.
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$filePath")
            )
        )
        return filePath
    }

    @WorkerThread
    fun savePhotoOrVideoToAlbum(context: Context, isPicture: Boolean, srcPath: String): String? {
        // The weak reference is used only for the scan broadcasts. The MediaSaveHelper fallback
        // below uses context directly.
        val wCtx = WeakReference<Context>(context)
        var filePath: String? = null
        // The result is only logged.
        val hasWritePermission = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        LogUtil.log("==> Has write storage permission:$hasWritePermission")
        tryLogOnly {
            val fileName = File(srcPath).name
            if (isPicture) {
                //如果是照片
                val targetPath =
                    getPublicDirPath() + File.separator + fileName
                // Copies into the public Pictures directory or its Camera subfolder, then asks the
                // media scanner to index the copy.
                if (FileUtils.copy(
                        srcPath, targetPath
                    )
                ) {
                    wCtx.get()?.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(File(targetPath))
                        )
                    )
                    filePath = targetPath
                }
            } else {
                val targetPath = getCameraDirPath() + File.separator + fileName
                if (FileUtils.copy(
                        srcPath, targetPath
                    )
                ) {
                    wCtx.get()?.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(File(targetPath))
                        )
                    )
                    filePath = targetPath
                }
            }

            // Used when the copy returned false. The file then goes through MediaSaveHelper, and
            // its URI is turned back into a path. If that conversion fails, the result is "".
            if (filePath.isNullOrEmpty()) {
                val saveUri = if (isPicture) {
                    MediaSaveHelper.saveImage(context, srcPath)
                } else {
                    MediaSaveHelper.saveVideo(context, srcPath)
                }

                val savePath = UriUtils.uri2File(saveUri)?.absolutePath ?: ""
                filePath = savePath
            }
        }
        return filePath
    }

    /**
     * 将View绘制为位图
     *
     * @param scale 缩放比例
     * @return 位图，创建失败时为null
     */
    fun captureView(view: View, width: Int, height: Int, scale: Float = 1f): Bitmap? {

        // Stops TextViews from scrolling sideways, so measuring at the given width wraps their
        // text and doesn't lay it out on one long line.
        disableHorizontalScroll(view)
        // 按指定宽高精确测量
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // A view showing a BitmapDrawable returns that drawable's own bitmap. No scale and no
        // white background are applied to it.
        if (view is ImageView) {
            val drawable = view.getDrawable()
            if (drawable is BitmapDrawable) {
                return drawable.getBitmap()
            }
        }

        view.clearFocus()

        // The bitmap is scaled from the laid-out size: a 1080x1920 view with scale 0.5 gives
        // 540x960. RGB_565 has no alpha channel, which is why white is painted first. A retry
        // count of 1 allows two attempts.
        val bitmap = createBitmapSafely(
            (view.width * scale).toInt(), (view.height * scale).toInt(), Bitmap.Config.RGB_565, 1
        ) ?: return null

        val canvas = Canvas(bitmap)

        //为canvas设置backingbitmap为指定的bitmap
        canvas.setBitmap(bitmap)

        canvas.save()
        //绘制背景颜色 否则为透明背景
        canvas.drawColor(Color.WHITE)
        // Scaling the canvas lets the view draw at full size into the smaller bitmap.
        canvas.scale(scale, scale)
        view.draw(canvas)
        canvas.restore()
        // Detaches the bitmap from the canvas so the canvas holds no reference to it once it is
        // returned.
        canvas.setBitmap(null)

        return bitmap
    }

    private fun disableHorizontalScroll(view: View) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                disableHorizontalScroll(child)
            }
        } else if (view is TextView) {
            view.setHorizontallyScrolling(false)
        }
    }

    private fun createBitmapSafely(
        width: Int,
        height: Int,
        config: Bitmap.Config,
        retryCount: Int
    ): Bitmap? {
        try {
            // On OutOfMemoryError, garbage collection is requested and the call retries with one
            // fewer retry. Once the count reaches zero it gives null and does not throw.
            return Bitmap.createBitmap(width, height, config)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            if (retryCount > 0) {
                System.gc()
                return createBitmapSafely(width, height, config, retryCount - 1)
            }
            return null
        }
    }

    fun unGzipFile(gzipFile: File, unGzipFile: File): Boolean {
        try {
            val zipFile = FileInputStream(gzipFile)
            try {
                // The output is capped near 2 MiB (2097152 bytes) by copyStream's limit, so a
                // larger archive is cut short and still returns true. Corrupt data throws
                // ZipException, which is caught below, and the method returns false.
                GZIPInputStream(zipFile).use { copyStream(it, unGzipFile, 2 * 1024 * 1024) }
            } finally {
                zipFile.close()
            }
            return true
        } catch (e: ZipException) {
            Log.e("StickerUtils", Log.getStackTraceString(e))
        } catch (e: Throwable) {
            Log.e("StickerUtils", Log.getStackTraceString(e))
        }
        return false
    }
}
