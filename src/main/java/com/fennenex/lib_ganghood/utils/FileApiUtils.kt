package com.fennenex.lib_ganghood.utils

import android.content.Context
import android.webkit.URLUtil

import com.fennenex.lib_ganghood.AppConfig

import java.io.File

/**
 * 文件工具类
 */
object FileApiUtils {
    // 语音目录名称
    private const val voiceDirName = "voice"

    // OSS协议前缀
    private const val ossPrefix = "oss://"

    /**
     * 确保指定类型的目录并创建
     * @param context 应用上下文
     * @param typeName 目录类型名称
     * @return 成功返回目录路径，失败返回空字符串
     */
    private fun ensureTypedDir(context: Context, typeName: String): String {
        // The result keeps a trailing separator, for example "<filesDir>/voice/", so callers can
        // append a file name directly.
        val dirPath = context.filesDir.path + File.separator + typeName + File.separator
        // A directory that already exists counts as success. An empty string tells the caller that
        // mkdirs failed.
        return if (File(dirPath).let { it.exists() || it.mkdirs() }) dirPath else ""
    }

    /**
     * 验证文件有效性
     * @param file 待验证的文件对象
     * @return 文件是否存在、可读且非空的布尔值
     */
    fun isValidFile(file: File): Boolean {
        // Requiring length greater than 0 rejects files that exist but are empty.
        return file.exists() && file.isFile && !(file.isDirectory) && file.canRead() && (file.length() > 0)
    }

    /**
     * 路径标准化处理
     * @param path 原始路径（可能包含OSS协议前缀）
     * @return 处理后的路径，若输入为空则返回空字符串
     */
    fun resolvePath(path: String): String {
        // isBlank also covers the empty case, so any whitespace-only input yields "".
        return if (path.isEmpty() || path.isBlank()) "" else when {
            isNetworkUrl(path) -> path
            path.startsWith(ossPrefix) ->
                path.replace(ossPrefix, AppConfig.environment.ossHost)

            else -> path
        }
    }

    /**
     * 获取应用语音存储目录（自动创建）
     * @param context 应用上下文，用于获取内部存储路径
     * @return 语音目录路径，创建失败时返回空字符串
     */
    fun getVoiceDir(context: Context): String {
        return ensureTypedDir(context, voiceDirName)
    }

    fun isNetworkUrl(str: String): Boolean {
        return URLUtil.isNetworkUrl(str)
    }
}
